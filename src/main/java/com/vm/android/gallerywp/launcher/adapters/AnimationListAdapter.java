/*
 * Binds GalleryAnimation items to rows that show a name, an optional settings button and an enable
 * toggle. getView reuses a recycled row together with its AnimationItemHolder tag, and fills the
 * name from the animation type's string resource. It then wires a click listener that reports the
 * item to the ItemSelectListener, and a check listener that writes the toggle state back to the
 * item.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.weather.GalleryAnimation;

import java.util.List;

public final class AnimationListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
    ItemSelectListener listener;
    
    public AnimationListAdapter(Context context, List objects,
            ItemSelectListener listener) {
        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // the ArrayAdapter default.
        super(context, 0, objects);
        this.listener = listener;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	AnimationItemHolder holder = null;
    	
        View view = convertView;
        if (view == null) {
        	view = this.inflater.inflate(R.layout.animation_list_item, null);
        	holder = new AnimationItemHolder(view);
        	view.setTag(holder);
        } else
        	holder = (AnimationItemHolder)view.getTag();
        
        final GalleryAnimation item = (GalleryAnimation)this.getItem(position);
        Context context = this.getContext();
        
        TextView textView = holder.getNameView();
        textView.setText(context.getString(item.getAnimationType().getResourceId()));
        
        View settingsBtn = holder.getSettingsButton();
        // Types without an entity class have nothing to configure, so their button is hidden.
        if (!item.getAnimationType().hasEntityClass())
        	settingsBtn.setVisibility(View.GONE);
        else {
        	// A recycled row may have hidden the button
        	settingsBtn.setVisibility(View.VISIBLE);
        	settingsBtn.setOnClickListener(new AnimationClickListener(this, item));
        }
        
        ToggleButton toggleBtn = holder.getEnableToggle();
        // Drop the listener of a recycled row so it does not change the previous item
        toggleBtn.setOnCheckedChangeListener(null);
        // The checked state is set while no listener is attached, so binding never writes back
        // into any item.
        toggleBtn.setChecked(item.isEnabled());
        toggleBtn.setOnCheckedChangeListener(new AnimationCheckListener(this, item));
        
        return view;
    }
}
