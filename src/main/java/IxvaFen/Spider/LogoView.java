/*
 * Draws the logo bitmap centered on a white background.
 */
package IxvaFen.Spider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/** ロゴを表示するビュー
*/
public class LogoView extends View {
	
	private Bitmap image;
	
	public LogoView(Context context) {
		super(context);

		// 背景色
		setBackgroundColor(Color.WHITE);
		
		image = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.gmode_logo);

	}
	
	@Override
	  protected void onDraw(Canvas canvas) {
		// Measured size is available by the time onDraw runs. For example, a 480-wide view and a
		// 200-wide logo give x = (480 - 200) / 2 = 140.
		int ScreenWidth  = this.getMeasuredWidth();
	    int ScreenHeight = this.getMeasuredHeight();

	        // 画像の大きさを取得
	        int w = image.getWidth();
	        int h = image.getHeight();
	        
	        // 画像（ロゴ）を中心に表示
	        canvas.drawBitmap(image, (ScreenWidth-w)/2, (ScreenHeight-h)/2, null);
		
	}
}
