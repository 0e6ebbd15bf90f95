package IxvaFen.Spider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import IxvaFen.Spider.game.gamemain;
import IxvaFen.Spider.game.menu;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the game started through the launcher's host code and reached as a user
 * does, with keys and touches. The game's thread is stopped after each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Playing {

	protected final Host host = new Host();

	@After
	public void stopGame() {
		host.close();
	}

	protected void waitFor(BooleanSupplier cond) {
		if (!host.until(cond, 10000)) fail("timed out at " + host.describe());
	}

	/** Waits until no spoken line is showing: its end clears the keys. */
	protected void ready() {
		waitFor(() -> KTGCanvas.dialog_Flag < 0 && KTGCanvas.dialog_No < 0);
		host.pump(150);
	}

	protected void press(int code) {
		ready();
		host.key(code);
	}

	protected void at(int state, int step) {
		waitFor(() -> KTGCanvas.game_State == state && KTGCanvas.game_Step == step);
	}

	/** Launch, the splash, the link menu closed by its title button, the terms accepted. */
	protected void toTitle(String lang) {
		host.start(lang);
		waitFor(() -> host.front() instanceof Game_Link);
		host.click("button_title");
		host.dialogButton(true);
		waitFor(() -> KTGCanvas.game_State == KTGCanvas.GAME_TITLE && KTGCanvas.draw_Step >= 3);
	}

	protected void toMenu() {
		toTitle("en");
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MENU, 1);
	}

	/** How long the vibrator was last asked to run, in ms. */
	protected long vibrated() {
		return shadowOf((Vibrator) host.main().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	/** Moves the main menu cursor to a panel with the keys. */
	protected void menuTo(int panel) {
		// Down runs round 6, 7, 8, 0, 2, 4; the free play column 1, 3, 5 is entered from 0 by Right.
		boolean column = panel == 1 || panel == 3 || panel == 5;
		for (int i = 0; i < 12 && menu.menu_NO != panel; i++)
			press(column && menu.menu_NO == 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue("cursor at " + menu.menu_NO + " " + host.describe(), menu.menu_NO == panel);
	}

	/** Free play, Easy, and the game waiting for the player. */
	protected void toGame() {
		toMenu();
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MENU, 7);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MAIN, gamemain.GamePlay);
		ready();
	}
}
