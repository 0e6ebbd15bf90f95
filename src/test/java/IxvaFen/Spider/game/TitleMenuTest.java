/*
 * Checks the title screen, main menu panels and mode select by feeding keys and taps, then reading
 * the game's static state, outgoing intents, dialogs, vibration and the close flag. A refused
 * choice shows up as a vibration of 100 with the state unchanged, and a confirm dialog cancels on
 * centre alone and accepts after one cursor move then centre.
 */
package IxvaFen.Spider.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.Playing;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;

/** Jobs 7 to 9: title, main menu, mode select. */
public class TitleMenuTest extends Playing {

	@Test
	public void touchingACharacterOnTheTitlePicksHerAndSheSpeaksBeforeTheMenu() {
		toTitle("en");
		// A tap on the right-hand character picks number 1; she speaks first, so the test waits
		// for a caption before the menu state.
		host.tap(360, 150);
		assertEquals(1, KTGCanvas.char_NO);
		waitFor(() -> host.caption() != null);
		at(KTGCanvas.GAME_MENU, 1);
		assertEquals(1, menu.menu_NO);
	}

	@Test
	public void rightSoftKeyOnTheTitleAsksToExitCancelStaysOkCloses() {
		toTitle("en");
		press(KeyEvent.KEYCODE_S);
		assertTrue(KTGCanvas.dialog_Flag2);
		assertEquals("Exit ?", Unitext.confirm[0][KTGCanvas.dialog_No2]);
		// Centre alone cancels and the game stays on the title; down then centre accepts and the
		// host closes.
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !KTGCanvas.dialog_Flag2);
		assertEquals(KTGCanvas.GAME_TITLE, KTGCanvas.game_State);
		press(KeyEvent.KEYCODE_S);
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		host.key(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> host.closed);
	}

	@Test
	public void mailPanelSendsTheMailIntentAndAddsTwoMagicPoints() {
		toMenu();
		menuTo(menu.menu_mailto);
		// Read before confirming so the check is relative: the panel adds 2 to rin_magic whatever
		// it started at.
		int magic = gamemain.rin_magic;
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		waitFor(() -> !host.outside.isEmpty());
		Intent mail = host.outside.get(0);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		// Subject and body come from index 0 of Unitext's mail strings.
		assertEquals(Unitext.MailToString_Title[0], mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Unitext.MailToString_Body[0], mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(magic + 2, gamemain.rin_magic);
	}

	@Test
	public void webSitePanelShowsTheLinksDialog() {
		toMenu();
		menuTo(menu.menu_webto);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertNotNull(host.dialog());
		assertEquals("Web Site", shadowOf(host.dialog()).getTitle().toString());
		// dialogButton(false) closes the links dialog, after which none is shown.
		host.dialogButton(false);
		assertEquals(null, host.dialog());
	}

	@Test
	public void panelModeIsRefusedAndTheCharacterRowSwitchesCharacter() {
		toMenu();
		menuTo(0);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		// Panel 0 is refused: a vibration of 100 and no change from menu step 1.
		assertEquals(100, vibrated());
		assertEquals(KTGCanvas.GAME_MENU, KTGCanvas.game_State);
		assertEquals(1, KTGCanvas.game_Step);
		menuTo(8);
		int character = KTGCanvas.char_NO;
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Row 8 holds the character choice; right flips char_NO between 0 and 1, hence 1 -
		// character.
		assertEquals(1 - character, KTGCanvas.char_NO);
		press(KeyEvent.KEYCODE_S);
		waitFor(() -> KTGCanvas.game_State == KTGCanvas.GAME_TITLE);
	}

	@Test
	public void exitPanelAsksToConfirm() {
		toMenu();
		menuTo(7);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(KTGCanvas.dialog_Flag2);
		assertEquals(2, KTGCanvas.dialog_No2);
		// Panel 7 opens confirm dialog 2; S dismisses it without closing the host.
		host.key(KeyEvent.KEYCODE_S);
		waitFor(() -> !KTGCanvas.dialog_Flag2);
		assertFalse(host.closed);
	}

	@Test
	public void modeSelectStartsEasyRefusesNormalAndGoesBack() {
		toMenu();
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MENU, 7);
		// Step 7 is mode select: down moves to a refused mode, and up moves back to easy, which
		// starts play.
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(100, vibrated());
		assertEquals(7, KTGCanvas.game_Step);
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MENU, 7);
		press(KeyEvent.KEYCODE_DPAD_UP);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MAIN, gamemain.GamePlay);
		assertEquals(KTGCanvas.MODE_EASY, KTGCanvas.game_mode);
	}

	@Test
	public void touchesOnTheSoftKeysBecomeKeysAndOtherTouchesGoToTheScreen() {
		toMenu();
		// Taps at the bottom corners act as keys, left as centre into mode select and right as S
		// back to step 1, while a tap higher up at 90,124 opens the options panel directly.
		host.tap(70, 300);
		at(KTGCanvas.GAME_MENU, 7);
		ready();
		host.tap(400, 300);
		at(KTGCanvas.GAME_MENU, 1);
		ready();
		host.tap(90, 124);
		at(KTGCanvas.GAME_OPTION, 1);
	}
}
