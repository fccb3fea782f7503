/*
 * Creates and owns the AndEngine textures and regions the wallpaper uses. These are two
 * alternating image slots, a frame texture, an effects texture with rain drops, a clouds texture
 * with a beam and six clouds, and a wet texture built lazily. Each texture is filled with regions
 * through b.a and then passed to the service's o().a; a replaced image or frame texture is first
 * passed to o().b. loadImage flips imageSlot and rebuilds only that slot, so the other slot's
 * region stays as it was while GalleryScene animates from it.
 */
package com.vm.android.gallerywp;

import android.util.Log;

import com.vm.android.gallerywp.texture.FileBitmapSource;
import com.vm.android.gallerywp.lite.R;

import java.io.File;

import org.andengine.opengl.c.a.a.a.c;
import org.andengine.opengl.c.a.a.b;
import org.andengine.opengl.c.c.d;

public final class TextureManager {

	private GalleryWallpaperService service;
	private d beamRegion;
	private org.andengine.opengl.c.a.a.a_2 cloudsTexture;
	private d cloudRegions[];
	private org.andengine.opengl.c.a.a.a_2 effectsTexture;
	private org.andengine.opengl.c.c.e effectsRegion;
	private d rainDropsRegion;
	private org.andengine.opengl.c.a.a.a_2 imageTextures[];
	private d imageRegions[];
	private org.andengine.opengl.c.a.a.a_2 frameTexture;
	private d frameRegion;
	/**
	 * Starts at -1 so the first setFrame with any other id builds a texture.
	 */
	private int frameId;
	private org.andengine.opengl.c.a.a.a_2 wetTexture;
	private d wetRegion;
	/**
	 * -1 until the first loadImage, then alternating between 0 and 1.
	 */
	private int imageSlot;

	public TextureManager(GalleryWallpaperService service) {
		imageTextures = new org.andengine.opengl.c.a.a.a_2 [2];
		imageRegions = new d [2];
		frameId = -1;
		cloudRegions = new d [6];
		imageSlot = -1;
		this.service = service;
	}

	/**
	 * Does nothing when the id is unchanged. Otherwise frameId serves as the drawable passed to
	 * b.a for a new 512 texture.
	 */
	public final synchronized void setFrame(int frameId) {
		if(this.frameId != frameId) {
			this.frameId = frameId;
			if(frameTexture != null) {
				service.o().b(frameTexture);
			}

			frameTexture = new org.andengine.opengl.c.a.a.a_2(
					service.o(), 512, org.andengine.opengl.c.f.f);
			
			frameRegion = b.a(frameTexture, service, frameId, 0, 0);
			service.o().a(frameTexture);
		}
	}

	/**
	 * The first call picks slot 0. Only the chosen slot is rebuilt, so the image GalleryScene is
	 * switching away from keeps its region.
	 */
	public final synchronized void loadImage(String imagePath) {
		if(imageSlot == 0) {
			imageSlot = 1;
		} else {
			imageSlot = 0;
		}

		if(imageTextures[imageSlot] != null) {
			service.o().b(imageTextures[imageSlot]);
		}

		imageTextures[imageSlot] = new org.andengine.opengl.c.a.a.a_2(
				service.o(), 1024, org.andengine.opengl.c.f.b);

		Log.i("GalleryWallpaper", "TextureManager: load image texture: " + imagePath);
		org.andengine.opengl.c.a.a.a.b source = null;
		// Falls back to R.drawable.default_image when the path is null, the file is missing, or
		// FileBitmapSource returns null.
		if(imagePath != null && new File(imagePath).exists()) {
			source = FileBitmapSource.fromFile(new File(imagePath));
		}

		if(source == null) {
			Log.w("GalleryWallpaper", "TextureManager: bitmap source is null");
			source = c.a(service.getResources(), R.drawable.default_image);
		}
		
		imageRegions[imageSlot] = b.a(imageTextures[imageSlot], source, 0, 0);
		service.o().a(imageTextures[imageSlot]);
		Log.i("GalleryWallpaper", "TextureManager: image texture load finished");
	}

	/**
	 * True once loadImage has run at least once.
	 */
	public final boolean hasImage() {
		return imageSlot >= 0;
	}

	/**
	 * Holds indexes 0 to 5, and each is null until loadWeatherTextures runs.
	 */
	public final d getCloudRegion(int index) {
		return cloudRegions[index];
	}

	/**
	 * Fills the effects texture (a region made without a drawable, plus rain drops) and the clouds
	 * texture (beam and six clouds at CloudResources' positions). Each texture goes to o().a only
	 * after its regions are added, and the matching getters return null before this runs.
	 */
	public final void loadWeatherTextures() {
		effectsTexture = new org.andengine.opengl.c.a.a.a_2(
				service.o(), 1024, org.andengine.opengl.c.f.f);

		effectsRegion = b.a(effectsTexture, service);
		rainDropsRegion = b.a(effectsTexture, service, 
				R.drawable.rain_drops, 1, 747);
		
		service.o().a(effectsTexture);
		cloudsTexture = new org.andengine.opengl.c.a.a.a_2(
				service.o(), 1024,org.andengine.opengl.c.f.f);
		
		beamRegion = b.a(cloudsTexture, service, R.drawable.beam, 813, 1);
		for(int j = 0; j < 6; j++)
		{
			cloudRegions[j] = b.a(cloudsTexture, service, CloudResources.cloudDrawables[j],
					CloudResources.cloudPositions[j][0], CloudResources.cloudPositions[j][1]);
		}

		service.o().a(cloudsTexture);
	}

	public final d getWetRegion() {
		// Built on the first call and reused afterwards.
		if(wetRegion == null) {
			wetTexture = new org.andengine.opengl.c.a.a.a_2(
					service.o(), 512, org.andengine.opengl.c.f.f);
			
			wetRegion = b.a(wetTexture, service, R.drawable.wet, 0, 0);
			service.o().a(wetTexture);
		}
		return wetRegion;
	}

	/**
	 * Requires a prior loadImage, because with imageSlot -1 the index is out of range.
	 */
	public final d getImageRegion() {
		return imageRegions[imageSlot];
	}

	public final d getFrameRegion() {
		return frameRegion;
	}

	public final d getBeamRegion() {
		return beamRegion;
	}

	public final org.andengine.opengl.c.c.e getEffectsRegion() {
		return effectsRegion;
	}

	public final d getRainDropsRegion() {
		return rainDropsRegion;
	}

	public final org.andengine.opengl.c.a_2 getCloudsTexture() {
		return cloudsTexture;
	}
}
