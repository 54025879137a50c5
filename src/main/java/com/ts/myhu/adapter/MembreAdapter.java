/*
 * Supplies list rows for Membre objects. Each row shows the member's poste in bold with a colon
 * after it, then the member's name, on a background picked from the numeric id. A row passed back
 * by the list view is reused instead of inflated again.
 */
package com.ts.myhu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ts.myhu.R;
import com.ts.myhu.model.Membre;

import java.util.List;

public class MembreAdapter extends BaseAdapter {
	LayoutInflater inflater;
	List<Membre> items;

	public MembreAdapter(Context context,  List<Membre> items){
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
		// position must lie in 0..getCount()-1, otherwise List.get throws.
		Membre item = items.get(position);

		View vi = convertView;
		if (convertView == null) {
			// Inflated unattached to parent. Every view is set again below, so a recycled row
			// keeps nothing from its previous member.
			vi = inflater.inflate(R.layout.item_membre, null);
		}
		
		
		TextView txtPoste = (TextView)vi.findViewById(R.id.txtposte);   
		TextView txtNom = (TextView)vi.findViewById(R.id.textNom);   
		// The colon is added here, so a poste of "President" shows as "President:".
		txtPoste.setText(item.getPoste()+":");
		txtNom.setText(item.getNom());
	    // A null typeface with BOLD selects the bold style of the default family. It is set on
	    // every call, so recycled rows look the same.
	    txtPoste.setTypeface(null, Typeface.BOLD); 
	    
	    // Alternate row background by id parity
	    RelativeLayout support = (RelativeLayout)vi.findViewById(R.id.supportmembre);
	    // parseInt throws NumberFormatException for an id that is not numeric. Id "10" gets
	    // news_bg_tran and id "3" gets news_bg.
	    if ((Integer.parseInt(item.getId())%2)==0){
		    support.setBackgroundColor(vi.getContext().getResources().getColor(R.color.news_bg_tran));
	    }
	    else {
	    	support.setBackgroundColor(vi.getContext().getResources().getColor(R.color.news_bg));
	    }
	    
		return vi;
	}

}
