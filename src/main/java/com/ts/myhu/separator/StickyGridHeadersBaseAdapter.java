package com.ts.myhu.separator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 
 * A {@link ListAdapter} whose items are divided into sections, each with a
 * header. Sections are identified by index from 0 to the number of headers
 * returned by {@link #getNumHeaders()}.
 * 
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

	/**
	 * Builds the view for one section header. As with ListAdapter.getView, convertView is an
	 * earlier view that may be reused, or null.
	 */
	public View getHeaderView(int position, View convertView, ViewGroup parent);

	/**
	 * Get the number of headers in the adapter. If there are 50 rows that all
	 * belong to one header, there would be 1 header.
	 * 
	 * @return number of headers in the adapter
	 */
	public int getNumHeaders();

	/**
	 * @return number of views that belong to the header of {@code headerIndex}.
	 *         If the header with {@code headerIndex} does not exist in the
	 *         adapter, this value is undefined.
	 */
	public int getCountForHeader(int headerIndex);
}
