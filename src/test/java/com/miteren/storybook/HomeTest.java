/*
 * Checks the home screen through Host, which resolves each intent by the manifest. The tests cover
 * the launcher's splash handing over to home, the stories loaded into Global.myContent, the story
 * buttons, the options menu and the checkout button's unpaid answer. Global holds static state
 * shared by every activity these tests create. One test therefore checks that the list still holds
 * two stories after home is created twice.
 */
package com.miteren.storybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.zooz.android.lib.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** The README's start: the launcher's activity, its splash, then the home screen it opens. */
	@Test
	public void launcherSplashOpensHomeWithBothStories() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.miteren.storybook");
		Activity splash = Host.start(launch);
		assertTrue(splash instanceof mainClass);
		Intent next = null;
		// Polls up to 50 times, 100 ms apart (about five seconds), until the splash has started
		// its next activity. If it never does, next stays null and the steps below fail.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(splash.isFinishing());
		MainActivity home = Host.start(next);

		// Printed only for reading the test output; the assertions below are what the test checks.
		for (applicatiionContent story : Global.myContent) {
			System.out.println("Story: " + story.getTitle() + " (" + story.getTotalImages() + " pages)");
		}
		System.out.println("Paid: " + Global.isPaid);
		assertEquals(2, Global.myContent.size());
		assertEquals("The Fox and the Grapes", Global.myContent.get(0).getTitle());
		// The second story's image name is also the prefix of its drawables, as with lion_mouse_1
		// in storyButtonsOpenTheirStory.
		assertEquals("lion_mouse", Global.myContent.get(1).getImageName());
		assertEquals(14, Global.myContent.get(1).getTotalImages());
		assertNotNull(home.findViewById(R.id.storybtn2));
	}

	@Test
	public void recreatedHomeHoldsEachStoryOnce() throws Exception {
		// setup and then recreate run the home screen's creation twice. The size check shows the
		// second pass does not append the stories again.
		Robolectric.buildActivity(MainActivity.class).setup().recreate();
		assertEquals(2, Global.myContent.size());
	}

	@Test
	public void storyButtonsOpenTheirStory() throws Exception {
		MainActivity home = Host.home();
		home.findViewById(R.id.storybtn1).performClick();
		// itemID is the story's index in Global.myContent: 0 for the first button. The default of
		// -1 would show the extra was missing.
		assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("itemID", -1));
		DisplayLogic reader = Host.openStory(home, R.id.storybtn2);
		assertEquals(1, reader.getIntent().getIntExtra("itemID", -1));
		assertEquals("lion_mouse", reader.imagename);
		assertEquals(R.drawable.lion_mouse_1, ReaderTest.shownPicture(reader));
	}

	@Test
	public void optionsMenuHasSettings() throws Exception {
		MainActivity home = Host.home();
		assertNotNull(home.getActionBar());
		RoboMenu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	@Test
	public void homeCheckoutTakesTheUnpaidAnswer() throws Exception {
		MainActivity home = Host.home();
		ViewGroup root = (ViewGroup) home.findViewById(R.id.storybtn1).getParent();
		// The third child of the story buttons' parent is taken to be the checkout button.
		root.getChildAt(2).performClick();
		IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(CheckoutActivity.class.getName(), asked.intent.getComponent().getClassName());
		// A delta of 0 means the amount must be exactly 0.99.
		assertEquals(0.99, asked.intent.getDoubleExtra("com.zooz.android.lib.ZOOZ_AMOUNT", 0), 0);

		Activity checkout = Host.start(asked.intent);
		shadowOf(home).receiveResult(asked.intent, shadowOf(checkout).getResultCode(),
				shadowOf(checkout).getResultIntent());
		assertFalse(Global.isPaid);
		// An unpaid answer leaves the home screen open.
		assertFalse(home.isFinishing());
	}
}
