package com.ts.myhu.anim;

import android.view.animation.Animation;
import android.widget.ImageButton;

/**
 * Listens to the first half of a flip; when it ends, SwapViews runs the second half.
 */
public final class DisplayNextView implements Animation.AnimationListener {
	private boolean mCurrentView;
	ImageButton image1;
	ImageButton image2;

	public DisplayNextView(boolean currentView, ImageButton image1, ImageButton image2) {
		mCurrentView = currentView;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		image1.post(new SwapViews(mCurrentView, image1, image2));
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
