/*
 * Holds the full name of the app's MAPS_RECEIVE permission as a string constant.
 */
package com.ts.myhu;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.ts.myhu.permission.MAPS_RECEIVE";
    }
}
