/*
 * Holds an ordered list of ImageGroup objects plus the index of the selected group, and converts
 * both to and from JSON. Each group is written as its own JSON string inside the "groups" array,
 * and fromJson reads those strings back through ImageGroup.fromJson.
 */
package com.vm.android.gallerywp.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageGroups {

	private List groups = new ArrayList();
	/**
	 * A value of -1 means nothing is selected, and getSelectedGroup then returns null.
	 */
	private int selectedIndex = -1;

	public final int groupCount() {
		return groups.size();
	}

	/**
	 * Any index outside the list, including -1, yields null instead of throwing.
	 */
	public final ImageGroup getGroup(int index) {
		return (index >= 0 && index < groups.size()) ? (ImageGroup)groups.get(index) : null;
	}

	public final List getGroups() {
		return groups;
	}

	public final void addGroup(ImageGroup group) {
		groups.add(group);
	}

	/**
	 * An index outside the list throws IndexOutOfBoundsException from ArrayList.
	 */
	public final void setGroup(ImageGroup group, int index) {
		groups.set(index, group);
	}

	/**
	 * selectedIndex is left unchanged, so afterwards it may point to another group or past the
	 * end, where getSelectedGroup returns null.
	 */
	public final void removeGroup(int index) {
		groups.remove(index);
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public final ImageGroup getSelectedGroup() {
		return getGroup(selectedIndex);
	}

	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			for (ImageGroup group : (List<ImageGroup>)groups) {
				// The value put here is a string of JSON rather than a nested object, which
				// matches the getString call in fromJson.
				array.put(group.toJson());
			}
			json.put("groups", array);
			json.put("selected_group_index", selectedIndex);
		} catch (JSONException exception) {
			Log.e("GalleryWallpaper", "error creating ImageGroups json", exception);
		}

		return json.toString();
	}

	/**
	 * Any failure is logged, and the groups and index read so far are returned.
	 */
	public static ImageGroups fromJson(String json) {
		ImageGroups groups = new ImageGroups();
		try {
			JSONObject jobj = new JSONObject(json);
			if (jobj.has("groups")) {
				JSONArray array = jobj.getJSONArray("groups");
				int length = array.length();

				for (int i = 0; i < length; ++i) {
					groups.addGroup(ImageGroup.fromJson(array.getString(i)));
				}
			}
			if (jobj.has("selected_group_index")) {
				groups.selectedIndex = jobj.getInt("selected_group_index");
			}
		} catch (JSONException exception) {
			Log.e("GalleryWallpaper", "error parsing ImageGroups json", exception);
		} catch (Exception exception) {
			Log.e("GalleryWallpaper", "error parsing ImageGroups json", exception);
		}

		return groups;
	}
}
