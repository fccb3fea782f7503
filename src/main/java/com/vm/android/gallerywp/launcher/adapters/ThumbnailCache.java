/*
 * Keeps one process-wide cache of media-store image thumbnails keyed by image id. Entries are held
 * through soft references, so the garbage collector may clear them. getThumbnail reloads any entry
 * that is missing, cleared or recycled.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.lang.ref.SoftReference;

public final class ThumbnailCache {
	private static ThumbnailCache instance;
    private SparseArray thumbnails;
    private Context context;
    
    private ThumbnailCache(Context context) {
        this.thumbnails = new SparseArray();
        this.context = context;
    }
    
    /**
     * Synchronized so concurrent first calls create only one instance; the first caller's context
     * is kept and later contexts are ignored.
     */
    public static synchronized ThumbnailCache getInstance(Context context) {
        if (instance == null)
            instance = new ThumbnailCache(context);
        return instance;
    }
    
    public Bitmap getThumbnail(int id) {
        Bitmap thumb = null;
        
        SoftReference ref = (SoftReference)this.thumbnails.get(id);
        if (ref != null)
        	thumb = (Bitmap)ref.get();
        
        // Reload the thumbnail if it was never cached, was cleared or has been recycled
        if (thumb == null || thumb.isRecycled()) {
        	// If no thumbnail is returned, the null is stored too, and it fails the null check on
        	// the next call, so it is loaded again.
        	thumb = MediaStore.Images.Thumbnails.getThumbnail(this.context.getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);
        	
        	ref = new SoftReference(thumb);
        	this.thumbnails.put(id, ref);
        }
        
        return thumb;
    }
}
