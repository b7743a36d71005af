// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner that only logs its load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // This stub only logs, which the tests count under the AdView tag, while the real AdView
        // fetches and shows a banner.
        Log.i("AdView", "loadAd");
    }
}
