// Stand-in for the Google Mobile Ads SDK, which no registry here serves. Nothing goes over a network:
// the load ends later on the main thread; show() stands for an ad closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here, while the real InterstitialAd loads from this ad unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        // Stays false until the posted load runs, so under a paused looper it turns true only
        // after the main looper is idled.
        return loaded;
    }

    public void show() {
        listener.onAdClosed();
    }
}
