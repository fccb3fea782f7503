/*
 * A slide-to-confirm control: the user drags the thumb to the right edge, the OnSlideListener is
 * told once, and the thumb snaps back on release. The thumb's left margin follows the finger. The
 * locked flag blocks repeated callbacks until resetPosition clears it on release, on cancel, or
 * when the window regains focus.
 */
package com.vm.android.gallerywp.launcher.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public class Slider extends FrameLayout implements View.OnTouchListener {
	private boolean locked;
	private OnSlideListener slideListener;
	
	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.locked = false;
		
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        inflater.inflate(R.layout.slider, this);
        
        // Reads the standard android text attribute as a resource id, or -1 when it is absent;
        // only positive ids replace the layout's default text.
        int slideTextResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
        if (slideTextResId > 0) {
        	TextView tv = (TextView)this.findViewById(R.id.textViewSlide);
        	tv.setText(this.getResources().getString(slideTextResId));
        }
        
        View sliderButton = this.findViewById(R.id.slider);
        sliderButton.setOnTouchListener(this);
	}
	
	private void resetPosition(View sliderButton) {
		LayoutParams params = (LayoutParams)sliderButton.getLayoutParams();
		// A margin of 1 is the thumb's start position and matches the lower bound used while
		// dragging.
		params.leftMargin = 1;
		sliderButton.setLayoutParams(params);
		
		this.locked = false;
	}
	
	public final void setSlideListener(OnSlideListener listener) {
		this.slideListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LayoutParams params = (LayoutParams)v.getLayoutParams();
		
        switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		// Asks the grandparent not to intercept this gesture, so it does not take over the
        		// drag.
        		this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        		
        		break;
        	case MotionEvent.ACTION_CANCEL:
        	case MotionEvent.ACTION_UP:
        		this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
        		
        		this.resetPosition(v);
        		break;
        	case MotionEvent.ACTION_MOVE:
        		// Centres the thumb under the finger using raw x: raw x 200 with a thumb width of
        		// 80 gives a margin of 160; results below 1 are raised to 1.
        		params.leftMargin = Math.max(1, (int)event.getRawX() - v.getWidth() / 2);
        		
        		// At the far end the margin is not applied; the first arrival fires the listener,
        		// and later moves report the event as unhandled.
        		if (params.leftMargin >= this.getWidth() - v.getWidth()) {
        			if (!this.locked) {
        				this.locked = true;
        				if (this.slideListener != null)
        					this.slideListener.onSlide(this);
        			} else
        				return false;
        		} else
        			v.setLayoutParams(params);
        		
        		break;
        }
        
		return true;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		
		if (hasWindowFocus)
    		this.resetPosition(this.findViewById(R.id.slider));
	}

}
