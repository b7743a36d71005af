/*
 * Splash screen that picks its next screen by checking whether the mobile or Wi-Fi network is
 * connected. When online, a background thread waits about two seconds and then opens AdActivity.
 * When offline, a main-thread handler waits one second and then opens CategoryListActivity
 * directly. Either path finishes the splash, so Back does not return to it.
 */
package com.pelverel.lvemessag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
    /**
     * Becomes true only when the online branch starts its thread, and it keeps the offline handler
     * from also being scheduled.
     */
    boolean connected= false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // either may be missing on the device
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ( (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            // online: wait two seconds, then go to the ad screen
            Thread splashThread = new Thread() {
                @Override
                public void run() {
                    int waited = 0;
                    try {

                        // The wait is 20 sleeps of 100 ms, which adds up to 2000 ms.
                        while (waited < 2000) {
                            sleep(100);
                            waited += 100;
                        }
                    } catch (InterruptedException e) {
                        // interrupted: continue to the next screen right away
                    } finally {
                        // Placed in finally, so the next screen opens whether the wait completes
                        // or is interrupted.
                        Intent i = new Intent(SplashActivity.this, AdActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            };
            splashThread.start();
            connected = true;
        }
        if(!connected) {
            // offline: skip the ad screen
            Handler handler = new Handler();
            // The handler was created on the main thread in onCreate, so the runnable runs there
            // after 1000 ms.
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent openCategoryList = new Intent(SplashActivity.this, CategoryListActivity.class);
                                        startActivity(openCategoryList);
                                        finish();
                                    }
                                },
                    1000);
        }
    }

}
