/*
 * Lists the hostels of the association chosen in HostelingActivity, read from a local JSON file
 * whose name joins Communication.FICHIER_HOSTEL, that association's id and ".txt". The header
 * shows the association's photo and name. Typing in the search box rebuilds the list from hostels
 * whose name contains the typed text, and the cancel button clears the box and shows the full list
 * again. Each time the adapter changes, a matching item click listener is set with it. A click
 * stores the tapped hostel in the static hostelselectionne and then starts DetailHotelActivity.
 */
package com.ts.myhu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;
import com.ts.myhu.adapter.HostelAdapter;
import com.ts.myhu.model.Hostel;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ListHostelActivity extends ActionBarActivity {

	/**
	 * Search box; its TextWatcher filters the list on every edit.
	 */
	private  EditText editTextsearch;
	private Button btnsearch, btnannulersearch;
	
	ListView listview;
	/**
	 * Every hostel of the selected association, parsed once in onCreate; the search only reads it.
	 */
	List<Hostel> ListeDesHotels;
	/**
	 * Rebuilt from scratch on each text change; it holds the hostels shown while a search is
	 * active.
	 */
	List<Hostel> ListeDesHotelsSearch;

	ImageView ImgAssociation;
	TextView txtNom;

	/**
	 * Static, so DetailHotelActivity can read the hostel picked here; it is written just before
	 * that activity is started.
	 */
	public static Hostel hostelselectionne;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Length of the search text after the latest edit.
	 */
	int textlength = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Drawable colorDrawable = getResources().getDrawable(
				R.drawable.actionbar_color);
		getSupportActionBar().setBackgroundDrawable(colorDrawable);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.list_hostel_activity);


		btnsearch = (Button) findViewById(R.id.btnsearch);
		btnannulersearch = (Button) findViewById(R.id.btnannulersearch);
		editTextsearch = (EditText) findViewById(R.id.editTextsearch);
		
		btnannulersearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the box also fires the TextWatcher, which briefly lists every hostel;
				// the adapter and listener set next then replace that with the full list.
				editTextsearch.setText("");

		        HostelAdapter adapter = new HostelAdapter(
						ListHostelActivity.this,  ListeDesHotels);
				listview.setAdapter(adapter);
	
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View v,
							int position, long id) {
						// Positions index ListeDesHotels, the list this adapter shows.
						hostelselectionne = ListeDesHotels.get(position);

						Intent i = new Intent(ListHostelActivity.this,
								DetailHotelActivity.class);
						startActivity(i);
					}
				});
			}
		});
		
		editTextsearch.addTextChangedListener(new TextWatcher() {

	        public void afterTextChanged(Editable s) {
	        }

	        public void beforeTextChanged(CharSequence s, int start, 
                    int count, int after) {
	        }

	        public void onTextChanged(CharSequence s, int start, 
                    int before, int count) {
	            // With an empty box this is 0, and every name contains "", so all hostels are
	            // listed and renumbered 1..n.
	            textlength = editTextsearch.getText().length();
	            ListeDesHotelsSearch = new LinkedList<Hostel>();
	            
	            int j=1;
	            // ListeDesHotels and listview are assigned further down in onCreate. The watcher
	            // only runs on later edits, so both are set by then.
	            for (int i = 0; i < ListeDesHotels.size(); i++)
	            {
	                // A name shorter than the search text cannot contain it, so it is skipped
	                // early. Matching is case-sensitive, so "Paris" does not match "paris".
	                if (textlength <= ListeDesHotels.get(i).getNom().length())
	                {
	                    if (ListeDesHotels.get(i).getNom().contains(editTextsearch.getText().toString()))
	                    {
	                    	// The same Hostel objects as in ListeDesHotels, so setId renumbers them
	                    	// in the full list too. Matches get ids 1..n in list order, e.g. 2nd
	                    	// and 5th hostel become "1" and "2".
	                    	Hostel htl = ListeDesHotels.get(i);
	                    	htl.setId(Integer.toString(j));
	                    	ListeDesHotelsSearch.add(htl);
	                    	j++;
	                    }
	                }
	            }

	            HostelAdapter adapter2 = new HostelAdapter(
						ListHostelActivity.this, ListeDesHotelsSearch);
				// The search adapter replaces the previous one, even when no hostel matches and
				// the list is empty.
				listview.setAdapter(adapter2);
				// The listener is replaced so positions index ListeDesHotelsSearch, the list this
				// adapter shows.
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapter, View v,
							int position, long id) {
						hostelselectionne = ListeDesHotelsSearch.get(position);

						Intent i = new Intent(ListHostelActivity.this,
								DetailHotelActivity.class);
						startActivity(i);
					}
				});
	        }
	    }); 
		

		// Recuperer tous les hostels depuis le fichier local
		listview = (ListView) findViewById(R.id.listhostel);
		LocallyFiles loc = new LocallyFiles(this);
		String NomFichier = Communication.FICHIER_HOSTEL
				+ HostelingActivity.associationselectionne.getId() + ".txt";

		// The JSON object from this file is turned into the hostel list below.
		JSONObject jsonassoc = loc.getFileContent(NomFichier);
		// Transformer le json en une Liste de Hostel
		ListeDesHotels = Hostel.getListHostel(jsonassoc);

		// With no hostels a short message is shown and no adapter or click listener is set until
		// the user searches or cancels.
		if (ListeDesHotels.size() > 0) {
			HostelAdapter adapter = new HostelAdapter(
					ListHostelActivity.this, ListeDesHotels);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View v,
						int position, long id) {
					hostelselectionne = ListeDesHotels.get(position);

					Intent i = new Intent(ListHostelActivity.this,
							DetailHotelActivity.class);
					startActivity(i);
				}
			});
		} else
			Toast.makeText(getApplicationContext(), R.string.pasinfo,
					Toast.LENGTH_SHORT).show();

		ImgAssociation = (ImageView) findViewById(R.id.ImgAssociation);
		// DisplayImageOptions defines what happens when we try to retrieve the image
		options = new DisplayImageOptions.Builder()
				// image on load from .. fail from ..cache memory & disk
				.showImageOnLoading(R.drawable.associnconnue)
				.showImageForEmptyUri(R.drawable.associnconnue)
				.showImageOnFail(R.drawable.associnconnue).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
		imageLoader.init(ImageLoaderConfiguration
				.createDefault(getApplicationContext()));
		// The image loads asynchronously into ImgAssociation. With caching on, a second visit can
		// take it from memory or disk.
		imageLoader.displayImage(
				HostelingActivity.associationselectionne.getPhoto(),
				ImgAssociation, options, animateFirstListener);
		txtNom = (TextView) findViewById(R.id.NomAssociation);
		txtNom.setText(HostelingActivity.associationselectionne.getNom());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnval = true;
		// Up goes to HostelingActivity. Other items go to the superclass, whose result is
		// returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			// home or up button
			NavUtils.navigateUpTo(this, new Intent(this,
					HostelingActivity.class));
			break;

		default:
			returnval = super.onOptionsItemSelected(item);
		}
		return returnval;
	}
}
