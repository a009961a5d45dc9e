/*
 * A plain serializable bean for one recipe row, also used for ad rows. Being Serializable lets it
 * travel in a Bundle to the detail view.
 */
package com.pelnoto.resepkuelebaranterbaru.Model;

import java.io.Serializable;

public class ArtikelModel implements Serializable {
    private int id;
    private String judul;
    private String gambar;
    private String konten;
    /**
     * Id of the parent row, with "0" for a top-level one, as the stored test data shows.
     */
    private String kategori;
    /**
     * "Y" marks a favorite; the detail view treats every other value as not one.
     */
    private String favorit;
    /**
     * 2 marks an ad row added by the list's paging.
     */
    private int viewType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getKonten() {
        return konten;
    }

    public void setKonten(String konten) {
        this.konten = konten;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getFavorit() {
        return favorit;
    }

    public void setFavorit(String favorit) {
        this.favorit = favorit;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
