// Stand-in for the ad SDK's full-screen ad, not the SDK itself: it makes no network call and shows
// nothing, but tells its listener that the ad loaded and was shown, so the caller's own handlers
// run.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private InterstitialAdListener listener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		if (listener != null) {
			// The callback runs at once, inside load(), whereas the SDK calls it later, after its
			// ad request returns.
			listener.onInterstitialLoaded(this);
		}
	}

	public void show() {
		if (listener != null) {
			listener.onInterstitialShown(this);
		}
	}

	/** May be called more than once; after it the listener hears nothing more. */
	public void destroy() {
		listener = null;
	}
}
