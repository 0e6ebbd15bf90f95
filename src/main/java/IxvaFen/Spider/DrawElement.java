/*
 * Keeps one bitmap, replaces it with a filtered, scaled copy on request, and draws it with its
 * top-left corner at a given point.
 */
package IxvaFen.Spider;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 拡大縮小した画像を描画する部品
 */
public class DrawElement {

	private Bitmap image;

	public DrawElement(Bitmap bitmap) {
		image = bitmap;
	}

	/** 指定の大きさに拡大縮小する */
	public void resize(int width, int height) {
		// Each call scales the current image, so repeated resizes start from the last result.
		image = Bitmap.createScaledBitmap(image, width, height, true);
	}

	/** 左上を x,y に合わせて描画 */
	public void draw(int x, int y, Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
	}
}
