/*
 * Caches the child views of one animation row so AnimationListAdapter can rebind a recycled row
 * without searching its tree again; each getter finds its view by id on first call and keeps it.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.vm.android.gallerywp.lite.R;

public final class AnimationItemHolder {
	private View itemView;
	private TextView nameView;
	private View settingsButton;
	private ToggleButton enableToggle;
	
	/**
	 * The adapter stores this holder as the row view's tag, so it lives exactly as long as that
	 * view.
	 */
	public AnimationItemHolder(View itemView) {
		this.itemView = itemView;
	}
	
	public TextView getNameView() {
		if (this.nameView == null)
			this.nameView = (TextView)this.itemView.findViewById(R.id.textViewAnimationName);
		return this.nameView;
	}
	
	public View getSettingsButton() {
		if (this.settingsButton == null)
			this.settingsButton = this.itemView.findViewById(R.id.btnSettings);
		return this.settingsButton;
	}
	
	public ToggleButton getEnableToggle() {
		if (this.enableToggle == null)
			this.enableToggle = (ToggleButton)this.itemView.findViewById(R.id.btnEnable);
		return this.enableToggle;
	}
}
