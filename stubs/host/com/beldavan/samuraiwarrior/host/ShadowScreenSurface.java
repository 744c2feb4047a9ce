/*
 * Stand-in for the device's screen surface (stubs/), a Robolectric shadow of SurfaceView. Its
 * holder draws on a display-sized Bitmap, tells its callbacks that the surface is created when the
 * view is attached to a window and destroyed when it is detached, and keeps the last frame posted.
 */
package com.beldavan.samuraiwarrior.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(SurfaceView.class)
public class ShadowScreenSurface extends ShadowSurfaceView {

	private static Bitmap lastFrame;

	private final ScreenHolder holder = new ScreenHolder();

	/** The last frame posted by any surface, or null before the first. */
	public static synchronized Bitmap lastFrame() {
		return lastFrame;
	}

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
		holder.bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	@Implementation
	protected void onDetachedFromWindow() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		reflector(SurfaceViewReflector.class, realView).onDetachedFromWindow();
	}

	private static class ScreenHolder extends FakeSurfaceHolder {
		private Bitmap bitmap;

		@Override
		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			Bitmap frame = bitmap.copy(Bitmap.Config.ARGB_8888, false);
			synchronized (ShadowScreenSurface.class) {
				lastFrame = frame;
			}
		}
	}

	@ForType(SurfaceView.class)
	interface SurfaceViewReflector {
		@Direct
		void onDetachedFromWindow();
	}
}
