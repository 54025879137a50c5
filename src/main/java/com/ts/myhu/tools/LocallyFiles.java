package com.ts.myhu.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's files, kept in the app's internal storage under the names of Communication.
 */
public class LocallyFiles {
	private Context mContext;

	public LocallyFiles(Context context) {
		mContext = context;
	}

	public void saveLocallyFile(String name, String text) {
		try {
			FileOutputStream out = mContext.openFileOutput(name, Context.MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean FileExist(String name) {
		return mContext.getFileStreamPath(name).exists();
	}

	/**
	 * The file's text, or "" when it is missing or can't be read.
	 */
	public String getFileContentText(String name) {
		if (!FileExist(name)) {
			return "";
		}
		try {
			return readText(mContext.openFileInput(name));
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Reads the stream to its end as UTF-8 text, and closes it.
	 */
	static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			text.write(buffer, 0, read);
		}
		in.close();
		return text.toString("UTF-8");
	}

	/**
	 * The file as a JSON object, or null when it is missing or does not parse.
	 */
	public JSONObject getFileContent(String name) {
		try {
			return new JSONObject(getFileContentText(name));
		} catch (JSONException e) {
			return null;
		}
	}
}
