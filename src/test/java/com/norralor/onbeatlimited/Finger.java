/*
 * Builds single-pointer touch events at a view's centre and dispatches them through the activity,
 * so hit testing and listeners run as they would on a device. touch then idles the main looper, so
 * that posted work, such as the click after an up, finishes before the caller asserts.
 */
package com.norralor.onbeatlimited;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touches the screen as a finger does: through the activity's window, where the view is shown. */
final class Finger {

	private Finger() {
	}

	/** Touch down, then up, on the middle of the view; the click that follows runs too. */
	static void tap(View view) {
		press(view, MotionEvent.ACTION_DOWN);
		press(view, MotionEvent.ACTION_UP);
	}

	static void press(View view, int action) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		touch((Activity) view.getContext(), action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	static void touch(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
