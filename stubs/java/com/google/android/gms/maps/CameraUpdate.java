/*
 * Stand-in for Google Maps (a renderer and a device service that cannot be had here): only the
 * members that the app calls. It draws no map; the map logs what the screens ask of it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
	/** Null when the update only zooms. */
	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	@Override
	public String toString() {
		return (target == null ? "" : target + " ") + "zoom " + zoom;
	}
}
