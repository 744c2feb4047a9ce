/*
 * Builds the ranking screen as one text view from the "preference" SharedPreferences file. When
 * "scene" is 3 it first shows a header: the current score, a best or today's mark, and the daily
 * record. It then numbers the stored scores "score0", "score1" and so on, in key order. The back
 * key goes through MainActivity.backToTitle, which writes scene 1 and finishes this screen.
 */
package com.beldavan.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldavan.samuraiwarrior.MainActivity;

/**
 * Ranking screen: the stored scores, best first. After a game (scene 3) also the score just made
 * and today's best.
 */
public class RankingActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		SharedPreferences pref = getSharedPreferences("preference", Context.MODE_PRIVATE);
		StringBuilder text = new StringBuilder("Ranking\n\n");
		// Only scene 3 gets the header; scene 4, which MainActivity also routes here, shows the
		// list alone.
		if (pref.getInt("scene", 1) == 3) {
			text.append("Score: ").append(pref.getLong("score.current", 0));
			// "best.flag" is checked first, so when both flags are true only "Best record!" is
			// shown.
			if (pref.getBoolean("best.flag", false)) {
				text.append("  Best record!");
			} else if (pref.getBoolean("daily.flag", false)) {
				text.append("  Today's record!");
			}
			// "daily.record" must be stored as an int and the score keys as longs, because a
			// SharedPreferences getter throws ClassCastException when the key holds another type.
			text.append("\nToday's best: ").append(pref.getInt("daily.record", 0)).append("\n\n");
		}
		// The list stops at the first missing index, so keys score0, score1 and score3 list two
		// lines; with score0=200 and score1=120 it appends "1. 200\n2. 120\n".
		for (int i = 0; pref.contains("score" + i); i++) {
			text.append(i + 1).append(". ").append(pref.getLong("score" + i, 0)).append("\n");
		}

		TextView view = new TextView(this);
		view.setTextSize(24);
		view.setText(text);
		setContentView(view);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acting only on ACTION_DOWN means one press of back leaves the screen once; other key
		// events keep their default handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainActivity.backToTitle(this);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
