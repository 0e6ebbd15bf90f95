/*
 * Shows a centered logo for about one second and then closes itself. onResume starts a tick at
 * once. That first tick queues a second tick 1000 ms later and clears delay, and the second tick
 * calls finish. onPause drops the handler reference, so no further ticks are queued after that.
 */
package IxvaFen.Spider;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

public class Gmode_Logo extends Activity {

	boolean delay = true;
	
	private TickHandler tickHandler;
    
	/** アクティビティ生成時に呼ばれる
	*/
	@Override
	public void onCreate( Bundle icicle ) {
		super.onCreate( icicle );
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// ビューを生成、引数はActivity
		setContentView( new LogoView( this ) );
	}
	
	/*** Activityのライフサイクル
	*/
	
	// アクティビティがウィンドウにユーザーのフォーカスをもっと時に呼ばれる
	@Override
	public void onResume() {
		super.onResume();
		
		tickHandler = new TickHandler();
		tickHandler.sleep( 0 );
	}
	
	// アクティビティがウィンドウにフォーカスを持っていないときに呼ばれる
	// ユーザーは他のアクティビティを起動するなどしてこのアクティビティを終了する
	// 場合もしくはこのアクティビティをスリープさせる場合（このアクティビティに戻る保証はない）
	@Override
	public void onPause() {
		super.onPause();
		
		tickHandler = null;
	}
	
	public void onTick() {
		// delay is false only after the first tick has run, so finish happens on the second tick.
		if(!delay){
			finish();
		}
		// Null after onPause, which stops the ticks from rescheduling.
		if ( tickHandler != null ) {
	           tickHandler.sleep( 1000 );
	           delay = false;
	        }
	}
	
	
	public class TickHandler extends Handler {
	   // メッセージを受信したら呼ばれる
	   @Override
	   public void handleMessage( Message msg ) {
		   onTick();
	   }
	   
	   public void sleep( long delayMills ) {
		   removeMessages( 0 ); // 0やdelayMillsＭＳＧは自由に
		   sendMessageDelayed( obtainMessage( 0 ), delayMills );
	   }
	
	}

}
