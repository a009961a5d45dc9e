/*
 * Shows article rows and banner-ad rows in one RecyclerView list, choosing each row's layout from
 * the model's view type: 1 for an article, 2 for an ad. The adapter owns its list, which is filled
 * through addAll and emptied through clearAll. Article rows get their title, favorite marker and
 * image on every bind, while ad rows load their banner once, when the holder is created. Tapping
 * an article swaps in a DetailFragment carrying that model and records the change on the back
 * stack.
 */
package com.pelnoto.resepkuelebaranterbaru.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnoto.resepkuelebaranterbaru.Fragment.DetailFragment;
import com.pelnoto.resepkuelebaranterbaru.Model.ArtikelModel;
import com.pelnoto.resepkuelebaranterbaru.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ArtikelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; addAll and clearAll change it without notifying RecyclerView, so callers must
     * call a notify method afterwards for the screen to update.
     */
    private ArrayList<ArtikelModel> artikelModelArrayList = new ArrayList<>();
    /**
     * Used as Picasso's context and, on a tap, cast to FragmentActivity to reach its fragment
     * manager, so it must be a FragmentActivity.
     */
    private Activity activity;

    public ArtikelAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
                //list artikel
            case 1:
                View view1 = inflater.inflate(R.layout.item_list, parent, false);
                viewHolder = new MyViewHolder(view1);
                break;
             //iklan admob
            case 2:
                View v2 = inflater.inflate(R.layout.admob_list, parent, false);
                viewHolder = new ViewHolderAdMob(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Ad rows (type 2) fall through to default and need no binding, because their holder
        // already requested its ad.
        int type = getItem(position).getViewType();

        switch (type) {
            case 1:
                final MyViewHolder itemHolder = (MyViewHolder) holder;

                // Html.fromHtml turns markup or entities in the stored title into plain text, so
                // "Kue &amp; Roti" shows as "Kue & Roti".
                itemHolder.txtJudul.setText(String.valueOf(Html.fromHtml(getItem(position).getJudul())));

                //set gambar favorit
                if (getItem(position).getFavorit().equals("Y")) {
                    // The favorite marker shows only for "Y"; any other value, including the "N"
                    // written on import, hides it.
                    itemHolder.btnFavorit.setVisibility(View.VISIBLE);

                } else {
                    itemHolder.btnFavorit.setVisibility(View.GONE);
                }


                 //tampilkan gambar
                 
                if (!getItem(position).getGambar().isEmpty()) {
                    // A non-empty image path loads with an animated placeholder and falls back to
                    // the app icon on failure, and fit() scales the image to the ImageView's
                    // measured size.
                    Picasso.with(activity)
                            .load(getItem(position).getGambar())
                            .placeholder(R.drawable.progress_animation)
                            .error(R.drawable.icon)
                            .fit()
                            .into(itemHolder.imgView);
                }

                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole model travels as a Serializable under the key "artikelModel",
                        // so DetailFragment must read that same key.
                        bundle.putSerializable("artikelModel", getItem(position));

                        DetailFragment detailFragment = new DetailFragment();
                        detailFragment.setArguments(bundle);

                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fragment_container, detailFragment);
                        // Adding to the back stack lets the back button restore the list instead
                        // of leaving the activity.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows loaded from the database always carry type 1, set in DBDataSource.cursorToData, so
        // an ad slot appears only for a model whose view type is 2.
        return artikelModelArrayList.get(position).getViewType();
    }

    public ArtikelModel getItem(int position) {
        return artikelModelArrayList.get(position);
    }

    public void addAll(ArrayList<ArtikelModel> itemModels) {
        artikelModelArrayList.addAll(itemModels);
    }

    public void clearAll() {
        artikelModelArrayList.clear();
    }

    @Override
    public int getItemCount() {
        return artikelModelArrayList.size();
    }

   
    /**
     * Caches the title, image and favorite-button views of item_list, so binding does not search
     * the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtJudul;
        public ImageView imgView;
        public ImageButton btnFavorit;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtJudul = itemView.findViewById(R.id.txtJudul);
            imgView = itemView.findViewById(R.id.imgView);
            btnFavorit = itemView.findViewById(R.id.btnFavorit);

        }
    }


    
     //Menampilkan Iklan    
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {

        public AdView mAdviewBanner;

        public ViewHolderAdMob(View itemView) {
            super(itemView);
            this.mAdviewBanner = itemView.findViewById(R.id.adView);
            // The banner starts hidden and the listener shows it only after an ad loads, so a
            // failed request leaves no blank strip.
            mAdviewBanner.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder().build();
            // A new request goes out each time RecyclerView creates an ad holder, not on each
            // bind.
            mAdviewBanner.loadAd(adRequest);

            mAdviewBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdviewBanner.setVisibility(View.VISIBLE);
                }
            });


        }
    }


   
}
