/*
 * Runnable that GalleryScene.detachEntities hands to the engine's a method; when it runs, it
 * passes each stored entity, in array order, to the scene's c.
 */
package com.vm.android.gallerywp;

final class DetachRunnable
implements Runnable {

	DetachRunnable(GalleryScene scene, org.andengine.c.c_2[] entities)
	{
		this.scene = scene;
		this.entities = entities;
	}

	@Override
	public final void run()
	{
		for(org.andengine.c.c_2 entity : entities)
		{
			scene.c(entity);
		}
	}

	final GalleryScene scene;
	private final org.andengine.c.c_2[] entities;
}
