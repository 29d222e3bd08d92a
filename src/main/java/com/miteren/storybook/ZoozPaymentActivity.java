package com.miteren.storybook;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zooz.android.lib.CheckoutActivity;

/**
 * Standalone checkout screen. Success sets Global.isPaid true, cancel sets it false, and any other
 * result code leaves it unchanged.
 */
public class ZoozPaymentActivity extends Activity {

	private static final int ZooZ_Activity_ID = 1;
	private static final String TAG = ZoozPaymentActivity.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	}
	public void onCheckoutClick(View v) {
	Intent intent = new Intent(this, CheckoutActivity.class);
	intent.putExtra("com.zooz.android.lib.ZOOZ_APP_KEY", "YOUR_ZOOZ_APP_KEY");
	intent.putExtra("com.zooz.android.lib.ZOOZ_AMOUNT", 0.99);
	intent.putExtra("com.zooz.android.lib.ZOOZ_CURRENCY_CODE", "USD");
	intent.putExtra("com.zooz.android.lib.ZOOZ_IS_SANDBOX", true);
	// Request code 1 ties the checkout result back to this activity.
	startActivityForResult(intent, ZooZ_Activity_ID);
	// Start the activity that will load the
	// check-out page and collect payment info
	}
	// This method gets called when the check-out activity is finished
	protected void onActivityResult(final int requestCode, final int resultCode,
	final Intent data) {
	if (requestCode == ZooZ_Activity_ID) { // request code is the identifier we
	// used to start the activity
		switch (resultCode) {
		case Activity.RESULT_OK:
		// get the trns id from the intent
		Log.i(TAG,"Succefuly paid. Your transaction id is: " +
		data.getStringExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_ID") + "\n" +
		"Display ID: " +
		data.getStringExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_DISPLAY_ID"));
		// updateDatabase saves Global.isPaid to the item table, where MainActivity.onCreate reads
		// it again.
		Global.isPaid=true;
		updateDatabase();
		break;
		case Activity.RESULT_CANCELED:
		// data can be null on cancel, so the error extras are read only when it is present.
		if (data != null) {
			Log.e(TAG,"Error, cannot complete payment with ZooZ. Error code: " +
			data.getIntExtra("com.tactus.android.lib.ZOOZ_ERROR_CODE", 0) + "; " +
			"Error Message: " +
			data.getStringExtra("com.tactus.android.lib.ZOOZ_ERROR_MSG"));
		}
		Global.isPaid=false;
		updateDatabase();
		break;
		default:
		// Nothing to do.
		break;
		}
		}
		}
	
	private void updateDatabase()
	{
		// createDataBase first, as the checkout screen may open before the home screen copied the
		// bundled file.
		try
		{
			DBHelper mydbhelper=new DBHelper(this,"app.db");
			mydbhelper.createDataBase();
			SQLiteDatabase wd=mydbhelper.getWritableDatabase();
			wd.execSQL("Update item set paid=?;", new Object[]{Global.isPaid?"YES":"NO"});
			wd.close();
		}catch(Exception e)
		{
			Log.i("Getting error ",""+e.getMessage());
		}
	}
	
	
	
}
