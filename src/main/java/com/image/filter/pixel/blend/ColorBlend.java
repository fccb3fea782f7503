/*
 * Blends packed ARGB pixels: blendWithAlpha unpacks both colors, rewrites the source RGB by the
 * formula an integer mode picks, then composites the result over dst using source alpha scaled by
 * a global alpha. Modes 0 and 18 to 20 return early and skip compositing. Modes 8 to 11 share two
 * static HSV buffers.
 */
package com.image.filter.pixel.blend;

import android.graphics.Color;

import java.util.Random;

public final class ColorBlend {
	
    private static Random random;
    
    private static final float hsvFrom[], hsvTo[];
    static {
    	random = new Random();
    	hsvFrom = new float[3];
    	hsvTo = new float[3];
    }

    /**
     * Pins a channel into 0..255: 300 becomes 255 and -20 becomes 0.
     */
    public static int clamp(int i)
    {
        if(i < 0)
        	i = 0;
        else if(i > 255)
        	i = 255;
        return i;
    }

    public static int blend(int src, int dst, int mode)
    {
        return blendWithAlpha(src, dst, mode, 255);
    }

    // Combines two ARGB colors with the given blend mode, then mixes the result over dst using src alpha scaled by alpha.
    public static int blendWithAlpha(int src, int dst, int mode, int alpha)
    {
    	if(mode == 0)
    		return src;
    	// >> binds tighter than &, and the mask drops the sign bits that >> copies in when alpha
    	// is above 127.
    	int srcA = src >> 24 & 0xff;
    	int srcR = src >> 16 & 0xff;
    	int srcG = src >> 8 & 0xff;
    	int srcB = src >> 0 & 0xff;
    	int dstA = dst >> 24 & 0xff;
    	int dstR = dst >> 16 & 0xff;
    	int dstG = dst >> 8 & 0xff;
    	int dstB = dst >> 0 & 0xff;
    	// Modes not listed here, such as 1, keep the source RGB and fall through to plain
    	// compositing.
    	switch(mode)
    	{
    	case 2:
    		srcR = Math.min(srcR, dstR);
    		srcG = Math.min(srcG, dstG);
    		srcB = Math.min(srcB, dstB);
    		break;

    	case 3:
    		srcR = Math.max(srcR, dstR);
    		srcG = Math.max(srcG, dstG);
    		srcB = Math.max(srcB, dstB);
    		break;

    	case 20:
    		int grey = 255 - srcA;
    		return srcA << 24 | grey << 16 | grey << 8 | grey << 0;

    	case 4:
    		srcR = clamp(srcR + dstR);
    		srcG = clamp(srcG + dstG);
    		srcB = clamp(srcB + dstB);
    		break;

    	case 5:
    		srcR = clamp(dstR - srcR);
    		srcG = clamp(dstG - srcG);
    		srcB = clamp(dstB - srcB);
    		break;

    	case 6:
    		srcR = clamp(Math.abs(srcR - dstR));
    		srcG = clamp(Math.abs(srcG - dstG));
    		srcB = clamp(Math.abs(srcB - dstB));
    		break;

    	case 7:
    		srcR = clamp((srcR * dstR) / 255);
    		srcG = clamp((srcG * dstG) / 255);
    		srcB = clamp((srcB * dstB) / 255);
    		break;

    	case 12:
    		srcR = 255 - ((255 - srcR) * (255 - dstR)) / 255;
    		srcG = 255 - ((255 - srcG) * (255 - dstG)) / 255;
    		srcB = 255 - ((255 - srcB) * (255 - dstB)) / 255;
    		break;

    	case 13:
    		srcR = (srcR + dstR) / 2;
    		srcG = (srcG + dstG) / 2;
    		srcB = (srcB + dstB) / 2;
    		break;

    	case 14:
    		// Weights the multiply result by 255 - src and the screen result by src. With src =
    		// dst = 128 this gives (64*127 + 128*192)/255 = 128.
    		srcR = ((srcR * dstR) / 255 * (255 - srcR) + srcR * (255 - (255 - srcR) * (255 - dstR) / 255)) / 255;
    		srcG = ((srcG * dstG) / 255 * (255 - srcG) + srcG * (255 - (255 - srcG) * (255 - dstG) / 255)) / 255;
    		srcB = ((srcB * dstB) / 255 * (255 - srcB) + srcB * (255 - (255 - srcB) * (255 - dstB) / 255)) / 255;
    		break;

    	case 18:
    		srcR = clamp((dstR * srcA) / 255);
    		srcG = clamp((dstG * srcA) / 255);
    		srcB = clamp((dstB * srcA) / 255);
    		srcA = clamp((srcA * dstA) / 255);
    		return srcA << 24 | srcR << 16 | srcG << 8 | srcB << 0;

    	case 15:
    		srcR = srcG = srcB = 255;
    		break;

    	case 19:
    		return (srcA * dstA) / 255 << 24 | dstR << 16 | dstG << 8 | dstB << 0;

    	case 17:
    		// nextInt() & 0xff is uniform over 0..255, so the dst color wins with chance (srcA +
    		// 1)/256.
    		if((random.nextInt() & 0xff) <= srcA)
    		{
    			srcR = dstR;
    			srcG = dstG;
    			srcB = dstB;
    		}
    		break;

    	case 8:
    	case 9:
    	case 10:
    	case 11:
    		// Copies hue (8), saturation (9), value (10) or hue and saturation (11) from src into
    		// dst's HSV; only RGB is read back, so srcA is kept.
    		Color.RGBToHSV(srcR, srcG, srcB, hsvFrom);
    		Color.RGBToHSV(dstR, dstG, dstB, hsvTo);
    		switch (mode) {
    		case 8:
    			hsvTo[0] = hsvFrom[0];
    			break;
    		case 9:
    			hsvTo[1] = hsvFrom[1];
    			break;
    		case 10:
    			hsvTo[2] = hsvFrom[2];
    			break;
    		case 11:
    			hsvTo[0] = hsvFrom[0];
    			hsvTo[1] = hsvFrom[1];
    			break;
    		}
    		int intColor = Color.HSVToColor(hsvTo);
    		srcR = (intColor >> 16) & 0xFF;
    		srcG = (intColor >> 8) & 0xFF;
    		srcB = intColor & 0xFF;
    		break;

    	}
    	// Skipped only when both alphas are 255. With srcA 255, alpha 128 and dstA 255, a0 is 128,
    	// a1 is 127 and the result alpha is 255.
    	if(alpha != 255 || srcA != 255)
    	{
    		int a0 = srcA * alpha / 255;
    		int a1 = dstA * (255 - a0) / 255;
    		srcR = clamp((srcR * a0 + dstR * a1) / 255);
    		srcG = clamp((srcG * a0 + dstG * a1) / 255);
    		srcB = clamp((srcB * a0 + dstB * a1) / 255);
    		srcA = clamp(a0 + a1);
    	}
    	return srcA << 24 | srcR << 16 | srcG << 8 | srcB << 0;
    }

    public static void copyPixels(int data[], int line, int width, int pixels[])
    {
        // Copies width pixels into row line of a row-major buffer, so data needs at least (line +
        // 1) * width entries.
        for(int pos = 0; pos < width; pos++)
            data[line * width + pos] = pixels[pos];
    }

    public static int brightness(int color)
    {
        // Mean of R, G and B with alpha ignored: 0xFF102030 gives (16 + 32 + 48) / 3 = 32.
        return ((color >> 16 & 0xff) + (color >> 8 & 0xff) + (color >> 0 & 0xff)) / 3;
    }
}
