/*
 * Stand-in for Google Maps (a renderer and a device service that cannot be had here): only the
 * members that the app calls. It draws no map; the map logs what the screens ask of it.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public class MapsInitializer {
	public static void initialize(Context context) throws GooglePlayServicesNotAvailableException {
	}
}
