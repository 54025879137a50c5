/*
 * Stand-in for Google Maps (a renderer and a device service that cannot be had here): only the
 * members that the app calls. It draws no map; the map logs what the screens ask of it.
 */
package com.google.android.gms.maps;

import android.util.Log;

import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	static final String TAG = "GoogleMap";

	public interface CancelableCallback {
	}

	public void clear() {
		Log.i(TAG, "clear");
	}

	public void addMarker(MarkerOptions options) {
		Log.i(TAG, "marker " + options.getPosition());
	}

	public void moveCamera(CameraUpdate update) {
		Log.i(TAG, "move " + update);
	}

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		Log.i(TAG, "animate " + update + " in " + durationMs + " ms");
	}
}
