/*
 * Shows a list of image ids as thumbnail rows. Each row reuses a recycled view along with its
 * ImageItemHolder tag. Bitmaps come from the shared ThumbnailCache, which loads them from the
 * media store on a miss.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.vm.android.gallerywp.lite.R;

import java.util.List;

public final class ImageListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
    private ThumbnailCache thumbnailCache;
    
    public ImageListAdapter(Context context, List objects) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.thumbnailCache = ThumbnailCache.getInstance(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemHolder holder = null;
        
        View view = convertView;
        if (view == null) {
        	view = this.inflater.inflate(R.layout.image_list_item, null);
        	holder = new ImageItemHolder(view);
        	view.setTag(holder);
        } else
        	holder = (ImageItemHolder)view.getTag();
        
        // Items must be Integer image ids; any other type fails this cast.
        Integer id = (Integer)this.getItem(position);
        
        ImageView imageView = holder.getImageView();
        // On a cache miss the mini thumbnail is loaded synchronously inside getView.
        imageView.setImageBitmap(this.thumbnailCache.getThumbnail(id.intValue()));
        
        return view;
    }
}
