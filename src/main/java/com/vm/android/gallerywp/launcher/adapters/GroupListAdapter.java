/*
 * Binds ImageGroup items to rows that show each group's title. getView inflates the row layout
 * only when no recycled view is offered and stores a GroupItemHolder as that view's tag. On reuse
 * it takes the holder back from the tag and just sets the title text.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.ImageGroup;

import java.util.List;

public final class GroupListAdapter extends ArrayAdapter {
	private LayoutInflater inflater;

	public GroupListAdapter(Context context, List objects) {
		// The superclass layout id goes unused for rows, because getView inflates its own views.
		super(context, R.layout.image_groups_list_item, objects);
		
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        GroupItemHolder holder = null;
        
        View view = convertView;
        if (view == null) {
        	view = this.inflater.inflate(R.layout.image_groups_list_item, null);
        	holder = new GroupItemHolder(view);
        	view.setTag(holder);
        } else
        	holder = (GroupItemHolder)view.getTag();
        
        ImageGroup item = (ImageGroup)this.getItem(position);

        TextView textView = holder.getNameView();
        textView.setText(item.getTitle());
        
        return view;
	}
}
