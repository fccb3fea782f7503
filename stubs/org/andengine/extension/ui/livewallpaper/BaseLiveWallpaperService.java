// Stand-in for the obfuscated engine's live wallpaper service; nothing is drawn.
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Its wallpaper Engine's callbacks drive the lifecycle hooks, and the engine ticks while the
 * wallpaper is visible.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {

	/**
	 * Built without options, whereas the extension's engine is constructed from the options that
	 * f() returns.
	 */
	private final org.andengine.b.a_2 engine = new org.andengine.b.a_2();
	private final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
	private boolean created;

	/** Creates the engine options. */
	public abstract org.andengine.b.c.b f();

	/** Creates the resources. */
	public abstract void a(org.andengine.ui.b callback);

	/** Creates the scene. */
	public abstract void a(org.andengine.ui.c callback);

	/** Populates the scene. */
	public abstract void a(org.andengine.ui.d callback);

	@Override
	public void onCreate() {
		super.onCreate();
		// nothing is drawn, so the options themselves are not needed
		f();
	}

	@Override
	public Engine onCreateEngine() {
		// The returned engine has no GL surface or renderer, unlike the extension's, which draws
		// the scene with OpenGL ES.
		return new WallpaperEngine();
	}

	@Override
	public void onDestroy() {
		engine.stop();
		super.onDestroy();
	}

	public org.andengine.b.a_2 getEngine() {
		return engine;
	}

	public org.andengine.opengl.d.e getVertexBufferManager() {
		return vertexBufferManager;
	}

	public org.andengine.opengl.c.e o() {
		return textureManager;
	}

	/** The surface changed. */
	public void a(org.andengine.opengl.util.e gl, int width, int height) {
	}

	/** Resume: the engine ticks again and, once created, the game resumes. */
	protected void b() {
		engine.start();
		if (created) {
			d();
		}
	}

	/** Pause the game. */
	public void c() {
	}

	/** Resume the game. */
	public void d() {
	}

	/** Pause: the game pauses and the engine stops ticking. */
	protected void e() {
		if (created) {
			c();
		}
		engine.stop();
	}

	/** The home-screen offsets changed. */
	protected void a(float x, float y, float xStep, float yStep, int xPixels, int yPixels) {
	}

	/** A tap at the given pixels. */
	protected void a(int x, int y) {
	}

	/** Creates resources, scene and its population, each step once the one before says it is done. */
	private void createGame() {
		if (!created) {
			a((org.andengine.ui.b) this::onResourcesCreated);
		}
	}

	private void onResourcesCreated() {
		a((org.andengine.ui.c) this::onSceneCreated);
	}

	private void onSceneCreated(org.andengine.c.c.e scene) {
		engine.setScene(scene);
		a((org.andengine.ui.d) this::onScenePopulated);
	}

	private void onScenePopulated() {
		created = true;
	}

	private final class WallpaperEngine extends Engine {

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			createGame();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			// Each change hands over a new, empty GL state, where the engine's renderer passes its
			// live GL state.
			BaseLiveWallpaperService.this.a(new org.andengine.opengl.util.e(), width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				BaseLiveWallpaperService.this.b();
			} else {
				BaseLiveWallpaperService.this.e();
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
				int xPixels, int yPixels) {
			super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
			BaseLiveWallpaperService.this.a(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
		}

		@Override
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras,
				boolean resultRequested) {
			if (WallpaperManager.COMMAND_TAP.equals(action)) {
				BaseLiveWallpaperService.this.a(x, y);
			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
	}
}
