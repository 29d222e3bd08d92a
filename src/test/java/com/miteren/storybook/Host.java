package com.miteren.storybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts activities as the system would: each intent resolved through the app's manifest. */
final class Host {

	static <T extends Activity> T start(Intent intent) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity home() throws Exception {
		return start(new Intent("android.intent.action.app.MainActivity"));
	}

	/** Clicks a home screen's story button and opens the reader it asks for. */
	static DisplayLogic openStory(MainActivity home, int buttonId) throws Exception {
		home.findViewById(buttonId).performClick();
		return start(shadowOf(home).getNextStartedActivity());
	}
}
