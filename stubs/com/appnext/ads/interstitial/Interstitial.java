// Stand-in for the Appnext SDK, which no registry here serves: an interstitial that only logs.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
        // This stub only logs, while the real Appnext interstitial fetches an ad here and showAd
        // would display it.
        Log.i("Interstitial", "loadAd");
    }

    public void showAd() {
        Log.i("Interstitial", "showAd");
    }
}
