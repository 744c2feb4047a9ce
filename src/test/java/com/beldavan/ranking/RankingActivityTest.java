/*
 * Reaches RankingActivity the way the app does. Each test writes "scene", starts MainActivity, and
 * opens the activity it asks for through Screens.follow. It then reads the text of the single
 * view. The tests cover an empty list from scene 4, the header and list after a game, and back to
 * the title.
 */
package com.beldavan.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldavan.samuraiwarrior.MainActivity;
import com.beldavan.samuraiwarrior.Screens;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

	private ActivityController<MainActivity> main;

	/**
	 * Keeps the launcher in a field, so a test can later pause and resume it and see where it goes
	 * next.
	 */
	private Activity launch(int scene) {
		Screens.pref().edit().putInt("scene", scene).commit();
		main = Robolectric.buildActivity(MainActivity.class).setup();
		Activity ranking = Screens.follow(main).get();
		assertTrue(ranking instanceof RankingActivity);
		return ranking;
	}

	private String text(Activity ranking) {
		// The first child of the content frame is the TextView that onCreate passed to
		// setContentView.
		ViewGroup content = (ViewGroup) ranking.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void fromTheTitleWithNoScoresItListsNone() {
		// Scene 4 gives no header, and with no "score0" key the list loop ends at once.
		assertEquals("Ranking\n\n", text(launch(4)));
	}

	@Test
	public void afterAGameItListsTheScoresBestFirstWithTheMarks() {
		// what two games leave: 120, then 200, a best
		Screens.pref().edit().putLong("score0", 200).putLong("score1", 120).putLong("score.current", 200)
				.putBoolean("best.flag", true).putBoolean("daily.flag", false).putInt("daily.record", 200).commit();
		// score0=200 and score1=120 give two numbered lines; best.flag true gives "Best record!",
		// and daily.record 200 gives the "Today's best" line.
		assertEquals("Ranking\n\nScore: 200  Best record!\nToday's best: 200\n\n1. 200\n2. 120\n", text(launch(3)));

		Screens.pref().edit().putBoolean("best.flag", false).putBoolean("daily.flag", true).commit();
		// With only daily.flag true the header falls to the "Today's record!" branch.
		assertTrue(text(launch(3)).startsWith("Ranking\n\nScore: 200  Today's record!\n"));

		// back goes to the title
		Screens.back(launch(3));
		assertEquals(1, Screens.pref().getInt("scene", 0));
		// Resuming reruns onResume, which now reads scene 1 and starts TitleActivity.
		main.pause().resume();
		assertTrue(Screens.follow(main).get() instanceof TitleActivity);
	}
}
