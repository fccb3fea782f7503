/*
 * Checks the image adjustment pipeline: parsing adjustments from JSON, applying them to a bitmap
 * and naming cached results. Each table row is parsed by ImageAdjustment.fromJson and handed, with
 * a small generated bitmap, to AdjustmentProcessor.processBitmap. The output is compared pixel by
 * pixel with sameAs. Unknown or unparseable input must fall back to the None type, which leaves
 * pixels untouched. Native graphics mode makes the filters run on real pixels.
 */
package com.vm.android.imgproc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.vm.android.imgproc.adjustment.AdjustmentType;
import com.vm.android.imgproc.adjustment.CacheKey;
import com.vm.android.imgproc.adjustment.ImageAdjustment;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustmentProcessorTest {

	/** Every type but None, with values away from any identity default. */
	private static final String[] ADJUSTMENTS = {
		"{type:Emboss,direction:2,elevation:0.5,bump_height:2}",
		"{type:Diffuse,scale:4}",
		"{type:Displace,amount:1,edge_action:1}",
		"{type:ChannelMix,r:200,g:100,b:50}",
		"{type:Contrast,brightness:0.8,contrast:1.5}",
		"{type:Grayscale}",
		"{type:Curves,x:0.5,y:0.8}",
		"{type:Diffusion,level:3,color_dither:true,serpentine:true}",
		"{type:Gain,gain:0.8,bias:0.3}",
		"{type:HSBAdjust,h_factor:0.3,s_factor:0.2,b_factor:0.1}",
		"{type:Invert}",
		"{type:Levels,low_level:0.2,high_level:0.8,low_output:0.1,high_output:0.9}",
		"{type:Threshold,lower:100,upper:150}",
		"{type:Tritone,high:-1,mid:-65536,shadow:-16776961}",
		"{type:Kaleidoscope,center_x:0.4,center_y:0.6,angle_1:0.5,angle_2:0.2,radius:10,sides:4}",
		"{type:Marble,scale:4,turbulence:1}",
		"{type:Contour,level:5,offset:0.1,scale:1}",
		"{type:Noise,amount:50,density:1}",
		"{type:Bump}",
		"{type:Maximum}",
		"{type:Minimum}",
		"{type:Edge}",
		"{type:DoG,radius_1:1,radius_2:3,invert:true,normalize:true}"
	};

	private final AdjustmentProcessor processor = new AdjustmentProcessor();

	private static Bitmap sample() {
		// Builds a 24 by 24 gradient: red grows with x, green with y, and blue cycles with x·y mod
		// 7 in steps of 36. At x 3, y 5 the pixel is rgb(30, 50, 36), and no channel exceeds 230.
		int[] pixels = new int[24 * 24];
		for (int i = 0; i < pixels.length; i++) {
			int x = i % 24, y = i / 24;
			pixels[i] = Color.rgb(x * 10, y * 10, (x * y) % 7 * 36);
		}
		return Bitmap.createBitmap(pixels, 24, 24, Bitmap.Config.ARGB_8888);
	}

	private Bitmap apply(String json) {
		return processor.processBitmap(sample(), ImageAdjustment.fromJson(json));
	}

	@Test
	public void everyTypeButNoneFilters() {
		Bitmap source = sample();
		Set<AdjustmentType> seen = EnumSet.noneOf(AdjustmentType.class);
		for (String json : ADJUSTMENTS) {
			ImageAdjustment adjustment = ImageAdjustment.fromJson(json);
			seen.add(adjustment.getType());
			// Each adjustment must change at least one pixel of the sample.
			assertFalse(json, processor.processBitmap(source, adjustment).sameAs(source));
		}
		// Comparing against every type but None makes an enum type that has no row here fail the
		// test.
		assertEquals(EnumSet.complementOf(EnumSet.of(AdjustmentType.None)), seen);
		// The default adjustment must return pixels equal to the source.
		assertTrue(processor.processBitmap(source, ImageAdjustment.createDefault()).sameAs(source));
	}

	@Test
	public void parametersChangeTheOutput() {
		String[][] pairs = {
			{ "{type:Contrast,brightness:0.5}", "{type:Contrast,brightness:0.8}" },
			{ "{type:Threshold,lower:50,upper:200}", "{type:Threshold,lower:200,upper:200}" },
			{ "{type:Diffusion,level:2}", "{type:Diffusion,level:6}" },
			{ "{type:Tritone}", "{type:Tritone,shadow:-16776961}" },
			{ "{type:Emboss,bump_height:1}", "{type:Emboss,bump_height:3}" }
		};
		for (String[] pair : pairs) {
			// Each pair differs in one parameter, which alone must be enough to change the output.
			assertFalse(pair[1], apply(pair[0]).sameAs(apply(pair[1])));
		}
	}

	@Test
	public void roundTripsThroughJsonAndNamesItsCacheKey() {
		for (String json : ADJUSTMENTS) {
			ImageAdjustment adjustment = ImageAdjustment.fromJson(json);
			ImageAdjustment copy = ImageAdjustment.fromJson(adjustment.toJson());
			assertEquals(adjustment.getType(), copy.getType());
			// describe must come through a toJson and fromJson round trip unchanged.
			assertEquals(json, adjustment.describe(), copy.describe());
			// Rows with a comma set parameters, so their description must differ from the defaults
			// create gives the same type.
			if (json.contains(",")) {
				assertNotEquals(json, ImageAdjustment.create(adjustment.getType()).describe(), adjustment.describe());
			}
		}
		// An unknown type name and text that is not JSON both parse to None.
		assertEquals(AdjustmentType.None, ImageAdjustment.fromJson("{type:Sepia,scale:2}").getType());
		assertEquals(AdjustmentType.None, ImageAdjustment.fromJson("not json").getType());

		ImageAdjustment gain = ImageAdjustment.fromJson("{type:Gain,gain:0.8,bias:0.3}");
		// The key is the path's hash code, a separator, then width x height, type and parameter
		// values joined by commas.
		assertEquals("/sd/a.jpg".hashCode() + File.separator + "640x480,Gain,0.8,0.3",
				new CacheKey("/sd/a.jpg", gain, 640, 480).toKey());
	}
}
