package IxvaFen.Spider;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

/**
 * Shows a fixed English layout. It sets the shared IxvaFen_Spider.AdE_flag whenever a multiple-key
 * event arrives, keeping the default handler's result.
 */
public class More_Game extends Activity {
	
	private String[] Url = {"http://vendor.example/?wptheme=forIPen","http://vendor.example/?wptheme=forIP"};
	
	@Override
    public void onCreate( Bundle icicle ) {
    	super.onCreate( icicle );
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.toad_en);
    }
	@Override
	public boolean onKeyMultiple(int keyCode,int repeat,KeyEvent msg){
		boolean rt = super.onKeyMultiple(keyCode, repeat, msg);
		
		// Set after the default handling, on every call, whatever that handling returned.
		IxvaFen_Spider.AdE_flag = true;
		
		return rt;
	}
	@Override
    public boolean onTouchEvent( MotionEvent evt ) {
        // Touches get only the default handling.
        return super.onTouchEvent( evt );
    }

}
