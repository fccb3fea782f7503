/*
 * Turns a picture file into a scaled, adjusted copy that is cached as a PNG in a gallerywp folder
 * on external storage, while subclasses supply the pixel work through applyAdjustment. processFile
 * reads only the bounds first, fits them into a box of at most 1024 per side, and checks the cache
 * by a CacheKey-derived file name. Only on a miss does it decode, scale, filter and persist, and
 * it returns the cached path, the untouched source path, or null. processBitmap filters an
 * in-memory bitmap without the cache and returns the filtered result or a copy of the source. Both
 * catch filter exceptions and fall back to unchanged pixels.
 */
package com.vm.android.imgproc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.vm.android.imgproc.adjustment.AdjustmentType;
import com.vm.android.imgproc.adjustment.CacheKey;
import com.vm.android.imgproc.adjustment.ImageAdjustment;
import com.vm.android.imgproc.exception.ImageUnavailableException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AbstractImageProcessor implements ImageProcessor {
	/**
	 * Computed once when the class loads and shared by every instance; it is created on the first
	 * write, in persistBitmapInCache.
	 */
	private static final File cacheDir = new File(Environment.getExternalStorageDirectory() + File.separator + "gallerywp");

	/**
	 * Copies bitmap.
	 *
	 * @param bitmap to copy
	 *
	 * @return copy
	 */
	private static Bitmap copyBitmap(Bitmap bitmap) {
		// Passing false makes the copy immutable; it keeps the source's pixel config.
		return bitmap.copy(bitmap.getConfig(), false);
	}

	/**
	 * Must return a new bitmap, or null for no change. When the result is non-null, processFile
	 * recycles the input, so returning the input itself would leave nothing to persist.
	 */
	protected abstract Bitmap applyAdjustment(Bitmap original, ImageAdjustment adjustment);

	@Override
	public final String processFile(String path, int maxWidth, int maxHeight, ImageAdjustment adjustment) throws ImageUnavailableException {
		if (adjustment == null) {
			throw new NullPointerException("Adjustment can't be null");
		}

		String returnPath = null;
        boolean originalBitmapWasScaled = false;

		long startTime = System.currentTimeMillis();
		Log.i("ImageProcessing", "-------------- Start image processing --------------");

		//decode image dimension
		BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
		// With bounds-only decoding no pixels are allocated, and outWidth/outHeight are -1 when
		// the file cannot be decoded. inScaled false keeps the later full decode at the file's own
		// pixel size.
		sizeOptions.inJustDecodeBounds = true;
		sizeOptions.inScaled = false;
		BitmapFactory.decodeFile(path, sizeOptions);

		int originalWidth = sizeOptions.outWidth;
		int originalHeight = sizeOptions.outHeight;
		Log.i("ImageProcessing", "original image width: " + originalWidth + ", height: " + originalHeight);

        // A zero or failed (-1) dimension ends processing with ImageUnavailableException.
        if (originalWidth <= 0 || originalHeight <= 0) {
            throw new ImageUnavailableException();
        }
        // Non-positive limits are ignored, so a caller passing -1 gets only the 1024 cap on that
        // side.
        int width = 1024;
        int height = 1024;
        if (maxWidth > 0) {
            width = Math.min(width, maxWidth);
        }
        if (maxHeight > 0) {
            height = Math.min(height, maxHeight);
        }

        float originalRatio = (float) originalWidth / originalHeight;
        int resultWidth = originalWidth;
        int resultHeight = originalHeight;
        // Example: 3000x2000 has ratio 1.5, so it becomes 1024x682 via (int)(1024/1.5). A
        // 2000x3000 image takes the else branch and becomes (int)(1024*0.667)=682 by 1024. A wide
        // image narrower than the box is still checked against the height limit.
        if (originalRatio > 1f && originalWidth > width) { //wide image, wide view
            resultWidth = width;
            resultHeight = (int)(resultWidth / originalRatio);
            originalBitmapWasScaled = true;
        } else if (originalHeight > height) {
            resultHeight = height;
            resultWidth = (int)(resultHeight * originalRatio);
            originalBitmapWasScaled = true;
        }
        Log.i("ImageProcessing", "target width: " + resultWidth + ", height: " + resultHeight);

        // The cache is consulted only when something changes; otherwise the source path is
        // returned as-is.
        if (!AdjustmentType.None.equals(adjustment.getType()) || originalBitmapWasScaled) {
			CacheKey cacheKey = new CacheKey(path, adjustment, resultWidth, resultHeight);
			returnPath = loadFromCache(cacheKey);
			if (returnPath != null) {
				Log.i("ImageProcessing", "found in cache: " + cacheKey.toKey());
			}

			if (returnPath == null) {
				Bitmap result = null;

				Log.i("ImageProcessing", "decode full image");
				// The same options are reused with bounds-only decoding turned off, so this decode
				// allocates the full-size pixels.
				sizeOptions.inJustDecodeBounds = false;
				Bitmap full = BitmapFactory.decodeFile(path, sizeOptions);
				if (full != null) {
					Log.i("ImageProcessing", "decoded ms: " + (System.currentTimeMillis() - startTime));
					if (originalBitmapWasScaled) {
                        try {
						    Bitmap scaled = Bitmap.createScaledBitmap(full, resultWidth, resultHeight, true);
                            Log.i("ImageProcessing", "scaled ms: " + (System.currentTimeMillis() - startTime));
                            result = scaled;
                            // The full-size bitmap is freed as soon as the scaled copy exists,
                            // before the filter allocates its own buffers.
                            full.recycle();
                        } catch (OutOfMemoryError e) {
                            Log.e("ImageProcessing", "out of memory on create scaled bitmap", e);
                            // returnPath is still null here, so out-of-memory while scaling
                            // reports a processing failure.
                            return returnPath;
                        }
					} else {
						result = full;
					}

					if (!AdjustmentType.None.equals(adjustment.getType())) {
						Bitmap filteredBitmap = null;
						try {
							filteredBitmap = applyAdjustment(result, adjustment);
							Log.i("ImageProcessing", "filtered ms: " + (System.currentTimeMillis() - startTime));
						} catch (Exception e) {
							//just no changes
							Log.e("ImageProcessing", "error filtering bitmap", e);
						}
						// A null filter result keeps the scaled pixels, but the key's adjustment
						// type is switched to None before persisting.
						if (filteredBitmap != null) {
							result.recycle();
							result = filteredBitmap;
						} else {
							// cache the unchanged bitmap under the key of no adjustment
							cacheKey.getAdjustment().setType(AdjustmentType.None);
						}
					}

					try {
						Log.d("ImageProcessing", "putting to cache");
						// A recycled bitmap cannot be compressed, so persisting is skipped and
						// null is returned.
						if (!result.isRecycled()) {
							returnPath = persistBitmapInCache(result, cacheKey);
						}
					} catch (IOException e) {
						Log.e("ImageProcessing", "error saving processed bitmap", e);
					} finally {
						// The bitmap is always released because only the file path leaves this
						// method.
						result.recycle();
						System.gc();
						Log.i("ImageProcessing", "finished ms: " + (System.currentTimeMillis() - startTime));
					}
				} else {
					// A file whose bounds decoded but whose pixels did not ends with null rather
					// than an exception.
					Log.w("ImageProcessing", "couldn't decode original bitmap");
				}
			}
		} else {
			Log.i("ImageProcessing", "no changes are required");
			returnPath = path;
		}

		return returnPath;
	}

	@Override
	public final Bitmap processBitmap(Bitmap source, ImageAdjustment adjustment) {
		long startTime = System.currentTimeMillis();
		Log.i("ImageProcessing", "-------------- Start sample processing --------------");

		Bitmap result = null;

		// There is no null check here, so a null adjustment fails on getType.
		if (!AdjustmentType.None.equals(adjustment.getType())) {
			try {
				Bitmap filteredBitmap = applyAdjustment(source, adjustment);
				Log.i("ImageProcessing", "filtered ms: " + (System.currentTimeMillis() - startTime));
				if (filteredBitmap != null) {
					result = filteredBitmap;
				}
			} catch (Exception e) {
				//just no changes
				Log.e("ImageProcessing", "error filtering bitmap", e);
			}

			if (result == null) {
				// The source is never recycled here; the caller keeps ownership of both source and
				// result.
				result = copyBitmap(source);
			}
		} else {
			Log.i("ImageProcessing", "no changes are required");
			result = copyBitmap(source);
		}

		return result;
	}

	/**
	 * Tries to load saved bitmap by specified adjustment.
	 *
	 * @param key     to load by
	 * @return processed file path, or null if no such element in cache
	 */
	private String loadFromCache(CacheKey key) {
		// Existence alone counts as a hit; the file's content is not checked.
		File file = new File(cacheDir, key.toKey());
		if (file.exists()) {
			return file.getAbsolutePath();
		} else {
			return null;
		}
	}

	/**
	 * Puts bitmap to cache and return file path.
	 *
	 * @param b   to persist
	 * @param key to load by
	 * @return path of the file with bitmap
	 */
	private String persistBitmapInCache(Bitmap b, CacheKey key) throws IOException {
		File file = new File(cacheDir, key.toKey());
		Log.d("ImageProcessing", "file: " + file.getAbsolutePath());

		if (file.exists()) {
			// An existing file is deleted and recreated so the new PNG fully replaces it.
			file.delete();
		}

		// Creates the cache folder on first use.
		file.getParentFile().mkdirs();
		file.createNewFile();

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// The whole image is encoded into memory before writing; PNG is lossless, so the quality
		// value has no effect.
		b.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] bitmapdata = bos.toByteArray();
		// try-with-resources closes the stream even on failure; an IOException reaches
		// processFile, which logs it and returns null.
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(bitmapdata);
			fos.flush();
		}

		Log.i("ImageProcessing", "saved to cache: " + key.toKey());

		return file.getAbsolutePath();
	}
}
