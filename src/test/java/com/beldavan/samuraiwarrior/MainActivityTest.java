/*
 * Checks the routing that MainActivity.onResume does from "scene". It follows the launcher to the
 * title and presses start to expect StageActivity next. It also presses back on the title to
 * expect the launcher to finish.
 */
package com.beldavan.samuraiwarrior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.beldavan.stage.StageActivity;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A field initializer runs again for each test method, so each test gets a freshly set-up
	 * launcher.
	 */
	private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

	@Test
	public void launchOpensTheTitleWhoseStartOpensTheStage() {
		ActivityController<?> title = Screens.follow(main);
		assertTrue(title.get() instanceof TitleActivity);

		title.get().findViewById(R.id.button_start).performClick();
		// The title finishing, followed by StageActivity starting on resume, means the button left
		// scene 2, the only value for which onResume starts the stage.
		assertTrue(title.get().isFinishing());
		main.pause().resume();
		assertEquals(StageActivity.class.getName(),
				shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheTitleEndsTheApp() {
		ActivityController<?> title = Screens.follow(main);
		// back on the title writes scene 5; the launcher, resumed, puts 1 back and ends
		Screens.back(title.get());
		// On resume, scene 5 is reset to 1 and the launcher finishes without starting a screen, so
		// follow below finds no intent.
		main.pause().resume();
		assertTrue(main.get().isFinishing());
		assertNull(Screens.follow(main));
		assertEquals(1, Screens.pref().getInt("scene", 0));
	}
}
