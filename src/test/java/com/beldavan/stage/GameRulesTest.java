/*
 * Unit checks of game rules without playing: meter clamping, a circle hitting a polygon edge, and
 * level rises stored through UserDao.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.games.database.UserDao;
import com.games.database.dto.User;
import com.games.gameObject2.CircleGameObject;
import com.games.gameObject2.MeterObject;
import com.games.gameObject2.PolygonGameObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	@Test
	public void aMeterStaysWithinItsRange() {
		// life 40: a drink adds half the maximum, a hit takes power
		MeterObject life = new MeterObject(0, 0, 10, 2, 40, 0, 40);
		// 30 + 20 = 50 is above the maximum and clamps to 40.
		life.setPoint(30 + 20);
		assertEquals(40, life.getPoint(), 0);
		// 2 - 3 = -1 is below the minimum and clamps to 0.
		life.setPoint(2 - 3);
		assertEquals(0, life.getPoint(), 0);
	}

	@Test
	public void aCircleTouchingOnlyThePolygonsLastEdgeHits() {
		// corners (-50,-20) (50,-20) (50,20) (-50,20); the circle touches the edge from the third to the fourth
		PolygonGameObject box = new PolygonGameObject(0, 0, 100, 40, 0);
		// The centre (0,25) lies 5 below the bottom edge y=20, between corners (50,20) and
		// (-50,20), and outside the box, so only that edge can give the hit.
		assertTrue(new CircleGameObject(0, 25, 10, 10).isHit(box));
	}

	@Test
	public void theLevelRisesEveryLevelTimesTenAndIsKept() {
		// Only create() is run, enough to supply the Context that Graphics and UserDao need.
		StageActivity activity = Robolectric.buildActivity(StageActivity.class).create().get();
		LevelManager level = new LevelManager(new Graphics(new SurfaceView(activity).getHolder(), activity), activity);
		UserDao dao = new UserDao(activity);

		level.addExp(9);
		// The first level needs 1 * 10 experience, so 9 keeps level 1 and stores 9; this relies on
		// a fresh user at level 1 with 0 experience.
		level.action();
		assertEquals(1, (int) dao.load(User.MAIN_USER_ID).getUserLevel());
		assertEquals(9, (int) dao.load(User.MAIN_USER_ID).getUserExperi());

		level.addExp(1);
		// 9 + 1 = 10 reaches the threshold: level 2, and 10 - 10 leaves 0.
		level.action();
		assertEquals(2, (int) dao.load(User.MAIN_USER_ID).getUserLevel());
		assertEquals(0, (int) dao.load(User.MAIN_USER_ID).getUserExperi());

		level.addExp(19);
		level.action();
		// Level 2 needs 20, so 19 leaves the level at 2.
		assertEquals(2, (int) dao.load(User.MAIN_USER_ID).getUserLevel());
	}
}
