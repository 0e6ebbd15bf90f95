/*
 * Runs three screens as one step machine on KTGCanvas.game_Step: the main menu, the in-game pause
 * menu and the mode and character selection screen. proc() handles input for each call, draw()
 * paints according to KTGCanvas.draw_Step, and touch() turns taps into cursor moves or a synthetic
 * centre key. Setup steps (0/10, 3/9 and 6) load bitmaps into tempImage, build the menuArea hit
 * rectangles and move game_Step to the matching input step (1, 4 or 7). The cursor lives in the
 * static menu_NO or mode_NO, so it outlasts a visit, and game_Back values 10 and 9 point back at
 * the setup steps that keep it.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;

/**
 * tempImage, the POS_menu_PANEL and POS_menu_MODE tables and char_MAX are used unqualified but not
 * declared here, so they come in through game_res; all members are static, so there is one shared
 * menu.
 */
public class menu implements game_res {
	/**
	 * Holds a menu_* value (0..8) on the main menu and a Gmenu_* value on the pause menu; which
	 * set applies depends on game_Step.
	 */
	public static int menu_NO = 0;
	/**
	 * menu_MAX equals menu_char (8), so menuArea has slots 0..7 only and the character bar has no
	 * panel rect; it is hit through charTArea instead.
	 */
	static final int menu_panel = 0, menu_free = 1, menu_option = 2, menu_record = 3, menu_help = 4,
			menu_exit = 7, menu_char = 8, menu_MAX = 8;
	public static final int menu_mailto = 5, menu_webto = 6;
	/**
	 * Gmenu_exit (6) lies beyond Gmenu_MAX and is reached only when touch() stores slot 6 into
	 * menu_NO.
	 */
	static final int Gmenu_continue = 0, Gmenu_rin = 1, Gmenu_option = 2, Gmenu_help = 3, Gmenu_giveup = 4, Gmenu_MAX = 5,
			Gmenu_exit = 6;
	/**
	 * mode_NO uses 0..2 for mode rows and 3 for the character bar; touch can also set 4..7, where
	 * 4 means back to the main menu.
	 */
	static int mode_NO = 0, menu_BG_X = 0, menu_BG_Y = 0;
	static final int Gmode_MAX = 3;
	/**
	 * Rebuilt by every setup step and nulled by clearImage; the slot index is written straight
	 * into menu_NO or mode_NO on a tap.
	 */
	static Rect[] menuArea = new Rect[menu_MAX];
	static Rect charArea, charTArea, rinArea;
	static final boolean freeFlag = true;

	public static void proc() {
		switch (KTGCanvas.game_Step) {
		case 0:
			// A fresh entry starts on menu_free and falls through into step 10, which game_Back 10
			// also targets; that path keeps menu_NO as it was.
			menu_NO = menu_free;
		case 10:
			key.clearKey();
			setImage(true);
			// Each rect is 172x36, the panel sprite size used in draw, placed at the menu_* index
			// it stands for.
			for (int i = 0; i < menu_MAX; i++)
				menuArea[i] = new Rect(POS_menu_PANEL_X[i], POS_menu_PANEL_Y[i],
						POS_menu_PANEL_X[i] + 172, POS_menu_PANEL_Y[i] + 36);
			// touch() checks charTArea (x 220..492) for the arrow taps, and charArea and rinArea
			// for the getVM_No lookups.
			charTArea = new Rect(220, 16, 492, 16 + 36);
			charArea = new Rect(308, 55, 308 + 194, 55 + 265);
			rinArea = new Rect(212, 192, 212 + 100, 192 + 128);
			KTGCanvas.setBGM();
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_BACK);
			// draw_Step 0 paints the full main menu and then falls into the panel layer of case 1.
			KTGCanvas.game_Step = 1;
			KTGCanvas.draw_Step = 0;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;
			break;

		case 1:
			if (key.keyTrig == key.KEY_SOFT2) {
				clearImage(true);
				KTGCanvas.goto_game_State(KTGCanvas.GAME_TITLE);
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(53);
			} else if (key.keyTrig == key.KEY_FIRE || key.keyTrig == key.KEY_SOFT1) {
				sound.playSE(R.raw.se1);
				switch (menu_NO) {
				// menu_panel is drawn from the gray sheet tempImage[10]; confirming it only plays
				// se4, vibrates and sets rin_NO, with no change of state.
				case menu_panel:
					sound.playSE(R.raw.se4);
					sound.vibration(100);
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(185);
					break;

				case menu_free:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(47);
					// Mode selection runs in this class as step 6, not as another game state.
					KTGCanvas.game_Step = 6;
					break;

				case menu_option:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(49);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_OPTION);
					// game_Back 10 points at the step 10 setup, which reloads the images and keeps
					// menu_NO.
					KTGCanvas.game_Back = 10;
					break;

				case menu_record:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(48);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_RECORD);
					KTGCanvas.game_Back = 10;
					break;

				case menu_help:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(50);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_HELP);
					KTGCanvas.game_Back = 10;
					clearImage(true);
					break;

				case menu_mailto:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(52);
					KTGCanvas.MailTo();
					KTGCanvas.game_Back = 10;
					break;

				case menu_webto:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(51);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_WEBTO);
					KTGCanvas.game_Back = 10;
					break;

				case menu_char:
					// The character bar is not a panel; confirming it cycles char_NO forward.
					char_set(true);
					break;

				case menu_exit:
					KTGCanvas.dialog_No2 = 2;
					KTGCanvas.dialog_set();
					KTGCanvas.game_Back = 9;
					break;
				}
			} else if (key.keyTrig == key.KEY_UP) {
				// Panels sit in pairs (panel|free, option|record, help|mailto) above the single
				// rows webto, exit and the character bar; moving up from the top pair wraps to the
				// bar.
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case menu_panel:
				case menu_free:
					// With char_NO 0 this looks up getVM_No(40); any other char_NO uses 43.
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
					menu_NO = menu_char;
					break;
				case menu_option:
					menu_NO = menu_panel;
					break;
				case menu_record:
					menu_NO = menu_free;
					break;
				case menu_help:
					menu_NO = menu_option;
					break;
				case menu_mailto:
					menu_NO = menu_record;
					break;
				case menu_webto:
					menu_NO = menu_help;
					break;
				case menu_exit:
					menu_NO = menu_webto;
					break;
				case menu_char:
					menu_NO = menu_exit;
					break;
				}
			} else if (key.keyTrig == key.KEY_DOWN) {
				// Down wraps exit to the bar and the bar to panel; help and mailto both lead down
				// to webto.
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case menu_free:
					menu_NO = menu_record;
					break;
				case menu_option:
					menu_NO = menu_help;
					break;
				case menu_record:
					menu_NO = menu_mailto;
					break;
				case menu_help:
					menu_NO = menu_webto;
					break;
				case menu_mailto:
					menu_NO = menu_webto;
					break;
				case menu_webto:
					menu_NO = menu_exit;
					break;
				case menu_exit:
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
					menu_NO = menu_char;
					break;

				case menu_panel:
					menu_NO = menu_option;
					break;
				case menu_char:
					menu_NO = menu_panel;
					break;
				}
			} else if (key.keyTrig == key.KEY_LEFT || key.keyTrig == key.KEY_RIGHT) {
				// Left and right act alike: they swap within a pair, and on the bar both call
				// char_set(true); webto and exit have no partner and stay where they are.
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case menu_free:
					menu_NO = menu_panel;
					break;
				case menu_option:
					menu_NO = menu_record;
					break;
				case menu_record:
					menu_NO = menu_option;
					break;
				case menu_help:
					menu_NO = menu_mailto;
					break;
				case menu_mailto:
					menu_NO = menu_help;
					break;

				case menu_panel:
					menu_NO = menu_free;
					break;
				case menu_char:
					char_set(true);
					break;
				}
			}
			// Java % keeps the dividend's sign, so X moves by -2 within -238..-120 (from -238:
			// (-240%120)-120 = -120) and Y moves by +1 within -119..-60 (from -60: (-59%60)-60 =
			// -119).
			menu_BG_X = ((menu_BG_X - 2) % 120) - 120;
			menu_BG_Y = ((menu_BG_Y + 1) % 60) - 60;
			KTGCanvas.DrawFlag = true;
			KTGCanvas.key_Rintime();
			break;

		case 2:
			clearImage(true);
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MAIN);
			break;

		case 3:
			// A fresh pause entry starts on Gmenu_continue and falls into step 9, the game_Back 9
			// target that keeps the cursor.
			menu_NO = Gmenu_continue;
		case 9:
			key.clearKey();
			// false skips slots 6..10, which the pause screens (draw cases 2 and 3) never draw.
			setImage(false);
			charArea = new Rect(308, 55, 308 + 194, 55 + 265);
			rinArea = new Rect(212, 192, 212 + 100, 192 + 128);
			// Pause items reuse main-menu positions: continue at menu_panel, rin at menu_free,
			// option, help at menu_help and giveup at menu_webto, each stored at its Gmenu_*
			// index.
			menuArea[Gmenu_continue] = new Rect(POS_menu_PANEL_X[menu_panel], POS_menu_PANEL_Y[menu_panel],
					POS_menu_PANEL_X[menu_panel] + 172, POS_menu_PANEL_Y[menu_panel] + 36);
			menuArea[Gmenu_rin] = new Rect(POS_menu_PANEL_X[menu_free], POS_menu_PANEL_Y[menu_free],
					POS_menu_PANEL_X[menu_free] + 172, POS_menu_PANEL_Y[menu_free] + 36);
			menuArea[Gmenu_option] = new Rect(POS_menu_PANEL_X[menu_option], POS_menu_PANEL_Y[menu_option],
					POS_menu_PANEL_X[menu_option] + 172, POS_menu_PANEL_Y[menu_option] + 36);
			menuArea[Gmenu_help] = new Rect(POS_menu_PANEL_X[menu_help], POS_menu_PANEL_Y[menu_help],
					POS_menu_PANEL_X[menu_help] + 172, POS_menu_PANEL_Y[menu_help] + 36);
			menuArea[Gmenu_giveup] = new Rect(POS_menu_PANEL_X[menu_webto], POS_menu_PANEL_Y[menu_webto],
					POS_menu_PANEL_X[menu_webto] + 172, POS_menu_PANEL_Y[menu_webto] + 36);
			// Slots 5..7 and charTArea become 1x1 rects at the origin rather than null because
			// touch() calls intersect on each of them; a tap there can still set menu_NO to 5 or
			// 6.
			menuArea[menu_mailto] = new Rect(0, 0, 1, 1);
			menuArea[menu_webto] = new Rect(0, 0, 1, 1);
			menuArea[menu_exit] = new Rect(0, 0, 1, 1);
			charTArea = new Rect(0, 0, 1, 1);
			KTGCanvas.setBGM();
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_CLOSE);
			KTGCanvas.game_Step = 4;
			KTGCanvas.draw_Step = 2;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;
			break;

		case 4:
			menu_BG_X = ((menu_BG_X - 2) % 120) - 120;
			menu_BG_Y = ((menu_BG_Y + 1) % 60) - 60;
			KTGCanvas.DrawFlag = true;
			// Soft key 2 closes the menu the same way continue does, through step 5.
			if (key.keyTrig == key.KEY_SOFT2) {
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(126);
				KTGCanvas.game_Step++;
			} else if (key.keyTrig == key.KEY_FIRE || key.keyTrig == key.KEY_SOFT1) {
				sound.playSE(R.raw.se1);
				switch (menu_NO) {
				case Gmenu_continue:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(120);
					KTGCanvas.game_Step++;
					break;

				case Gmenu_rin:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(121);
					// Leaves the menu the same way as continue, but with gamemain.rin_flg raised.
					gamemain.rin_flg = true;
					KTGCanvas.game_Step++;
					break;

				case Gmenu_option:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(123);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_OPTION);
					// clearImage(false) keeps slots 6..14, and game_Back 9 points at the step 9
					// setup, which keeps menu_NO.
					KTGCanvas.game_Back = 9;
					clearImage(false);
					break;

				case Gmenu_help:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(124);
					KTGCanvas.goto_game_State(KTGCanvas.GAME_HELP);
					KTGCanvas.game_Back = 9;
					clearImage(false);
					break;

				case Gmenu_giveup:
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(122);
					// rin_magic is reset to undoRinMagic[0] before GAME_ENDING is entered.
					gamemain.rin_magic = gamemain.undoRinMagic[0];
					KTGCanvas.goto_game_State(KTGCanvas.GAME_ENDING, 9);
					clearImage(false);
					sound.vibration(100);
					break;
				case Gmenu_exit:
					// Only reachable when a tap sets menu_NO to 6.
					KTGCanvas.dialog_No = 1;
					KTGCanvas.dialog_Time = -10;
					KTGCanvas.game_Back = 9;
					break;
				}
			} else if (key.keyTrig == key.KEY_UP) {
				// Up and down cycle the left column (continue, option, help, giveup) with wrap;
				// rin and slot 5 also get exits.
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case Gmenu_continue:
					menu_NO = Gmenu_giveup;
					break;
				case Gmenu_option:
					menu_NO = Gmenu_continue;
					break;
				case Gmenu_help:
					menu_NO = Gmenu_option;
					break;
				case Gmenu_giveup:
					menu_NO = Gmenu_help;
					break;
				// for touch
				case Gmenu_rin:
					menu_NO = Gmenu_giveup;
					break;
				// 5 has no Gmenu name; it comes from a tap on menuArea[5].
				case 5:
					menu_NO = Gmenu_giveup;
					break;
				}
			} else if (key.keyTrig == key.KEY_DOWN) {
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case Gmenu_continue:
					menu_NO = Gmenu_option;
					break;
				case Gmenu_option:
					menu_NO = Gmenu_help;
					break;
				case Gmenu_help:
					menu_NO = Gmenu_giveup;
					break;
				case Gmenu_giveup:
					menu_NO = Gmenu_continue;
					break;

				// for touch
				case Gmenu_rin:
					menu_NO = Gmenu_option;
					break;
				case 5:
					menu_NO = Gmenu_continue;
					break;
				}
			} else if (key.keyTrig == key.KEY_LEFT || key.keyTrig == key.KEY_RIGHT) {
				// Only continue and rin toggle; the other items ignore left and right.
				sound.playSE(R.raw.se3);
				switch (menu_NO) {
				case Gmenu_continue:
					menu_NO = Gmenu_rin;
					break;
				case Gmenu_rin:
					menu_NO = Gmenu_continue;
					break;
				}
			}
			KTGCanvas.key_Rintime();
			break;

		case 5:
			clearImage(false);
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MAIN);
			// This is set after goto_game_State, so this value is the one left in game_Step.
			KTGCanvas.game_Step = 6;
			break;
			
		case 6:
			// choose mode
			if (mode_NO >= Gmode_MAX)
				mode_NO = KTGCanvas.game_mode;
			// Slots 1 and 2 become the mode rows and slot 4 the header strip at (0,8), which gives
			// mode_NO 4 (back); slot 0 keeps its step 10 rect. Above, a leftover mode_NO of 3 or
			// more falls back to game_mode.
			menuArea[1] = new Rect(POS_menu_MODE_X[1], POS_menu_MODE_Y[1],
					POS_menu_MODE_X[1] + 172, POS_menu_MODE_Y[1] + 36);
			menuArea[2] = new Rect(POS_menu_MODE_X[2], POS_menu_MODE_Y[2],
					POS_menu_MODE_X[2] + 172, POS_menu_MODE_Y[2] + 36);
			menuArea[3] = new Rect(0, 0, 1, 1);
			menuArea[4] = new Rect(0, 8, 0 + 172, 8 + 36);
			menuArea[5] = new Rect(0, 0, 1, 1);
			menuArea[6] = new Rect(0, 0, 1, 1);
			menuArea[7] = new Rect(0, 0, 1, 1);
			KTGCanvas.setBGM();
			KTGCanvas.game_Step++;
			// draw_Step 4 paints the mode screen and falls into its panel layer, case 5.
			KTGCanvas.draw_Step = 4;
			break;

		case 7:
			menu_BG_X = ((menu_BG_X - 2) % 120) - 120;
			menu_BG_Y = ((menu_BG_Y + 1) % 60) - 60;
			KTGCanvas.DrawFlag = true;
			if (key.keyTrig == key.KEY_SOFT2) {
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(58);
				BackToMain();
			} else if (key.keyTrig == key.KEY_FIRE || key.keyTrig == key.KEY_SOFT1) {

				// Mode 0 is accepted; 1 and 2, drawn gray, only buzz as menu_panel does; 3 is the
				// bar; 4 and above come from taps and return to the main menu.
				if (mode_NO < Gmode_MAX) {
					if (mode_NO > 0) {
						sound.playSE(R.raw.se4);
						sound.vibration(100);
						KTGCanvas.rin_NO = KTGCanvas.getVM_No(185);
					} else {
						sound.playSE(R.raw.se1);
						KTGCanvas.game_mode = mode_NO;
						KTGCanvas.game_Step++;
					}
				} else if (mode_NO == Gmode_MAX)
					char_set(true);
				else {
					sound.playSE(R.raw.se1);
					BackToMain();
				}

			} else if (key.keyTrig == key.KEY_UP) {
				sound.playSE(R.raw.se3);
				// (mode_NO+3)%4 steps back one with wrap, for example 0 to 3 (the bar); touch
				// values map as 4 to 3 and 7 to 2.
				mode_NO = (mode_NO + Gmode_MAX) % (Gmode_MAX + 1);
				if (mode_NO == Gmode_MAX)
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
			} else if (key.keyTrig == key.KEY_DOWN) {
				sound.playSE(R.raw.se3);
				// Wraps 3 to 0; touch values map as 4 to 1 and 7 to 0.
				mode_NO = (mode_NO + 1) % (Gmode_MAX + 1);
				if (mode_NO == Gmode_MAX)
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
			} else if (key.keyTrig == key.KEY_LEFT && mode_NO == Gmode_MAX) {
				char_set(false);
				sound.playSE(R.raw.se3);
			} else if (key.keyTrig == key.KEY_RIGHT && mode_NO == Gmode_MAX) {
				char_set(true);
				sound.playSE(R.raw.se3);
			}
			KTGCanvas.key_Rintime();
			break;

		case 8:
			clearImage(true);
			// Picks getVM_No 54, 55 or 56 by game_mode; any other value leaves rin_NO unchanged.
			switch (KTGCanvas.game_mode) {
			case KTGCanvas.MODE_EASY:
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(54);
				break;
			case KTGCanvas.MODE_NORMAL:
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(55);
				break;
			case KTGCanvas.MODE_HARD:
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(56);
				break;
			}

			KTGCanvas.panel_no = -1;
			KTGCanvas.goto_game_State(KTGCanvas.GAME_MAIN);
			break;

		}
	}

	/**
	 * Returns to step 1 without reloading images; slots 1..7 get their panel rects back, and slot
	 * 0 was never changed by step 6.
	 */
	private static void BackToMain() {
		KTGCanvas.game_Step = 1;
		KTGCanvas.draw_Step = 0;
		key.clearKey();
		for (int i = 1; i < menu_MAX; i++)
			menuArea[i] = new Rect(POS_menu_PANEL_X[i], POS_menu_PANEL_Y[i],
					POS_menu_PANEL_X[i] + 172, POS_menu_PANEL_Y[i] + 36);
	}

	/**
	 * Lang 1 selects the _ja resources for slots 2, 3, 5, 8 and 10, and any other value gets the
	 * default set; charFlag must be true for screens that draw slots 6..10 (the main menu and mode
	 * selection).
	 */
	private static void setImage(boolean charFlag) {
		tempImage[0] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_bg_1);				// BG
		tempImage[1] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_cursor);				// cursor
		tempImage[4] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_shadow);			//	Shadow
		if (charFlag) {
			tempImage[6] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_char_shadow);	// char_name_shadow
			tempImage[7] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_char_arrow);		// charArrow
			tempImage[9] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.select_char_cursor);		// charCursor
		}
		if (KTGCanvas.Lang == 1) {
			tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header_ja);		// header
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_ja);			// Panel
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_level_ja);		// Panel	mode select
			if (charFlag) {
				tempImage[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_charactor_ja);	// char_name
				tempImage[10] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_gray_ja);	// Panel	disabled
			}
		} else {
			tempImage[2] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_header);				// header
			tempImage[3] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel);				// Panel
			tempImage[5] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_level);			// Panel	mode select
			if (charFlag) {
				tempImage[8] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_charactor);		// char_name
				tempImage[10] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_panel_gray);		// Panel	disabled
			}
		}
	}

	/**
	 * Drops the bitmap references; slots 6..14 go only when charFlag is set. menuArea and charArea
	 * become null, so touch() needs a later setup step before it runs again; rinArea and charTArea
	 * are kept.
	 */
	private static void clearImage(boolean charFlag) {
		for (int i = 0; i < 6; i++)
			tempImage[i] = null;
		if (charFlag)
			for (int i = 6; i < 15; i++)
				tempImage[i] = null;
		for (int i = 0; i < menu_MAX; i++)
			menuArea[i] = null;
		charArea = null;
	}

	public static void draw(Canvas g) {
		int pos_NO;
		// Setup steps draw nothing; each of them sets draw_Step to 0 (main), 2 (pause) or 4
		// (mode), and each of those cases falls into the next for its panel layer.
		if (KTGCanvas.game_Step == 0 || KTGCanvas.game_Step == 10 || KTGCanvas.game_Step == 3 || KTGCanvas.game_Step == 9)
			return;
		switch (KTGCanvas.draw_Step) {
		case 0:
			KTGCanvas.drawMenuBG(g, menu_BG_X, menu_BG_Y);
			// Header row 0 serves the main and pause menus; the mode screen reads row 112 (28*4).
			KTGCanvas.drawImage(g, tempImage[2], 0, 8, 0, 0, 176, 28, 0);
			KTGCanvas.drawChar(g, 405, 55);
			KTGCanvas.drawRin(g, 262, 192);
		case 1:
			KTGCanvas.drawImage(g, tempImage[6], 226, 20, 0);
			// The name strip row is char_NO*72: char_NO 1 reads 36 pixels from y 72.
			KTGCanvas.drawImage(g, tempImage[8], 240, 16, 0, KTGCanvas.char_NO * 36 * 2, 192, 36, 0);
			// Shadow
			for (int i = 0; i < menu_MAX; i++)
				KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[i] + 4, POS_menu_PANEL_Y[i] + 2, 0);
			// Panel
			KTGCanvas.drawImage(g, tempImage[10],
					POS_menu_PANEL_X[menu_panel], POS_menu_PANEL_Y[menu_panel], 0, 0, 172, 36, 0);
			// Rows in the panel sheet are multiples of 36: free 72, record 144, option 180, help
			// 216, exit 252, webto 396, mailto 432.
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_free], POS_menu_PANEL_Y[menu_free], 0, 72, 172,
					36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_option], POS_menu_PANEL_Y[menu_option], 0, 180,
					172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_record], POS_menu_PANEL_Y[menu_record], 0, 144,
					172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_help], POS_menu_PANEL_Y[menu_help], 0, 216,
					172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_mailto], POS_menu_PANEL_Y[menu_mailto], 0, 432,
					172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_webto], POS_menu_PANEL_Y[menu_webto], 0, 396,
					172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_exit], POS_menu_PANEL_Y[menu_exit], 0, 252, 172,
					36, 0);

			// menu_char (8) fails this test, so the panel cursor and the two 33 px arrow halves of
			// tempImage[7] give way to the bar cursor at (220,16).
			if (menu_NO < menu_MAX) {
				KTGCanvas.drawImage(g, tempImage[1],
						POS_menu_PANEL_X[menu_NO], POS_menu_PANEL_Y[menu_NO], 0);
				KTGCanvas.drawImage(g, tempImage[7], 220, 16, 0, 0, 33, 36, 0);
				KTGCanvas.drawImage(g, tempImage[7], 419, 16, 33, 0, 33, 36, 0);
			} else
				KTGCanvas.drawImage(g, tempImage[9], 220, 16, 0);
			break;

		case 2:
			KTGCanvas.drawMenuBG(g, menu_BG_X, menu_BG_Y);
			KTGCanvas.drawImage(g, tempImage[2], 0, 8, 0, 0, 176, 28, 0);
			KTGCanvas.drawChar(g, 405, 55);
			KTGCanvas.drawRin(g, 262, 192);
		case 3:
			// Shadow
			KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[menu_panel] + 4, POS_menu_PANEL_Y[menu_panel] + 2, 0);
			KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[menu_free] + 4, POS_menu_PANEL_Y[menu_free] + 2, 0);
			KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[menu_option] + 4, POS_menu_PANEL_Y[menu_option] + 2, 0);
			KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[menu_help] + 4, POS_menu_PANEL_Y[menu_help] + 2, 0);
			KTGCanvas.drawImage(g, tempImage[4], POS_menu_PANEL_X[menu_webto] + 4, POS_menu_PANEL_Y[menu_webto] + 2, 0);
			// Panel
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_panel], POS_menu_PANEL_Y[menu_panel], 0, 288, 172, 36, 0);
			// Continue and rin use rows 288 and 324 and giveup uses row 360; option and help reuse
			// the main menu rows 180 and 216.
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_free], POS_menu_PANEL_Y[menu_free], 0, 324, 172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_option], POS_menu_PANEL_Y[menu_option], 0, 180, 172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_help], POS_menu_PANEL_Y[menu_help], 0, 216, 172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_webto], POS_menu_PANEL_Y[menu_webto], 0, 360, 172, 36, 0);
			// in-game menu items map onto the main menu panel positions
			if (menu_NO == Gmenu_help)
				pos_NO = menu_help;
			else if (menu_NO == Gmenu_giveup)
				pos_NO = menu_webto;
			else
				pos_NO = menu_NO;
			// For example, Gmenu_giveup 4 draws the cursor at menu_webto 6; values 0..2 already
			// match their positions.
			KTGCanvas.drawImage(g, tempImage[1],
					POS_menu_PANEL_X[pos_NO], POS_menu_PANEL_Y[pos_NO], 0);
			break;

		case 4:
			KTGCanvas.drawMenuBG(g, menu_BG_X, menu_BG_Y);
			KTGCanvas.drawImage(g, tempImage[6], 226, 20, 0);
			KTGCanvas.drawImage(g, tempImage[8], 240, 16, 0, KTGCanvas.char_NO * 36 * 2, 192, 36, 0);
			KTGCanvas.drawImage(g, tempImage[2], 0, 8, 0, 28 * 4, 176, 28, 0);
			KTGCanvas.drawChar(g, 405, 55);
			KTGCanvas.drawRin(g, 262, 192);

		case 5:
			KTGCanvas.drawImage(g, tempImage[4],
					POS_menu_PANEL_X[menu_panel] + 4, POS_menu_PANEL_Y[menu_panel] + 2, 0);
			// Three mode shadows, plus one at the menu_panel position drawn just above.
			for (int i = 0; i < 3; i++) {
				KTGCanvas.drawImage(g, tempImage[4],
						POS_menu_MODE_X[i] + 4, POS_menu_MODE_Y[i] + 2, 0);
			}
			// Shows row 72 (2*36) of the panel sheet, the row menu_free uses on the main menu.
			KTGCanvas.drawImage(g, tempImage[3],
					POS_menu_PANEL_X[menu_panel],
					POS_menu_PANEL_Y[menu_panel], 0, 2 * 36, 172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[5],
					POS_menu_MODE_X[0], POS_menu_MODE_Y[0], 0, 0, 172, 36, 0);
			
			// Rows 1 and 2 come from the gray sheet, matching step 7, which accepts only mode 0.
			KTGCanvas.drawImage(g, tempImage[10],
					POS_menu_MODE_X[1], POS_menu_MODE_Y[1], 0, 1 * 36, 172, 36, 0);
			KTGCanvas.drawImage(g, tempImage[10],
					POS_menu_MODE_X[2], POS_menu_MODE_Y[2], 0, 2 * 36, 172, 36, 0);
			// Any mode_NO of 3 or more, including the touch values 4..7, shows only the bar
			// cursor.
			if (mode_NO < Gmode_MAX) {
				KTGCanvas.drawImage(g, tempImage[1],
						POS_menu_MODE_X[mode_NO], POS_menu_MODE_Y[mode_NO], 0);
				KTGCanvas.drawImage(g, tempImage[7], 220, 16, 0, 0, 33, 36, 0);
				KTGCanvas.drawImage(g, tempImage[7], 419, 16, 33, 0, 33, 36, 0);
			} else
				KTGCanvas.drawImage(g, tempImage[9], 220, 16, 0);

			break;
		}
	}

	/**
	 * Tests eventRECT against menuArea in index order, then charArea, rinArea and charTArea; the
	 * first panel hit wins and returns.
	 */
	public static void touch() {
		for (int i = 0; i < menu_MAX; i++) {
			if (KTGCanvas.eventRECT.intersect(menuArea[i])) {
				// On the mode screen the hit index is a mode row; on other screens it is a menu_*
				// or Gmenu_* value.
				if (KTGCanvas.game_Step == 6 || KTGCanvas.game_Step == 7) {
					if (mode_NO != i) {
						mode_NO = i;
						sound.playSE(R.raw.se3);
					}
				} else {
					if (menu_NO != i) {
						menu_NO = i;
						sound.playSE(R.raw.se3);
					}
				}
				// On release (onDropFlg), mail and web act directly on the main menu; any other
				// hit is fed to key.receiveKeyPressEvent as a DPAD_CENTER press so the key path
				// handles the confirm.
				if (KTGCanvas.onDropFlg) {
					if (menu_NO == menu_mailto && KTGCanvas.game_Step == 1)
						KTGCanvas.MailTo();
					else if (menu_NO == menu_webto && KTGCanvas.game_Step == 1)
						KTGCanvas.GotoWeb();
					else {
						KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
						key.receiveKeyPressEvent(ke.getKeyCode(), ke);
					}
				}
				return;
			}
		}
		// Taps on the figures act only on release; charR_NO changes only when touch_time() allows
		// it, but DrawFlag is set either way.
		if (KTGCanvas.eventRECT.intersect(charArea) && KTGCanvas.onDropFlg) {
			if (KTGCanvas.touch_time())
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 8 : 14);
			KTGCanvas.DrawFlag = true;
		} else if (KTGCanvas.eventRECT.intersect(rinArea) && KTGCanvas.onDropFlg) {
			KTGCanvas.rin_NO = KTGCanvas.getVM_No(6);
			KTGCanvas.DrawFlag = true;
		} else if (KTGCanvas.eventRECT.intersect(charTArea) && KTGCanvas.onDropFlg) {
			// x is measured from the bar's left edge at 220: a tap at 250 (30) steps back, one at
			// 420 (200) steps forward, and the middle only selects the bar.
			if (KTGCanvas.eventX - 220 < 40)	char_set(false);
			else if (KTGCanvas.eventX - 220 > 192)	char_set(true);
			
			// Selects the bar as mode_NO 3 on the mode screen and as menu_NO 8 elsewhere, setting
			// charR_NO only when the bar was not already selected.
			if (KTGCanvas.game_Step == 6 || KTGCanvas.game_Step == 7) {
				if (mode_NO != Gmode_MAX) {
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
					mode_NO = Gmode_MAX;
				}
			} else {
				if (menu_NO != menu_char) {
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 40 : 43);
					menu_NO = menu_char;
				}
			}

		}
	}

	/**
	 * Only two characters exist. (n+char_MAX-1)%char_MAX steps back without going negative, and
	 * with two entries both directions flip 0 and 1.
	 */
	private static void char_set(boolean flg) {
		// Plays se3 itself; the new char_NO feeds the name strip row (char_NO*72) in draw and the
		// getVM_No choices of 40/43 and 8/14.
		sound.playSE(R.raw.se3);
		if (flg)	KTGCanvas.char_NO= (KTGCanvas.char_NO+1)%char_MAX;
		else KTGCanvas.char_NO= (KTGCanvas.char_NO+char_MAX-1)%char_MAX;
	}
}
