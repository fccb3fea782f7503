/*
 * A compound control of toggle buttons that acts as a radio group for choosing a Direction. The
 * constructor inflates the direction_chooser layout into itself, listens to every ToggleButton
 * directly inside the buttons container, and checks the center button. onCheckedChanged keeps
 * exactly one button checked: checking one clears the others, and unchecking the last one
 * re-checks it. getDirection and setDirection map between the checked button's id and the enum.
 */
package com.vm.android.gallerywp.launcher.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.Direction;

public class DirectionChooser extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

	public DirectionChooser(Context context, AttributeSet attrs) {
		super(context, attrs);
    
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        inflater.inflate(R.layout.direction_chooser, this);
        
        ViewGroup container = this.getButtonsContainer();
        int count = container.getChildCount();
        
        View child;
        // Only direct children are scanned, so toggles nested deeper in the container are not
        // wired.
        for (int i=0; i<count; i++) {
            child = container.getChildAt(i);
            if (child instanceof ToggleButton) {
            	ToggleButton button = (ToggleButton)child;
            	button.setOnCheckedChangeListener(this);
            }
        }

        ToggleButton centerButton = this.findToggleButton(R.id.centerButton);
        // This button is checked after the listeners are attached, so the exclusivity logic
        // applies from the start.
        centerButton.setChecked(true);
	}
	
	private ToggleButton findToggleButton(int resId) {
		return (ToggleButton)this.findViewById(resId);
	}
	
	private ViewGroup getButtonsContainer() {
		return (ViewGroup)this.findViewById(R.id.buttonsContainer);
	}
	
	public Direction getDirection() {
		ViewGroup container = this.getButtonsContainer();
		int count = container.getChildCount();
		
		// Center is the fallback when no recognised button is checked.
		Direction dir = Direction.Center;
		
	    View child;
	    for (int i=0; i<count; i++) {
	    	child = container.getChildAt(i);
	    	if (child instanceof ToggleButton) {
	    		ToggleButton btn = (ToggleButton)child;
	    		if (btn.isChecked()) {
	    			switch (btn.getId()) {
	    				case R.id.centerButton: dir = Direction.Center; break;
	    				case R.id.upButton: dir = Direction.Up; break;
	    				case R.id.leftButton: dir = Direction.Left; break;
	    				case R.id.rightButton: dir = Direction.Right; break;
	    				case R.id.downButton: dir = Direction.Down; break;
	    				// A checked toggle with an unknown id is skipped and the scan goes on; the
	    				// break below stops at the first recognised checked button.
	    				default: continue;
	    			}
	    			
	    			break;
	    		}
	    	}
	    }
	    
	    return dir;
	}
	
	public void setDirection(Direction direction) {
		switch (direction) {
			// Only checks the requested button; the check listener then unchecks the rest.
			case Center: this.findToggleButton(R.id.centerButton).setChecked(true); break;
			case Left: this.findToggleButton(R.id.leftButton).setChecked(true); break;
			case Right: this.findToggleButton(R.id.rightButton).setChecked(true); break;
			case Up: this.findToggleButton(R.id.upButton).setChecked(true); break;
			case Down: this.findToggleButton(R.id.downButton).setChecked(true); break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int count;

		if (isChecked) {
			ViewGroup container = this.getButtonsContainer();
			count = container.getChildCount();
			
		    View child;
		    for (int i=0; i<count; i++) {
		    	child = container.getChildAt(i);
		    	if (child instanceof ToggleButton) {
		    		ToggleButton btn = (ToggleButton)child;
		    		// Unchecking each other button calls this method again with isChecked false,
		    		// but buttonView is already checked, so that nested call finds it and does
		    		// nothing.
		    		if (btn != buttonView)
		    			btn.setChecked(false);
		    	}
		    }
		} else {
			ViewGroup container = this.getButtonsContainer();
			count = container.getChildCount();
			
			boolean hasChecked = false;
		    View child;
		    for (int i=0; i<count; i++) {
		    	child = container.getChildAt(i);
		    	if (child instanceof ToggleButton) {
		    		ToggleButton btn = (ToggleButton)child;
		    		if (btn.isChecked()) {
		    			hasChecked = true;
		    			break;
		    		}
		    	}
		    }

		    // Tapping the only checked button, e.g. Up, flips it off and straight back on, so no
		    // selection is lost.
		    if (!hasChecked)
		    	buttonView.setChecked(true);
		}
	}
}
