/*
 * Runs the splash screen against the local HTTP server from TestData.serve, which answers the
 * names put in served and gives 404 for any other name. Each test checks which answers end up in
 * local storage and that the splash always starts HomeActivity and finishes. The last test calls
 * SynchronizeData.downloadJSON directly to check the version rule by itself.
 */
package com.ts.myhu;

import static com.ts.myhu.TestData.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.SynchronizeData;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
	/**
	 * Request path without its leading slash mapped to the response body. The server reads this
	 * map on each request, so later puts change its answers.
	 */
	private final Map<String, String> served = new HashMap<>();
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			// The server holds the host and port of Communication.SERVER, so it is stopped at once
			// so that the next test can bind them again.
			server.stop(0);
		}
	}

	private void launchSplash() throws Exception {
		SplashScreenActivity activity = Robolectric.setupActivity(SplashScreenActivity.class);
		ShadowActivity splash = shadowOf(activity);
		// The start of HomeActivity is not recorded at once, so the main looper is run until it
		// appears, for up to 10 s.
		TestData.waitFor(() -> splash.peekNextStartedActivity() != null);
		Intent next = splash.getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onlineSplashSavesTheServerFilesThenOpensHome() throws Exception {
		// Nothing is stored yet, so every versioned file is saved exactly as served. pubs.txt has
		// no version and is still saved.
		served.put("membres.txt", file(2, "membre", TestData.membre("1", "Président", "Ali")));
		served.put("definition.txt", file(2, "definition"));
		served.put("association.txt", file(2, "association", TestData.association("1", "Nord")));
		served.put("contact.txt", file(2, "contact"));
		served.put("pubs.txt", "{\"images\":[\"http://127.0.0.1/p.png\"]}");
		server = TestData.serve(served);
		launchSplash();
		for (String name : new String[] {"membres.txt", "definition.txt", "association.txt", "contact.txt", "pubs.txt"}) {
			assertEquals(served.get(name), TestData.files().getFileContentText(name));
		}
	}

	@Test
	public void aPubsAnswerThatIsNotJsonKeepsTheStoredPubs() throws Exception {
		TestData.store(Communication.FILE_NAME_PUBS, "{\"images\":[\"\"]}");
		// An answer that is not JSON leaves the stored pubs unchanged.
		served.put("pubs.txt", "<html>503</html>");
		server = TestData.serve(served);
		launchSplash();
		assertEquals("{\"images\":[\"\"]}", TestData.files().getFileContentText(Communication.FILE_NAME_PUBS));
	}

	@Test
	public void answersWithoutBodyOrVersionStillLeadToHome() throws Exception {
		TestData.store(Communication.FILE_NAME_CONTACT, "{\"contact\":[]}");
		// A member answer without a version leaves no member file. Empty bodies for definition and
		// pubs do not stop the splash from reaching home.
		served.put("membres.txt", "{\"membre\":[]}");
		served.put("definition.txt", "");
		served.put("association.txt", file(2, "association"));
		served.put("contact.txt", file(2, "contact"));
		served.put("pubs.txt", "");
		server = TestData.serve(served);
		launchSplash();
		assertFalse(TestData.files().FileExist(Communication.FICHIER_MEMBRE));
		assertEquals(file(2, "association"), TestData.files().getFileContentText(Communication.FICHIER_ASSOCIATION));
	}

	@Test
	public void aStrayFirstCharacterIsDroppedFromWhatIsSaved() throws Exception {
		// A leading "?" before the JSON is dropped, so what is saved matches the bare file.
		served.put("association.txt", "?" + file(2, "association"));
		served.put("pubs.txt", "?{\"images\":[\"\"]}");
		server = TestData.serve(served);
		launchSplash();
		assertEquals(file(2, "association"), TestData.files().getFileContentText(Communication.FICHIER_ASSOCIATION));
		assertEquals("{\"images\":[\"\"]}", TestData.files().getFileContentText(Communication.FILE_NAME_PUBS));
	}

	@Test
	public void offlineSplashOpensHomeOnTheStoredFiles() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, home opens after at least 5 s on the files already stored, and
		// they are left as they were.
		shadowOf(cm).setActiveNetworkInfo(null);
		TestData.store(Communication.FICHIER_MEMBRE, file(1, "membre"));
		long start = System.currentTimeMillis();
		launchSplash();
		assertTrue(System.currentTimeMillis() - start >= 5000);
		assertEquals(file(1, "membre"), TestData.files().getFileContentText(Communication.FICHIER_MEMBRE));
	}

	@Test
	public void aServerFileReplacesTheStoredOneOnlyWithAGreaterVersion() throws Exception {
		// Calling downloadJSON outside an activity needs this static context set first.
		SynchronizeData.mContext = RuntimeEnvironment.getApplication();
		server = TestData.serve(served);
		TestData.store("membres.txt", file(3, "membre"));
		// The server version equals the stored version 3, so the stored file is kept. The next
		// answer, version 4, replaces it.
		served.put("membres.txt", file(3, "membre", TestData.membre("1", "P", "Same version")));
		SynchronizeData.downloadJSON(Communication.URL_MEMBRES, "membres.txt");
		assertEquals(file(3, "membre"), TestData.files().getFileContentText("membres.txt"));

		served.put("membres.txt", file(4, "membre", TestData.membre("1", "P", "Newer")));
		SynchronizeData.downloadJSON(Communication.URL_MEMBRES, "membres.txt");
		assertEquals(served.get("membres.txt"), TestData.files().getFileContentText("membres.txt"));

		// definition.txt is not in served, so the server answers 404.
		SynchronizeData.downloadJSON(Communication.URL_DEFINITION, "definition.txt");
		assertFalse("a 404 saves nothing", TestData.files().FileExist("definition.txt"));
	}
}
