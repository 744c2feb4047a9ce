package com.beldavan.samuraiwarrior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchOpensTheTitleAndSceneFiveQuits() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<?> title = Screens.follow(main);
		assertTrue(title.get() instanceof TitleActivity);

		// back on the title writes scene 5; the launcher, resumed, ends the app
		Screens.back(title.get());
		assertTrue(title.get().isFinishing());
		main.pause().resume();
		assertTrue(main.get().isFinishing());
		assertNull(Screens.follow(main));
		assertEquals(1, Screens.pref().getInt("scene", 0));
	}
}
