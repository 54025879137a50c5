/*
 * Holds one association record as strings and builds lists of them from JSON. getListAssociation
 * reads the array under "association" and turns each element into an Association by reading the
 * thirteen keys named by the TAG_ constants. The adapters then read the values through the
 * getters. Every field is kept as a String, nb_maisons and nb_lits included.
 */
package com.ts.myhu.model;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Association {
	/**
	 * JSON key names read by getListAssociation. Every element of the array must carry all
	 * thirteen of them.
	 */
	public static String TAG_ASSOCIATION = "association";
	public static String TAG_ID = "id";
	public static String TAG_NOM = "nom";
	public static String TAG_PHOTO = "photo";
	public static String TAG_DESCRIPTION = "description";
	public static String TAG_ADRESSE = "adresse";
	public static String TAG_TEL1 = "telephone1";
	public static String TAG_TEL2 = "telephone2";
	public static String TAG_FAX = "fax";
	public static String TAG_EMAIL = "email";
	public static String TAG_NBMAISON = "nb_maisons";
	public static String TAG_NBLITS = "nb_lits";
	public static String TAG_WEB = "web";
	public static String TAG_GPE = "groupe";
	
	/**
	 * Kept as text, but the adapters parse it as an integer for row colouring and use it to name
	 * the local hostel file.
	 */
	private String Id ;
	private String Nom;
	private String Photo;
	private String Description;
	private String Adresse;
	private String Telephone1;
	private String Telephone2;
	private String Fax;
	private String Email;
	private String Nb_lits;
	private String Nb_Maisons; 
	private String Web;
	private String Groupe;

	
	
	/**
	 * The argument order has nb_maisons before nb_lits, while the field assignments below set them
	 * the other way round.
	 */
	public Association(String id, String nom, String photo, String description, String adresse, String tel1, String tel2, String fax, String email,String nb_maisons,String nb_lits,String web, String groupe) 
	{	
		super();
		this.Id=id;
		this.Nom=nom;
		this.Photo=photo;
		this.Description = description;
		this.Adresse=adresse;
		this.Telephone1=tel1;
		this.Telephone2=tel2;
		this.Fax=fax;
		this.Email=email;
		this.Nb_lits=nb_lits;
		this.Nb_Maisons=nb_maisons;
		this.Web=web;
		this.Groupe=groupe;
	}

	/**
	 * Returns a new LinkedList on each call and never null, and null input gives an empty list. A
	 * JSONException stops the loop, whether it comes from a missing array, a missing key or an
	 * element that is not an object. The result then holds only the associations parsed before the
	 * failing element: if element 2 of 4 lacks "web", the list holds elements 0 and 1.
	 */
	public static List<Association> getListAssociation(JSONObject jsonAssociation) {
		List<Association> ListeDesAssociations = new LinkedList<Association>();
		Association assoc;
		if (jsonAssociation != null) {
			try {
				JSONArray assocarray = jsonAssociation
						.getJSONArray(TAG_ASSOCIATION);
				for (int i = 0; i < assocarray.length(); i++) {
					JSONObject assocjs = assocarray.getJSONObject(i);

					assoc = new Association(assocjs.getString(TAG_ID),
							assocjs.getString(TAG_NOM),
							assocjs.getString(TAG_PHOTO),
							assocjs.getString(TAG_DESCRIPTION),
							assocjs.getString(TAG_ADRESSE),
							assocjs.getString(TAG_TEL1),
							assocjs.getString(TAG_TEL2),
							assocjs.getString(TAG_FAX),
							assocjs.getString(TAG_EMAIL),
							assocjs.getString(TAG_NBMAISON),
							assocjs.getString(TAG_NBLITS),
							assocjs.getString(TAG_WEB),
							assocjs.getString(TAG_GPE));

					ListeDesAssociations.add(assoc);
				}
				// Both returns give the same list. The later one covers null input and the caught
				// exception.
				return ListeDesAssociations;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ListeDesAssociations;
	}

	//GETTERS
	public String getId() {
		return Id;
	}

	public String getNom() {
		return Nom;
	}

	public String getPhoto() {
		return Photo;
	}	
	public String getDescription() {
		return Description;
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

	public String getNbMaisons(){
		return Nb_Maisons;
	}
	
	public String getNbLits(){
		return Nb_lits;
	}

	public String getWeb(){
		return Web;
	}
	
	public String getGroupe(){
		return Groupe;
	}

	
}
