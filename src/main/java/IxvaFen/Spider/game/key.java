/*
 * Buffers accepted key presses in a 32-entry queue and hands them out one per setKeyState call
 * through keyTrig, which is KEY_NONE when nothing is waiting.
 */
package IxvaFen.Spider.game;

import android.view.KeyEvent;

import java.util.concurrent.ArrayBlockingQueue;

/* 押しているキー */
public class key {

	/**
	 * These equal the Android codes for DPAD up, down, left, right and center and for the A and S
	 * keys, so mapped codes compare directly.
	 */
	public static final int KEY_UP = 19;
	public static final int KEY_DOWN = 20;
	public static final int KEY_LEFT = 21;
	public static final int KEY_RIGHT = 22;
	public static final int KEY_FIRE = 23;
	public static final int KEY_NONE = -1;
	public static final int KEY_SOFT1 = 29;
	public static final int KEY_SOFT2 = 47;
	
	/* キー入力情報 */
	public static int        	keyTrig;
	
	private static final ArrayBlockingQueue<KeyEvent> queue = new ArrayBlockingQueue<KeyEvent>(32);
	
	/**
	 * キー入力情報を取得する
	 */
	public static void setKeyState() {
		keyTrig = getKeyCode();
	}
	
	/**
	 * キー入力情報をクリアする
	 */
	public static void clearKey() {
		// Drops presses queued earlier so they do not act on the screen that calls this.
		queue.clear();
		keyTrig = KEY_NONE;
	}
	
	public static int getKeyCode() {
		KeyEvent evt = queue.poll();
		return (evt == null) ? KEY_NONE : android2Keycode(evt.getKeyCode());
	}
	
	/**
	 * キー入力が発生した際に呼び出される
	 */
	public static void receiveKeyPressEvent(int keyCode, KeyEvent evt) {
		if(android2Keycode(keyCode) != KEY_NONE) {
			// offer returns false instead of blocking when 32 events are already queued, so extra
			// presses are dropped.
			queue.offer(evt);
		}
	}
	
	/**
	 * 離される際に呼び出される
	 */
	public static void receiveKeyReleaseEvent(int keyCode, KeyEvent evt) {
	}
	
	/**
	 * 対応するキーのキーコードはそのまま返し、それ以外はKEY_NONEを返す
	 * @param keyCode
	 * @return キーコード
	 */
	public static int android2Keycode(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_POUND:
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_A:
		case KeyEvent.KEYCODE_S:
		case KeyEvent.KEYCODE_ENTER:
			// STAR, POUND and ENTER also pass through unchanged, though no KEY_ constant matches
			// them.
			return keyCode;
		}
		return KEY_NONE;
	}
}
