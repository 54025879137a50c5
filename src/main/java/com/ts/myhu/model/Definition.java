/*
 * Holds two titled entries, each made of a photo, a title and a description string, read from a
 * JSONObject by the six TAG_ keys. As in Contact, parsing is all-or-nothing: null input or any
 * missing key gives six empty strings, so no getter returns null.
 */
package com.ts.myhu.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Definition {

	public static String TAG_PHOTO1 = "photo1";
	public static String TAG_TITRE1 = "titre1";
	public static String TAG_DESCRIPTION1 = "description1";
	public static String TAG_PHOTO2 = "photo2";
	public static String TAG_TITRE2 = "titre2";
	public static String TAG_DESCRIPTION2 = "description2";

	private String photo1;
	private String titre1;
	private String description1;
	private String photo2;
	private String titre2;
	private String description2;

	/**
	 * An empty instance, with the same content a failed parse gives.
	 */
	public Definition() {
		this.photo1 = "";
		this.titre1 = "";
		this.description1 = "";
		this.photo2 = "";
		this.titre2 = "";
		this.description2 = "";
		
	}

	/**
	 * The keys are read in a fixed order, and the first missing one sends control to the catch.
	 */
	public Definition(JSONObject jsondef) {

		if (jsondef != null) {
			try {
				this.photo1 = jsondef.getString(TAG_PHOTO1);
				this.titre1 = jsondef.getString(TAG_TITRE1);
				this.description1 = jsondef.getString(TAG_DESCRIPTION1);
				this.photo2 = jsondef.getString(TAG_PHOTO2);
				this.titre2 = jsondef.getString(TAG_TITRE2);
				this.description2 = jsondef.getString(TAG_DESCRIPTION2);

			} catch (JSONException e) {
				// Also resets the fields assigned before the failing key. For example, photo1 and
				// titre1 are cleared when description1 is missing.
				this.photo1 = "";
				this.titre1 = "";
				this.description1 = "";
				this.photo2 = "";
				this.titre2 = "";
				this.description2 = "";

				e.printStackTrace();
			}
		} else {
			this.photo1 = "";
			this.titre1 = "";
			this.description1 = "";
			this.photo2 = "";
			this.titre2 = "";
			this.description2 = "";

		}
	}

	// GETTERS

	public String getTitre1() {
		return titre1;
	}

	public String getPhoto1() {
		return photo1;
	}

	public String getDescription1() {
		return description1;
	}

	public String getTitre2() {
		return titre2;
	}

	public String getPhoto2() {
		return photo2;
	}

	public String getDescription2() {
		return description2;
	}

}
