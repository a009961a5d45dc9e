/*
 * Drives the whole app under Robolectric. It starts from the launcher activity, follows it into
 * MainActivity, and checks the recipe list, paging, detail view, favorites and search against the
 * stored recipes. The helpers read the list both from laid-out child views and from the adapter.
 * Each tap or scroll is followed by idling the main looper, so queued fragment transactions and
 * layout run before anything is checked. A second DBDataSource lets tests read and write the same
 * data.
 */
package com.pelnoto.resepkuelebaranterbaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoto.resepkuelebaranterbaru.Adapter.ArtikelAdapter;
import com.pelnoto.resepkuelebaranterbaru.Database.DBDataSource;
import com.pelnoto.resepkuelebaranterbaru.Fragment.DetailFragment;
import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AplikasiTest {

    /** Starts the launcher's activity (SplashScreen) and waits until it starts the next one. */
    static Intent splash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity class is found from the package's launch intent rather than named,
        // and loaded by reflection.
        Class<? extends Activity> kelas = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(kelas, launcher).setup().get();
        Intent next;
        // Polls every 100 ms until the splash records a started activity; that Intent is returned,
        // not launched.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        return next;
    }

    static MainActivity mulai() throws Exception {
        // Started with the splash's Intent, so it receives whatever the splash passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splash()).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // Runs every task queued on the main looper, such as committed fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView daftar(Activity main) {
        // The list fragment's whole view is its RecyclerView, the container's first child; this
        // holds only while an ArtikelFragment is shown.
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildAt(0);
    }

    /** The rows on the screen: each title, or "iklan" for an ad row. */
    static List<String> baris(Activity main) {
        List<String> baris = new ArrayList<>();
        RecyclerView daftar = daftar(main);
        for (int i = 0; i < daftar.getChildCount(); i++) {
            // Ad rows have no title view, which is how they are told apart here.
            TextView judul = daftar.getChildAt(i).findViewById(R.id.txtJudul);
            baris.add(judul == null ? "iklan" : judul.getText().toString());
        }
        return baris;
    }

    /** What the list holds: each row's title, or "iklan" for an ad row. */
    static String isi(Activity main) {
        ArtikelAdapter adapter = (ArtikelAdapter) daftar(main).getAdapter();
        List<String> isi = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            isi.add(adapter.getItem(i).getViewType() == 2 ? "iklan" : adapter.getItem(i).getJudul());
        }
        return String.join(", ", isi);
    }

    static String gulirKeAkhir(MainActivity main) {
        // The distance is far past the end, so the scroll is downward and reaches the last row,
        // letting the list load its next page.
        daftar(main).scrollBy(0, 100000);
        idle();
        return isi(main);
    }

    /** Taps the n-th row on the screen and returns the detail it opens. */
    static View buka(MainActivity main, int n) {
        // n counts laid-out child views, which match adapter positions only while the list is
        // scrolled to the top.
        daftar(main).getChildAt(n).performClick();
        idle();
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof DetailFragment);
        return detail.getView();
    }

    static void kembali(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /**
     * Opened before and closed after each test, and used to read and change the data the app
     * shows.
     */
    private DBDataSource db;

    @Before
    public void bukaDb() {
        db = new DBDataSource(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tutupDb() {
        db.close();
    }

    @Test
    public void splashStoresTheRecipesThenStartsMain() throws Exception {
        Intent next = splash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        StringBuilder isi = new StringBuilder();
        for (ArtikelModel a : db.getArtikel()) {
            isi.append(a.getId()).append(':').append(a.getJudul()).append('>').append(a.getKategori()).append(' ');
        }
        // Eleven recipes, each with its parent's id; 0 marks a top-level row.
        assertEquals("1:Kue Kering>0 2:Nastar Nanas>1 3:Kastengel>1 4:Kue Kacang>1 5:Kue Kacang Tanah>4 "
                + "6:Kue Kacang Mede>4 7:Kue Basah>0 8:Lapis Legit>7 9:Bolu Pandan>7 10:Kue Lumpur>7 11:Putu Ayu>7 ",
                isi.toString());
    }

    @Test
    public void listShowsPagesOfFiveWithAnAdRowEach() throws Exception {
        MainActivity main = mulai();
        String halaman1 = "Kue Kering, Nastar Nanas, Kastengel, Kue Kacang, Kue Kacang Tanah, iklan";
        assertEquals(halaman1, isi(main));
        String halaman2 = halaman1 + ", Kue Kacang Mede, Kue Basah, Lapis Legit, Bolu Pandan, Kue Lumpur, iklan";
        assertEquals(halaman2, gulirKeAkhir(main));
        // Eleven recipes make pages of five, five and one, each followed by an ad row.
        assertEquals(halaman2 + ", Putu Ayu, iklan", gulirKeAkhir(main));
        // no more recipes: no more rows, and no ad row on its own
        assertEquals(halaman2 + ", Putu Ayu, iklan", gulirKeAkhir(main));
    }

    @Test
    public void tappingARowOpensItsRecipeAndBackReturnsToTheList() throws Exception {
        MainActivity main = mulai();
        View detail = buka(main, 1);
        assertEquals("Nastar Nanas", ((TextView) detail.findViewById(R.id.txtJudul)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txtKonten)).getText().toString().contains("isi dengan selai nanas"));

        kembali(main);
        assertEquals("Nastar Nanas", baris(main).get(1));
    }

    @Test
    public void theStarInADetailMarksAndUnmarksAFavorite() throws Exception {
        MainActivity main = mulai();
        buka(main, 2).findViewById(R.id.btnFavorit).performClick();
        kembali(main);
        // Screen row 2 and list index 2 are both Kastengel, the third recipe, so the list's star
        // and the stored flag are checked for the same article.
        assertEquals(View.VISIBLE, daftar(main).getChildAt(2).findViewById(R.id.btnFavorit).getVisibility());
        assertEquals("Y", db.getArtikel().get(2).getFavorit());

        buka(main, 2).findViewById(R.id.btnFavorit).performClick();
        kembali(main);
        assertEquals(View.GONE, daftar(main).getChildAt(2).findViewById(R.id.btnFavorit).getVisibility());
        assertEquals("N", db.getArtikel().get(2).getFavorit());
    }

    @Test
    public void favoritMenuShowsTheFavoritesWithTheirParentRows() throws Exception {
        MainActivity main = mulai();
        // Marked straight in the database. Kue Kacang Tanah is a child of Kue Kacang, which is
        // listed with it.
        db.simpanFavorit(5);
        shadowOf(main).clickMenuItem(R.id.favorit);
        idle();
        assertEquals("Kue Kacang, Kue Kacang Tanah", isi(main));

        kembali(main);
        // Back brings back the full list, rebuilt from the first page.
        assertTrue(isi(main).startsWith("Kue Kering, Nastar Nanas"));
    }

    /**
     * Submitting the query runs MainActivity's onQueryTextSubmit, which swaps in a search list.
     */
    static String cari(MainActivity main, String kata) {
        ((SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.cari).getActionView()).setQuery(kata, true);
        idle();
        return isi(main);
    }

    @Test
    public void searchShowsMatchingRecipesWithTheirParentRows() throws Exception {
        MainActivity main = mulai();
        // "keju" matches Kastengel, shown after its parent Kue Kering.
        assertEquals("Kue Kering, Kastengel", cari(main, "keju"));
        kembali(main);
        // A query with an apostrophe is expected to give an empty list rather than an error.
        assertEquals("", cari(main, "kue'"));
    }
}
