/*
 * Exercises the story reader opened from home's first button. The tests cover page buttons and
 * their hiding at the first and last pages, the sound played for each page, the ad banner's
 * placement, swipe gestures, and an added two-page story. Every test starts from openFox, which
 * first sets how Robolectric's media player describes asset data sources so the reader's player
 * can reach STARTED.
 */
package com.miteren.storybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	private DisplayLogic reader;

	@Before
	public void openFox() throws Exception {
		// The host's media player plays a sound once it knows its length; an asset's data source is
		// keyed by its offset in the app's package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// Each source reports 500 ms of duration and no preparation delay, so preparing completes
		// at once for any sound the reader opens.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		reader = Host.openStory(Host.home(), R.id.storybtn1);
	}

	/**
	 * Returns the drawable resource id the page picture was created from, so pages compare as
	 * R.drawable ids. It is static so that HomeTest can reuse it.
	 */
	static int shownPicture(DisplayLogic reader) {
		ImageView picture = reader.findViewById(R.id.imageView1);
		return shadowOf(picture.getDrawable()).getCreatedFromResId();
	}

	private void click(int id) {
		reader.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return reader.findViewById(id).getVisibility();
	}

	/**
	 * Builds the data source that sounds/<name>.mp3 would have, through the same offset-keyed
	 * transform set in openFox, and compares it with the player's. The check passes only when that
	 * exact asset is loaded and started.
	 */
	private void assertPlaying(String sound) throws Exception {
		AssetFileDescriptor afd = reader.getAssets().openFd("sounds/" + sound + ".mp3");
		ShadowMediaPlayer player = shadowOf(reader.player);
		assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
				player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
	}

	@Test
	public void buttonsTurnPagesAndHideAtTheEnds() {
		assertEquals(R.drawable.fox_1, shownPicture(reader));
		assertEquals(View.INVISIBLE, visibility(R.id.backbtn));
		click(R.id.nextbtn);
		assertEquals(R.drawable.fox_2, shownPicture(reader));
		assertEquals(View.VISIBLE, visibility(R.id.backbtn));
		// Seven more clicks take the fox story from page 2 to page 9, its last page, where next is
		// expected to be hidden.
		for (int page = 3; page <= 9; page++) {
			click(R.id.nextbtn);
		}
		assertEquals(R.drawable.fox_9, shownPicture(reader));
		assertEquals(View.INVISIBLE, visibility(R.id.nextbtn));
		click(R.id.backbtn);
		assertEquals(R.drawable.fox_8, shownPicture(reader));
		assertEquals(View.VISIBLE, visibility(R.id.nextbtn));
		click(R.id.gotohome);
		assertTrue(reader.isFinishing());
	}

	@Test
	public void eachPageAndReplayPlayThatPagesSound() throws Exception {
		assertPlaying("fox_1");
		click(R.id.nextbtn);
		assertPlaying("fox_2");
		click(R.id.backbtn);
		assertPlaying("fox_1");
		// Kept so the test can show that replay makes a new player instead of restarting the old
		// one.
		Object before = reader.player;
		click(R.id.replaybtn);
		assertNotSame(before, reader.player);
		assertPlaying("fox_1");
	}

	@Test
	public void adBannerSitsInAddlay() {
		View banner = ((ViewGroup) reader.findViewById(R.id.addlay)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		// A nonzero height shows the banner was measured and laid out. The AdView shown measures
		// itself as 320 by 50 dp, scaled by screen density.
		assertTrue(banner.getHeight() > 0);
	}

	/**
	 * Sends down, one move at the midpoint, and up, 30 ms apart. It then runs pending main-looper
	 * work, so any page change the gesture posts is applied before the caller asserts.
	 */
	private void swipe(float fromX, float toX, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE,
				(fromX + toX) / 2, (fromY + toY) / 2, 0));
		reader.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void swipesTurnPages() {
		swipe(300, 50, 100, 100);
		assertEquals(R.drawable.fox_2, shownPicture(reader));
		swipe(50, 300, 100, 100);
		assertEquals(R.drawable.fox_1, shownPicture(reader));
		// The same 250 px leftward travel as the first swipe, but with 300 px of downward travel
		// as well. The test expects no page turn.
		swipe(300, 50, 100, 400);
		assertEquals(R.drawable.fox_1, shownPicture(reader));
	}

	@Test
	public void twoPageStoryWithoutSoundsTurnsBothWays() throws Exception {
		// The new story is appended to Global.myContent, so its itemID is the list's last index.
		// With two pages, one next click reaches the last page and one back click returns to the
		// first, which checks each button's reappearance at both ends.
		applicatiionContent story = new applicatiionContent();
		story.setTitle("Two pages");
		story.setImageName("nosound");
		story.setTotalImages(2);
		Global.myContent.add(story);
		reader = Host.start(new Intent("application.dispLogic").putExtra("itemID", Global.myContent.size() - 1));
		click(R.id.nextbtn);
		assertEquals(View.VISIBLE, visibility(R.id.backbtn));
		click(R.id.backbtn);
		assertEquals(View.VISIBLE, visibility(R.id.nextbtn));
	}
}
