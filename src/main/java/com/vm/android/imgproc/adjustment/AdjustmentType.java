/*
 * Lists the adjustment kinds and pairs each with a label string resource and the class that
 * ImageAdjustment.create instantiates for it. A constant built with only a label keeps the base
 * ImageAdjustment class, so creating it gives an adjustment with no parameters. fromName turns a
 * stored name back into a constant and falls back to None instead of throwing.
 */
package com.vm.android.imgproc.adjustment;

import android.util.Log;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.imgproc.adjustment.impl.ChannelMixAdjustment;
import com.vm.android.imgproc.adjustment.impl.ColorBalanceFilter;
import com.vm.android.imgproc.adjustment.impl.ContourAdjustment;
import com.vm.android.imgproc.adjustment.impl.ContrastAdjustment;
import com.vm.android.imgproc.adjustment.impl.CurvesAdjustment;
import com.vm.android.imgproc.adjustment.impl.DiffuseAdjustment;
import com.vm.android.imgproc.adjustment.impl.DiffusionAdjustment;
import com.vm.android.imgproc.adjustment.impl.DisplaceAdjustment;
import com.vm.android.imgproc.adjustment.impl.DoGAdjustment;
import com.vm.android.imgproc.adjustment.impl.EmbossAdjustment;
import com.vm.android.imgproc.adjustment.impl.GainAdjustment;
import com.vm.android.imgproc.adjustment.impl.HueSaturationBrightnessAdjustment;
import com.vm.android.imgproc.adjustment.impl.KaleidoscopeAdjustment;
import com.vm.android.imgproc.adjustment.impl.LevelsFilter;
import com.vm.android.imgproc.adjustment.impl.NoiseFilter;
import com.vm.android.imgproc.adjustment.impl.ThresholdFilter;
import com.vm.android.imgproc.adjustment.impl.TurbulenceFilter;

public enum AdjustmentType
{
	/**
	 * None is the fallback from fromName and the type used by ImageAdjustment.createDefault.
	 */
	None(R.string.none),
	Emboss(R.string.adj_emboss, EmbossAdjustment.class),
	Diffuse(R.string.adj_diffuse, DiffuseAdjustment.class),
	Displace(R.string.adj_displace, DisplaceAdjustment.class),
	ChannelMix(R.string.adj_channelMix, ChannelMixAdjustment.class),
	Contrast(R.string.adj_contrast, ContrastAdjustment.class),
	/**
	 * Constants without an impl class get the base ImageAdjustment. Its accessors return 0, 0f or
	 * false, and it adds nothing to the description or JSON.
	 */
	Grayscale(R.string.adj_grayscale),
	Curves(R.string.adj_curves, CurvesAdjustment.class),
	Diffusion(R.string.adj_diffusion, DiffusionAdjustment.class),
	Gain(R.string.adj_gain, GainAdjustment.class),
	HSBAdjust(R.string.adj_hsbAdjust, HueSaturationBrightnessAdjustment.class),
	Invert(R.string.adj_invert),
	Levels(R.string.adj_levels, LevelsFilter.class),
	Threshold(R.string.adj_threshold, ThresholdFilter.class),
	Tritone(R.string.adj_tritone, ColorBalanceFilter.class),
	Kaleidoscope(R.string.adj_kaleidoscope, KaleidoscopeAdjustment.class),
	Marble(R.string.adj_marble, TurbulenceFilter.class),

	Contour(R.string.adj_contour, ContourAdjustment.class),
	Noise(R.string.adj_noise, NoiseFilter.class),
	Bump(R.string.adj_bump),
	Maximum(R.string.adj_maximum),
	Minimum(R.string.adj_minimum),
	Edge(R.string.adj_edge),
	DoG(R.string.adj_dog, DoGAdjustment.class);
	

	
	private int labelResId;
	/**
	 * This is the default for the one-argument constructor. create calls newInstance on the class,
	 * so any class given here needs an accessible no-argument constructor.
	 */
	private Class implClass = ImageAdjustment.class;
	
	private AdjustmentType(int labelResId)
	{
		this.labelResId = labelResId;
	}
	
	private AdjustmentType(int labelResId, Class implClass)
	{
		this.labelResId = labelResId;
		this.implClass = implClass;
	}
	
	/**
	 * valueOf matches the exact, case-sensitive constant name, so "Emboss" resolves and "emboss"
	 * falls back to None. Only IllegalArgumentException is caught. A null name makes valueOf throw
	 * NullPointerException, which is not handled here.
	 */
	public static AdjustmentType fromName(String name)
	{
		AdjustmentType type = null;
		try
		{
			type = AdjustmentType.valueOf(name);
		}
		catch (IllegalArgumentException ex)
		{
			Log.w("GalleryWallpaper","couldn't create AnimationType from value", ex);
			type = AdjustmentType.None;
		}
		return type;
	}
	
	public final int getLabelResId() {
		return labelResId;
	}
	
	public final Class getImplClass() {
		return implClass;
	}
}
