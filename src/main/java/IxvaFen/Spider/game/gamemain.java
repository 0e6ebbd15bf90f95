/*
 * Runs the frame-by-frame logic and drawing of a card game played on eight columns plus a stock
 * pile, as a state machine keyed on KTGCanvas.game_Step for logic and KTGCanvas.draw_Step for
 * drawing. proc() advances the current step: setup, normal play, dealing, a completed run flying
 * away, moving a run, undo, and the three "rin" powers with their animations. touch() turns touch
 * events into cursor moves and the flags selectFlg, dealFlg and cancelFlg, which proc() and
 * playerControl() read as if they were key presses. All state is held in static fields shared by
 * these methods: cardTable with per-column counts, handCard with stockNum as its top index, and
 * demoTable for cards in flight. After a board change, cardTableCheck() flips exposed cards,
 * recomputes the compressed layout and may start removal of a finished run, and setUndo() then
 * pushes a snapshot onto the bounded undo stack.
 */
package IxvaFen.Spider.game;

import IxvaFen.Spider.IxvaFen_Spider;
import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.R;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;

public class gamemain implements game_res,Unitext {

	/**
	 * Step identifiers stored in KTGCanvas.game_Step and draw_Step and matched by the switches in
	 * proc() and draw().
	 */
	private static final int GameInit = 0;
	public static final int GamePlay = 1;
	private static final int GameUndo = 2;
	public static final int GameDeal = 3;
	public static final int GameCompseq = 4;
	private static final int GameQuit = 5;
	private static final int GameResume = 6;
	private static final int DemoInit = -1;
	/**
	 * The rin steps occupy the range RinVision..RinWish (9 to 13), and drawAll tests that range to
	 * hide the rin icon while a power is running.
	 */
	private static final int RinVision = 9;
	private static final int RinClash = 10;
	private static final int RinClash_out = 11;
	private static final int RinWish_in = 12;
	private static final int RinWish = 13;
	private static final int Game_rin = 20;

	/**
	 * Capacity of the undo stack. Once it is full, setUndo keeps overwriting the last slot instead
	 * of growing.
	 */
	private static final int UNDO_MAX = 256;

	private static final int TurnMax = 360;

	//変数定義
	static byte CARDNUM = 12;
	/**
	 * CARDNUM is the number of consecutive cards that make a complete run. It starts at
	 * CARDNUM_MAX, drops by one each time the RinClash power finishes, and is saved and restored
	 * with undo. It also sizes the loops over demoTable rows in the animations.
	 */
	static final byte CARDNUM_MAX = 12;
	/**
	 * Total cards per game, indexed by KTGCanvas.game_mode.
	 */
	static final byte CARDMAX[] = {48, 48, 72};
	static final byte CARDSEQUENCE = 8;
	static final byte CARDCOLOR = 2;
	/**
	 * Slots per column: 4 * 9 - 1 = 35.
	 */
	static final byte CARDLINE = (4 * 9 - 1);

	/**
	 * Copy of CARDMAX for the current mode; the game is cleared once deleteCardNum reaches it.
	 */
	static byte cardMax;
	/**
	 * Card ids per column, filled from slot 0 downward. Ids 0-11 are one kind and 12-23 the other
	 * (see getCardKind), and id % 12 is the rank. Empty slots hold 127, and every scan treats a
	 * value above 24 as the end of the column.
	 */
	static byte cardTable[][] = new byte[CARDSEQUENCE][CARDLINE];
	/**
	 * Number of face-down cards per column; slots below this index are face-down.
	 */
	static byte revCardNum[] = new byte[CARDSEQUENCE];
	/**
	 * Number of cards in each column; slot seqCardNum[i] is the first empty slot.
	 */
	static byte seqCardNum[] = new byte[CARDSEQUENCE];
	/**
	 * Stock pile of 40 entries. handCard[stockNum] is the top card, and stockNum of -1 means the
	 * stock is empty.
	 */
	static byte handCard[] = new byte[10 * CARDCOLOR + 20];
	/**
	 * A 72-card game leaves 72 - 32 = 40 stock cards, so stockNum starts at 39, the last index of
	 * handCard.
	 */
	static byte stockNum;
	static int cardOffset;
	/**
	 * Cards in flight, one row each: [0] card id or -1 for an empty row, [1] x, [2] y, [3] x step,
	 * [4] y step, [5] turn angle. Deal, run-move and run-removal animations store positions times
	 * 100, and draw divides them by 100. The rin card animations store plain screen coordinates.
	 */
	static int demoTable[][] = new int[CARDNUM][6];
	/**
	 * Marks slots drawn with a 6 px gap to the next card instead of 18 px. It is rebuilt on every
	 * cardTableCheck.
	 */
	static boolean compTable[][] = new boolean[CARDSEQUENCE][CARDLINE];
	public static final int CARD_FONTW = 12;
	public static final int CARD_FONTH = 12;
	/**
	 * Step id for the run-move animation. It shares the numbering of the step constants above.
	 */
	private static final int CardMove = 8;
	/**
	 * Set by touch() on a release during the deal or run-removal animation, so that animation
	 * jumps to its end.
	 */
	private static boolean cancelFlg = false;
	/**
	 * Touch hit rectangles tested in touch(). rinArea is enlarged while the rin menu is open.
	 */
	static Rect cardArea;
	static Rect dealArea;
	static Rect charArea;
	static Rect rinArea;
	/**
	 * Cards removed so far. It grows by CARDNUM per completed run and by the RinClash count, and
	 * reaching cardMax ends the game.
	 */
	static byte deleteCardNum;
	static int DSPOFFSETX;
	static int DSPOFFSETY;
	/**
	 * Shared counters whose meaning depends on the step: cards still to land, frames left, or the
	 * column being scanned (game_cnt); cards collected so far, or the flag 1 set by setDemoCompseq
	 * (game_cnt2); the phase of RinWish_in or the fade index of RinClash_out (game_cnt3).
	 */
	static int game_cnt;
	static int game_cnt2;
	static int game_cnt3;
	private static final int TurnCntMax = 3;
	/**
	 * Column height limit in pixels, 35 * 6 = 210. cardTableCheck compresses cards until a column
	 * fits under it.
	 */
	private static final int CardBottom = CARDLINE * 6;
	/**
	 * Card flip animation: column and slot of the flipping card, and frames left counting down
	 * from TurnCntMax. Turn_cnt of -1 means no flip is running, and player input is only read
	 * while it is 0 or below.
	 */
	static int Turn_i = -1;
	static int Turn_j = -1;
	static int Turn_cnt = -1;
	/**
	 * True while a run is picked up. ChoiceSeq is its column and ChoiceLin the slot of its top
	 * card.
	 */
	static boolean choice;
	static byte ChoiceLin;
	static int ChoiceSeq;
	static boolean selectFlg = false;
	static boolean dealFlg = false;
	/**
	 * Per column, the y offset of the last face-up card drawn. drawAll/drawCardOne recompute it on
	 * each draw, and the cursor, move and touch code read it.
	 */
	static int bottomPos2[] = new int[CARDSEQUENCE];
	/**
	 * Cursor column 0-7, or 8 for the stock pile. Position 8 is reachable only while the stock has
	 * cards.
	 */
	static int cpX;
	/**
	 * Position of the hand image that points at the top of the held run.
	 */
	static int cp2X;
	static int cp2Y;
	/**
	 * Incremented on every playerControl call and reset when a run is picked up, so it counts
	 * input ticks since the pick-up. touch() also reads it.
	 */
	static int clickCnt = 0;

	/**
	 * Seconds counted since the last completed run. It is reset in setGameCompseq and drives the
	 * timed character message.
	 */
	static int actionTime = 0;
	/**
	 * agoTime marks the last play-time tick. agoTime_r is refreshed on every input while the rin
	 * menu is open.
	 */
	static long agoTime = 0;
	static long agoTime_r = 0;
	static int undo_cnt = 0;

	/**
	 * Set once any rin power takes effect, and saved with undo.
	 */
	static boolean rin_cheat = false;
	static boolean rin_flg = false;
	/**
	 * Index of the highlighted power in the rin menu, 0..rin_powerMAX-1.
	 */
	static int rin_power = 0;
	/**
	 * Frames shown of the flash that opens each power. rin_flash() counts it up to rin_flashMAX.
	 */
	static int rin_flash = 0;
	static int rin_flashMAX = 5;
	/**
	 * True while playerControl resolves a drop, so touch() ignores events during that time.
	 */
	static boolean processFlg = false;
	
	static final int actionTime_W1 = 60;//(動いてない)
	static final int actionTime_W2 = actionTime_W1*2;//(放置中)

	//消去演出のアルファ値
	final static int kesi[] = {0, 1, 1 + 31, 1 + 31 + 32, 1 + 31 + 32 + 64, 1 + 31 + 32 + 64 + 127, 0};
	/**
	 * The kesi table above holds alpha values indexed by game_cnt3 during the RinClash_out fade.
	 * game_cnt3 runs 6, 5, 4, 3, 2, 1, giving alpha 0, 255, 128, 64, 32, 1, so the cards appear
	 * and then fade.
	 */
	static final int kesi_max = 6;

	static final int nameColor1 = 0xFFFFFF;
	static final int nameColor2 = 0;
	static final int expColor1 = 0xA01028;
	static final int expColor2 = 0x666666;

	static final int rin_powerMAX = 3;
	/**
	 * Current magic points. Each power subtracts its rin_MP cost, and the value is saved with
	 * undo.
	 */
	static byte rin_magic = 50;

	/**
	 * Number of times power 2 has been used. rin_set allows it only while this is below 3.
	 */
	static byte rin_kaisuu = 0;
	/**
	 * Which of the three powers may be used right now. rin_set fills it, and rin_proc and the
	 * dialog read it.
	 */
	static boolean rin_kyoka[] = new boolean[rin_powerMAX];
	/**
	 * Kind chosen by power 2: 0 for ids 0-11, 1 for ids 12-23.
	 */
	static int rin_color = 0;
	/**
	 * One flag per card id 0-23. Power 2 uses it first to count visible ids, then to mark the ids
	 * still to collect.
	 */
	static boolean rin_check[] = new boolean[4 * 6];

	//Undo 用 定数
	static final int undo_1 = 20;
	/**
	 * Undo counts at which a rin message is shown: after the 20th and the 40th undo.
	 */
	static final int undo_2 = 40;

	/**
	 * Parallel undo stacks indexed by undoPos. Slot undoPos always holds the state shown after the
	 * last completed action.
	 */
	private static byte[] undoCardNum;
	private static byte[] undoStockNum;
	private static byte[] undoDeleteCardNum;
	private static byte[] undoRinkaisuu;
	private static boolean[] undoRinCheat;
	static byte[] undoRinMagic;
	private static int undoPos;
	private static byte[][][] undoCardTable;
	private static byte[][] undoRevCardNum;
	/**
	 * Per slot: cursor column + 1, source column + 1 and the length of the moved run. It is -1 in
	 * [0] when no move was recorded.
	 */
	private static byte[][] undoMoveSeq;
	private static byte[][] undoSeqCardNum;
	private static byte[][] undoHandCard;
	/**
	 * Length of the run in the last drop attempt, recorded into undoMoveSeq by the next snapshot.
	 */
	private static int undoChoiceCount;

	/**
	 * Advances one tick of the current step. Animation steps move demoTable rows and, when
	 * finished, write the cards back into cardTable, call cardTableCheck and push an undo snapshot
	 * before returning to GamePlay. After the switch, a running card flip is counted down.
	 */
	public static void proc() {

		switch (KTGCanvas.game_Step) {
		case GameInit:

			// DataReset shuffles, deals and starts the undo stack. The rectangles then set the
			// touch zones for deal, board, character and rin icon.
			key.clearKey();
			setImage();

			rin_flg = false;

			DataReset();

			dealArea = new Rect(20, 4, 60, 104);
			cardArea = new Rect(60, 4, 500, KTGCanvas.nScreenHeight);
			charArea = new Rect(319, 104, 513, 369);
			rinArea = new Rect(-20, 144, 80, 272);

			KTGCanvas.setBGM();
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);

			// Game_rin clears the rin state, shows a message and pushes one more snapshot before
			// play begins.
			KTGCanvas.game_Step = Game_rin;
			KTGCanvas.DrawFlag = true;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;
			break;

		case GamePlay: {

			// While the rin menu is open, every input goes to rin_proc and the board is frozen.
			if (rin_flg == true)//リン状態
			{

				rin_proc();

				KTGCanvas.DrawFlag = true;
				break;
			}

			// No input is read while a flip animation is still running.
			if (Turn_cnt <= 0) {
				playerControl();
			}

			// dealFlg comes from Center on the stock or from a release on the deal area. If a run
			// is held at that moment, the press only drops the selection.
			if (dealFlg == true) {
				dealFlg = false;

				//選択した時
				if (choice == true) {
					choice = false;
					sound.playSE(R.raw.se2);
				}
				//選択なし
				else {
					// A deal needs at least one stock card (stockNum 0 means one card).
					if (stockNum >= 0) {
						setGameDeal();
						KTGCanvas.DrawFlag = true;
					}
				}
			} else {
				if (choice == true) {
					KTGCanvas.DrawFlag = true;
				}
			}
		}
			break;
		case GameUndo:

			key.clearKey();
			// undo() steps back one snapshot. undo_cnt counts undos for the messages at 20 and 40.
			undo();
			undo_cnt++;
			if (undo_cnt == undo_1) {
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(103);
			} else if (undo_cnt == undo_2) {
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(104);
			}

			choice = false;
			KTGCanvas.game_Step = GamePlay;
			KTGCanvas.DrawFlag = true;
			// Re-runs the checks on the restored board so flips and compressed layout match it.
			cardTableCheck();
			break;

		case GameDeal:
			KTGCanvas.DrawFlag = true;

			// setGameDeal set game_cnt to 8 minus the cards dealt, and each landing adds one, so 8
			// means all cards have landed. A key or a touch release ends the animation early.
			if (game_cnt == 8 || key.keyTrig != key.KEY_NONE || cancelFlg == true) {
				key.clearKey();
				cancelFlg = false;
				cpX = 0;
				// Places every card still in flight at the end of its column, so a skipped deal
				// gives the same board as a full one.
				for (int j = 0; j < 8; j++) {
					if (demoTable[j][0] != -1) {
						cardTable[j][seqCardNum[j]] = (byte) demoTable[j][0];
						seqCardNum[j]++;
						demoTable[j][0] = -1;
					}
				}
				KTGCanvas.game_Step = GamePlay;
				KTGCanvas.draw_Step = GamePlay;
				KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
				cardTableCheck();

				setUndo();
			} else {

				for (int j = 0; j < 8; j++) {
					if (demoTable[j][0] != -1) {
						// Fixed-point move by 1/100 px. The x step grows by itself/6 + 5 each
						// frame (for example 4, 9, 15, 22), so the card speeds up across the
						// board.
						demoTable[j][1] += demoTable[j][3];
						demoTable[j][2] += demoTable[j][4];
						demoTable[j][3] += ((demoTable[j][3] / 6) + 5);
						// The y step starts positive (card rising, drawn back side up) and drops
						// by 400 per frame, then by 40 once it is zero or negative, so the card
						// falls back.
						if (demoTable[j][4] > 0)
							demoTable[j][4] -= 400;
						else
							demoTable[j][4] -= 40;

						// A card lands when its x passes its column's x (68 + 48 * column px).
						// Column 2 lands once x / 100 exceeds 164.
						if (demoTable[j][1] / 100 > 68 + j * 48) {
							cardTable[j][seqCardNum[j]] = (byte) demoTable[j][0];
							seqCardNum[j]++;
							demoTable[j][0] = -1;
							game_cnt++;
						}
					}
				}

			}
			break;

		case GameCompseq:
			KTGCanvas.DrawFlag = true;

			// game_cnt starts at -2, which gives two still frames before the run flies.
			if (game_cnt < 0) {
				game_cnt++;
			} else if (game_cnt < CARDNUM && key.keyTrig == key.KEY_NONE && cancelFlg == false) {
				for (int j = 0; j < CARDNUM; j++) {
					if (demoTable[j][0] != -1) {
						demoTable[j][1] -= demoTable[j][3];
						demoTable[j][2] -= demoTable[j][4];
						demoTable[j][4] -= 150;
						demoTable[j][5] = (demoTable[j][5] + CARDNUM / 2) % 360;
						if (demoTable[j][2] / 100 > KTGCanvas.nScreenHeight) {
							demoTable[j][0] = -1;
							game_cnt++;
						}
					}
				}
			} else {
				key.clearKey();
				cancelFlg = false;
				for (int j = 0; j < CARDNUM; j++) {
					demoTable[j][0] = -1;
				}

				// Clearing every card ends the game. A run removed by power 2 (game_cnt2 == 1)
				// goes on to RinWish, which flips the cards it exposed.
				if (deleteCardNum >= cardMax) {
					//全カード消去
					KTGCanvas.game_Step = GameQuit;
				} else if (game_cnt2 == 1) {
					KTGCanvas.game_Step = RinWish;
				} else {
					KTGCanvas.game_Step = GamePlay;
					KTGCanvas.draw_Step = GamePlay;
					KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
					cardTableCheck();

					// Moves the cursor off a column that just emptied. At each distance the column
					// to the right is tried first: from empty column 3, with 4 empty and 2 filled,
					// the cursor goes to 2.
					if (seqCardNum[cpX] == 0) {
						for (int a = 1; a <= 8; a++) {
							if (cpX + a < 8 && seqCardNum[cpX + a] != 0) {
								cpX += a;
								break;
							} else if (cpX - a >= 0 && seqCardNum[cpX - a] != 0) {
								cpX -= a;
								break;
							}
						}
					}
				}
			}
			break;

		case GameQuit://クリア処理から帰ってきたところ

			clearImage();
			KTGCanvas.goto_game_State(KTGCanvas.GAME_ENDING);

			break;

		case GameResume: {
			key.clearKey();
			// Rebuilds the touch zones after a resume. The board zone here spans 68-452 px instead
			// of 60-500 px.
			dealArea = new Rect(20, 4, 60, 104);
			cardArea = new Rect(68, 4, 452, KTGCanvas.nScreenHeight);
			charArea = new Rect(319, 104, 513, 369);
			rinArea = new Rect(-20, 144, 80, 272);
			KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);

			//リン途中保存
			if (rin_flg == true) {
				// If the game was saved with the rin menu open, rin_set reopens it and starts its
				// music; normal BGM is only started when the menu is closed.
				if (rin_set() == false) {
					rin_flg = false;
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(184);
				}
			}
			if (rin_flg == false) {
				KTGCanvas.setBGM();
			}

			KTGCanvas.game_Step = GamePlay;
			KTGCanvas.DrawFlag = true;
			KTGCanvas.TouchFlag = KTGCanvas.game_State;

		}
			break;

		case CardMove:
			// setCardMove chose the frame count. On the last frame the rows are appended to the
			// target column in row order, which is the run's order from its top card down.
			if (--game_cnt <= 0) {
				KTGCanvas.game_Step = GamePlay;
				KTGCanvas.draw_Step = GamePlay;
				for (int i = 0; i < 12; i++) {
					if (demoTable[i][0] != -1) {
						cardTable[cpX][seqCardNum[cpX]] = (byte) demoTable[i][0];
						demoTable[i][0] = -1;
						seqCardNum[cpX]++;
					}
				}
				cardTableCheck();
				setUndo();
			} else {
				// Only consecutive filled rows move; the loop stops at the first empty row.
				for (int j = 0; j < CARDNUM && demoTable[j][0] != -1; j++) {
					demoTable[j][1] += demoTable[j][3];
					demoTable[j][2] += demoTable[j][4];
				}
			}
			KTGCanvas.DrawFlag = true;
			break;

		case Game_rin:

			// Entry step for a new game: closes the rin menu, shows a message and saves the first
			// play snapshot.
			rin_flg = false;
			KTGCanvas.rin_NO = KTGCanvas.getVM_No(101);

			setUndo();
			KTGCanvas.game_Step = GamePlay;
			break;

		case RinVision: {

			KTGCanvas.DrawFlag = true;

			// rin_flash() returns true for the first five ticks, so the flash plays before any
			// card is touched.
			if (rin_flash() == true) {

			} else {
				boolean break_flg = false;

				// Each tick turns one face-down card face-up in the next column that has one,
				// starting from game_cnt. Across all ticks, each column shows one more card.
				while (game_cnt < 8) {
					if (revCardNum[game_cnt] > 0) {
						revCardNum[game_cnt]--;
						game_cnt++;
						sound.playSE(R.raw.se6);
						break_flg = true;
						break;
					} else {
						game_cnt++;
					}
				}
				// No column had a face-down card left, so play resumes with a snapshot and a
				// character message.
				if (break_flg == false) {
					key.clearKey();
					KTGCanvas.game_Step = GamePlay;
					KTGCanvas.draw_Step = GamePlay;
					KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
					KTGCanvas.setBGM();
					cardTableCheck();
					setUndo();
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 192 : 193);
				}
			}
		}
			break;

		case RinClash:

			KTGCanvas.DrawFlag = true;
			if (rin_flash() == true) {

			} else {
				key.clearKey();
				boolean sakujyo = false;

				// Columns are scanned first (game_cnt 0-7), then the stock. Each tick removes at
				// most one card whose rank equals CARDNUM - 1, the highest rank still in use.
				if (game_cnt < 8) {
					while (game_cnt < 8) {
						for (int j = seqCardNum[game_cnt] - 1; j >= 0; j--) {
							// With CARDNUM 12 this removes ids 11 and 23; after one use CARDNUM is
							// 11, so the next use removes ids 10 and 22.
							if ((cardTable[game_cnt][j]) % 12 == CARDNUM - 1) {
								//カード削除
								sakujyo = true;
								setCard_RinClash(cardTable[game_cnt][j], game_cnt2);
								game_cnt2++;

								// Shifts the lower cards up one slot over the removed card. The
								// last copy pulls in the 127 end marker, and the final slot
								// receives 127 directly because it has no next slot.
								for (int k = 0; j + k < seqCardNum[game_cnt]; k++) {
									if ((j + k) >= CARDLINE - 1) {
										cardTable[game_cnt][j + k] = 127;
										break;
									} else {
										cardTable[game_cnt][j + k] = cardTable[game_cnt][j + k + 1];
									}
								}

								// A removed face-down card also reduces the face-down count.
								if (j < revCardNum[game_cnt]) {
									revCardNum[game_cnt]--;
								}
								seqCardNum[game_cnt]--;

								sound.playSE(R.raw.se6);
								break;
							}
						}

						// The same column is scanned again next tick until it has no matching
						// card; only then does the scan go to the next column.
						if (sakujyo == false) {
							game_cnt++;
						}

						else {
							break;
						}

					}

				} else {//手持ちカード

					// Scans the stock from the top and closes the gap the same way, lowering
					// stockNum.
					for (int i = stockNum; i >= 0; i--) {
						if ((handCard[i]) % 12 == CARDNUM - 1) {
							//カード削除
							sakujyo = true;
							setCard_RinClash(handCard[i], game_cnt2);
							game_cnt2++;

							for (int k = 0; i + k < stockNum; k++) {
								handCard[i + k] = handCard[i + k + 1];
							}
							stockNum--;

							sound.playSE(R.raw.se6);
							break;
						}
					}

					// Nothing left to remove: start the fade with game_cnt3 at 6, the first index
					// into kesi.
					if (sakujyo == false) {//全捜査終了
						KTGCanvas.game_Step = RinClash_out;
						KTGCanvas.draw_Step = RinClash_out;
						game_cnt3 = 6;
					}
				}
			}

			break;

		case RinClash_out:

			KTGCanvas.DrawFlag = true;

			// Waits for game_cnt3 to count from 6 down to 1, one fade frame each tick.
			if (game_cnt3 > 1) {
				game_cnt3--;

			} else {
				// Waits for each flip to finish, then flips the last card of the next column
				// holding only face-down cards. When none remain, it commits the power: CARDNUM
				// drops by one and the removed cards count as deleted.
				if (Turn_cnt <= 0) {
					boolean break_flg = false;
					game_cnt = 0;

					while (game_cnt < 8) {
						if (seqCardNum[game_cnt] == revCardNum[game_cnt] && seqCardNum[game_cnt] != 0) {
							revCardNum[game_cnt]--;
							setCardTurn(game_cnt, revCardNum[game_cnt]);
							break_flg = true;
							break;
						}
						game_cnt++;
					}

					if (break_flg == false) {

						for (int i = 0; i < 8; i++) {
							demoTable[i][0] = -1;
						}
						CARDNUM--;
						deleteCardNum += game_cnt2;

						key.clearKey();
						KTGCanvas.game_Step = GamePlay;
						KTGCanvas.draw_Step = GamePlay;
						KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
						KTGCanvas.setBGM();
						cardTableCheck();

						setUndo();
						KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 192 : 193);

					}

				}
			}
			break;

		case RinWish_in: {

			KTGCanvas.DrawFlag = true;

			if (rin_flash() == true) {

			} else {
				boolean break_flg = false;
				// game_cnt3 is the phase. 0 takes flagged ids from the face-up parts of the
				// columns, 1 from the face-down parts, 2 from the stock, and 3 starts the
				// run-removal animation. Each tick removes one card.
				switch (game_cnt3) {
				case 0:

					// Resumes at column game_cnt and searches each column from the bottom.
					// Clearing the id's flag makes sure each id is taken only once.
					for (int i = game_cnt; i < 8; i++) {
						for (int j = seqCardNum[i] - 1; j >= revCardNum[i]; j--) {
							if (rin_check[cardTable[i][j]] == true) {

								rin_check[cardTable[i][j]] = false;

								game_cnt2++;
								setCard_RinWish(cardTable[i][j]);
								//カード削除
								for (int k = 0; j + k < seqCardNum[i]; k++) {
									if ((j + k) >= CARDLINE - 1) {
										cardTable[i][j + k] = 127;
										break;
									} else {
										cardTable[i][j + k] = cardTable[i][j + k + 1];
									}
								}
								seqCardNum[i]--;
								sound.playSE(R.raw.se6);
								break_flg = true;
								break;
							}
						}
						if (break_flg == true) {
							break;
						} else {
							game_cnt++;
						}
					}

					if (break_flg == false) {

						// game_cnt2 counts collected ids. Reaching CARDNUM means the whole run is
						// gathered, so the remaining phases are skipped.
						if (game_cnt2 >= CARDNUM) {
							game_cnt3 = 3;
						} else {
							game_cnt = 0;
							game_cnt3 = 1;
						}
					}
					break;

				case 1:

					for (int i = game_cnt; i < 8; i++) {
						// Same as phase 0 over the face-down slots, which also lowers revCardNum.
						for (int j = revCardNum[i] - 1; j >= 0; j--) {
							if (rin_check[cardTable[i][j]] == true) {

								rin_check[cardTable[i][j]] = false;

								game_cnt2++;
								setCard_RinWish(cardTable[i][j]);
								//カード削除
								for (int k = 0; j + k < seqCardNum[i]; k++) {
									if ((j + k) >= CARDLINE - 1) {
										cardTable[i][j + k] = 127;
										break;
									} else {
										cardTable[i][j + k] = cardTable[i][j + k + 1];
									}
								}
								revCardNum[i]--;
								seqCardNum[i]--;
								sound.playSE(R.raw.se6);
								break_flg = true;
								break;
							}
						}
						if (break_flg == true) {
							break;
						} else {
							game_cnt++;
						}
					}

					if (break_flg == false) {
						if (game_cnt2 >= CARDNUM) {
							game_cnt3 = 3;
						} else {
							game_cnt = 0;
							game_cnt3 = 2;
						}
					}
					break;

				case 2:
					// Stock phase: the top-most flagged card is taken each tick until none is
					// left.
					for (int i = stockNum; i >= 0; i--) {
						if (rin_check[handCard[i]] == true) {

							rin_check[handCard[i]] = false;

							setCard_RinWish(handCard[i]);
							//カード削除
							for (int k = 0; i + k < stockNum; k++) {
								handCard[i + k] = handCard[i + k + 1];
							}
							stockNum--;
							sound.playSE(R.raw.se6);
							break_flg = true;
							break;
						}
						if (break_flg == true) {
							break;
						}
					}

					if (break_flg == false) {
						game_cnt3 = 3;
					}

					break;
				// Phase 3 launches the fly-away of the gathered run with game_cnt2 = 1, so the
				// run-removal step ends in RinWish.
				case 3:
					setDemoCompseq(rin_color);
					break;
				}

			}
		}
			break;

		case RinWish:
			KTGCanvas.DrawFlag = true;
			// Flips cards exposed by power 2 one per finished flip, then returns to play as after
			// a normal run removal.
			if (Turn_cnt <= 0) {
				boolean break_flg = false;
				game_cnt = 0;

				while (game_cnt < 8) {
					if (seqCardNum[game_cnt] == revCardNum[game_cnt] && seqCardNum[game_cnt] != 0) {
						revCardNum[game_cnt]--;
						setCardTurn(game_cnt, revCardNum[game_cnt]);
						break_flg = true;
						break;
					}
					game_cnt++;
				}
				if (break_flg == false) {
					key.clearKey();
					KTGCanvas.game_Step = GamePlay;
					KTGCanvas.draw_Step = GamePlay;
					KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
					cardTableCheck();
					setUndo();

					if (seqCardNum[cpX] == 0) {
						for (int a = 1; a <= 8; a++) {
							if (cpX + a < 8 && seqCardNum[cpX + a] != 0) {
								cpX += a;
								break;
							} else if (cpX - a >= 0 && seqCardNum[cpX - a] != 0) {
								cpX -= a;
								break;
							}
						}
					}

					KTGCanvas.setBGM();
					KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 192 : 193);

				}
			}
			break;
		}//switch
		// Counts the flip down one per tick; drawCardOne draws the card at Turn_cnt * 180 /
		// TurnCntMax degrees. Once Turn_cnt reaches 0, playerControl runs again.
		if (Turn_cnt > 0) {
			if (Turn_cnt-- == 0) {
				Turn_cnt = -1;
				Turn_i = -1;
				Turn_j = -1;
			}
			KTGCanvas.DrawFlag = true;
		}
	}

	/**
	 * Opens the rin menu and decides which powers may be used. Power 0 needs its cost and a
	 * face-down card anywhere. Power 1 needs its cost and CARDNUM lowered at most once. Power 2
	 * needs its cost and fewer than three earlier uses. The only return gives true.
	 */
	private static boolean rin_set() {

		choice = false;//キャンセル
		rin_power = 0;

		KTGCanvas.conSoftKey(KTGCanvas.SOFTKEY_OK, KTGCanvas.SOFTKEY_CLOSE);
		rinArea = new Rect(-70, 16, 130, 272);

		sound.playBGM(R.raw.bgm008, true);
		agoTime_r = System.currentTimeMillis();

		rin_kyoka[0] = false;
		rin_kyoka[1] = false;
		rin_kyoka[2] = false;

		// rin_MP holds the cost of each power.
		if (rin_magic >= rin_MP[0]) {
			for (int i = 0; i < 8; i++) {
				if (revCardNum[i] > 0) {
					rin_kyoka[0] = true;
				}
			}
		}

		// With CARDNUM 12 or 11, 12 - CARDNUM is below 2, so power 1 can be used twice in a game.
		if (CARDNUM_MAX - CARDNUM < 2 && rin_magic >= rin_MP[1]) {
			rin_kyoka[1] = true;
		}

		if (rin_kaisuu < 3 && rin_magic >= rin_MP[2]) {
			rin_kyoka[2] = true;
		}

		return true;
	}

	/**
	 * Handles input while the rin menu is open. Up/down move the highlight, S closes the menu, and
	 * Center/A uses the highlighted power. A power that cannot be used gives a buzz and leaves the
	 * menu open. One that can be used pays its cost, stops the music, sets up its step and closes
	 * the menu.
	 */
	private static void rin_proc() {

		if (key.keyTrig != key.KEY_NONE) {
			agoTime_r = System.currentTimeMillis();
		}

		// Highlight wraps over the three powers: up from 0 gives (0 + 3 - 1) % 3 = 2.
		if (key.keyTrig == KeyEvent.KEYCODE_DPAD_UP) {
			sound.playSE(R.raw.se3);
			rin_power = (rin_power + rin_powerMAX - 1) % rin_powerMAX;

		} else if (key.keyTrig == KeyEvent.KEYCODE_DPAD_DOWN) {
			sound.playSE(R.raw.se3);
			rin_power = (rin_power + 1) % rin_powerMAX;
		} else if (key.keyTrig == KeyEvent.KEYCODE_S) {
			//キャンセル
			sound.playSE(R.raw.se2);
			// Closing restores the soft keys saved before the menu opened, the normal BGM and the
			// small rinArea.
			KTGCanvas.setSoftKey(KTGCanvas.softkey_Lbak, KTGCanvas.softkey_Rbak);
			key.clearKey();
			KTGCanvas.setBGM();
			rin_flg = false;
			rinArea = new Rect(-20, 144, 80, 272);
			KTGCanvas.rin_NO = KTGCanvas.getVM_No(122);
		}

		// A touch on the highlighted bar sends DPAD_CENTER through key.receiveKeyPressEvent, so
		// taps land here too.
		if (key.keyTrig == KeyEvent.KEYCODE_DPAD_CENTER || key.keyTrig == KeyEvent.KEYCODE_A) {

			rin_flash = 0;
			switch (rin_power) {
			case 0:

				// A power that rin_set did not allow only gives feedback; the return skips the
				// closing of the menu below.
				if (rin_kyoka[0] == false) {
					//効果無し
					sound.playSE(R.raw.se4);
					sound.vibration(100);
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(184);
					return;
				}

				KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);
				sound.stopBGM();
				rin_magic -= rin_MP[0];
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(186);
				game_cnt = 0;
				KTGCanvas.game_Step = RinVision;
				KTGCanvas.draw_Step = RinVision;

				break;

			case 1:
				if (rin_kyoka[1] == false) {
					//効果無し
					sound.playSE(R.raw.se4);
					sound.vibration(100);
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(184);
					return;
				}

				KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);
				sound.stopBGM();
				rin_magic -= rin_MP[1];
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(187);
				game_cnt = 0;
				game_cnt2 = 0;
				game_cnt3 = 0;
				// RinClash stores removed cards in demoTable rows 0..7 as it goes, so these rows
				// start empty.
				for (int i = 0; i < 8; i++) {
					demoTable[i][0] = -1;
				}
				KTGCanvas.game_Step = RinClash;
				KTGCanvas.draw_Step = RinClash;
				break;

			case 2: {

				if (rin_kyoka[2] == false) {
					//効果無し
					sound.playSE(R.raw.se4);
					sound.vibration(100);
					KTGCanvas.rin_NO = KTGCanvas.getVM_No(184);
					return;
				}

				KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);
				sound.stopBGM();
				rin_magic -= rin_MP[2];
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(188);

				int chk1 = 0;//赤
				int chk2 = 0;//黒
				rin_kaisuu++;

				// Counts how many distinct ids of each kind are face-up on the board: ids 0-11
				// into chk1 and ids 12-23 into chk2.
				for (int i = 0; i < 24; i++) {
					rin_check[i] = false;
				}

				for (int i = 0; i < 8; i++) {
					for (int j = revCardNum[i]; j < seqCardNum[i]; j++) {
						rin_check[cardTable[i][j]] = true;
					}
				}

				for (int i = 0; i < 12; i++) {
					if (rin_check[i] == true) {
						chk1++;
					}
				}
				for (int i = 12; i < 24; i++) {
					if (rin_check[i] == true) {
						chk2++;
					}
				}

				for (int i = 0; i < 24; i++) {
					rin_check[i] = false;
				}

				// The kind with more visible ids wins, and a tie goes to kind 0. With visible ids
				// {1, 2, 3, 14}, chk1 = 3 and chk2 = 1, so ids 0-11 are flagged when CARDNUM is
				// 12.
				if (chk1 >= chk2) {
					rin_color = 0;
					for (int i = 0; i < CARDNUM; i++) {
						rin_check[i] = true;
					}
				} else {
					rin_color = 1;
					for (int i = 12; i < 12 + CARDNUM; i++) {
						rin_check[i] = true;
					}
				}

				game_cnt = 0;
				game_cnt2 = 0;
				game_cnt3 = 0;
				for (int i = 0; i < CARDNUM; i++) {
					demoTable[i][0] = -1;
				}

				KTGCanvas.game_Step = RinWish_in;
				KTGCanvas.draw_Step = RinWish_in;
			}
				break;

			}
			// Reached only when a power took effect. The menu closes and rin_cheat records the
			// use.
			rin_cheat = true;
			rinArea = new Rect(-20, 144, 80, 272);
			rin_flg = false;
		}
		else {
			// Without Center/A, the tick goes to KTGCanvas.key_Rintime.
			KTGCanvas.key_Rintime();
		}
	}

	/**
	 * Returns true for the first rin_flashMAX calls after rin_flash is reset to 0, then false.
	 */
	private static boolean rin_flash() {
		if (rin_flash < rin_flashMAX) {
			rin_flash++;
			return true;
		}
		return false;
	}

	private static void setCard_RinWish(byte CardID) {
		// The highest rank goes to row 0, and each lower rank one row further. CardID 14 with
		// CARDNUM 12 has rank 2, so row 9 at x 236, y 18 * 9 + 54 = 216 in screen pixels.
		int k = CARDNUM - (CardID % 12) - 1;
		demoTable[k][0] = CardID;
		demoTable[k][1] = 128 + 108;
		demoTable[k][2] = 18 * k + 6 * 9;
	}

	private static void setCard_RinClash(byte CardID, int cnt) {

		int x = 0;
		int y = 0;

		// Six fixed places near the screen centre for the 1st to 6th removed card; any later count
		// keeps offset 0. drawDemoCard1 scales the canvas 2x about the centre, so these offsets
		// appear doubled.
		switch (cnt) {
		case 0:
			x = -40;
			y = -50;
			break;
		case 1:
			x = 0;
			y = -50;
			break;
		case 2:
			x = -40;
			y = 0;
			break;
		case 3:
			x = 0;
			y = 0;
			break;
		case 4:
			x = -80;
			y = -25;
			break;
		case 5:
			x = 40;
			y = -25;
			break;

		}
		demoTable[cnt][0] = CardID;
		demoTable[cnt][1] = KTGCanvas.nScreenWidth / 2 + x;
		demoTable[cnt][2] = KTGCanvas.nScreenHeight / 2 + y;

	}

	/**
	 * Starts a three-frame flip of the card at column i, slot j. One flip is tracked at a time, so
	 * a later call replaces the earlier target.
	 */
	private static void setCardTurn(int i, int j) {

		Turn_i = i;
		Turn_j = j;
		Turn_cnt = TurnCntMax;

	}

	private static void setCardMove() {
		sound.playSE(R.raw.se5);
		KTGCanvas.game_Step = CardMove;
		KTGCanvas.draw_Step = CardMove;

		// game_cnt is the column distance d, then becomes the frame count d / 5 + (d + 1) % 2 + 2:
		// d = 2 gives 3 frames, d = 3 gives 2, d = 7 gives 3.
		game_cnt = ((cpX - ChoiceSeq) > 0) ? ((cpX - ChoiceSeq)) : -(cpX - ChoiceSeq);
		game_cnt = ((game_cnt / 5) + ((game_cnt + 1) % 2) + 2);
		int j = 0;
		// Lifts the run (slots ChoiceLin up to the column end) into demoTable. Row k holds the
		// card at ChoiceLin + k, and its slot is cleared to 127.
		for (int k = seqCardNum[ChoiceSeq] - ChoiceLin - 1; k >= 0; k--) {
			demoTable[k][0] = cardTable[ChoiceSeq][ChoiceLin + k];
			cardTable[ChoiceSeq][ChoiceLin + k] = 127;

			// Start positions in 1/100 px. j counts from the run's last card, which starts at
			// bottomPos2 of the source column; each card above it starts 6 px higher.
			demoTable[k][1] = (48 * ChoiceSeq + 68) * 100;
			demoTable[k][2] = (bottomPos2[ChoiceSeq] - j * 6) * 100;

			// Per-frame steps cover the distance to the target column and to 18 px below the
			// target's last card, spread over game_cnt frames.
			demoTable[k][3] = (48 * (cpX - ChoiceSeq)) * 100 / game_cnt;
			demoTable[k][4] = (bottomPos2[cpX] + 6 * 3 + (seqCardNum[ChoiceSeq] - ChoiceLin - 1) * 6 - bottomPos2[ChoiceSeq]) * 100 / game_cnt;
			demoTable[k][5] = 0;
			j++;
		}
		// Cuts the source column back to ChoiceLin cards.
		seqCardNum[ChoiceSeq] -= (seqCardNum[ChoiceSeq] - ChoiceLin);

	}

	/**
	 * Starts a deal of one stock card to every column with fewer than 34 cards (CARDSEQUENCE * 4 +
	 * 2). It stops early if the stock runs out.
	 */
	private static void setGameDeal() {

		// The stock is drawn as one card back per 8 cards, so the cards start at the top back:
		// stockNum 31 gives stockTop 3 and a start y of ((3 + 2) * 6 + 4) = 34 px.
		int stockTop = stockNum / 8;
		KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 105 : 106);

		key.clearKey();
		cancelFlg = false;
		KTGCanvas.game_Step = GameDeal;
		KTGCanvas.draw_Step = GameDeal;
		game_cnt = 8;
		KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);

		for (int i = 0; i < 8; i++) {
			// game_cnt starts at 8 and loses one per card dealt; proc's GameDeal waits until the
			// landings bring it back to 8.
			if (seqCardNum[i] < CARDSEQUENCE * 4 + 2) {
				demoTable[i][0] = handCard[stockNum];
				demoTable[i][1] = (240 + 1760);
				demoTable[i][2] = (((stockTop + 2) * 6 + 4)) * 100;
				// The first x step scales with the column's distance from the pile, divided by
				// CARDNUM.
				demoTable[i][3] = (i * 48 + 68 - 20) / CARDNUM;
				// A positive y step that grows with the distance to the bottom of the screen makes
				// the card rise first.
				demoTable[i][4] = (KTGCanvas.nScreenHeight - demoTable[i][2] / 100) * 15;
				game_cnt--;
				stockNum--;
				if (stockNum < 0)
					break;
			}
		}
	}

	/**
	 * Builds a full run of kind `color` (ids color * 12 + 0..CARDNUM-1) at x 236, stacked up from
	 * y 125, and launches the run-removal animation. game_cnt2 = 1 makes it end in RinWish, and
	 * the run counts as deleted at once.
	 */
	private static void setDemoCompseq(int color) {

		int bottomPos = 125;

		KTGCanvas.game_Step = GameCompseq;
		KTGCanvas.draw_Step = GameCompseq;
		game_cnt2 = 1;
		game_cnt = -2;
		cancelFlg = false;
		KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);

		for (int k = 0; k < CARDNUM; k++) {
			demoTable[k][0] = color * 12 + k;
			demoTable[k][1] = 23600;
			demoTable[k][2] = (bottomPos - k * 6) * 100;
			demoTable[k][3] = (demoTable[k][1] / 100 - KTGCanvas.nScreenWidth / 2) * 5;
			demoTable[k][4] = demoTable[k][2] / 100 * 15;
			demoTable[k][5] = k;
		}
		deleteCardNum += CARDNUM;

		key.clearKey();
	}

	/**
	 * Starts removal of the completed run in column i. j is the slot after the run's last card, as
	 * passed by cardTableCheck when the column end follows the run.
	 */
	private static void setGameCompseq(int i, int j) {

		int bottomPos = 16 - 12;
		KTGCanvas.game_Step = GameCompseq;
		KTGCanvas.draw_Step = GameCompseq;
		game_cnt2 = 0;
		game_cnt = -2;
		cancelFlg = false;
		KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MAX, KTGCanvas.SOFTKEY_MAX);

		// Rebuilds the on-screen y of the run's last card from the same gaps drawCardOne uses: 6
		// px for face-down or compressed slots, 18 px otherwise. The run's own cards then add 6 px
		// each until the column end.
		for (int k = 1; k < j - CARDNUM; k++) {
			if (compTable[i][k] == true || k < revCardNum[i]) {
				bottomPos += 6;
			} else {
				bottomPos += 18;
			}
		}

		for (int k = j - CARDNUM + 1; k < CARDLINE; k++) {
			if (cardTable[i][k] > 24) {
				break;
			}
			bottomPos += 6;
		}

		// Row k takes the card k slots above j; row 0 is the run's last card and sits lowest on
		// screen.
		for (int k = 0; k < CARDNUM; k++) {

			// & 0xFF turns the byte into a non-negative int.
			demoTable[k][0] = cardTable[i][j - k - 1] & 0xFF;
			cardTable[i][j - k - 1] = 127;
			demoTable[k][1] = (i * 48 + 68) * 100;
			demoTable[k][2] = (bottomPos - k * 6) * 100;

			demoTable[k][3] = (demoTable[k][1] / 100 - KTGCanvas.nScreenWidth / 2) * 5;
			demoTable[k][4] = demoTable[k][2] / 100 * 11 + 3;
			demoTable[k][5] = k;
		}
		seqCardNum[i] -= CARDNUM;
		// The message choice below uses this updated count. In a 48-card mode, 36 removed falls
		// between 28.8 and 43.2, so the play-time branch runs, and 48 gives the 90% message.
		deleteCardNum += CARDNUM;

		//リンコメント
		if (deleteCardNum > CARDMAX[KTGCanvas.game_mode] * 0.6 && deleteCardNum < CARDMAX[KTGCanvas.game_mode] * 0.9) {
			if (KTGCanvas.playTime < average[KTGCanvas.game_mode]) {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 113 : 114);
			} else {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 115 : 116);
			}
		} else if (deleteCardNum >= CARDMAX[KTGCanvas.game_mode] * 0.9) {
			KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 117 : 118);
		} else {
			KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 111 : 112);
		}

		actionTime = 0;
	}

	/**
	 * Starts a new game: builds and shuffles the deck for the mode, deals four cards per column
	 * with three face-down, puts the rest in the stock, resets timers and counters, and starts the
	 * undo stack with this state.
	 */
	private static void DataReset( ) {

		// cardMax depends on game_mode, so the mode must be set before this runs.
		cardMax = CARDMAX[KTGCanvas.game_mode];
		CARDNUM = CARDNUM_MAX;
		byte tempTable[] = new byte[cardMax];
		choice = false;

		deleteCardNum = 0;

		//作りたい枚数のカードを持ってくる
		if (KTGCanvas.game_mode == KTGCanvas.MODE_EASY) {
			// Easy mode uses only ids 0-11, four copies each of 48. The other modes use ids 0-23,
			// so 48 cards give two copies and 72 give three.
			for (byte i = 0; i < cardMax; i++) {
				tempTable[i] = (byte) (i % CARDNUM);
			}
		} else {
			for (byte i = 0; i < cardMax; i++) {
				tempTable[i] = (byte) (i % (CARDNUM * 2));
			}
		}

		//2箇所を交換
		for (byte j = 0; j < 2; j++) {
			// Two shuffle passes: each position is swapped with a random index from (nextInt &
			// 0xFF) % cardMax.
			for (byte i = 0; i < cardMax; i++) {
				byte rand = (byte) Math.abs((rnd.nextInt() & 0xFF) % cardMax);
				byte temp;
				temp = tempTable[i];
				tempTable[i] = tempTable[rand];
				tempTable[rand] = temp;
			}
		}

		//手持ち整理
		for (byte i = 0; i < CARDSEQUENCE; i++) {
			// Each column starts with four cards, of which the top three are face-down.
			revCardNum[i] = 3;
			seqCardNum[i] = 4;
		}

		for (byte i = 0; i < CARDNUM; i++) {
			demoTable[i][0] = -1;
		}
		Turn_i = -1;
		Turn_j = -1;

		// Stock gets the cards left after 32 are dealt: 48 cards give stockNum 15 (16 cards).
		stockNum = (byte) (cardMax - 4 * CARDSEQUENCE - 1);

		for (byte i = 0; i < CARDSEQUENCE; i++) {
			for (byte j = 0; j < CARDLINE; j++) {
				compTable[i][j] = false;

				cardTable[i][j] = 127;//eoc
				if (j < seqCardNum[i]) {
					// Column i takes deck entries 4 * i to 4 * i + 3; the stock takes entries from
					// 32 onward.
					cardTable[i][j] = tempTable[seqCardNum[i] * i + j];
				}
			}
		}

		for (byte i = 0; i <= stockNum; i++) {
			handCard[i] = tempTable[seqCardNum[0] * CARDSEQUENCE + i];
		}

		cpX = 0;
		cp2X = 0;
		cp2Y = 0;
		KTGCanvas.playTime = 0;
		actionTime = 0;
		agoTime = System.currentTimeMillis();
		// Per-mode play count, capped at 99999.
		if (playCNT[KTGCanvas.game_mode] < 99999) {
			playCNT[KTGCanvas.game_mode]++;
		}
		processFlg = false;
		rin_cheat = false;
		rin_kaisuu = 0;
		undo_cnt = 0;

		//Undo用変数の初期化
		undoInit();
	}

	/**
	 * Loads the game bitmaps into tempImage slots 20-59: time digits at 20, card faces at 21-44 so
	 * cardDraw can index 21 + id, and panels, card back, empty-column mark, cursors and hands
	 * after them. The MP label depends on KTGCanvas.Lang.
	 */
	private static void setImage() {

		tempImage[20] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_time_num);

		tempImage[21] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h01);
		tempImage[22] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h02);
		tempImage[23] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h03);
		tempImage[24] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h04);
		tempImage[25] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h05);
		tempImage[26] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h06);
		tempImage[27] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h07);
		tempImage[28] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h08);
		tempImage[29] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h09);
		tempImage[30] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h10);
		tempImage[31] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h11);
		tempImage[32] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_h12);

		tempImage[33] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s01);
		tempImage[34] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s02);
		tempImage[35] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s03);
		tempImage[36] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s04);
		tempImage[37] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s05);
		tempImage[38] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s06);
		tempImage[39] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s07);
		tempImage[40] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s08);
		tempImage[41] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s09);
		tempImage[42] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s10);
		tempImage[43] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s11);
		tempImage[44] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_s12);

		tempImage[48] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.rin_panel);
		tempImage[49] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.rin_panel_ng);
		tempImage[50] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_back_side);
		tempImage[51] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.card_close);
		tempImage[52] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.menu_bg_2);
		tempImage[53] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_cursor_1);
		tempImage[54] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_cursor_2);
		tempImage[55] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_cursor_3);
		tempImage[56] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_cursor_g);

		tempImage[57] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_hand_1);
		tempImage[58] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_hand_2);
		tempImage[59] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.game_time_bg);

		//言語に合わせて画像変更
		if (KTGCanvas.Lang == 1) {
			tempImage[47] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.rin_mp_ja);
		} else {
			tempImage[47] = BitmapFactory.decodeResource(KTGCanvas.application.getResources(), R.drawable.rin_mp);
		}
	}

	/**
	 * Releases the references in the slots setImage filled, 20 to 59.
	 */
	private static void clearImage() {
		for (int i = 20; i < 20 + 40; i++) {
			tempImage[i] = null;
		}
	}

	/**
	 * Reads one key per tick. Arrows move the cursor, A cancels or opens the menu, S cancels or
	 * requests undo, and Center (or selectFlg from touch) picks up or drops a run. It also
	 * advances the play timer and shows timed character messages.
	 */
	private static void playerControl() {

		clickCnt++;
		// Left/Down: the cursor wraps over 9 positions (8 is the stock) while the stock has cards,
		// otherwise over 8. From 0 it goes to 8 with stock and to 7 without.
		if (key.keyTrig == KeyEvent.KEYCODE_DPAD_LEFT || key.keyTrig == KeyEvent.KEYCODE_DPAD_DOWN) {
			sound.playSE(R.raw.se3);//←

			if (stockNum >= 0) {
				cpX = (cpX + CARDSEQUENCE + 1 - 1) % (CARDSEQUENCE + 1);
			} else {
				cpX = (cpX + CARDSEQUENCE - 1) % CARDSEQUENCE;
			}
			cardTableCheck();
			KTGCanvas.DrawFlag = true;

		} else if (key.keyTrig == KeyEvent.KEYCODE_DPAD_RIGHT || key.keyTrig == KeyEvent.KEYCODE_DPAD_UP) {
			sound.playSE(R.raw.se3);//→

			if (stockNum >= 0) {
				cpX = (cpX + 1) % (CARDSEQUENCE + 1);
			} else {
				cpX = (cpX + 1) % CARDSEQUENCE;
			}
			cardTableCheck();
			KTGCanvas.DrawFlag = true;
		}
		else if (key.keyTrig == KeyEvent.KEYCODE_A) {
			// A key with nothing held opens the game menu instead.
			key.clearKey();
			if (choice == true) {
				choice = false;
				sound.playSE(R.raw.se2);
				KTGCanvas.DrawFlag = true;
			} else {
				KTGCanvas.goto_game_State(KTGCanvas.GAME_MENU, 3);
			}
		} else if (key.keyTrig == KeyEvent.KEYCODE_S) {
			// S with nothing held queues an undo through the GameUndo step.
			sound.playSE(R.raw.se2);
			key.clearKey();
			if (choice == true) {
				choice = false;
			} else {
				KTGCanvas.game_Step = GameUndo;
			}
			KTGCanvas.DrawFlag = true;
		} else if (key.keyTrig == KeyEvent.KEYCODE_DPAD_CENTER || selectFlg == true) {
			// selectFlg from touch() is used once, like a Center press.
			selectFlg = false;

			if (choice == true) {
				processFlg = true;
				choice = false;
				
				// Dropping onto the stock position is always rejected.
				if (cpX >= CARDSEQUENCE) {
					sound.vibration(100);
					sound.playSE(R.raw.se2);
				} else if (ChoiceSeq != cpX) {

					//選択後のLin再計算
					if (seqCardNum[cpX] != 0) {
						// Narrows the held run to start at the first card the target accepts, so
						// part of a longer run can be moved.
						for (byte i = ChoiceLin; i < seqCardNum[ChoiceSeq]; i++) {
							if (cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][i] == 1 || cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][i] == 13
									|| cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][i] == -11) {
								ChoiceLin = i;
								break;
							}
						}
					}

					// over is the target's length after the move; it must stay below CARDLINE
					// (35).
					byte over = (byte) (seqCardNum[cpX] + (seqCardNum[ChoiceSeq] - ChoiceLin));
					//undo用
					undoChoiceCount = (seqCardNum[ChoiceSeq] - ChoiceLin);
					
					if (over < CARDLINE) {
						// A move is allowed onto an empty column, or when the moving card's id is
						// one below the target's last card of either kind: difference 1 (same
						// kind, but not id 11 onto 12), 13, or -11. Once CARDNUM is lowered, a
						// card of rank CARDNUM - 1 may also go onto rank 0 of its kind, e.g. id 10
						// onto id 0 when CARDNUM is 11.
						if (seqCardNum[cpX] == 0) {
							setCardMove();
						} else if (cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][ChoiceLin] == 1 && cardTable[ChoiceSeq][ChoiceLin] != 11) {
							setCardMove();
						} else if (cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][ChoiceLin] == 13
								|| cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][ChoiceLin] == -11) {
							setCardMove();
						} else if (CARDNUM != CARDNUM_MAX && cardTable[ChoiceSeq][ChoiceLin] % 12 == CARDNUM - 1
								&& cardTable[cpX][seqCardNum[cpX] - 1] - cardTable[ChoiceSeq][ChoiceLin] == -(CARDNUM - 1)) {
							setCardMove();

						} else {
							sound.playSE(R.raw.se2);
							sound.vibration(100);
						}
					} else {
						sound.playSE(R.raw.se4);
						sound.vibration(100);
						KTGCanvas.rin_NO = KTGCanvas.getVM_No(119);
					}
				} else {
					// Dropping on the source column just ends the selection, with a sound when
					// more than six ticks have passed since the pick-up.
					if (clickCnt > 6) {
						sound.playSE(R.raw.se2);
					} else if (clickCnt < 1) {
						choice = true;
					}
				}
				processFlg = false;
			} else {
				// Picking up restarts the tick count used above.
				clickCnt = 0;

				if (cpX >= CARDSEQUENCE) {
					if (stockNum >= 0) {
						dealFlg = true;
					}
				} else if (seqCardNum[cpX] != 0) {
					choice = true;
					cp2X = (cpX * 48 + 68);
					cp2Y = bottomPos2[cpX] + 6;

					ChoiceSeq = cpX;

					// Starts at the column's last card and extends upward while the card above has
					// an id exactly one higher, is the same kind and is face-up. For ids 7, 5, 4,
					// 3 the run is 5, 4, 3.
					ChoiceLin = (byte) (seqCardNum[cpX] - 1);

					while (true) {
						if (ChoiceLin == 0)
							break;
						if (cardTable[ChoiceSeq][ChoiceLin - 1] - cardTable[ChoiceSeq][ChoiceLin] != 1)
							break;
						if (getCardKind(ChoiceSeq, (byte) (ChoiceLin - 1)) != getCardKind(ChoiceSeq, ChoiceLin))
							break;
						if (ChoiceLin - 1 < revCardNum[ChoiceSeq])
							break;

						ChoiceLin--;
						if (compTable[ChoiceSeq][ChoiceLin] == true) {
							cp2Y -= 6;
						} else {
							cp2Y -= 18;
						}
					}
					sound.playSE(R.raw.se1);
					KTGCanvas.setSoftKey(KTGCanvas.SOFTKEY_MENU, KTGCanvas.SOFTKEY_UNDO);
				}
			}
			KTGCanvas.DrawFlag = true;
		}
		// One play-time tick per second, capped at 5999 (99:59).
		if (clock(agoTime, 1000)) {

			if (KTGCanvas.playTime < 5999) {
				KTGCanvas.playTime++;
				KTGCanvas.DrawFlag = true;
			}

			// Keeps the sub-second phase of the previous tick so seconds do not drift. With
			// agoTime ending in 250 and now in 1270, agoTime becomes 1250.
			agoTime = System.currentTimeMillis() - System.currentTimeMillis() % 1000L + agoTime % 1000L;

			actionTime++;

			//タイム更新時にコメント(ループ対応)
			int actionTime_tmp = KTGCanvas.getH() / 2;
			// Half of KTGCanvas.getH(), never below 45.
			if (actionTime_tmp < 45) {
				actionTime_tmp = 45;
			}
			if (actionTime == actionTime_tmp) {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 109 : 110);
			} else if (KTGCanvas.playTime == KTGCanvas.getH() * 2) {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 107 : 108);
			}
		}

		// Idle messages. Moving agoTime_w2 10 s earlier pushes its elapsed time past 50 s, so that
		// message fires once. The other one moves agoTime_w1 40 s into the future, so it waits at
		// least 60 s before firing again.
		if (System.currentTimeMillis() - KTGCanvas.agoTime_w2 < 50000L) {
			if (System.currentTimeMillis() - KTGCanvas.agoTime_w2 > 40000L) {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 77 : 80);
				// Shifting agoTime_w2 back keeps the outer 50 s window closed afterward.
				KTGCanvas.agoTime_w2 -= 10000L;
			} else if (System.currentTimeMillis() - KTGCanvas.agoTime_w1 > 20000L) {
				KTGCanvas.charR_NO = KTGCanvas.getVM_No((KTGCanvas.char_NO == 0) ? 73 : 75);
				KTGCanvas.agoTime_w1 = System.currentTimeMillis() + 40000L;
			}
		}
	}

	/**
	 * Rebuilds the layout after any board change. A column holding only face-down cards flips its
	 * last card. Each column is then scanned for descending same-kind runs, to mark which cards
	 * are drawn at 6 px and to find a finished run, and is compressed further until it fits under
	 * CardBottom. A finished run at the column end starts its removal animation.
	 */
	static void cardTableCheck() {
		byte Compseq_j = 0;
		byte combo;
		byte complete;


		//revCardについて
		for (byte i = 0; i < CARDSEQUENCE; i++) {
			for (byte j = 0; j < CARDLINE; j++) {
				compTable[i][j] = false;
			}

			// Exposes a card when all of a column's cards are face-down.
			if (seqCardNum[i] == revCardNum[i] && seqCardNum[i] != 0) {
				revCardNum[i]--;
				setCardTurn(i, revCardNum[i]);
			}

		}

		//CompTableCheck
		for (byte i = 0; i < CARDSEQUENCE; i++) {

			// combo and complete count the length of the current descending same-kind run,
			// starting at 1 for its first card.
			combo = 1;
			complete = 1;

			boolean end = true;
			boolean Compseq = false;
			byte j;
			// Starts by comparing the first face-up card with the card below it.
			j = (byte) (revCardNum[i] + 1);
			for (; j < CARDLINE; j++) {
				// Column end reached. A run of at least CARDNUM cards ending here is complete.
				if (cardTable[i][j] > 24) {
					//下位カードのある時compseq
					if (complete > CARDNUM - 1) {
						Compseq = true;
						Compseq_j = j;
					}

					//bottom部用のcompTableチェック
					if (combo > 2) {
						// Compresses the middle of a run but keeps its first card and the card
						// above its last one at full gap: a 5-card run in slots 5-9 marks slots
						// 6-8.
						for (byte m = 2; m < combo; m++) {
							compTable[i][j - m] = true;
						}
					}
					// Ends the scan at the first end marker.
					j = CARDLINE;
				} else if (cardTable[i][j - 1] - cardTable[i][j] == 1 &&
						getCardKind(i, (byte) (j - 1)) == getCardKind(i, j)) {
					// Card j continues the run: its id is one below the card above and it is the
					// same kind.
					combo++;
					complete++;

					//最下部の時compseq
					if (j == CARDLINE - 1 && complete > CARDNUM - 1 && KTGCanvas.game_Step == GamePlay) {
						// A run that reaches the last slot is complete too, but only during normal
						// play.
						Compseq = true;
						Compseq_j = j;
					}


				} else {
					//bottom部用のcompTableチェック
					if (combo > 2) {
						for (byte k = 2; k < combo; k++) {
							compTable[i][j - k] = true;
						}
					}
					combo = 1;
					complete = 1;
				}
			}
			if (end == true) {
				if (combo > 2) {
					for (byte k = 2; k < combo; k++) {
						compTable[i][j - k] = true;
					}
				}

			}


			//bottom部
			int columnHeight = 0;
			// Column height uses the same gaps as drawing: 6 px for face-down or compressed slots,
			// 18 px otherwise.
			for (j = 0; j < CARDLINE; j++) {
				if (cardTable[i][j] > 24) {
					break;
				}
				if (j < revCardNum[i] || compTable[i][j] == true) {
					columnHeight += 6;
				} else {
					columnHeight += 18;
				}
			}
			// Marks the first unmarked slot from the top and measures again until the column fits;
			// a slot that was already 6 px high gives no change, and the loop continues. Twelve
			// uncompressed face-up cards are 216 px, so one mark brings them to 204.
			while (columnHeight > CardBottom) {
				for (j = 0; j < CARDLINE; j++) {
					if (compTable[i][j] == false) {
						compTable[i][j] = true;
						break;
					}
				}
				columnHeight = 0;
				for (j = 0; j < CARDLINE; j++) {
					if (cardTable[i][j] > 24) {
						break;
					}
					if (j < revCardNum[i] || compTable[i][j] == true) {
						columnHeight += 6;
					} else {
						columnHeight += 18;
					}
				}
			}
			// Starts the removal found in this column. It changes the step, so input stays off
			// until the animation ends.
			if (Compseq == true) {
				setGameCompseq(i, Compseq_j);
			}

		}
	}

	/**
	 * Draws the frame chosen by KTGCanvas.draw_Step: the board from drawAll, then the step's
	 * flying cards, the flash and demo cards of a power, or, during play, the held-run ghost, the
	 * hand cursors, the timer and the rin menu.
	 */
	public static void draw(Canvas canvas) {

		// Nothing to draw during setup.
		if (KTGCanvas.game_Step == 0)
			return;

		switch (KTGCanvas.draw_Step) {

		case GameDeal:

			drawAll(canvas);

			for (byte i = 0; i < 8; i++) {
				if (demoTable[i][0] != -1) {
					// Deal cards show their back while still rising (positive y step) and their
					// face on the way down.
					if (demoTable[i][4] > 0) {
						KTGCanvas.drawImage(canvas, tempImage[50], demoTable[i][1] / 100, demoTable[i][2] / 100, 0);
					} else {
						cardDraw(canvas, (byte) demoTable[i][0], demoTable[i][1] / 100, demoTable[i][2] / 100);
					}
				}
			}
			break;

		case GameCompseq:

			drawAll(canvas);

			// Rows are drawn from last to first, so row 0, the run's last card, ends up on top.
			for (byte i = (byte) (CARDNUM - 1); i >= 0; i--) {

				if (demoTable[i][0] != -1) {
					cardTurn(canvas, demoTable[i][0], demoTable[i][1] / 100, demoTable[i][2] / 100, demoTable[i][5]);
				}
			}
			break;

		case CardMove:

			drawAll(canvas);

			// Rows follow the run's order, so each lower card is drawn over the one above it.
			for (byte i = 0; i < CARDNUM; i++) {
				if (demoTable[i][0] != -1) {
					cardTurn(canvas, demoTable[i][0], demoTable[i][1] / 100, demoTable[i][2] / 100, demoTable[i][5]);
				}
			}
			drawPTime(canvas);
			break;

		case RinWish_in:
		case RinClash:
		case RinClash_out:
		case RinVision:

			drawAll(canvas);
			// During the flash a translucent layer covers the screen. Two gradient bands grow from
			// the centre, halving in height for each frame left: at rin_flash 3 each is a quarter
			// of the screen height.
			if (rin_flash < rin_flashMAX) {

				KTGCanvas.fillRect(canvas, 0x7F00FF80, 0, 0, KTGCanvas.nScreenWidth, KTGCanvas.nScreenHeight);
				KTGCanvas.drawRin_2(canvas);
				if (rin_flash > 0) {
					int height = KTGCanvas.nScreenHeight;
					for (int cnt = rin_flashMAX - rin_flash; cnt > 0; cnt--) {
						height /= 2;
					}

					KTGCanvas.drawGradationRect(canvas, 0, KTGCanvas.nScreenHeight / 2, KTGCanvas.nScreenWidth, height, 255, 1);
					KTGCanvas.drawGradationRect(canvas, 0, KTGCanvas.nScreenHeight / 2 - height, KTGCanvas.nScreenWidth, height, 1, 255);
				}

			} else {
				if (KTGCanvas.draw_Step == RinClash
						|| KTGCanvas.draw_Step == RinClash_out
						) {
					drawDemoCard1(canvas);
				} else if (KTGCanvas.draw_Step == RinWish_in) {
					drawDemoCard2(canvas);
				}
			}
			break;

		default:

			drawAll(canvas);

			if (choice == true) {
				// Dragging shows a copy of the held run at the drag point. It finds the column's
				// last card by skipping end markers from the bottom, and draws each card 6 px
				// higher; the top card gets a stronger alpha.
				if(KTGCanvas.onDragFlg==true){
					KTGCanvas.onDragFlg = false;
					KTGCanvas.setColor( 0x5FFFFFFF );
					int offsetY = 0;
					
					int lin = CARDLINE-1;
					for(;(cardTable[ChoiceSeq][lin] > 24) && ( lin > 0 );lin-- );

					for ( ; lin > ChoiceLin; lin-- ){
						offsetY += 6;
						cardDraw(canvas, cardTable[ChoiceSeq][lin], Drag_eventX , Drag_eventY - offsetY - 75 );
					}
					offsetY += 6;
					KTGCanvas.setColor( 0xAFFFFFFF );
					cardDraw(canvas, cardTable[ChoiceSeq][ChoiceLin], Drag_eventX , Drag_eventY - offsetY - 75 );
					KTGCanvas.setColor( 0xFFFFFFFF );
				}
				
				// Hand pointing at the held run's top card.
				KTGCanvas.drawImage(canvas, tempImage[58], cp2X, cp2Y, KTGCanvas.BOTTOM);//手
			}

			// Cursor hand under the stock pile or under the current column's last card.
			if (cpX >= CARDSEQUENCE) {
				KTGCanvas.drawImage(canvas, tempImage[57], 20, 6 * (2 + (stockNum / 8)) + 29, 0);//手
			} else {
				KTGCanvas.drawImage(canvas, tempImage[57], 48 * cpX + 68, bottomPos2[cpX] + 50 - 12, 0);//手
			}
			drawPTime(canvas);

			if (rin_flg == true) {
				drawRin_dialog(canvas);
			}

			break;
		}
	}

	/**
	 * Rin menu: translucent cover, MP label and value, then for each power a bar image (enabled or
	 * disabled), name, description and cost, and the cursor at rin_power.
	 */
	private static void drawRin_dialog(Canvas canvas) {
		KTGCanvas.fillRect(canvas, 0x7F00FF80, 0, 0, KTGCanvas.nScreenWidth, KTGCanvas.nScreenHeight);
		KTGCanvas.drawRin_2(canvas);

		KTGCanvas.offscreenPaint.setTextSize(16f);
		KTGCanvas.offscreenPaint.setAntiAlias(true);
		KTGCanvas.drawImage(canvas, tempImage[47], 192, 16, 0);//MP
		KTGCanvas.drawNUM(canvas, rin_magic, 364, 30, KTGCanvas.getDigit(rin_magic));

		for (int i = 0; i < rin_powerMAX; i++) {
			if (rin_kyoka[i] == true) {
				KTGCanvas.drawImage(canvas, tempImage[48], 192, RIN_game_BAR_Y[i], 0);
			} else {
				KTGCanvas.drawImage(canvas, tempImage[49], 192, RIN_game_BAR_Y[i], 0);
			}
			KTGCanvas.setColor(nameColor1);
			KTGCanvas.drawString(canvas, rin_Mname[KTGCanvas.Lang][i], 204, RIN_game_BAR_Y[i] + 20, 0);
			KTGCanvas.setColor(expColor1);
			KTGCanvas.drawString(canvas, rin_Mexp[KTGCanvas.Lang][i], 232, RIN_game_BAR_Y[i] + 41, 0);
			KTGCanvas.drawNUM(canvas, rin_MP[i], 364, RIN_game_BAR_Y[i] + 6, KTGCanvas.getDigit(rin_MP[i]));
		}

		KTGCanvas.drawImage(canvas, tempImage[57], 192, RIN_game_CURSOR_Y[rin_power], 0);
	}

	/**
	 * Draws background, character, rin icon, stock pile and every column. While drawing it
	 * rebuilds bottomPos2 and cardOffset, which drawCardOne advances card by card.
	 */
	private static void drawAll(Canvas canvas) {
		// 背景を初期化する
		KTGCanvas.drawMenuBG(canvas, tempImage[52], 0, 0);
		KTGCanvas.drawChar(canvas);
		// The idle rin icon is hidden while the menu is open or a power is running.
		if (rin_flg == false && !(KTGCanvas.draw_Step >= RinVision && KTGCanvas.draw_Step <= RinWish))
		{
			KTGCanvas.drawRin(canvas, 30, 16 + 128, false);
		}

		// One card back per 8 stock cards, 6 px apart: stockNum 15 shows two backs.
		if (stockNum >= 0) {
			cardOffset = 0;
			for (byte i = 0; i < stockNum / 8 + 1; i++) {
				KTGCanvas.drawImage(canvas, tempImage[50], 20, cardOffset + 4, 0, 0, 40, 50, 0);
				cardOffset += 6;
			}
		} else {
			KTGCanvas.drawImage(canvas, tempImage[51], 20, 4, 0, 0, 40, 50, 0);
		}

		// cardOffset restarts for each column; drawCardOne adds the gap after each card.
		for (byte i = 0; i < CARDSEQUENCE; i++) {
			cardOffset = 0;
			bottomPos2[i] = cardOffset;
			for (int lin = 0; lin < CARDLINE; lin++) {


				//終了のとき
				if (cardTable[i][lin] > 24 && lin == 0)
				{
					// An empty column shows its empty mark, and it blinks on even frames while a
					// run is held, since any run may be dropped there.
					KTGCanvas.drawImage(canvas, tempImage[51], 48 * i + 68, 4, 40, 0, 40, 50, 0);

					if (KTGCanvas.game_Time % 2 == 0 && choice == true) {
						KTGCanvas.drawImage(canvas, tempImage[54], 48 * i + 68 - 2, bottomPos2[i] + 4 - 2, 0);//カーソル
					}
					break;
				} else if (cardTable[i][lin] > 24 && i != ChoiceSeq && choice == true) {
					//選択中の列(最後)のみを下位Lineも含めチェック
					for (int Llin = ChoiceLin; Llin < CARDLINE; Llin++) {
						// At another column's end, while a run is held, it tests every held card
						// from ChoiceLin down with the drop rules of playerControl, and blinks a
						// highlight if one fits.
						if (cardTable[i][seqCardNum[i] - 1] - cardTable[ChoiceSeq][Llin] == 1 && cardTable[ChoiceSeq][Llin] != CARDNUM - 1 ||
								cardTable[i][seqCardNum[i] - 1] - cardTable[ChoiceSeq][Llin] == 13 ||
								cardTable[i][seqCardNum[i] - 1] - cardTable[ChoiceSeq][Llin] == -11 ||
								CARDNUM != CARDNUM_MAX && cardTable[ChoiceSeq][Llin] % 12 == CARDNUM - 1 && cardTable[i][seqCardNum[i] - 1] - cardTable[ChoiceSeq][Llin] == -(CARDNUM - 1)
						) {
							if (KTGCanvas.game_Time % 2 == 0) {
								KTGCanvas.drawImage(canvas, tempImage[54], 48 * i + 68 - 2, bottomPos2[i] + 4 - 2, 0);//カーソル
							}
							break;
						}

					}
				} else {
					//通常のカード描画
					drawCardOne(canvas, i, lin);
				}
			}
		}
	}

	/**
	 * Draws slot j of column i. Face-down cards are a back image with a 6 px gap. Face-up cards
	 * are drawn tinted with a frame when they are part of the held run, turned by Turn_cnt * 180 /
	 * 3 degrees (180, 120, 60, 0) when flipping, or plain otherwise. bottomPos2 is updated to this
	 * card's y.
	 */
	private static void drawCardOne(Canvas canvas, int i, int j) {
		
		if (j < revCardNum[i]) {
			//裏表示
			KTGCanvas.drawImage(canvas, tempImage[50], 48 * i + 68, cardOffset + 4, 0, 0, 40, 50, 0);
			cardOffset += 6;

		} else if (cardTable[i][j] < 24) {

			//下位カード表示
			bottomPos2[i] = cardOffset;
			if (j >= ChoiceLin && i == ChoiceSeq && choice == true) {
				KTGCanvas.setColor( 0xEFFFFFFF );
				cardDraw(canvas, cardTable[i][j], i * 48 + 68, cardOffset + 4);
				KTGCanvas.setColor( 0xFFFFFFFF );
				
				if (i == ChoiceSeq && j == ChoiceLin && choice == true) {
					KTGCanvas.drawImage(canvas, tempImage[53], 48 * i + 68 - 2, cardOffset + 4 - 2, 0);//カーソル
				} else {
					KTGCanvas.drawImage(canvas, tempImage[53], 48 * i + 68 - 2, cardOffset + 4 - 2 + 2, 0, 6, 44, 42, 0);//カーソル
					KTGCanvas.drawImage(canvas, tempImage[53], 48 * i + 68 - 2, cardOffset + 4 - 2 + 6, 0, 6, 44, 42 + 6, 0);//カーソル
				}

			} else if (i == Turn_i && j == Turn_j) {
				//カードターン
				cardTurn(canvas, cardTable[i][j], i * 48 + 68, cardOffset + 4, (Turn_cnt * 180 / TurnCntMax));
			} else {
				cardDraw(canvas, cardTable[i][j], i * 48 + 68, cardOffset + 4);
			}
			//カードしたへ

			if (compTable[i][j] == true)
			{
				//下位カード
				if (i == ChoiceSeq && j == ChoiceLin && choice == true) {//キャンセルカーソル
					// The top card of the held run keeps the full 18 px gap, so its cursor frame
					// is not covered.
					cardOffset += 6 * 3;
				} else {
					cardOffset += 6;
				}
			} else {
				//最下位カード
				cardOffset += 6 * 3;
			}
		}
	}

	/**
	 * Card faces sit at tempImage 21 + id, as loaded by setImage.
	 */
	private static void cardDraw(Canvas canvas, byte cardID, int posX, int posY) {
		KTGCanvas.drawImage(canvas, tempImage[21 + cardID], posX, posY, 0);
	}

	private static void cardTurn(Canvas canvas, int cardID, int posX, int posY, int turnCnt) {

		// Width follows the cosine of the angle: 180 gives -40 (full back), 120 gives -20
		// (half-width back), 60 gives 20 (half-width face).
		int width = (int) (40.0 * Math.cos(turnCnt * Math.PI / 180));

		// Either side is drawn centred inside the 40 px card slot.
		if (width < 0) {
			KTGCanvas.drawImage(canvas, tempImage[50], new Rect(0, 0, 40, 50), new RectF((width + 40) / 2 + posX, posY, (40 - width) / 2 + posX, posY + 50));
		} else {
			KTGCanvas.drawImage(canvas, tempImage[21 + cardID], new Rect(0, 0, 40, 50), new RectF((40 - width) / 2 + posX, posY, (width + 40) / 2 + posX, posY + 50));
		}
	}

	/**
	 * Draws RinClash cards at twice their size about the screen centre, with the alpha from
	 * kesi[game_cnt3] in the top byte of the colour. It stops at the first empty row.
	 */
	private static void drawDemoCard1(Canvas canvas) {

		canvas.save();
		canvas.scale(2f, 2f, KTGCanvas.nScreenWidth / 2, KTGCanvas.nScreenHeight / 2);
		KTGCanvas.setColor((kesi[game_cnt3] << 24 & 0xFF000000) | 0xFFFFFF);
		for (int k = 0; k < 8 && demoTable[k][0] != -1; k++) {
			cardDraw(canvas, (byte) demoTable[k][0],
					demoTable[k][1], demoTable[k][2]);
		}
		canvas.restore();
		KTGCanvas.setColor( 0xFFFFFFFF);
	}

	/**
	 * Draws RinWish cards in plain screen coordinates, skipping empty rows.
	 */
	private static void drawDemoCard2(Canvas canvas) {

		for (int k = 0; k < CARDNUM; k++) {
			if (demoTable[k][0] != -1) {
				cardDraw(canvas, (byte) demoTable[k][0], demoTable[k][1],
						demoTable[k][2]);
			}
		}
	}

	/**
	 * Draws play time as mm:ss from a digit strip 12 px per digit; a leading zero minute is left
	 * out. playTime 754 shows 12:34.
	 */
	private static void drawPTime(Canvas canvas) {
		int t_min = KTGCanvas.playTime / 60;
		int t_sec = KTGCanvas.playTime % 60;
		KTGCanvas.drawImage(canvas, tempImage[59], 176, 290, 0);

		if (t_min / 10 != 0)
			KTGCanvas.drawImage(canvas, tempImage[20], 217, 295, (t_min / 10) * 12, 0, 12, 20, 0);
		KTGCanvas.drawImage(canvas, tempImage[20], 229, 295, (t_min % 10) * 12, 0, 12, 20, 0);

		KTGCanvas.drawImage(canvas, tempImage[20], 253, 295, (t_sec / 10) * 12, 0, 12, 20, 0);
		KTGCanvas.drawImage(canvas, tempImage[20], 265, 295, (t_sec % 10) * 12, 0, 12, 20, 0);
	}

	//スタック初期化
	private static void undoInit() {
		// Allocates all undo stacks, then resetUndo stores the current board in slot 0.
		undoCardTable = new byte[UNDO_MAX][CARDSEQUENCE][CARDLINE];
		undoRevCardNum = new byte[UNDO_MAX][CARDSEQUENCE];
		undoSeqCardNum = new byte[UNDO_MAX][CARDSEQUENCE];
		undoHandCard = new byte[UNDO_MAX][10 * CARDCOLOR + 20];
		undoRinCheat = new boolean[UNDO_MAX];
		undoRinkaisuu = new byte[UNDO_MAX];
		undoRinMagic = new byte[UNDO_MAX];
		undoCardNum = new byte[UNDO_MAX];
		undoStockNum = new byte[UNDO_MAX];
		undoDeleteCardNum = new byte[UNDO_MAX];
		undoMoveSeq = new byte[UNDO_MAX][4];

		resetUndo();
	}

	/**
	 * undoPos -1 makes the next push land in slot 0.
	 */
	private static void resetUndo() {
		undoPos = -1;
		setUndo();
	}

	/**
	 * Pushes the current state as the newest snapshot. When the stack is full, slot 255 is
	 * overwritten each time.
	 */
	private static void setUndo() {
		undoPos++;
		if (undoPos > UNDO_MAX - 1) {
			undoPos = UNDO_MAX - 1;
		}
		undo_stack(0, undoPos);
	}

	// type 0以下: 保存 / type 1: 復元
	private static void undo_stack(int type, int undo_pos) {

		// Type 0 or below copies the board, stock, counts and rin values into slot undo_pos. Type
		// 0 also records the last move, and any lower type stores -1 there.
		if (type <= 0) {
			for (int i = 0; i < CARDSEQUENCE; i++) {
				for (int j = 0; j < CARDLINE; j++) {
					undoCardTable[undo_pos][i][j] = cardTable[i][j];
				}
				undoRevCardNum[undo_pos][i] = revCardNum[i];
				undoSeqCardNum[undo_pos][i] = seqCardNum[i];
			}
			for (int i = 0; i < 10 * CARDCOLOR + 20; i++) {
				undoHandCard[undo_pos][i] = handCard[i];
			}
			undoRinCheat[undo_pos] = rin_cheat;
			undoRinkaisuu[undo_pos] = rin_kaisuu;
			undoRinMagic[undo_pos] = rin_magic;
			undoCardNum[undo_pos] = CARDNUM;
			undoStockNum[undo_pos] = stockNum;
			undoDeleteCardNum[undo_pos] = deleteCardNum;

			if (type == 0) {
				undoMoveSeq[undo_pos][0] = (byte) (cpX + 1);
				undoMoveSeq[undo_pos][1] = (byte) (ChoiceSeq + 1);
				undoMoveSeq[undo_pos][2] = (byte) undoChoiceCount;
			} else {
				undoMoveSeq[undo_pos][0] = -1;
			}
		}

		// Type 1 copies the same fields back from slot undo_pos.
		if (type == 1) {
			for (int i = 0; i < CARDSEQUENCE; i++) {
				for (int j = 0; j < CARDLINE; j++) {
					cardTable[i][j] = undoCardTable[undo_pos][i][j];
				}
				revCardNum[i] = undoRevCardNum[undo_pos][i];
				seqCardNum[i] = undoSeqCardNum[undo_pos][i];
			}
			for (int i = 0; i < 10 * CARDCOLOR + 20; i++) {
				handCard[i] = undoHandCard[undo_pos][i];
			}
			rin_cheat = undoRinCheat[undo_pos];
			rin_kaisuu = undoRinkaisuu[undo_pos];
			rin_magic = undoRinMagic[undo_pos];
			CARDNUM = undoCardNum[undo_pos];
			stockNum = undoStockNum[undo_pos];
			deleteCardNum = undoDeleteCardNum[undo_pos];

		}
	}

	/**
	 * Slot undoPos holds the state now shown, so restoring undoPos - 1 steps back one action; at
	 * slot 0 the first snapshot is restored again.
	 */
	private static void undo() {
		undoPos--;
		if (undoPos < 0) {
			undoPos = 0;
		}
		undo_stack(1, undoPos);
	}

	//マーク取得
	static boolean getCardKind(int seq, byte lin) {
		// Kind test: ids 0-11 give true and 12-23 false.
		return (cardTable[seq][lin] < 12);
	}

	/**
	 * True once more than interval ms have passed since startTime.
	 */
	static boolean clock(long startTime, int interval) {
		long ctime = System.currentTimeMillis();

		if (ctime - startTime > interval) {
			return true;
		}

		return false;
	}

	/**
	 * Drag point for the held-run ghost. Each drag event moves it halfway toward the touch point,
	 * which smooths its motion.
	 */
	static int Drag_eventX;
	static int Drag_eventY;
	static int cpX_touch;
	
	/**
	 * Turns a touch event into game input. During deal or run-removal a release sets cancelFlg;
	 * outside play, or while a drop is resolving, events are ignored. Otherwise it steers the rin
	 * menu or moves the cursor and raises selectFlg or dealFlg for playerControl, and releases on
	 * the character or rin icon show messages or open the menu.
	 */
	public static void touch(){
		
		agoTime_r = System.currentTimeMillis();
		KTGCanvas.DrawFlag = true;
		
		if(KTGCanvas.game_Step == GameDeal || KTGCanvas.game_Step == GameCompseq ){
			if(KTGCanvas.onDropFlg == true){
				cancelFlg=true;
				sound.playSE(R.raw.se5);
			}
			return;
			
		}else if(KTGCanvas.game_Step != GamePlay || processFlg == true ){
			// Other animation steps and a drop in progress ignore touches.
			return;
		}
		
		if(choice==true && KTGCanvas.onDragFlg==true && rin_flg == false){
			Drag_eventX = (KTGCanvas.eventX+Drag_eventX)/2;
			Drag_eventY = (KTGCanvas.eventY+Drag_eventY)/2;
		}
		
		if(rin_flg == true){
			
			// In the menu a release on the rin icon only shows a message. Below the first bar the
			// bar index is (y - first bar y) / bar spacing, so 1.5 spacings below the first bar
			// gives bar 1.
			if(KTGCanvas.eventRECT.intersect(rinArea) && KTGCanvas.onDropFlg==true &&choice==false){
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(194);
			}else
			if(KTGCanvas.eventY>RIN_game_BAR_Y[0] ){
				
				int bar = (KTGCanvas.eventY-RIN_game_BAR_Y[0])/(RIN_game_BAR_Y[1]-RIN_game_BAR_Y[0]);
			
				// A release on the highlighted bar sends DPAD_CENTER so rin_proc uses that power;
				// any other bar in range just moves the highlight.
				if(rin_power == bar){
					if(KTGCanvas.onDropFlg==true){
						KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
						key.receiveKeyPressEvent( ke.getKeyCode(), ke);
					}
				}else if( bar >= 0 && bar < rin_powerMAX){
					rin_power = bar;
				}	
			}
			
		}else{
		
			// Board touch: column = (x - 68) / 48, clamped to 0..7; x 200 gives column 2.
			if(KTGCanvas.eventRECT.intersect(cardArea)){

				cpX_touch = (KTGCanvas.eventX-68)/48;

				if(cpX_touch>=8){
					cpX_touch=7;
				}else if(cpX_touch<0){
					cpX_touch=0;	
				}

				// Touches low in the bottom corners drop any drag in progress.
				if( KTGCanvas.eventY > 275 && (KTGCanvas.eventX < 117 || KTGCanvas.eventX > 363) ){
					KTGCanvas.onDragFlg = false;	
				}else
				
				if(KTGCanvas.onTouchFlg==false && (cpX!=cpX_touch || (cpX_touch == ChoiceSeq || KTGCanvas.onDropFlg==false || choice==false && clickCnt >= 10)
						&& (cpX_touch != ChoiceSeq || KTGCanvas.onDropFlg==false || choice==false || clickCnt <= 10))){
					// Depending on touch phase, column and click count, this only moves the
					// cursor; the other branch raises selectFlg so playerControl picks up or drops
					// at the touched column.
					if(cpX!=cpX_touch){
						cpX = cpX_touch;//移動
					}
				}else{
					
					// Seeds the drag point halfway between the column's last card and the touch.
					selectFlg=true;
					cpX = cpX_touch;//移動
					Drag_eventX = (cpX*48+68+KTGCanvas.eventX)/2;
					Drag_eventY = (bottomPos2[cpX]+KTGCanvas.eventY+50)/2;
				}

			}else if(KTGCanvas.eventRECT.intersect(dealArea) && KTGCanvas.onDropFlg==true){
				// Release on the deal area deals when the stock has cards, with the cursor placed
				// on the stock.
				KTGCanvas.onDragFlg = false;
				if(stockNum >= 0){
					dealFlg = true;
					cpX = 8;
				}
			}else{
				KTGCanvas.onDragFlg = false;
			}
			
			if(KTGCanvas.eventRECT.intersect(charArea) && KTGCanvas.onDropFlg==true&&choice==false ){
				// With nothing held, a release on the character shows a message when
				// KTGCanvas.touch_time() returns true.
				if((selectFlg==false || (KTGCanvas.eventX>320+84 && KTGCanvas.eventY > bottomPos2[7]+ 50))  && KTGCanvas.touch_time()){
					KTGCanvas.charR_NO = KTGCanvas.getVM_No(((KTGCanvas.char_NO==0)?8:14));
				}
			}else if(KTGCanvas.eventRECT.intersect(rinArea) && KTGCanvas.onDropFlg==true &&choice==false){
				KTGCanvas.rin_NO = KTGCanvas.getVM_No(102);
				// A release on the rin icon opens the menu via rin_set, unless
				// IxvaFen_Spider.cheat_flag is set, in which case only a message is shown.
				if(rin_set() == true){
					if(IxvaFen_Spider.cheat_flag == true)
						KTGCanvas.rin_NO = KTGCanvas.getVM_No(184);
					else
						rin_flg = true;
				}
			}
		}

	}
}
