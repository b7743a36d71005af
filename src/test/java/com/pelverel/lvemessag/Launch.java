/*
 * Walks the app screen by screen under Robolectric. For each activity it prints the class name and
 * every TextView text in its view tree. It then waits for that activity to start another one and
 * builds the next screen from the started intent. Two system properties steer the run: offline
 * removes both network entries before the splash, and category sets the list position to click (0
 * if unset). The walk ends when a screen starts nothing within about three seconds.
 */
package com.pelverel.lvemessag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;

/** Not a test: the README's start command, which starts the app at SplashActivity and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("offline")) {
            ShadowConnectivityManager cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
            // With both the mobile and Wi-Fi entries set to null, the app finds no network.
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        }
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        while (screen != null) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            if (screen instanceof CategoryListActivity) {
                ((CategoryListActivity) screen).getListView().performItemClick(null, Integer.getInteger("category", 0), 0);
            }
            // Up to 30 rounds of 100 ms, about 3 s in all. Each round advances the main looper's
            // clock for delayed posts and also sleeps in real time for work on other threads.
            for (int i = 0; i < 30 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // getNextStartedActivity consumes the intent, unlike the peek above, so one start is
            // never followed twice.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The class comes from the intent's component name, and the intent is passed in so its
            // extras reach the next screen.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first walk of the view tree. For a view that is not a ViewGroup, the loop
        // condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
