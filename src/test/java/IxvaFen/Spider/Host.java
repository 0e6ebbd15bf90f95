package IxvaFen.Spider;

import static org.robolectric.Shadows.shadowOf;

import IxvaFen.Spider.game.Unitext;
import IxvaFen.Spider.game.key;
import IxvaFen.Spider.game.sound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * The device's part of running the game under Robolectric, shared by the launcher (Play) and the
 * tests: the activity stack with input going to the one in front, the canvas's screen and its
 * surface, there only while the game's activity is in front, sound through Robolectric's media
 * player, and a clock that moves with real time.
 */
public class Host {

	static final String[] SCREENS = {"logo", "title", "menu", "level", "option", "gamemain",
			"ending", "record", "help", "exit", "webto"};

	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents started for other apps, such as the mail intent. */
	public final List<Intent> outside = new ArrayList<>();
	public boolean closed;
	private String lang = "en";
	private Thread clock;
	/** Whether IxvaFen_Spider was in front at the last tick, so that its surface exists. */
	private boolean mainInFront;

	public IxvaFen_Spider start(String language) {
		lang = language;
		Locale.setDefault("ja".equals(lang) ? Locale.JAPAN : Locale.US);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		closed = false;
		mainInFront = false;
		clock = new Thread(Host::moveClock);
		clock.setDaemon(true);
		clock.start();
		ActivityController<IxvaFen_Spider> main = Robolectric.buildActivity(IxvaFen_Spider.class).setup();
		stack.add(main);
		pump(300);
		return main.get();
	}

	public IxvaFen_Spider main() {
		return (IxvaFen_Spider) stack.get(0).get();
	}

	public Activity front() {
		return stack.get(stack.size() - 1).get();
	}

	public KTGCanvas canvas() {
		return find(main().findViewById(android.R.id.content), KTGCanvas.class);
	}

	public ScreenShadow.Screen screen() {
		return ((ScreenShadow) Shadow.extract(canvas())).getScreen();
	}

	/** Moves Robolectric's clock with real time, whatever the main thread is doing, until interrupted. */
	private static void moveClock() {
		long last = System.nanoTime();
		try {
			while (true) {
				Thread.sleep(5);
				long ms = (System.nanoTime() - last) / 1000000L;
				last += ms * 1000000L;
				ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
			}
		} catch (InterruptedException e) {
			// closed
		}
	}

	/** Runs the main looper for ms of real time, starting and closing activities as they ask. */
	public void pump(long ms) {
		long end = System.nanoTime() + ms * 1000000L;
		do {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			tick();
		} while (System.nanoTime() < end);
	}

	/** Pumps until cond holds, for at most ms; returns whether it held. */
	public boolean until(BooleanSupplier cond, long ms) {
		long end = System.nanoTime() + ms * 1000000L;
		while (!cond.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			pump(20);
		}
		return true;
	}

	private void tick() {
		shadowOf(Looper.getMainLooper()).idle();
		if (closed) return;
		for (int i = 0; i < stack.size(); i++) {
			// Robolectric hands the started intents back newest first.
			List<Intent> started = new ArrayList<>();
			Intent intent;
			while ((intent = shadowOf(stack.get(i).get()).getNextStartedActivity()) != null)
				started.add(0, intent);
			for (Intent next : started) {
				if (next.getComponent() != null && next.getComponent().getPackageName().equals("IxvaFen.Spider")) {
					try {
						Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
						stack.add(Robolectric.buildActivity(type, next).setup());
					} catch (ClassNotFoundException e) {
						throw new RuntimeException(e);
					}
				} else {
					outside.add(next);
				}
			}
		}
		while (!stack.isEmpty() && front().isFinishing()) {
			if (stack.size() == 1) stopLoop();
			stack.remove(stack.size() - 1).pause().stop().destroy();
		}
		closed = stack.isEmpty();
		// As on a device, the surface goes while another of the game's activities covers the
		// game's, and comes back when the game's is in front again.
		if (!closed && mainInFront != (front() == main())) {
			mainInFront = !mainInFront;
			surface(mainInFront);
		}
	}

	private void stopLoop() {
		clock.interrupt();
		Thread loop = KTGCanvas.thread;
		for (SurfaceHolder.Callback callback : screen().getCallbacks())
			callback.surfaceCreated(screen());
		KTGCanvas.mainLoop = false;
		try {
			if (loop != null) loop.join(10000);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (loop != null && loop.isAlive()) throw new IllegalStateException("the game's thread did not stop");
	}

	/** Closes the game as its user would leave it: every activity destroyed and the loop stopped. */
	public void close() {
		if (closed || stack.isEmpty()) return;
		stopLoop();
		while (!stack.isEmpty())
			stack.remove(stack.size() - 1).pause().stop().destroy();
		closed = true;
	}

	/** The dialog in front, if the activity in front shows one. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) return null;
		Context owner = dialog.getContext();
		while (owner instanceof ContextWrapper && !(owner instanceof Activity))
			owner = ((ContextWrapper) owner).getBaseContext();
		return owner == front() ? dialog : null;
	}

	public void key(int code) {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, code);
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.dispatchKeyEvent(down);
			dialog.dispatchKeyEvent(up);
		} else {
			front().dispatchKeyEvent(down);
			front().dispatchKeyEvent(up);
		}
		settle();
	}

	/** Lets the game loop take the queued keys and finish the pass that read them. */
	private void settle() {
		long end = System.nanoTime() + 3000000000L;
		while (!keysTaken() && System.nanoTime() < end) pump(10);
		int time = KTGCanvas.game_Time;
		while (!closed && KTGCanvas.game_Time <= time && System.nanoTime() < end) pump(10);
		pump(150);
	}

	private static boolean keysTaken() {
		try {
			Field queue = key.class.getDeclaredField("queue");
			queue.setAccessible(true);
			return ((Collection<?>) queue.get(null)).isEmpty();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		front().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		pump(120);
		touch(MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		pump(120);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			pump(120);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	public void dialogButton(boolean positive) {
		((AlertDialog) dialog()).getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		pump(200);
	}

	public void click(String idName) {
		int id = front().getResources().getIdentifier(idName, "id", "IxvaFen.Spider");
		front().findViewById(id).performClick();
		pump(300);
	}

	/** The game's surface created and changed, or destroyed, with the canvas told. */
	private void surface(boolean created) {
		screen().created = created;
		for (SurfaceHolder.Callback callback : screen().getCallbacks()) {
			if (created) {
				callback.surfaceCreated(screen());
				callback.surfaceChanged(screen(), PixelFormat.RGB_565, 480, 320);
			} else {
				callback.surfaceDestroyed(screen());
			}
		}
	}

	/** The game's surface destroyed, as when the game goes to the background. */
	public void surfaceGone() {
		surface(false);
		pump(300);
	}

	/** The surface created and changed again, as when the game comes back. */
	public void surfaceBack() {
		surface(true);
		pump(300);
	}

	/** The app closed and started again, its saved file kept. */
	public void restart() {
		close();
		ShadowDialog.reset();
		start(lang);
	}

	/** The loaded page of a web view in front, if any. */
	public String url() {
		WebView web = closed ? null : find(front().getWindow().getDecorView(), WebView.class);
		return web == null ? null : shadowOf(web).getLastLoadedUrl();
	}

	public String caption() {
		int no = KTGCanvas.dialog_No;
		return no >= 0 && KTGCanvas.captionSwitch ? Unitext.Message[KTGCanvas.Lang][no].replace('\n', ' ') : null;
	}

	public String bgm() {
		if (sound.BGM_NO == -1) return null;
		return main().getResources().getResourceEntryName(sound.BGM_NO);
	}

	/** One line of what a user would see. */
	public String describe() {
		if (closed) return "closed";
		StringBuilder line = new StringBuilder("front=" + front().getClass().getSimpleName());
		if (front() == main()) line.append(" screen=").append(SCREENS[KTGCanvas.game_State]).append(':').append(KTGCanvas.game_Step);
		if (caption() != null) line.append(" caption=\"").append(caption()).append('"');
		if (bgm() != null) line.append(" bgm=").append(bgm()).append(playing() ? "" : "(paused)");
		Dialog dialog = dialog();
		if (dialog != null) line.append(" dialog=\"").append(shadowOf(dialog).getTitle()).append('"');
		if (url() != null) line.append(" url=").append(url());
		for (Intent intent : outside)
			line.append(" intent=").append(intent.getAction()).append(' ').append(intent.getData())
					.append(" \"").append(intent.getStringExtra(Intent.EXTRA_SUBJECT)).append('"');
		return line.toString();
	}

	public boolean playing() {
		try {
			return sound.playingBGM.isPlaying();
		} catch (Exception e) {
			return false;
		}
	}

	/** What is in front as a picture: the game's screen, or the front activity's views. */
	public Bitmap frame() {
		Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (front() == main()) {
			synchronized (screen().frame) {
				canvas.drawBitmap(screen().frame, 0, 0, null);
			}
		} else {
			front().getWindow().getDecorView().draw(canvas);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			View view = dialog.getWindow().getDecorView();
			canvas.translate((480 - view.getWidth()) / 2f, (320 - view.getHeight()) / 2f);
			view.draw(canvas);
		}
		return bitmap;
	}

	public void save(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
