/*
 * Copies one file to another path in 1 KB chunks, logging the copy and any failure instead of
 * throwing.
 */
package com.vm.android.gallerywp.util;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
	
	private static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int bytes;
		// read returns -1 only at the end of the stream, and each write passes just the bytes
		// read, so a short final read adds no old buffer contents.
		for (;;) {
			bytes = input.read(buffer);
			if (bytes == -1) {
				break;
			}
			output.write(buffer, 0, bytes);
		}
	}

	public static void copyFile(String input, String output) {
		Log.i("GalleryWallpaper", "copying from '" + input + "' to '" + output + "'");
		try (InputStream inputStream = new FileInputStream(input);
				OutputStream outputStream = new FileOutputStream(output)) {
			copyStream(inputStream, outputStream);
			outputStream.flush();
		} catch (Exception e) {
			Log.e("GalleryWallpaper", "couldn't copy a file", e);
		}
	}
	
}
