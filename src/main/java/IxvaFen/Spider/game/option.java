/*
 * Runs the settings screen as a step machine on KTGCanvas.game_Step. Step 0 loads images, copies
 * the live settings into local fields and builds touch areas. Step 1 handles key input each frame
 * across three tabs. Step 2 writes the settings back, saves records and returns to the menu. Steps
 * 3 and 4 reinitialise settings or records and then resume step 1. touch() turns taps into tab or
 * row selection, or into a synthetic centre key press that proc() handles like the confirm key,
 * and draw() renders the current tab from the same static state.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;

public class option implements game_res{
	
	//場所設定
	 static int menu_BG_X = 0;
	 static int menu_BG_Y = 0;
	 
	 //選択
	 static int opt1_NO = 0;
	 static int opt20_NO = 0;
	 static int opt21_NO = 0;
	 static int opt22_NO = 0;
					
	 //アイテム設定
	 final static int opt1_MAX = 3;
	final static int opt20_MAX = 4;	
	final static int opt21_MAX = 3;	
	/**
	 * Maps KTGCanvas.Lang to the 24-pixel row of the language strip in tempImage[10]: index 0
	 * draws row 1 and index 1 draws row 0.
	 */
	static int [] Lang ={1,0};
	
	 //項目の有効フラグ
	 static int opt22_MAX = 2;
	
					
	 /**
	  * Touch areas of the three tab tags, each 80 by 40 pixels at the panel positions.
	  */
	 static Rect[] opt1Area = new Rect[3];
	 /**
	  * Matches the window drawn by drawWindow(160,40,256,232), so touches inside it address rows
	  * rather than tabs.
	  */
	 static Rect opt2Area;
					    
	//設定
	 static boolean Sound = true;
	 static boolean Caption = true;
	 static boolean Vibra = true;
	 /**
	  * Working copies of the BG, SE and voice volumes, indexed by row-1 in tab 0. They are written
	  * back to sound only through setVolume() or set().
	  */
	 static byte[] opt = new byte[3];
					    
	public static void proc(){
		switch(KTGCanvas.game_Step){
				case 0:		
					key.clearKey();
					init();
					setImage();				
					KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_NEXT, KTGCanvas.SOFTKEY_BACK);
					// Must be set before any navigation, because UP from tab 0 and DOWN in tab 2
					// both use opt22_MAX to find the last row.
					if(KTGCanvas.game_Back == 9)
						 opt22_MAX = 1;
					else opt22_MAX = 2;
					
					for(int i=0;i<opt1_MAX;i++){
						opt1Area[i] = new Rect(POS_opt1_PANEL_X[i],POS_opt1_PANEL_Y[i],POS_opt1_PANEL_X[i]+80,POS_opt1_PANEL_Y[i]+40);
					}
					opt2Area = new Rect(160,40,416,272);
					KTGCanvas.game_Step++;
					KTGCanvas.draw_Step=0;					
					KTGCanvas.TouchFlag = KTGCanvas.game_State;
					break;
				case 1:
					// Java's % keeps the sign, so X moves 2 pixels left per frame and stays in
					// -238..-120: from -238 the next value is (-240%120)-120 = -120. Y moves 1
					// pixel per frame within -119..-60, which gives a looping diagonal scroll.
					menu_BG_X = ((menu_BG_X-2)%120)-120;
					menu_BG_Y = ((menu_BG_Y+1)%60)-60;
					KTGCanvas.DrawFlag = true;
					
					// Soft key 2 plays a sound and advances to step 2, which commits and leaves
					// the screen.
					if(key.keyTrig == key.KEY_SOFT2){						//終了
						sound.playSE(R.raw.se2);			
						KTGCanvas.game_Step++;
					}else if(key.keyTrig == key.KEY_SOFT1){				//タブ切替
						opt1_NO = (opt1_NO+1)%opt1_MAX;
						sound.playSE(R.raw.se3);
					}
					else if(key.keyTrig == key.KEY_FIRE){					//決定
						// In tab 0, row 0 toggles sound and rows 1 to 3 apply volume slot row-1.
						// Touch code reaches this branch through a synthetic centre key press.
						switch(opt1_NO){
							case 0:
								if(opt20_NO == 0){
									Sound = !Sound;
									setSound();
								} else setVolume(opt20_NO-1,opt[opt20_NO-1]);
								sound.playSE(R.raw.se1);
								break;
							case 1:
								if(opt21_NO == 0){
									Caption = !Caption;
									setCaption();
								}
								else if(opt21_NO == 1){
									Vibra = !Vibra;
									setvibration(50);
								}
								else if(opt21_NO == 2){
									KTGCanvas.Lang = (KTGCanvas.Lang+1)%KTGCanvas.Lang_MAX;
									setImage_Lang();
									sound.playSE(R.raw.se1);
								}
								break;
							case 2:
								// Rows 0 and 1 of tab 2 only choose dialog 3 or 4 and open it
								// through dialog_set().
								if(opt22_NO == 0){
									KTGCanvas.dialog_No2 = 3;
									KTGCanvas.dialog_set();
								}else if(opt22_NO == 1){
									KTGCanvas.dialog_No2 = 4;
									KTGCanvas.dialog_set();
								} 
								sound.playSE(R.raw.se1);
								break;
						}
					}
					else if(key.keyTrig == key.KEY_UP){					//上
						// Moving up from the first row wraps to the last row of the previous tab.
						// Tab 0 wraps to tab 2, so focus cycles through every row of all tabs.
						switch(opt1_NO){
							case 0:
								if(opt20_NO == 0){
									opt1_NO = 2;
									opt22_NO = opt22_MAX-1;
								}
								else opt20_NO--;
								break;
							case 1:
								if(opt21_NO == 0){
									opt1_NO = 0;
									opt20_NO = opt20_MAX-1;
								}
								else opt21_NO--;
								break;
							case 2:
								if(opt22_NO == 0){
									opt1_NO = 1;
									opt21_NO = opt21_MAX-1;
								}else opt22_NO--;
								break;
						}
						sound.playSE(R.raw.se3);
					}
					else if(key.keyTrig == key.KEY_DOWN){					//下
						// Moving down from the last row enters row 0 of the next tab, and tab 2
						// wraps back to tab 0.
						switch(opt1_NO){
							case 0:
								if(opt20_NO == opt20_MAX-1){
									opt1_NO = 1;
									opt21_NO = 0;
								}
								else opt20_NO++;
								break;
							case 1:
								if(opt21_NO == opt21_MAX-1){
									opt1_NO = 2;
									opt22_NO = 0;
								}
								else opt21_NO++;
								break;
							case 2:
								if(opt22_NO == opt22_MAX-1){
									opt1_NO = 0;
									opt20_NO = 0;
								}
								else opt22_NO++;
								break;
						}
						sound.playSE(R.raw.se3);
					}
					else if(key.keyTrig == key.KEY_LEFT){					//左
						
						switch(opt1_NO){
							case 0:
								if(opt20_NO == 0){
									Sound = !Sound;
									setSound();
								} else {
									// Lowers the volume by a tenth of VolumeMAX and clamps it at
									// 0. If VolumeMAX were 100, a value of 15 becomes 5 and a
									// value of 10 becomes 0.
									if(opt[opt20_NO-1] > sound.VolumeMAX/10){										
										opt[opt20_NO-1] -= sound.VolumeMAX/10;
									}
									else{
										opt[opt20_NO-1] = 0;
									}
									setVolume(opt20_NO-1,opt[opt20_NO-1]);
								}
								sound.playSE(R.raw.se1);
								break;
							case 1:
							if(opt21_NO == 0){
								Caption = !Caption;
								setCaption();
							}
							else if(opt21_NO == 1){
								Vibra = !Vibra;
								setvibration(50);
							}
							else if(opt21_NO == 2){
								// Adding Lang_MAX keeps the value non-negative before %, so the step
								// goes backwards through the two languages.
								KTGCanvas.Lang = (KTGCanvas.Lang+KTGCanvas.Lang_MAX-1)%KTGCanvas.Lang_MAX;
								setImage_Lang();
								sound.playSE(R.raw.se1);
							}
							break;
						}
					}
					else if(key.keyTrig == key.KEY_RIGHT){					//右
						switch(opt1_NO){
							case 0:
								if(opt20_NO == 0){
									Sound = !Sound;
									setSound();
								} else {
									// Raises the volume by a tenth of VolumeMAX but clamps it at
									// VolumeMAX. If VolumeMAX were 100, 95 becomes 100 instead of
									// 105.
									if(opt[opt20_NO-1] < sound.VolumeMAX-sound.VolumeMAX/10){
										opt[opt20_NO-1] += sound.VolumeMAX/10;
									}
									else
										opt[opt20_NO-1] = (byte) sound.VolumeMAX;
									setVolume(opt20_NO-1,opt[opt20_NO-1]);
								}
								sound.playSE(R.raw.se1);
								break;
							case 1:
								if(opt21_NO == 0){
									Caption = !Caption;
									setCaption();
								}
								else if(opt21_NO == 1){
									Vibra = !Vibra;
									setvibration(50);
								}
								else if(opt21_NO == 2){
									KTGCanvas.Lang = (KTGCanvas.Lang+1)%KTGCanvas.Lang_MAX;
									setImage_Lang();
									sound.playSE(R.raw.se1);
								}
								break;
						}
					}
					break;
				case 2:
					set();
					KTGCanvas.rin_NO=KTGCanvas.getVM_No(59);
					record_.saveRecords();
					clearImage();
					KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU, KTGCanvas.game_Back);
					break;
				case 3:
					// Resumes step 1 after the reset. init() runs after initDeviceSetting() so the
					// local copies and cursors are read from whatever it set, and the language
					// images and sound state are then reapplied.
					KTGCanvas.game_Step = 1;
					record_.initDeviceSetting();
					init();
					setImage_Lang();
					setSound();
					
					break;
				case 4:
					// After the record reset only the tab goes back to 0. The per-tab row cursors
					// keep their values.
					KTGCanvas.game_Step = 1;
					record_.initRecords();
					opt1_NO = 0;
					break;
				}		
	}
	
	/**
	 * Resets all cursors and loads the working copies from the global switches and sound volumes.
	 * set() is the reverse of this copy.
	 */
	private static void init(){
		opt1_NO = 0;
		opt20_NO = 0;
		opt21_NO = 0;
		opt22_NO = 0;
		Sound = KTGCanvas.SoundSwitch;
		opt[0] = sound.VolumeBG;
		opt[1] = sound.VolumeSE;
		opt[2] = sound.VolumeVOICE;
		Caption = KTGCanvas.captionSwitch;
		Vibra = KTGCanvas.vibrationSwitch;
	}
	
	private static void set(){
		KTGCanvas.SoundSwitch = Sound;
		sound.VolumeBG = opt[0];
		sound.VolumeSE = opt[1];	
		sound.VolumeVOICE = opt[2];	
		KTGCanvas.captionSwitch = Caption;
		KTGCanvas.vibrationSwitch = Vibra;
	}	
	
	/**
	 * Turning sound off calls resetSound(). Turning it on resumes the current BGM at the working
	 * BG volume, but only when BGM_NO is not negative.
	 */
	private static void setSound(){
		KTGCanvas.SoundSwitch = Sound;
		if(!Sound){
			sound.resetSound();
		}else{
			if(sound.BGM_NO >= 0)
				sound.resumeBGM(sound.BGM_NO, opt[0]);
		}
	}
	
	/**
	 * Plays se1 when captions are turned on and se2 when they are turned off, as audible feedback.
	 */
	private static void setCaption(){
		KTGCanvas.captionSwitch = Caption;
		if(Caption){
			sound.playSE(R.raw.se1);
		}else{
			sound.playSE(R.raw.se2);
		}		
	}
	
	/**
	 * Triggers a vibration of length i (50 from every caller) on each toggle, then plays se1 or
	 * se2 depending on the new state.
	 */
	private static void setvibration(int i){
		KTGCanvas.vibrationSwitch = Vibra;
		sound.vibration(i);
		if(Vibra){
			sound.playSE(R.raw.se1);
		}
		else{
			sound.playSE(R.raw.se2);
		}
		
	}
	
	/**
	 * Slot i selects 0 for BG, 1 for SE or 2 for voice. Each case stores the working copy in sound
	 * and passes vol on. Callers always pass opt[i], so both carry the same value. The SE case
	 * plays a sample so the new level can be heard.
	 */
	private static void setVolume(int i, int vol){
		
		switch(i){
			case 0:
				sound.VolumeBG = opt[0];
				sound.setVolBGM(vol);
				break;
			case 1:
				sound.VolumeSE = opt[1];
				sound.setVolSE(vol);
				sound.playSE(R.raw.se1);
				break;
			case 2:
				KTGCanvas.getVM_No(102);
				sound.VolumeVOICE = opt[2];
				sound.setVolVOICE(vol);
				break;
		}
	}
	
	/**
	 * Loads the fixed images into tempImage slots that draw() reads by index. Slots 6 and 8 depend
	 * on the language and are loaded by setImage_Lang().
	 */
	private static void setImage(){
		tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_bg_1);
		tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_state_gauge_bar);
		tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_state_gauge_bg);
		tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.settings_state_onoff);
		tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_window_cursor);
		tempImage[7] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_tag);
		tempImage[10] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(),R.drawable.settings_state_language);
		tempImage[11] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_window_itembg);
		tempImage[12] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.dialog_item_bg);
		tempImage[13] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.dialog_item_cursor);
		setImage_Lang();
	}
	
	private static void setImage_Lang(){
		// Lang 1 selects the _ja item and header images. Any other value selects the default pair.
		if(KTGCanvas.Lang == 1){
			tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_window_item_ja);
			tempImage[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header_ja);
		}
		else{
			tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.settings_window_item);
			tempImage[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header);
		}
	}
	
	/**
	 * Clears slots 0 to 13 when leaving, which drops the references to the bitmaps this screen
	 * loaded.
	 */
	private static void clearImage(){
		for(int i=0;i<14;i++)
			tempImage[i] = null;
		
	}
	
	public static void draw(Canvas canvas){
		// Nothing is drawn in step 0 because the images are not loaded yet.
		if(KTGCanvas.game_Step != 0){
			KTGCanvas.drawMenuBG(canvas, menu_BG_X, menu_BG_Y);
			KTGCanvas.drawImage(canvas, tempImage[8], 0, 8, 0, 28, 176, 28, 0);
			
			//選択タグ
			for(int i=0;i<opt1_MAX;i++){
				// The selected tag is shifted 32 pixels right. Tag i is cut from the strip at y =
				// i*40.
				KTGCanvas.drawImage(canvas, tempImage[7], POS_opt1_PANEL_X[i]+((i == opt1_NO)?32:0), POS_opt1_PANEL_Y[i], 0, i*40, 80, 40, 0 );
			}
			
			KTGCanvas.drawWindow(canvas,160,40,256,232);
			switch(opt1_NO){
				case 0:
					for(int i=0;i<opt20_MAX;i++){
						KTGCanvas.drawImage(canvas, tempImage[11], POS_opt2_CURSOR_X[i], POS_opt2_CURSOR_Y[i], 0);
					}	
					KTGCanvas.drawImage(canvas, tempImage[5], POS_opt2_CURSOR_X[opt20_NO], POS_opt2_CURSOR_Y[opt20_NO], 0);					
					// The on/off strip has 24-pixel rows: row 0 for on and row 1 for off.
					KTGCanvas.drawImage(canvas, tempImage[3], POS_opt2_ONOFF_X[0], POS_opt2_ONOFF_Y[0], 0, (Sound ? 0 : 1)*24, 100, 24, 0);
					
					for(int i=0;i<3;i++){
						KTGCanvas.drawImage(canvas, tempImage[2], POS_opt2_BAR_BX[i+1], POS_opt2_BAR_BY[i+1], 0);
						// The bar width scales the volume to 200 pixels. A volume of half of
						// VolumeMAX draws 100 pixels of the gauge.
						KTGCanvas.drawImage(canvas, tempImage[1], POS_opt2_BAR_X[i], POS_opt2_BAR_Y[i], 0, 0, (opt[i]*200/sound.VolumeMAX), 16, 0);					
					}				
					
					//オプションテキスト
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[0], POS_opt2_PANEL_Y[0], 0, 0, 100, 30, 0);
					// Item labels are 30-pixel rows of tempImage[6]. This tab uses rows 0, 1, 2
					// and 8 (y = 240).
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[1], POS_opt2_PANEL_Y[1], 0, 30, 100, 30, 0);
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[2], POS_opt2_PANEL_Y[2], 0, 60, 100, 30, 0);
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[3], POS_opt2_PANEL_Y[3], 0, 240, 100, 30, 0);					
					break;
			
				case 1:
					for(int i=0;i<opt21_MAX;i++){
						KTGCanvas.drawImage(canvas, tempImage[11], POS_opt2_CURSOR_X[i], POS_opt2_CURSOR_Y[i], 0);
					}	
					KTGCanvas.drawImage(canvas, tempImage[5], POS_opt2_CURSOR_X[opt21_NO], POS_opt2_CURSOR_Y[opt21_NO], 0);
					
					KTGCanvas.drawImage(canvas, tempImage[3], POS_opt2_ONOFF_X[0], POS_opt2_ONOFF_Y[0], 0, (Caption ? 0 : 1)*24, 100, 24, 0);
					KTGCanvas.drawImage(canvas, tempImage[3], POS_opt2_ONOFF_X[1], POS_opt2_ONOFF_Y[1], 0, (Vibra ? 0 : 1)*24,100, 24, 0);
					KTGCanvas.drawImage(canvas, tempImage[10], POS_opt2_ONOFF_X[2], POS_opt2_ONOFF_Y[2], 0, Lang[KTGCanvas.Lang]*24,100, 24, 0);
					
					//オプションテキスト
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[0], POS_opt2_PANEL_Y[0], 0, 270, 100, 30, 0);
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[1], POS_opt2_PANEL_Y[1], 0, 90, 100, 30, 0);
					KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[2], POS_opt2_PANEL_Y[2], 0, 180, 100, 30, 0);
					break;
		
				
				case 2:
					for(int i=0;i<opt22_MAX;i++){
						KTGCanvas.drawImage(canvas, tempImage[11], POS_opt2_CURSOR_X[i], POS_opt2_CURSOR_Y[i], 0);
					}	
					KTGCanvas.drawImage(canvas, tempImage[5], POS_opt2_CURSOR_X[opt22_NO], POS_opt2_CURSOR_Y[opt22_NO], 0);
					
					//オプションテキスト
					for(int i=0;i<opt22_MAX;i++){
						// The dialog items use label rows 4 and 5, so when opt22_MAX is 1 only row
						// 4 is drawn.
						KTGCanvas.drawImage(canvas, tempImage[6], POS_opt2_PANEL_X[i], POS_opt2_PANEL_Y[i], 0, (4+i)*30, 100, 30, 0);
					}
					break;
			}
		}
	}
	
	public static void touch(){
		if(KTGCanvas.eventRECT.intersect(opt2Area)){
			// Splits the 232-pixel window into four bands of 58 pixels. For example, eventY 200
			// gives (160*4)/232 = 2.
			int row = ((KTGCanvas.eventY-40)*4)/232;
			
			if(KTGCanvas.onDropFlg){
						switch(opt1_NO){
						case 0:				
								// A tap on an unselected row only selects it. A tap on the
								// selected row confirms it.
								if(opt20_NO != row){
									opt20_NO = row;						
									sound.playSE(R.raw.se3);
								}
								else if(row == 0){
										KTGCanvas.onDropFlg = false;
										// A tap on the selected On/Off row becomes a synthetic centre
										// key press, so it follows the same path as the confirm key
										// in proc(). onDropFlg is cleared first.
										KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
										key.receiveKeyPressEvent(ke.getKeyCode(), ke);
								}else if(row != 0 && opt20_NO == row){
									// The x offset from the bar start, scaled by the 200-pixel bar
									// width, becomes a volume clamped to 0..VolumeMAX. A tap 100
									// pixels in gives VolumeMAX/2. The synthetic key press then
									// lets proc() apply it.
									int vol = KTGCanvas.eventX-POS_opt2_BAR_X[0];
									vol = (sound.VolumeMAX*vol)/200;
									if(vol > sound.VolumeMAX){
										vol = sound.VolumeMAX;
									}
									else if(vol <0)
										vol = 0;
									
									opt[row-1]=(byte)vol;
									KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
									key.receiveKeyPressEvent(ke.getKeyCode(), ke);
								}
								
								break;							
							case 1:
									// Bands beyond the row count are ignored for selection, since
									// tab 1 has three rows and row can reach 3.
									if(row == opt21_NO){
										KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
										key.receiveKeyPressEvent(ke.getKeyCode(), ke);
									}
									else if(row <opt21_MAX){
										opt21_NO = row;							
										sound.playSE(R.raw.se3);
									}										
								break;
							case 2:
									if(row == opt22_NO){
										KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
										key.receiveKeyPressEvent(ke.getKeyCode(), ke);
									}
									else if(row <	 opt22_MAX ){
										opt22_NO = row;	
										sound.playSE(R.raw.se3);
									}											
								break;
						
						}
			}
			//ドラッグ
			else if(opt1_NO == 0 && KTGCanvas.onDragFlg){
				
				// Dragging on the selected volume row only updates the working copy. The level is
				// applied live only for BG volume while sound is on.
				if(row != 0 && opt20_NO == row){
				
					int vol = KTGCanvas.eventX-POS_opt2_BAR_X[0];
					vol = (sound.VolumeMAX*vol)/200;
					if(vol > sound.VolumeMAX){
						vol = sound.VolumeMAX;
					}
					else if(vol <0)
						vol = 0;
					
					opt[row-1]=(byte)vol;
					if((row-1)==0 && Sound ){
						setVolume(row-1,opt[row-1]);
					}
					
				}
			}
		}
		else{
			// Outside the window, a drop on a tag switches tabs and stops at the first tag hit.
			for(int i=0;i<opt1_MAX;i++){
				if(KTGCanvas.eventRECT.intersect(opt1Area[i]) && KTGCanvas.onDropFlg==true){
					if(opt1_NO != i){
						opt1_NO = i;
						sound.playSE(R.raw.se3);
						KTGCanvas.DrawFlag = true;
					}
					return;
				}
			}			
		}
	}
}
