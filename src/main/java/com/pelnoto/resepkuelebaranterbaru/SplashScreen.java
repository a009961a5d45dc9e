/*
 * Shows a splash layout for three seconds, fills the article table from a bundled JSON asset on
 * first run, then opens MainActivity. onCreate opens the data source and checks for existing rows.
 * A background thread imports only when the table is empty, sleeps, and starts MainActivity in a
 * finally block, so the next screen opens even if the sleep is interrupted. onPause finishes the
 * activity, so pressing back from MainActivity does not return here.
 */
package com.pelnoto.resepkuelebaranterbaru;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnoto.resepkuelebaranterbaru.Database.DBDataSource;
import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SplashScreen extends Activity {
    private DBDataSource dataSource;
    List<String> jsonFile;
    /**
     * Parent id for the row being imported, kept as text because inputData returns ids as strings;
     * kategori_temp holds the id of the last "kat" row.
     */
    String kategori = "0";
    String kategori_temp = "0";
    private ArrayList<ArtikelModel> artikelModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);

        dataSource = new DBDataSource(this);
        dataSource.open();

        //read json file
        jsonFile = new ArrayList<>();
        jsonFile.add("resepkuelebaranterbaru.json");


        // Read on the main thread before the timer starts; only an empty table triggers the
        // import.
        artikelModelArrayList = dataSource.getArtikel();

        Thread timerThread = new Thread() {
            public void run() {
                try {

                    if (artikelModelArrayList.isEmpty()) {
                        getData();
                    }
                    sleep(3000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {

                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);

                }
            }
        };

        timerThread.start();

    }

    protected void onPause() {
        super.onPause();

        SplashScreen.this.finish();

    }


    public void getData() {
        for (int i = 0; i < jsonFile.size(); i++) {
            loadJSONFromAsset(jsonFile.get(i));
        }


    }

    public void loadJSONFromAsset(String filename) {
        String json = null;
        try {

            InputStream is = getApplication().getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
            simpanToDb(json);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void simpanToDb(String json) {
        try {
            // Each item in "data" becomes one row; the konten values "kat" and "sub" mark heading
            // rows, which are stored with empty content.
            JSONObject jObj = (JSONObject) new JSONTokener(json).nextValue();
            JSONArray jsonArray = jObj.getJSONArray("data");
            for (int a = 0; a < jsonArray.length(); a++) {
                JSONObject objInfo = jsonArray.getJSONObject(a);
                if (objInfo.getString("konten").equals("kat")) {
                    kategori = "0";
                }

                if (objInfo.getString("konten").equals("sub")) {
                    kategori = kategori_temp;
                }

                String konten = objInfo.getString("konten");
                String judul = objInfo.getString("judul");
                String gambar = objInfo.getString("image");

                if (konten.equals("kat")) {
                    konten = "";
                }

                if (konten.equals("sub")) {
                    konten = "";
                }

                //hapus artikel tanpa judul
                if (judul.isEmpty()) {
                    // A row with an empty title is not stored and resets the parent to 0, which
                    // ends the current group.
                    kategori = "0";

                } else {
                    ArtikelModel datanya = new ArtikelModel();
                    datanya.setJudul(judul);
                    datanya.setGambar(gambar);
                    datanya.setKonten(konten);
                    datanya.setKategori(kategori);
                    datanya.setFavorit("N");
                    String idArtikel = dataSource.inputData(datanya);

                    // Trace: a "kat" row is stored with kategori 0 and gets id 1, so later rows go
                    // under 1. A "sub" row then gets kategori 1 and id 3, so the plain rows after
                    // it go under 3. The next "sub" again starts under 1.
                    if (objInfo.getString("konten").equals("kat")) {
                        kategori_temp = idArtikel;
                        kategori = idArtikel;
                    }

                    if (objInfo.getString("konten").equals("sub")) {
                        kategori = idArtikel;
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
