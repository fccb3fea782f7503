/*
 * Shows string choices in the platform single-choice dialog row and greys out the text of rows
 * whose positions appear in the disabled list; only the text colour changes.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class ColorChoiceAdapter extends ArrayAdapter {
	private int enabledColor;
	private int disabledColor;
	/**
	 * Holds row positions; contains receives an autoboxed int, so position 2 matches an Integer
	 * entry of 2.
	 */
	private List disabledItems;

	public ColorChoiceAdapter(Context context, String[] objects, List disabledItems) {
		super(context, android.R.layout.select_dialog_singlechoice, objects);
		
		Resources res = context.getResources();
		this.enabledColor = res.getColor(android.R.color.black);
		this.disabledColor = res.getColor(android.R.color.darker_gray);
		this.disabledItems = disabledItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		
		TextView tv;
		// Both branches set a colour because a recycled row view keeps the colour of the row it
		// showed before.
		if (this.disabledItems.contains(position)) {
			tv = (TextView)view.findViewById(android.R.id.text1);
			tv.setTextColor(this.disabledColor);
		} else {
			tv = (TextView)view.findViewById(android.R.id.text1);
			tv.setTextColor(this.enabledColor);
		}
		
		return view;
	}
}
