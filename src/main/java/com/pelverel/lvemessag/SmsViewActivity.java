/*
 * Shows the messages of one category one at a time. onCreate reads the message id and category id
 * from the intent, sets the category name as the title, and calls fillData, which loads the
 * category's list and finds the starting position. Buttons and horizontal swipes then move a
 * 1-based position through that list, and setSmsText redraws the text and counter. The fields
 * smss, total and positionid are shared by all of these handlers. The message being viewed can
 * also be shared or copied to the clipboard.
 */
package com.pelverel.lvemessag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.pelverel.lvemessag.database.DatabaseHelper;
import com.pelverel.lvemessag.model.Category;
import com.pelverel.lvemessag.model.Sms;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

public class SmsViewActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so the value carries over between instances of this screen within the process; the
	 * first opening shows the ad.
	 */
	private static boolean showad = true;
	TextView tvSms, tvStatus;
	DatabaseHelper db;
	long id;
	int categoryId, total, positionid;
	ImageButton btnNext, btnPrev, btnRandom, buttoncpy;
	Button btnShare;
    Button button;

    // insert your placement ID here 
    String placementID = "YOUR_PLACEMENT_ID";

    // Interstitial Ad
    Interstitial interstitial_Ad = new Interstitial(this, placementID);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the interstitial is shown on every other opening of this screen
        if (showad) {
            //create new handler
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    // load and display
                    interstitial_Ad.loadAd();
                    interstitial_Ad.showAd();
                }
            }, 1000); //time after the ad will be shown i.e 1 second
        }
        // Flipped after the check, so the next creation does the opposite: true shows the ad and
        // becomes false, and the next opening then skips it and sets it back to true.
        showad = !showad;
        setContentView(R.layout.activity_sms_view);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The database helper comes from the application, which creates it the first time it is
        // requested and reuses it afterwards.
        SmsApplication app = (SmsApplication) getApplication();
        db = app.getDB();

        tvSms = findViewById(R.id.tvSmso);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        // Lets long messages scroll inside the text view instead of being cut off.
        tvSms.setMovementMethod(new ScrollingMovementMethod());
        tvSms.setTypeface(font, Typeface.BOLD_ITALIC);
        tvStatus = findViewById(R.id.tvStatus);

        btnPrev = findViewById(R.id.btnPrev1);
        btnNext = findViewById(R.id.btnNext);
        btnShare = findViewById(R.id.btnShare);
        buttoncpy=findViewById(R.id.buttoncpy);

        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        buttoncpy.setOnClickListener(this);
        Intent i = getIntent();
        // Each extra defaults to 1 when the intent does not carry it.
        id = i.getLongExtra("smsid", 1);
        positionid = i.getIntExtra("positionid", 1);
        categoryId = i.getIntExtra("categoryid", 1);

        Category cat = db.getCategory(categoryId);
        setTitle(cat.getcategoryName());

        // Must run after categoryId is read and tvSms and tvStatus are found, because fillData
        // ends by calling setSmsText.
        fillData();
        RelativeLayout layout = findViewById(R.id.parentLayout);
        // Swiping right goes back and swiping left goes forward, with the same 1..total bounds as
        // the Prev and Next buttons.
        layout.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeRight() {
                if (positionid > 1) {
                    positionid--;
                    setSmsText();
                }
            }

            @Override
            public void onSwipeLeft() {
                if (positionid < total) {
                    positionid++;
                    setSmsText();
                }
            }

            @Override
            public void onSwipeBottom() {

            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the layout is passed to the listener's gesture detector, which
                // decides which swipe callback runs.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Loaded once in fillData; positionid is a 1-based index into this list.
     */
    List<Sms> smss;

    /**
     * Scans the list in order for the requested id. For example, with ids [5, 9, 12] and id 9, the
     * loop breaks at i=1, so positionid becomes 2 and the counter reads "2/3".
     */
    private void fillData() {
        smss = db.getSmsInCategory(categoryId);
        total = smss.size();

        int i = 0;
        for (Sms sms : smss) {
            if (id == sms.getId()) {
                break;
            }
            i++;
        }
        positionid = i + 1;
        setSmsText();
    }

    private void setSmsText() {
        // Subtract 1 because positionid counts from 1.
        Sms sms = smss.get(positionid - 1);
        tvSms.setText(sms.getNote());
        tvStatus.setText(positionid + "/" + total);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_sms_view, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
	    // Next and Prev only change the position while it stays within 1..total, so at either end
	    // a press does nothing.
	    if (v == btnNext) {
            if (positionid < total) {
                positionid++;
                setSmsText();
            }
        } else if (v == btnPrev) {
            if (positionid > 1) {
                positionid--;
                setSmsText();
            }
        } else if (v == btnShare) {
            // Shares the message currently shown as plain text, through the system chooser.
            Sms sms = smss.get(positionid-1);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = sms.getNote();
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}else if(v == buttoncpy){
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Sms sms = smss.get(positionid-1);
                clipboard.setText(sms.getNote());
            Toast.makeText(this, "Message Copied", Toast.LENGTH_SHORT).show();
		} 
    }
	    
	    /**
	     * When from < to, it returns a value from from to to-1. Otherwise it returns from minus
	     * 0..|to-from|-1; for example, (5, 2) gives 5, 4 or 3. from must differ from to, because
	     * nextInt requires a positive bound.
	     */
	    public static int getRandom(int from, int to) {
            return from<to ? new Random().nextInt(Math.abs(to-from))+from : from-new Random().nextInt(Math.abs(to-from));
    }
}
