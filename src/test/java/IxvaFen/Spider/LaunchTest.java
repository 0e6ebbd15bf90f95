/*
 * Checks what a user meets from launch up to the title, driving the game through the shared host
 * from Playing. Each test starts the game itself and reads the game's static state, the activity
 * stack, dialogs and drawn frames. The base class closes the game after each test. Tests that need
 * the title screen reach it through toTitle, which accepts the terms.
 */
package IxvaFen.Spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import IxvaFen.Spider.game.game_res;
import IxvaFen.Spider.game.logo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

/** Jobs 1 to 6: launch, terms, logo splash, link menu, more games, loading screen. */
public class LaunchTest extends Playing {

	/**
	 * Reads a declared field through reflection, private ones included; pass null as owner for a
	 * static field, as the ad view and image checks do.
	 */
	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void launchBuildsCanvasStartsLoopAndOpensLinkMenuSplashAndTerms() throws Exception {
		IxvaFen_Spider main = host.start("en");
		// The canvas the host finds by searching the content view must be its first child.
		assertSame(host.canvas(), ((android.view.ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
		AdView ad = (AdView) field(IxvaFen_Spider.class, main, "mAd");
		assertNotNull(ad);
		// The activity's ad view and the canvas's static one must be the same object.
		assertSame(ad, field(KTGCanvas.class, null, "mAd"));
		assertTrue(KTGCanvas.thread.isAlive());
		assertFalse(IxvaFen_Spider.kakunin);
		// Three activities: the game's at the bottom, the link menu at index 1 and the logo splash
		// in front, started after it.
		assertEquals(3, host.stack.size());
		assertTrue(host.stack.get(1).get() instanceof Game_Link);
		assertTrue(host.front() instanceof Gmode_Logo);
		// Read from ShadowDialog directly, because host.dialog() returns a dialog only when the
		// front activity owns it, and the splash is in front.
		Dialog terms = ShadowDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		assertEquals("Terms of Use", shadowOf(terms).getTitle().toString());
		// Stopping the loop, as onDestroy does, ends its thread.
		Thread loop = KTGCanvas.thread;
		// The loop thread is given up to 5 s to end before the check.
		host.canvas().stopMainLoop();
		loop.join(5000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void agreeingSavesRecordsAndSkipsTheTermsOnTheNextStart() {
		toTitle("en");
		assertTrue(IxvaFen_Spider.kakunin);
		// restart closes, resets ShadowDialog and starts again, so a null latest dialog means the
		// second start showed no terms.
		host.restart();
		assertTrue(new File(host.main().getFilesDir(), IxvaFen_Spider.REC_NAME).exists());
		assertTrue(IxvaFen_Spider.kakunin);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void decliningClosesTheGame() {
		host.start("en");
		waitFor(() -> host.front() instanceof Game_Link);
		host.click("button_title");
		host.dialogButton(false);
		assertTrue(host.closed);
		// Uses the application's files directory because host.main() would fail on the stack that
		// closing emptied.
		assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), IxvaFen_Spider.REC_NAME).exists());
	}

	@Test
	public void termsAndLinkMenuFollowTheJapaneseLanguage() {
		host.start("ja");
		// Starting with "ja" sets the default locale to Japan, which the canvas turns into
		// language 1.
		assertEquals(1, KTGCanvas.Lang);
		assertEquals("利用規約", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
		waitFor(() -> host.front() instanceof Game_Link);
		assertEquals("スパイダー", ((Button) host.front().findViewById(R.id.button_spider)).getText().toString());
		waitFor(host::playing);
		host.click("button_freecell");
		assertEquals("http://rd.vendor.example/gg070002ja_and32.html", host.url());
	}

	@Test
	public void logoSplashShowsTheLogoOnWhiteAndClosesItself() {
		host.start("en");
		assertTrue(host.front() instanceof Gmode_Logo);
		Bitmap frame = host.frame();
		// The splash is not the game's activity, so frame() draws its views; the corner is white
		// and the centre shows the logo's colour.
		assertEquals(Color.WHITE, frame.getPixel(2, 2));
		assertEquals(Color.rgb(0, 90, 200), frame.getPixel(240, 160));
		waitFor(() -> !(host.front() instanceof Gmode_Logo));
		assertTrue(host.front() instanceof Game_Link);
	}

	@Test
	public void linkMenuButtonOpensItsPageInAWebViewPausingTheMusic() {
		host.start("en");
		waitFor(() -> host.front() instanceof Game_Link);
		assertEquals(View.VISIBLE, host.front().findViewById(R.id.ad).getVisibility());
		// Waiting for the music first makes the later check show that opening the page paused it.
		waitFor(host::playing);
		host.click("button_spider");
		assertEquals("http://rd.vendor.example/gg070001en_and32.html", host.url());
		assertFalse(host.playing());
		// Back closes the menu; the game's surface comes back and the music goes on.
		host.key(KeyEvent.KEYCODE_BACK);
		assertSame(host.main(), host.front());
		waitFor(host::playing);
	}

	@Test
	public void theCanvasHasTheKeysOnceTheLinkMenuCloses() {
		toTitle("en");
		// Once the menu is gone, the window's focused view must be the canvas, so keys reach the
		// game.
		assertSame(host.canvas(), host.main().getWindow().getDecorView().findFocus());
	}

	@Test
	public void fiftySecondsWithoutAKeyOpenMoreGamesOnceAndBackReturnsToTheMenu() {
		toMenu();
		// The idle timer as 50 s without a key leaves it.
		KTGCanvas.agoTime_w2 -= 50000;
		waitFor(() -> host.front() instanceof More_Game);
		// The More games screen's content is a single text view.
		TextView view = (TextView) ((android.view.ViewGroup) host.front().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("More games", view.getText().toString());
		// Clears the flag first so its return to true shows that this event alone set it; it is
		// dispatched directly rather than through host.key, so there is no settling.
		IxvaFen_Spider.AdE_flag = false;
		host.front().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DPAD_CENTER, 2));
		assertTrue(IxvaFen_Spider.AdE_flag);
		host.key(KeyEvent.KEYCODE_BACK);
		// Three seconds give the host time to pop More games and bring the game's surface back.
		host.pump(3000);
		assertSame(host.main(), host.front());
		assertEquals(KTGCanvas.GAME_MENU, KTGCanvas.game_State);
	}

	@Test
	public void loadingScreenLoadsTheSharedImagesThenShowsTheTitle() throws Exception {
		host.start("en");
		waitFor(() -> KTGCanvas.game_State == KTGCanvas.GAME_TITLE);
		// Entries deep in each image array are checked, not just the first, so the loader must
		// have got that far.
		assertNotNull(game_res.char01Image[0]);
		assertNotNull(game_res.char03Image[13]);
		assertNotNull(game_res.rinImage[8]);
		assertNotNull(game_res.confirmImage[2]);
		// The canvas's private static drawElement array is read through reflection.
		assertNotNull(((Object[]) field(KTGCanvas.class, null, "drawElement"))[7]);
		// Draws the logo screen on black and looks for any non-black pixel in the box x 150 to
		// 329, y 140 to 179; the loop conditions stop at the first one found.
		Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		logo.draw(new Canvas(bitmap));
		boolean text = false;
		for (int x = 150; x < 330 && !text; x++)
			for (int y = 140; y < 180 && !text; y++)
				text = bitmap.getPixel(x, y) != Color.BLACK;
		assertTrue(text);
	}
}
