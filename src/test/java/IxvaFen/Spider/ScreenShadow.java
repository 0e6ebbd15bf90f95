package IxvaFen.Spider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's screen for the game canvas: a surface holder whose lockCanvas() gives a canvas on
 * a 480x320 bitmap while the surface exists, else null. Each posted picture is copied to frame,
 * which the host saves and reads.
 */
@Implements(SurfaceView.class)
public class ScreenShadow extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Screen extends FakeSurfaceHolder {
		private final Bitmap back = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		public final Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		/** Whether the surface exists: set by the host while the game's activity is in front. */
		public volatile boolean created;

		@Override
		public Canvas lockCanvas() {
			return created ? new Canvas(back) : null;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (frame) {
				new Canvas(frame).drawBitmap(back, 0, 0, null);
			}
		}
	}
}
