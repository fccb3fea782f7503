/*
 * Main screen for the image source: it lists saved image groups, lets the user choose the active
 * one, add, edit or delete groups through ImageGroupActivity, and pick an image adjustment whose
 * effect is previewed on a bundled sample picture. Groups and the adjustment are loaded from the
 * app's shared preferences in onCreate. User changes set the dirty flag, and onPause then writes
 * the groups, the selected group's image paths and the adjustment back. Settings panels report
 * through apply, which also stores the settings for that adjustment type at once.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vm.android.gallerywp.launcher.adapters.GroupListAdapter;
import com.vm.android.gallerywp.launcher.adjust.AdjustCallback;
import com.vm.android.gallerywp.launcher.adjust.AdjustmentPanel;
import com.vm.android.gallerywp.launcher.dialogs.UpgradeDialogFactory;
import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.ImageGroup;
import com.vm.android.gallerywp.model.ImageGroups;
import com.vm.android.imgproc.AdjustmentProcessor;
import com.vm.android.imgproc.ImageProcessor;
import com.vm.android.imgproc.adjustment.AdjustmentType;
import com.vm.android.imgproc.adjustment.ImageAdjustment;
import com.vm.android.social.SocialLinks;

public class ImageSelectionActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdjustCallback {

    GroupListAdapter groupAdapter;
    ImageGroups imageGroups;
    private ImageProcessor processor;
    private ImageAdjustment adjustment;
    private Bitmap sampleBitmap;
    /**
     * Request code for both adding and editing a group; the group index in the result tells them
     * apart.
     */
    private static final int RESULT_ADD_GROUP = 201;
    /**
     * Set by changes to groups, selection or adjustment; onPause persists only when it is true and
     * then clears it.
     */
    boolean dirty = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonNewGroup) {
            Intent intent = new Intent(this, ImageGroupActivity.class);
            startActivityForResult(intent, RESULT_ADD_GROUP);
        } else if (v.getId() == R.id.btnSelectAdjustment) {
            showDialog(100);
        }
    }

    /**
     * Switches the active adjustment and rebuilds its settings panel and preview. It marks the
     * screen dirty only when replacing an existing adjustment of a different type, so the first
     * call from onCreate does not force a save.
     */
    final void setAdjustment(ImageAdjustment adj) {
        if (this.adjustment != null) {
            if (!adj.getType().equals(this.adjustment.getType())) {
                this.dirty = true;
            }
        }
        this.adjustment = adj;

        ((TextView) findViewById(R.id.textViewAdjustmentName)).setText(adjustment
                .getType().getLabelResId());

        ViewGroup container = (ViewGroup) findViewById(R.id.adjustmentSettingsPanel);
        container.removeAllViews();

        AdjustmentPanel ap = AdjustmentPanel.create(adjustment);

        ap.createView(container, this);

        ap.setListener(this);
        updatePreview();
    }

    final void updateGroupSelection() {
        int index = this.imageGroups.getSelectedIndex();
        int count = groupAdapter.getCount();

        ListView list = (ListView) findViewById(R.id.listViewImageGroups);
        // Checks the stored selected row when it is in range, else the first row; an empty list
        // gets no checked row.
        if ((index >= 0) && (index < count)) {
            list.setItemChecked(index, true);
        } else if (count > 0) {
            list.setItemChecked(0, true);
        }
    }

    private void updatePreview() {
        // The image view is cleared before the old bitmap is recycled, so it never draws a
        // recycled bitmap.
        if (sampleBitmap != null) {
            ((ImageView) findViewById(R.id.processedSample))
                    .setImageBitmap(null);
            sampleBitmap.recycle();
        }
        Bitmap base = ((BitmapDrawable) getResources()
                .getDrawable(R.drawable.sample)).getBitmap();
        // Each preview reprocesses the unmodified sample drawable with the current adjustment, so
        // effects do not stack across updates.
        sampleBitmap = this.processor.processBitmap(base, adjustment);

        ((ImageView) findViewById(R.id.processedSample))
                .setImageBitmap(sampleBitmap);
    }

    @Override
    public final void apply() {
        this.dirty = true;
        updatePreview();
        getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE).edit()
                .putString(adjustment.getType().name(), adjustment.toJson()).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK)
                && (requestCode == RESULT_ADD_GROUP)) {
            int groupIndex = data.getIntExtra("image_group_index", -1);
            String json = data.getStringExtra("image_group");
            ImageGroup group = ImageGroup.fromJson(json);

            if (groupIndex >= 0) { // group edited
                imageGroups.setGroup(group, groupIndex);
            } else {
                // A new group is appended; when it is the only group it becomes the selected one
                // and its row is checked.
                imageGroups.addGroup(group);
                if (imageGroups.groupCount() == 1) {
                    imageGroups.setSelectedIndex(0);
                    updateGroupSelection();
                }
            }
            groupAdapter.notifyDataSetChanged();
            dirty = true;
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        int menuItemIndex = item.getItemId();
        int groupIndex = info.position;

        // Item ids 0 and 1 are the edit and delete entries added in onCreateContextMenu; edit
        // reopens the editor with the group's index and JSON, so its result replaces that group.
        if (menuItemIndex == 0) {
            Intent intent = new Intent(this, ImageGroupActivity.class);
            intent.putExtra("image_group_index", groupIndex);
            intent.putExtra("image_group", imageGroups.getGroup(groupIndex)
                    .toJson());
            startActivityForResult(intent, RESULT_ADD_GROUP);
        } else if (menuItemIndex == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.confirm_delete_group);

            builder.setPositiveButton(R.string.ok, new RemoveGroupListener(
                    this, groupIndex));

            builder.setNegativeButton(R.string.cancel, null);

            builder.show();
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selection);

        // The processor must exist before setAdjustment below, which renders the preview through
        // it.
        this.processor = new AdjustmentProcessor();

        findViewById(R.id.buttonNewGroup).setOnClickListener(this);
        findViewById(R.id.btnSelectAdjustment).setOnClickListener(this);

        SharedPreferences prefs = getSharedPreferences(
                "com.vm.android.gallerywp.lite", MODE_PRIVATE);

        // Stored groups are restored when present, otherwise the list starts empty.
        this.imageGroups = prefs.contains("image_groups") ? ImageGroups
                .fromJson(prefs.getString("image_groups", null)) : new ImageGroups();

        ListView list = (ListView) findViewById(R.id.listViewImageGroups);
        groupAdapter = new GroupListAdapter(this, this.imageGroups.getGroups());
        list.setAdapter(groupAdapter);
        updateGroupSelection();
        list.setOnItemClickListener(this);
        registerForContextMenu(list);

        prefs = getSharedPreferences("com.vm.android.gallerywp.lite",
                MODE_PRIVATE);
        // Falls back to the default adjustment when none has been saved yet.
        ImageAdjustment adj = prefs.contains("image_adjustment") ? ImageAdjustment
                .fromJson(prefs.getString("image_adjustment", null)) : ImageAdjustment
                .createDefault();
        setAdjustment(adj);

        SocialLinks.setupSocialButtons(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId() == R.id.listViewImageGroups) {
            menu.add(0, 0, 0, getString(R.string.edit));
            menu.add(0, 1, 1, getString(R.string.delete));
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
        // Lists every adjustment type with the current one checked, plus a More footer row.
        // showDialog reuses a dialog once built and no onPrepareDialog is defined here, so the
        // checked row reflects the type at first creation.
        case 100: {
            AdjustmentType[] types = ImageAdjustment.getTypes();
            AdjustmentType current = adjustment.getType();
            String[] items = new String[types.length];
            int checkedPos = 0;
            for (int i = 0; i < types.length; i++) {
                items[i] = getString(types[i].getLabelResId());
                if (current.equals(types[i])) {
                    checkedPos = i;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setSingleChoiceItems(items, checkedPos,
                    new ImageOptionListener(this, types));

            AlertDialog dialog = builder.create();
            TextView view = (TextView) LayoutInflater.from(this)
                    .inflate(android.R.layout.select_dialog_item, null);
            view.setText(R.string.more);
            dialog.getListView().addFooterView(view);

            return dialog;
        }

        case 101:
            return UpgradeDialogFactory.createUpgradeDialog(this);
        }

        return super.onCreateDialog(id);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A row click only records the selection and the dirty flag; saving happens in onPause.
        imageGroups.setSelectedIndex(position);
        this.dirty = true;

    }

    @Override
    protected void onPause() {
        // Groups are committed first, then the selected group's joined paths (null when no group
        // is selected) and the adjustment in a second commit.
        if (this.dirty) {
            getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE)
                    .edit().putString("image_groups", imageGroups.toJson()).commit();

            ImageGroup group = imageGroups.getSelectedGroup();
            String selectedImages = group != null ? group.joinImagePaths()
                    : null;

            SharedPreferences.Editor editor = getSharedPreferences(
                    "com.vm.android.gallerywp.lite", MODE_PRIVATE).edit();

            editor.putString("selected_images", selectedImages);

            editor.putString("image_adjustment", adjustment.toJson());

            editor.commit();
            dirty = false;
        }
        super.onPause();
    }
}
