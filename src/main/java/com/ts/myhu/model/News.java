package com.ts.myhu.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class News {
	public static final String ID = "id";
	public static final String TITLE = "title";
	public static final String DATE_AR = "date";
	public static final String HTML_AR = "html";
	public static final String URL_IMAGE = "URL_Image";

	private String id;
	private String titleAR;
	private String dateAR;
	private String htmlAR;
	private String url_Image;

	// Initializing details of Article
	public void init(JSONObject articleObject) {
		// Id Of Article
		setId(articleObject.optString(ID));

		// optString gives an empty string for a missing key instead of throwing, so init never
		// fails on absent fields.
		setTitleAR(articleObject.optString(TITLE));

		// Date of Publication of Article
		setDateAR(articleObject.optString(DATE_AR));

		setHtmlAR(articleObject.optString(HTML_AR));

		setUrl_Image(articleObject.optString(URL_IMAGE));

	}

	/**
	 * Returns News objects in "posts" order. The argument must be non-null and must hold a "posts"
	 * array, since optJSONArray returns null otherwise and length() then fails. An entry that is
	 * not an object reaches init as null.
	 */
	public static ArrayList<Object> getListNews(JSONObject newsjsonFILE) {

		ArrayList<Object> myData = new ArrayList<Object>();
        JSONArray arrayNewsJson = newsjsonFILE.optJSONArray("posts");
        for(int i=0; i< arrayNewsJson.length(); i++)
		{
        JSONObject crntNewsObject = arrayNewsJson.optJSONObject(i);		
		News mNews = new News();
		mNews.init(crntNewsObject);
					
			myData.add(mNews);
		}
		
		return myData;

	}

	/*
	 * Set title of article
	 * 
	 * @param titleAR is the article title
	 */
	public void setTitleAR(String titleAR) {
		this.titleAR = titleAR;
	}

	/*
	 * Get title of article
	 * 
	 * @return String
	 */
	public String getTitleAR() {
		return titleAR;
	}

	/*
	 * Set Publication date of article
	 * 
	 * @param dateAR is the publication date
	 */
	public void setDateAR(String dateAR) {
		this.dateAR = dateAR;
	}

	/*
	 * Get Publication date of Article
	 * 
	 * @return the date of publication of article
	 */
	public String getDateAR() {
		return dateAR;
	}

	public String getHtmlAR() {
		return htmlAR;
	}

	public void setHtmlAR(String htmlAR) {
		this.htmlAR = htmlAR;
	}

	/*
	 * Get ID of article
	 * 
	 * @return the id of Article
	 */
	public String getId() {
		return id;
	}

	/*
	 * Set ID of article
	 * 
	 * @param id is the ID of article
	 */
	public void setId(String id) {
		this.id = id;
	}

	/*
	 * Get URL image of Article
	 * 
	 * @return String of URL Image of Article
	 */
	public String getUrl_Image() {
		return url_Image;
	}

	/*
	 * Set URL image of Article
	 * 
	 * @param url_Image of article
	 */
	public void setUrl_Image(String url_Image) {
		this.url_Image = url_Image;
	}
}
