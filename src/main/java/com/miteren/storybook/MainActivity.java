package com.miteren.storybook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.zooz.android.lib.CheckoutActivity;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Home screen. It loads the story list and the paid flag, then wires the two story buttons.
 */
public class MainActivity extends Activity {

	 
	private static final int ZooZ_Activity_ID = 1;
	DBHelper mydbhelper;
	Context ctx; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ctx=this;
		try
		{
			if(Global.myContent.size()>0)
			{
				// Emptied first so that recreating this activity does not append a second copy of
				// every story.
				Global.myContent.removeAll(Global.myContent);
			}
		}catch(Exception e)
		{}
		
	 
		// Parsing the Xml from the asset file StoryXml.xml
		ParseXml();
		 // createDataBase must run before the read so the bundled file is in place.
		 try
		{
			mydbhelper=new DBHelper(ctx,"app.db");
			mydbhelper.createDataBase();
			SQLiteDatabase rd=mydbhelper.getReadableDatabase();
			Cursor c=rd.rawQuery("Select * from item;", null);
			// Reads only column 0 of the first row of item. "NO" or "YES", in any case, sets
			// isPaid; any other value leaves it unchanged. An empty table throws here and is only
			// logged.
			c.moveToFirst();
			String item1=c.getString(0);
			Log.i("Value got here ",item1.toString());
			if(item1.equalsIgnoreCase("NO"))
			{
				Global.isPaid=false;
			}
			else if(item1.equalsIgnoreCase("YES"))
			{
				Global.isPaid=true;
			}

		}catch(Exception e)
		{
			Log.i("Getting error ",e.getMessage());
		}
		 
		
		createUI();
		
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Builds one entry per topic element and adds it at the topic's end tag. A title, imgname or
	 * totalImages tag outside a topic, or non-integer totalImages text, throws and stops parsing.
	 * Entries already added remain.
	 */
	private void ParseXml() {
		try {
			InputStream is = getAssets().open("StoryXml.xml");
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parse = factory.newPullParser();
			applicatiionContent ab = null;
			parse.setInput(is, "UTF-8");
			int eventType = parse.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				// start tag
				case XmlPullParser.START_TAG:
					String starttag = parse.getName();
					// if the parsed value is topic it will create a new
					// object of that class
					if (starttag.equalsIgnoreCase("topic")) {
						ab = new applicatiionContent();
					}
					// if the tag will be the title then it parse the text under
					// that
					if (starttag.equalsIgnoreCase("title")) {
						// nextText consumes the element's end tag, so the END_TAG case never sees
						// title, imgname or totalImages.
						ab.setTitle(parse.nextText());
					}
					// if the tag will be imgnametag then it will set the
					// imagename to the data
					if (starttag.equalsIgnoreCase("imgname")) {
						ab.setImageName(parse.nextText());
					}
					// if the tag will be totalImages it will set the total page
					// for that particular book
					if (starttag.equalsIgnoreCase("totalImages")) {
						ab.setTotalImages(Integer.parseInt(parse.nextText()));
					}
					break;
				case XmlPullParser.END_TAG:
					String endtag = parse.getName();
					// if the tag will be topic it will add the object of ab
					// (applicatioContent class with data)
					// to the arraylist
					if (endtag.equalsIgnoreCase("topic")) {
						Global.myContent.add(ab);
					}
					break;
				}
				eventType = parse.next();
			}
			is.close();
		} catch (Exception e) {
			Log.e("Error in parsing due to", "" + e.getMessage());
		}
	}

	private void createUI() {
		
		ImageButton story1 = findViewById(R.id.storybtn1);
		ImageButton story2 = findViewById(R.id.storybtn2);

		Log.i("total size getting in the list here ",""+Global.myContent.size());
		story1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The target activity is resolved through an intent filter for this action string.
				Intent i = new Intent("application.dispLogic");
				// Index into Global.myContent: 0 is the first parsed topic and 1 the second.
				i.putExtra("itemID", 0);
				startActivity(i);
			}
		});
		story2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent("application.dispLogic");
				i.putExtra("itemID", 1);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Starts checkout for 0.99 USD in sandbox mode. The outcome returns to onActivityResult with
	 * request code 1.
	 */
	public void onCheckoutClick(View v) {
		Intent intent = new Intent(this, CheckoutActivity.class);
		intent.putExtra("com.zooz.android.lib.ZOOZ_APP_KEY", "my-app-key");
		intent.putExtra("com.zooz.android.lib.ZOOZ_AMOUNT", 0.99);
		intent.putExtra("com.zooz.android.lib.ZOOZ_CURRENCY_CODE", "USD");
		intent.putExtra("com.zooz.android.lib.ZOOZ_IS_SANDBOX", true);
		startActivityForResult(intent, ZooZ_Activity_ID);
		// Start the activity that will load the
		// check-out page and collect payment info
		}
		// This method gets called when the check-out activity is finished
		protected void onActivityResult(final int requestCode, final int resultCode,
		final Intent data) {
		// On success only the transaction ids are logged; Global.isPaid is not changed here.
		if (requestCode == ZooZ_Activity_ID) { // request code is the identifier we
		// used to start the activity
		switch (resultCode) {
		case Activity.RESULT_OK:
			// get the trns id from the intent
			Log.i("" ,"Succefuly paid. Your transaction id is: " +
			data.getStringExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_ID") + "\n" +
			"Display ID: " +
			data.getStringExtra("com.zooz.android.lib.ZOOZ_TRANSACTION_DISPLAY_ID"));
			break;
			case Activity.RESULT_CANCELED:
			// data can be null when checkout is cancelled, so the extras are read only when it is
			// present.
			if (data != null) {
			Log.e("" ,"Error, cannot complete payment with ZooZ. Error code: " +
			data.getIntExtra("com.tactus.android.lib.ZOOZ_ERROR_CODE", 0) + "; " +
			"Error Message: " +
			data.getStringExtra("com.tactus.android.lib.ZOOZ_ERROR_MSG"));
			}

			break;
		default:
		// Nothing to do.
		break;
		}
		}
		}
	    

}
