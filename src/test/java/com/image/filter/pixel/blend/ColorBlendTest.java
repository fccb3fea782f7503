/*
 * Checks ColorBlend.blend mode by mode on one opaque pair, worked per channel, plus one
 * blendWithAlpha case.
 */
package com.image.filter.pixel.blend;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorBlendTest {

	@Test
	public void blendsByMode() {
		int src = 0xFF804020, dst = 0xFF40A0FF;
		assertEquals(src, ColorBlend.blend(src, dst, 0));
		// The per-channel minimum of 80 40 20 and 40 A0 FF gives 40 40 20.
		assertEquals(0xFF404020, ColorBlend.blend(src, dst, 2)); // darken
		assertEquals(0xFF80A0FF, ColorBlend.blend(src, dst, 3)); // lighten
		assertEquals(0xFFC0E0FF, ColorBlend.blend(src, dst, 4)); // add, clamped
		// This is dst minus src with a floor of 0: 40-80 floors to 00, A0-40 is 60, and FF-20 is
		// DF.
		assertEquals(0xFF0060DF, ColorBlend.blend(src, dst, 5)); // subtract, clamped
		assertEquals(0xFF4060DF, ColorBlend.blend(src, dst, 6)); // difference
		// Each channel is src times dst over 255; for example, 0x80*0x40/255 is about 0x20.
		assertEquals(0xFF202820, ColorBlend.blend(src, dst, 7)); // multiply
		assertEquals(0xFFA0B8FF, ColorBlend.blend(src, dst, 12)); // screen
		assertEquals(0xFF60708F, ColorBlend.blend(src, dst, 13)); // average
		assertEquals(0xFF008000, ColorBlend.blend(0xFF00FF00, 0xFF800000, 8)); // hue of src
		assertEquals(0xFFFF0000, ColorBlend.blend(0xFFFF0000, 0xFF800000, 10)); // value of src
		// dst is scaled by the 0x80 src alpha: 0xFF*128/255 is 0x80, and 0xA0 gives 0x50.
		assertEquals(0x80205080, ColorBlend.blend(0x80804020, dst, 18)); // dst through src alpha
		assertEquals(0x807F7F7F, ColorBlend.blend(0x80804020, dst, 20));
		// half opacity of a half transparent src: a quarter of it over dst
		assertEquals(0xFF5087C7, ColorBlend.blendWithAlpha(0x80804020, dst, 1, 128));
	}
}
