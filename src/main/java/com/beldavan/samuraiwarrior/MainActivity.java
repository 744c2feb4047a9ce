package com.beldavan.samuraiwarrior;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beldavan.ranking.RankingActivity;
import com.beldavan.stage.StageActivity;
import com.beldavan.title.TitleActivity;

/**
 * Start of the app. Each time it comes back to the front it opens the screen of the "scene"
 * that the last screen left: 1 title, 2 stage, 3 and 4 ranking, 5 quit.
 */
public class MainActivity extends Activity {

	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences pref = getSharedPreferences("preference", Context.MODE_PRIVATE);
		// Defaults to 1 when the scene was never written. Any value not listed also opens the
		// title.
		switch (pref.getInt("scene", 1)) {
		case 2:
			startActivity(new Intent(this, StageActivity.class));
			break;
		case 3:
		case 4:
			startActivity(new Intent(this, RankingActivity.class));
			break;
		case 5:
			// Scene 5 is put back to 1 before finishing, so the next launch opens the title
			// instead of ending again.
			pref.edit().putInt("scene", 1).commit();
			finish();
			break;
		default:
			startActivity(new Intent(this, TitleActivity.class));
			break;
		}
	}

	/**
	 * Back on a screen: scene 1, and the screen closes, so that the launcher opens the title again.
	 */
	public static void backToTitle(Activity screen) {
		// commit writes at once, before the screen finishes and the launcher reads the scene.
		screen.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putInt("scene", 1).commit();
		screen.finish();
	}
}
