/*
 * Shows the hostel held in the static ListHostelActivity.hostelselectionne: onCreate copies its
 * text fields into the layout, loads its photo through the shared ImageLoader and then calls
 * showMaps. showMaps switches resources to French, checks Play Services and the maps app, and
 * either marks the hostel on the map fragment or offers the app's store page. The itinerary button
 * builds a route from the device's last known position to the hostel and hands it to the maps app,
 * showing a toast if any step fails. Up navigation returns to ListHostelActivity.
 */
package com.ts.myhu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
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

import java.util.Locale;

public class DetailHotelActivity extends  ActionBarActivity implements View.OnClickListener {

	TextView txtNom;
	TextView txtAdresse;
	TextView txttel1;
	TextView txttel2;
	TextView txtfax;
	TextView txtemail;
	TextView txtnbrelits;
	ImageView ImgHotel;
	Button btn_iterinaire;
	/**
	 * Built in onCreate: the associnconnue drawable appears while loading, for an empty photo
	 * address and after a failed load; images are cached in memory and on disk, EXIF orientation
	 * is honoured, and a corner radius of 0 draws the bitmap with square corners.
	 */
	protected DisplayImageOptions options;
	/**
	 * Null until showMaps parses the hostel coordinates, then the point the camera centres on.
	 */
	protected LatLng CENTER_POINT = null;
	protected GoogleMap mapView = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Every value shown is read from ListHostelActivity.hostelselectionne, so that static must be
	 * set before this screen starts. The photo loads asynchronously while showMaps runs on the UI
	 * thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable mActionBarBackgroundDrawable = getResources().getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(mActionBarBackgroundDrawable); 

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.detail_hotel_activity);

		btn_iterinaire=(Button) findViewById(R.id.btn_iterinaire);
		btn_iterinaire.setOnClickListener(this);

		ImgHotel=(ImageView) findViewById(R.id.ImgAssociation);
		txtNom=(TextView) findViewById(R.id.NomAssociation);
		txtNom.setTypeface(null,Typeface.BOLD);
		txtAdresse=(TextView) findViewById(R.id.adresseassociation);
		txttel1=(TextView) findViewById(R.id.telass1);
		txttel2=(TextView) findViewById(R.id.telass2);
		txtfax=(TextView) findViewById(R.id.faxassociation);
		txtemail=(TextView) findViewById(R.id.emailassociation);
		txtnbrelits=(TextView) findViewById(R.id.nblits);


		txtNom.setText(ListHostelActivity.hostelselectionne.getNom());
		txtAdresse.setText(ListHostelActivity.hostelselectionne.getAdresse());
		txttel1.setText(ListHostelActivity.hostelselectionne.getTel1());
		txttel2.setText(ListHostelActivity.hostelselectionne.getTel2());
		txtfax.setText(ListHostelActivity.hostelselectionne.getFax());
		txtemail.setText(ListHostelActivity.hostelselectionne.getEmail());
		txtnbrelits.setText(ListHostelActivity.hostelselectionne.getNbLits());
		options =new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.associnconnue)
		.showImageForEmptyUri(R.drawable.associnconnue)
		.showImageOnFail(R.drawable.associnconnue)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		imageLoader.displayImage(ListHostelActivity.hostelselectionne.getPhoto(), ImgHotel, options, animateFirstListener);
		showMaps();
	}
	/**
	 * Up goes back to ListHostelActivity through navigateUpTo; any other item is left to the
	 * superclass, whose answer is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpTo(this, new Intent(this, ListHostelActivity.class));
			consumed = true;
			break;

		default:
			consumed = super.onOptionsItemSelected(item);
		}

		return consumed;
	}

	/**
	 * Called by showMaps when the maps app is absent. Oui opens the app's store page through a
	 * market: URI; Non only closes the dialog.
	 */
	public void notifymaps(){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage("Voulez vous mise à jour la version de la maps ?");
		alert.setTitle("Quitter");

		alert.setNegativeButton("Non", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		alert.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
				startActivity(browserIntent);


			}
		});

		alert.show();
	}
	/**
	 * The package manager throws NameNotFoundException for a package that is not installed, which
	 * is the false case.
	 */
	public boolean isGoogleMapsInstalled() 
	{
		boolean resultat = false;

		try
		{
			getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
			resultat = true;
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			resultat = false; 
		}

		return resultat;
	}
	/**
	 * Does nothing past changeLocal unless Play Services reports SUCCESS. With the maps app
	 * present it marks the hostel and centres the camera on it; without it, it offers the store
	 * page.
	 */
	public void showMaps(){
		changeLocal();

		int resultat = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());

		if (resultat == ConnectionResult.SUCCESS) { 



			if (isGoogleMapsInstalled()) 
			{
				try {
					MapsInitializer.initialize(getBaseContext());
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				}

				SupportMapFragment f=((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
				mapView = f.getMap();
				try {
					mapView.clear();    	 
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Coordinates are stored as text; a value that doesn't parse throws
					// NumberFormatException, which the catch below swallows, leaving the map
					// without a marker or camera move.
					double latitude=Double.valueOf(ListHostelActivity.hostelselectionne.getLatitude());
					double longitude=Double.valueOf(ListHostelActivity.hostelselectionne.getLongitude());
					mapView.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
					CENTER_POINT = new LatLng(latitude,longitude);
					// The camera jumps to zoom 8 over the hostel, then animates in to zoom 15 over
					// 2000 ms.
					mapView.moveCamera(CameraUpdateFactory.newLatLngZoom(CENTER_POINT, 8.0f));	  
					mapView.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);


				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else{
				notifymaps();

			}

		}  
	}

	/**
	 * Sets both the JVM default locale and the base context's resource configuration to French, so
	 * resources resolved after this call come from the French set.
	 */
	private void changeLocal(){
		Locale locale = new Locale("fr");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		Locale.setDefault(locale);
		getBaseContext().getResources().updateConfiguration(
				config,
				getBaseContext().getResources().getDisplayMetrics()
				);  	   
	}
	/**
	 * Only btn_iterinaire is registered with this listener, so the view is not checked.
	 */
	@Override
	public void onClick(View v) {
		try {
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE); 
			Location location = lm
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			// A GPS fix is preferred, with the network provider as fallback. If neither has a last
			// known location, location stays null, getLongitude throws, and the catch shows the
			// erroriterinaire toast.
			if (location == null) {
				location = lm
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
			double loclongitude = location.getLongitude();
			double loclatitude = location.getLatitude();
			double latitude = Double.valueOf(ListHostelActivity.hostelselectionne.getLatitude());
			double longitude = Double.valueOf(ListHostelActivity.hostelselectionne.getLongitude());

			// Builds a directions URL from the device to the hostel. For example, a device at
			// 36.8, 10.18 and a hostel at 36.4, 10.6 give saddr=36.8,10.18&daddr=36.4,10.6.
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="+loclatitude+","+loclongitude+"&daddr="+latitude+","+longitude));
			// Targets the maps app's activity by class name; if that activity can't be started,
			// startActivity throws and the toast is shown.
			intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
			startActivity(intent);

		} 

		catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), R.string.erroriterinaire, Toast.LENGTH_SHORT).show();
		} 
	}
}
