/*
 * Holds a group row's view and finds its name TextView by id once, on first request, for
 * GroupListAdapter to reuse on recycled rows.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.view.View;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class GroupItemHolder {
	private View itemView;
	private TextView nameView;

	public GroupItemHolder(View itemView) {
		this.itemView = itemView;
	}
	
	public TextView getNameView() {
		if (this.nameView == null)
			this.nameView = (TextView)this.itemView.findViewById(R.id.textViewGroupName);
		return this.nameView;
	}
}
