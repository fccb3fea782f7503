// Stand-in for the obfuscated engine (what BaseLiveWallpaperService.getEngine() returns).
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * While running, a main-looper Handler ticks it about every 16 ms with the elapsed seconds; each
 * tick runs the queued runnables and updates the scene.
 */
public class a_2 {

	private static final long TICK_MILLIS = 16L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private final List<Runnable> queued = new ArrayList<>();
	private org.andengine.c.c.e scene;
	private boolean running;
	private long lastTick;

	/** Runs the runnable on the next update. */
	public void a(Runnable runnable) {
		synchronized (queued) {
			queued.add(runnable);
		}
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public void start() {
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.postDelayed(tick, TICK_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/**
	 * Runs the queued runnables and the scene update on the main looper about every 16 ms, unlike
	 * the AndEngine Engine, which runs both on its own update thread.
	 */
	private void tick() {
		long now = SystemClock.uptimeMillis();
		float seconds = (now - lastTick) / 1000f;
		lastTick = now;
		List<Runnable> runnables;
		synchronized (queued) {
			runnables = new ArrayList<>(queued);
			queued.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (scene != null) {
			scene.update(seconds);
		}
		if (running) {
			handler.postDelayed(tick, TICK_MILLIS);
		}
	}
}
