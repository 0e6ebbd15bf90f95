/*
 * Wraps Android MediaPlayer for one background track, a ring of SE_MAX effect players and
 * VOICE_MAX voice players, plus vibration. Volumes are kept on a 0-100 scale and turned into
 * player gain by changeVol. The play methods check KTGCanvas.SoundSwitch and release the old
 * player in a slot before creating a new one, while the resume methods skip the switch check. The
 * reset, volume and query methods catch every exception, so a null or released player is ignored.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class sound{

	//---------------------------------------------
	// 各サウンドデータ関連
	//---------------------------------------------
	public static MediaPlayer playingBGM;
	/**
	 * Slot 0 plays at equal gain; slots 1 and 2 each get one channel at half gain in playVOICE.
	 */
	public static MediaPlayer playingVOICE[] = new MediaPlayer[3];
	static final int SE_MAX = 4;
	/**
	 * Next SE slot to use; it wraps after SE_MAX, so a fifth effect replaces the oldest of four.
	 */
	static int SE_NO = 0;
	public static MediaPlayer playingSE[] = new MediaPlayer[SE_MAX];
	//サウンドボリューム
	//音量
	public static byte VolumeBG = 30;			//背景音音量
	public static byte VolumeSE = 30;			//SE音量
	public static byte VolumeVOICE = 80;	//ボイス音量
	public static byte VolumeMAX = 100;

	/**
	 * Number of volume steps changeVol rounds down to.
	 */
	public static byte RealVolMAX = 15;			//実際のVOL値


	/**
	 * -1 means no looping track is recorded, so any playBGM call plays.
	 */
	public static int BGM_NO = -1;
	
	public static Vibrator vibrator;
	
	static final int VOICE_MAX = 3;
	/**
	 * Maps 0-100 onto 0-RealVolMAX with integer division, e.g. 30 gives 15*30/100 = 4, and 80
	 * gives 12, then onto the player's 0-1 as that step over RealVolMAX (4/15, 12/15).
	 */
	static float changeVol(int vol){
		return (float)((RealVolMAX*vol)/VolumeMAX)/RealVolMAX;
	}

	
	
	//-----------------------------------
	// BGMを鳴らす
	// 同じサウンドはもう一回鳴らさない
	//-----------------------------------
	public static void playBGM(int No, boolean Flag) {
		// A looping request for the track already in BGM_NO returns at once; a one-shot clears
		// BGM_NO so the next request, for this track too, plays. BGM_NO is updated before the
		// SoundSwitch check, so a looping request made with sound off still counts as current.
		if (Flag) {
			if (BGM_NO == No) return;
			BGM_NO = No;
		}else{
			BGM_NO = -1;
		}
		if (KTGCanvas.SoundSwitch) {
			resetBGM();
			playingBGM = MediaPlayer.create(KTGCanvas.application, No);
			playingBGM.setLooping(Flag);
			playingBGM.setVolume(changeVol(VolumeBG), changeVol(VolumeBG));
			playingBGM.start();
		}
	}
	
	
	//-----------------------------------
	// BGMの一時停止
	//-----------------------------------
	public static void stopBGM() {
		try{
			// Pauses rather than stops, so startBGM can continue the same player; with no player
			// the exception is ignored.
			playingBGM.pause();
		}catch(Exception e){}
	}
	
	
	//-----------------------------------
	// BGMの再会
	//-----------------------------------
	public static void startBGM(int No) {
		try{
			playingBGM.start();
		}catch(Exception e){}
	}
	
	
	//-----------------------------------
	// BGMの再演
	// フラグとかのチェックをせずに鳴らす
	//-----------------------------------
	static void resumeBGM(int No, int Vol) {
		// Always loops and takes its volume from the argument instead of VolumeBG.
		resetBGM();
		playingBGM = MediaPlayer.create(KTGCanvas.application, No);
		playingBGM.setLooping(true);
		playingBGM.setVolume(changeVol(Vol), changeVol(Vol));
		playingBGM.start();
	}


	//-----------------------------------
	// SEを鳴らす
	//-----------------------------------
	public static void playSE(int No) {
		if (KTGCanvas.SoundSwitch) {
			// Releases whatever is still in this slot, e.g. with SE_NO 3 the effect played four
			// calls earlier, then starts the new one there and advances to slot 0.
			resetSE();
			playingSE[SE_NO] = MediaPlayer.create(KTGCanvas.application, No);
			playingSE[SE_NO].setVolume(changeVol(VolumeSE), changeVol(VolumeSE));
			playingSE[SE_NO].start();
			SE_NO = (SE_NO+1) % SE_MAX;
		}
	}
	
	
	//-----------------------------------
	// SEの再演
	// フラグとかのチェックをせずに鳴らす
	//-----------------------------------
	static void resumeSE(int No, int Vol) {
		// Same ring as playSE, at the given volume.
		playingSE[SE_NO] = MediaPlayer.create(KTGCanvas.application, No);
		playingSE[SE_NO].setVolume(changeVol(Vol), changeVol(Vol));
		playingSE[SE_NO].start();
		SE_NO = (SE_NO+1) % SE_MAX;
	}
	

	//-----------------------------------
	// VOICEを鳴らす
	//-----------------------------------
	public static void playVOICE(int No) {
		// Plays on slot 0 at equal gain on both channels.
		playVOICE(No, 0);
	}

	public static void playVOICE(int No, int v_no) {
		if (KTGCanvas.SoundSwitch) {
			try{
				resetVOICE(v_no);
				playingVOICE[v_no] = MediaPlayer.create(KTGCanvas.application, No);
				// setVolume takes left then right gain: slot 1 halves left, slot 2 halves right;
				// e.g. VolumeVOICE 80 gives 0.8, so slot 1 plays 0.4 left and 0.8 right. A v_no
				// outside 0-2 throws out of bounds, which is caught.
				if(v_no == 0)playingVOICE[0].setVolume(changeVol(VolumeVOICE), changeVol(VolumeVOICE));
				else if(v_no == 1)playingVOICE[1].setVolume(changeVol(VolumeVOICE)/2, changeVol(VolumeVOICE));
				else playingVOICE[2].setVolume(changeVol(VolumeVOICE), changeVol(VolumeVOICE)/2);
				playingVOICE[v_no].start();
			}catch(Exception e){}
		}
	}

	
	//-----------------------------------
	// VOICEの再演
	// フラグとかのチェックをせずに鳴らす
	//-----------------------------------
	static void resumeVOICE(int No, int Vol) {
		// Always slot 0, at the given volume.
		playingVOICE[0] = MediaPlayer.create(KTGCanvas.application, No);
		playingVOICE[0].setVolume(changeVol(Vol), changeVol(Vol));
		playingVOICE[0].start();
	}

	
	//すべてリセット
	// 中断したときなどに使う
	public static void resetSound() {
		// Each call has its own try so a null or failing slot does not stop the rest.
		resetBGM();
		for (int i=0; i<SE_MAX; i++) {
			try{playingSE[i].release();}catch(Exception e){}
			try{playingSE[i].reset();}catch(Exception e){}
		}
		for (int v=0; v<VOICE_MAX; v++) {
			try{playingVOICE[v].release();}catch(Exception e){}
			try{playingVOICE[v].reset();}catch(Exception e){}
		}
	}

	
	//-----------------------------------
	// BGMをリセット
	//-----------------------------------
	static void resetBGM() {
		// Stop, release and reset each have their own try, so a failure in one still lets the next
		// run.
		try{playingBGM.stop();}catch(Exception e){}
		try{playingBGM.release();}catch(Exception e){}
		try{playingBGM.reset();}catch(Exception e){}
	}
	
	
	//-----------------------------------
	// SEをリセット
	//-----------------------------------
	static void resetSE() {
		try{playingSE[SE_NO].release();}catch(Exception e){}
		try{playingSE[SE_NO].reset();}catch(Exception e){}
	}
	

	//-----------------------------------
	// VOICEをリセット
	//-----------------------------------
	static void resetVOICE(int v_no) {
		try{playingVOICE[v_no].release();}catch(Exception e){}
		try{playingVOICE[v_no].reset();}catch(Exception e){}
	}

	
	//-----------------------------------
	// BGMが鳴ってるかチェック
	//-----------------------------------
	static boolean getBGM() {
		// False when there is no player or the call throws, as well as when it is not playing.
		boolean onflg = false;
		try { onflg = playingBGM.isPlaying(); }catch(Exception e){}
		return onflg;
	}


	//-----------------------------------
	// VOICEが鳴ってるかチェック
	//-----------------------------------
	static boolean getVOICE() {
		boolean onflg = false;
		// Only slot 0 is checked.
		try { onflg = playingVOICE[0].isPlaying(); } catch(Exception e) {}
		return onflg;
	}


	//-----------------------------------
	// BGMのボリュームを設定
	//-----------------------------------
	static void setVolBGM(int Vol){
		try{ playingBGM.setVolume(changeVol(Vol), changeVol(Vol)); }catch(Exception e){}
	}

	
	//-----------------------------------
	// SEのボリュームを設定
	//-----------------------------------
	static void setVolSE(int Vol){
		// SE_NO is the next slot, so the last effect played is the one before it.
		try{ playingSE[(SE_NO+SE_MAX-1)%SE_MAX].setVolume(changeVol(Vol), changeVol(Vol)); }catch(Exception e){}
	}


	//-----------------------------------
	// VOICEのボリュームを設定
	//-----------------------------------
	static void setVolVOICE(int Vol){
		// Affects only slot 0.
		try{ playingVOICE[0].setVolume(changeVol(Vol), changeVol(Vol)); }catch(Exception e){}
	}
	
	public static void vibration(int time){
		// Vibrator.vibrate takes milliseconds; the service is fetched again on every call.
		if(KTGCanvas.vibrationSwitch){
			vibrator = (Vibrator)KTGCanvas.application.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(time);
		}
	}
	
	
	
}
