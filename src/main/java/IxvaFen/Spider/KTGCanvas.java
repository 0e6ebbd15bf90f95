/*
 * Runs the game on a SurfaceView. A worker thread ticks about every 100 ms, reads keys, runs the
 * voice and confirm dialogs, calls the proc of the screen class chosen by game_State, and then
 * draws. Each frame is drawn to an offscreen bitmap and copied to the surface. Touches on the soft
 * key areas and the confirm bars become key presses passed to key, and other touches go to the
 * screen's touch handler. Most state lives in static fields that the screen classes read and
 * write. startMainLoop must run first, and the surface callbacks pause and resume the loop through
 * halt.
 */
package IxvaFen.Spider;

import IxvaFen.Spider.game.Unitext;
import IxvaFen.Spider.game.ending;
import IxvaFen.Spider.game.game_res;
import IxvaFen.Spider.game.gamemain;
import IxvaFen.Spider.game.help;
import IxvaFen.Spider.game.key;
import IxvaFen.Spider.game.level;
import IxvaFen.Spider.game.logo;
import IxvaFen.Spider.game.menu;
import IxvaFen.Spider.game.option;
import IxvaFen.Spider.game.record_;
import IxvaFen.Spider.game.sound;
import IxvaFen.Spider.game.title;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.admob.android.ads.AdView;

import java.util.Calendar;

/**
 * Static fields and drawing helpers here are shared with the screen classes.
 */
public class KTGCanvas extends SurfaceView implements SurfaceHolder.Callback,game_res,Runnable,Unitext {

	/** アンカー */
	public static final int TOP = 0;
	/**
	 * Anchors are bit flags that are OR-ed together. TOP and LEFT are 0, so they mean no shift in
	 * getAnchorX and getAnchorY.
	 */
	public static final int BOTTOM = 1;
	public static final int LEFT = 0;
	public static final int RIGHT = 2;
	public static final int HCENTER = 4;
	public static final int VCENTER = 8;

	/** ゲームの状態 */
	public static final int GAME_LOGO = 0;
	/**
	 * These values are used by the switches in run, doDraw and setBGM, and for TouchFlag.
	 * GAME_LOGO equals 0, which onTouchEvent treats as "drop the touch", so the logo screen never
	 * gets touches.
	 */
	public static final int GAME_TITLE = 1;
	public static final int GAME_MENU = 2;
	public static final int GAME_LEVEL = 3;
	public static final int GAME_OPTION = 4;
	public static final int GAME_MAIN = 5;
	public static final int GAME_ENDING = 6;
	public static final int GAME_RECORD = 7;
	public static final int GAME_HELP = 8;
	public static final int GAME_EXIT = 9;
	public static final int GAME_WEBTO = 10;

	/** ソフトキーの種類 */
	public static final int SOFTKEY_WEBTO = 0;
	/**
	 * Each value picks a 40-pixel row of softkeyImage[0]. Only values from 1 to SOFTKEY_MAX-1 are
	 * drawn or touchable, so SOFTKEY_WEBTO and SOFTKEY_MAX both hide the key; init's
	 * setSoftKey(SOFTKEY_MAX,SOFTKEY_MAX) hides both keys.
	 */
	public static final int SOFTKEY_EXIT = 1;
	public static final int SOFTKEY_OK = 2;
	public static final int SOFTKEY_NG = 3;
	public static final int SOFTKEY_NEXT = 4;
	public static final int SOFTKEY_BACK = 5;
	public static final int SOFTKEY_MENU = 6;
	public static final int SOFTKEY_CLOSE = 7;
	public static final int SOFTKEY_UNDO = 8;
	public static final int SOFTKEY_MAX = 9;

	/** 難易度 */
	public static final byte MODE_EASY = 0;
	/**
	 * game_mode takes one of these values and indexes average, playWON and playBEST in getH and
	 * getT.
	 */
	public static final byte MODE_NORMAL = 1;
	public static final byte MODE_HARD = 2;

	public static final int Lang_MAX = 2;
	public static final int fHeight = 16;

	/** 色 */
	static final int ExitColor1 = 0;
	/**
	 * setColor treats a zero alpha byte as fully opaque, so 24-bit values such as these draw
	 * opaque through it.
	 */
	static final int ExitColor2 = 16777215;
	static final int fontBG = -1602224000;
	static final int fontColor1 = 65535;
	static final int fontColor2 = 16711680;
	static final int frameColor1 = 65535;
	static final int frameColor2 = 16777215;

	/**
	 * Set by the surface callbacks. While it is true, run sleeps in WAIT_TIME steps and draws
	 * nothing.
	 */
	private boolean halt = false;
	
	/**
	 * conSoftKey saves the current soft keys here before changing them, and dialog_proc restores
	 * them when a confirm dialog closes.
	 */
	public static int softkey_Lbak,softkey_Rbak;
	static int softkey_L,softkey_R;
	/**
	 * game_State is the current screen and game_Step its sub-step. goto_game_State sets both and
	 * resets the per-screen counters.
	 */
	public static int game_State,game_Step;
	public static int [] costume_NO= new int [2];
	public static int page_NO;
	/**
	 * Created lazily by updateScreen at the view's size. Every frame is drawn here, and a frame
	 * without DrawFlag reposts the previous picture.
	 */
	private Bitmap offscreen;

	/**
	 * Set to 480x320 on the first updateScreen, not taken from the view. All layout numbers in
	 * this class assume that size.
	 */
	public static int nScreenWidth,nScreenHeight;
	public static int panel_no;
	public static int panel_cnt = panel_cntMAX;
	
	public static int game_mode;
	/**
	 * タッチイベントを受け付けるかどうか
	 */
	public static boolean Touch_Flag = false;
	/** タッチ処理の振り分け先 */
	public static int TouchFlag;

	/** タッチ位置 */
	public static int eventX,eventY;
	/**
	 * A box around the touch point, 1% of the screen on each side; at 480x320 that is ±4 by ±3
	 * pixels.
	 */
	public static Rect eventRECT;

	/**
	 * Set for every touch that reaches the last branch of onTouchEvent, so screen touch handlers
	 * can read them. Each is true only for its matching action, and other actions leave all three
	 * false.
	 */
	public static boolean onTouchFlg = false;
	public static boolean onDragFlg = false;
	public static boolean onDropFlg = false;

	/** 描画要求フラグ */
	public static boolean DrawFlag = false;

	public static Paint offscreenPaint = new Paint();

	/**
	 * Filled by ReSize. drawRin_2 reads slot 0 and slot rin_NO, so those slots must be filled
	 * first and rin_NO must be below 8.
	 */
	private static DrawElement[] drawElement = new DrawElement[8];

	/**
	 * Set by onTouchEvent and cleared by drawSoftKey after one drawn frame, so the highlight lasts
	 * only while touch events keep arriving.
	 */
	boolean pressSoftKeyL,pressSoftKeyR;
	/**
	 * Built in init to match where drawSoftKey places the key images, at 32,280 and 368,280 with
	 * size 80x40.
	 */
	protected Rect softLabelAreaL,softLabelAreaR;//SOFTキーの領域
	
	/**
	 * Refreshed only by time_proc, which touch_time calls.
	 */
	public static int			mHour;					// 時間(0-23)

	public KTGCanvas(Activity context) {

		// The Handler is bound to the constructing thread's looper. Message data "viz" v selects
		// AdNo[(v+1)%3], so 0 shows the ad, 1 removes it and 2 or -1 hides it. setAdView must have
		// run before any message arrives.
		super(context);
		application = context; 

		getHolder().addCallback(this);
		setFocusable(true);

	handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int viz = msg.getData().getInt("viz");
            mAd.setVisibility(AdNo[(viz + 1) % AdNo.length]);
        }
	};
	}

	// フォーカスを取得し、BGMを再開する
	protected void onResume() {
	super.requestFocus();
	// The first call after startMainLoop only sets firstflg2. Later calls, from a resume or a
	// surface change, pick a face from voice row 181 or 182 depending on the character.
	if(firstflg2){
		charR_NO= getVM_No(char_NO == 0 ? 181 : 182);
	}
	firstflg2=true;
	// BGM restarts only if sound is on and a track was chosen. Failures, for example a null player
	// after stopAll, are swallowed.
	if(SoundSwitch && sound.BGM_NO != -1 ){
		try{
			sound.playingBGM.start();
		}catch(Exception e){}
	}
	}


protected void onPause() {


	try{
		// Any exception, such as a null player, is swallowed so that pausing never fails.
		sound.playingBGM.pause();
	}catch(Exception e){}


}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Every size or format change therefore also restarts the BGM and may pick a face.
		onResume();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		halt = false;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The music pauses before halt stops the loop from drawing on the surface that is going
		// away.
		onPause();
		halt = true;
	}

//-------------------- メインループ -------------------------

	public static Handler handler;
	
	private static AdView mAd;
	/**
	 * When true, the next tick sets a random ad visibility instead of drawing the screen, then
	 * clears the flag.
	 */
	public static boolean Ad_Flag =false ;

	/** 広告の表示状態 */
	private static int [] AdNo = {View.INVISIBLE, View.VISIBLE, View.GONE};

	/**
	 * Must be called before Ad_Flag is raised or a handler message is sent, because both use mAd.
	 */
	public void setAdView(AdView adView) {
		mAd =  adView;
	}

	/**
	 * The activity used for dialogs, intents and finish. It is static, so the last canvas
	 * constructed sets it.
	 */
	public static Activity application = null;
	public static int Lang =  0;		//言語

	/**
	 * When false, the loop in run ends after the current tick, then stops the sound, saves records
	 * and finishes the activity.
	 */
	public static boolean mainLoop = true;

	/** 初回起動フラグ */
	static boolean firstflg = false;
	/**
	 * firstflg becomes true once updateScreen fixes the screen size, and stopMainLoop clears it.
	 * firstflg2 lets onResume skip its first call.
	 */
	static boolean firstflg2 = false;
	/** 描画の状態番号 */
	public static int draw_Step = 0;
	/** ゲーム時刻（ループ回数） */
	public static int game_Time = 0;
	/** 戻り先ステップ */
	public static int game_Back = 0;
	/** プレイ時間 */
	public static int playTime = 0;

	/** ＢＧＭ有り無し判定用 */
	public static boolean SoundSwitch  = true;

	/** 字幕有り無し判定用 */
	public static boolean captionSwitch  = true;

	/** バイブレータ有り無し判定用 */
	public static boolean vibrationSwitch = true;

	/** 凛の画像 */
	public static int rin_NO = 0;

	/** キャラの画像 */
	public static int char_NO = 0,charR_NO = 0, charL_NO = 0;

	/** key操作イベント間隔確認用 */
	public static long  agoTime_w1 = 0,agoTime_w2 = 0,agoTime_t = 0;

	/**
	 * Counts quick touches for touch_time. clear_tt resets it.
	 */
	public static int  touch_cnt = 0;



public void startMainLoop() {

		// Only one loop thread exists at a time. stopMainLoop nulls thread so a later call can
		// start a fresh one. Records are loaded before the thread starts so the first screens can
		// read them.
		if (thread == null) {
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);
			thread = new Thread(this);
			halt = false;
			mainLoop = true;
			firstflg2 = false;
			Touch_Flag = false; 
			record_.loadRecords();

			thread.start();
		}
	}

	public void stopMainLoop() {
		// Only asks the loop to end. run notices mainLoop after its tick, calls stopAll again and
		// finishes the activity.
		mainLoop = false;
		stopAll();
		firstflg = false;
		thread = null;
	}

	// 音とバイブレータを止め、記録を保存する
	private void stopAll(){

		// The order is: reset sounds, drop the BGM player, cancel vibration, then write the
		// records. A failure in the middle two steps is swallowed so the save still runs.
		sound.resetSound();

		try{
			sound.playingBGM = null;
		}catch(Exception e){}

		try{
			sound.vibrator.cancel();
		}catch(Exception e){}

		record_.saveRecords();
		
	}

		
	// *****  Runnableインターフェイスのメソッド  *****
	final int WAIT_TIME = 100;
	static Thread thread = null;

	/** Whether takeFocus is posted and has not run yet, so that the loop posts it once at a time. */
	private volatile boolean focusAsked = false;

	/** Takes the keys for the canvas. Android allows view calls only on the main thread. */
	private final Runnable takeFocus = new Runnable() {
		@Override
		public void run() {
			// The flag is cleared before the focus calls so the loop may post again on a later
			// tick.
			focusAsked = false;
			requestFocusFromTouch();
			setFocusableInTouchMode(true);
		}
	};

	@Override
	public void run() {
	// A start time of 0 makes the first elapsed time very large, so the first tick does not sleep.
	long startTime = 0;
	// Puts the game on the logo screen and resets soft keys and dialog state before the first
	// tick.
	init();
		while (mainLoop) {
			while (halt) {
				try {
					Thread.sleep(WAIT_TIME);
				} catch (Exception e) {
				}
			}
			try {
				// Posts the focus request to the main thread, with at most one request waiting.
				if (!focusAsked) {
					focusAsked = true;
					post(takeFocus);
				}
				
				// Samples the key state for this tick. Any keyTrig other than -1 restarts the idle
				// timers that key_Rintime reads.
				key.setKeyState();
				if(key.keyTrig  != -1 ) 	clear_tw();	//キーが押されたら経過時間を初期化

				// A true result means a dialog holds the input, so the screen's proc is skipped
				// and touches are ignored this tick.
				if (dialog_proc()) {
					Touch_Flag = false;
				} else {
					Touch_Flag = true;
					switch (game_State) {
					case GAME_LOGO: 
						logo.proc(); 
						break;
					case GAME_TITLE:
						title.proc();
						break;
					case GAME_MENU:
						menu.proc();
						break;
					case GAME_LEVEL:
						level.proc();
						break;
					case GAME_OPTION:
						option.proc();
						break;
					case GAME_MAIN:
						gamemain.proc();
						break;
					case GAME_ENDING:
						ending.proc();
						break;
					case GAME_RECORD:
						record_.proc();
						break;
					case GAME_HELP:
						help.proc();
						break;
					// Returns to the menu at the step saved in game_Back. This sets the fields
					// directly instead of calling goto_game_State, so draw_Step and the timers are
					// kept.
					case GAME_WEBTO:
						game_State = GAME_MENU;
						game_Step = game_Back;
						break;						
					case GAME_EXIT:
						mainLoop = false;
						break;
					}
				}
				if(Ad_Flag){
					mAd.setBackgroundColor(65535);
					// randomInt(0, 2) yields 0 to 2, which picks INVISIBLE, VISIBLE or GONE.
					mAd.setVisibility(firstNo[randomInt(0, 2)%firstNo.length]);
					Ad_Flag=false;
				}else{
				updateScreen();
				}
				// key_Rintime asks for the More games screen after 50 s without a key.
				if(IxvaFen_Spider.AdS_flag){
					// The flag and the idle timers are cleared before the other activity starts,
					// so the next tick does not ask again.
					IxvaFen_Spider.AdS_flag = false;
					clear_tw();
					application.startActivityForResult(new Intent(application, More_Game.class), IxvaFen_Spider.SHOW_MORE);
				}
				// Keeps each tick near 100 ms. If a tick took 30 ms it sleeps 70 ms, and at 100 ms
				// or more it does not sleep. Any exception in a tick is swallowed and the loop
				// goes on.
				long elapsedTime = System.currentTimeMillis() - startTime;
				if (elapsedTime > 0 && elapsedTime < WAIT_TIME) {
					Thread.sleep(WAIT_TIME - elapsedTime);
				}
				// game_Time counts ticks. drawSoftKey uses its parity to make a pressed key blink.
				game_Time++;
				startTime = System.currentTimeMillis();
			} catch (Exception e) {
			}
		}
		// Reached after GAME_EXIT or stopMainLoop. Sound is stopped and records are saved before the
		// activity closes.
		stopAll();
		application.finish();

	}

	private void init(){
		goto_game_State(GAME_LOGO);

		// Each soft key area is 80x40 on the bottom 40-pixel row of the 480x320 layout.
		softLabelAreaL = new Rect(32,280,112,320);//SOFTKEY領域設定
		softLabelAreaR= new Rect(368,280,448,320);//SOFTKEY領域設定

		setSoftKey(SOFTKEY_MAX,SOFTKEY_MAX);
		// -1 means no message shown and no row queued. cancel_Flag 0 lets getVM_No accept
		// requests.
		dialog_No=-1;
		dialog_Flag=-1;
		dialog_Flag2 = false;
		cancel_Flag = 0;
		//ゲーム開始時はBGMなし
		sound.BGM_NO = -1;
		// Resets the costume of the currently selected character only.
		costume_NO[char_NO]=0;
	}
	
	public static void goto_game_State(int state) {
		goto_game_State(state, 0);
	}

	/**
	 * TouchFlag goes back to 0, so touches are dropped until the new screen picks its routing.
	 * game_Back is cleared, so a screen that needs it must set it after this call.
	 */
	public static void goto_game_State(int state, int back) {
		game_State = state;
		game_Step = back;
		draw_Step = 0;
		TouchFlag = 0;
		game_Back = 0;
		clear_tw();
		clear_tt();
	}
	
	/**
	 * タッチ回数の計測を初期化
	 */
	private static void clear_tt(){
			// Starts a new 10-second window for touch_time.
			agoTime_t = System.currentTimeMillis();

			touch_cnt  = 0;
	}

	/**
	 * 無操作時間の計測を初期化
	 */
	private static void clear_tw(){
			// Both idle baselines restart, so key_Rintime counts from now.
			agoTime_w1 = System.currentTimeMillis();
			agoTime_w2 = System.currentTimeMillis();
	}

	/**
	 * キー押下
	 *
	 * @param keyCode キーコード
	 * @param event キーイベント
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)	{
		// super runs first. Enter or center on menu step 1 with the mail or web item acts at once
		// here and is not passed to key, so menu.proc never sees that key.
		boolean result=super.onKeyDown(keyCode, event);
		if(keyCode == KeyEvent.KEYCODE_ENTER|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
			if (game_State == GAME_MENU && game_Step == 1 && menu.menu_NO == menu.menu_mailto) {
				MailTo();
				return result;
			} else if (game_State == GAME_MENU && game_Step == 1 && menu.menu_NO == menu.menu_webto) {
				GotoWeb();
				return result;
			}
		}
		// All other keys go to key, which the loop samples on its next tick.
		key.receiveKeyPressEvent(keyCode, event);

		return result;
	}

	@Override public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		boolean result=super.onKeyMultiple(keyCode, repeatCount, event);
		key.receiveKeyPressEvent(keyCode, event);
		return result;
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result=super.onKeyUp(keyCode, event);
		key.receiveKeyReleaseEvent(keyCode, event);
		return result;
	}
	
	/**
	 * タッチイベント。ソフトキーと確認ダイアログへのタッチはキーイベントに置き換える。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent evt) {

		// Touches pass to super when neither the screen nor a confirm dialog accepts touch, or
		// while a queued voice row (dialog_Flag >= 0) waits to be shown.
		if(!(Touch_Flag || dialog_Flag2)||dialog_Flag>=0){
			return super.onTouchEvent(evt);
		}

		// Any accepted touch counts as activity for the idle timers.
		clear_tw(); 

		eventX = (int) evt.getX();
		eventY = (int) evt.getY();		  
		eventRECT = new Rect(eventX - nScreenWidth / 100, eventY - nScreenHeight / 100, 
				eventX + nScreenWidth / 100, eventY + nScreenHeight / 100);

		// Other actions, such as cancel, leave all three flags false.
		boolean pressed = evt.getAction() == MotionEvent.ACTION_DOWN;
		boolean drop	= evt.getAction() == MotionEvent.ACTION_UP;
		boolean drag	= evt.getAction() == MotionEvent.ACTION_MOVE;

		// Rect.intersect shrinks eventRECT when it hits. The per-screen handlers in the last
		// branch get the full box when every test missed, and the shrunk one after a hit on a
		// soft key area that shows no key.
		if (eventRECT.intersect(softLabelAreaL) && softkey_L > 0 && softkey_L < SOFTKEY_MAX) {
			//左ソフトキー
			pressSoftKeyL = true;
			// A soft key acts only on release, but any touch on it sets the highlight. The menu
			// mail and web items act here directly, as in onKeyDown.
			if (drop) {
				if (game_State == GAME_MENU && game_Step == 1 && menu.menu_NO == menu.menu_mailto) {
					MailTo();
				} else if (game_State == GAME_MENU && game_Step == 1 && menu.menu_NO == menu.menu_webto) {
					GotoWeb();
				} else {

					// Only a press is sent, with no release. dialog_proc treats KEYCODE_A like
					// center, that is, confirm.
					KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_A);
					key.receiveKeyPressEvent(ke.getKeyCode(), ke);
				}
			}


		} else if (eventRECT.intersect(softLabelAreaR) && softkey_R > 0 && softkey_R < SOFTKEY_MAX) {
			//右ソフトキー
			pressSoftKeyR = true;
			if (drop) {
				// KEYCODE_S is the right key. dialog_proc treats it as "no".
				KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_S);
				key.receiveKeyPressEvent(ke.getKeyCode(), ke);
			}
		} else if (dialog_No2 >= 0 && dialog_Flag2) {
			if (eventRECT.intersect(confirmArea1)) {
				if (drop) {
					sentaku = false;
					KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_CENTER);
					key.receiveKeyPressEvent(ke.getKeyCode(), ke);
				}
			} else if (eventRECT.intersect(confirmArea2)) {
				if (drop) {
					sentaku = true;
					KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DPAD_CENTER);
					key.receiveKeyPressEvent(ke.getKeyCode(), ke);
				}
			}
		} else {

			if (pressed) {
				onTouchFlg = true;
			} else {
				onTouchFlg = false;
			}	
			if (drag) {
				onDragFlg = true;
			} else {
				onDragFlg = false;
			}
			if (drop) {
				onDropFlg = true;
			} else {
				onDropFlg = false;
			}
			// A screen sets TouchFlag to its own state once it is set up. Value 0, the value
			// goto_game_State sets, drops the touch until the screen chooses its routing.
			switch (TouchFlag) {
			// The flags above are still updated for a dropped touch.
			case 0: break;
			case GAME_TITLE: title.touch(); break;
			case GAME_MENU: menu.touch(); break;
			case GAME_LEVEL: level.touch();break;
			case GAME_OPTION: option.touch(); break;
			case GAME_MAIN: gamemain.touch(); break;
			case GAME_ENDING: ending.touch(); break;
			case GAME_RECORD: record_.touch(); break;
			case GAME_HELP: help.touch(); break;
			// States without a touch handler, such as GAME_WEBTO or GAME_EXIT, give the event back
			// to the view.
			default: return super.onTouchEvent(evt); 
			}
		}
		// Consumes the event, so the rest of the gesture keeps arriving here.
		return true;
	}

	public static void GotoWeb() {
		// Voice row 51 sets Rin's face before the activity's dialog 1 opens.
		rin_NO = getVM_No(51);
		application.showDialog(1);
	}

	public static void MailTo() {
		rin_NO = getVM_No(52);

		Uri mailToUri = Uri.parse( "mailto:" );
		// A mailto URI with no address lets the user pick the recipient. The subject and body come
		// from the tables for the current Lang.
		Intent returnIt = new Intent( Intent.ACTION_SENDTO , mailToUri );
		returnIt.putExtra( Intent.EXTRA_TEXT , MailToString_Body[Lang] );
		returnIt.putExtra( Intent.EXTRA_SUBJECT, MailToString_Title[Lang] );

		application.startActivity( returnIt );

		// Runs after the mail activity is started, whatever the user then does there.
		ending.add_rin_magic(2);

	}


	/**
	 * タッチ操作への反応
	 */
	public static boolean touch_time() {
		// Refreshes mHour before the time-of-day checks below.
		time_proc();
		//10秒以内に何度も触ると反応する
		if (System.currentTimeMillis() - agoTime_t < 10000) {
			// Within 10 s of the window start, the post-increment fires on the fourth touch. After
			// clear_tt, touches 1 to 3 raise touch_cnt to 3 and touch 4 reacts and restarts the
			// window. A touch after the window only restarts it and is not counted.
			if (touch_cnt++ >= 3) {
				charR_NO = getVM_No(char_NO == 0 ? 36 : 38);
				agoTime_t =  System.currentTimeMillis();
				touch_cnt  = 0;
				return false;
			}
		} else {
			agoTime_t =  System.currentTimeMillis();
			touch_cnt  = 0;
		}

		// The lunch window is hours 11 to 13 and night is 23 to 3. In those hours every touch gets
		// a voice reply and false. A false result means a reaction was chosen; true means the
		// caller may act normally.
		if (mHour >= 11 && mHour < 14) {
			charR_NO = getVM_No(char_NO == 0 ? 20 : 24);  //お昼
			return false;
		} else if (mHour >= 23 || mHour < 4) {
			charR_NO = getVM_No(char_NO == 0 ? 28 : 32); // 夜中
			return false;
		} else {
			return true;
		}
	}

	public static void key_Rintime() {
		//無操作が続いたときの反応
		if (System.currentTimeMillis() - agoTime_w2 < 50000) {
			if (System.currentTimeMillis() - agoTime_w2 > 40000) {
				rin_NO = getVM_No(6);
				agoTime_w2 =  agoTime_w2 - 10000;

			} else if (System.currentTimeMillis() - agoTime_w1 > 20000) {
				rin_NO = getVM_No(6);
				agoTime_w1 =  System.currentTimeMillis() + 40000;
			}
		} else {
			IxvaFen_Spider.AdS_flag = true;
		}
	}

	public static void setSoftKey(int _L,int _R) {
			// Changes the keys without saving the old ones. conSoftKey saves them.
			softkey_L = _L;
			softkey_R = _R;
	}

	public static void conSoftKey(int _L,int _R) {
			softkey_Lbak = softkey_L; 
			softkey_L = _L;
			softkey_Rbak = softkey_R; 
			softkey_R = _R;
	}

	public void updateScreen()
	{
		SurfaceHolder holder = getHolder();
		if(offscreen == null)
		{
			// Sized to the view, but the copy below always takes the 480x320 area at the offset.
			offscreen = Bitmap.createBitmap(getWidth(), getHeight(),Bitmap.Config.RGB_565);

		}

		if (!firstflg) {
			nScreenWidth = 480;
			nScreenHeight = 320;
			// With the fixed size, the dialog is 246 pixels wide and centered at y 256.
			dialogWidth = nScreenWidth / 2 + 6;
			dialogHCenter = nScreenHeight * 4 / 5;
			nOffSetX = 0;
			nOffSetY = 0;
			firstflg = true;
		}
		//画面の描画
		record_.check_Chaet();
		// lockCanvas returns null when the surface is not ready, and the frame is then skipped.
		Canvas canvas = holder.lockCanvas();
		if (canvas != null)
		{

			try
			{

				// オフスクリーンに描画してから画面へ転送する
				Canvas c = new Canvas(offscreen);
				c.save();

//-------------　メイン描画プログラム　----------------
			doDraw(c);

			if (dialog_No >= 0 || dialog_Flag2) {
				drawDialog(c);
			}
			drawSoftKey(c);

//-------------------------------------------------
			c.restore();
				
				drawImage(canvas,offscreen, nOffSetX, nOffSetY, nOffSetX, nOffSetY, 480, 320, 0);
			
			// Cleared after each posted frame. doDraw and drawDialog repaint only when something
			// sets DrawFlag again, and otherwise the old offscreen picture is reposted.
			DrawFlag = false;
			}finally
			{
				// In finally so the surface is always posted, even if drawing throws.
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}



//-------------------- ボイス・メッセージインデックス ---------------------

	/** VM No */
	public static int getVM_No(int no){
		// Voice parameter 0 is the default.
		return getVM_No(no, 0);
	}

	/** VM No */
	public static int getVM_No(int no, int v_no){
		// Columns of a VM_Index row, as used here: 0 is the percent weight, 1 is the face number
		// returned, 2 is the cancel flag, 3 is the display time in ticks, and 4 is the voice and
		// message index.
		int i = 0;
		int sum = VM_Index[no][0];

		VOICE_NO = v_no;

		// While a blocking message is shown (cancel_Flag 1), requests are ignored, keys are kept
		// and 0 is returned.
		if (cancel_Flag != 1) {
			key.clearKey();

		//確率に従って候補を選ぶ
		int roll = randomInt(0, 100);
		// Weighted pick over consecutive rows from no, stopping once the weights reach 100. With
		// weights 30 and 70, a roll of 45 moves to row no+1, where the sum becomes 100.
		while (sum < 100 && roll >= sum){
			i=i+1;
			sum=sum + VM_Index[no+i][0];
		}
		//	ボイスインデックス
		if (VM_Index[no + i][3] > 0) {
			// A timed row is queued for dialog_proc to show on the next tick. Otherwise the voice
			// plays at once and any shown message closes.
			dialog_Flag = no + i;
		} else {
			sound.playVOICE(Voice[VM_Index[no + i][4]], VOICE_NO);
			dialog_Flag = -1;
			dialog_No=-1;
		}

		//キャンセルフラグ
		cancel_Flag = VM_Index[no + i][2];
		return VM_Index[no + i][1];
		}else{
			return 0;
		}
}
	
//------------------------ボイスシステム------------------------

	/** */
	public static int dialog_Flag = -1;
	/**
	 * dialog_Flag2 is true while the yes/no confirm dialog is open. cancel_Flag 1 makes the
	 * current message block screen input and new voice requests.
	 */
	public static boolean dialog_Flag2 = false;
	public static int cancel_Flag = 0;
	/** */
	public static int dialog_No = -1, dialog_No2 = -1;
	/** */
	public static int dialog_Time = 0;
	/** */
	static int VOICE_NO= 0;
	
	private boolean dialog_proc() {
		if (dialog_Flag >= 0 || dialog_Flag2 || dialog_No >= 0) {
			// A queued row is shown: its message, countdown, cancel flag and voice are taken from
			// VM_Index.
			if (dialog_Flag >= 0) {
				dialog_No = VM_Index[dialog_Flag][4];
				dialog_Time = VM_Index[dialog_Flag][3];
				cancel_Flag = VM_Index[dialog_Flag][2];
				sound.playVOICE(Voice[dialog_No], VOICE_NO);
				dialog_Flag = -1;
				DrawFlag = true;
			
			} else if(dialog_Time >=0 && dialog_Time--==0){
				dialog_No = -1;
				dialog_Time = -1;
				cancel_Flag = 0;

				charR_NO = 0;
				charL_NO = 0;
				rin_NO = 0;

				key.clearKey();
					
				DrawFlag = true;
			}
			if (dialog_Flag2) {
				// syuuryou comes from a key read on an earlier tick, so a choice takes effect one
				// tick after its key.
				if (syuuryou) {
					syuuryou = false;
					if (sentaku) {
						sentaku = false;
						// For "yes", dialog 2 goes to the state saved in game_Back, and dialogs 3
						// and 4 jump to those step numbers with the saved soft keys restored.
						if (dialog_No2 == 2) {
							goto_game_State(game_Back);
							setSoftKey(SOFTKEY_OK, SOFTKEY_CLOSE);
						} else if (dialog_No2 == 3) {
							game_Step = 3;
							setSoftKey(softkey_Lbak, softkey_Rbak);
						} else if (dialog_No2 == 4) {
							game_Step = 4;
							setSoftKey(softkey_Lbak, softkey_Rbak);
						}
					} else {
						setSoftKey(softkey_Lbak, softkey_Rbak);						
						if (dialog_No2 == 2) {
							if (game_State != GAME_TITLE) {
								charR_NO = getVM_No(char_NO == 0 ? 69 : 71);								
							} else {
								if (char_NO == 0) {
									charL_NO = getVM_No(69);
								} else {
									charR_NO = getVM_No(71);									
								}
							}
						}
					}
					dialog_No2 = -1;
					dialog_Flag2 = false;
					DrawFlag = true;
					key.clearKey();
					// Zero-sized areas make onTouchEvent's bar tests fail until dialog_set
					// rebuilds them.
					confirmArea1 = new Rect(0, 0, 0, 0);	//選択領域を無効にする
					confirmArea2 = new Rect(0, 0, 0, 0);
				}
			
				// Up or down toggles the choice. Center or A confirms the highlighted bar, and S
				// always answers no.
				if (key.keyTrig == KeyEvent.KEYCODE_DPAD_UP|| key.keyTrig == KeyEvent.KEYCODE_DPAD_DOWN) {
					sentaku= !sentaku;	//YES/NOを切り替え
					DrawFlag = true;
					sound.playSE(R.raw.se3);
				} else if (key.keyTrig == KeyEvent.KEYCODE_DPAD_CENTER || key.keyTrig == KeyEvent.KEYCODE_A) {
					sound.playSE(R.raw.se1);
					syuuryou = true;
					DrawFlag = true;
				} else if (key.keyTrig == KeyEvent.KEYCODE_S) {
					sound.playSE(R.raw.se2);
					syuuryou = true;
					sentaku = false;
					DrawFlag = true;
				}
				// The screen stays frozen while the confirm dialog is open.
				return true;
			}
			// Otherwise only a blocking message (cancel 1) freezes the screen. A message with
			// cancel 0 shows while the screen keeps running.
			return cancel_Flag == 1;
		}
		return false;
	}

	/** 確認ダイアログの選択領域 */
	protected static Rect confirmArea1 ,confirmArea2;

	/** 確認ダイアログの表示開始 */
	public static void dialog_set() {
		// The caller must set dialog_No2 first, because it selects the question text and the voice
		// below.
		key.clearKey();
			
		dialog_Flag2 = true;
		
		if (dialog_No2 == 2) {
			if (game_State != GAME_TITLE) {
				// On the title screen, character 0's reply goes to the left face.
				charR_NO = getVM_No(char_NO == 0 ? 61 : 65);								
			} else {
				if (char_NO == 0) {
					charL_NO = getVM_No(61);
				} else {
					charR_NO = getVM_No(65);									
				}
			}
		}
		DrawFlag = true;
		//ソフトキーの状態を退避して切り替える
		conSoftKey(SOFTKEY_OK, SOFTKEY_CLOSE);
		// The bars span x 176 to 304, where drawDialog draws the bar images.
		confirmArea1 = new Rect(176, POS_confirm_BAR_Y[0], 304,POS_confirm_BAR_EY[0]);
		confirmArea2 = new Rect(176, POS_confirm_BAR_Y[1], 304,POS_confirm_BAR_EY[1]);
	}

	/** yesno選択フラグ */
	boolean sentaku = false;
	
	/**
	 * sentaku false highlights the top bar and true the bottom one. syuuryou marks that a choice
	 * was made and is waiting for dialog_proc.
	 */
	boolean syuuryou=false;	
	
	/** ダイアログボーダーの高さ */
	private static int dialogHeight;
	
	/**
	 * At a forced break inside a word, a character from this set is not allowed to begin the next
	 * piece.
	 */
	private static final String TEXTWND_SSKINSOKU = "\u3001\u3002\uff0e\uff0c\uff64\uff61.,";

	/**
	 * At most this many pieces fit for one source line.
	 */
	private static final int TEXTWND_LINELENGTH = 256;

	/**
	 * Same visibility set as AdNo, used by the ad branch of run.
	 */
	private int [] firstNo= {View.INVISIBLE,View.VISIBLE,View.GONE};
	/**
	 * Draws only on frames with DrawFlag, like doDraw, so the dialog is painted over a freshly
	 * drawn screen.
	 */
	private void drawDialog(Canvas c) {
		if (!DrawFlag) return;

		
		if (dialog_Flag2) {

			fillRect(c,0x7f00ff80, 0, 0, nScreenWidth, nScreenHeight);	//半透明

			// The 192-pixel window at x 144 is centered on the 480-pixel width.
			drawWindow(c,144, 72, 192, 136);
			
			// confirmImage[1] always marks the bar that sentaku chooses.
			if(!sentaku){
				drawImage(c,  confirmImage[1],176, POS_confirm_BAR_Y[0], 0);
				drawImage(c,  confirmImage[2],176, POS_confirm_BAR_Y[1], 0);
				
			}else{
				drawImage(c,  confirmImage[2],176, POS_confirm_BAR_Y[0], 0);
				drawImage(c,  confirmImage[1],176, POS_confirm_BAR_Y[1], 0);
				
			}
			

			offscreenPaint.setTextSize(16);
			offscreenPaint.setAntiAlias(true);
	
			// An alpha of 0 is promoted to opaque, so 0 draws opaque black.
			setColor(0);

			drawString(c, confirm[Lang][dialog_No2],240, POS_confirm_STR_Y[0], HCENTER | BOTTOM);
				setColor(frameColor2);
				
			drawString(c, confirm[Lang][0],240, POS_confirm_STR_Y[1], HCENTER | BOTTOM);
			drawString(c, confirm[Lang][1],240, POS_confirm_STR_Y[2], HCENTER | BOTTOM);
		}

		if (dialog_No>=0) if(Message[Lang][dialog_No] != ""){
			if (captionSwitch) {
				

				offscreenPaint.setTextSize(16);
				offscreenPaint.setAntiAlias(true);


				// Wrapping uses the text size set just above, with 1 pixel of margin each side.
				String messes[] = getSpecifyWidthLines(Message[Lang][dialog_No], dialogWidth-2);

				// 18 pixels per line plus 6. With two lines the height is 42 and the box top is
				// 256 - 21 = 235.
				dialogHeight = messes.length * 18 + 6;
				int x = (nScreenWidth - dialogWidth)/2;
				int y = dialogHCenter - dialogHeight / 2;
		
				setColor(frameColor1);
				DrawRect(c,x, y, dialogWidth, dialogHeight);
				setColor(frameColor2);
				DrawRect(c,x + 1,y + 1, dialogWidth - 2, dialogHeight - 2);
				setColor(fontBG);
				fillRect(c,x + 2, y + 2, dialogWidth - 3, dialogHeight - 3);
					
				// x moves to the box center and y to the first line. Each line is centered on x.
				x += dialogWidth/2  ;
				y += 16;
				setColor(fontColor1);
				for (int i = 0; i < messes.length; i++) {
					
					drawString(c,messes[i], x, y, HCENTER | VCENTER);
					y += 18;
				}

			}
		}
		
	}

	/** ダイアログの幅 */
	private static int dialogWidth = nScreenWidth / 2 + 6;
	
	/** ダイアログのＹ方向の中心点 */
	private static int dialogHCenter = nScreenHeight*4/5;


	private void drawSoftKey(Canvas g) {
		if (softkey_L > 0 && softkey_L < SOFTKEY_MAX) {
			// Source row softkey*40 holds the label. For example, SOFTKEY_OK (2) uses rows 80 to
			// 120.
			drawImage(g, softkeyImage[0], 32, 280, 0,
					softkey_L * 40, 80, 40, 0);
			if (pressSoftKeyL) {
				// Cleared on every drawn frame. The overlay shows only on even game_Time ticks,
				// which gives the blink.
				pressSoftKeyL = false;
				if (game_Time%2 == 0) {//押下中は点滅
					drawImage(g, softkeyImage[1] ,32, 280,0);
				}
			}
		}
		if (softkey_R > 0 && softkey_R < SOFTKEY_MAX) {
			drawImage(g, softkeyImage[0], 368, 280, 0, 
					softkey_R * 40, 80, 40, 0);
			if (pressSoftKeyR) {
				pressSoftKeyR = false;
				if (game_Time%2 == 0) {
					drawImage(g, softkeyImage[1] ,368, 280,0);
				}
			}
		}
	}

	/** 画面ページ毎描画 */	 
	protected void doDraw(Canvas g) {
		// Without DrawFlag the offscreen keeps the previous frame.
		if (!DrawFlag) return;

		switch (game_State) {
		case GAME_LOGO: 
			logo.draw(g);
			break;
		case GAME_TITLE:
			title.draw(g);
			break;
		case GAME_MENU:
			menu.draw(g);
			break;
		case GAME_LEVEL:
			level.draw(g);
			break;
		case GAME_OPTION:
			option.draw(g);
			break;
		case GAME_MAIN:
			gamemain.draw(g);
			break;
		case GAME_ENDING:
			ending.draw(g);
			break;
		case GAME_RECORD:
			record_.draw(g);
			break;
		case GAME_HELP:
			help.draw(g);
			break;
		default:
		break;
		}
		
	}
	
	static public void setColor(int color){
		// 0xAARRGGBB
		int col_a = (color >> 24) & 0xff;
		// Alpha 0 is taken as fully opaque, so 24-bit colors work, but a fully transparent color
		// cannot be set this way.
		if ( col_a == 0 ) { col_a = 0xff; }
		int col_r = (color >> 16) & 0xff;
		int col_g = (color >>  8) & 0xff;
		int col_b = (color      ) & 0xff;
		offscreenPaint.setColor(Color.argb(col_a, col_r, col_g, col_b));
	}
	
	/**
	 * Added by every helper except drawRect and the Rect/RectF drawImage. updateScreen sets both
	 * to 0.
	 */
	static int nOffSetX,nOffSetY;

	/** 線描画 */
	static public void DrawRect(Canvas g,int x, int y, int width, int height) {	
	// Leaves the shared paint in STROKE style. drawRect and the text helpers use the paint as
	// left, and fillRect sets FILL again.
	offscreenPaint.setStyle(Paint.Style.STROKE);
	g.drawRect(new RectF(nOffSetX + x, nOffSetY + y, x + width + nOffSetX, y + height + nOffSetY), offscreenPaint);	
	}

	/** 塗りつぶし */
	static public void fillRect(Canvas g,int x, int y, int width, int height) {
		offscreenPaint.setStyle(Paint.Style.FILL);
		g.drawRect(new RectF(nOffSetX + x, nOffSetY + y, x + width + nOffSetX, y + height + nOffSetY), offscreenPaint);		
	}

	/** 塗りつぶし(色付き） */
	static public void fillRect(Canvas g,int color, int x, int y, int width, int height) {
		// 0xAARRGGBB
		int col_a = (color >> 24) & 0xff;
		if ( col_a == 0 ) { col_a = 0xff; }
		int col_r = (color >> 16) & 0xff;
		int col_g = (color >>  8) & 0xff;
		int col_b = (color      ) & 0xff;
		// Uses its own Paint, so offscreenPaint's color and style stay unchanged.
		Paint p= new Paint();
		p.setColor(Color.argb(col_a, col_r, col_g, col_b));
  	
		p.setStyle(Paint.Style.FILL);
		
		g.drawRect(new RectF(nOffSetX + x, nOffSetY + y, x + width + nOffSetX, y + height + nOffSetY), p);
	}

	/** Rectの設定 */
	public static void setRect(Rect rect,int x, int y, int width, int height) {
			// Converts width and height to right and bottom edges.
			rect.left = x;
			rect.top = y;
			rect.right = x+width;
			rect.bottom = y+height;
	}
	
	/** RectFの設定 */
	public static void setRectF(RectF rect,int x, int y, int width, int height) {
			rect.left = x;
			rect.top = y;
			rect.right = x+width;
			rect.bottom = y+height;
	}

	/** SRCRECT */
	private static final Rect	RECT_SRC	= new Rect();
	/** DSTRECT */
	private static final Rect	RECT_DST	= new Rect();
	/** DSTRECT */
	private static final RectF	RECT_DSTF	= new RectF();

	/** 線描画 */
	static public void drawRect(Canvas g,int x, int y, int width, int height) {	
	// Uses the shared paint's current style and color, with no offset added.
	setRect(RECT_DST,x, y, width, height);
	g.drawRect(RECT_DST, offscreenPaint);	
	}
	
	/** 文字列描画  */
	static public void drawString(Canvas g,String str, int x, int y, int anchor) {
	// The y coordinate is shifted by the font's bottom metric. With BOTTOM the baseline lands on
	// y, with VCENTER at y + h/2, and with TOP at y + h.
	int w = (int) offscreenPaint.measureText(str);
	int h = (int) offscreenPaint.getFontMetrics().bottom;
	g.drawText(str, getAnchorX(x, w, anchor) + nOffSetX,
			getAnchorY(y, h, anchor) + nOffSetY + h, offscreenPaint);	//fix text bottom
	}
	
	/** 文字列描画 */
	static public void drawString(Canvas g,String str, int x, int y, int anchor, int color, int size) {
	// Unlike setColor, alpha is used as given, so a color with a zero top byte draws invisible.
	// The size and color stay set on the shared paint.
	int col_a = (color >> 24) & 0xff;
	int col_r = (color >> 16) & 0xff;
	int col_g = (color >>  8) & 0xff;
	int col_b = (color      ) & 0xff;
	offscreenPaint.setTextSize(size);
	offscreenPaint.setAntiAlias(true);
	offscreenPaint.setColor(Color.argb(col_a, col_r, col_g, col_b));
	int w = (int) offscreenPaint.measureText(str);
	int h = (int) offscreenPaint.getFontMetrics().bottom;
	g.drawText(str, getAnchorX(x, w, anchor) + nOffSetX,
			getAnchorY(y, h, anchor) + nOffSetY + h, offscreenPaint);	//fix text bottom
	}
	
	/** 画像描画 */
	static public void drawImage(Canvas g,Bitmap img, int x, int y, int anchor) {
	g.drawBitmap(img, getAnchorX(x, img.getWidth(), anchor) + nOffSetX, 
			getAnchorY(y, img.getHeight(), anchor) + nOffSetY,  offscreenPaint);

	}

	 
	 /** 画像描画 */
	static public void drawImage(Canvas g,Bitmap img, Rect SRC, RectF DST) {
	 	 // Draws with no paint, so offscreenPaint settings do not apply.
	 	 g.drawBitmap(img, SRC, DST, null);

	}
	
	/** 画像の一部を原寸で描画 */
	static public void drawImage(Canvas g,Bitmap img, int dx, int dy, int sx, int sy, int width, int height, int anchor) {
		// Copies a width x height patch from sx,sy unscaled. Only the destination is anchored.
		int left = getAnchorX(dx, width, anchor) + nOffSetX;
		int top = getAnchorY(dy, height, anchor) + nOffSetY;
		setRect(RECT_SRC,sx, sy, width, height);
		setRect(RECT_DST,left, top, width, height);
		g.drawBitmap(img, RECT_SRC, RECT_DST, offscreenPaint);

	}

	 /** 画像の一部を拡大縮小して描画 */
	static public void drawImage(Canvas g,Bitmap img, int dx, int dy, int dwidth, int dheight, int sx, int sy,int swidth,int sheight, int anchor) {
	 	// Scales a swidth x sheight source into dwidth x dheight.
	 	int left = getAnchorX(dx, dwidth, anchor) + nOffSetX;
	 	int top = getAnchorY(dy, dheight, anchor) + nOffSetY;
	setRect(RECT_SRC,sx, sy, swidth, sheight);
	setRectF(RECT_DSTF,left,top,dwidth,dheight);
	g.drawBitmap(img, RECT_SRC, RECT_DSTF, offscreenPaint);

	}

	/** アンカーに合わせたX座標 */
	public static int getAnchorX(int  x, int width, int anchor)
	{
		// RIGHT wins over HCENTER. A 100-pixel item anchored HCENTER at x 240 starts at 190.
		if ((anchor & RIGHT) != 0) {
			x -= width;
		}
		else if ((anchor & HCENTER) != 0) {
			x -= width / 2;
		}
		return x;
	}

	/** アンカーに合わせたY座標 */
	public static int getAnchorY(int y, int height, int anchor)
	{
		// BOTTOM wins over VCENTER.
		if ((anchor & BOTTOM) != 0) {
			y -= height;
		}
		else if ((anchor & VCENTER) != 0) {
			y -= height / 2;
		}
		return y;
	}

//---------------------------------------------------------

	/** 背景表示 */
	public static void drawMenuBG(Canvas g,int MenuBG_X,int MenuBG_Y) {
		drawMenuBG(g,tempImage[0], MenuBG_X,MenuBG_Y);
	}

	/** 背景表示 イメージ指定用*/
	public static void drawMenuBG(Canvas g,Bitmap image,int MenuBG_X,int MenuBG_Y) {

	 // Tiles the image on a 120x60 grid until the right and bottom edges. From 0,0 that is 4
	 // columns by 6 rows, 24 draws.
	 int x = MenuBG_X;
	 int y = MenuBG_Y;
	while (x < nScreenWidth) {
	y = MenuBG_Y;
	while (y < nScreenHeight) {
	drawImage(g,image, x, y, 0);
	y += 60;
	} x +=  120;
	}
}

	
	//--------------------------------------------------------
	// *****  ウィンドウ  *****
	/**
	 * ウィンドウの描画
	 * @param c 描画先
	 * @param pos_x ｘ座標
	 * @param pos_y ｙ座標
	 * @param width 幅
	 * @param height 高さ
	 */
	public static void drawWindow(Canvas c, int pos_x, int pos_y, int width, int height) {
		// Nine-slice frame from confirmImage[0] in 48-pixel tiles, with 60-pixel edge pieces taken
		// 12 pixels into the image. The image must be at least 72x72. For 192x136, two top middles
		// are drawn at +48 and +96, the right edge at +132 and the bottom at +76.
		int x = pos_x + 48;
		int y = pos_y + 48;

		drawImage(c, confirmImage[0], pos_x, pos_y, 0);
		while (x - pos_x < width - 48) {
			drawImage(c, confirmImage[0], x, pos_y, 12,0,48,48, 0);x += 48;
		}
		drawImage(c, confirmImage[0], pos_x + width - 48 - 12, pos_y, 12,0,60,48, 0);
		while (y - pos_y < height - 48) {
			drawImage(c, confirmImage[0], pos_x, y, 0,12,48,48, 0); y += 48;
		}
		drawImage(c, confirmImage[0], pos_x, pos_y + height - 48 - 12, 0,12,48,60, 0);

		x = pos_x + 48; y = pos_y + 48;
		while (x - pos_x < width - 48) {
			while (y - pos_y < height - 48) {
				drawImage(c, confirmImage[0], x, y, 12, 12,48,48, 0); y += 48;
			}
			drawImage(c, confirmImage[0], x, pos_y + height - 48 - 12, 12, 12,48,60, 0);x += 48;
			y = pos_y + 48;
		}
		while (y - pos_y < height - 48) {
			drawImage(c, confirmImage[0], pos_x + width - 48 - 12, y, 12, 12,60,48, 0); y += 48;
		}
		drawImage(c, confirmImage[0], pos_x, pos_y + height - 48 - 12, 0, 12,48,60, 0);

		drawImage(c, confirmImage[0], pos_x + width - 48 - 12, pos_y + height - 48 - 12, 12, 12,60, 60, 0);
	}
	
	public static void drawUnderBar(Canvas c, Bitmap image, int pos_x, int pos_y, int width) {
		// Uses a fixed 12-pixel corner.
		drawBar(c, image, pos_x, pos_y, width, 12);
	}

	/**
	 * 横バー描画
	 */
	public static void drawBar(Canvas c, Bitmap image, int pos_x, int pos_y, int width, int corner) {
		final int	imageW = image.getWidth();
		int	w, x = pos_x, h;
		// w is the middle width. The first piece takes w pixels from the left edge, the repeats
		// take w from the corner offset, and the last piece takes the leftover width from the
		// image's right end. For an image width of 60, corner 12 and width 200: w is 36, repeats
		// go at 36, 72, 108 and 144, and the last 20 pixels come from source x 40.
		w = imageW - corner * 2;
		x += w;

		h = image.getHeight();
		drawImage(c, image, pos_x, pos_y, 0, 0, w, h, 0);
		while (x + w < pos_x + width) {
			drawImage(c, image, x, pos_y, corner, 0, w, h, 0);
			x += w;
		}
		drawImage(c, image, x, pos_y, imageW - (pos_x + width - x), 0, pos_x + width - x, h, 0);
	}

//----------------------------------------------------------------------
	/**
	 * キャラの表示
	 */
	public static void drawChar(Canvas g)
	{

		// The default spot for the character.
		drawChar(g, 416, 96);
	}

	public static void drawChar(Canvas g, int char_x, int char_y)
	{
		// Character 0 uses char01Image and character 1 uses char03Image. Other values draw
		// nothing. Faces start at index 7, so charR_NO 1 uses image 7, and 0 means no face
		// overlay.
		switch (char_NO) {
		case 0:
			drawImage(g, char01Image[costume_NO[char_NO]], char_x, char_y, HCENTER);
			if (charR_NO > 0) drawImage(g, char01Image[charR_NO + 7 - 1], char_x + POS_game_CHAR_FX[char_NO], char_y + POS_game_CHAR_FY[char_NO], HCENTER);
			break;
		
		case 1:
			drawImage(g, char03Image[costume_NO[char_NO]], char_x, char_y, HCENTER);
			//表情の画像を重ねる
			if (charR_NO > 0) drawImage(g, char03Image[charR_NO + 7 - 1], char_x + POS_game_CHAR_FX[char_NO], char_y + POS_game_CHAR_FY[char_NO], HCENTER);
			break;
		}
	}
	
	public static void drawRin(Canvas g, int rin_x, int rin_y)
	{
		drawRin(g, rin_x, rin_y, true);
	}

	public static void drawRin(Canvas g, int rin_x, int rin_y, boolean flg)
	{
		if (flg) {
			// Image 9 replaces the whole figure. Other nonzero numbers overlay a face 6 pixels
			// left of and 40 pixels below the anchor.
			if (rin_NO == 9) {
				drawImage(g, rinImage[9], rin_x, rin_y, HCENTER);
			} else
			{
				drawImage(g, rinImage[0], rin_x, rin_y, HCENTER);
				if (rin_NO > 0) {
					drawImage(g, rinImage[rin_NO], rin_x - 6, rin_y + 40, HCENTER);
				}
				 }
		}
		else{
			//左右反転して描画
			g.save();
			// Mirrors across the vertical line through rin_x, so the figure stays in place but
			// faces the other way.
			g.scale(-1F, 1F, rin_x, rin_y);

			if (rin_NO == 9) {
				drawImage(g, rinImage[9], rin_x, rin_y, HCENTER);
			} else {
				drawImage(g, rinImage[0], rin_x, rin_y, HCENTER);
				if (rin_NO > 0) {
					drawImage(g, rinImage[rin_NO], rin_x - 6, rin_y + 40, HCENTER);
				}
			}

			g.restore();
		}
	}	
	
	public static void drawRin_2(Canvas g)
	{
		g.save();
		// Mirrors around x 92. Slot 0 and slot rin_NO must already hold resized elements.
		g.scale(-1F, 1F, 92, 64);

		drawElement[0].draw(-13, 64, g);
		if (rin_NO > 0) drawElement[rin_NO].draw(35, 144, g);
		g.restore();
	}	
	
	public static void ReSize(int no,Bitmap bitmap,int resizeWidth, int resizeHeight) {
		// Replaces the slot with a new element resized to the given size.
		drawElement[no] = new DrawElement(bitmap);
		drawElement[no].resize(resizeWidth,resizeHeight);
	}


	public static void drawNUM(Canvas g, int i, int pos_x, int pos_y, int j) {
		// Draws exactly j digits from right to left, 12 pixels apart, including leading zeros. For
		// 305 with j = 4 at x 100, it draws 5 at 100, 0 at 88, 3 at 76 and 0 at 64.
		for (int no = 0; no < j; no++) {
			drawNUM1(g,i%10, pos_x, pos_y);
			i = i/10;
			pos_x = pos_x-12;
		}
	}

	public static void drawNUM1(Canvas g, int i, int pos_x, int pos_y) {
			// The digit strip holds 12x20 cells, and digit d starts at source x d*12.
			drawImage(g, numImage[0], pos_x, pos_y, i*12, 0 ,12, 20, 0);
	}
	
	public static int getDigit(int i) {
		// Values below 10, including negatives, give 1, and the result is capped at 5. Pair it
		// with drawNUM to avoid leading zeros.
		if (i >= 10000) 	return 5;
		if (i >= 1000)		return 4;
		if (i >= 100)		return 3;
		if (i >= 10)			return 2;
		return 1;
	}
	
	
	public static int getH() {
		int H = average[game_mode]; 

		// With no wins the result is 360. Otherwise it is the average, but at least 30.
		if(playWON[game_mode] == 0){
			H = 360;

		 }else if(H < 30){
			 H = 30;
		 }
		
		return H;
	}
	
	public static int getT() {
		// With no wins the result is 60. Otherwise it is the average minus the best, but at least
		// 20.
		int T = average[game_mode] - playBEST[game_mode];

		if (playWON[game_mode] == 0) {
			T = 60;
		} else if (T < 20) {
			T = 20;
		}
		return T;
	}
	
	/**
	 * 乱数
	 * 
	 * @param min
	 *            開始値
	 * @param max
	 *            終了値
	 * @return 乱数
	 */
	public static int randomInt(int min, int max) {
		// Both ends are inclusive, so randomInt(0, 100) gives one of 101 values. When max is not
		// above min, it returns min.
		if (max - min <= 0)
			return min;
		return Math.abs(rnd.nextInt() % (max - min + 1)) + min;
	}
	

	public static void setBGM() {

		// States and steps without a case, including option, logo and web, keep whatever BGM is
		// already playing.
		switch (game_State) {
		case GAME_TITLE:
			sound.playBGM(R.raw.bgm001,true);
			break;
		case GAME_MAIN:
			gameBGM();break;
		case GAME_OPTION:
			break;
		case GAME_MENU:
			switch (game_Step) {
			case 0:
			case 6:
			case 10:
				sound.playBGM(R.raw.bgm001,true);
				break;
			case 3:
			case 9:
				gameBGM();break;
			}

		break;

		case GAME_LOGO:
			break;
		case GAME_LEVEL:
			switch (game_Step) {
			case 3:
				sound.playBGM(R.raw.bgm015,false);
				break;
			default:
				sound.playBGM(R.raw.bgm010,true);
				break;
			}
			break;
		case GAME_ENDING:
			switch (game_Step) {
			case 0:
				sound.playBGM(R.raw.bgm014,false);
				break;
			case 9:
				sound.playBGM(R.raw.bgm021,true);
				break;
			}
			break;
		case GAME_RECORD:
			sound.playBGM(R.raw.bgm13,true);
			break;
		case GAME_HELP:
			sound.playBGM(R.raw.bgm011,true);
			break;
		case GAME_WEBTO:
			break;
		default:
			break;
		}
	}
	private static void gameBGM() {
		// A negative panel_no has its own track. Otherwise the track follows the character, and
		// other char_NO values leave the music unchanged.
		if (panel_no<0) {
			sound.playBGM(R.raw.bgm023,true);
		} else {
			switch (char_NO) {
			case 0:
				sound.playBGM(R.raw.bgm002,true);
				break;
			case 1:
				sound.playBGM(R.raw.bgm004,true);
				break;
			}
		}
	}

	/**
	 * 幅が一定の文字列配列に変換（テキストウィンドウ用）
	 * @param src
	 * @param width
	 * @return
	 */
	public static String[] getSpecifyWidthLines(String src, int width){
		// Splits on newlines first, so each explicit line starts a new piece, then flattens the
		// wrapped pieces in order.
		String [] lines = splitString(src, "\n");
		String [][] spcstrs = new String[lines.length][];
		int len = 0;
		for (int i = 0; i < lines.length; i++) {
			spcstrs[i] = getSpecifyWidthString(lines[i], width);
			len = len + spcstrs[i].length;
		}
		String [] retstr = new String[len];
		int cnt = 0;
		for (int i = 0; i < spcstrs.length; i++) {
			for (int j = 0; j < spcstrs[i].length; j++) {
				retstr[cnt] = spcstrs[i][j];  
				cnt++;
			}
		}
		return retstr;
	}



	/**
	 * 1行文字列を指定の幅になるように改行を加える。
	 * @param src 元文字列
	 * @param width 指定幅(pixel)
	 * @return 文字列配列
	 */
	static String[] getSpecifyWidthString(String src, int width)
	{
		// Greedy word wrap, where each word keeps its trailing space. A word wider than the width
		// is cut at character positions, starting from the guess length/lcnt. For example, a
		// 250-pixel word at width 100 gives lcnt 3.
		String[] retbuff = new String[TEXTWND_LINELENGTH];
		int retlength = 0;
		
		String line = "", word;
		int ss = 0, ss2;
		boolean eol = true;
		while (eol) {
			ss2 = src.indexOf(' ', ss);
			if (ss2 < 0) {
				word = src.substring(ss);
				eol = false;
			}
			else {
				word = src.substring(ss,ss2 + 1);
			}
			// When no space is left, ss2 is -1, but eol already ends the loop.
			ss = ss2 + 1;
			
			if (stringWidth(line+word) <= width) {
				line = line + word;
			} else {
				if (line != "") {
					// The full line is flushed and the word starts the next one. If the word fits,
					// the loop continues.
					retbuff[retlength] = line; retlength++;line = word;
				}

				if (stringWidth(word) <= width) continue;

				// 1単語が幅を超える場合は単語の途中で折り返す
				line = "";
				// Cut pieces go straight to the output, and the word's last piece is also pushed
				// alone, so it does not join the following words.
				int lcnt = (stringWidth(word)/width)+1;
				int ccnt = word.length() / lcnt;
				while (word.length() > 0) {
					int i = ccnt;
					while (i < word.length()) {
						if (stringWidth(word.substring(0, i+1)) <= width) {
							i++;
						} else {
							if (TEXTWND_SSKINSOKU.indexOf(word.charAt(i))>=0) {
								// Steps back one character so the set's character is not first on
								// the new piece.
								i--;
							}
							retbuff[retlength] = word.substring(0, i);
							retlength++;
							word = word.substring(i);
							break;
						}
					}
				
					if (i >= word.length() && i > 0) {
						retbuff[retlength] = word;
						retlength++;
						break;
					}
				}
			}
		}
		if (line != "") {
			retbuff[retlength] = line;
			retlength++;
		}

		// Trims the fixed buffer to the pieces actually produced.
		String[] retstr = new String[retlength];
		for (int i = 0; i < retlength; i++) {
			retstr[i] = retbuff[i];
		}
		retbuff = null;
		return retstr;
	}

	private static int stringWidth(String string) {
		// Measures with the shared paint's current text size, so callers must set the size before
		// wrapping.
		return ((int)offscreenPaint.measureText(string));
	}

	static String[] splitString(String str, String dlmt)
	{
		// First counts the delimiters, then cuts. n delimiters give n+1 pieces, so "a\n" gives "a"
		// and "".
		int st = 0, ed = 0;
		int lng = 0;
		while (true) {
			ed = str.indexOf(dlmt, st);
			if (ed < 0) break;

			lng++;
			st = ed + dlmt.length();
		}

		String[] ret = new String[lng + 1];
		st = 0;
		for (int i = 0; i < lng; i++) {
			ed = str.indexOf(dlmt, st);
			ret[i] = str.substring(st, ed);
			st = ed + dlmt.length();
		}
		ret[lng] = str.substring(st);
		return ret;
	}

	/**
	 * グラデーション矩形の描画
	 */
	public static void drawGradationRect(Canvas g,int x, int y, int width, int height, int attribute1, int attribute2) {

		// One 1-pixel row per line of height, each row blended from attribute1 at the top to
		// attribute2 at the bottom.
		for(int i=0;i<height;i++){
			//グラデーション
			setColor(BlendColor(attribute1, attribute2, i, height-1));
			//塗りつぶし
			fillRect(g, x, y+i, width, 1);
		}
	}
	
	static int BlendColor(int attribute1, int attribute2, int count, int total) {
		int aa;
		// Blends only an alpha value, and the color is always white. From 0 to 255 with total 10,
		// count 5 gives 127. Only the low 8 bits are used, and setColor then draws an alpha of 0
		// as opaque.
		if ( count <= 0) {aa=attribute1;}
		else if (count >= total) {aa=attribute2;}
		else aa = (attribute2*count)/total + (attribute1*(total-count))/total;
		
		int ret = (aa << 24 & 0xff000000) + 0xffffff;
		return ret;
	}

	static void time_proc(){
		//現在時刻を取得
		Calendar calendar = Calendar.getInstance();
		
		// Local hour, 0 to 23, from the default calendar.
		mHour		= calendar.get(Calendar.HOUR_OF_DAY);   // 時

	}

}
