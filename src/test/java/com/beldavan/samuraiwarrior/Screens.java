package com.beldavan.samuraiwarrior;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.beldavan.android.utility.RestWebServiceClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the "preference" file, the screen the launcher opens, touches, keys,
 * waiting on the game thread, reading its fields and the purchase server's list.
 */
public class Screens {

	public static SharedPreferences pref() {
		// Same file name and mode as the app, so the tests read and write the app's own scene and
		// scores.
		return RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE);
	}

	/** Resumes the launcher and opens the screen it asks for, as the system would. */
	public static ActivityController<? extends Activity> follow(ActivityController<MainActivity> main) {
		// Robolectric removes the intent as it returns it. A second call gives the next intent or
		// null.
		Intent next = shadowOf(main.get()).getNextStartedActivity();
		if (next == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			// The intent is passed so the screen sees the same extras. setup runs create, start
			// and resume.
			return Robolectric.buildActivity(type, next).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static void back(Activity activity) {
		// Key-down only, which is the action the screens respond to.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single pointer with meta state 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		// recycle returns the event to the pool, so it must not be used afterwards.
		event.recycle();
	}

	/** Waits up to seconds for the condition, letting the main thread run meanwhile. */
	public static void waitFor(String what, int seconds, BooleanSupplier condition) {
		// 1000L keeps the product a long.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			// Time is checked before idling, so a condition still false at the deadline fails even
			// if the next idle would have made it true.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			// Runs work posted to the main thread, such as dialogs shown from other threads.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// 20 ms between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Drains work posted after the condition became true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The products the purchase server lists for the device. */
	public static String purchased(String deviceId) {
		ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("device_id", deviceId));
		// With restwebservice.base set, the scheme, host and port are replaced. The empty method
		// posts to the url as is, and the result is null when the call fails.
		return new RestWebServiceClient("http://203.0.113.13:8080/samuraiwarriorweb/purchased_product_list.rs")
				.webPost("", form);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the owner's own class, not its superclasses. A wrong
			// T fails later with ClassCastException where the result is assigned.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
