/*
 * Checks spoken reactions, pause and resume, and sound output by driving the game and reading
 * captions, frame pixels, game_Time and the media players. Caption drawing is detected by
 * comparing the pixel at 130,256 with the frame before speech, so the same tap shows a change with
 * captions on and none with them off. The sound test follows each screen's music name and then the
 * option rows that switch sound and set volumes.
 */
package IxvaFen.Spider.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import IxvaFen.Spider.KTGCanvas;
import IxvaFen.Spider.Playing;

import android.view.KeyEvent;

import org.junit.Test;

/** Jobs 18 to 20: captions, voices and reactions; pause and resume; sound. */
public class VoiceSoundTest extends Playing {

	@Test
	public void touchingRinSpeaksWithACaptionBoxOnlyWhileCaptionsAreOn() {
		toMenu();
		ready();
		int before = host.frame().getPixel(130, 256);
		host.tap(262, 250);
		waitFor(() -> host.caption() != null);
		assertTrue(sound.playingVOICE[0].isPlaying());
		host.pump(200);
		assertNotEquals(before, host.frame().getPixel(130, 256));
		ready();
		waitFor(() -> host.caption() == null);
		KTGCanvas.captionSwitch = false;
		host.tap(262, 250);
		// With captions off a speech is still chosen, since dialog_No is set, but the pixel stays
		// as it was.
		assertTrue(KTGCanvas.dialog_No >= 0);
		host.pump(200);
		assertEquals(before, host.frame().getPixel(130, 256));
	}

	@Test
	public void idleTimeBringsAReaction() {
		toMenu();
		ready();
		waitFor(() -> host.caption() == null);
		// Moving agoTime_w1 back by 21000 makes the idle period look already elapsed, so a
		// reaction caption must follow without a real wait.
		KTGCanvas.agoTime_w1 -= 21000;
		waitFor(() -> host.caption() != null);
	}

	@Test
	public void pauseStopsTheMusicAndTheLoopAndResumeGreets() {
		toMenu();
		ready();
		waitFor(() -> host.caption() == null && host.playing());
		host.surfaceGone();
		assertFalse(host.playing());
		// game_Time is sampled around a 400 pump while the surface is gone; it must not move then,
		// and must have moved after resume.
		int time = KTGCanvas.game_Time;
		host.pump(400);
		assertEquals(time, KTGCanvas.game_Time);
		host.surfaceBack();
		assertTrue(host.playing());
		waitFor(() -> host.caption() != null);
		assertTrue(KTGCanvas.game_Time > time);
	}

	@Test
	public void eachScreenPlaysItsMusicAndKeysPlaySoundEffects() {
		toTitle("en");
		assertEquals("bgm001", host.bgm());
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_MENU, 1);
		assertNotNull(sound.playingSE[0]);
		menuTo(menu.menu_help);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_HELP, 1);
		assertEquals("bgm011", host.bgm());
		assertTrue(host.playing());
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		menuTo(menu.menu_record);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_RECORD, 1);
		assertEquals("bgm13", host.bgm());
		press(KeyEvent.KEYCODE_S);
		at(KTGCanvas.GAME_MENU, 1);
		menuTo(menu.menu_option);
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		at(KTGCanvas.GAME_OPTION, 1);
		// Centre on the first option row switches sound off, which stops the music.
		press(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(KTGCanvas.SoundSwitch);
		assertFalse(host.playing());
		// Right and left on the On/Off row switch the sound too, each with its sound effect.
		int se = sound.SE_NO;
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(host.playing());
		// Each effect here advances SE_NO by one, wrapping at SE_MAX; turning sound on brings the
		// music back at a left volume of 4/15.
		assertEquals((se + 1) % sound.SE_MAX, sound.SE_NO);
		assertEquals(4 / 15f, shadowOf(sound.playingBGM).getLeftVolume(), 0.001f);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(host.playing());
		assertEquals((se + 2) % sound.SE_MAX, sound.SE_NO);
		// A new effect volume applies to the last effect played.
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Two downs reach the effect volume row; the player checked is the slot one past SE_NO,
		// wrapping at SE_MAX, and its volume must be 6/15.
		assertEquals(6 / 15f, shadowOf(sound.playingSE[(sound.SE_NO + 1) % sound.SE_MAX]).getLeftVolume(), 0.001f);
	}
}
