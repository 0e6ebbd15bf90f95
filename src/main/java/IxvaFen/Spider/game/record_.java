/*
 * Runs the record screen and keeps the saved data. proc is driven by KTGCanvas.game_Step: step 0
 * loads images, builds the touch rectangles and computes win rates, step 1 scrolls the background
 * and handles keys, and step 2 frees the images and returns to the menu. draw shows the statistics
 * for the static level that proc and touch both change. loadRecords and saveRecords move device
 * settings and per-level statistics between static fields and a private app file, so the read and
 * write methods must keep one field order.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.IxvaFen_Spider;
import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public class record_ implements game_res{
	
	/**
	 * Built in proc step 0 and hit-tested by touch.
	 */
	static Rect levelArea;		//レベル切り替えエリア
	static Rect charArea;			//表情エリア
	static Rect rinArea;			//りんエリア

	
	/**
	 * Win rate per level in hundredths of a percent, so 10000 means 100%; filled in proc step 0
	 * and read by draw.
	 */
	static int wonPER[] = new int[3];	//レベル別勝率
	
	/**
	 * Background offset; proc step 1 moves X by -2 and Y by +1 each frame, kept within fixed
	 * ranges.
	 */
	static int menu_BG_X = 0;	//背景座標
	static int menu_BG_Y = 0;
	
	/**
	 * Not reset on entry, so the screen reopens on the last level viewed.
	 */
	static int level = 0;			//レベル（0～２）
	
	/**
	 * Set by key or touch input and cleared in proc step 1 once the level's rin_NO is chosen.
	 */
	static boolean change = false;	//切り替えフラグ
	
	/**
	 * Saved and loaded as one byte with the records and reset to 0 by initRecords; nothing else in
	 * this class changes it.
	 */
	static byte lose_point=0;
	
	
	//------------------------------------------------------------------------------
	// [proc]
	// 
	//------------------------------------------------------------------------------
	public static void proc() {
		
		switch (KTGCanvas.game_Step) {
		
		//-----------------------------------
		// 画面切り替え時の座標系の整理
		//-----------------------------------
		case 0:
			key.clearKey();
			setImage();
			
			levelArea = new Rect(90, 16, 357, 52);		
			charArea = new Rect(308, 55, 502, 320);
			rinArea = new Rect(8, 152, 108, 152+128);
			
			KTGCanvas.setBGM();											//BGMセット
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_NEXT, KTGCanvas.SOFTKEY_BACK);								//ソフトキーセット
			
			//記録レベル別に勝率を計算
			for (int i=0; i<levelMAX; i++){
				// Zero plays gives 0 instead of dividing by zero; otherwise wins are scaled by
				// 10000 first so integer division keeps two decimals, e.g. 3 wins in 7 plays gives
				// 30000/7 = 4285, shown as 42 and 85.
				if (playCNT[i] == 0) wonPER[i] = 0;
				else wonPER[i] = playWON[i]*100*100/playCNT[i];
			}
			
			change = false;
			// Moves to step 1 and sets draw_Step 0 so the next draw repaints the whole screen.
			KTGCanvas.game_Step++;
			KTGCanvas.draw_Step = 0;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;
			break;
			
		//-----------------------------------
		// 処理
		//-----------------------------------
		case 1:
			// Java's % keeps the sign, so X runs -122, -124 ... -238, then (-240)%120 = 0 gives
			// -120 again; Y settles the same way into -119 .. -60, stepping up by one.
			menu_BG_X = (menu_BG_X-2)%120 - 120;		//背景スクロール処理
			menu_BG_Y = (menu_BG_Y+1)%60  - 60;
			
			// The background moves every frame, so a redraw is requested every frame.
			KTGCanvas.DrawFlag = true;
			
			
			// SOFT2 leads to step 2 on the next proc call; the other keys step the level with
			// wrap-around, so RIGHT on the last level goes back to 0.
			if (key.keyTrig == key.KEY_SOFT2) 	KTGCanvas.game_Step++;			//終了処理へ
			
			else if (key.keyTrig == key.KEY_FIRE ||
								key.keyTrig == key.KEY_SOFT1 ||
								key.keyTrig == key.KEY_RIGHT) {						//レベル送り
				level = (level+1) % levelMAX;
				change = true;
			}
			else if (key.keyTrig == key.KEY_LEFT) {					//レベル戻し
				// Adding levelMAX keeps the left operand non-negative, so level 0 goes to 2 rather than
				// -1.
				level = (level+levelMAX -1) % levelMAX;
				change = true;
			}

			// A level change, from keys here or from touch, stores that level's own getVM_No entry
			// in rin_NO.
			if (change){
				change = false;
				switch (level) {
				case 0:KTGCanvas.rin_NO = KTGCanvas.getVM_No(83);break;
				case 1:KTGCanvas.rin_NO = KTGCanvas.getVM_No(84);break;
				case 2:KTGCanvas.rin_NO = KTGCanvas.getVM_No(85);break;
				}
			}		
			
			// Runs only while under 50 s have passed since agoTime_w2: past 40 s the character
			// gets one entry and agoTime_w2 moves back 10 s, which puts it past 50 s so this block
			// stops; otherwise, once agoTime_w1 is over 20 s old, another entry is set and
			// agoTime_w1 is placed 40 s ahead, so the next one comes no sooner than 60 s later.
			if (System.currentTimeMillis() - KTGCanvas.agoTime_w2 <50000){
				if (System.currentTimeMillis() - KTGCanvas.agoTime_w2 >40000){
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 77 : 80);
					KTGCanvas.agoTime_w2 -= 10000;
				}else if (System.currentTimeMillis() - KTGCanvas.agoTime_w1 >20000){
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0)?73:75);
					KTGCanvas.agoTime_w1 = System.currentTimeMillis() + 40000;
				}
			}	
			break;					
		//-----------------------------------
		// 終了処理
		//-----------------------------------
		case 2:
			// Drops every slot setImage filled, then sets rin_NO and returns to the menu state.
			clearImage();
			
			KTGCanvas.rin_NO = KTGCanvas.getVM_No(59);
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU, KTGCanvas.game_Back);
		}	
	}

	
	//-----------------------------------
	// グラフィックのロード
	//-----------------------------------
	private static void setImage() {
		// Slots 0, 2, 4 and 6 are the same in every language; 1, 3 and 5 take the Japanese set
		// when Lang is 1 and the default set otherwise, matching initLanguageSetting.
		tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_bg_1);		
		tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.common_window_bar);
		tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_char_cursor);
		tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_char_shadow);
		
		
		switch (KTGCanvas.Lang) {
		case 1:
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header_ja);		
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_record_page_ja);
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.font_record_ja);
			break;
		default:
			tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header);		
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_record_page);
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.font_record);
			break;
		}
	}
	
	
	//-----------------------------------
	// グラフィックの開放
	//-----------------------------------
	private static void clearImage() {
		// Seven slots covers indexes 0-6, all of them filled by setImage; this drops this class's
		// references to the bitmaps.
		for (int i=0; i<7; i++) tempImage[i] = null;
	}
	
	
	//-----------------------------------
	// 描画
	//-----------------------------------
	public static void draw(Canvas g) {
		// Step 0 has not yet loaded images or computed wonPER, so nothing is drawn until proc has
		// run it.
		if (KTGCanvas.game_Step == 0) return;
		

		// Case 0 has no break, so a full repaint draws the background, frame and labels, then
		// falls into case 1 for the level-dependent parts; draw_Step 1 redraws only those.
		switch(KTGCanvas.draw_Step) {
		
			//----------------
		case 0: 
			KTGCanvas.drawMenuBG(g, menu_BG_X, menu_BG_Y);
			KTGCanvas.drawChar(g, 120*3+45, 55);
			KTGCanvas.drawRin(g, 58, 152, false);
			
			//ヘッダー
			KTGCanvas.drawImage(g, tempImage[1], 0, 8, 0, 56, 176, 28, 0);  
			
			//記録枠
			KTGCanvas.drawWindow(g, 112, 64, 256, 220);
			
			// Five rows, each with an underline bar and a label cut from tempImage[5] whose width
			// is the gap to the next offset, so Image_record_MOJI_X needs six entries.
			for (int iii=0; iii<5; iii++){
				KTGCanvas.drawUnderBar(g, tempImage[2], 112 + POS_record_BAR_X[iii], 64 + POS_record_BAR_Y[iii], BAR_record_Width[iii]);
				KTGCanvas.drawImage(g, tempImage[5], 
						112 + POS_record_MOJI_X[iii], 64+POS_record_MOJI_Y[iii], 
						Image_record_MOJI_X[iii], 0, 
						Image_record_MOJI_X[iii+1] -Image_record_MOJI_X[iii], 22, 0);
			}
			

		case 1:
			// Shadow and cursor are each drawn as two 84-pixel halves, the left from x 0 and the
			// right from width-84, giving a 168-pixel piece whatever the source width; each
			// level's label is a 36-pixel row of tempImage[3], so level 2 reads from y 72.
			KTGCanvas.drawImage(g, tempImage[6], 162  , 20  , 0, 0, 84, 36, 0);  
			KTGCanvas.drawImage(g, tempImage[6], 246 , 20  , tempImage[6].getWidth()-84, 0,84 , 36, 0);  
			
			//レベル選択	
			KTGCanvas.drawImage(g, tempImage[3], 44*4, 16, 0, level*36, 128, 36, 0);  
			KTGCanvas.drawImage(g, tempImage[4], 156, 16, 0, 0, 84, 36, 0);  
			KTGCanvas.drawImage(g, tempImage[4], 240, 16, tempImage[4].getWidth()-84, 0, 84, 36, 0);  
			//プレイ回数
			KTGCanvas.drawNUM(g, playCNT[level], 162 + 134, 80, KTGCanvas.getDigit(playCNT[level]));
			//りんごを含む勝ち数
			KTGCanvas.drawNUM(g, playWON[level]+playWON_rin[level], 162 + 134, 108, KTGCanvas.getDigit(playWON[level]+playWON_rin[level]));
			//シンプルに勝率
			if (wonPER[level] >= 10000){
				// 10000 or more means 100%, drawn as 100 in three digits; below that the whole
				// percent is wonPER/100, e.g. 4285 gives 42, and the two decimals come from
				// wonPER%100 in a two-digit field.
				KTGCanvas.drawNUM1(g, 14, 224, 136);
				KTGCanvas.drawNUM(g, 100, 260, 136, 3);
			}else{
				KTGCanvas.drawNUM1(g, 14, 224+12, 136);
				KTGCanvas.drawNUM(g, wonPER[level]/100, 260, 136, KTGCanvas.getDigit(wonPER[level]/100));
			}
			KTGCanvas.drawNUM1(g, 11, 224+48, 136);
			KTGCanvas.drawNUM(g, wonPER[level]%100, 162+134, 136, 2);
			
			KTGCanvas.drawNUM1(g, 16, 224+84, 136);
			KTGCanvas.drawNUM1(g, 15, 224+96, 136);
			//ベスド
			KTGCanvas.drawNUM(g, playBEST[level]/60, 162+98, 164, KTGCanvas.getDigit(playBEST[level]/60));
			// playBEST and average are split by 60 into quotient and remainder, the remainder
			// always given a two-digit width, e.g. 125 gives 2 and 5.
			KTGCanvas.drawNUM1(g, 10, 224+48, 164);
			KTGCanvas.drawNUM(g, playBEST[level]%60, 162+134, 164, 2);
			
			//平均
			KTGCanvas.drawNUM(g, average[level]/60, 162+98, 192, KTGCanvas.getDigit(average[level]/60));
			KTGCanvas.drawNUM1(g, 10, 224+48, 192);
			KTGCanvas.drawNUM(g, average[level]%60, 162+134, 192, 2);
			
			//最大勝利数
			KTGCanvas.drawNUM(g, wonCONBest[level], 162+134, 248, KTGCanvas.getDigit(wonCONBest[level]));
			
		// Also reached from case 1 by fall-through; any other draw_Step draws nothing.
		default: break;
		}
	}
	
	/**
	 * Reads settings then records in the order the write methods use. Both read helpers catch
	 * their own errors, so a short or damaged file still counts as loaded and keeps whatever was
	 * read; the outer catch handles failures before that, such as no file on first launch, by
	 * setting defaults and clearing kakunin.
	 */
	public static void loadRecords() {
		DataInputStream in = null;
		try {
			try{
				in = new DataInputStream(KTGCanvas.application.openFileInput(IxvaFen_Spider.REC_NAME));
				//---------------
				//各デバイス個別設定（共通）
				//---------------
				readDeviceSetting(in);
				//---------------
				//記録
				//---------------
				readRecords(in);
				// Language is not stored in the file, so it is taken again from the device locale
				// on every load.
				initLanguageSetting();
				
				IxvaFen_Spider.kakunin=true;
				//---------------
			}catch(Exception e){
				//---------------
				//各デバイス個別設定（共通）
				//---------------
				IxvaFen_Spider.kakunin=false;
				// With no file, first_time and last_time both start at now; check_Chaet compares
				// against them.
				IxvaFen_Spider.first_time=System.currentTimeMillis();
				IxvaFen_Spider.last_time=System.currentTimeMillis();
				IxvaFen_Spider.cheat_flag=false;
				initDeviceSetting();
				//---------------
				//記録
				//---------------
				initRecords();
			}
		}finally{
			if (in != null) try{ in.close(); }catch(Throwable t2){}
		}
	}
	
	/**
	 * Writes only when kakunin is true, which a failed loadRecords leaves false. openFileOutput in
	 * MODE_PRIVATE replaces the file's contents; any error is ignored, and the stream is flushed
	 * and closed either way.
	 */
	public static void saveRecords(){
		if(IxvaFen_Spider.kakunin==true){
			DataOutputStream out = null;
			try {
				out = new DataOutputStream(KTGCanvas.application.openFileOutput(IxvaFen_Spider.REC_NAME, Context.MODE_PRIVATE));
				//---------------
				//各デバイス個別設定（共通）
				//---------------
				writeDeviceSetting(out);
				//---------------
				//記録
				//---------------
				writeRecords(out);
			} catch (Exception error) {
			} finally {
				if (out != null){
					try { out.flush(); } catch(Throwable t1){}
					try { out.close(); } catch(Throwable t2){}
				}
			}
		}
	}
	
	

	
	//デバイス毎に違う設定類　　以下に追記
	static void initDeviceSetting() {
		// Same values as the field initializers in sound; language is then set from the locale.
		KTGCanvas.SoundSwitch=true;
		sound.VolumeBG = 30;
		sound.VolumeSE = 30;
		sound.VolumeVOICE = 80;
		
		KTGCanvas.captionSwitch=true;
		KTGCanvas.vibrationSwitch=true;
		initLanguageSetting();
	}
	
	static void initLanguageSetting(){
		String str=Locale.getDefault().getLanguage();
		
		// Any language other than Japanese ends up as 0, the same as English.
		KTGCanvas.Lang=0;
		if(str.equals("en"))KTGCanvas.Lang=0;
		else if(str.equals("ja"))KTGCanvas.Lang=1;
	}
	
	/**
	 * Order and types must match writeDeviceSetting: a boolean, three bytes, two booleans. An
	 * error stops reading silently, leaving the later fields as they were.
	 */
	static void readDeviceSetting(DataInputStream in) {
		try{
			KTGCanvas.SoundSwitch = in.readBoolean();
			sound.VolumeBG = in.readByte();
			sound.VolumeSE = in.readByte();
			sound.VolumeVOICE = in.readByte();
			
			KTGCanvas.captionSwitch = in.readBoolean();
			KTGCanvas.vibrationSwitch = in.readBoolean();
		}catch(Exception e){}
	}
	
	/**
	 * writeByte keeps only the low 8 bits, which holds the 0-100 volumes.
	 */
	static void writeDeviceSetting(DataOutputStream out) {
		try{
			out.writeBoolean(KTGCanvas.SoundSwitch);
			out.writeByte(sound.VolumeBG);
			out.writeByte(sound.VolumeSE);
			out.writeByte(sound.VolumeVOICE);
			out.writeBoolean(KTGCanvas.captionSwitch);
			out.writeBoolean(KTGCanvas.vibrationSwitch);
		}catch(Exception e){}
	}	
	
	//各スペックで共通のデータ　以下に追記
	static void initRecords() {
		// Panel data starts as a copy of the panelDATA_ defaults, and every per-level counter and
		// flag is zeroed.
		for (int i=0; i<char_MAX; i++) for (int ii=0; ii<page_MAX; ii++) panelDATA[i][ii] = panelDATA_[i][ii]; 
		for (int i=0; i<levelMAX; i++) {
			playCNT[i] = 0;	//プレイ回数
			playWON[i] = 0;	//勝利数（リンゴを除く）
			playWON_rin[i] = 0;	//勝利数にリンゴは含む（実成績とは違う）
			playBEST[i] = 0;	//ベストタイム
			average[i] = 0;	//平均タイム
			wonCON[i]  = 0;	//現在の連勝数
			loseCON[i] = 0;	//現在の連敗数
			wonCONBest[i] = 0;	//最大連勝数
			wonPlayTime[i] = 0;
			wonConFlg[i] = false;
			loseConFlg[i] = false;
		}
		gamemain.rin_magic = rin_magic_S;
		lose_point = 0;
	}
	
	static void readRecords(DataInputStream in) {
		try{
			// Layout is char_MAX*page_MAX ints, then per level nine ints and two booleans, then
			// two bytes, two longs and a boolean; it must stay in step with writeRecords, or files
			// already written read into the wrong fields.
			for (int iii=0; iii<char_MAX; iii++) for (int ii=0; ii<page_MAX; ii++) panelDATA[iii][ii] = in.readInt();
			for (int iii=0; iii<levelMAX; iii++) {
				playCNT[iii] = in.readInt();	//プレイ回数
				playWON[iii] = in.readInt();	//勝利数（リンゴを除く）
				playWON_rin[iii] = in.readInt();	//勝利数にリンゴは含む（実成績とは違う）
				playBEST[iii] = in.readInt();	//ベストタイム
				average[iii] = in.readInt();	//平均タイム
				wonCON[iii]  = in.readInt();	//現在の連勝数
				loseCON[iii] = in.readInt();	//現在の連敗数
				wonCONBest[iii] = in.readInt();	//最大連勝数
				wonPlayTime[iii] = in.readInt();
				wonConFlg[iii] = in.readBoolean();
				loseConFlg[iii] = in.readBoolean();
			}
			gamemain.rin_magic = in.readByte();
			lose_point = in.readByte();
			IxvaFen_Spider.first_time = in.readLong();
			IxvaFen_Spider.last_time = in.readLong();
			IxvaFen_Spider.cheat_flag = in.readBoolean();
		}catch(Exception e){}
		// Runs even when reading stopped early, so last_time may be updated after a partial read.
		check_Chaet();
	}
	
	public static void check_Chaet(){
		// If the clock reads earlier than last_time, or under 86400000 ms (one day) has passed
		// since first_time, cheat_flag is cleared and last_time kept; otherwise last_time moves to
		// now, e.g. two days after first_time and after last_time, only last_time changes.
		if(System.currentTimeMillis() < IxvaFen_Spider.last_time || System.currentTimeMillis() < IxvaFen_Spider.first_time + 86400000)
			IxvaFen_Spider.cheat_flag = false;
		else IxvaFen_Spider.last_time = System.currentTimeMillis();
	}
	
	static void writeRecords(DataOutputStream out) {
		// Runs before writing so the saved last_time is the save time whenever the check passes.
		check_Chaet();
		try{
			for (int iii=0; iii<char_MAX; iii++) for (int ii=0; ii<page_MAX; ii++) out.writeInt(panelDATA[iii][ii]);
			for (int iii=0; iii<levelMAX; iii++) {
				out.writeInt(playCNT[iii]);
				out.writeInt(playWON[iii]);
				out.writeInt(playWON_rin[iii]);
				out.writeInt(playBEST[iii]);
				out.writeInt(average[iii]);
				out.writeInt(wonCON[iii]);
				out.writeInt(loseCON[iii]);
				out.writeInt(wonCONBest[iii]);
				out.writeInt(wonPlayTime[iii]);
				out.writeBoolean(wonConFlg[iii]);
				out.writeBoolean(loseConFlg[iii]);
			}
			out.writeByte(gamemain.rin_magic);
			out.writeByte(lose_point);
			out.writeLong(IxvaFen_Spider.first_time);
			out.writeLong(IxvaFen_Spider.last_time);
			out.writeBoolean(IxvaFen_Spider.cheat_flag);
		}catch(Exception e){}
	}
	
	//-----------------------------------
	// 描画、タッチ処理　　以下に追加していく
	//-----------------------------------
	public static void touch() {
		
		//エリアチェック
		if (KTGCanvas.eventRECT.intersect(levelArea) && KTGCanvas.onDropFlg) {
			// A tap right of x 240 steps to the next level, otherwise to the previous one, with
			// the same wrap as the keys; change makes proc pick the new level's entry.
			if (KTGCanvas.eventX > 240)		level = (level+1) % levelMAX;
			else								level = (level+levelMAX -1) % levelMAX;
			change = true;
		}
		
		
		
		// Rect.intersect shrinks eventRECT to the overlap whenever it returns true, so after a hit
		// in levelArea these tests use that smaller rectangle. A character tap changes charR_NO
		// only when touch_time allows but still requests a redraw; rinArea is tested only when the
		// character was not hit.
		if (KTGCanvas.eventRECT.intersect(charArea) && KTGCanvas.onDropFlg){
			if (KTGCanvas.touch_time())	KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 8 : 14);
			KTGCanvas.DrawFlag = true;
		}
		else if (KTGCanvas.eventRECT.intersect(rinArea) && KTGCanvas.onDropFlg) {
			KTGCanvas.rin_NO = KTGCanvas.getVM_No(6);
			KTGCanvas.DrawFlag = true;
		}
	}
}
