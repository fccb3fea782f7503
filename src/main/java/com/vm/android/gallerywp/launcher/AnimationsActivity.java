/*
 * Shows a list of gallery animations loaded from shared preferences, opens a settings dialog when
 * a Bubbles or Butterflies item is picked, and writes the animations back when the screen pauses.
 * GalleryAnimations.load in onCreate has to run first, because onCreateDialog and onPause both use
 * the manager it returns. Each dialog is handed the settings object held in that manager, not a
 * copy.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.vm.android.gallerywp.launcher.adapters.AnimationListAdapter;
import com.vm.android.gallerywp.launcher.adapters.ItemSelectListener;
import com.vm.android.gallerywp.launcher.dialogs.BubblesDialog;
import com.vm.android.gallerywp.launcher.dialogs.ButterfliesDialog;
import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.AnimationType;
import com.vm.android.gallerywp.weather.BubblesSettings;
import com.vm.android.gallerywp.weather.ButterfliesSettings;
import com.vm.android.gallerywp.weather.GalleryAnimation;
import com.vm.android.gallerywp.weather.GalleryAnimations;

public class AnimationsActivity extends Activity implements ItemSelectListener {

	private GalleryAnimations animationsManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animations);
		
		animationsManager = GalleryAnimations.load(this);
		// The adapter gets the single-entry list from getSpiderList, with this activity as the
		// listener that receives selections.
		AnimationListAdapter adapter = new AnimationListAdapter(this, animationsManager.getSpiderList(), this);
		
		ListView animationsList = (ListView) findViewById(R.id.animationsList);
		animationsList.setAdapter(adapter);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids 101 and 102 match the showDialog calls in onItemSelected, and the cast relies on the
		// Bubbles entry being a BubblesSettings instance.
		if (id == 101) {
			BubblesDialog dialog = new BubblesDialog((BubblesSettings) animationsManager.getAnimation(AnimationType.Bubbles));
			return dialog.createDialog(this);
		}
		if (id == 102) {
			ButterfliesDialog dialog = new ButterfliesDialog((ButterfliesSettings) animationsManager.getAnimation(AnimationType.Butterflies));
			return dialog.createDialog(this);
		}
		return super.onCreateDialog(id);
	}
	
	@Override
	protected void onPause() {
		// Only animations whose JSON differs from the last saved state are written here.
		animationsManager.save(this);
		super.onPause();
	}

	@Override
	public final void onItemSelected(Object item) {
		GalleryAnimation animation = (GalleryAnimation) item;
		// Types other than Bubbles and Butterflies open no dialog.
		if (AnimationType.Bubbles.equals(animation.getAnimationType())) {
			showDialog(101);
		} else 	if (AnimationType.Butterflies.equals(animation.getAnimationType())) {
			showDialog(102);
		}
	}
	
}
