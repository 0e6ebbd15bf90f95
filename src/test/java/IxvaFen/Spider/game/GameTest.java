/*
 * Plays the spider game as a user does, with keys and taps through the host, after rewriting
 * gamemain's static card tables to set up exact positions. The column helper lays out a column by
 * writing its cards and counts directly. The tests then check the counts, flags and frames that
 * the game's passes leave. They cover moves, undo, dealing, Rin's powers, the in-game menu and the
 * win and loss records.
 */
package IxvaFen.Spider.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IxvaFen.Spider.IxvaFen_Spider;
import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.Playing;

import android.graphics.Color;
import android.view.KeyEvent;

import org.junit.Test;

/** Jobs 10 to 13: the spider game, Rin's powers, the in-game menu and the result screens. */
public class GameTest extends Playing {

	/** Lays out a column: down face-down cards, then the rest face up. */
	static void column(int col, int down, int... cards) {
		// Rows past the given cards are set to 127. seqCardNum counts every card in the column,
		// revCardNum how many of them, from the bottom, lie face down. For example, column(0, 3,
		// 0, 1, 2, 4) gives four cards with the first three face down and 4 on top.
		for (int j = 0; j < gamemain.CARDLINE; j++)
			gamemain.cardTable[col][j] = j < cards.length ? (byte) cards[j] : 127;
		gamemain.seqCardNum[col] = (byte) cards.length;
		gamemain.revCardNum[col] = (byte) down;
	}

	/**
	 * Each channel may be off by up to 9, which allows for blending in the drawn frame.
	 */
	static boolean near(int pixel, int r, int g, int b) {
		return Math.abs(Color.red(pixel) - r) < 10 && Math.abs(Color.green(pixel) - g) < 10 && Math.abs(Color.blue(pixel) - b) < 10;
	}

	@Test
	public void gameDealsMovesTurnsUndoesDealsFromStockAndTimesThePlay() {
		toGame();
		// 48 cards with 8 columns of 4 leave 16 in stock; stockNum is 15 because it holds the
		// index of the top stock card.
		assertEquals(48, gamemain.cardMax);
		for (int i = 0; i < 8; i++) {
			assertEquals(4, gamemain.seqCardNum[i]);
			assertEquals(3, gamemain.revCardNum[i]);
		}
		assertEquals(15, gamemain.stockNum);
		// Column 0 ends in 4 and column 1 in 5, so 4 can go onto 5; column 0 then turns its last
		// face-down card, leaving 3 cards with 2 down.
		column(0, 3, 0, 1, 2, 4);
		column(1, 3, 0, 1, 2, 5);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(gamemain.choice);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> gamemain.seqCardNum[1] == 5 && KTGCanvas.game_Step == gamemain.GamePlay);
		assertEquals(4, gamemain.cardTable[1][4]);
		assertEquals(3, gamemain.seqCardNum[0]);
		assertEquals(2, gamemain.revCardNum[0]);
		// S undoes the move, putting the card back and turning the card face down again.
		press(KeyEvent.KEYCODE_S);
		waitFor(() -> gamemain.seqCardNum[1] == 4);
		assertEquals(4, gamemain.seqCardNum[0]);
		assertEquals(3, gamemain.revCardNum[0]);
		// Two Lefts from column 1 reach position 8, the stock; Center deals one card to each
		// column, taking stockNum from 15 to 7.
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(8, gamemain.cpX);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> KTGCanvas.game_Step == gamemain.GamePlay && gamemain.stockNum == 7);
		for (int i = 0; i < 8; i++) assertEquals(5, gamemain.seqCardNum[i]);
		assertTrue(KTGCanvas.playTime > 0);
	}

	@Test
	public void touchingRinOpensHerPowersAndVisionTurnsUpCardsForItsCost() {
		toGame();
		// The tap at 30,200 is on Rin; after 300 ms her menu must be drawn, checked by one pixel's
		// colour.
		host.tap(30, 200);
		waitFor(() -> gamemain.rin_flg);
		host.pump(300);
		assertTrue(near(host.frame().getPixel(20, 100), 235, 140, 190));
		assertTrue(gamemain.rin_kyoka[0]);
		// Center takes the first power, which costs 8 of the 50 magic and turns one card up in
		// every column, 3 face-down cards to 2.
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> KTGCanvas.game_Step == gamemain.GamePlay && gamemain.revCardNum[7] == 2);
		assertEquals(50 - 8, gamemain.rin_magic);
		assertTrue(gamemain.rin_cheat);
		for (int i = 0; i < 8; i++) assertEquals(2, gamemain.revCardNum[i]);
	}

	@Test
	public void cheatFlagKeepsRinsMenuClosed() {
		toGame();
		// The play times are set two days back and cheat_flag is on; the tap must leave Rin's menu
		// closed. The flag is static, so it is put back afterwards.
		IxvaFen_Spider.first_time = IxvaFen_Spider.last_time = System.currentTimeMillis() - 2 * 86400000L;
		IxvaFen_Spider.cheat_flag = true;
		host.tap(30, 200);
		assertFalse(gamemain.rin_flg);
		IxvaFen_Spider.cheat_flag = false;
	}

	@Test
	public void inGameMenuContinuesOrGivesUpToTheGameOverScreen() {
		toGame();
		// A opens the in-game menu at step 4, and Center continues the game.
		press(KeyEvent.KEYCODE_A);
		at(KTGCanvas.GAME_MENU, 4);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MAIN, gamemain.GamePlay);
		press(KeyEvent.KEYCODE_A);
		at(KTGCanvas.GAME_MENU, 4);
		// Up moves the cursor to give up; Center ends the game on the loss screen, setting the
		// loss streak flag, zeroing the win streak and adding 2 lose points.
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(menu.Gmenu_giveup, menu.menu_NO);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_ENDING, ending.gameover + 2);
		assertTrue(game_res.loseConFlg[0]);
		assertEquals(0, game_res.wonCON[0]);
		assertEquals(2, record_.lose_point);
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
	}

	@Test
	public void removingTheLastRunWinsAndTheResultRecordsTheWinThenPlaysAgain() {
		toGame();
		// Sets up the last run: 36 cards already removed and stockNum -1 for an empty stock.
		// Column 0 holds 11 down to 1 and column 1 holds 0, so moving the 0 completes a 12-card
		// run and makes 48.
		gamemain.deleteCardNum = 36;
		gamemain.stockNum = -1;
		for (int i = 2; i < 8; i++) column(i, 0);
		column(0, 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1);
		column(1, 0, 0);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> KTGCanvas.game_State == KTGCanvas.GAME_ENDING && KTGCanvas.game_Step == 4);
		assertEquals(48, gamemain.deleteCardNum);
		assertEquals(1, game_res.playWON[0]);
		assertEquals(1, game_res.wonCON[0]);
		assertEquals(1, game_res.wonCONBest[0]);
		assertEquals(KTGCanvas.playTime, game_res.playBEST[0]);
		assertEquals(KTGCanvas.playTime, game_res.average[0]);
		assertTrue(ending.newFlag);
		assertEquals(0, ending.rank);
		// The first win adds 4 to the starting 50 magic.
		assertEquals(50 + 4, gamemain.rin_magic);
		// Left then Center picks playing again from the result screen, which starts a second game
		// and counts it.
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MAIN, gamemain.GamePlay);
		assertEquals(2, game_res.playCNT[0]);
	}
}
