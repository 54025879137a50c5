/*
 * Shows two titled sections, each with a description and a photo, taken from the local definition
 * JSON file. The first object of its "definition" array is wrapped in a Definition, whose getters
 * fill two title/description/photo groups. When the file yields null, or the JSON lacks that array
 * or it is empty, the four texts are set to "" and no image is requested. The up button returns to
 * HomeActivity.
 */
package com.ts.myhu;

import android.content.Intent;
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
import com.ts.myhu.model.Definition;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NousSommesActivity extends ActionBarActivity {

	ImageView photo1, photo2;
	TextView txttitre1, txtdesc1, txttitre2, txtdesc2;

	/**
	 * Both fields hold ImageLoader.getInstance(), the library's one shared instance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance(), imageLoader2 = ImageLoader
			.getInstance();
	protected DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable colorDrawable = getResources().getDrawable(
				R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(colorDrawable);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setContentView(R.layout.nous_sommes_activity);

		txttitre1 = (TextView) findViewById(R.id.deftitre1);
		txttitre2 = (TextView) findViewById(R.id.deftitre2);
		txtdesc1 = (TextView) findViewById(R.id.defdesc1);
		txtdesc2 = (TextView) findViewById(R.id.defdesc2);
		photo1 = (ImageView) findViewById(R.id.defphoto1);
		photo2 = (ImageView) findViewById(R.id.defphoto2);

		LocallyFiles loc = new LocallyFiles(this);
		try {
			JSONObject jsondef = loc
					.getFileContent(Communication.FICHIER_DEFINITION);
			// A null result from getFileContent is handled by emptying the texts.
			if (jsondef != null) {
				// getJSONArray throws when the key is missing, and getJSONObject(0) throws on an
				// empty array. Both cases land in the catch below.
				JSONArray defcarray = jsondef.getJSONArray("definition");
				Definition def = new Definition(defcarray.getJSONObject(0));
				txttitre1.setText(def.getTitre1());
				txttitre2.setText(def.getTitre2());
				txtdesc1.setText(def.getDescription1());
				txtdesc2.setText(def.getDescription2());
				// The definconnu drawable is used while loading, for an empty URL and on failure.
				// A radius of 0 keeps corners square.
				options = new DisplayImageOptions.Builder()
						// image on load from .. fail from ..cache memory &
						// disk
						.showImageOnLoading(R.drawable.definconnu)
						.showImageForEmptyUri(R.drawable.definconnu)
						.showImageOnFail(R.drawable.definconnu)
						.cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true)
						.displayer(new RoundedBitmapDisplayer(0)).build();
				imageLoader.init(ImageLoaderConfiguration
						.createDefault(getApplicationContext()));
				imageLoader.displayImage(def.getPhoto1(), photo1, options,
						animateFirstListener);
				imageLoader2.init(ImageLoaderConfiguration
						.createDefault(getApplicationContext()));
				// Same options and listener as the first photo, so both images behave alike.
				imageLoader2.displayImage(def.getPhoto2(), photo2, options,
						animateFirstListener);
			} else {
				txttitre1.setText("");
				txttitre2.setText("");
				txtdesc1.setText("");
				txtdesc2.setText("");
			}

		} catch (JSONException e) {
			e.printStackTrace();
			txttitre1.setText("");
			txttitre2.setText("");
			txtdesc1.setText("");
			txtdesc2.setText("");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnval = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// home or up button
			NavUtils.navigateUpTo(this, new Intent(this, HomeActivity.class));
			break;

		default:
			returnval = super.onOptionsItemSelected(item);
		}
		return returnval;
	}
}
