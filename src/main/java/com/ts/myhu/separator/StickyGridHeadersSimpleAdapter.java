package com.ts.myhu.separator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

 /**
  * Sections here are not counted up front. Each item names its header through getHeaderId, and
  * items with equal ids share one header. Positions are item positions, not header indexes.
  */
 public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

        /**
         * Get a View that displays the header data at the specified position in the set
         * @param position The position of the item within the adapter's data set of the item whose header view we want.
         * @param convertView The old view to reuse, if possible.
         * @param parent The parent that this view will eventually be attached to
         * @return A View corresponding to the header at the specified position.
         */
        View getHeaderView(int position, View convertView, ViewGroup parent);

        /**
         * Get the header ID for the item at this position. Headers
         * <code>getHeaderView</code> should return the same View for all items with the
         * same header Id.
         *
         * @param position The position of the item in the set
         * @return An identifier that uniquely identifies the header view to be shown
         * at that position in the set.
         */
        String getHeaderId(int position);

}
