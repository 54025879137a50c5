/*
 * Downloads JSON files on a background thread and keeps the local copy only when the server's
 * "version" number is higher. start first fetches the news file, then DownloadHostelJSON reads the
 * locally saved association file and fetches one file per association id. Every method uses the
 * static mContext set by the constructor, so an instance must be built before any static method
 * runs. Each call to start replaces updateThread with a new thread.
 */
package com.ts.myhu.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ts.myhu.model.Association;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynchronizeData {
	/**
	 * Both fields are static, so building a second instance replaces the context used by every
	 * method.
	 */
	public static Thread updateThread;
	public static Context mContext;

	public SynchronizeData(Context ctx) {
		super();
		mContext = ctx;
	}

	public void start() {
		updateThread = new Thread(new Runnable() {
			public void run() {

				downloadJSON(Communication.URL_NEWS, Communication.FILE_NAME_NEWS);
				

				// Runs after the news download on the same thread, and uses only the association
				// file already on disk.
				DownloadHostelJSON();

			}

		});

		updateThread.start();
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Saves any non-null response as it is, with no validity or version check, unlike
	 * downloadJSON.
	 */
	public static void downloadHtmlPages(String URL, String FILE_NAME) {
		Communication connectToServer = new Communication();
		LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

		String jSonString = connectToServer.getJSONFromUrl(URL);

		if (jSonString != null) {
			mLocallyFiles.saveLocallyFile(FILE_NAME, jSonString);
			Log.d("Response: " + FILE_NAME, "> OK");
		}

	}

	public static void downloadJSON(String URL, String FILE_NAME) {
		Communication connectToServer = new Communication();
		LocallyFiles mLocallyFiles = new LocallyFiles(mContext);

		try {
			String jSonString;
			String version;
			// With no local file the version is "0", so any server version above 0 is saved.
			if (!mLocallyFiles.FileExist(FILE_NAME)) {
				jSonString = connectToServer.getJSONFromUrl(URL);
				version = "0";
			} else {
				JSONObject jsonFile = new JSONObject(
						mLocallyFiles.getFileContentText(FILE_NAME));
				// The local file needs a "version" object; without one this throws before any
				// download and the method ends in the catch.
				version = jsonFile.getJSONObject("version").optString("version");
				jSonString = connectToServer.getJSONFromUrl(URL);

			}
			if (isValidJSON(jSonString)) {
				JSONObject json;
				try {
					json = new JSONObject(jSonString);
				} catch (JSONException e) {
					// isValidJSON's last try: the text without its first character is read and saved
					jSonString = jSonString.substring(1);
					json = new JSONObject(jSonString);
				}
				String new_version = json
						.getJSONObject("version").optString("version");

				// optString gives "" for a missing key, and Integer.valueOf("") throws
				// NumberFormatException, which the JSONException catch below does not handle.
				int version_i = Integer.valueOf(version);
				int new_version_i = Integer.valueOf(new_version);

				// With local version 3, a server version of 4 is saved, while 3 or 2 leaves the
				// local file unchanged.
				if (new_version_i > version_i) {
					mLocallyFiles.saveLocallyFile(FILE_NAME, jSonString);
				}
				Log.d("Response: " + FILE_NAME + " JSON ", "> OK");
			}

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Tries an array, then an object, then an object without the first character. Null or empty
	 * gives false.
	 */
	private static boolean isValidJSON(String jSonString) {
		// Becomes true as soon as one of the three parses succeeds.
		boolean valid = false;
		if (jSonString != null && !jSonString.isEmpty()) {
			try {
				new JSONArray(jSonString);
				valid = true;

			} catch (JSONException e) {

				try {
					new JSONObject(jSonString);
					valid = true;

				} catch (JSONException e1) {

					try {
						// last attempt: parse without the first character
						new JSONObject(jSonString.substring(1));
						valid = true;

					} catch (JSONException ee) {

					}

				}

			}

		}
		return valid;
	}

	public static void DownloadHostelJSON() {
		LocallyFiles loc = new LocallyFiles(mContext);
		JSONObject jsonassoc = loc.getFileContent(Communication.FICHIER_ASSOCIATION);
		List<Association> ListeDesAssociations = Association.getListAssociation(jsonassoc);
		for (Association association : ListeDesAssociations) {
			// For id 7 the URL is URL_AHOSTEL + "7.txt" and the local name is FICHIER_HOSTEL +
			// "7.txt"; each download goes through the same version check.
			String urlhotel= Communication.URL_AHOSTEL+association.getId()+ ".txt";
			String namehotel = Communication.FICHIER_HOSTEL+association.getId()+".txt";
			downloadJSON(urlhotel, namehotel);
		}
		
	}
}
