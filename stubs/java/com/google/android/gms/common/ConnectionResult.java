/*
 * Stand-in for Google Play services, which no registry serves in a form this code compiles
 * against and which needs a device: only the members that the app calls.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
