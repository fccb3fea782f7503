/*
 * Builds the editing panel for one image adjustment and passes edits back to a callback. The
 * static factory picks a subclass from the adjustment's type and only afterwards stores the
 * adjustment, so getEffect returns null until create has returned. createView inflates the
 * subclass layout into the given root and calls bindViews to load current values into the widgets.
 * Subclasses then write edited values into the same adjustment and call notifyChanged.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

/**
 * Base class for adjustment panels. Creates the panel for an adjustment and
 * inflates a layout for adjustments with exposed parameters; subclasses bind
 * the views and listeners. Adjustments without exposed parameters use this
 * class directly.
 */
public class AdjustmentPanel implements SeekBar.OnSeekBarChangeListener {

	/**
	 * The listed parameterless types, and any type without a case, get the plain panel, whose
	 * layout id of -1 makes createView add nothing.
	 */
	public final static AdjustmentPanel create(ImageAdjustment effect) {
		AdjustmentPanel panel;
		switch (effect.getType()) {
		case ChannelMix:
			panel = new ChannelMixPanel();
			break;
		case Contour:
			panel = new ContourPanel();
			break;
		case Contrast:
			panel = new ContrastPanel();
			break;
		case Curves:
			panel = new CurvesPanel();
			break;
		case Diffuse:
			panel = new DiffusePanel();
			break;
		case Diffusion:
			panel = new DiffusionPanel();
			break;
		case DoG:
			panel = new DoGPanel();
			break;
		case Displace:
			panel = new DisplacePanel();
			break;
		case Emboss:
			panel = new EmbossPanel();
			break;
		case Gain:
			panel = new GainPanel();
			break;
		case HSBAdjust:
			panel = new HsbAdjustPanel();
			break;
		case Kaleidoscope:
			panel = new PolygonAdjustPanel();
			break;
		case Levels:
			panel = new LevelsPanel();
			break;
		case Marble:
			panel = new NoisePanel();
			break;
		case Noise:
			panel = new AmountDensityPanel();
			break;
		case Threshold:
			panel = new RangeAdjustPanel();
			break;
		case Tritone:
			panel = new TonalRangePanel();
			break;
		case Bump:
		case Edge:
		case Invert:
		case Grayscale:
		case None:
		case Minimum:
		case Maximum:
		default:
			panel = new AdjustmentPanel();
			break;
		}
		panel.effect = effect;
		return panel;
	}

	private ImageAdjustment effect;
	private AdjustCallback listener;

	protected AdjustmentPanel() {
	}

	protected final ImageAdjustment getEffect() {
		return effect;
	}

	public final void createView(ViewGroup root, Context context) {
		int layout = getLayoutId();
		// An id of zero or below means no layout, and bindViews is skipped along with it.
		if (layout > 0) {
			LayoutInflater inflater;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(layout, root);
			bindViews(root, context);
		}
	}

	public final void setListener(AdjustCallback listener) {
		this.listener = listener;
	}

	protected int getLayoutId() {
		return -1;
	}

	protected void bindViews(ViewGroup view, Context context) {
	}

	protected final void notifyChanged() {
		// Without a listener the edit stays stored in the adjustment, but nothing is re-applied.
		if (listener != null)
			listener.apply();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The panels here write their values in this callback, so an edit is applied when the bar is
	 * released rather than while it is dragged.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
