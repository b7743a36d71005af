/*
 * Drives SmsViewActivity through the real category list and the shipped database. open clicks a
 * list position and builds the activity from the intent that the click started, so every test also
 * covers the extras CategoryListActivity sends. Ad behaviour is checked through the log tags that
 * the ad stubs write. The expected values, such as four categories and three messages at position
 * 2, depend on the shipped database contents.
 */
package com.pelverel.lvemessag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmsViewActivityTest {
    private static SmsViewActivity open(int position) {
        CategoryListActivity list = Robolectric.setupActivity(CategoryListActivity.class);
        list.getListView().performItemClick(null, position, 0);
        // Consumes the intent started by the click, which carries categoryid and smsid.
        Intent i = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(SmsViewActivity.class, i).setup().get();
    }

    private static String shown(SmsViewActivity a) {
        // Message and status are joined by one space, so endsWith(" 1/3") checks the status alone.
        return a.tvSms.getText() + " " + a.tvStatus.getText();
    }

    private static void swipe(SmsViewActivity a, float dx) {
        // Reads the listener registered on parentLayout through its shadow and calls it directly,
        // without dispatching through the view.
        View.OnTouchListener l = shadowOf((View) a.findViewById(R.id.parentLayout)).getOnTouchListener();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 3; k++) {
            // Down, move and up events at times 0, 10 and 20 ms, with y held at 300. For dx = 200,
            // x goes 300, 400, 500, so the fling is horizontal and to the right.
            l.onTouch(null, MotionEvent.obtain(0, 10 * k, actions[k], 300 + dx * k / 2, 300, 0));
        }
    }

    @Test
    public void categoryListShowsEveryCategoryAndOpensTheFirstMessage() {
        ListAdapter adapter = Robolectric.setupActivity(CategoryListActivity.class).getListAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("Sweet Words", adapter.getItem(3));
        SmsViewActivity a = open(2);
        assertEquals("Missing You", a.getTitle());
        assertTrue(shown(a).startsWith("The sofa is too big"));
        assertTrue(shown(a).endsWith(" 1/3"));
        // Exactly one banner load was logged by the AdView stub.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void interstitialShowsOnEveryOtherOpening() {
        open(0);
        open(0);
        // Idling one second lets posted ad work run before the log is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowLog.getLogsForTag("Interstitial").stream().filter(l -> l.msg.equals("showAd")).count());
    }

    @Test
    public void nextPrevAndSwipesStepAndStopAtTheEnds() {
        SmsViewActivity a = open(2);
        String first = shown(a);
        // Prev on the first message must leave the display unchanged, and Next on the last must
        // too.
        a.btnPrev.performClick();
        assertEquals(first, shown(a));
        a.btnNext.performClick();
        a.btnNext.performClick();
        String last = shown(a);
        assertTrue(last.endsWith(" 3/3"));
        a.btnNext.performClick();
        assertEquals(last, shown(a));
        // A right swipe steps back to 2/3, and the left swipe that follows returns to the last
        // message.
        swipe(a, 200);
        assertTrue(shown(a).endsWith(" 2/3"));
        swipe(a, -200);
        assertEquals(last, shown(a));
    }

    @Test
    public void shareAndCopyTakeTheMessageShown() {
        SmsViewActivity a = open(1);
        a.btnNext.performClick();
        String note = a.tvSms.getText().toString();
        a.btnShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Action, MIME type and text are joined into one string, so a single assertion checks all
        // three.
        assertEquals(Intent.ACTION_SEND + " text/plain " + note,
                send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        a.buttoncpy.performClick();
        assertEquals(note, a.getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("Message Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getRandomStaysOnTheHalfOpenRangeEitherWay() {
        boolean low = false, high = false;
        for (int k = 0; k < 400; k++) {
            // getRandom(3, 7) must fall in [3, 7) and getRandom(7, 3) in (3, 7]. Over 400 draws,
            // both ends must also be reached.
            int up = SmsViewActivity.getRandom(3, 7), down = SmsViewActivity.getRandom(7, 3);
            assertTrue(up >= 3 && up < 7 && down > 3 && down <= 7);
            low |= up == 3 && down == 4;
            high |= up == 6 && down == 7;
        }
        assertTrue(low && high);
    }
}
