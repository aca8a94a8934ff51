// Stand-in for the ad SDK's banner view, not the SDK itself: an empty view that takes an ad unit
// id and shows no ad. It makes no network call.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the id and keeps nothing: the stand-in asks for no ad. */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd() {
	}

	/**
	 * This is empty here, unlike the SDK's destroy, which releases the banner's ad.
	 */
	public void destroy() {
	}
}
