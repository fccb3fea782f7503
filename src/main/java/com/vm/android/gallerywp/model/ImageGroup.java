/*
 * Holds a titled list of image paths and converts it to and from JSON. The paths are stored as one
 * colon-joined string under "image_paths". fromJson rebuilds a group from that form, and
 * ImageGroups nests one such string per group.
 */
package com.vm.android.gallerywp.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageGroup {

	private String title = "";
	/**
	 * Raw list holding String entries, which joinImagePaths casts back to String.
	 */
	private List imagePaths = new ArrayList();

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The old paths are cleared first, so this replaces the list rather than appending to it.
	 */
	public final void setImagePaths(String[] paths) {
		this.imagePaths.clear();
		Collections.addAll(this.imagePaths, paths);
	}

	/**
	 * Returns the internal list itself, so changes made by callers change this group.
	 */
	public final List getImagePaths() {
		return this.imagePaths;
	}

	/**
	 * For example, ["/a", "/b"] gives "/a:/b", and an empty list gives "".
	 */
	public final String joinImagePaths() {
		StringBuilder paths = new StringBuilder();
		for (String path : (List<String>)imagePaths) {
			if (paths.length() > 0) {
				paths.append(":");
			}
			paths.append(path);
		}
		return paths.toString();
	}

	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("title", title);
			json.put("image_paths", joinImagePaths());
		} catch (JSONException exception) {
			Log.e("GalleryWallpaper", "error creating ImageGroup json", exception);
		}

		return json.toString();
	}

	/**
	 * Null input gives an empty group. A parse error is logged, and fields already read are kept.
	 */
	public static ImageGroup fromJson(String json) {
		ImageGroup group = new ImageGroup();

		if (json != null) {
			try {
				JSONObject jobj = new JSONObject(json);
				if (jobj.has("title")) {
					group.title = jobj.getString("title");
				}
				if (jobj.has("image_paths")) {
					// split(":") also breaks up a path containing a colon. An empty string yields
					// one empty path, so an empty group comes back with a single "" entry.
					String[] paths = jobj.getString("image_paths").split(":");
					group.setImagePaths(paths);
				}
			} catch (JSONException exception) {
				Log.e("GalleryWallpaper", "error parsing ImageGroup json", exception);
			} catch (Exception exception) {
				Log.e("GalleryWallpaper", "error parsing ImageGroup json", exception);
			}
		}

		return group;
	}
}
