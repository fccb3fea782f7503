/*
 * Dialog callback that removes one group from the activity's imageGroups on any button it is
 * attached to, since which is ignored. It then repairs the selection and refreshes the list
 * adapter.
 */
package com.vm.android.gallerywp.launcher;

import android.content.DialogInterface;

/**
 * Confirms removal of the group at a position fixed when the dialog was built.
 */
final class RemoveGroupListener implements DialogInterface.OnClickListener {
	
	final ImageSelectionActivity activity;
	private final int index;
	
	RemoveGroupListener(ImageSelectionActivity selectionActivity, int groupIndex) {
		activity = selectionActivity;
		index = groupIndex;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.imageGroups.removeGroup(index);
		int count = activity.imageGroups.groupCount();
		// Move the selection back if the selected last group was removed
		if (index == activity.imageGroups.getSelectedIndex())
		{
			// Removing the last selected group selects the new last one. When no groups remain,
			// that index is -1.
			if (index >= count)
			{
				// With groups A and B and index 1 selected, removing 1 leaves a count of 1, so 1
				// >= 1 and the selection becomes 0.
				activity.imageGroups.setSelectedIndex(count - 1);
				activity.updateGroupSelection();
			}
		}
		activity.groupAdapter.notifyDataSetChanged();
		// Set on every confirmed removal, whether or not the selection moved.
		activity.dirty = true;
	}
}
