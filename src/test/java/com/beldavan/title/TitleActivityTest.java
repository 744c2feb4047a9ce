/*
 * Drives TitleActivity under Robolectric and checks what it leaves behind: the name and scene
 * values in Screens.pref(), whether the activity is finishing, the newest AlertDialog, the next
 * started activity and lines in ShadowLog. Each test opens a fresh activity through open(), and
 * the helpers below read its views and the newest dialog. The purchase test runs a PurchaseServer
 * on a loopback port and points RestWebServiceClient at it through a system property.
 */
package com.beldavan.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.beldavan.android.utility.RestWebServiceClient;
import com.beldavan.billing.BillingConsts.PurchaseState;
import com.beldavan.billing.ResponseHandler;
import com.beldavan.more.MoreActivity;
import com.beldavan.samuraiwarrior.R;
import com.beldavan.samuraiwarrior.Screens;
import com.beldavan.samuraiwarrior.host.PurchaseServer;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {

	private TitleActivity open() {
		// setup() takes the activity through create, start and resume, so its views exist before
		// any click.
		return Robolectric.buildActivity(TitleActivity.class).setup().get();
	}

	private EditText name(TitleActivity title) {
		return (EditText) title.findViewById(R.id.editText_edit);
	}

	private void click(TitleActivity title, int id) {
		title.findViewById(id).performClick();
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Reads the newest dialog on each call, so after a second click it checks the dialog that
	 * click opened, not the first one.
	 */
	private void assertDialog(String title, String message) {
		assertTrue(dialog().isShowing());
		assertEquals(title, shadowOf(dialog()).getTitle().toString());
		assertEquals(message, shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void showsTheStoredNameTheButtonsAndTracksThePage() {
		TitleActivity title = open();
		assertEquals("Player", name(title).getText().toString());
		assertEquals("Start", ((Button) title.findViewById(R.id.button_start)).getText());
		assertEquals("Ranking", ((Button) title.findViewById(R.id.button_ranking)).getText());
		assertEquals("More", ((Button) title.findViewById(R.id.button_more)).getText());
		assertEquals("Buy", ((Button) title.findViewById(R.id.button_buy)).getText());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream()
				.anyMatch(log -> log.msg.equals("page view Title")));

		// The name is read from preferences on each open, so a value committed before open() shows
		// in the new activity's field.
		Screens.pref().edit().putString("name", "Taro").commit();
		assertEquals("Taro", name(open()).getText().toString());
	}

	@Test
	public void startSavesTheNameAndOpensTheStage() {
		TitleActivity title = open();
		name(title).setText("Taro");
		click(title, R.id.button_start);
		assertEquals("Taro", Screens.pref().getString("name", null));
		// Start and ranking both store the typed name before leaving, and only the scene value
		// differs: 2 here and 4 for ranking.
		assertEquals(2, Screens.pref().getInt("scene", 0));
		assertTrue(title.isFinishing());
	}

	@Test
	public void rankingSavesTheNameAndOpensTheRanking() {
		TitleActivity title = open();
		name(title).setText("Hanako");
		click(title, R.id.button_ranking);
		assertEquals("Hanako", Screens.pref().getString("name", null));
		assertEquals(4, Screens.pref().getInt("scene", 0));
		assertTrue(title.isFinishing());
	}

	@Test
	public void startAndRankingWithNoNameAskForOne() {
		TitleActivity title = open();
		name(title).setText("");
		click(title, R.id.button_start);
		assertDialog("Error", "Input name");
		click(title, R.id.button_ranking);
		assertDialog("Error", "Input name");
		// An empty name writes no scene and keeps the activity open, and both buttons give the
		// same Error dialog.
		assertFalse(Screens.pref().contains("scene"));
		assertFalse(title.isFinishing());
	}

	@Test
	public void aNewNameIsKeptOnYesAndPutBackOnNo() {
		Screens.pref().edit().putString("name", "Taro").commit();
		TitleActivity title = open();
		EditText edit = name(title);

		edit.setText("Jiro");
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertDialog("Look!", "Change name ?");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The condition given to waitFor holds once the dialog has closed, so the name is checked
		// only after Yes was handled.
		Screens.waitFor("Yes", 5, () -> !dialog().isShowing());
		assertEquals("Jiro", Screens.pref().getString("name", null));

		edit.setText("Saburo");
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.waitFor("No", 5, () -> !dialog().isShowing());
		assertEquals("Jiro", Screens.pref().getString("name", null));
		// No keeps the stored Jiro and also puts it back into the field in place of the typed
		// Saburo.
		assertEquals("Jiro", edit.getText().toString());

		edit.setText("");
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// An empty name from the keyboard action gets a dialog titled Look!, unlike the Error
		// dialog from the buttons.
		assertDialog("Look!", "Input name");
	}

	@Test
	public void backEndsTheApp() {
		TitleActivity title = open();
		Screens.back(title);
		assertEquals(5, Screens.pref().getInt("scene", 0));
		assertTrue(title.isFinishing());
	}

	@Test
	public void moreOpensTheMoreScreen() {
		TitleActivity title = open();
		click(title, R.id.button_more);
		assertEquals(MoreActivity.class.getName(),
				shadowOf(title).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buyAsksBillingWhichAnswersUnpaid() {
		TitleActivity title = open();
		Screens.pref().edit().putInt("com.beldavan.stageview.player_maney", 900).commit();
		click(title, R.id.button_buy);
		// The request reaches the registered observer with RESULT_BILLING_UNAVAILABLE, which shows
		// up as a line under the empty tag, and the money stays at 900 because nothing was paid.
		assertTrue(ShadowLog.getLogsForTag("").stream()
				.anyMatch(log -> log.msg.equals("130_point_100_200: RESULT_BILLING_UNAVAILABLE")));
		assertEquals(900, Screens.pref().getInt("com.beldavan.stageview.player_maney", 0));

		// past 1000 no purchase is asked
		ShadowLog.clear();
		Screens.pref().edit().putInt("com.beldavan.stageview.player_maney", 901).commit();
		click(title, R.id.button_buy);
		assertTrue(ShadowLog.getLogsForTag("").isEmpty());
	}

	@Test
	public void aPurchaseIsCreditedAndKeptOnThePurchaseServer() throws Exception {
		PurchaseServer server = new PurchaseServer();
		System.setProperty(RestWebServiceClient.BASE_PROPERTY, server.base());
		try {
			TitleActivity title = open();
			// The server keys product lists by device_id, so the test fixes the id that it later
			// queries through Screens.purchased.
			shadowOf((TelephonyManager) title.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
			Screens.pref().edit().putInt("com.beldavan.stageview.player_maney", 0).commit();

			// The call goes to the observer registered last, so the activity must be opened first;
			// from 0 money, PURCHASED credits 200 and the product is kept on the server.
			ResponseHandler.purchaseStateChanged(PurchaseState.PURCHASED, "130_point_100_200");
			assertEquals(200, Screens.pref().getInt("com.beldavan.stageview.player_maney", 0));
			assertEquals("{\"list_product_id\":[\"130_point_100_200\"]}", Screens.purchased("device-1"));

			ResponseHandler.purchaseStateChanged(PurchaseState.CANCELED, "130_point_100_200");
			// CANCELED drops the product from the server list but takes back none of the 200
			// credited.
			assertEquals(200, Screens.pref().getInt("com.beldavan.stageview.player_maney", 0));
			assertEquals("{\"list_product_id\":[]}", Screens.purchased("device-1"));
		} finally {
			// Runs even when an assertion fails, so later tests do not post to a stopped server.
			System.clearProperty(RestWebServiceClient.BASE_PROPERTY);
			server.stop();
		}
	}

	@Test
	public void webPostAnswersNullWhenTheCallFails() throws Exception {
		java.net.ServerSocket socket = new java.net.ServerSocket(0);
		// Port 0 asks for a free port, and closing the socket right away leaves that port with no
		// listener, so the post cannot connect.
		int port = socket.getLocalPort();
		socket.close();
		assertNull(new RestWebServiceClient("http://127.0.0.1:" + port + "/x").webPost("", new ArrayList<NameValuePair>()));
	}
}
