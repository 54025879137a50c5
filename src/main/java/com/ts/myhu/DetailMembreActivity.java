/*
 * Shows the member held in the static MembresActivity.membreselectionne. onCreate binds its name,
 * description, address, phone, fixed-line, fax and email fields to the membre layout and loads its
 * photo asynchronously through the shared ImageLoader. The photo options show the inconnu drawable
 * while loading, for an empty address and on failure. Up navigation returns to MembresActivity.
 */
package com.ts.myhu;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;

public class DetailMembreActivity extends ActionBarActivity {
	TextView txtNom;
	TextView txtDescription;
	TextView txtAdresse;
	TextView txttel1;
	TextView txttel2;
	TextView txtfixe;
	TextView txtfax;
	TextView txtemail;
	ImageView ImgMembre;
	/**
	 * Built in onCreate: cached in memory and on disk, EXIF orientation honoured, and a corner
	 * radius of 0 draws the photo with square corners.
	 */
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * MembresActivity.membreselectionne must be set before this screen starts, since every getter
	 * below is called on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable mActionBarBackgroundDrawable = getResources().getDrawable(R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(mActionBarBackgroundDrawable); 

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.membre);
		ImgMembre=(ImageView) findViewById(R.id.ImgMembre);
		txtNom=(TextView) findViewById(R.id.NomMembre);
		txtNom.setTypeface(null,Typeface.BOLD);
		txtDescription=(TextView) findViewById(R.id.descriptionMembre);
		txtAdresse=(TextView) findViewById(R.id.adressemembre);
		txttel1=(TextView) findViewById(R.id.telmembre1);
		txttel2=(TextView) findViewById(R.id.telmembre2);
		txtfixe=(TextView) findViewById(R.id.fixemembre);
		txtfax=(TextView) findViewById(R.id.faxmembre);
		txtemail=(TextView) findViewById(R.id.emailmembre);	

		txtNom.setText(MembresActivity.membreselectionne.getNom());
		txtDescription.setText(MembresActivity.membreselectionne.getDescription());
		txtAdresse.setText(MembresActivity.membreselectionne.getAdresse());
		txttel1.setText(MembresActivity.membreselectionne.getTel1());
		txttel2.setText(MembresActivity.membreselectionne.getTel2());
		txtfixe.setText(MembresActivity.membreselectionne.getFixe());
		txtfax.setText(MembresActivity.membreselectionne.getFax());
		txtemail.setText(MembresActivity.membreselectionne.getEmail());
		options =new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.inconnu)
		.showImageForEmptyUri(R.drawable.inconnu)
		.showImageOnFail(R.drawable.inconnu)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		// The shared loader is initialised with the default configuration before displayImage is
		// called; displayImage then fetches the photo off the UI thread and fills ImgMembre when
		// it arrives.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		imageLoader.displayImage(MembresActivity.membreselectionne.getPhoto(), ImgMembre, options, animateFirstListener);
	}
	/**
	 * Up navigates to MembresActivity; other items go to the superclass, and its result is
	 * returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpTo(this, new Intent(this, MembresActivity.class));
			consumed = true;
			break;

		default:
			consumed = super.onOptionsItemSelected(item);
		}

		return consumed;
	}
}
