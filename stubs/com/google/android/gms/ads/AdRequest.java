// Stand-in for AdMob's AdRequest: a request for one ad, which the stand-in AdView never fills.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
