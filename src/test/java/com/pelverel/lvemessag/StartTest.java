/*
 * Checks the start path from the splash under both network states, and checks the ad screen's
 * exits. splash fakes connectivity by dropping mobile and setting Wi-Fi to the given state before
 * creating SplashActivity. assertOpened requires both the expected next activity and that the
 * source is finishing. The offline timing runs on the paused main looper's clock, while the online
 * case waits in real time.
 */
package com.pelverel.lvemessag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Activity splash(NetworkInfo.State wifi) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // The Wi-Fi entry has subtype 0, is marked available, and takes the given connection
        // state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private static void assertOpened(Activity from, Class<?> to) {
        // getNextStartedActivity consumes the intent, so a second assertOpened on the same
        // activity needs a new start.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void offlineSplashOpensCategoryListAfterOneSecond() {
        Activity splash = splash(NetworkInfo.State.DISCONNECTED);
        // Nothing has started at 900 ms of looper time, and the list has started by 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, CategoryListActivity.class);
    }

    @Test
    public void onlineSplashOpensAdScreenAfterTwoSeconds() throws InterruptedException {
        Activity splash = splash(NetworkInfo.State.CONNECTED);
        // Nothing has started after 1.5 s of real time. The loop then polls every 100 ms, for up
        // to 3 s more, until the splash is finishing.
        Thread.sleep(1500);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertOpened(splash, AdActivity.class);
    }

    @Test
    public void closingTheAdOrFailingToLoadItOpensCategoryList() {
        Activity ad = Robolectric.setupActivity(AdActivity.class);
        // Setup alone already leads AdActivity to start the list and finish.
        assertOpened(ad, CategoryListActivity.class);
        ((AdListener) getField(getField(ad, "mInterstitial"), "listener")).onAdFailedToLoad(3);
        // The failure callback, reached by reflection through mInterstitial and its listener field
        // and called with error code 3, must start the list again.
        assertOpened(ad, CategoryListActivity.class);
    }
}
