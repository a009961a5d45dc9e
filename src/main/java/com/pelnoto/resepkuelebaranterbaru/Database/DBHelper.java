/*
 * Defines the article table's name, column names and schema, and creates the table the first time
 * the app's database file is opened.
 */
package com.pelnoto.resepkuelebaranterbaru.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "artikel";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_KATEGORI = "kategori";
    public static final String COLUMN_FAVORIT = "favorit";
    public static final String COLUMN_JUDUL = "judul";
    public static final String COLUMN_GAMBAR = "gambar";
    public static final String COLUMN_KONTEN = "isi";

    /**
     * kategori holds the id of a parent row, with 0 for top-level rows as written by the importer;
     * favorit holds Y or N.
     */
    private static final String db_create_table =
            "create table " + TABLE_NAME + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_JUDUL + " varchar(255) null, "
                    + COLUMN_GAMBAR + " varchar(255) null, "
                    + COLUMN_KONTEN + " LONGTEXT null,"
                    + COLUMN_KATEGORI + " integer(11) NULL,"
                    + COLUMN_FAVORIT + " varchar(1) NULL"
                    + ");";

    private static final String db_name = "resepkuelebaranterbaru.db";
    /**
     * Raising this version makes onUpgrade run on devices that already have the file.
     */
    private static final int db_version = 1;

    public DBHelper(Context context) {
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(db_create_table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DBHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // An upgrade drops the table and rebuilds it empty, so every stored row and favorite is
        // lost and the splash screen then imports the JSON again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }
}
