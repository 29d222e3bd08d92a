/*
 * Shows one story as a sequence of pages, each an image drawable plus a matching mp3 from the
 * assets. onCreate looks up the story chosen by the intent's itemID in Global.myContent, builds
 * the controls and shows the first page. The next and back buttons, and horizontal flings routed
 * through the GestureDetector, stop the current sound, move the zero-based page index current by
 * one and call DispLogic. DispLogic then refreshes the buttons, the swipe flags, the image and the
 * sound. The single MediaPlayer field is replaced on every page and is paused, resumed and stopped
 * with the activity's lifecycle.
 */
package com.miteren.storybook;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DisplayLogic extends Activity implements GestureDetector.OnGestureListener {

	MediaPlayer player;
	ImageButton next, back, replaysound;
	ImageView myimageview;
	/**
	 * Zero-based page index; asset and drawable names use current + 1, so the first page is
	 * numbered 1.
	 */
	int current = 0;
	Context ctx;

	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Whether a leftward fling may go forward (isSwipRight) or a rightward fling may go back
	 * (isSwipLeft); DispLogic keeps them in step with the next and back buttons.
	 */
	boolean isSwipRight = true, isSwipLeft = false;
	int totalpage;
	LinearLayout addlay;
	String title,imagename;
	private AdView adView;
	private GestureDetector gestureDetector;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		player.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		player.pause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		player.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		gestureDetector = new GestureDetector(this, this);

		// Create the adView
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

		// Request an ad for it
		adView.loadAd(new AdRequest());

		setContentView(R.layout.disp);
		
		addlay=findViewById(R.id.addlay);
		addlay.addView(adView);
		
		// Retriving the values from the intent
		int id = getIntent().getIntExtra("itemID", 0);
		// A missing itemID gives 0, the first story in the list.
		applicatiionContent ab = Global.myContent.get(id);

		title = ab.getTitle();
		imagename = ab.getImageName();
		totalpage = ab.getTotalImages();
		Log.i("Values in the activity ", id + title + " " + imagename + " "
				+ totalpage);

		// setting up the UI
		UI();
		// displaying logic
		DispLogic();
	}

	private void UI() {
		// go to home screen
		ImageButton gotohome = findViewById(R.id.gotohome);
		gotohome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// move to next button
		next = findViewById(R.id.nextbtn);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				player.stop();
				current++;
				DispLogic();
			}
		});
		back = findViewById(R.id.backbtn);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				player.stop();
				current--;
				DispLogic();
			}
		});
		myimageview = findViewById(R.id.imageView1);
		replaysound = findViewById(R.id.replaybtn);
		replaysound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				player.stop();
				playSound();
			}
		});

	}

	private void DispLogic() {

		// Only the button at the reached end is hidden, and the other one shown. Any middle page
		// makes both buttons visible and enables both swipe directions again.
		if (current == 0) {

			back.setVisibility(View.INVISIBLE);
			isSwipLeft = false;
			next.setVisibility(View.VISIBLE);
			isSwipRight = true;
		} else if (current == totalpage - 1) {
			next.setVisibility(View.INVISIBLE);
			isSwipRight = false;
			back.setVisibility(View.VISIBLE);
			isSwipLeft = true;
		} else {
			back.setVisibility(View.VISIBLE);
			next.setVisibility(View.VISIBLE);
			isSwipRight = true;
			isSwipLeft = true;
		}
		System.gc();
		System.gc();

		String imgfinalname;
		int resID;
		// For imagename "fox" and current 0 this looks up drawable fox_1; getIdentifier returns 0
		// when no drawable has that name.
		imgfinalname = imagename + "_" + (current + 1);
		resID = getResources().getIdentifier(imgfinalname, "drawable",
				ctx.getPackageName());
		myimageview.setImageResource(resID);

		playSound();
	}

	/**
	 * Each call releases the old player and replaces it with a new MediaPlayer. Any failure, such as
	 * a missing mp3, is swallowed, so the page still shows without sound.
	 */
	private void playSound() {
		System.gc();
		if (player != null)
			player.release();
		try {
			player = new MediaPlayer();
			// Sound files use the same numbering as the images, e.g. sounds/fox_1.mp3 for the
			// first page of "fox".
			AssetFileDescriptor afd = getAssets().openFd(
					"sounds/" + imagename + "_" + (current + 1) + ".mp3");
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// The descriptor may be closed once setDataSource returns, as the player holds its own
			// reference to the data.
			afd.close();
			// prepare blocks until the file is ready, so start can follow at once.
			player.prepare();
			player.start();
		} catch (Exception e) {
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity go to the detector, which calls onFling below for
		// swipes.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		try {
			// A fling that drifts more than 250 pixels vertically is not treated as a page swipe.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;

			// A finger moving left, e.g. from x 400 to 250 (150 > 120) at more than 200 pixels per
			// second, turns forward; the mirrored case turns back. Each is ignored at the matching
			// end, where its flag is false.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if (isSwipRight) {
					player.stop();
					current++;
					DispLogic();
				}
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if (isSwipLeft) {
					player.stop();
					current--;
					DispLogic();
				}
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Exception",
					Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

}
