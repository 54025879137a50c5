/*
 * Robolectric tests for the home screen. They cover the flip-then-open behaviour of each button,
 * the confirmation asked before quitting on Back, and the pub popup shown on first creation. They
 * also cover the background sync started on first creation. The static Communication.isFirstTime
 * decides whether creation takes the first-time path. Each test sets it before building the
 * activity, since the field keeps its value between tests. The sync test serves files from a local
 * HttpServer and waits on the SynchronizeData.updateThread thread to check what was stored.
 */
package com.ts.myhu;

import static com.ts.myhu.TestData.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.sun.net.httpserver.HttpServer;
import com.ts.myhu.anim.Flip3dAnimation;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.SynchronizeData;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * isFirstTime is static and is consumed on creation, so it is reset here for each test that
	 * needs the first-creation path.
	 */
	private static HomeActivity firstHome() {
		Communication.isFirstTime = true;
		return Robolectric.setupActivity(HomeActivity.class);
	}

	@Test
	public void eachButtonFlipsAndOpensItsScreen() throws Exception {
		// false skips the pub popup and the sync, keeping this test off the network.
		Communication.isFirstTime = false;
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// Frames wait for the clock, so the first half of each flip can be seen before the second.
		ShadowChoreographer.setPaused(true);
		ShadowActivity shadow = shadowOf(home);
		// The button and the screen it should start are paired by index.
		int[] buttons = {R.id.btn_quitter, R.id.btn_association, R.id.btn_nous_sommes, R.id.btn_contact,
				R.id.btn_hosteling, R.id.btn_membre};
		Class<?>[] screens = {ActualityActivity.class, AssociationActivity.class, NousSommesActivity.class,
				ContactActivity.class, HostelingActivity.class, MembresActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			ImageButton button = (ImageButton) home.findViewById(buttons[i]);
			button.performClick();
			// Waits until the click has attached the first half of the flip.
			TestData.waitFor(() -> button.getAnimation() instanceof Flip3dAnimation);
			Animation firstHalf = button.getAnimation();
			// The next screen is started while the flip is still under way; the test checks it
			// before any frames run.
			TestData.waitFor(() -> shadow.peekNextStartedActivity() != null);
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
			// 50 frames of 16 ms advance the main looper about 800 ms. That lets the first half
			// end, so DisplayNextView posts SwapViews and the second half begins.
			for (int frame = 0; frame < 50; frame++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			}
			assertTrue(button.getAnimation() instanceof Flip3dAnimation);
			// A different Flip3dAnimation instance shows that the second half replaced the first.
			assertNotSame("the second half of the flip", firstHalf, button.getAnimation());
		}
	}

	@Test
	public void backAsksBeforeQuitting() {
		Communication.isFirstTime = false;
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button must only close the dialog and leave the home screen running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		// The positive button must finish the home screen; idle runs the posted work first.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void thePubShowsOnFirstCreationUntilClosed() {
		TestData.store(Communication.FILE_NAME_PUBS, "{\"images\":[\"http://127.0.0.1:9/pub.png\"]}");
		firstHome();
		// 200 ms of main-looper time lets the first-creation code show the popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		PopupWindow pub = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(pub.isShowing());
		pub.getContentView().findViewById(R.id.close).performClick();
		assertFalse(pub.isShowing());
	}

	@Test
	public void noPubForAnEmptyFirstImageButTheSyncStillStarts() throws Exception {
		TestData.store(Communication.FILE_NAME_PUBS, "{\"images\":[\"\"]}");
		// Cleared so that the later join proves first creation started a new sync thread.
		SynchronizeData.updateThread = null;
		firstHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// An empty first image address means no popup is ever created.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		SynchronizeData.updateThread.join();
	}

	@Test
	public void firstCreationDownloadsTheNewsThenAHostelFilePerAssociation() throws Exception {
		TestData.store(Communication.FICHIER_ASSOCIATION, file(1, "association",
				TestData.association("1", "Nord"), TestData.association("2", "Sud")));
		// An empty hostel2 file is stored beforehand so that a failed update can be seen to leave
		// it untouched.
		TestData.store("hostel2.txt", file(1, "hostel"));
		Map<String, String> served = new HashMap<>();
		served.put("news.txt", file(1, "posts", "{\"title\":\"T\"}"));
		served.put("hostel1.txt", file(1, "hostel", TestData.hostel("1", "Tabarka")));
		// The served hostel2 body is not JSON; the assertion at the end expects the stored copy to
		// survive it.
		served.put("hostel2.txt", "<html>not json</html>");
		HttpServer server = TestData.serve(served);
		try {
			firstHome();
			// join waits for the background sync to finish before the server stops and the files
			// are read.
			SynchronizeData.updateThread.join();
		} finally {
			// Stopped in finally so the server is shut down even when creation or the join throws.
			server.stop(0);
		}
		assertEquals(served.get("news.txt"), TestData.files().getFileContentText(Communication.FILE_NAME_NEWS));
		assertEquals(served.get("hostel1.txt"), TestData.files().getFileContentText("hostel1.txt"));
		// hostel2.txt still holds the empty file stored at the start, not the HTML that was
		// served.
		assertEquals(file(1, "hostel"), TestData.files().getFileContentText("hostel2.txt"));
	}
}
