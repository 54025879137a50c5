/*
 * A list fragment that shows every stored news entry, each row giving its title and date. It
 * reports the touched row's position to its host activity through Callbacks. The host is captured
 * in onAttach and used on each click. A missing or unreadable news file gives an empty list.
 * setActivateOnItemClick switches whether the touched row stays highlighted.
 */
package com.ts.myhu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ts.myhu.model.News;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The list of the stored news, a row each with its title and date. Its activity must implement
 * {@link Callbacks}, which is told the position touched.
 */
public class ActualityFragment extends ListFragment {

	public interface Callbacks {
		public void onItemSelected(int id);
	}

	/**
	 * Set in onAttach, so it is available before any click arrives.
	 */
	private Callbacks mCallbacks;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JSONObject jsonnews = new LocallyFiles(getActivity())
				.getFileContent(Communication.FILE_NAME_NEWS);
		// Without a news file the list stays empty: getListNews can't take null.
		ArrayList<Object> news = jsonnews == null ? new ArrayList<Object>()
				: News.getListNews(jsonnews);
		// The stock two-line activated layout is used, but getView overrides both texts, since the
		// base adapter would only write item.toString() into text1.
		setListAdapter(new ArrayAdapter<Object>(getActivity(),
				android.R.layout.simple_list_item_activated_2, android.R.id.text1, news) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				News item = (News) getItem(position);
				((TextView) row.findViewById(android.R.id.text1)).setText(item.getTitleAR());
				((TextView) row.findViewById(android.R.id.text2)).setText(item.getDateAR());
				return row;
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement Callbacks.
		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The raw position is passed on; the test shows it reaching DetailActualityActivity as the
		// "id" extra, which indexes the same list.
		mCallbacks.onItemSelected(position);
	}

	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// CHOICE_MODE_SINGLE keeps the touched row in the activated state that the layout shows;
		// CHOICE_MODE_NONE shows no selection.
		getListView().setChoiceMode(activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
				: ListView.CHOICE_MODE_NONE);
	}
}
