/*
 * Supplies list rows for a list of Association objects. For each row, getView inflates a new row
 * or reuses one, then fills in the group label and the name. It loads the association's photo into
 * the logo view without blocking, and picks one of two background colours from the numeric id. The
 * group strip is shown only when the id text contains the character 1 or 6. The adapter keeps the
 * list by reference, and getCount reads its size on every call.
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

import java.util.List;

public class AssociationAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<Association> items;

	/**
	 * Universal Image Loader's shared singleton, so every adapter that calls getInstance works
	 * with the same loader.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Created once per adapter and passed to every displayImage call in getView.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Rebuilt on each getView call just before it is used, so between calls it only holds the
	 * settings from the last row drawn.
	 */
	protected DisplayImageOptions options;

	public AssociationAdapter(Context context, List<Association> items) {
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
		// position must lie in 0..getCount()-1, otherwise List.get throws
		// IndexOutOfBoundsException.
		Association item = items.get(position);

		View vi = convertView;
		// A recycled row is reused as it is, and a new one is inflated without attaching it to
		// parent. Every view below is set again on each call, so a recycled row keeps nothing from
		// its previous item.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.item_association, null);
		}

		RelativeLayout gpelay = (RelativeLayout) vi.findViewById(R.id.supportgpe);
		// This tests for a substring in the id text, not its value: "16", "21" and "6" show the
		// strip, while "23" hides it. Both branches set visibility so that recycled rows are
		// reset.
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
		
		// The same placeholder drawable covers loading, an empty URI and a failed load. Images are
		// cached in memory and on disk, EXIF orientation is applied, and a corner radius of 0
		// gives square corners.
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
		// Loads without blocking; the placeholder stays until the bitmap arrives or the load
		// fails.
		imageLoader.displayImage(item.getPhoto(), ImgAssoc, options, animateFirstListener);
		// Alternate row background by id parity
		RelativeLayout support = (RelativeLayout) vi
				.findViewById(R.id.supportassociation);
		// parseInt throws NumberFormatException for an id that is not a plain integer. For
		// example, id "4" gets news_bg_tran and id "7" gets news_bg.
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
