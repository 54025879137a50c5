/*
 * Helpers shared by the screen tests. They provide an HTTP server on the host and port of
 * Communication.SERVER that answers from a map, read and write access to the app's local files
 * through LocallyFiles, readers for TextViews and list rows, a polling wait on the main looper,
 * and builders for server JSON. The builders derive every field from the id and name given, so
 * tests can predict displayed values.
 */
package com.ts.myhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The tests' server on Communication.SERVER, their stored files and their data. */
final class TestData {
	/**
	 * Holds only static helpers.
	 */
	private TestData() {
	}

	/** Serves each name of the map under the server's address; other names get 404. */
	static HttpServer serve(Map<String, String> files) throws Exception {
		URI base = URI.create(Communication.SERVER);
		HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext("/", exchange -> {
			// "/membres.txt" becomes the key "membres.txt". A missing key yields a null body.
			String body = files.get(exchange.getRequestURI().getPath().substring(1));
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			// A 404 is sent with length -1, meaning no body. An empty string gets 200 with length
			// 0, which HttpServer sends as a chunked body that ends at once.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}

	static LocallyFiles files() {
		// A new LocallyFiles over the application context on each call.
		return new LocallyFiles(RuntimeEnvironment.getApplication());
	}

	static void store(String name, String text) {
		files().saveLocallyFile(name, text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The row on screen at that position, once the list is laid out. */
	static View row(ListView list, int position) {
		// Running the main looper first lets pending layout and adapter work finish. getChildAt
		// counts only visible children, so the position is made relative to the first visible one,
		// and a row off screen gives null.
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Sleeping lets work on other threads progress, and idling then runs whatever it
			// posted to the main looper.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A server file: {"version":{"version":"N"},"key":[items]}. */
	static String file(int version, String key, String... items) {
		// For example, file(2, "contact") gives {"version":{"version":"2"},"contact":[]}.
		return "{\"version\":{\"version\":\"" + version + "\"},\"" + key + "\":[" + String.join(",", items) + "]}";
	}

	static String association(String id, String nom) {
		return "{\"id\":\"" + id + "\",\"nom\":\"" + nom + "\",\"photo\":\"\",\"description\":\"Desc " + nom
				+ "\",\"adresse\":\"Adr " + nom + "\",\"telephone1\":\"71 000 00" + id + "\",\"telephone2\":\"98 000 00"
				+ id + "\",\"fax\":\"71 111 11" + id + "\",\"email\":\"a" + id + "@ex.tn\",\"nb_maisons\":\"" + id
				+ "2\",\"nb_lits\":\"" + id + "50\",\"web\":\"www.a" + id + ".tn\",\"groupe\":\"Groupe " + id + "\"}";
	}

	static String hostel(String id, String nom) {
		// With id "3": telephone1 "72 000 003", nb_lits "30", latitude 36.83, longitude 10.13. Ids
		// are meant to be one digit so that they append to these prefixes.
		return "{\"id\":\"" + id + "\",\"nom\":\"" + nom + "\",\"photo\":\"\",\"adresse\":\"Adr " + nom
				+ "\",\"telephone1\":\"72 000 00" + id + "\",\"telephone2\":\"\",\"fax\":\"72 111 11" + id
				+ "\",\"email\":\"h" + id + "@ex.tn\",\"nb_lits\":\"" + id + "0\",\"longitude\":\"10.1" + id
				+ "\",\"latitude\":\"36.8" + id + "\"}";
	}

	static String membre(String id, String poste, String nom) {
		return "{\"id\":\"" + id + "\",\"poste\":\"" + poste + "\",\"nom\":\"" + nom + "\",\"photo\":\"\","
				+ "\"description\":\"Desc " + nom + "\",\"adresse\":\"Adr " + nom + "\",\"telephone1\":\"20 00" + id
				+ "\",\"telephone2\":\"50 00" + id + "\",\"fixe\":\"71 00" + id + "\",\"fax\":\"71 99" + id
				+ "\",\"email\":\"m" + id + "@ex.tn\"}";
	}
}
