package com.ts.myhu;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric has no system to hand Up to: this one starts the Up screen and finishes the source,
 * as the system does when the Up screen is not in the task.
 */
@Implements(Activity.class)
public class ShadowNavigateUp extends ShadowActivity {
	@RealObject
	private Activity activity;

	@Implementation
	protected boolean navigateUpTo(Intent upIntent) {
		activity.startActivity(upIntent);
		activity.finish();
		return true;
	}
}
