/*
 * Removes the given entities from the scene through scene.c when run. WallpaperScene.detachAll
 * hands this task to the engine instead of removing entities inline.
 */
package com.vm.android.gallerywp;

import org.andengine.c.c_2;

final class RemoveEntitiesRunnable implements Runnable {

	final WallpaperScene scene;
	private final c_2[] entities;

	RemoveEntitiesRunnable(WallpaperScene scene, c_2[] entities) {
		this.scene = scene;
		this.entities = entities;
	}

	@Override
	public final void run() {
		for (c_2 entity : entities) {
			// Null entries are skipped, so callers may pass sprites that were never created.
			if (entity != null) {
				scene.c(entity);
			}
		}
	}
}
