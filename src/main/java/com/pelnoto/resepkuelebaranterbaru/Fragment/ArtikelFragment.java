/*
 * Shows recipe rows in a RecyclerView built in code, fed from a DBDataSource that stays open from
 * onCreate to onDestroy. The arguments choose the mode. With no arguments it shows the full list,
 * loaded a page at a time as the user scrolls, with an ad row after each page. A "kata" string
 * gives search results, and any other bundle, including an empty one, gives the favorites. Only
 * the full list pages or adds ad rows.
 */
package com.pelnoto.resepkuelebaranterbaru.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoto.resepkuelebaranterbaru.Adapter.ArtikelAdapter;
import com.pelnoto.resepkuelebaranterbaru.Database.DBDataSource;
import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;

import java.util.ArrayList;

public class ArtikelFragment extends Fragment {
    private DBDataSource dataSource;
    private ArtikelAdapter adapter;
    /**
     * Id of the last article loaded, passed to getMore to fetch the next page. It is reset to 0
     * each time the view is built, so coming back from the back stack reloads the list from its
     * start.
     */
    private Integer idTerakhir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = new DBDataSource(getActivity());
        dataSource.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArtikelAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        Bundle bundle = getArguments();
        if (bundle == null) {
            idTerakhir = 0;
            muatData();

            //halaman berikutnya saat daftar digulir sampai baris terakhir sebelum iklan
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls count. With six rows loaded (a page and its ad row)
                    // the count is 6, so the next page loads once position 4 is visible.
                    if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                        muatData();
                    }
                }
            });
        } else if (bundle.containsKey("kata")) {
            adapter.addAll(dataSource.cariData(bundle.getString("kata")));
        } else {
            adapter.addAll(dataSource.getFavorit());
        }
        return recyclerView;
    }

    private void muatData() {
        ArrayList<ArtikelModel> halaman = dataSource.getMore(idTerakhir);
        // An empty page ends paging: no ad row is added, so later scrolls change nothing.
        if (halaman.isEmpty()) {
            return;
        }
        idTerakhir = halaman.get(halaman.size() - 1).getId();

        //iklan admob setelah tiap halaman
        ArtikelModel iklan = new ArtikelModel();
        iklan.setViewType(2);
        halaman.add(iklan);

        // The count is taken before adding, so the insert notice covers exactly the new rows,
        // including the ad row.
        int awal = adapter.getItemCount();
        adapter.addAll(halaman);
        adapter.notifyItemRangeInserted(awal, halaman.size());
    }

    @Override
    public void onDestroy() {
        dataSource.close();
        super.onDestroy();
    }
}
