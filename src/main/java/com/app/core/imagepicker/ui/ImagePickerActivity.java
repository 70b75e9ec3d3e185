/*
 * Runs the image picker. onCreate reads the mode and limit from the intent or the saved state,
 * builds the grid's ImageAdapter over the images list, and starts LoadImagesTask. That task
 * queries MediaStore off the main thread and passes the folders to onImagesLoaded. The adapter
 * reports taps through onImageChecked and reads getSelectedCount to enforce the limit. Folder
 * choices arrive in onFolderSelected and replace the grid's contents in place. Picks live in
 * selected, which is saved with the instance state and matched again by track id after the reload.
 */
package com.app.core.imagepicker.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.app.base.BaseActivity;
import com.app.e.e.folder.FolderAdapter;
import com.app.e.e.folder.ImageAdapter;
import com.app.e.e.image.Category;
import com.app.e.e.image.Track;
import com.zj.startuan.R;

import app.databinding.AlbumPickerBinding;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gallery picker. The device's images (MediaStore, newest first) are shown in a grid, one folder at
 * a time; the first folder holds all images. Mode 0 returns the tapped image at once; mode 1 picks up
 * to maxCount images with check boxes, previews them, and returns them from the title bar's right
 * button. The result is RESULT_OK with an ArrayList of Track under "extra_image_list".
 */
public class ImagePickerActivity extends BaseActivity<AlbumPickerBinding>
        implements ImageAdapter.OnImageCheckedListener, ImageAdapter.SelectionLimitProvider,
        FolderAdapter.OnFolderSelectedListener {

    /**
     * These keys serve both as intent extras and as saved-state entries, so onCreate reads either
     * bundle the same way.
     */
    private static final String KEY_SELECT_MODE = "key_select_mode";
    private static final String KEY_MAX_SELECT_SIZE = "key_max_select_size";
    private static final String KEY_SELECTED = "key_selected";

    /**
     * The most images mode 1 may pick; ImageAdapter refuses further picks at this count.
     */
    public static int maxCount = 1;

    private int selectMode;
    private final List<Category> folders = new ArrayList<>();
    /**
     * Given to the adapter at construction, so it is only changed in place with clear and addAll,
     * each time followed by notifyDataSetChanged.
     */
    private final ArrayList<Track> images = new ArrayList<>();
    /**
     * Mode 1 picks in tap order. Each track is removed before it is re-added, so it appears at
     * most once.
     */
    private final ArrayList<Track> selected = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Created on the first showFolders that finds folders non-empty, and reused after that.
     */
    private FolderPopupWindow folderPopup;

    /**
     * @param selectMode    0 single pick, 1 multiple pick
     * @param maxSelectSize the most images mode 1 may pick
     */
    public static Intent newIntent(Activity activity, int selectMode, int maxSelectSize) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(KEY_SELECT_MODE, selectMode);
        intent.putExtra(KEY_MAX_SELECT_SIZE, maxSelectSize);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ipk_activity_imagepicker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved bundle wins over the intent. On first start, the intent must
        // carry the extras that newIntent puts.
        Bundle args = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        selectMode = args.getInt(KEY_SELECT_MODE);
        // For example, mode 1 with 9 gives 9, mode 1 with 0 or a negative limit gives 1, and mode
        // 0 gives 1 whatever limit was passed.
        maxCount = selectMode == 1 ? Math.max(1, args.getInt(KEY_MAX_SELECT_SIZE)) : 1;
        ArrayList<Track> restored = savedInstanceState == null ? null
                : savedInstanceState.<Track>getParcelableArrayList(KEY_SELECTED);

        binding.title.setListener(this);
        // The right button returns the picks, so it only exists in multiple mode.
        binding.title.setRightVisible(selectMode == 1);
        // Taking a photo is the sheet's camera option; the picker only browses.
        binding.ivCamera.setVisibility(View.GONE);
        binding.tvPreView.setVisibility(selectMode == 1 ? View.VISIBLE : View.GONE);
        // Turned on by onImageChecked and onImagesLoaded whenever selected is non-empty.
        binding.tvPreView.setEnabled(false);

        imageAdapter = new ImageAdapter(images, this, selectMode);
        imageAdapter.setOnImageCheckedListener(this);
        binding.gvImageList.setAdapter(imageAdapter);

        binding.llFolder.setOnClickListener(v -> showFolders());
        binding.tvPreView.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                // A copy is passed, so later picks do not change the list the preview received.
                ImagePreviewActivity.start(this, new ArrayList<>(selected));
            }
        });

        // The task holds the activity only weakly and queries with the application context, so the
        // query does not keep a closed activity alive.
        new LoadImagesTask(this, restored).execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECT_MODE, selectMode);
        // maxCount is saved already clamped, so restoring it gives the same limit.
        outState.putInt(KEY_MAX_SELECT_SIZE, maxCount);
        outState.putParcelableArrayList(KEY_SELECTED, selected);
    }

    /**
     * The title bar's right button: returns the picked images.
     */
    @Override
    public void onRetry() {
        if (!selected.isEmpty()) {
            deliver(selected);
        }
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public void onImageChecked(Track image, boolean checked) {
        // In single mode, any tap returns that image at once and ends the screen; selected stays
        // untouched.
        if (selectMode == 0) {
            ArrayList<Track> single = new ArrayList<>(1);
            single.add(image);
            deliver(single);
            return;
        }
        // Removing first, then adding only when checked, gives the behaviour: uncheck drops the
        // track, and a repeated check moves it to the end instead of doubling it.
        selected.remove(image);
        if (checked) {
            selected.add(image);
        }
        binding.tvPreView.setEnabled(!selected.isEmpty());
    }

    @Override
    public void onFolderSelected(Category category) {
        binding.tvFolderName.setText(category.getName());
        images.clear();
        images.addAll(category.getTracks());
        imageAdapter.notifyDataSetChanged();
        // Scrolls the grid back to the top of the new folder.
        binding.gvImageList.setSelection(0);
        if (folderPopup != null) {
            folderPopup.dismiss();
        }
    }

    private void deliver(ArrayList<Track> tracks) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("extra_image_list", tracks);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The folder list covers the grid, above the bottom bar.
     */
    private void showFolders() {
        if (folders.isEmpty()) {
            return;
        }
        if (folderPopup == null) {
            folderPopup = new FolderPopupWindow(this, folders);
            folderPopup.setSelectedFolder(this);
            folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The height is taken from the grid on every show, so the popup covers exactly the grid's
        // current size.
        folderPopup.setHeight(binding.gvImageList.getHeight());
        int[] location = new int[2];
        binding.gvImageList.getLocationInWindow(location);
        // With NO_GRAVITY, the coordinates are window positions, so the popup's top-left lands on
        // the grid's top-left.
        folderPopup.showAtLocation(binding.gvImageList, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void onImagesLoaded(List<Category> loaded, ArrayList<Track> restored) {
        folders.clear();
        folders.addAll(loaded);
        if (folderPopup != null) {
            // The popup shows the shared folders list, which has just been replaced, so it must
            // redraw.
            folderPopup.refresh();
        }
        selected.clear();
        if (restored != null && !loaded.isEmpty()) {
            // Picks made before recreation are marked again on the reloaded tracks.
            for (Track track : loaded.get(0).getTracks()) {
                for (Track old : restored) {
                    if (TextUtils.equals(old.getTrackId(), track.getTrackId())) {
                        track.setFavorite(true);
                        selected.add(track);
                        // Stops at the first match, so a duplicate entry in restored cannot add a
                        // track twice.
                        break;
                    }
                }
            }
        }
        binding.tvPreView.setEnabled(!selected.isEmpty());
        images.clear();
        // With no folders, the grid is emptied and the folder name keeps its previous text.
        if (!loaded.isEmpty()) {
            binding.tvFolderName.setText(loaded.get(0).getName());
            images.addAll(loaded.get(0).getTracks());
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the images off the main thread and groups them by folder. The first category holds all
     * images; each folder's cover is its newest image.
     */
    private static List<Category> queryImages(Context context) {
        List<Category> result = new ArrayList<>();
        Category all = new Category(context.getString(R.string.ipk_all_images), "");
        result.add(all);
        // LinkedHashMap keeps folders in the order first seen. Since rows come newest first,
        // folders are ordered by their newest image.
        Map<String, Category> byFolder = new LinkedHashMap<>();
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
        };
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Rows with size 0 are excluded, and DATE_ADDED DESC puts the newest first.
        // Try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(collection, projection,
                MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                // A null cursor returns the list holding only the empty all-images category,
                // because the clearing step below is skipped.
                return result;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks a
            // column, and the task does not catch it.
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                Track track = new Track();
                // The path is the track id, the key that onImagesLoaded matches restored picks by.
                track.setTrackId(path);
                String name = cursor.getString(nameColumn);
                track.setTitle(TextUtils.isEmpty(name) ? new File(path).getName() : name);
                // The file size in bytes is stored in the duration field.
                track.setDuration(cursor.getLong(sizeColumn));
                track.setCoverUri(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));

                all.getTracks().add(track);
                File parent = new File(path).getParentFile();
                // For example, a file at /sdcard/DCIM/Camera/a.jpg gets the key
                // /sdcard/DCIM/Camera and the folder name Camera. A file without a parent falls
                // under "/".
                String folderPath = parent == null ? "/" : parent.getAbsolutePath();
                Category folder = byFolder.get(folderPath);
                if (folder == null) {
                    folder = new Category(parent == null ? folderPath : parent.getName(), folderPath);
                    // The first track seen in a folder is its newest, so it becomes the cover.
                    folder.setTrack(track);
                    byFolder.put(folderPath, folder);
                }
                folder.getTracks().add(track);
            }
        }
        if (!all.getTracks().isEmpty()) {
            all.setTrack(all.getTracks().get(0));
            result.addAll(byFolder.values());
        } else {
            // With no images, the list is empty rather than one empty category, so showFolders
            // does nothing.
            result.clear();
        }
        return result;
    }

    /**
     * Static, so a running query does not hold the activity strongly.
     */
    private static class LoadImagesTask extends AsyncTask<Void, Void, List<Category>> {
        private final WeakReference<ImagePickerActivity> activityRef;
        private final Context context;
        private final ArrayList<Track> restored;

        LoadImagesTask(ImagePickerActivity activity, ArrayList<Track> restored) {
            activityRef = new WeakReference<>(activity);
            context = activity.getApplicationContext();
            this.restored = restored;
        }

        @Override
        protected List<Category> doInBackground(Void... voids) {
            return queryImages(context);
        }

        @Override
        protected void onPostExecute(List<Category> categories) {
            ImagePickerActivity activity = activityRef.get();
            // A collected or finishing activity is skipped, so the result is not applied to a
            // screen that is closing.
            if (activity != null && !activity.isFinishing()) {
                activity.onImagesLoaded(categories, restored);
            }
        }
    }
}
