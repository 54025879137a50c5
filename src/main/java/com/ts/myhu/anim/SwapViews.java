/*
 * A Runnable that swaps which of two image buttons is visible and clickable. It then plays a 3D
 * flip on the button now shown, turning from 90 or -90 degrees back to 0 over 500 ms. With
 * mIsFirstView true, image1 is hidden and image2 flips in from -90; with false, the reverse
 * happens from 90.
 */
package com.ts.myhu.anim;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;

public final class SwapViews implements Runnable {
	ImageButton image1, image2;
	private boolean mIsFirstView;

	public SwapViews(boolean isFirstView, ImageButton image, ImageButton image2) {
		mIsFirstView = isFirstView;
		this.image1 = image;
		this.image2 = image2;
	}

	public void run() {
		// The pivot comes from image1's size for either button. It is read when run executes, so
		// if image1 has not been laid out yet both values are 0.
		final float centerX = image1.getWidth() / 2.0f;
		final float centerY = image1.getHeight() / 2.0f;
		Flip3dAnimation rotation;

		// The hidden button is made unclickable as well, so only the visible one takes taps.
		if (mIsFirstView) {
			image1.setVisibility(View.GONE);
			image1.setClickable(false);
			image2.setVisibility(View.VISIBLE);
			image2.setClickable(true);

			rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
		} else {
			image2.setVisibility(View.GONE);
			image2.setClickable(false);
			image1.setVisibility(View.VISIBLE);
			image1.setClickable(true);

			rotation = new Flip3dAnimation(90, 0, centerX, centerY);
		}

		rotation.setDuration(500);
		// setFillAfter keeps the final 0-degree state once the animation ends.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());

		
		if (mIsFirstView) {
			
			image2.startAnimation(rotation);
		} else{
			
			image1.startAnimation(rotation);
		}
	}
}
