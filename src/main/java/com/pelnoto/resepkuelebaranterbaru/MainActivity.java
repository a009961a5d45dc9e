/*
 * Hosts one container holding the recipe list and swaps in filtered lists from the options menu. A
 * submitted search shows its matches, and the favorite item shows the favorites. Each swap goes on
 * the back stack, so Back returns to the previous list.
 */
package com.pelnoto.resepkuelebaranterbaru;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.fragment.app.FragmentActivity;

import com.pelnoto.resepkuelebaranterbaru.Fragment.ArtikelFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ArtikelFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.cari).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String kata) {
                Bundle bundle = new Bundle();
                bundle.putString("kata", kata);
                tampilkan(bundle);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String kata) {
                // Returning false leaves typing to the SearchView's default handling; only a
                // submit changes the list.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorit) {
            // An empty bundle, not null, so ArtikelFragment takes its favorites branch instead of
            // the full list.
            tampilkan(new Bundle());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //daftar favorit (tanpa kata) atau hasil pencarian, Back kembali ke daftar lengkap
    private void tampilkan(Bundle bundle) {
        ArtikelFragment artikelFragment = new ArtikelFragment();
        artikelFragment.setArguments(bundle);
        // Each search or menu tap adds another back stack entry, so several Backs may be needed to
        // reach the full list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, artikelFragment)
                .addToBackStack(null)
                .commit();
    }
}
