package com.ts.myhu.tools;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Server addresses, local file names, and the download of one server file. The server's base
 * address is the system property myhu.server, this machine's loopback by default.
 */
public class Communication {
	public static final String SERVER = System.getProperty("myhu.server", "http://127.0.0.1:8765/");

	public static final String URL_MEMBRES = SERVER + "membres.txt";
	public static final String URL_DEFINITION = SERVER + "definition.txt";
	public static final String URL_ASSOCIATION = SERVER + "association.txt";
	public static final String URL_CONTACT = SERVER + "contact.txt";
	public static final String URL_PUB = SERVER + "pubs.txt";
	public static final String URL_NEWS = SERVER + "news.txt";
	// prefix: the association id and ".txt" follow
	public static final String URL_AHOSTEL = SERVER + "hostel";

	public static final String FICHIER_MEMBRE = "membres.txt";
	public static final String FICHIER_DEFINITION = "definition.txt";
	public static final String FICHIER_ASSOCIATION = "association.txt";
	public static final String FILE_NAME_CONTACT = "contact.txt";
	public static final String FILE_NAME_PUBS = "pubs.txt";
	public static final String FILE_NAME_NEWS = "news.txt";
	// prefix: the association id and ".txt" follow
	public static final String FICHIER_HOSTEL = "hostel";

	public static boolean isFirstTime = true;

	/**
	 * Returns the response body, or null when the request fails or the server answers an error.
	 */
	public String getJSONFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return LocallyFiles.readText(connection.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
