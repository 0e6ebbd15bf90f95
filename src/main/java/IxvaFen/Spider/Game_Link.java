/*
 * Shows a language-specific screen with three buttons that each open a web page inside the
 * activity, plus a button that closes it. The language index KTGCanvas.Lang chooses both the
 * layout and the row of the URL table. Opening a page pauses the background music and swaps the
 * whole layout for a WebView. One second after creation, a handler message sets the ad view's
 * visibility.
 */
package IxvaFen.Spider;

import IxvaFen.Spider.game.sound;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.admob.android.ads.AdView;

public class Game_Link extends Activity {

	private AdView mAd;
	/**
	 * Indexed as Url[KTGCanvas.Lang][button]: row 1 holds the Japanese pages and row 0 the English
	 * ones, and columns 0 to 2 match the spider, freecell and klondike buttons.
	 */
	private String[][] Url = {{"http://rd.vendor.example/gg070001en_and32.html","http://rd.vendor.example/gg070002en_and32.html","http://rd.vendor.example/gg070003en_and32.html"},{"http://rd.vendor.example/gg070001ja_and32.html","http://rd.vendor.example/gg070002ja_and32.html","http://rd.vendor.example/gg070003ja_and32.html"}};

	private View.OnClickListener spiderListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			gotoweb(0);
		}

	};
	private View.OnClickListener freecellListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			gotoweb(1);
		}

	};
	private View.OnClickListener klondikeListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			gotoweb(2);
		}

	};
	private View.OnClickListener titleListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Only 1 selects the Japanese layout. Any other value falls back to English, but gotoweb
		// still uses Lang directly as a row index, so only 0 or 1 is valid there.
		if(KTGCanvas.Lang == 1){
			setContentView(R.layout.free_ja);
		}else{
			setContentView(R.layout.free_en);
		}
		
		mAd = findViewById(R.id.ad);

		Button bt1 = findViewById(R.id.button_spider);
		bt1.setOnClickListener(spiderListener);
		Button bt2 = findViewById(R.id.button_freecell);
		bt2.setOnClickListener(freecellListener);
		Button bt3 = findViewById(R.id.button_klondike);
		bt3.setOnClickListener(klondikeListener);
		Button bt4 = findViewById(R.id.button_title);
		bt4.setOnClickListener(titleListener);
		
		update();
	}

	/**
	 * The button index no (0 to 2) picks the column of Url.
	 */
	private void gotoweb(int no){
		
		try {
			// Any exception thrown while pausing the music is swallowed, so the page still opens.
			sound.playingBGM.pause();
		} catch (Exception e) {
		}
		
		// The WebView replaces the entire layout, so the buttons and ad are gone until the
		// activity is recreated.
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(Url[KTGCanvas.Lang][no]);
	}

	public void update() {
        long mMoveDelay = 1000;

        // Schedules a single handleMessage call after 1000 ms.
        mRedrawHandler.sleep(mMoveDelay);
    }

    private RefreshHandler mRedrawHandler = new RefreshHandler();

    class RefreshHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
        	Bundle data = msg.getData();
        	// The message from obtainMessage(0) carries no "viz" entry, so getInt returns 0, which
        	// equals View.VISIBLE.
        	int vis = data.getInt("viz");
        	mAd.setVisibility(vis);
        }

        public void sleep(long delayMillis) {
            // Dropping any pending message first keeps at most one refresh queued.
            this.removeMessages(0);

            sendMessageDelayed(obtainMessage(0), delayMillis);
        }
    };

}
