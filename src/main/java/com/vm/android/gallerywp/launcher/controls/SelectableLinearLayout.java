/*
 * A LinearLayout that can serve as a checkable list row by passing isChecked, setChecked and
 * toggle to a CheckedTextView child found after inflation. Until that child is found, or if there
 * is none, it reports unchecked and ignores changes.
 */
package com.vm.android.gallerywp.launcher.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

public class SelectableLinearLayout extends LinearLayout implements Checkable {
	private CheckedTextView checkedTextView;

	public SelectableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isChecked() {
		return this.checkedTextView != null ? this.checkedTextView.isChecked() : false;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		int count = this.getChildCount();
		View child;
		
        // Only direct children are scanned, and if several are CheckedTextViews the last one wins.
        for (int i=0; i<count; i++) {
            child = this.getChildAt(i);
            if (child instanceof CheckedTextView)
            	this.checkedTextView = (CheckedTextView)child;
        }
	}

	@Override
	public void setChecked(boolean checked) {
		if (this.checkedTextView != null)
			this.checkedTextView.setChecked(checked);
	}

	@Override
	public void toggle() {
		if (this.checkedTextView != null)
			this.checkedTextView.toggle();
	}

}
