/*
 * Stand-in for Google Maps (a renderer and a device service that cannot be had here): only the
 * members that the app calls. It draws no map; the map logs what the screens ask of it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(0xFFB3D9A3);
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}
}
