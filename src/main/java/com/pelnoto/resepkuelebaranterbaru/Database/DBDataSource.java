/*
 * Wraps the SQLite article table in methods that insert, list, search, page and flag rows as
 * favorites. open() must run before any other call, because every query and update uses the
 * database it stores; close() closes it through the helper. Each read walks a cursor through
 * cursorToData, which maps columns by position into an ArtikelModel of view type 1, and closes the
 * cursor before returning the list. The kategori column holds a parent row's id, which getFavorit
 * and cariData use to pull in the parents of matching rows.
 */
package com.pelnoto.resepkuelebaranterbaru.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;

import java.util.ArrayList;

public class DBDataSource {
    private SQLiteDatabase database;
    private DBHelper dbHelper;

    public DBDataSource(Context context) {
        dbHelper = new DBHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns the new row id as text, which the importer keeps as the kategori of later rows;
     * SQLiteDatabase.insert gives -1 on failure, so that case comes back as "-1".
     */
    public String inputData(ArtikelModel datanya) {

        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_JUDUL, datanya.getJudul());
        values.put(DBHelper.COLUMN_GAMBAR, datanya.getGambar());
        values.put(DBHelper.COLUMN_KONTEN, datanya.getKonten());
        values.put(DBHelper.COLUMN_KATEGORI, datanya.getKategori());
        values.put(DBHelper.COLUMN_FAVORIT, datanya.getFavorit());

        long insertId = database.insert(DBHelper.TABLE_NAME, null, values);

        return String.valueOf(insertId);
    }

   
    /**
     * Column indexes follow the create-table order (_id, judul, gambar, isi, kategori, favorit); a
     * null projection returns all columns in that order, so reordering the schema breaks this
     * mapping.
     */
    private ArtikelModel cursorToData(Cursor cursor) {
        ArtikelModel itemArtikelModel = new ArtikelModel();
        itemArtikelModel.setId(cursor.getInt(0));
        itemArtikelModel.setJudul(cursor.getString(1));
        itemArtikelModel.setGambar(cursor.getString(2));
        itemArtikelModel.setKonten(cursor.getString(3));
        itemArtikelModel.setKategori(cursor.getString(4));
        itemArtikelModel.setFavorit(cursor.getString(5));
        itemArtikelModel.setViewType(1);
        return itemArtikelModel;
    }


    public ArrayList<ArtikelModel> getArtikel() {
        ArrayList<ArtikelModel> datanya = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(DBHelper.TABLE_NAME);
        // A null selection and a null order return every row in the table's own order.
        Cursor cursor = builder.query(database, null, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ArtikelModel item = cursorToData(cursor);
            datanya.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return datanya;
    }


    public ArrayList<ArtikelModel> getFavorit() {
        ArrayList<ArtikelModel> datanya = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(DBHelper.TABLE_NAME);

        //Tampilkan data kategori.
        String query = DBHelper.COLUMN_FAVORIT + " = 'Y'";
        query = query + " OR ";
        query = query + DBHelper.COLUMN_ID + " IN (SELECT ";
        // Returns favorite rows plus the parent row of each favorite: if row 7 is a favorite with
        // kategori 3, row 3 comes back too, and the result is sorted by id.
        query = query + DBHelper.COLUMN_KATEGORI + " FROM " + DBHelper.TABLE_NAME + " WHERE " + DBHelper.COLUMN_FAVORIT + "='Y')";

        Cursor cursor = builder.query(database, null, query, null, null, null, DBHelper.COLUMN_ID + " ASC ");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ArtikelModel item = cursorToData(cursor);
            datanya.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return datanya;
    }


    public ArrayList<ArtikelModel> cariData(String kata) {
        ArrayList<ArtikelModel> datanya = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(DBHelper.TABLE_NAME);

        // search term is bound as an argument, never concatenated into the SQL
        String pola = "%" + kata + "%";
        // One pattern fills four placeholders, for title and content in the outer test and again
        // inside the subquery. A search for nastar binds "%nastar%" four times and also returns
        // the parent of each matching row.
        String kondisi = DBHelper.COLUMN_JUDUL + " LIKE ?" + " OR ";
        kondisi = kondisi + DBHelper.COLUMN_KONTEN + " LIKE ?";
        String query = kondisi + "OR " + DBHelper.COLUMN_ID + " IN (SELECT ";
        query = query + DBHelper.COLUMN_KATEGORI + " FROM " + DBHelper.TABLE_NAME + " WHERE " + kondisi + ")";


        Cursor cursor = builder.query(database, null, query, new String[]{pola, pola, pola, pola}, null, null, DBHelper.COLUMN_ID + " ASC ");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ArtikelModel item = cursorToData(cursor);
            datanya.add(item);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return datanya;
    }


    public ArrayList<ArtikelModel> getMore(Integer idawal) {
        ArrayList<ArtikelModel> datanya = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(DBHelper.TABLE_NAME);

        String query = DBHelper.COLUMN_ID + ">" + idawal;
        // Pages by id: with idawal 10 it returns up to five rows with the next larger ids, such as
        // 11 to 15 when no ids are missing. An empty list means there are no more rows.
        Cursor cursor = builder.query(database, null, query, null, null, null, DBHelper.COLUMN_ID + " ASC LIMIT 5");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ArtikelModel item = cursorToData(cursor);
            datanya.add(item);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return datanya;
    }

    public void simpanFavorit(Integer id) {

        // Marks one row "Y"; an id with no matching row updates nothing.
        String query = DBHelper.COLUMN_ID + "=" + id;

        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_FAVORIT, "Y");
        database.update(DBHelper.TABLE_NAME, values, query, null);

    }

    public void hapusFavorit(Integer id) {

        // Resets the flag to "N", the same value that new imports use.
        String query = DBHelper.COLUMN_ID + "=" + id;

        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_FAVORIT, "N");

        database.update(DBHelper.TABLE_NAME, values, query, null);
    }

    public void hapusData() {
        // Deletes every row; with autoincrement, new inserts still get ids above the old ones.
        database.delete(DBHelper.TABLE_NAME, null, null);
    }




}
