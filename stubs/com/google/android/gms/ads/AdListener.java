// Stand-in for AdMob's AdListener: told when an ad has loaded, which with the stand-in AdView never happens.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
