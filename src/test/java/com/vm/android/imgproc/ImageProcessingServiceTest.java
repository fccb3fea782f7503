/*
 * Runs ImageProcessingService end to end on PNG files written to a temporary folder. process()
 * starts the service with an intent carrying the path, the adjustment JSON and a Messenger. It
 * then polls the main looper until the worker thread's reply lands in replies; the reply's what is
 * a status and obj a path. The tests cover scaling to the 320 by 480 pixel display, the 1024 pixel
 * cap, caching under a key folder and the failure statuses.
 */
package com.vm.android.imgproc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * At mdpi one dp is one pixel, so the display is 320 by 480 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessingServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<Message> replies = new ArrayList<Message>();

	private String writePng(int width, int height) throws Exception {
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			// Red runs across and blue down, so scaled output keeps distinct colours.
			pixels[i] = Color.rgb(255 * (i % width) / width, 40, 255 * (i / width) / height);
		}
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	/** Starts the service as startService does and waits for the reply its worker thread sends. */
	private Message process(String path, String adjustment) throws Exception {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a message after handling it, so a copy is kept.
				replies.add(Message.obtain(msg));
			}
		};
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageProcessingService.class)
				.putExtra("image_path", path)
				.putExtra("image_adjustment", adjustment)
				.putExtra("messenger", new Messenger(handler));
		ServiceController<ImageProcessingService> service = Robolectric.buildService(ImageProcessingService.class, intent)
				.create().startCommand(0, 1);
		// Waits at most 2000 × 10 ms, 20 seconds, and each idle delivers replies the worker posted
		// to the main looper.
		for (int i = 0; i < 2000 && replies.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Destroyed before the checks, so a missing reply still stops the service.
		service.destroy();
		assertFalse("no reply", replies.isEmpty());
		return replies.remove(0);
	}

	@Test
	public void scalesToTheDisplayAdjustsAndCaches() throws Exception {
		Message reply = process(writePng(300, 600), "{type:Grayscale}");

		// Status 1 carries the cached file's path in obj.
		assertEquals(1, reply.what);
		String cached = (String) reply.obj;
		assertTrue(cached, cached.contains(File.separator + "gallerywp" + File.separator));
		Bitmap result = BitmapFactory.decodeFile(cached);
		// the 480 px high display bounds the portrait image
		assertEquals(240, result.getWidth());
		// The scale 480 / 600 = 0.8 gives 240 by 480.
		assertEquals(480, result.getHeight());
		int pixel = result.getPixel(200, 100);
		assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
	}

	@Test
	public void capsAt1024AndWritesNothingWhenNothingChanges() throws Exception {
		String cached = (String) process(writePng(1200, 600), "{type:None}").obj;
		Bitmap result = BitmapFactory.decodeFile(cached);
		// The 1200 by 600 image is scaled to 1024 wide, and 600 × 1024 / 1200 = 512 high.
		assertEquals(1024, result.getWidth());
		assertEquals(512, result.getHeight());

		String small = writePng(200, 100);
		Message reply = process(small, "{type:None}");
		assertEquals(1, reply.what);
		// A 200 by 100 image with no adjustment needs no work, so the reply carries the source
		// path itself.
		assertEquals(small, reply.obj);
	}

	@Test
	public void failuresReplyTheirStatus() throws Exception {
		String deleted = new File(folder.getRoot(), "deleted.png").getPath();
		Message reply = process(deleted, "{type:Grayscale}");
		// A missing file replies status 3 with its own path.
		assertEquals(3, reply.what);
		assertEquals(deleted, reply.obj);

		// a filter that fails leaves the image as it was, cached under no adjustment
		String cached = (String) process(writePng(200, 100), "{type:Diffusion,level:1}").obj;
		assertTrue(cached, cached.contains("200x100,None"));

		// a cache folder that can't be made fails the process
		String path = writePng(200, 100);
		// The cached file's grandparent is the cache root; a plain file named by the new path's
		// hash code blocks that folder, so the reply is status 2.
		new File(new File(cached).getParentFile().getParentFile(), String.valueOf(path.hashCode())).createNewFile();
		reply = process(path, "{type:Grayscale}");
		assertEquals(2, reply.what);
		assertEquals(path, reply.obj);
	}

	@Test
	public void sameAdjustmentAndSizeIsServedFromTheCache() throws Exception {
		String path = writePng(200, 100);
		File cached = new File((String) process(path, "{type:Invert}").obj);
		// Backdating the file shows whether the second call rewrites it: the same path with the
		// same time means it was served from the cache.
		cached.setLastModified(1000L);

		assertEquals(cached.getPath(), process(path, "{type:Invert}").obj);
		assertEquals(1000L, cached.lastModified());
	}
}
