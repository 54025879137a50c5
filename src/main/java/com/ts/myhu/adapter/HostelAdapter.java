/*
 * Binds a list of hostels to rows that show the hostel's name and its photo. The photo is loaded
 * asynchronously by the shared Universal Image Loader instance. Each row's background colour is
 * chosen from the parity of the hostel's numeric id. The display options and the loader set-up are
 * built once in the constructor, and getView reuses them for every row it binds.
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
import com.ts.myhu.model.Hostel;

import java.util.List;

/**
 * One row per hostel: its photo and name, on a background that alternates with the id's parity.
 */
public class HostelAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	/**
	 * Held as given and read directly; getCount and getView both depend on it.
	 */
	List<Hostel> items;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Fades each photo in on its first display and shows it plainly after that.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	protected DisplayImageOptions options;

	public HostelAdapter(Context context, List<Hostel> items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The options and the loader's set-up are the same for every row: done once here.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.associnconnue)
		.showImageForEmptyUri(R.drawable.associnconnue)
		.showImageOnFail(R.drawable.associnconnue)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		// Must run before any getView call, because displayImage needs a configured loader.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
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
		Hostel item = items.get(position);

		// A recycled row is reused as it is; only a new row is inflated, with no parent.
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.item_hostel, null);
		}

		TextView txtNom = (TextView) vi.findViewById(R.id.textNomHostel);
		txtNom.setText(item.getNom());

		ImageView ImgHostel = (ImageView) vi.findViewById(R.id.logohostel);
		// Called on every bind, so a recycled row's image view is re-targeted to this hostel's
		// photo. The placeholder covers loading, an empty address and failure.
		imageLoader.displayImage(item.getPhoto(), ImgHostel, options, animateFirstListener);

		// Alternate row background by id parity
		RelativeLayout support = (RelativeLayout) vi.findViewById(R.id.supporthostel);
		// The id string must parse as an int, or parseInt throws NumberFormatException. For
		// example, id "2" gives 2 % 2 == 0 and the news_bg_tran colour, while id "1" gives
		// news_bg.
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
