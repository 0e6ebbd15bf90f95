/*
 * Checks the game's rules by calling each screen's proc once per pass, as the loop would, but with
 * no loop thread, so every step is deterministic. setUp gives the game an activity, a 480x320
 * screen size, default settings and records, and empty keys. pass feeds one key and runs one proc.
 * The game tests use newGame to deal and settle to run passes until the player is asked again.
 * Their positions are set by writing the card tables through GameTest.column.
 */
package IxvaFen.Spider.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IxvaFen.Spider.IxvaFen_Spider;
import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.More_Game;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The rules the jobs rest on, driven through the screens' own proc steps one pass at a time, as
 * the game loop would, with no loop thread running.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static final int CENTER = KeyEvent.KEYCODE_DPAD_CENTER;

	@Before
	public void setUp() {
		// The game reads files and resources through KTGCanvas.application; a More_Game activity
		// serves, and the records test finds the saved file in its files directory.
		KTGCanvas.application = Robolectric.buildActivity(More_Game.class).setup().get();
		// Every media file reports a 1 s length.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		KTGCanvas.nScreenWidth = 480;
		KTGCanvas.nScreenHeight = 320;
		KTGCanvas.game_mode = 0;
		KTGCanvas.cancel_Flag = 0;
		IxvaFen_Spider.kakunin = false;
		// Settings, records and keys start from defaults before each test.
		record_.initDeviceSetting();
		record_.initRecords();
		key.clearKey();
	}

	/** One pass of proc with the key, if any, as the loop's key read gives it. */
	static void pass(int code, Runnable proc) {
		// A nonzero code is queued as a key-down. setKeyState turns the queue into the state proc
		// reads, and cancel_Flag is cleared each pass.
		if (code != 0) key.receiveKeyPressEvent(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		key.setKeyState();
		KTGCanvas.cancel_Flag = 0;
		proc.run();
	}

	static void play(int code) {
		pass(code, gamemain::proc);
	}

	/** Runs the game's passes until it waits for the player again. */
	static void settle() {
		// Stops when the game leaves GAME_MAIN, or reaches GamePlay with no turning left (Turn_cnt
		// 0). The 500-pass cap ends a stuck state instead of hanging.
		for (int i = 0; i < 500 && KTGCanvas.game_State == KTGCanvas.GAME_MAIN
				&& (KTGCanvas.game_Step != gamemain.GamePlay || gamemain.Turn_cnt > 0); i++) play(0);
	}

	/** A new Easy game, dealt and waiting for the player. */
	static void newGame() {
		// Step 0 of GAME_MAIN deals a new game on its first pass.
		KTGCanvas.game_State = KTGCanvas.GAME_MAIN;
		KTGCanvas.game_Step = 0;
		play(0);
		settle();
	}

	static void column(int col, int down, int... cards) {
		GameTest.column(col, down, cards);
	}

	/** Selects the stack at the bottom of from and drops it on to; returns whether it moved. */
	static boolean move(int from, int to) {
		// Puts the cursor directly on each column instead of moving it with keys. Success is
		// judged by the target column's count growing, for example from 1 to 2 when one card
		// moves.
		int before = gamemain.seqCardNum[to];
		gamemain.cpX = from;
		play(CENTER);
		gamemain.cpX = to;
		play(CENTER);
		settle();
		return gamemain.seqCardNum[to] > before;
	}

	static int cardsLeft() {
		// stockNum is the index of the top stock card, so the stock holds stockNum + 1 cards; -1
		// means it is empty.
		int n = gamemain.stockNum + 1;
		for (int i = 0; i < 8; i++) n += gamemain.seqCardNum[i];
		return n;
	}

	@Test
	public void movesGoOntoOneRankHigherOfEitherKindOrAnEmptyColumnWithinTheColumnLimit() {
		newGame();
		// Accepted here are 4 on 5, 0 on 13 and 12 on 1; 4 on 7 and 11 on 12 are refused, and 9
		// goes onto the empty column.
		column(0, 0, 4);
		column(1, 0, 5);
		assertTrue(move(0, 1));
		column(0, 0, 0);
		column(1, 0, 13);
		assertTrue(move(0, 1));
		column(0, 0, 12);
		column(1, 0, 1);
		assertTrue(move(0, 1));
		column(0, 0, 4);
		column(1, 0, 7);
		assertFalse(move(0, 1));
		column(0, 0, 11);
		column(1, 0, 12);
		assertFalse(move(0, 1));
		column(0, 0, 9);
		column(1, 0);
		assertTrue(move(0, 1));
		// Column 1 holds 32 face-down cards and a 5, 33 cards in all. The run 4,3 would make 35
		// and is refused. With 8,3,4 only the 4 moves, making 34.
		int[] tall = new int[33];
		tall[32] = 5;
		column(1, 32, tall);
		column(0, 0, 8, 4, 3);
		assertFalse(move(0, 1));
		column(0, 0, 8, 3, 4);
		assertTrue(move(0, 1));
		assertEquals(34, gamemain.seqCardNum[1]);
	}

	@Test
	public void aClashLetsTheNewTopRankWrapOntoRankZeroOfItsKind() {
		newGame();
		column(0, 0, 10);
		column(1, 0, 0);
		assertFalse(move(0, 1));
		// With CARDNUM set to 11, as a clash leaves it, 10 goes onto 0, which is refused
		// otherwise; 10 onto 12 stays refused.
		gamemain.CARDNUM = 11;
		assertTrue(move(0, 1));
		column(0, 0, 10);
		column(1, 0, 12);
		assertFalse(move(0, 1));
	}

	@Test
	public void exposedFaceDownCardsTurnAndAFinishedRunIsRemovedWithTheLastOneWinning() {
		newGame();
		// Moving the 3 onto the 4 exposes the 6, which turns up, leaving 1 face-down card.
		column(0, 2, 5, 6, 3);
		column(1, 0, 4);
		assertTrue(move(0, 1));
		assertEquals(1, gamemain.revCardNum[0]);
		// Dropping the 0 completes 11 down to 0, which is removed as 12 cards. The face-down 3
		// below is then exposed and turns, leaving one face-up card.
		column(0, 1, 3, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
		column(1, 0, 0);
		move(1, 0);
		assertEquals(1, gamemain.seqCardNum[0]);
		assertEquals(0, gamemain.revCardNum[0]);
		assertEquals(12, gamemain.deleteCardNum);
		// With 36 removed already, the next run makes 48, which ends the game.
		gamemain.deleteCardNum = 36;
		column(0, 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
		column(1, 0, 0);
		move(1, 0);
		assertEquals(48, gamemain.deleteCardNum);
		assertEquals(KTGCanvas.GAME_ENDING, KTGCanvas.game_State);
	}

	@Test
	public void dealingGivesEachColumnAStockCardSkippingAFullColumn() {
		newGame();
		assertEquals(15, gamemain.stockNum);
		// handCard[15] is the top stock card, and the deal puts it on column 0 at row 4.
		byte first = gamemain.handCard[15];
		gamemain.cpX = 8;
		play(CENTER);
		play(0);
		settle();
		assertEquals(7, gamemain.stockNum);
		assertEquals(first, gamemain.cardTable[0][4]);
		for (int i = 0; i < 8; i++) assertEquals(5, gamemain.seqCardNum[i]);
		// Column 2 is made full with 34 cards, so the deal skips it. Seven of the eight stock
		// cards go out, taking stockNum from 7 to 0, and column 3 gets 6 cards.
		column(2, 33, new int[34]);
		gamemain.cpX = 8;
		play(CENTER);
		play(0);
		settle();
		assertEquals(34, gamemain.seqCardNum[2]);
		assertEquals(0, gamemain.stockNum);
		assertEquals(6, gamemain.seqCardNum[3]);
	}

	@Test
	public void undoStepsBackOneMoveAndStopsAtTheDeal() {
		newGame();
		// The row is copied before the deal. One undo restores it; a second finds nothing before
		// the deal and changes nothing.
		byte[] dealt = gamemain.cardTable[0].clone();
		gamemain.cpX = 8;
		play(CENTER);
		play(0);
		settle();
		play(KeyEvent.KEYCODE_S);
		play(0);
		assertEquals(15, gamemain.stockNum);
		assertArrayEquals(dealt, gamemain.cardTable[0]);
		play(KeyEvent.KEYCODE_S);
		play(0);
		assertEquals(15, gamemain.stockNum);
		assertArrayEquals(dealt, gamemain.cardTable[0]);
	}

	/**
	 * Step 6 with the flag on opens Rin's menu; one pass works out which powers are allowed.
	 */
	static void openRin() {
		gamemain.rin_flg = true;
		KTGCanvas.game_Step = 6;
		play(0);
	}

	@Test
	public void clashRemovesTheTopRankEverywhereShortensRunsAndCostsItsMagic() {
		newGame();
		// Rank 11 sits face down in column 0 under a 3, on top of column 1, and at the stock's
		// index 0, with a 5 above it.
		for (int i = 2; i < 8; i++) column(i, 0, 4);
		column(0, 1, 11, 3);
		column(1, 0, 2, 11);
		gamemain.stockNum = 1;
		gamemain.handCard[0] = 11;
		gamemain.handCard[1] = 5;
		openRin();
		assertTrue(gamemain.rin_kyoka[1]);
		// Down then Center picks the clash. It removes the 11 in all three places (deleteCardNum
		// 3) and costs 20 magic. The 3 turns up, and the stock's 5 moves to index 0.
		play(KeyEvent.KEYCODE_DPAD_DOWN);
		play(CENTER);
		settle();
		assertEquals(11, gamemain.CARDNUM);
		assertEquals(3, gamemain.deleteCardNum);
		assertEquals(50 - 20, gamemain.rin_magic);
		assertEquals(3, gamemain.cardTable[0][0]);
		assertEquals(0, gamemain.revCardNum[0]);
		assertEquals(1, gamemain.seqCardNum[1]);
		assertEquals(0, gamemain.stockNum);
		assertEquals(5, gamemain.handCard[0]);
		// With CARDNUM at 10 the clash is no longer offered.
		gamemain.CARDNUM = 10;
		openRin();
		assertFalse(gamemain.rin_kyoka[1]);
	}

	@Test
	public void wishBuildsAndRemovesARunAtMostThreeTimesAGame() {
		newGame();
		openRin();
		assertTrue(gamemain.rin_kyoka[2]);
		// Up then Center picks the wish: one 12-card run is removed, leaving 36 cards, for 30
		// magic.
		play(KeyEvent.KEYCODE_DPAD_UP);
		play(CENTER);
		settle();
		assertEquals(1, gamemain.rin_kaisuu);
		assertEquals(12, gamemain.deleteCardNum);
		assertEquals(36, cardsLeft());
		assertEquals(50 - 30, gamemain.rin_magic);
		// A deal after the wish is undone alone.
		gamemain.cpX = 8;
		play(CENTER);
		play(0);
		settle();
		play(KeyEvent.KEYCODE_S);
		play(0);
		assertEquals(36, cardsLeft());
		assertEquals(1, gamemain.rin_kaisuu);
		// After three wishes the power is refused even with 100 magic.
		gamemain.rin_kaisuu = 3;
		gamemain.rin_magic = 100;
		openRin();
		assertFalse(gamemain.rin_kyoka[2]);
	}

	@Test
	public void anUnavailablePowerIsRefusedForNothingAndTheRightSoftKeyCancels() {
		newGame();
		// With every card face up, the first power is refused. Center then leaves the menu open
		// and the magic at 50, and S closes it.
		for (int i = 0; i < 8; i++) gamemain.revCardNum[i] = 0;
		openRin();
		assertFalse(gamemain.rin_kyoka[0]);
		play(CENTER);
		assertTrue(gamemain.rin_flg);
		assertEquals(50, gamemain.rin_magic);
		play(KeyEvent.KEYCODE_S);
		assertFalse(gamemain.rin_flg);
		// 5 magic is below the clash's 20 and the wish's 30, so neither is offered.
		gamemain.rin_magic = 5;
		openRin();
		assertFalse(gamemain.rin_kyoka[1] || gamemain.rin_kyoka[2]);
	}

	/**
	 * Runs one pass of the result screen at the given step.
	 */
	static void result(int step) {
		KTGCanvas.game_State = KTGCanvas.GAME_ENDING;
		KTGCanvas.game_Step = step;
		ending.proc();
	}

	@Test
	public void winsWorkOutStreakBestAverageRankAndMagic() {
		// The first win at 100 sets the best time and a new record, rank 0 and +4 magic.
		KTGCanvas.playTime = 100;
		gamemain.rin_cheat = false;
		result(0);
		assertEquals(1, game_res.playWON[0]);
		assertEquals(100, game_res.playBEST[0]);
		assertEquals(0, ending.rank);
		assertEquals(54, gamemain.rin_magic);
		assertTrue(ending.newFlag);
		// A second win at 200 makes the streak 2 and the average 150, (100 + 200) / 2. It gives
		// rank 3 and +1 magic, with no new record.
		KTGCanvas.playTime = 200;
		result(0);
		assertEquals(2, game_res.wonCON[0]);
		assertEquals(2, game_res.wonCONBest[0]);
		assertEquals(100, game_res.playBEST[0]);
		assertEquals(150, game_res.average[0]);
		assertEquals(3, ending.rank);
		assertEquals(55, gamemain.rin_magic);
		assertFalse(ending.newFlag);
		// A win with a power used gives rank 5. It counts under playWON_rin, not playWON, and
		// leaves the best time and magic as they were.
		gamemain.rin_cheat = true;
		KTGCanvas.playTime = 10;
		result(0);
		assertEquals(5, ending.rank);
		assertEquals(2, game_res.playWON[0]);
		assertEquals(1, game_res.playWON_rin[0]);
		assertEquals(100, game_res.playBEST[0]);
		assertEquals(55, gamemain.rin_magic);
		// Step 2 with 9 lose points clears them and adds 20 magic, from 55 to 75.
		record_.lose_point = 9;
		result(2);
		assertEquals(0, record_.lose_point);
		assertEquals(75, gamemain.rin_magic);
		gamemain.rin_cheat = false;
	}

	@Test
	public void lossesEndTheWinStreakAndAddLosePointsUpToFifty() {
		// A win first, so the loss has a streak to end.
		result(0);
		// 49 lose points plus a loss stop at 50.
		record_.lose_point = 49;
		result(ending.gameover);
		assertTrue(game_res.loseConFlg[0]);
		assertFalse(game_res.wonConFlg[0]);
		assertEquals(0, game_res.wonCON[0]);
		assertEquals(50, record_.lose_point);
		result(ending.gameover);
		assertEquals(2, game_res.loseCON[0]);
		// add_rin_magic stops at 100: 95 + 30 gives 100.
		gamemain.rin_magic = 95;
		ending.add_rin_magic(30);
		assertEquals(100, gamemain.rin_magic);
	}

	@Test
	public void recordsFileIsWrittenAndReadBackAndAMissingFileGivesDefaults() {
		// With no file, loading gives defaults, and saving while kakunin is false writes no file.
		record_.loadRecords();
		assertFalse(IxvaFen_Spider.kakunin);
		assertEquals(50, gamemain.rin_magic);
		record_.saveRecords();
		File rec = new File(KTGCanvas.application.getFilesDir(), IxvaFen_Spider.REC_NAME);
		assertFalse(rec.exists());
		IxvaFen_Spider.kakunin = true;
		sound.VolumeSE = 70;
		KTGCanvas.vibrationSwitch = false;
		game_res.playCNT[2] = 12;
		game_res.wonConFlg[1] = true;
		gamemain.rin_magic = 77;
		record_.lose_point = 6;
		// Once kakunin is true the save writes the file. Resetting then loading must bring back
		// every changed value.
		record_.saveRecords();
		assertTrue(rec.exists());
		record_.initDeviceSetting();
		record_.initRecords();
		IxvaFen_Spider.kakunin = false;
		record_.loadRecords();
		assertTrue(IxvaFen_Spider.kakunin);
		assertEquals(70, sound.VolumeSE);
		assertFalse(KTGCanvas.vibrationSwitch);
		assertEquals(12, game_res.playCNT[2]);
		assertTrue(game_res.wonConFlg[1]);
		assertEquals(77, gamemain.rin_magic);
		assertEquals(6, record_.lose_point);
	}

	@Test
	public void volumesStepByTenAndStopAtBothEnds() {
		sound.playBGM(IxvaFen.Spider.R.raw.bgm001, true);
		KTGCanvas.game_State = KTGCanvas.GAME_OPTION;
		KTGCanvas.game_Step = 0;
		// The first pass sets the screen up, and Down moves to the row whose value is opt[0].
		pass(0, option::proc);
		pass(KeyEvent.KEYCODE_DPAD_DOWN, option::proc);
		option.opt[0] = 95;
		// Steps of 10 stop at the ends: 95 goes to 100 and stays, 100 goes to 90, and 5 goes to 0.
		// opt[0] is carried into VolumeBG.
		pass(KeyEvent.KEYCODE_DPAD_RIGHT, option::proc);
		assertEquals(100, option.opt[0]);
		pass(KeyEvent.KEYCODE_DPAD_RIGHT, option::proc);
		assertEquals(100, option.opt[0]);
		pass(KeyEvent.KEYCODE_DPAD_LEFT, option::proc);
		assertEquals(90, option.opt[0]);
		option.opt[0] = 5;
		pass(KeyEvent.KEYCODE_DPAD_LEFT, option::proc);
		assertEquals(0, option.opt[0]);
		pass(KeyEvent.KEYCODE_DPAD_LEFT, option::proc);
		assertEquals(0, option.opt[0]);
		assertEquals(0, sound.VolumeBG);
	}

	@Test
	public void helpPagesWrapBothWays() {
		KTGCanvas.game_State = KTGCanvas.GAME_HELP;
		KTGCanvas.game_Step = 0;
		pass(0, help::proc);
		// Up from page 0 wraps to page 4, and Down from page 4 wraps back to 0.
		pass(KeyEvent.KEYCODE_DPAD_UP, help::proc);
		assertEquals(4, help.help_NO);
		for (int i = 0; i < 10; i++) pass(0, help::proc);
		pass(KeyEvent.KEYCODE_DPAD_DOWN, help::proc);
		assertEquals(0, help.help_NO);
	}

	@Test
	public void linesAreChosenByTheirWeights() {
		// Sound is off for these calls. 5000 draws make each count about weight times 50, with the
		// weights in percent; for example 25 gives 1250 ± 200.
		KTGCanvas.SoundSwitch = false;
		int[] count = new int[6];
		for (int n = 0; n < 5000; n++) {
			KTGCanvas.cancel_Flag = 0;
			KTGCanvas.getVM_No(game_res.Serif_Group03_1);
			count[KTGCanvas.dialog_Flag - game_res.Serif_Group03_1]++;
		}
		int[] weight = {25, 25, 20, 10, 10, 10};
		for (int i = 0; i < 6; i++) assertEquals(weight[i] * 50, count[i], 200);
		// With cancel_Flag set, the call returns 0 and leaves dialog_Flag at -1.
		KTGCanvas.cancel_Flag = 1;
		KTGCanvas.dialog_Flag = -1;
		assertEquals(0, KTGCanvas.getVM_No(game_res.Serif_Group01_1));
		assertEquals(-1, KTGCanvas.dialog_Flag);
	}

	@Test
	public void touchReactionsFollowTheTimeOfDayAndRepeatedTouches() {
		TimeZone zone = TimeZone.getDefault();
		try {
			// The default time zone is set so that the local hour is 12, then 9, whatever the real
			// hour. Touches get no reaction at 12. At 9, after agoTime_t is reset, four touches
			// react and the fifth does not.
			int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
			KTGCanvas.agoTime_t = 0;
			TimeZone.setDefault(TimeZone.getTimeZone("GMT" + hourOffset(utc, 12)));
			assertFalse(KTGCanvas.touch_time());
			TimeZone.setDefault(TimeZone.getTimeZone("GMT" + hourOffset(utc, 9)));
			KTGCanvas.agoTime_t = 0;
			assertTrue(KTGCanvas.touch_time());
			assertTrue(KTGCanvas.touch_time());
			assertTrue(KTGCanvas.touch_time());
			assertTrue(KTGCanvas.touch_time());
			assertFalse(KTGCanvas.touch_time());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * Gives the zone offset that turns the UTC hour into the wanted local hour, kept within -11 to
	 * +12. For example, UTC 20 and hour 9 give (9 - 20 + 24) % 24 = 13, then -11, so "-11".
	 */
	private static String hourOffset(int utc, int hour) {
		int offset = (hour - utc + 24) % 24;
		if (offset > 12) offset -= 24;
		return offset < 0 ? "" + offset : "+" + offset;
	}
}
