/*
 * Holds six cloud drawable ids and, at the same index, the x and y pair where TextureManager
 * places each one in the clouds texture.
 */
package com.vm.android.gallerywp;

import com.vm.android.gallerywp.lite.R;

public final class CloudResources {

	public static final int [] cloudDrawables = {
		R.drawable.cloud_dark_01, R.drawable.cloud_dark_02, R.drawable.cloud_dark_03, R.drawable.cloud_dark_04, R.drawable.cloud_dark_05, 
		R.drawable.cloud_dark_06};

	public static final int [][] cloudPositions = new int [][]{
		{470, 734},
		{240, 734},
		{1, 461},
		{314, 302},
		{1, 734},
		{1, 617}};
}
