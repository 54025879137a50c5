/*
 * Holds one hostel record as strings and parses lists of them from the JSON array under "hostel".
 * AssociationHostAdapter uses the size of the list from getListHostel as an association's hostel
 * count. Id has a setter, while every other field is fixed at construction.
 */
package com.ts.myhu.model;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Hostel {
	/**
	 * JSON key names read by getListHostel. Each element of the array must carry all eleven of
	 * them.
	 */
	public static String TAG_HOSTEL = "hostel";
	public static String TAG_ID = "id";
	public static String TAG_NOM = "nom";
	public static String TAG_PHOTO = "photo";
	public static String TAG_ADRESSE = "adresse";
	public static String TAG_TEL1 = "telephone1";
	public static String TAG_TEL2 = "telephone2";
	public static String TAG_FAX = "fax";
	public static String TAG_EMAIL = "email";
	public static String TAG_NBLITS = "nb_lits";
	public static String TAG_LONGITUDE = "longitude";
	public static String TAG_LATITUDE = "latitude";
	
	private String Id ;
	private String Nom;
	private String Photo;
	private String Adresse;
	private String Telephone1;
	private String Telephone2;
	private String Fax;
	private String Email;
	private String Nb_lits; 
	private String Longitude;
	private String Latitude;	
	
	/**
	 * Parameters come in the same order in which getListHostel reads the keys, and each is stored
	 * unchanged.
	 */
	public Hostel(String id, String nom, String photo, String adresse, String tel1, String tel2, String fax, String email,String nb_lits, String longitude, String latitude) 
	{	
		super();
		this.Id=id;
		this.Nom=nom;
		this.Photo=photo;
		this.Adresse=adresse;
		this.Telephone1=tel1;
		this.Telephone2=tel2;
		this.Fax=fax;
		this.Email=email;
		this.Nb_lits=nb_lits;
		this.Longitude=longitude;
		this.Latitude=latitude;
	}

	/**
	 * Never returns null: null input gives an empty list, and so does a missing "hostel" array. A
	 * JSONException stops the loop and returns the hostels read before the bad element, so if
	 * element 3 lacks "latitude", the list holds elements 0 to 2.
	 */
	public static List<Hostel> getListHostel(JSONObject jsonHostel) {
		List<Hostel> ListeDesHotels = new LinkedList<Hostel>();
		Hostel hotl;
		if (jsonHostel != null) {
			try {
				JSONArray hotelarray = jsonHostel
						.getJSONArray(TAG_HOSTEL);
				for (int i = 0; i < hotelarray.length(); i++) {
					JSONObject hoteljs = hotelarray.getJSONObject(i);

					hotl = new Hostel(hoteljs.getString(TAG_ID),
							hoteljs.getString(TAG_NOM),
							hoteljs.getString(TAG_PHOTO),
							hoteljs.getString(TAG_ADRESSE),
							hoteljs.getString(TAG_TEL1),
							hoteljs.getString(TAG_TEL2),
							hoteljs.getString(TAG_FAX),
							hoteljs.getString(TAG_EMAIL),
							hoteljs.getString(TAG_NBLITS),
							hoteljs.getString(TAG_LONGITUDE),
							hoteljs.getString(TAG_LATITUDE));
							

					ListeDesHotels.add(hotl);
				}
				// Both returns give the same list. The later one covers null input and the caught
				// exception.
				return ListeDesHotels;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ListeDesHotels;
	}

	
	/**
	 * The only setter in this class; it replaces the id read from JSON.
	 */
	public void setId(String id) {
		Id = id;
	}
	public String getId() {
		return Id;
	}

	public String getNom() {
		return Nom;
	}

	public String getPhoto() {
		return Photo;
	}	

	
	public String getAdresse() {
		return Adresse;
	}

	public String getTel1() {
		return Telephone1;
	}

	public String getTel2() {
		return Telephone2;
	}

	public String getFax() {
		return Fax;
	}	

	public String getEmail() {
		return Email;
	}

	public String getLongitude(){
		return Longitude;
	}

	public String getNbLits(){
		return Nb_lits;
	}
	
	public String getLatitude(){
		return Latitude;
	}
}
