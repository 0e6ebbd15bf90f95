/*
 * Drives the settings, records and help screens with key presses, taps and drags, then checks game
 * fields, saved values and frame pixels. Tests that return to the menu leave with the S key and
 * check which menu panel is still selected.
 */
package IxvaFen.Spider.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.Playing;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import org.junit.Test;

/** Jobs 14 to 17: settings, records, help and the saved data. */
public class ScreensTest extends Playing {

	/**
	 * Shared path into a panel: go to the menu, move to the panel, confirm with centre, then wait
	 * for the given state at step 1.
	 */
	private void open(int panel, int state) {
		toMenu();
		menuTo(panel);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(state, 1);
	}

	@Test
	public void settingsChangeTheVolumeAndCaptionsAndLeavingStoresThemAcrossARestart() {
		open(menu.menu_option, KTGCanvas.GAME_OPTION);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		// The volume row starts at 30, so one right press gives 40, and each left press lowers it
		// by 10: 40, 30, 20.
		assertEquals(40, option.opt[0]);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(20, option.opt[0]);
		press(KeyEvent.KEYCODE_A);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(KTGCanvas.captionSwitch);
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		// After leaving, the volume shows up in sound.VolumeBG; the restart checks that the volume
		// and the caption switch both come back.
		assertEquals(20, sound.VolumeBG);
		host.restart();
		assertEquals(20, sound.VolumeBG);
		assertFalse(KTGCanvas.captionSwitch);
	}

	@Test
	public void defaultSettingsAndClearRecordsAskFirst() {
		open(menu.menu_option, KTGCanvas.GAME_OPTION);
		// A play count set before the dialogs shows whether Clear Records clears: it must survive
		// a cancel and drop to 0 after accepting.
		game_res.playCNT[0] = 5;
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_A);
		press(KeyEvent.KEYCODE_A);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(KTGCanvas.dialog_Flag2);
		assertEquals("Default Settings ?", Unitext.confirm[0][KTGCanvas.dialog_No2]);
		// Down then centre accepts, putting the volume back at its default of 30 although it was
		// raised to 40 just before.
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !KTGCanvas.dialog_Flag2 && KTGCanvas.game_Step == 1);
		assertEquals(30, option.opt[0]);
		press(KeyEvent.KEYCODE_A);
		press(KeyEvent.KEYCODE_A);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Clear Records ?", Unitext.confirm[0][KTGCanvas.dialog_No2]);
		// Centre alone cancels, so the dialog opens on the refusing choice and the count stays 5;
		// up then centre later accepts.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !KTGCanvas.dialog_Flag2);
		assertEquals(5, game_res.playCNT[0]);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !KTGCanvas.dialog_Flag2 && KTGCanvas.game_Step == 1);
		assertEquals(0, game_res.playCNT[0]);
	}

	@Test
	public void recordsShowTheWinRateAndChangeLevelByKeysAndTouch() {
		toMenu();
		game_res.playCNT[0] = 7;
		game_res.playWON[0] = 3;
		game_res.playWON_rin[0] = 1;
		menuTo(menu.menu_record);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_RECORD, 1);
		// 3 wins of 7 plays gives 4285, the rate in hundredths of a percent with the fraction
		// dropped; the Rin win is not part of it.
		assertEquals(4285, record_.wonPER[0]);
		// The wins row counts the wins with Rin's powers too: it reads as 4 wins without them.
		Bitmap wins = Bitmap.createBitmap(host.frame(), 272, 108, 36, 20);
		game_res.playWON[0] = 4;
		game_res.playWON_rin[0] = 0;
		host.pump(200);
		assertTrue(wins.sameAs(Bitmap.createBitmap(host.frame(), 272, 108, 36, 20)));
		assertEquals(0, record_.level);
		// Levels wrap: right from 0 gives 1, two lefts go 1, 0, 2, and a tap near the top right
		// brings 2 back to 0.
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, record_.level);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(2, record_.level);
		host.tap(300, 30);
		assertEquals(0, record_.level);
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		assertEquals(menu.menu_record, menu.menu_NO);
	}

	@Test
	public void helpTurnsPagesByKeysButtonsAndDragsAndGoesBack() {
		open(menu.menu_help, KTGCanvas.GAME_HELP);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(4, help.help_NO);
		// Pages wrap over 0 to 4; each turn is awaited until pageFlag clears, so the next input
		// starts from a settled page.
		waitFor(() -> !help.pageFlag);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(0, help.help_NO);
		waitFor(() -> !help.pageFlag);
		// A tap near the right edge and a right-to-left drag each turn one page forward.
		host.tap(460, 140);
		assertEquals(1, help.help_NO);
		waitFor(() -> !help.pageFlag);
		host.drag(300, 150, 100, 150);
		assertEquals(2, help.help_NO);
		waitFor(() -> !help.pageFlag);
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		assertEquals(menu.menu_help, menu.menu_NO);
	}
}
