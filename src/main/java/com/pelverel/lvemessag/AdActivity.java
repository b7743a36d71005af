package com.pelverel.lvemessag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Sits between the splash and the category list and moves on when the interstitial is closed or fails to load.
 */
public class AdActivity extends Activity {
	  private InterstitialAd mInterstitial;
	   @Override
	   protected void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.ad_activity);

	      // Initialize the interstitial ad
	      mInterstitial = new InterstitialAd( this );
	      mInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	      AdRequest adRequestInterstitial =
	      new AdRequest.Builder().build();
	      mInterstitial.loadAd(adRequestInterstitial);
	      // Set an AdListener to listen for certain events
	      mInterstitial.setAdListener( new AdListener() {
	         @Override
	         public void onAdLoaded() {
	            super.onAdLoaded();
	            // The ad is shown as soon as it finishes loading, and only if it reports itself
	            // loaded.
	            if (mInterstitial.isLoaded()) {
	               mInterstitial.show();
	            }
	         }

	         @Override
	         public void onAdFailedToLoad(int errorCode) {
	            onAdClosed();
	         }

	         @Override
	         public void onAdClosed() {
	            // Closing the ad opens the category list and finishes this screen, so Back does
	            // not return to it.
	            Intent openCategoryList = new Intent(AdActivity.this, CategoryListActivity.class);
                startActivity(openCategoryList);
                finish();
	         }
	      });
	   }
	}
