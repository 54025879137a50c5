/*
 * Holds one member's contact details as eleven strings and builds a list of members from a JSON
 * object whose "membre" array holds one object per member. getListMembres reads every key with
 * getString, so each member object must carry all eleven keys. On the first JSONException the
 * stack trace is printed and the members read up to that point are returned. A null argument gives
 * an empty list.
 */
package com.ts.myhu.model;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Membre {

	/**
	 * Keys read from each member object in getListMembres; TAG_MEMBRE names the enclosing array.
	 */
	public static String TAG_MEMBRE = "membre";
	public static String TAG_ID = "id";
	public static String TAG_POSTE = "poste";
	public static String TAG_NOM = "nom";
	public static String TAG_PHOTO = "photo";
	public static String TAG_DESCRIPTION = "description";
	public static String TAG_ADRESSE = "adresse";
	public static String TAG_TEL1 = "telephone1";
	public static String TAG_TEL2 = "telephone2";
	public static String TAG_FIXE = "fixe";
	public static String TAG_FAX = "fax";
	public static String TAG_EMAIL = "email";

	private String Id;
	private String Poste;
	private String Nom;
	private String Photo;
	private String Description;
	private String Adresse;
	private String Telephone1;
	private String Telephone2;
	private String Fixe;
	private String Fax;
	private String Email;

	/**
	 * All parameters are strings, so a swapped argument still compiles; the getString calls in
	 * getListMembres must follow this exact order.
	 */
	public Membre(String id, String poste, String nom, String photo,
			String description, String adresse, String tel1, String tel2,
			String fixe, String fax, String email) {
		super();
		this.Id = id;
		this.Poste = poste;
		this.Nom = nom;
		this.Photo = photo;
		this.Description = description;
		this.Adresse = adresse;
		this.Telephone1 = tel1;
		this.Telephone2 = tel2;
		this.Fixe = fixe;
		this.Fax = fax;
		this.Email = email;
	}

	public static List<Membre> getListMembres(JSONObject jsonMembre) {
		List<Membre> ListeDesMembres = new LinkedList<Membre>();
		if(jsonMembre!=null){
		try {
			// A missing or non-array "membre" key throws here, so the returned list stays empty.
			JSONArray membres = jsonMembre.getJSONArray(TAG_MEMBRE);
			for (int i = 0; i < membres.length(); i++) {
				JSONObject membrejs = membres.getJSONObject(i);
				// If a key such as "fax" is missing in element 3 of 5, getString throws and the
				// list holds only elements 0 to 2.
				Membre membre = new Membre(membrejs.getString(TAG_ID),
										   membrejs.getString(TAG_POSTE),
										   membrejs.getString(TAG_NOM),
										   membrejs.getString(TAG_PHOTO),
										   membrejs.getString(TAG_DESCRIPTION),
										   membrejs.getString(TAG_ADRESSE),
										   membrejs.getString(TAG_TEL1),
										   membrejs.getString(TAG_TEL2),
										   membrejs.getString(TAG_FIXE),
										   membrejs.getString(TAG_FAX),
										   membrejs.getString(TAG_EMAIL));
				ListeDesMembres.add(membre);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}
		return ListeDesMembres;
	}

	public String getId() {
		return Id;
	}

	public String getPoste() {
		return Poste;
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

	/**
	 * Returns the value read from the "telephone1" key.
	 */
	public String getTel1() {
		return Telephone1;
	}

	public String getTel2() {
		return Telephone2;
	}

	public String getFixe() {
		return Fixe;
	}

	public String getFax() {
		return Fax;
	}

	public String getEmail() {
		return Email;
	}
}
