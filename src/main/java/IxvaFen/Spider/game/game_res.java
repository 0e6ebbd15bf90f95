/*
 * Holds the fixed numbers for one game: pixel positions and sizes of images and panels, a single
 * 0-to-129 numbering shared by the rin_, ich_ and say_ constants, rising Serif_ indices, wait
 * lengths, and data tables such as the five-column VM_Index rows and the two-by-six panelDATA_ and
 * costumeDATA grids. Every field of an interface is implicitly public, static and final, so any
 * class that implements or names game_res reads one shared copy. Final fixes only the references,
 * not the contents. The Bitmap arrays, panelDATA, the record arrays and the Random in rnd can all
 * be changed by any caller, and every other reader sees those changes. panelDATA is declared with
 * the same two-by-six shape as panelDATA_.
 */
package IxvaFen.Spider.game;

import android.graphics.Bitmap;

import java.util.Random;

//████████████████████████████████████████████████████████████████
//▼ Defines
//████████████████████████████████████████████████████████████████
public interface game_res {
	//▼ ゲーム座標推奨値
	int G_DRAWPOS = 0;
	// ===============================
	// ▼ ゲーム画面分割座標数
	// ===============================
	public static final int POS_game_TIME_BGX = 176;
	/**
	 * POS_game_TIME_NY is 295, five below the background Y of 290.
	 */
	public static final int POS_game_TIME_BGY = 290;
	public static final int POS_game_TIME_NY = 295;
	/**
	 * NX0 and NX1 are 36 apart (253 - 217), which is three times game_NUM_Width of 12.
	 */
	public static final int POS_game_TIME_NX0 = 217;
	public static final int POS_game_TIME_NX1 = 253;
	// ===============================
	// ▼ ゲーム制御用定数群
	// ===============================
	public static final int char_MAX = 2;
	/**
	 * page_MAX of 6 matches the inner length of panelDATA, panelDATA_ and costumeDATA, and
	 * char_MAX of 2 matches their outer length. If either count changes without resizing those
	 * arrays, the counts and the array shapes no longer agree.
	 */
	public static final int page_MAX = 6;
	public static final int panel_cntMAX = 15;
	/**
	 * levelMAX of 3 equals the length of each record array (playCNT through loseConFlg), of rin_MP
	 * and of RIN_game_BAR_Y. Any index from 0 to levelMAX - 1 is therefore in range for all of
	 * them.
	 */
	public static final int levelMAX = 3;
	/**
	 * lose_pointMAX is 50, the same number as rin_magic_S and half of rin_magicMAX.
	 */
	public static final int lose_pointMAX = 50;
	// ===============================
	// ▼ オーディオ音量
	// ===============================
	public static int VolumeVOICE_ = 80;
	/**
	 * These volumes are written without final, but interface fields are implicitly final.
	 * VolumeVOICE_, VolumeBG_ and VolumeSE_ are therefore constants that cannot be assigned, so a
	 * volume that changes at run time has to be held in some other field.
	 */
	public static int VolumeBG_ = 30;
	public static int VolumeSE_ = 30;
	// ===============================
	// ▼ 汎用カラー
	// ===============================
	// 白
	public static final int COL_WHITE = 0xffffff;
	// 赤
	public static final int COL_RED = 0xff0000;
	// 青
	public static final int COL_BLUE = 0x0000ff;
	// 紫
	public static final int COL_PURPLE = 0xff00ff;
	// 水色
	public static final int COL_AQUA = 0x00ffff;
	// 濃い紫
	public static final int COL_MAGENTA = 0x800080;
	// 黒
	public static final int COL_BLACK = 0x000000;
	// ===============================
	// ▼ archiveフラグ用定数群
	// ===============================
	public static final int Image_RIN_Width = 100;
	/**
	 * Image_RIN_Height of 128 equals game_RIN_Height, while the widths differ: 100 against 64.
	 */
	public static final int Image_RIN_Height = 128;
	/**
	 * ich_rin_res (76) and say_rin_res (118) differ by 42, the same offset as between ich_ok (73)
	 * and say_ok (115).
	 */
	public static final int ich_rin_res = 76;
	/**
	 * The rin_ constants take the hex values 0x0000 through 0x002d, 46 numbers with none repeated,
	 * assigned in alphabetical order of their suffixes (a, b, bandy, c, cancel, charm, and so on).
	 * ich_ continues at 46 and say_ at 88, so the three prefixes together cover 0 through 129
	 * without a gap. Because the declarations are not in numeric order, a new id must be checked
	 * against the whole set to avoid a duplicate.
	 */
	public static final int rin_a = 0x0000;
	public static final int rin_b = 0x0001;
	public static final int rin_c = 0x0003;
	public static final int rin_d = 0x0008;
	public static final int rin_s = 0x0025;
	public static final int say_rin_res = 118;
	/**
	 * The ich_ constants occupy 46 through 87 and the say_ constants 88 through 129, 42 values
	 * each. For most suffixes found in both sets, the say_ value is the ich_ value plus 42, as
	 * with ich_what 87 and say_what 129.
	 */
	public static final int ich_ok = 73;
	public static final int say_ok = 115;
	public static final int say_cancel = 90;
	public static final int rin_ok = 0x0018;
	public static final int rin_ng = 0x0017;
	public static final int rin_cancel = 0x0004;
	public static final int rin_charm = 0x0005;
	public static final int rin_cheer = 0x0006;
	/**
	 * The rin_menu_ values run 0x0009 to 0x0010 in the alphabetical order exit, help, omake, pipi,
	 * records, settings, still, web, which is not the order they are declared in here.
	 */
	public static final int rin_menu_still = 0x000f;
	public static final int rin_menu_pipi = 0x000c;
	public static final int rin_menu_exit = 0x0009;
	public static final int rin_menu_web = 0x0010;
	public static final int rin_menu_help = 0x000a;
	public static final int rin_menu_omake = 0x000b;
	public static final int rin_menu_records = 0x000d;
	public static final int rin_menu_settings = 0x000e;
	/**
	 * rin_magic_S is declared as a byte, unlike its int neighbours. 0x0032 is 50, which fits the
	 * byte range of -128 to 127, while rin_magicMAX, 0x0064 or 100, is an int. Neither value is
	 * part of the 0-to-45 rin_ sequence.
	 */
	public static final byte rin_magic_S = 0x0032;
	public static final int rin_magicMAX = 0x0064;
	public static final int say_frustrating = 105;
	public static final int say_excellent = 104;
	public static final int say_fun = 106;
	public static final int rin_selected = 0x0028;
	public static final int rin_select_1 = 0x0026;
	public static final int rin_select_2 = 0x0027;
	public static final int rin_shake = 0x0029;
	public static final int rin_start = 0x002a;
	public static final int rin_win_1 = 0x002c;
	public static final int rin_wins_2 = 0x002d;
	/**
	 * The rin_rin_ entries run from 0x001b to 0x0024 in alphabetical order of the text after the
	 * doubled prefix. They fit between rin_regret (0x001a) and rin_s (0x0025).
	 */
	public static final int rin_rin_braker = 0x001b;
	public static final int rin_rin_call = 0x001c;
	public static final int rin_rin_crash = 0x001d;
	public static final int rin_rin_dress_up = 0x001e;
	public static final int rin_rin_dyna = 0x001f;
	public static final int rin_rin_no_use = 0x0020;
	public static final int rin_rin_plus = 0x0021;
	public static final int rin_rin_reset = 0x0022;
	public static final int rin_rin_vision = 0x0023;
	public static final int rin_rin_wish = 0x0024;
	public static final int say_meet_again = 113;
	public static final int say_view_ng = 127;
	public static final int rin_open = 0x0019;
	public static final int say_card_open = 93;
	public static final int rin_undo_ng = 0x002b;
	public static final int say_card_move = 92;
	public static final int say_card_deal = 91;
	/**
	 * The rin_mode_ values 0x0011 to 0x0016 are numbered alphabetically (easy, expert, free, hard,
	 * normal, panel), so declaration order and numeric order differ here.
	 */
	public static final int rin_mode_expert = 0x0012;
	public static final int rin_mode_easy = 0x0011;
	public static final int rin_mode_hard = 0x0014;
	public static final int rin_mode_normal = 0x0015;
	public static final int rin_mode_free = 0x0013;
	public static final int rin_mode_panel = 0x0016;
	public static final int rin_bandy = 0x0002;
	public static final int rin_congrats = 0x0007;
	public static final int say_congrats = 96;
	public static final int rin_regret = 0x001a;
	public static final int say_cheer = 95;
	public static final int say_embarrassing = 97;
	public static final int say_so_bad = 121;
	public static final int say_still = 123;
	public static final int say_thanks = 124;
	public static final int say_uu = 126;
	public static final int say_jealously = 110;
	public static final int say_what = 129;
	public static final int say_hellow = 108;
	public static final int say_hey = 109;
	public static final int say_lunch = 111;
	public static final int say_good = 107;
	public static final int say_ep01 = 98;
	public static final int say_address = 88;
	public static final int say_ask = 89;
	public static final int say_makeruna = 112;
	public static final int say_otukare = 116;
	public static final int say_charm = 94;
	public static final int say_rare = 117;
	public static final int say_sleepy = 120;
	public static final int say_sour_grapes = 122;
	public static final int say_thinking = 125;
	public static final int say_short = 119;
	public static final int say_welcome = 128;
	public static final int ich_address = 46;
	public static final int ich_ask = 47;
	public static final int ich_cancel = 48;
	public static final int ich_card_deal = 49;
	public static final int ich_card_move = 50;
	public static final int ich_card_open = 51;
	public static final int ich_charm = 52;
	public static final int ich_cheer = 53;
	public static final int ich_congrats = 54;
	public static final int ich_embarrassing = 55;
	/**
	 * ich_ has ep01, ep03, ep04, ep06, ep08 and ep09 at 56 through 61, while say_ has ep01, ep02,
	 * ep03, ep04, ep08 and ep09 at 98 through 103. Because the suffix sets differ, the plus-42
	 * pairing holds for ep01, ep08 and ep09 but not for ep03 and ep04: ich_ep03 is 57 and say_ep03
	 * is 100.
	 */
	public static final int ich_ep01 = 56;
	public static final int ich_ep03 = 57;
	public static final int ich_ep04 = 58;
	public static final int ich_ep06 = 59;
	public static final int ich_ep08 = 60;
	public static final int ich_ep09 = 61;
	public static final int ich_excellent = 62;
	public static final int ich_frustrating = 63;
	public static final int ich_fun = 64;
	public static final int ich_good = 65;
	public static final int ich_hellow = 66;
	public static final int ich_hey = 67;
	public static final int ich_jealously = 68;
	public static final int ich_lunch = 69;
	public static final int ich_makeruna = 70;
	public static final int ich_meet_again = 71;
	public static final int ich_my_name = 72;
	public static final int ich_otukare = 74;
	public static final int ich_rare = 75;
	public static final int ich_short = 77;
	public static final int ich_sleepy = 78;
	public static final int ich_so_bad = 79;
	public static final int ich_sour_grapes = 80;
	public static final int ich_still = 81;
	public static final int ich_thanks = 82;
	public static final int ich_thinking = 83;
	public static final int ich_uu = 84;
	public static final int ich_view_ng = 85;
	public static final int ich_welcome = 86;
	public static final int ich_what = 87;
	/**
	 * say_my_name (114) is ich_my_name (72) plus 42, following the usual pairing.
	 */
	public static final int say_my_name = 114;
	public static final int say_ep02 = 99;
	public static final int say_ep03 = 100;
	public static final int say_ep04 = 101;
	public static final int say_ep08 = 102;
	public static final int say_ep09 = 103;
	// ===============================
	// ▼ 各種Image縦横幅
	// ===============================
	public static final int cardImage_Width = 40;
	public static final int cardImage_Height = 50;
	public static final int complete_RANK_Width = 24;
	public static final int complete_RANK_Height = 20;
	/**
	 * The softkeys are 80 by 40, and both use Y 280. The left one starts at X 32, and the right
	 * one starts at 368 and ends at 368 + 80 = 448.
	 */
	public static final int softkey_Width = 80;
	public static final int softkey_Height = 40;
	/**
	 * game_NUM_Width and game_NUM_Height (12 by 20) are the same as record_NUM_width and
	 * record_NUM_height.
	 */
	public static final int game_NUM_Width = 12;
	public static final int game_NUM_Height = 20;
	public static final int game_RIN_Width = 64;
	public static final int game_RIN_Height = 128;
	public static final int menu_HEADER_Width = 176;
	public static final int menu_HEADER_Height = 28;
	public static final int game_CHAR_Width = 128;
	public static final int game_CHAR_Height = 168;
	public static final int menu_PANEL_Width = 172;
	public static final int menu_PANEL_Height = 36;
	public static final int panel_LEVEL_Width = 96;
	public static final int panel_LEVEL_Height = 60;
	public static final int panel_CHARP_Width = 112;
	public static final int panel_CHARP_Height = 36;
	public static final int menu_BG_Width = 120;
	public static final int menu_BG_Height = 60;
	/**
	 * menu_BG_speedX is negative and menu_BG_speedY positive. menu_BG_Width 120 divided by the
	 * magnitude 2 and menu_BG_Height 60 divided by 1 both give 60.
	 */
	public static final int menu_BG_speedX = -2;
	public static final int menu_BG_speedY = 1;
	/**
	 * Image_record_MOJI_H equals Image_complete_MOJI_H; both are 22.
	 */
	public static final int Image_record_MOJI_H = 22;
	public static final int panel_CHART_Width = 192;
	public static final int panel_CHART_Height = 36;
	public static final int panel_EP_Width = 280;
	public static final int panel_EP_Height = 14;
	public static final int help_BUTTON_Width = 40;
	public static final int help_BUTTON_Height = 80;
	/**
	 * opt_PANEL_Width (100) and opt_PANEL_width (256) differ only in the case of one letter, and
	 * so do opt_PANEL_Height (30) and opt_PANEL_height (232). Java treats each spelling as a
	 * separate constant, so the exact case chosen decides which size is used.
	 */
	public static final int opt_PANEL_Width = 100;
	public static final int opt_PANEL_Height = 30;
	public static final int opt1_PANEL_width = 80;
	public static final int opt1_PANEL_height = 40;
	public static final int opt1_PANEL_offset = 32;
	public static final int opt_BAR_width = 200;
	public static final int opt_BAR_height = 16;
	public static final int opt2_ONOFF_width = 100;
	public static final int opt2_ONOFF_height = 24;
	public static final int record_NUM_width = 12;
	public static final int record_NUM_height = 20;
	public static final int opt_PANEL_width = 256;
	public static final int opt_PANEL_height = 232;
	public static final int record_LEVEL_width = 128;
	public static final int record_LEVEL_height = 36;
	// ===============================
	// ▼ 各種Image座標
	// ===============================
	public static final int POS_titleImage0_X = 0;
	public static final int POS_titleImage0_Y = 0;
	public static final int POS_title_Logo0_X = 96;
	public static final int POS_title_Logo0_Y = 8;
	public static final int POS_title_Logo1_X = 112;
	public static final int POS_title_Logo1_Y = 168;
	public static final int POS_title_Start_X = 144;
	public static final int POS_title_Start_Y = 240;
	public static final int POS_title_Gmode_X = 192;
	public static final int POS_title_Gmode_Y = 296;
	public static final int POS_menu_CHAR_X = 405;
	public static final int POS_menu_CHAR_Y = 55;
	/**
	 * The confirm window spans X 144 to 336, since 144 plus WIN_confirm_Width 192 is 336. The bar
	 * from POS_confirm_BAR_X 176 to POS_confirm_BAR_EX 304 sits 32 pixels in from each side of the
	 * window.
	 */
	public static final int POS_confirm_WIN_X = 144;
	public static final int POS_confirm_WIN_Y = 72;
	public static final int POS_confirm_BAR_X = 176;
	public static final int POS_confirm_BAR_EX = 304;
	/**
	 * POS_confirm_STR_X, 240, is the midpoint of the bar ends: (176 + 304) / 2.
	 */
	public static final int POS_confirm_STR_X = 240;
	/**
	 * POS_frameD_CHAR_X matches POS_frame_CHAR_X at 16.
	 */
	public static final int POS_frameD_CHAR_X = 16;
	public static final int POS_frameD_CHAR_Y = 266;
	public static final int POS_game_RIN_X = 30;
	public static final int POS_game_RIN_Y = 144;
	public static final int POS_game_CHAR_X = 416;
	public static final int POS_game_CHAR_Y = 96;
	/**
	 * The touch point for the left figure equals its draw position, (30, 144). For the right
	 * figure X matches, but TOUCH_game_CHAR_Y is 104, eight below POS_game_CHAR_Y of 96.
	 */
	public static final int TOUCH_game_RIN_X = 30;
	public static final int TOUCH_game_RIN_Y = 144;
	public static final int TOUCH_game_CHAR_X = 416;
	public static final int TOUCH_game_CHAR_Y = 104;
	/**
	 * The complete window sits at (112, 64), the same as the record window. Both are 256 wide and
	 * end at X 368, but their heights differ: 164 against 220.
	 */
	public static final int POS_complete_WINDOW_X = 112;
	public static final int POS_complete_WINDOW_Y = 64;
	/**
	 * POS_complete_RIN matches POS_record_RIN at (58, 152).
	 */
	public static final int POS_complete_RIN_X = 58;
	public static final int POS_complete_RIN_Y = 152;
	/**
	 * NEW and RANK share Y 80, TIME is at 108 and WONCON at 136, a step of 28. Adding the window Y
	 * of 64 to the first three POS_complete_MOJI_Y values gives 80, 108 and 136, which matches
	 * these rows.
	 */
	public static final int POS_complete_NEW_X = 128;
	public static final int POS_complete_NEW_Y = 80;
	public static final int POS_complete_RANK_X = 248;
	public static final int POS_complete_RANK_Y = 80;
	public static final int POS_complete_TIME_X = 284;
	public static final int POS_complete_TIME_Y = 108;
	public static final int POS_complete_WONCON_X = 284;
	public static final int POS_complete_WONCON_Y = 136;
	public static final int POS_complete_MAGIC_X = 200;
	public static final int POS_complete_MAGIC_Y = 192;
	/**
	 * POS_face_RIN_X is -6, which places that image slightly left of whatever origin it is drawn
	 * against.
	 */
	public static final int POS_face_RIN_X = -6;
	public static final int POS_face_RIN_Y = 40;
	public static final int POS_menu_HEADER_X = 0;
	public static final int POS_menu_HEADER_Y = 8;
	public static final int POS_panel_CHAR_X = 24;
	public static final int POS_panel_CHAR_Y = 64;
	/**
	 * The cursor offsets are -5 on both axes. The same 5 appears in POS_opt2_CURSOR_Y, which is
	 * five less than POS_opt2_PANEL_Y at each index.
	 */
	public static final int POS_panel_CURSOR_X = -5;
	public static final int POS_panel_CURSOR_Y = -5;
	public static final int POS_menu_SHADOW_X = 4;
	public static final int POS_menu_SHADOW_Y = 2;
	public static final int POS_panel_EP_X = 28;
	public static final int POS_panel_EP_Y = 247;
	public static final int POS_menu_CURSOR_X = 0;
	public static final int POS_menu_CURSOR_Y = 0;
	public static final int POS_panel_CHART_Y = 16;
	public static final int POS_softkey_LEFT_X = 32;
	public static final int POS_softkey_LEFT_Y = 280;
	public static final int POS_softkey_RIGHT_X = 368;
	public static final int POS_softkey_RIGHT_Y = 280;
	/**
	 * The help buttons are at X 0 and 440. The right one ends at 440 + help_BUTTON_Width 40 = 480.
	 */
	public static final int POS_help_BUTTON_LX = 0;
	public static final int POS_help_BUTTON_RX = 440;
	public static final int POS_help_BUTTON_Y = 100;
	/**
	 * POS_over_TITLE equals POS_complete_TITLE at (88, 8).
	 */
	public static final int POS_over_TITLE_X = 88;
	public static final int POS_over_TITLE_Y = 8;
	public static final int POS_over_RIN_X = 140;
	public static final int POS_over_RIN_Y = 64;
	public static final int POS_opt_PANEL_X = 160;
	public static final int POS_opt_PANEL_Y = 40;
	public static final int POS_complete_TITLE_X = 88;
	public static final int POS_complete_TITLE_Y = 8;
	// ===============================
	// ▼ 各種Image内座標数
	// ===============================
	public static final int POS_card_CURSOR_X0 = 20;
	/**
	 * POS_card_CURSOR_X1 equals X0 plus DX (20 + 48 = 68), and DY2 is three times DY (3 x 6 = 18).
	 */
	public static final int POS_card_CURSOR_X1 = 68;
	public static final int POS_card_CURSOR_DX = 48;
	public static final int POS_card_CURSOR_Y0 = 4;
	public static final int POS_card_CURSOR_DY = 6;
	public static final int POS_card_CURSOR_DY2 = 18;
	/**
	 * From ImageS to ImageF, the left pair moves 79 in X (-72 to 7) and 60 in Y. The right pair
	 * moves 75 in X (308 to 383) and 84 in Y.
	 */
	public static final int POS_charL_ImageS_X = -72;
	public static final int POS_charL_ImageS_Y = 40;
	public static final int POS_charL_ImageF_X = 7;
	public static final int POS_charL_ImageF_Y = 100;
	public static final int POS_charR_ImageS_X = 308;
	public static final int POS_charR_ImageS_Y = 40;
	public static final int POS_charR_ImageF_X = 383;
	public static final int POS_charR_ImageF_Y = 124;
	/**
	 * The left and right frames share Y 60, at X 16 and 320.
	 */
	public static final int POS_frame_CHAR_X = 16;
	public static final int POS_frame_CHAR_Y = 60;
	public static final int POS_frameR_CHAR_X = 320;
	public static final int POS_frameR_CHAR_Y = 60;
	/**
	 * The arrow positions follow one rule: LX is X minus 20, and RX is X plus the panel width
	 * minus 13. For panel_CHARP this gives 184 - 20 = 164 and 184 + 112 - 13 = 283. The two
	 * offsets, 20 and 13, add up to Image_arrow_Width of 33.
	 */
	public static final int POS_panel_CHARP_X = 184;
	public static final int POS_panel_CHARP_Y = 272;
	public static final int POS_panel_CHARP_LX = 164;
	public static final int POS_panel_CHARP_RX = 283;
	/**
	 * The same rule applies to panel_CHART: 240 - 20 = 220 and 240 + 192 - 13 = 419.
	 */
	public static final int POS_panel_CHART_X = 240;
	public static final int POS_panel_CHART_LX = 220;
	public static final int POS_panel_CHART_RX = 419;
	public static final int POS_panel_SHADOW_X = 6;
	public static final int POS_panel_SHADOW_Y = 4;
	/**
	 * BAR_common and WIN_common share a width of 72 and a corner of 12, and WIN_common is square
	 * at 72 by 72.
	 */
	public static final int BAR_common_Width = 72;
	public static final int BAR_common_Height = 6;
	public static final int BAR_common_Corner = 12;
	public static final int WIN_common_Width = 72;
	public static final int WIN_common_Height = 72;
	public static final int WIN_common_Corner = 12;
	/**
	 * menu_CHAR, drawn at POS_menu_CHAR (405, 55), reaches X 600 and Y 320 with this 195 by 265
	 * size.
	 */
	public static final int menu_CHAR_Width = 195;
	public static final int menu_CHAR_Height = 265;
	public static final int POS_menu_RIN_X = 262;
	public static final int POS_menu_RIN_Y = 192;
	// ===============================
	// ▼ 各種Image内WH数
	// ===============================
	public static final int WIN_confirm_Width = 192;
	public static final int WIN_confirm_Height = 136;
	/**
	 * WIN_complete and WIN_record have the same width, 256, but different heights: 164 against
	 * 220.
	 */
	public static final int WIN_complete_Width = 256;
	public static final int WIN_complete_Height = 164;
	/**
	 * RIN_game_CURSOR_X, RIN_game_TITLE_X and RIN_game_BAR_X are all 192, and TITLE and BAR also
	 * share a cntX of 148.
	 */
	public static final int RIN_game_CURSOR_X = 192;
	public static final int RIN_game_TITLE_X = 192;
	public static final int RIN_game_TITLE_Y = 16;
	public static final int RIN_game_TITLE_cntX = 148;
	public static final int RIN_game_TITLE_cntY = 14;
	public static final int RIN_game_BAR_X = 192;
	public static final int RIN_game_BAR_cntX = 148;
	public static final int RIN_game_BAR_cntY = 6;
	/**
	 * With RIN_game_BAR_Height of 56 and RIN_game_BAR_Y stepping by 64, consecutive bars leave an
	 * 8-pixel gap: the first ends at 72 + 56 = 128 and the next starts at 136.
	 */
	public static final int RIN_game_BAR_Width = 208;
	public static final int RIN_game_BAR_Height = 56;
	public static final int RIN_game_RIN_X = 92;
	public static final int RIN_game_RIN_Y = 64;
	public static final int RIN_game_BAR_nameX = 12;
	public static final int RIN_game_BAR_nameY = 20;
	public static final int RIN_game_BAR_expX = 40;
	public static final int RIN_game_BAR_expY = 41;
	public static final int POS_record_WINDOW_X = 112;
	public static final int POS_record_WINDOW_Y = 64;
	public static final int WIN_record_Width = 256;
	public static final int WIN_record_Height = 220;
	/**
	 * The record values step by 28 in Y: PLAYCNT 80, PLAYWON 108, WONPER 136, BEST 164 and AVERAGE
	 * 192. WONCON comes two steps after AVERAGE, at 248.
	 */
	public static final int POS_record_BEST_X = 248;
	public static final int POS_record_BEST_Y = 164;
	public static final int POS_record_AVERAGE_X = 248;
	public static final int POS_record_AVERAGE_Y = 192;
	public static final int POS_record_PLAYCNT_X = 248;
	public static final int POS_record_PLAYCNT_Y = 80;
	public static final int POS_record_PLAYWON_X = 248;
	public static final int POS_record_PLAYWON_Y = 108;
	public static final int POS_record_WONCON_X = 248;
	public static final int POS_record_WONCON_Y = 248;
	public static final int POS_record_RIN_X = 58;
	public static final int POS_record_RIN_Y = 152;
	/**
	 * POS_record_WONPER_X is 224, which is 24 left of the 248 shared by the other record values.
	 */
	public static final int POS_record_WONPER_X = 224;
	public static final int POS_record_WONPER_Y = 136;
	/**
	 * The level arrows follow the same rule as the panels: LX is 176 - 20 = 156, and RX is 176 +
	 * record_LEVEL_width 128 - 13 = 291.
	 */
	public static final int POS_record_LEVEL_X = 176;
	public static final int POS_record_LEVEL_Y = 16;
	public static final int POS_record_LEVEL_LX = 156;
	public static final int POS_record_LEVEL_RX = 291;
	public static final int Image_complete_MOJI_H = 22;
	public static final int Image_arrow_Width = 33;
	public static final int Image_arrow_Height = 36;
	// ===============================
	// ▼ セリフ番号
	// ===============================
	public static final int Serif_Group01_1 = 0;
	/**
	 * The Serif_ values rise in declaration order from 0 to 239, not in group-number order.
	 * Group21 (36) sits between Group07 and Group08, and Group44 (61) comes before Group50,
	 * Group19 and Group20.
	 */
	public static final int Serif_Group01_3 = 3;
	public static final int Serif_Group02_0 = 6;
	/**
	 * For each _1/_3 pair, the _3 value lies exactly halfway between the _1 value and the next
	 * declared constant. Group01 gives 0, 3 and then 6; Group03 gives 8, 14 and then 20; Group08
	 * gives 40, 43 and then 46.
	 */
	public static final int Serif_Group03_1 = 8;
	public static final int Serif_Group03_3 = 14;
	public static final int Serif_Group06_1 = 20;
	public static final int Serif_Group06_3 = 24;
	public static final int Serif_Group07_1 = 28;
	public static final int Serif_Group07_3 = 32;
	public static final int Serif_Group21_1 = 36;
	public static final int Serif_Group21_3 = 38;
	public static final int Serif_Group08_1 = 40;
	public static final int Serif_Group08_3 = 43;
	/**
	 * The lettered entries of Group04 (a to h) take consecutive values 46 to 53, and Group05 (a to
	 * e) continues at 54 to 58.
	 */
	public static final int Serif_Group04_0a = 46;
	public static final int Serif_Group04_0b = 47;
	public static final int Serif_Group04_0c = 48;
	public static final int Serif_Group04_0d = 49;
	public static final int Serif_Group04_0e = 50;
	public static final int Serif_Group04_0f = 51;
	public static final int Serif_Group04_0g = 52;
	public static final int Serif_Group04_0h = 53;
	public static final int Serif_Group05_0a = 54;
	public static final int Serif_Group05_0b = 55;
	public static final int Serif_Group05_0c = 56;
	public static final int Serif_Group05_0d = 57;
	public static final int Serif_Group05_0e = 58;
	/**
	 * Group09_0 is 59 and the next constant, Group44_1, is 61, so no Serif_ constant here has the
	 * value 60.
	 */
	public static final int Serif_Group09_0 = 59;
	public static final int Serif_Group44_1 = 61;
	public static final int Serif_Group44_3 = 65;
	public static final int Serif_Group50_1 = 69;
	public static final int Serif_Group50_3 = 71;
	public static final int Serif_Group19_1 = 73;
	public static final int Serif_Group19_3 = 75;
	public static final int Serif_Group20_1 = 77;
	public static final int Serif_Group20_3 = 80;
	public static final int Serif_Group36_0a = 83;
	public static final int Serif_Group36_0b = 84;
	public static final int Serif_Group36_0c = 85;
	public static final int Serif_Group37_0 = 86;
	/**
	 * The three-digit suffixes of Group13, 101 to 106 and then 301 to 306, map to the consecutive
	 * values 87 to 98.
	 */
	public static final int Serif_Group13_101 = 87;
	public static final int Serif_Group13_102 = 88;
	public static final int Serif_Group13_103 = 89;
	public static final int Serif_Group13_104 = 90;
	public static final int Serif_Group13_105 = 91;
	public static final int Serif_Group13_106 = 92;
	public static final int Serif_Group13_301 = 93;
	public static final int Serif_Group13_302 = 94;
	public static final int Serif_Group13_303 = 95;
	public static final int Serif_Group13_304 = 96;
	public static final int Serif_Group13_305 = 97;
	public static final int Serif_Group13_306 = 98;
	public static final int Serif_Group10_1 = 99;
	public static final int Serif_Group10_3 = 100;
	public static final int Serif_Group14_0 = 101;
	public static final int Serif_Group24_0 = 102;
	public static final int Serif_Group22_0 = 103;
	public static final int Serif_Group23_0 = 104;
	public static final int Serif_Group15_1 = 105;
	public static final int Serif_Group15_3 = 106;
	public static final int Serif_Group26_1 = 107;
	public static final int Serif_Group26_3 = 108;
	public static final int Serif_Group27_1 = 109;
	public static final int Serif_Group27_3 = 110;
	public static final int Serif_Group16_1 = 111;
	public static final int Serif_Group16_3 = 112;
	public static final int Serif_Group17_1 = 113;
	public static final int Serif_Group17_3 = 114;
	public static final int Serif_Group18_1 = 115;
	public static final int Serif_Group18_3 = 116;
	public static final int Serif_Group38_1 = 117;
	public static final int Serif_Group38_3 = 118;
	public static final int Serif_Group46_0 = 119;
	public static final int Serif_Group28_0a = 120;
	public static final int Serif_Group28_0b = 121;
	public static final int Serif_Group28_0c = 122;
	public static final int Serif_Group28_0d = 123;
	public static final int Serif_Group28_0e = 124;
	public static final int Serif_Group28_0f = 125;
	public static final int Serif_Group28_0g = 126;
	public static final int Serif_Group29_0 = 127;
	public static final int Serif_Group31_1 = 128;
	public static final int Serif_Group31_3 = 129;
	public static final int Serif_Group39_0 = 130;
	public static final int Serif_Group45_1 = 131;
	public static final int Serif_Group45_3 = 133;
	public static final int Serif_Group30_0a = 135;
	public static final int Serif_Group30_0b = 136;
	public static final int Serif_Group32_0 = 137;
	public static final int Serif_Group33_0 = 138;
	public static final int Serif_Group40_0s = 139;
	public static final int Serif_Group40_0a = 140;
	public static final int Serif_Group40_0b = 141;
	public static final int Serif_Group40_0c = 142;
	public static final int Serif_Group40_0d = 143;
	public static final int Serif_Group40_0e = 144;
	/**
	 * Group41's _1 block (s, a to e) steps by 4, 3, 3, 2, 2 and then 2 to the first _3 entry, from
	 * 145 to 161. The _3 block repeats the same steps from 161 to 175 and on to Group42_0a at 177.
	 */
	public static final int Serif_Group41_1s = 145;
	public static final int Serif_Group41_1a = 149;
	public static final int Serif_Group41_1b = 152;
	public static final int Serif_Group41_1c = 155;
	public static final int Serif_Group41_1d = 157;
	public static final int Serif_Group41_1e = 159;
	public static final int Serif_Group41_3s = 161;
	public static final int Serif_Group41_3a = 165;
	public static final int Serif_Group41_3b = 168;
	public static final int Serif_Group41_3c = 171;
	public static final int Serif_Group41_3d = 173;
	public static final int Serif_Group41_3e = 175;
	/**
	 * Group42 a to c take 177 to 179, and the next constant, Group34_1, is 181.
	 */
	public static final int Serif_Group42_0a = 177;
	public static final int Serif_Group42_0b = 178;
	public static final int Serif_Group42_0c = 179;
	public static final int Serif_Group34_1 = 181;
	public static final int Serif_Group34_3 = 182;
	public static final int Serif_Group35_0 = 183;
	public static final int Serif_Group47_0a = 184;
	public static final int Serif_Group47_0b = 185;
	public static final int Serif_Group48_0a = 186;
	public static final int Serif_Group48_0b = 187;
	public static final int Serif_Group48_0c = 188;
	public static final int Serif_Group48_0d = 189;
	public static final int Serif_Group48_0e = 190;
	public static final int Serif_Group48_0f = 191;
	public static final int Serif_Group49_1 = 192;
	public static final int Serif_Group49_3 = 193;
	public static final int Serif_Group51_0 = 194;
	public static final int Serif_Group52_0 = 195;
	public static final int Serif_Group53_0 = 196;
	public static final int Serif_Group54_1 = 197;
	public static final int Serif_Group54_3 = 198;
	public static final int Serif_Group55_1 = 199;
	public static final int Serif_Group55_3 = 200;
	public static final int Serif_Group56_1 = 201;
	public static final int Serif_Group56_3 = 202;
	public static final int Serif_Group57_1 = 203;
	public static final int Serif_Group57_3 = 204;
	public static final int Serif_Group58_1 = 205;
	public static final int Serif_Group58_3 = 206;
	public static final int Serif_Group59_1 = 207;
	public static final int Serif_Group59_3 = 208;
	public static final int Serif_Group60_1 = 209;
	public static final int Serif_Group60_3 = 210;
	public static final int Serif_Group61_1 = 211;
	public static final int Serif_Group61_3 = 212;
	/**
	 * Group62 uses a step of 4 (213, 217, then Group63_0 at 221), while Group66 uses a step of 3
	 * (224, 227, then Group67_1 at 230).
	 */
	public static final int Serif_Group62_1 = 213;
	public static final int Serif_Group62_3 = 217;
	public static final int Serif_Group63_0 = 221;
	public static final int Serif_Group65_1 = 222;
	public static final int Serif_Group65_3 = 223;
	public static final int Serif_Group66_1 = 224;
	public static final int Serif_Group66_3 = 227;
	public static final int Serif_Group67_1 = 230;
	public static final int Serif_Group67_3 = 231;
	public static final int Serif_Group68_1 = 232;
	public static final int Serif_Group68_3 = 233;
	public static final int Serif_Group69_1 = 234;
	public static final int Serif_Group69_3 = 235;
	/**
	 * Group70_3, at 239, is the highest Serif_ value. Since nothing follows it, the halfway
	 * pattern cannot be checked for Group70.
	 */
	public static final int Serif_Group70_1 = 236;
	public static final int Serif_Group70_3 = 239;
	// ===============================
	// ▼ 待ち時間
	// ===============================
	public static final long waitTime1 = 10000;
	/**
	 * The wait lengths are longs of 10000, 20000 and 40000; each is its suffix digit times 10000.
	 * There is no waitTime3.
	 */
	public static final long waitTime2 = 20000;
	public static final long waitTime4 = 40000;
	// ===============================
	// ▼ 各種画像読み込み用配列
	// ===============================
	public static final Bitmap[] char01Image = new Bitmap[14];
	/**
	 * Each Bitmap array starts with every slot null. The final modifier fixes the array, not its
	 * elements, so bitmaps stored in these slots are shared with every other reader of the
	 * interface. The sizes are 14, 14, 10, 62, 1, 3 and 2.
	 */
	public static final Bitmap[] char03Image = new Bitmap[14];
	public static final Bitmap[] rinImage = new Bitmap[10];
	public static final Bitmap[] tempImage = new Bitmap[62];
	public static final Bitmap[] numImage = new Bitmap[1];
	public static final Bitmap[] confirmImage = new Bitmap[3];
	public static final Bitmap[] softkeyImage = new Bitmap[2];
	// ===============================
	// ▼ 各種座標用配列
	// ===============================
	public static final int[] POS_confirm_BAR_Y = {120,160};
	/**
	 * Each confirm bar spans 32 pixels vertically, 120 to 152 and 160 to 192. POS_confirm_STR_Y
	 * has three entries, one more than the two bars.
	 */
	public static final int[] POS_confirm_BAR_EY = {152,192};
	public static final int[] POS_confirm_STR_Y = {108,144,184};
	/**
	 * Indices 0 to 5 pair up in two columns at X 8 and 176, on rows 64, 106 and 148, a step of 42.
	 * Indices 6 and 7 are alone at X 8, on rows 190 and 232, continuing the same step.
	 */
	public static final int[] POS_menu_PANEL_X = {8,176,8,176,8,176,8,8};
	public static final int[] POS_menu_PANEL_Y = {64,64,106,106,148,148,190,232};
	/**
	 * The three mode rows share X 8 and step by 48 in Y.
	 */
	public static final int[] POS_menu_MODE_X = {8,8,8};
	public static final int[] POS_menu_MODE_Y = {64,112,160};
	/**
	 * The nine level entries form a three-by-three grid. Index i takes its X from i / 3 (24, 120
	 * or 216, a step of 96 equal to panel_LEVEL_Width) and its Y from i % 3 (64, 124 or 184, a
	 * step of 60 equal to panel_LEVEL_Height). Index 5, for example, gives X 120 and Y 184.
	 */
	public static final int[] POS_panel_LEVEL_X = {24, 24, 24,120,120,120,216,216,216};
	public static final int[] POS_panel_LEVEL_Y = {64,124,184,64,124,184,64,124,184};
	/**
	 * Both arrays have two entries, one for each of the char_MAX indices 0 and 1.
	 */
	public static final int[] POS_game_CHAR_FX = {-8, -8};
	public static final int[] POS_game_CHAR_FY = {60, 84};
	/**
	 * Each RIN_game_CURSOR_Y entry is the RIN_game_BAR_Y entry at the same index plus 32. Both
	 * arrays step by 64 and have three entries.
	 */
	public static final int[] RIN_game_BAR_Y = {72, 136, 200};
	public static final int[] RIN_game_CURSOR_Y = {104, 168, 232};
	/**
	 * The two over-screen panels share X 152 and sit 64 apart in Y.
	 */
	public static final int[] POS_over_PANEL_X = {152, 152};
	public static final int[] POS_over_PANEL_Y = {112, 176};
	/**
	 * All three complete panels share Y 234. The third X, 158, is the midpoint of the first two:
	 * (72 + 244) / 2.
	 */
	public static final int[] POS_complete_PANEL_X = {72, 244, 158};
	public static final int[] POS_complete_PANEL_Y = {234, 234, 234};
	/**
	 * POS_complete_MOJI_Y steps by 28, from 16 to 128.
	 */
	public static final int[] POS_complete_MOJI_X = {88, 88, 52, 28, 24};
	public static final int[] POS_complete_MOJI_Y = {16, 44, 72, 100, 128};
	/**
	 * Image_complete_MOJI_X holds six ascending values, one more than the five-entry
	 * POS_complete_MOJI arrays. Its consecutive differences are 36, 72, 120, 144 and 100.
	 */
	public static final int[] Image_complete_MOJI_X = {0, 36, 108, 228, 372, 472};
	/**
	 * Adding each POS_complete_BAR_X to the matching BAR_complete_Width gives the end points 172,
	 * 244, 244, 184 and 184.
	 */
	public static final int[] POS_complete_BAR_X = {76, 76, 40, 76, 22};
	public static final int[] POS_complete_BAR_Y = {32, 60, 88, 144, 144};
	public static final int[] BAR_complete_Width = {96, 168, 204, 108, 162};
	/**
	 * The three opt1 panels share X 48 and step by 48 in Y.
	 */
	public static final int[] POS_opt1_PANEL_X = {48, 48, 48};
	public static final int[] POS_opt1_PANEL_Y = {64, 112, 160};
	/**
	 * The four opt2 rows step by 48 in Y. The cursor sits 15 left of and 5 above the panel (177
	 * against 192, 61 against 66), and POS_opt2_BAR_BY and POS_opt2_ONOFF_Y both equal
	 * POS_opt2_PANEL_Y plus 12.
	 */
	public static final int[] POS_opt2_CURSOR_X = {177, 177, 177, 177};
	public static final int[] POS_opt2_CURSOR_Y = {61, 109, 157, 205};
	public static final int[] POS_opt2_PANEL_X = {192, 192, 192, 192};
	public static final int[] POS_opt2_PANEL_Y = {66, 114, 162, 210};
	/**
	 * POS_opt2_BAR_X and POS_opt2_BAR_Y have three entries, one fewer than the other opt2 arrays,
	 * and also step by 48 (130, 178, 226). BAR_X, at 188, is 4 right of BAR_BX at 184.
	 */
	public static final int[] POS_opt2_BAR_X = {188, 188, 188};
	public static final int[] POS_opt2_BAR_Y = {130, 178, 226};
	public static final int[] POS_opt2_BAR_BX = {184, 184, 184, 184};
	public static final int[] POS_opt2_BAR_BY = {78, 126, 174, 222};
	public static final int[] POS_opt2_ONOFF_X = {292, 292, 292, 292};
	public static final int[] POS_opt2_ONOFF_Y = {78, 126, 174, 222};
	/**
	 * For the first four record entries, POS_record_BAR_Y is POS_record_MOJI_Y plus 16 (16 to 32,
	 * 44 to 60, 100 to 116, 128 to 144). The fifth pairs 156 with 200.
	 */
	public static final int[] POS_record_MOJI_X = {88, 64, 40, 28, 28};
	public static final int[] POS_record_MOJI_Y = {16, 44, 100, 128, 156};
	/**
	 * Image_record_MOJI_X holds six ascending values with consecutive differences of 36, 60, 84,
	 * 96 and 168.
	 */
	public static final int[] Image_record_MOJI_X = {0, 36, 96, 180, 276, 444};
	/**
	 * Adding each POS_record_BAR_X to the matching BAR_record_Width gives the end points 208, 208,
	 * 220, 220 and 208.
	 */
	public static final int[] POS_record_BAR_X = {76, 52, 28, 16, 124};
	public static final int[] POS_record_BAR_Y = {32, 60, 116, 144, 200};
	public static final int[] BAR_record_Width = {132, 156, 192, 204, 84};
	// ===============================
	// ▼ 各種数学計算用定数群
	// ===============================
	public static Random rnd = new Random();
	// ===============================
	// ▼ panelData読み書き用配列
	// ===============================
	public static int[][] panelDATA = new int[2][6];
	// ===============================
	// ▼ 各種レコードデータ格納用配列
	// ===============================
	public static final int[] playCNT = new int[3];
	/**
	 * Each record array has levelMAX (3) elements, and the int arrays start at 0. Only the
	 * reference is final, so any code can update the counts, and all classes that see the
	 * interface share the same values.
	 */
	public static final int[] playWON = new int[3];
	public static final int[] playWON_rin = new int[3];
	public static final int[] playBEST = new int[3];
	public static final int[] average = new int[3];
	public static final int[] wonCON = new int[3];
	public static final int[] loseCON = new int[3];
	public static final int[] wonCONBest = new int[3];
	public static final int[] wonPlayTime = new int[3];
	/**
	 * Both flag arrays start with every element false, as Java gives new boolean arrays.
	 */
	public static final boolean[] wonConFlg = new boolean[3];
	public static final boolean[] loseConFlg = new boolean[3];
	// ===============================
	// ▼ 各MODEごとのマジックポイント定数
	// ===============================
	public static final byte[] rin_MP = {8, 20, 30};
	// ===============================
	// ▼ panelDATA初期値
	// ===============================
	public static final int[][] panelDATA_ = {
		{
			104022,
			154262,
			89962,
			89022,
			130745,
			192487,
		},
		{
			104037,
			109157,
			105307,
			170973,
			129977,
			126958,
		},
	};
	// ===============================
	// ▼ 各種コスチューム着用デフォルト状態
	// ===============================
	public static final int[][] costumeDATA = {
		{
			0,
			0,
			1,
			3,
			2,
			3,
		},
		{
			0,
			0,
			3,
			0,
			2,
			5,
		},
	};
	// ===============================
	// ▼ 各種VM用、FW用Index群
	// ===============================
	// 1行5要素
	public static final int[][] VM_Index = {
		{50,2,0,13,72},
		{30,2,0,7,73},
		{20,2,0,17,53},
		{50,2,0,20,114},
		{30,0,0,6,115},
		{20,0,0,12,98},
		{70,2,0,18,38},
		{30,5,0,16,39},
		{25,5,0,18,87},
		{25,6,0,15,64},
		{20,2,0,17,53},
		{10,4,0,17,84},
		{10,2,1,33,46},
		{10,6,1,61,52},
		{25,0,0,13,129},
		{25,2,0,22,106},
		{20,0,0,12,95},
		{10,1,0,17,126},
		{10,6,1,32,88},
		{10,4,1,28,94},
		{40,2,0,31,69},
		{25,5,0,18,87},
		{25,6,0,15,64},
		{10,2,1,33,46},
		{40,0,0,37,111},
		{25,0,0,13,129},
		{25,2,0,22,106},
		{10,6,1,32,88},
		{30,7,0,48,78},
		{30,5,0,18,87},
		{30,6,0,15,64},
		{10,6,1,61,52},
		{30,4,0,21,120},
		{30,0,0,13,129},
		{30,2,0,22,106},
		{10,4,1,28,94},
		{70,3,1,32,85},
		{30,6,1,29,55},
		{70,4,1,29,127},
		{30,6,1,15,97},
		{50,1,0,22,81},
		{30,3,0,40,68},
		{20,4,0,8,48},
		{60,4,0,24,110},
		{20,1,0,17,126},
		{20,5,0,10,90},
		{100,2,0,13,22},
		{100,2,0,13,19},
		{100,2,0,11,13},
		{100,0,0,12,14},
		{100,0,0,9,10},
		{100,2,0,15,16},
		{100,2,0,15,11},
		{100,5,0,6,4},
		{100,0,0,14,17},
		{100,2,0,10,21},
		{100,3,0,10,20},
		{100,3,0,14,18},
		{100,5,0,6,4},
		{50,2,0,11,24},
		{50,2,0,11,40},
		{10,4,0,17,84},
		{20,0,0,8,48},
		{30,1,0,22,81},
		{40,4,0,26,71},
		{10,1,0,17,126},
		{20,4,0,28,94},
		{30,4,0,24,110},
		{40,6,0,26,113},
		{20,2,0,7,73},
		{80,6,0,15,64},
		{10,2,0,12,124},
		{90,0,0,6,115},
		{60,5,0,19,66},
		{40,2,0,9,67},
		{60,0,0,18,108},
		{40,0,0,18,109},
		{50,7,0,48,78},
		{25,5,0,19,66},
		{25,2,0,9,67},
		{50,4,0,21,120},
		{25,0,0,18,108},
		{25,0,0,18,109},
		{100,0,0,14,17},
		{100,2,0,10,21},
		{100,3,0,10,20},
		{100,2,1,12,25},
		{100,0,1,30,56},
		{100,0,1,43,57},
		{100,0,1,48,58},
		{100,0,1,49,59},
		{100,0,1,32,60},
		{100,0,1,74,61},
		{100,0,1,13,98},
		{100,0,1,12,99},
		{100,0,1,37,100},
		{100,0,1,32,101},
		{100,0,1,39,102},
		{100,0,1,33,103},
		{100,4,0,8,48},
		{100,5,0,10,90},
		{100,2,1,12,42},
		{100,2,0,12,28},
		{100,4,0,21,43},
		{100,7,0,20,2},
		{100,2,0,10,49},
		{100,2,0,11,91},
		{100,4,0,22,79},
		{100,0,0,12,125},
		{100,4,0,35,83},
		{100,4,0,15,121},
		{100,2,0,21,65},
		{100,2,0,15,107},
		{100,2,0,30,62},
		{100,6,0,11,104},
		{100,2,0,21,77},
		{100,0,0,13,119},
		{100,6,0,11,54},
		{100,2,0,20,96},
		{100,4,0,12,23},
		{100,2,0,11,40},
		{100,2,0,12,28},
		{100,5,0,6,4},
		{100,0,0,12,14},
		{100,0,0,9,10},
		{100,2,0,11,40},
		{100,5,0,6,4},
		{100,4,1,28,26},
		{100,4,0,18,70},
		{100,4,0,14,112},
		{100,4,0,16,9},
		{70,4,0,12,47},
		{30,3,0,28,80},
		{50,4,0,13,89},
		{50,0,0,20,122},
		{100,3,1,25,34},
		{100,0,0,11,12},
		{100,2,1,11,44},
		{100,2,1,16,45},
		{100,2,0,8,37},
		{100,2,0,8,0},
		{100,0,0,9,1},
		{100,0,0,12,3},
		{100,0,0,11,8},
		{100,2,0,12,28},
		{40,2,0,30,62},
		{30,2,0,22,82},
		{20,6,0,11,54},
		{10,5,1,39,75},
		{50,2,0,21,65},
		{40,6,0,11,54},
		{10,2,1,22,82},
		{40,6,0,15,64},
		{40,6,0,12,74},
		{20,6,0,11,54},
		{70,2,0,21,77},
		{30,6,0,12,74},
		{70,7,0,30,63},
		{30,4,0,12,47},
		{50,4,0,8,48},
		{50,1,0,22,81},
		{40,6,0,11,104},
		{30,2,0,12,124},
		{20,2,0,20,96},
		{10,5,1,12,117},
		{50,2,0,15,107},
		{40,2,0,20,96},
		{10,2,1,12,124},
		{40,2,0,22,106},
		{40,2,0,14,116},
		{20,2,0,20,96},
		{70,0,0,13,119},
		{30,2,0,14,116},
		{70,4,0,20,105},
		{30,4,0,13,89},
		{50,5,0,10,90},
		{50,1,0,12,123},
		{100,2,0,11,24},
		{100,2,1,15,6},
		{60,0,0,11,12},
		{40,2,0,11,24},
		{100,2,0,12,86},
		{100,6,0,11,128},
		{100,7,0,32,41},
		{100,4,0,32,32},
		{100,4,0,27,15},
		{100,3,1,19,35},
		{100,3,1,24,29},
		{100,3,1,17,36},
		{100,3,1,19,33},
		{100,3,1,18,31},
		{100,3,1,35,27},
		{100,5,0,17,76},
		{100,1,0,13,118},
		{100,2,0,25,5},
		{100,3,1,25,30},
		{100,2,0,16,7},
		{100,2,0,11,50},
		{100,2,0,11,92},
		{100,2,0,21,77},
		{100,0,0,13,119},
		{100,6,0,15,64},
		{100,0,0,6,115},
		{100,2,0,21,65},
		{100,2,0,15,107},
		{100,2,0,30,62},
		{100,2,0,11,104},
		{100,6,1,11,54},
		{100,6,1,10,96},
		{100,4,0,35,83},
		{100,0,0,12,125},
		{100,1,0,22,81},
		{100,1,0,12,123},
		{20,2,0,7,73},
		{20,6,0,15,64},
		{50,2,0,11,51},
		{10,5,1,39,75},
		{20,0,0,6,115},
		{20,2,0,22,106},
		{50,2,0,11,93},
		{10,4,0,14,112},
		{100,2,0,15,11},
		{100,4,0,35,83},
		{100,0,0,12,125},
		{20,6,0,15,64},
		{30,2,0,17,53},
		{50,2,0,21,65},
		{20,0,0,6,115},
		{30,0,0,12,95},
		{50,2,0,15,107},
		{100,2,0,21,77},
		{100,0,0,13,119},
		{100,6,1,11,54},
		{100,6,1,10,96},
		{100,2,1,11,50},
		{100,2,1,11,92},
		{50,2,0,7,73},
		{30,2,0,11,50},
		{20,2,0,17,53},
		{50,2,0,6,115},
		{30,2,0,11,92},
		{20,0,0,12,95},
	};
}
