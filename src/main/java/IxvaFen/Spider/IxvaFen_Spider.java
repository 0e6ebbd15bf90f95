/*
 * Acts as the main activity: it builds the game canvas, starts its loop, and stops the loop again
 * in onDestroy. During creation it launches the link screen and then the logo screen, so the logo
 * sits on top and appears first. It shows a non-cancelable terms dialog until the user accepts.
 * Both that dialog and the links dialog pick Japanese or English resources from KTGCanvas.Lang.
 * The public static fields act as process-wide flags that other classes read and set.
 */
package IxvaFen.Spider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.admob.android.ads.AdView;

public class IxvaFen_Spider extends Activity {
	public static boolean AdS_flag = false;
	public static boolean Ad__flag = false;
	public static boolean AdE_flag = false;
	public static String WebUrl = "http://vendor.example/";
	public static String Link_m = "Keitai Shoujo Solitaire";
	public static final String REC_NAME = "rec";
	/**
	 * Static, so acceptance lasts only while the process lives and the dialog returns on a fresh
	 * start.
	 */
	public static boolean kakunin = false;		// 利用規約を確認したか
	public static boolean cheat_flag = false;
	
	/** ライセンス有効期間（１日） */
	public static final long LICENCE_MILLS = 24 * 60 * 60 * 1000;

	/** 初回起動時 */
	public static long first_time;

	/** 最終起動時 */
	public static long last_time;
	
	private AdView mAd;

	AdView ad;
	boolean firstTime;
	
	/**
	 * Request codes; SHOW_LINK is passed when starting Game_Link.
	 */
	static final int SHOW_MORE = 1;

	private KTGCanvas canvas = null;

	static final int SHOW_LINK = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The main layout is inflated only so the ad view can be found. The canvas replaces it as
		// content right after.
		setContentView(R.layout.main);

		mAd = findViewById(R.id.ad);
		
		/* Create a KTGCanvas.
		 * The KTGCanvas is view panel which handle the game.
		 */
		canvas = new KTGCanvas(this);
		// The canvas receives the ad view found in the main layout.
		canvas.setAdView(mAd);
		/* Set the drawing panel as the content of this activity. */
		setContentView(canvas);
		/* Here we start the game engine loop in the game canvas. */
		canvas.startMainLoop();
		
		// Launch order matters: Gmode_Logo starts last, so it is shown above Game_Link, and
		// closing it reveals the link screen.
		Intent intent = new Intent(this, Game_Link.class);
		startActivityForResult(intent, SHOW_LINK);
		Intent intent0 = new Intent(this, Gmode_Logo.class);
		startActivity(intent0);

		/* 利用規約の確認 */
		if (kakunin == false)
			showDialog(0);
	}

	/**
	 * プログラム実行終了
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		/* Here we stop the game engine loop. */
		if (canvas != null)
			canvas.stopMainLoop();

		super.onDestroy();
	}



	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		LayoutInflater factory = LayoutInflater.from(this);
		int linkLayout;
		int agreeLayout;
		int agree_title;
		int agreement;
		int No;
		int link_title;
		// Only Lang 1 chooses Japanese resources; every other value uses English.
		if(KTGCanvas.Lang == 1){
			agree_title = R.string.agree_title_ja;
			agreeLayout = R.layout.buttons_ja;
			link_title = R.string.link_title_ja;
			linkLayout = R.layout.links_ja;
			agreement = R.string.agreement_ja;
			No = R.string.No_ja;
		}else{
			agree_title = R.string.agree_title_en;
			agreeLayout = R.layout.buttons_en;
			link_title = R.string.link_title_en;
			linkLayout = R.layout.links_en;
			agreement = R.string.agreement_en;
			No = R.string.No_en;
		}
		// Id 0 builds the agreement dialog; every other id builds the links dialog.
		switch (id) {
		case 0:

			View agreeEntryView = factory.inflate(agreeLayout, null);

			// Not cancelable, so the only ways out are accepting, which sets kakunin, or
			// declining, which finishes the activity.
			dialog = new AlertDialog.Builder(IxvaFen_Spider.this)
					.setCancelable(false)
					.setTitle(agree_title)
					.setView(agreeEntryView)
					.setPositiveButton(agreement,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									kakunin = true;

								}
							})
					.setNegativeButton(No,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									IxvaFen_Spider.this.finish();

								}
							}).create();

			break;
		default:
			View linkEntryView = factory.inflate(linkLayout, null);
			
			// The Ok button's listener is empty, so pressing it only dismisses the dialog.
			dialog = new AlertDialog.Builder(IxvaFen_Spider.this)
					.setTitle(link_title)
					.setView(linkEntryView)
					.setNegativeButton("Ok",
							new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).create();

			break;
		}

		return dialog;
	}

}
