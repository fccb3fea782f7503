/*
 * Applies one adjustment to a bitmap. It copies the pixels into an int array, builds a filter
 * object chosen by the adjustment type, and configures it with named values read from the
 * adjustment. It then runs the filter through the first of five interface types it matches and
 * wraps the returned array in a new ARGB_8888 bitmap. A type with no case, a filter matching none
 * of the five, a null pixel result or out-of-memory all yield null, which AbstractImageProcessor
 * treats as no change.
 */
package com.vm.android.imgproc;

import android.graphics.Bitmap;
import android.util.Log;

import com.a.a.a.aa;
import com.a.a.a.ab;
import com.a.a.a.ad;
import com.a.a.a.ae;
import com.a.a.a.af;
import com.a.a.a.d;
import com.a.a.a.e;
import com.a.a.a.f;
import com.a.a.a.g;
import com.a.a.a.h;
import com.a.a.a.i;
import com.a.a.a.j;
import com.a.a.a.k;
import com.a.a.a.l;
import com.a.a.a.m;
import com.a.a.a.n;
import com.a.a.a.o;
import com.a.a.a.p;
import com.a.a.a.q;
import com.a.a.a.s;
import com.a.a.a.t;
import com.a.a.a.v;
import com.a.a.a.w;
import com.a.a.a.x;
import com.a.a.a.y;
import com.a.a.a.z;
import com.vm.android.imgproc.adjustment.ImageAdjustment;

public final class AdjustmentProcessor extends AbstractImageProcessor {

	@Override
	protected final Bitmap applyAdjustment(Bitmap original, ImageAdjustment adjustment) {

		int bitmapWidth = original.getWidth();
		int bitmapHeight = original.getHeight();

		// Row-major with a stride equal to the width; for 1024x682 this is 698,368 ints, about 2.7
		// MB, on top of the bitmap itself.
		int[] pixels = new int[original.getWidth() * original.getHeight()];
		original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
		// Stays null for any adjustment type without a case below, which makes the method return
		// null.
		Object filter = null;

		switch (adjustment.getType()) {
			case Curves: {
				h curvesFilter = new h();
				filter = curvesFilter;
				g curve = new g();
				float x = adjustment.getFloat("x");
				float y = adjustment.getFloat("y");
				// Merges the adjustment's (x, y) point into copies of arrays a_3 and b, one slot
				// longer, before the first a_3 entry greater than x. Example: a_3 {0, 1} with x
				// 0.5 gives {0, 0.5, 1}.
				int count = curve.a_3.length + 1;
				float[] lxs = new float[count];
				float[] lys = new float[count];
				int lci = 0;
				int rci = -1;
				for (int i = 0; i < curve.a_3.length; i++) {
					// rci serves only as an inserted-once flag; because the test is strictly
					// greater, a point equal to an existing x lands after it.
					if (rci == -1 && curve.a_3[i] > x) { //if we need to place active cp into here
						lxs[lci] = x;
						lys[lci] = y;
						lci++;
						rci = lci;
					}
					lxs[lci] = curve.a_3[i];
					lys[lci] = curve.b[i];
					lci++;
				}
				// No entry exceeded x, so the point fills the last slot.
				if (rci == -1) {
					lxs[lci] = x;
					lys[lci] = y;
				}
				// The curve's arrays are replaced before the curve is handed to the filter.
				curve.a_3 = lxs;
				curve.b = lys;
				curvesFilter.a(curve);
				break;
			}
			case Contrast: {
				e contrastFilter = new e();
				filter = contrastFilter;
				contrastFilter.b(adjustment.getFloat("brightness"));
				contrastFilter.c(adjustment.getFloat("contrast"));
				break;
			}
			case DoG: {
				l dogFilter = new l();
				filter = dogFilter;
				dogFilter.a(adjustment.getFloat("radius_1"));
				dogFilter.b(adjustment.getFloat("radius_2"));
				// b(float) and b(boolean) are separate overloads picked by argument type, as are
				// a(float) and a(boolean) here.
				dogFilter.b(adjustment.getBoolean("invert"));
				dogFilter.a(adjustment.getBoolean("normalize"));
				break;
			}
			case Bump: {
				// Takes no parameters from the adjustment.
				filter = new com.a.a.a.b_2();
				break;
			}
			case Noise: {
				z noisefilter = new z();
				filter = noisefilter;
				// Overloads again: a(int) gets amount and a(float) gets density.
				noisefilter.a(adjustment.getInt("amount"));
				noisefilter.a(adjustment.getFloat("density"));
				break;
			}
			case Threshold: {
				ab thresholdFilter;
				filter = thresholdFilter = new ab();
				thresholdFilter.a(adjustment.getInt("lower"));
				thresholdFilter.b(adjustment.getInt("upper"));
				break;
			}
			case Gain: {
				o gainFilter = new o();
				filter = gainFilter;
				gainFilter.b(adjustment.getFloat("gain"));
				gainFilter.c(adjustment.getFloat("bias"));
				break;
			}
			case Kaleidoscope: {
				t kaleidoscopefilter = new t();
				filter = kaleidoscopefilter;
				kaleidoscopefilter.c(adjustment.getFloat("center_x"));
				kaleidoscopefilter.d(adjustment.getFloat("center_y"));
				kaleidoscopefilter.a(adjustment.getFloat("angle_1"));
				kaleidoscopefilter.b(adjustment.getFloat("angle_2"));
				kaleidoscopefilter.e(adjustment.getFloat("radius"));
				kaleidoscopefilter.a(adjustment.getInt("sides"));
				break;
			}
			case HSBAdjust: {
				q hsbadjustFilter;
				filter = hsbadjustFilter = new q();
				hsbadjustFilter.a(adjustment.getFloat("h_factor"));
				hsbadjustFilter.b(adjustment.getFloat("s_factor"));
				hsbadjustFilter.c(adjustment.getFloat("b_factor"));
				break;
			}
			case Grayscale: {
				p grayscaleFilter = new p();
				filter = grayscaleFilter;
				break;
			}
			case Diffusion: {
				j diffusionFilter;
				filter = diffusionFilter = new j();
				diffusionFilter.a(adjustment.getInt("level"));
				diffusionFilter.b(adjustment.getBoolean("color_dither"));
				diffusionFilter.a(adjustment.getBoolean("serpentine"));
				break;
			}
			case Displace: {
				k displaceFilter;
				filter = displaceFilter = new k();
				displaceFilter.a(adjustment.getFloat("amount"));
				displaceFilter.b(adjustment.getInt("edge_action"));
				break;
			}
			case Diffuse: {
				i diffuseFilter;
				filter = diffuseFilter = new i();
				diffuseFilter.a(adjustment.getFloat("scale"));
				break;
			}
			case Edge: {
				filter = new m();
				break;
			}
			case Invert: {
				filter = new s();
				break;
			}
			case Contour: {
				d contourFilter;
				filter = contourFilter = new d();
				contourFilter.a(adjustment.getFloat("level"));
				contourFilter.c(adjustment.getFloat("offset"));
				contourFilter.b(adjustment.getFloat("scale"));
				break;
			}
			case Emboss: {
				n embossfilter;
				filter = embossfilter = new n();
				embossfilter.a(adjustment.getFloat("direction"));
				embossfilter.b(adjustment.getFloat("elevation"));
				embossfilter.c(adjustment.getFloat("bump_height"));
				break;
			}
			case Levels: {
				v levelFilter;
				filter = levelFilter = new v();
				levelFilter.a(adjustment.getFloat("low_level"));
				levelFilter.b(adjustment.getFloat("high_level"));
				levelFilter.c(adjustment.getFloat("low_output"));
				levelFilter.d(adjustment.getFloat("high_output"));
				break;
			}
			case Maximum: {
				filter = new x();
				break;
			}
			case Minimum: {
				filter = new y();
				break;
			}
			case ChannelMix: {
				com.a.a.a.c channelmixFilter;
				filter = channelmixFilter = new com.a.a.a.c();
				channelmixFilter.a(adjustment.getInt("r"));
				channelmixFilter.b(adjustment.getInt("g"));
				channelmixFilter.c(adjustment.getInt("b"));
				break;
			}
			case Tritone: {
				ae tricolorfilter;
				filter = tricolorfilter = new ae();
				tricolorfilter.c(adjustment.getInt("high"));
				tricolorfilter.b(adjustment.getInt("mid"));
				tricolorfilter.a(adjustment.getInt("shadow"));
				break;
			}
			case Marble: {
				w marblefilter;
				filter = marblefilter = new w();
				// Both setters receive the same "scale" value.
				marblefilter.a(adjustment.getFloat("scale"));
				marblefilter.b(adjustment.getFloat("scale"));
				marblefilter.c(adjustment.getFloat("turbulence"));
				break;
			}
		}

		Bitmap result = null;
		if (filter != null) {
			int[] filteredPixels = null;
			// Checked in this order, so a filter implementing several of these types runs through
			// the first match.
			if (filter instanceof af) {
				filteredPixels = ((af)filter).a(pixels, bitmapWidth, bitmapHeight);
			} else if (filter instanceof f) {
				filteredPixels = ((f)filter).a(pixels, bitmapWidth, bitmapHeight);
			} else if (filter instanceof ad) {
				filteredPixels = ((ad)filter).a(pixels, bitmapWidth, bitmapHeight);
			} else if (filter instanceof aa) {
				filteredPixels = ((aa)filter).a(pixels, bitmapWidth, bitmapHeight);
			} else if (filter instanceof l) {
				filteredPixels = ((l)filter).a(pixels, bitmapWidth, bitmapHeight);
			}

			if (filteredPixels != null) {
				try {
					// The new bitmap has the source's dimensions; out-of-memory is logged and null
					// returned.
					result = Bitmap.createBitmap(filteredPixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
				} catch (OutOfMemoryError ome) {
					Log.e("ImageProcessing", "out of memory on create filtered bitmap (width=" + bitmapWidth + ", height=" + bitmapHeight, ome);
				}
			}
		}

		return result;
	}
}
