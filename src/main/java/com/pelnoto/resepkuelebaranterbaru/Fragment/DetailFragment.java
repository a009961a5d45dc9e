/*
 * Shows one recipe passed in as the serializable "artikelModel" argument: its title, an optional
 * image, its HTML content and a star button. The star toggles the favorite in two places. It
 * updates the database through a DBDataSource held open from onCreate to onDestroy. It also
 * updates the local model, whose "Y" or other value picks the star icon.
 */
package com.pelnoto.resepkuelebaranterbaru.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnoto.resepkuelebaranterbaru.Database.DBDataSource;
import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;
import com.pelnoto.resepkuelebaranterbaru.R;
import com.squareup.picasso.Picasso;

public class DetailFragment extends Fragment {
    private DBDataSource dataSource;
    private ArtikelModel artikelModel;
    private ImageButton btnFavorit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = new DBDataSource(getActivity());
        dataSource.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        // The argument must be present, since the fragment has no other source for the recipe.
        artikelModel = (ArtikelModel) getArguments().getSerializable("artikelModel");

        TextView txtJudul = view.findViewById(R.id.txtJudul);
        // String.valueOf drops the spans, so the title shows as plain text, while the content
        // below keeps its formatting.
        txtJudul.setText(String.valueOf(Html.fromHtml(artikelModel.getJudul())));

        btnFavorit = view.findViewById(R.id.btnFavorit);
        tampilkanFavorit();
        btnFavorit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is written first, then the local field, then the icon, so the star
                // matches what was just stored.
                if (artikelModel.getFavorit().equals("Y")) {
                    dataSource.hapusFavorit(artikelModel.getId());
                    artikelModel.setFavorit("N");
                } else {
                    dataSource.simpanFavorit(artikelModel.getId());
                    artikelModel.setFavorit("Y");
                }
                tampilkanFavorit();
            }
        });

        // No image is requested for an empty address. While loading, the progress animation shows,
        // and on failure the app icon shows.
        if (!artikelModel.getGambar().isEmpty()) {
            Picasso.with(getActivity())
                    .load(artikelModel.getGambar())
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.icon)
                    .into((ImageView) view.findViewById(R.id.imgView));
        }

        TextView txtKonten = view.findViewById(R.id.txtKonten);
        txtKonten.setText(Html.fromHtml(artikelModel.getKonten()));
        return view;
    }

    private void tampilkanFavorit() {
        // Any value other than "Y", not only "N", shows the empty star.
        btnFavorit.setImageResource(artikelModel.getFavorit().equals("Y")
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public void onDestroy() {
        dataSource.close();
        super.onDestroy();
    }
}
