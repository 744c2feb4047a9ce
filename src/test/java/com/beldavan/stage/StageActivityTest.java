/*
 * Runs the real StageActivity in Robolectric, with StageView's own game thread. The tests read
 * StageView's private fields through Screens.field and feed touches and multi-finger events to the
 * activity. They poll with Screens.waitFor, because the game thread changes state asynchronously
 * while the main looper must keep running for dialogs and posts. Results are checked in tbl_user
 * and tbl_u2i through UserDao and U2iDao, and in the "preference" file.
 */
package com.beldavan.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.billing.BillingConsts.PurchaseState;
import com.beldavan.billing.ResponseHandler;
import com.beldavan.samuraiwarrior.Screens;
import com.beldavan.samuraiwarrior.host.PurchaseServer;
import com.games.database.U2iDao;
import com.games.database.UserDao;
import com.games.database.dto.User;
import com.games.gameObject2.Background;
import com.games.gameObject2.CircleGameObject;
import com.games.gameObject2.GameObject;
import com.games.gameObject2.ImageButton01;
import com.games.gameObject2.ImageButton02;
import com.games.gameObject2.Panel01;
import com.games.gameObject2.Panel02;
import com.games.gameObject2.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Drives the stage through StageActivity and its own game thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StageActivityTest {

	private ActivityController<StageActivity> stage;

	@After
	public void close() {
		if (stage != null) {
			stage.pause().stop().destroy();
		}
	}

	private StageActivity start() {
		stage = Robolectric.buildActivity(StageActivity.class).setup();
		return stage.get();
	}

	/**
	 * Reads StageView from the activity's "stageView" field and then its named field; the cast to
	 * T is unchecked, so a wrong type fails at the caller's assignment.
	 */
	private <T> T game(String name) {
		StageView view = Screens.field(stage.get(), "stageView");
		return Screens.field(view, name);
	}

	private void tap(int action, GameObject at) {
		// getx and gety are the object's centre, so the touch lands in the middle of it.
		Screens.touch(stage.get(), action, at.getx(), at.gety());
	}

	private User user() {
		return new UserDao(RuntimeEnvironment.getApplication()).load(0L);
	}

	private int owned(long u2i) {
		// Loads the tbl_u2i row by its id and returns the number owned.
		return new U2iDao(RuntimeEnvironment.getApplication()).load(u2i).getU2iNumber();
	}

	private void answer(String title) {
		// The dialog is shown from the game's side, so the test waits for it, checks its exact
		// title, presses the positive button and waits until it closes.
		Screens.waitFor(title, 10, () -> ShadowAlertDialog.getLatestDialog() != null
				&& ShadowAlertDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.waitFor("dialog closed", 10, () -> !dialog.isShowing());
	}

	@Test
	public void playMovesFightsAndClearsTheStage() {
		start();
		Player player = game("player");
		ImageButton02 pad = game("button02");
		CircleGameObject stick = Screens.field(pad, "direction_outer");
		float x = player.getx();

		// A move at half the stick's hit radius left of its centre pushes the stick left.
		Screens.touch(stage.get(), MotionEvent.ACTION_MOVE, stick.getx() - stick.getHitr() / 2, stick.gety());
		// Both the position and the facing must change, so a player pushed left by something else
		// does not pass.
		Screens.waitFor("player walks left", 10, () -> player.getx() < x && player.direction == Player.LEFT);
		Screens.touch(stage.get(), MotionEvent.ACTION_UP, stick.getx(), stick.gety());

		// a kill clears stage 1: user_stage rises, the points and experience of each kill are kept
		// (each hit gives 10 points too, so the points alone don't tell a kill)
		tap(MotionEvent.ACTION_DOWN, Screens.field(pad, "attack_button"));
		// The array is read once and kept, so the wait below sees the game thread's writes to
		// index 1.
		int[] kills = game("enemy_annihilation");
		// A kill takes many frames, so the wait allows 90 seconds.
		Screens.waitFor("a kill and stage 2", 90, () -> kills[1] == 2);
		com.beldavan.stage.Point point = game("point");
		assertTrue(point.getPoint() >= 100);
		assertEquals(2, (int) user().getUserStage());
		assertTrue(user().getUserExperi() >= 1);
		Background bg = game("bg");
		// Waits first for the clear logos to appear and then to go, so the special check below
		// starts with the stage running.
		Screens.waitFor("clear logos", 10, () -> bg.clear_flg);
		Screens.waitFor("clear logos gone", 20, () -> !bg.clear_flg);
		tap(MotionEvent.ACTION_UP, Screens.field(pad, "attack_button"));

		// hits charged the special, which empties the charge
		assertEquals(10, (int) player.getCharge());
		tap(MotionEvent.ACTION_DOWN, Screens.field(pad, "special_button"));
		Screens.waitFor("special", 10, () -> player.getCharge() == 0);
	}

	/** A second finger goes down or up on second while the first stays on first. */
	private void secondFinger(int action, GameObject first, GameObject second) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
		// Pointer 0 stays on first and pointer 1 goes to second, each at its object's centre.
		GameObject[] on = {first, second};
		for (int i = 0; i < 2; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = on[i].getx();
			at[i].y = on[i].gety();
		}
		long now = SystemClock.uptimeMillis();
		// OR-ing 1 shifted by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the one going
		// down or up; the remaining arguments are zero meta and button state, precision 1, and
		// zero device, edge flags, source and flags.
		MotionEvent event = MotionEvent.obtain(now, now, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		stage.get().dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void aSecondFingerAttacksWhileTheFirstHoldsTheStick() {
		start();
		ImageButton02 pad = game("button02");
		GameObject stick = Screens.field(pad, "direction_outer");
		GameObject attack = Screens.field(pad, "attack_button");
		tap(MotionEvent.ACTION_DOWN, stick);
		secondFinger(MotionEvent.ACTION_POINTER_DOWN, stick, attack);
		// Both flags must hold while two fingers are down.
		assertTrue(pad.attack);
		assertTrue(pad.direction);
		secondFinger(MotionEvent.ACTION_POINTER_UP, stick, attack);
		assertFalse(pad.attack);
		// Lifting the second finger must clear only the attack and keep the direction held by the
		// first.
		assertTrue(pad.direction);
	}

	@Test
	public void pendingCreditMovesIntoTheUser() {
		// A pending credit is written before the stage starts, so the stage finds it at launch.
		Screens.pref().edit().putInt(StageView.PLAYER_MONEY, 50).commit();
		start();
		// The default -1 keeps a missing key from passing; the value drops to 0 only once the
		// credit has been taken.
		Screens.waitFor("credit taken", 10, () -> Screens.pref().getInt(StageView.PLAYER_MONEY, -1) == 0);
		assertEquals(50, (int) user().getUserPoint01());
	}

	@Test
	public void statusPanelUsesOwnedWeaponsAndItems() {
		start();
		Player player = game("player");
		int[] scene = game("scene_flg");
		ImageButton01 bar = game("button01");
		Panel01 panel = game("panel01");
		int[] counts = Screens.field(panel, "item_num");
		// the panel reloads the owned counts as it opens, item 12 last
		counts[12] = 0;
		tap(MotionEvent.ACTION_DOWN, Screens.field(bar, "status_button"));
		Screens.waitFor("status panel", 10, () -> scene[0] == StageView.STATUS && counts[1] == 2 && counts[12] == 1);

		GameObject[] rows = Screens.field(panel, "item_button");
		// row 3, left: gloves (2 owned)
		Screens.touch(stage.get(), MotionEvent.ACTION_DOWN, rows[3].getImagex() + 5, rows[3].gety());
		answer("Change the weapon ?");
		// used counts come back from tbl_u2i, item 12 last
		Screens.waitFor("gloves used", 10, () -> counts[1] == 1 && counts[12] == 1);
		assertEquals(1, owned(1L));
		// The owned count falls from 2 to 1 and the player's weapon becomes GROVE.
		assertEquals(Player.GROVE, player.arms);

		// row 7, left: a drink restores half the life
		player.setLife(10);
		Screens.touch(stage.get(), MotionEvent.ACTION_DOWN, rows[7].getImagex() + 5, rows[7].gety());
		answer("Use a item ?");
		Screens.waitFor("drink used", 10, () -> counts[11] == 1 && counts[12] == 1);
		assertEquals(1, owned(11L));
		assertEquals(30, (int) player.getLife());

		// nothing owned: no dialog
		Screens.touch(stage.get(), MotionEvent.ACTION_DOWN, rows[5].getImagew() - 5, rows[5].gety());
		// The latest dialog is still the closed drink dialog, so "not showing" means no new dialog
		// opened.
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

		tap(MotionEvent.ACTION_DOWN, rows[9]);
		// Row 9 closes the panel and the scene returns to GAME.
		Screens.waitFor("panel closed", 10, () -> scene[0] == StageView.GAME);
	}

	@Test
	public void shopSellsForPointsAndAsksBillingForThePaidRow() {
		User user = user();
		user.setUserPoint01(100);
		// The user's points are saved before start, so the stage loads 100.
		new UserDao(RuntimeEnvironment.getApplication()).save(user);
		start();
		int[] scene = game("scene_flg");
		ImageButton02 pad = game("button02");
		CircleGameObject stick = Screens.field(pad, "direction_outer");

		// up and right until a shop is walked into
		Screens.touch(stage.get(), MotionEvent.ACTION_MOVE, stick.getx() + stick.getHitr() / 2,
				stick.gety() - stick.getHitr() / 4);
		Screens.waitFor("a shop", 120, () -> scene[0] == StageView.SHOP);

		Panel02 shop = game("panel02");
		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "item_button02"));
		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "item_button04"));
		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "check_button00"));
		// The expected title keeps its trailing spaces, because the dialog title is compared
		// exactly.
		answer("Check ?        ");
		// katana 0 + 1, pipe 1 + 1, the pipe's row last
		Screens.waitFor("bought", 10, () -> owned(2L) == 2);
		assertEquals(1, owned(5L));
		// 100 + the pending 20 - (40 + 10)
		assertEquals(70, (int) user().getUserPoint01());

		// The log is cleared, so only messages from this paid purchase can match.
		ShadowLog.clear();
		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "item_button07"));
		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "check_button00"));
		// Under Robolectric billing answers RESULT_BILLING_UNAVAILABLE, which is logged under the
		// empty tag with the product id.
		Screens.waitFor("billing asked", 10, () -> ShadowLog.getLogsForTag("").stream()
				.anyMatch(log -> log.msg.equals("130_point_100_200: RESULT_BILLING_UNAVAILABLE")));
		// An unavailable billing call must not change the points.
		assertEquals(70, (int) user().getUserPoint01());

		tap(MotionEvent.ACTION_DOWN, Screens.field(shop, "back_button00"));
		Screens.waitFor("shop closed", 10, () -> scene[0] == StageView.GAME);
	}

	@Test
	public void gameOverRecordsTheScoreAndOpensTheRanking() {
		StageActivity activity = start();
		Player player = game("player");
		com.beldavan.stage.Point point = game("point");
		// 1230 points are added so the stored score can be checked; the assertions expect 123.
		point.addPoint(1230);
		player.setLife(1);
		// the enemies finish the player off
		Screens.waitFor("game over", 120, activity::isFinishing);

		assertEquals(3, Screens.pref().getInt("scene", 0));
		assertEquals(123L, Screens.pref().getLong("score.current", 0));
		assertEquals(123L, Screens.pref().getLong("score0", 0));
		assertTrue(Screens.pref().getBoolean("best.flag", false));
		assertEquals(123, Screens.pref().getInt("daily.record", 0));
		// daily.time holds whole days since the epoch: milliseconds divided by 86,400,000.
		assertEquals(System.currentTimeMillis() / 86400000L, Screens.pref().getLong("daily.time", 0));
	}

	@Test
	public void backReturnsToTheTitle() {
		StageActivity activity = start();
		Screens.back(activity);
		// Back writes scene 1 and finishes the stage.
		assertEquals(1, Screens.pref().getInt("scene", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPurchaseReportedToTheStageIsCreditedAndKept() throws Exception {
		PurchaseServer server = new PurchaseServer();
		// The property sends RestWebServiceClient's requests to the test server; it is cleared in
		// finally, so later tests use their own url.
		System.setProperty(RestWebServiceClient.BASE_PROPERTY, server.base());
		try {
			// The device id is set before start, because StageActivity.onCreate copies it into
			// StageActivity.deviceID.
			shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-2");
			start();
			// the stage saves the user before it puts the pending value back to 0
			Screens.waitFor("pending credit taken", 10, () -> Screens.pref().getInt(StageView.PLAYER_MONEY, -1) == 0
					&& user().getUserPoint01() == 20);

			// Reports a purchase as the billing callback would, with no billing service involved.
			ResponseHandler.purchaseStateChanged(PurchaseState.PURCHASED, "130_point_100_200");
			// From the 20 already credited, the purchase is expected to raise the points to 220.
			Screens.waitFor("200 credited", 10, () -> user().getUserPoint01() == 220);
			// The server must now list the product for device-2, matching the exact JSON text.
			assertEquals("{\"list_product_id\":[\"130_point_100_200\"]}", Screens.purchased("device-2"));
		} finally {
			System.clearProperty(RestWebServiceClient.BASE_PROPERTY);
			server.stop();
		}
	}
}
