/*
 * Builds association list rows in the same way as AssociationAdapter, and also shows how many
 * hostels are stored on the device for each association. For every row, getView reads a local file
 * named from Communication.FICHIER_HOSTEL plus the id plus ".txt". It parses that file with
 * Hostel.getListHostel and writes the count followed by one of two fixed word forms. The group
 * strip, name, logo and id-parity background follow the same rules as the plain association list.
 */
package com.ts.myhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.R;
import com.ts.myhu.model.Association;
import com.ts.myhu.model.Hostel;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.List;

import org.json.JSONObject;

public class AssociationHostAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<Association> items;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One listener per adapter, shared by every displayImage call.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	protected DisplayImageOptions options;

	public AssociationHostAdapter(Context context, List<Association> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// position must be within 0..getCount()-1, otherwise List.get throws.
		Association item = items.get(position);

		View vi = convertView;
		if (convertView == null) {
			// Reuses a recycled row or inflates item_association_host unattached. Every view is
			// set again below, so old values never carry over.
			vi = inflater.inflate(R.layout.item_association_host, null);
		}

		RelativeLayout gpelay = (RelativeLayout) vi.findViewById(R.id.supportgpe);
		// Substring test on the id text: "1", "16" and "61" show the strip, while "23" hides it.
		if ((item.getId().contains("1"))||(item.getId().contains("6"))){
			gpelay.setVisibility(View.VISIBLE);
		}
		else {
			gpelay.setVisibility(View.GONE);
		}
		
		TextView txtgpe = (TextView) vi.findViewById(R.id.textNomgpe);
		txtgpe.setText(item.getGroupe());
		
		TextView txtNom = (TextView) vi.findViewById(R.id.textNomAssoc);
		txtNom.setText(item.getNom());

		ImageView ImgAssoc = (ImageView) vi.findViewById(R.id.logoassoc);
		
		// Rebuilt for every row. The placeholder covers loading, an empty URI and failure, images
		// are cached in memory and on disk, and a radius of 0 gives square corners.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.associnconnue)
		.showImageForEmptyUri(R.drawable.associnconnue)
		.showImageOnFail(R.drawable.associnconnue)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		
		imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		imageLoader.displayImage(item.getPhoto(), ImgAssoc, options, animateFirstListener);

		// Count the hostels stored locally for this association
		LocallyFiles loc = new LocallyFiles(context);
		// For id "12" the name is FICHIER_HOSTEL + "12.txt". The file is read and parsed again on
		// every getView call, recycled rows included.
		String NomFichier = Communication.FICHIER_HOSTEL
				+ item.getId() + ".txt";
		JSONObject jsonassoc = loc.getFileContent(NomFichier);
		// getListHostel returns an empty list for null input, so when getFileContent gives null
		// the count shown is 0.
		List<Hostel> ListeDesHotels = Hostel.getListHostel(jsonassoc);

		TextView txtNbreHotel = (TextView) vi.findViewById(R.id.txtnbrehotels);
		
		// Counts 0 and 2 to 10 take the first word form, while exactly 1 and anything above 10
		// take the second. For example, 5 gives the first form, and 1 and 11 give the second.
		if ((ListeDesHotels.size() <= 10)&&(ListeDesHotels.size()!=1)){
			txtNbreHotel.setText(ListeDesHotels.size() + "  " + "\u0628\u0640\u0640\u064a\u0640\u0640\u0640\u0648\u062a");
		}
		else {
			txtNbreHotel.setText(ListeDesHotels.size() + "  " + "\u0628\u0640\u064a\u0640\u0640\u062a ");
		}
		
		// Alternate row background by id parity
		RelativeLayout support = (RelativeLayout) vi
				.findViewById(R.id.supportassociation);
		// parseInt throws for an id that is not numeric. Id "12" gets news_bg_tran and id "13"
		// gets news_bg.
		if ((Integer.parseInt(item.getId()) % 2) == 0) {
			support.setBackgroundColor(vi.getContext().getResources()
					.getColor(R.color.news_bg_tran));
		} else {
			support.setBackgroundColor(vi.getContext().getResources()
					.getColor(R.color.news_bg));
		}

		return vi;
	}

}
