/*
 * Drives the payment screen's checkout button under Robolectric and checks what each checkout
 * answer leaves behind: the first row of the app's item table and the shared Global.isPaid flag.
 * The setup step clicks the button and keeps the checkout intent it asks for. Each test then hands
 * a result back through the activity's shadow, as the system would.
 */
package com.miteren.storybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.zooz.android.lib.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	private ZoozPaymentActivity screen;
	private Intent asked;

	@Before
	public void pressCheckout() {
		screen = Robolectric.buildActivity(ZoozPaymentActivity.class).setup().get();
		// The first child of the content root's first child is taken to be the checkout button, so
		// reordering those views would break the setup.
		ViewGroup content = screen.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
		IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(CheckoutActivity.class.getName(), started.intent.getComponent().getClassName());
		asked = started.intent;
	}

	/**
	 * Reads the first column of the item table's first row, which a checkout answer is expected to
	 * write. On an empty table, getString throws.
	 */
	private String savedItem() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("app.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("Select * from item;", null);
		c.moveToFirst();
		String item = c.getString(0);
		c.close();
		db.close();
		return item;
	}

	@Test
	public void standInsUnpaidAnswerSavesNo() throws Exception {
		// Set to true first, so the assertion below shows the unpaid answer clears the flag rather
		// than leaving it at its default.
		Global.isPaid = true;
		// The CheckoutActivity shown finishes in onCreate with RESULT_CANCELED and no data, and
		// that recorded result is what gets handed back.
		Activity checkout = Host.start(asked);
		shadowOf(screen).receiveResult(asked, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
		assertFalse(Global.isPaid);
		assertEquals("NO", savedItem());
	}

	@Test
	public void paymentIsSavedAndReadByTheNextHomeScreen() throws Exception {
		Intent paid = new Intent().putExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_ID", "t-1")
				.putExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_DISPLAY_ID", "d-1");
		shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, paid);
		assertEquals("YES", savedItem());
		// Cleared so that only the new home screen, reading the saved YES, can set it again.
		Global.isPaid = false;
		Host.home();
		assertTrue(Global.isPaid);
	}
}
