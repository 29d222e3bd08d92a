/*
 * Splash screen: a background thread sleeps in 100 ms steps until waited reaches _splashTime (20
 * steps for 2000). The finally block then finishes this activity and starts the main one, even if
 * the thread is interrupted.
 */
package com.miteren.storybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class mainClass extends Activity {

	protected int _splashTime = 2000;
	protected int waited = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Start timer and launch main activity
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					while (waited < _splashTime) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					finish();
					startActivity(new Intent("android.intent.action.app.MainActivity"));
				}
			}
		};
		splashTread.start();
	}
}
