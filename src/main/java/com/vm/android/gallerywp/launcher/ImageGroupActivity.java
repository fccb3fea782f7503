/*
 * Edits one image group: it lists device images grouped by folder, lets the user build an ordered
 * selection, and returns the group with a title. onCreate queries the media store, fills the
 * id-to-path map and the per-folder galleries, and restores the saved selection as media ids.
 * onClick moves ids into or out of the selection list and refreshes the selected-images gallery.
 * Ok maps the selected ids back to paths and returns the group as JSON with its index, while
 * Cancel returns no data. Long-pressing a thumbnail in any of these galleries opens it in an image
 * viewer.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import com.vm.android.gallerywp.launcher.adapters.ImageListAdapter;
import com.vm.android.gallerywp.model.ImageGroup;
import com.vm.android.gallerywp.lite.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageGroupActivity extends Activity implements View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Index received from the caller, -1 when the intent carried none; it is sent back in the
     * result so the caller can tell an edit from a new group.
     */
    private int groupIndex;
    /**
     * Maps media store id to file path for every image the query returned; the galleries hold ids
     * only, and this map turns them back into paths.
     */
    private SparseArray imagePaths = new SparseArray();
    /**
     * Ordered media ids of the current selection; this list is handed to the selected-images
     * gallery adapter, and each change to it is followed by notifyDataSetChanged on that adapter.
     */
    private List selectedIds = new ArrayList();

    private ImageGroup imageGroup;
    /**
     * Builds one folder row whose gallery shows the given ids; the add button is a sibling of that
     * gallery, so onClick can find the gallery through the button's parent.
     */
    private void addFolderView(String title, List list, ViewGroup container, LayoutInflater inflater) {
        ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.folder_images, null);
        ((TextView)layout.findViewById(R.id.textViewFolder)).setText(title);
        Gallery gal = (Gallery)layout.findViewById(R.id.folderGallery);
        ImageListAdapter adapter = new ImageListAdapter(this, list);
        gal.setAdapter(adapter);
        gal.setOnItemLongClickListener(this);
        layout.findViewById(R.id.buttonAddImage).setOnClickListener(this);
        container.addView(layout);
    }

    private void updateDeleteButton() {
        boolean hasImages = selectedIds.size() > 0;
        findViewById(R.id.buttonDeleteImage).setVisibility(hasImages ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

        // The add button belongs to a folder row, so the id taken is the one selected in that
        // row's gallery; nothing happens when it has none.
        if (v.getId() == R.id.buttonAddImage) {
            ViewGroup parent = (ViewGroup)v.getParent();
            Gallery folderGal = (Gallery)parent.findViewById(R.id.folderGallery);
            Integer selectedId = (Integer)folderGal.getSelectedItem();
            if (selectedId != null) {
                // An id already in the selection is refused with a hint, so each image appears at
                // most once.
                if (selectedIds.contains(selectedId)) {
                    Toast.makeText(this, R.string.hint_image_already_selected, Toast.LENGTH_SHORT).show();
                } else {
                    selectedIds.add(selectedId);
                    Gallery gal = (Gallery)findViewById(R.id.gallerySelectedImages);
                    ((ImageListAdapter) gal.getAdapter()).notifyDataSetChanged();
                    updateDeleteButton();
                }
            }
        }

        else if (v.getId() == R.id.buttonDeleteImage) {
            Gallery gal = (Gallery)findViewById(R.id.gallerySelectedImages);
            Integer selectedId = (Integer)gal.getSelectedItem();
            if (selectedId != null) {
                // selectedId is an Integer, so this is remove(Object): it drops the matching id,
                // not the element at that index.
                selectedIds.remove(selectedId);
                ((ImageListAdapter)gal.getAdapter()).notifyDataSetChanged();
                updateDeleteButton();
            }

        } else if (v.getId() == R.id.buttonOk) {
            EditText edit = (EditText)findViewById(R.id.editTextTitle);
            String title = edit.getText().toString().trim();

            boolean success = false;
            // Both a non-empty trimmed title and at least one image are required; otherwise a hint
            // is shown and the activity stays open.
            if (title.length() > 0) {
                imageGroup.setTitle(title);
                Gallery gal = (Gallery)findViewById(R.id.gallerySelectedImages);
                ImageListAdapter adapter = (ImageListAdapter)gal.getAdapter();
                int count = adapter.getCount();
                if (count > 0) {
                    String[] paths = new String[count];
                    for (int i=0; i<paths.length; i++) {
                        // Adapter items are media ids; each is looked up in imagePaths to rebuild
                        // the path array in selection order.
                        int id = (Integer) adapter.getItem(i);
                        paths[i] = (String)imagePaths.get(id);
                    }
                    imageGroup.setImagePaths(paths);
                    success = true;
                } else {
                    Toast.makeText(this, R.string.hint_no_images, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.hint_empty_title, Toast.LENGTH_SHORT).show();
            }
            if (success) {
                Intent result = new Intent();
                result.putExtra("image_group_index", groupIndex);
                result.putExtra("image_group", imageGroup.toJson());
                setResult(Activity.RESULT_OK, result);
                finish();
            }

        } else if (v.getId() == R.id.buttonCancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_group);

        groupIndex = getIntent().getIntExtra("image_group_index", -1);
        String json = getIntent().getStringExtra("image_group");
        imageGroup = ImageGroup.fromJson(json);
        EditText edit = (EditText)findViewById(R.id.editTextTitle);
        edit.setText(imageGroup.getTitle());

        String[] proj = { Media.DATA, Media._ID, Media.SIZE };
        // Keeps only images larger than 10000 bytes whose path does not contain cache, ordered by
        // id; managedQuery ties the cursor to this activity's lifecycle.
        Cursor cursor = managedQuery(Media.EXTERNAL_CONTENT_URI, proj, Media.SIZE + ">10000 AND " + Media.DATA + " NOT LIKE '%cache%'", null, Media._ID);
        int pathIndex = cursor.getColumnIndex(Media.DATA);
        int idIndex = cursor.getColumnIndex(Media._ID);

        Map folders = new HashMap();

        List selectedPaths = imageGroup.getImagePaths();
        int selectedCount = selectedPaths.size();

        // One -1 placeholder per saved path, so a match found later can be written to the same
        // position and keep the saved order. Placeholders left unmatched are dropped after the loop.
        for (int i=0; i<selectedCount; i++) {
            selectedIds.add(-1);
        }


        int count = cursor.getCount();
        for (int i=0; i<count; i++) {
            cursor.moveToPosition(i);
            int id = cursor.getInt(idIndex);
            String path = cursor.getString(pathIndex);
            imagePaths.put(id, path);
            // Each row is matched against the saved paths; for example saved paths a, b, c with b
            // no longer on the device leave the ids for a and c with -1 between them.
            for (int j=0; j<selectedCount; j++) {
                if (path.equals(selectedPaths.get(j))) {
                    selectedIds.set(j, id);
                    break;
                }
            }

            // The folder key is the path up to its last separator, so /mnt/sdcard/DCIM/x.jpg is
            // filed under /mnt/sdcard/DCIM.
            String folder = path.substring(0, path.lastIndexOf(File.separator));
            List list;
            if (folders.containsKey(folder)) {
                list = (List)folders.get(folder);
            } else {
                list = new ArrayList();
                folders.put(folder, list);
            }
            list.add(id);
        }
        selectedIds.removeAll(Collections.singleton(-1));

        Gallery gal = (Gallery)findViewById(R.id.gallerySelectedImages);
        ImageListAdapter adapter = new ImageListAdapter(this, selectedIds );
        gal.setAdapter(adapter);
        gal.setOnItemLongClickListener(this);


        LayoutInflater li = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup container = (ViewGroup)findViewById(R.id.galleriesContainer);
        List other = new ArrayList();
        for (Iterator itr = folders.keySet().iterator(); itr.hasNext();) {
            String folder = (String)itr.next();
            List list = (List)folders.get(folder);
            // Folders with more than two images get their own row, titled without the /mnt/sdcard
            // prefix (/mnt/sdcard/DCIM shows as /DCIM); smaller folders are pooled into one Other
            // row. HashMap iteration decides the row order.
            if (list.size() > 2) {
                addFolderView(folder.replace("/mnt/sdcard", ""), list, container, li);
            } else {
                other.addAll(list);
            }
        }
        if (other.size() > 0) {
            addFolderView("Other", other, container, li);
        }
        findViewById(R.id.buttonDeleteImage).setOnClickListener(this);
        updateDeleteButton();

        findViewById(R.id.buttonOk).setOnClickListener(this);
        findViewById(R.id.buttonCancel).setOnClickListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int itemPosition, long rowId) {
        // Every gallery here holds media ids, so the item maps straight to a path in imagePaths;
        // returning true consumes the long press.
        int id = (Integer)parent.getItemAtPosition(itemPosition);
        String path = (String)imagePaths.get(id);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Log.i("GalleryWallpaper", "view: " + path);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        startActivity(intent);
        return true;
    }
}
