/*
 * Displays a contact's details from a locally stored file, marks its position on a map and
 * launches directions to it. onCreate parses the first element of the "contact" array into a
 * Contact, fills the text fields and loads the photo with the shared ImageLoader. It then calls
 * showMaps, which draws a marker only when Google Play services report success and the Maps app is
 * present, and otherwise offers a store link. The directions button uses this activity as its
 * listener: onClick pairs the device's last known position with the contact's coordinates. When
 * the file yields no JSON, only the views are looked up, and no text, photo, map or button
 * listener is set.
 */
package com.ts.myhu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;
import com.ts.myhu.model.Contact;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends ActionBarActivity implements
		View.OnClickListener {
	ImageView ImgContact;
	TextView txtAdresse, txttel, txtfax, txtemail, txtfb;
	Contact contact;
	/**
	 * Set by showMaps to the contact position once the marker is placed; it stays null if the map
	 * could not be drawn.
	 */
	protected LatLng CENTER_POINT = null;
	protected GoogleMap mapView = null;
	Button btn_iterinaire;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	protected DisplayImageOptions options;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable colorDrawable = getResources()
				.getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(colorDrawable);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.contact_activity);
		ImgContact = (ImageView) findViewById(R.id.Imgloc);
		txtAdresse = (TextView) findViewById(R.id.txtadress);
		txttel = (TextView) findViewById(R.id.telephone);
		txtfax = (TextView) findViewById(R.id.Textfax);
		txtemail = (TextView) findViewById(R.id.Textmail);
		txtfb = (TextView) findViewById(R.id.Textfacebook);

		LocallyFiles loc = new LocallyFiles(this);
		JSONObject jsoncontact = loc
				.getFileContent(Communication.FILE_NAME_CONTACT);
		if (jsoncontact != null) {
			JSONArray contactarray = null;
			try {
				contactarray = jsoncontact.getJSONArray("contact");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// Starts from an empty Contact so the setText calls below always have an object. This
			// holds even when the array is missing or has no first element, because
			// getJSONObject(0) then throws and is caught.
			contact = new Contact();
			try {
				if (contactarray != null) {
					contact = new Contact(contactarray.getJSONObject(0));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			txtAdresse.setText(contact.getAdresse());
			txttel.setText(contact.getTel());
			txtfax.setText(contact.getFax());
			txtemail.setText(contact.getEmail());
			txtfb.setText(contact.getFB());

			// The same placeholder drawable covers loading, an empty URI and a failed load. A
			// corner radius of 0 keeps square corners.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.associnconnue)
					.showImageForEmptyUri(R.drawable.associnconnue)
					.showImageOnFail(R.drawable.associnconnue)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(0)).build();

			imageLoader.init(ImageLoaderConfiguration
					.createDefault(getApplicationContext()));

			imageLoader.displayImage(contact.getPhoto(), ImgContact, options,
					animateFirstListener);

			btn_iterinaire = (Button) findViewById(R.id.btn_iterinaire);
			btn_iterinaire.setOnClickListener(this);
			showMaps();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean reponse = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpTo(this, new Intent(this, HomeActivity.class));
			reponse = true;
			break;

		default:
			reponse = super.onOptionsItemSelected(item);
			break;
		}
		return reponse;
	}

	/**
	 * Asks the package manager for the Maps app by package name; a NameNotFoundException means it
	 * is absent.
	 */
	public boolean isGoogleMapsInstalled() {
		try {
			getPackageManager().getApplicationInfo(
					"com.google.android.apps.maps", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void showMaps() {
		changeLocal();
		int result = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		// With any other status, no map and no dialog are shown.
		if (result == ConnectionResult.SUCCESS) {
			if (isGoogleMapsInstalled()) {
				try {
					MapsInitializer.initialize(this.getBaseContext());

				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				}
				mapView = ((SupportMapFragment) getSupportFragmentManager()
						.findFragmentById(R.id.mapcentrale)).getMap();

				try {
					// Clearing first removes any marker left from an earlier call, so repeated
					// calls show only one.
					mapView.clear();
				} catch (Exception e) {

					e.printStackTrace();
				}

				try {
					// Any failure converting the coordinates or placing the marker lands in the
					// catch below, leaving the map without a marker.
					double latitude = Double.valueOf(contact.getLatitude());
					double longitude = Double.valueOf(contact.getLongitude());

					mapView.addMarker(new MarkerOptions().position(new LatLng(
							latitude, longitude)));
					CENTER_POINT = new LatLng(latitude, longitude);
					// The camera jumps to zoom 8 on the marker, then animates in to zoom 15 over
					// 2000 ms with no completion callback.
					mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(
							CENTER_POINT, 8));

					mapView.animateCamera(CameraUpdateFactory.zoomTo(15),
							2000, null);

				} catch (Exception e) {

					e.printStackTrace();
				}
			} else {
				// Reached only when Play services succeed but the Maps app is missing.
				notifymaps();
			}

		}

	}

	/**
	 * Switches both the JVM default locale and the base context's resource configuration to
	 * French. It runs at the start of every showMaps call.
	 */
	private void changeLocal() {
		Locale locale = new Locale("fr");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		Locale.setDefault(locale);
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Prompt with two buttons. The negative one only dismisses, and the positive one opens the
	 * store page of the Maps app through a market: URI.
	 */
	public void notifymaps() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("Voulez vous mise \u00e0 jour la version de la maps ?");
		alert.setTitle("Quitter");
		alert.setNegativeButton("Non", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alert.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.google.android.apps.maps"));
				startActivity(intent);
			}
		});
		alert.show();
	}

	@Override
	public void onClick(View v) {

		try {
			// Tries the GPS provider first and falls back to the network provider when it has no
			// last fix.
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
			Location location = lm
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}

			double loclongitude = location.getLongitude();
			double loclatitude = location.getLatitude();

			double latitude = Double.valueOf(contact.getLatitude());
			double longitude = Double.valueOf(contact.getLongitude());

			// The URL carries the start as saddr and the contact as daddr, each written as
			// latitude,longitude, for example saddr=48.8,2.3&daddr=45.7,4.8.
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?saddr=" + loclatitude
							+ "," + loclongitude + "&daddr=" + latitude + ","
							+ longitude));
			// Pinning the Maps app class means startActivity throws when that app or activity is
			// absent, rather than offering a browser.
			intent.setClassName("com.google.android.apps.maps",
					"com.google.android.maps.MapsActivity");
			startActivity(intent);
		} catch (Exception e) {
			 e.printStackTrace();
			// Any failure in this block ends in this toast, including no last known fix from
			// either provider or coordinates that do not convert.
			Toast.makeText(getApplicationContext(), R.string.erroriterinaire,
					Toast.LENGTH_SHORT).show();

		}

	}

}
