/*
 * Holds the contact details (address, phone, fax, email, Facebook, coordinates, photo) as strings.
 * One constructor takes explicit values, one fills every field with an empty string, and one reads
 * a JSONObject by the TAG_ keys. The JSON constructor is all-or-nothing: null input or any missing
 * key leaves every field empty. A caller therefore never sees a mix of parsed and empty values,
 * and the two constructors that take no explicit values never leave a field null.
 */
package com.ts.myhu.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Contact {
	public static String TAG_ADRESSE = "adresse";
	public static String TAG_TEL = "telephone";
	public static String TAG_FAX = "fax";
	public static String TAG_EMAIL = "email";
	public static String TAG_FB = "facebook";
	/**
	 * Coordinates stay as text, exactly as the JSON gives them.
	 */
	public static String TAG_LONGITUDE = "longitude";
	public static String TAG_LATITUDE = "latitude";
	public static String TAG_PHOTO = "photo";
	

	private String Adresse;
	private String Telephone;
	private String Fax;
	private String Email;
	private String Facebook;
	private String Longitude;
	private String Latitude;
	private String Photo;
	
	public Contact(String adresse, String tel, String fax, String email,String fb,String longitude,String latitude, String photo){
		super();
		this.Adresse = adresse;
		this.Telephone = tel;
		this.Fax = fax;
		this.Email = email;
		this.Facebook = fb;
		this.Longitude = longitude;
		this.Latitude = latitude;
		this.Photo = photo;
	}
	
	/**
	 * Gives the same content as a failed JSON parse.
	 */
	public Contact(){
		this.Adresse = "";
		this.Telephone = "";
		this.Fax = "";
		this.Email = "";
		this.Facebook = "";
		this.Longitude = "";
		this.Latitude = "";	
		this.Photo = "";

	}
	
	/**
	 * JSON that has every key except "photo" still gives all empty fields, because the catch
	 * overwrites the values already read.
	 */
	public Contact(JSONObject jsondef){
		if (jsondef != null) {
			try {
				this.Adresse = jsondef.getString(TAG_ADRESSE);
				this.Telephone = jsondef.getString(TAG_TEL);
				this.Fax = jsondef.getString(TAG_FAX);
				this.Email = jsondef.getString(TAG_EMAIL);
				this.Facebook = jsondef.getString(TAG_FB);
				this.Longitude = jsondef.getString(TAG_LONGITUDE);
				this.Latitude = jsondef.getString(TAG_LATITUDE);	
				this.Photo = jsondef.getString(TAG_PHOTO);	
			} catch (JSONException e) {
				this.Adresse = "";
				this.Telephone = "";
				this.Fax = "";
				this.Email = "";
				this.Facebook = "";
				this.Longitude = "";
				this.Latitude = "";	
				this.Photo = "";	
				e.printStackTrace();
			}
		}
		else {
			this.Adresse = "";
			this.Telephone = "";
			this.Fax = "";
			this.Email = "";
			this.Facebook = "";
			this.Longitude = "";
			this.Latitude = "";	
			this.Photo = "";	

		}		
	}
	
	//GETTERS
	public String getAdresse() {
		return Adresse;
	}
	public String getTel() {
		return Telephone;
	}
	public String getFax() {
		return Fax;
	}
	public String getEmail() {
		return Email;
	}
	public String getLongitude() {
		return Longitude;
	}
	public String getFB() {
		return Facebook;
	}

	public String getLatitude() {
		return Latitude;
	}

	public String getPhoto() {
		return Photo;
	}

}
