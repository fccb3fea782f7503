/*
 * Supplies the spinner entries for the edge action choice, one for each EdgeMode constant in
 * declaration order, and labels each row with that mode's string resource.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.vm.android.imgproc.adjustment.EdgeMode;

final class EdgeActionAdapter extends ArrayAdapter {

	final DisplacePanel owner;

	EdgeActionAdapter(DisplacePanel owner, Context context) {
		super(context, android.R.layout.simple_spinner_item);
		this.owner = owner;
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		EdgeMode[] modes = EdgeMode.values();
		for (EdgeMode value : modes) {
			add(value);
		}
	}

	private void bindLabel(View view, int position) {
		// The framework layouts used here are TextViews that ArrayAdapter fills with toString();
		// this replaces that text with the localized label and leaves any other view type
		// untouched.
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			EdgeMode item = (EdgeMode) getItem(position);
			textView.setText(getContext().getString(item.getLabelResId()));
		}
	}

	@Override
	public final View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View v = super.getDropDownView(position, convertView, parent);
		bindLabel(v, position);
		return v;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);
		bindLabel(v, position);
		return v;
	}

}
