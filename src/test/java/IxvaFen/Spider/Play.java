package IxvaFen.Spider;

import IxvaFen.Spider.game.game_res;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The launcher: starts the game under Robolectric and plays the steps given in the system
 * property "steps", printing a line and saving a frame under target/frames after each. The
 * property "seed", if given, seeds the game's random numbers so that a run deals the same cards.
 * Steps, separated by spaces: UP DOWN LEFT RIGHT CENTER ENTER KEYCODE_A KEYCODE_S, tap:X,Y,
 * drag:X1,Y1,X2,Y2, wait:MS, dialog:ok or dialog:no, click:ID, pause, restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		Host host = new Host();
		if (!System.getProperty("seed", "").isEmpty()) game_res.rnd.setSeed(Long.parseLong(System.getProperty("seed")));
		host.start(System.getProperty("lang", "en"));
		int n = 0;
		report(host, n, "start");
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty() || host.closed) continue;
			String[] arg = step.split(":", 2);
			String[] num = arg.length > 1 ? arg[1].split(",") : new String[0];
			switch (arg[0]) {
			case "tap": host.tap(Integer.parseInt(num[0]), Integer.parseInt(num[1])); break;
			case "drag": host.drag(Integer.parseInt(num[0]), Integer.parseInt(num[1]), Integer.parseInt(num[2]), Integer.parseInt(num[3])); break;
			case "wait": host.pump(Long.parseLong(num[0])); break;
			case "dialog": host.dialogButton(arg[1].equals("ok")); break;
			case "click": host.click(arg[1]); break;
			case "pause": host.surfaceGone(); host.surfaceBack(); break;
			case "restart": host.restart(); break;
			default:
				int code = KeyEvent.keyCodeFromString(step.startsWith("KEYCODE_") ? step : "KEYCODE_DPAD_" + step);
				if (step.equals("ENTER")) code = KeyEvent.KEYCODE_ENTER;
				if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown step " + step);
				host.key(code);
			}
			report(host, ++n, step);
		}
		host.close();
	}

	private static void report(Host host, int n, String step) throws Exception {
		String line = String.format("%03d %-14s %s", n, step, host.describe());
		host.outside.clear();
		if (!host.closed) {
			File file = new File("target/frames/" + String.format("%03d", n) + ".png");
			host.save(file);
			line += " frame=" + file;
		}
		System.out.println(line);
	}
}
