/*
 * Full-screen stage activity: it holds a bare SurfaceView and hands that view, with itself, to
 * StageView, which draws and runs the game. Every touch is passed to StageView. The back key goes
 * through MainActivity.backToTitle.
 */
package com.beldavan.stage;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.samuraiwarrior.MainActivity;

/**
 * Stage screen: a full-screen surface that StageView draws on and plays.
 */
public class StageActivity extends Activity {

	/**
	 * Static, so other classes can read it without this activity; it stays null until the first
	 * onCreate, and also when the telephony service has no id.
	 */
	public static String deviceID;

	private StageView stageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		deviceID = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getDeviceId();

		SurfaceView surfaceView = new SurfaceView(this);
		setContentView(surfaceView);
		// StageView is built after setContentView, so the surface it is given is already part of
		// the window.
		stageView = new StageView(this, surfaceView);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		stageView.touchEvent(event);
		// Returning true consumes every touch, so all of a gesture's events reach StageView.
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainActivity.backToTitle(this);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
