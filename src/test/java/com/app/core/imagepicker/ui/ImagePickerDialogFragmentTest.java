/*
 * Drives the image picker sheet end to end with a fake gallery. Gallery answers every query with
 * one picture written to the cache directory. setUp opens a web page and calls its file chooser,
 * which shows the picker as a child fragment. The chooser callback writes into chosen and
 * answered. The tests then stand in for the started activities by feeding results back through
 * receiveResult. The crop and multi-select tests show their own picker instances and collect
 * results through setResultListener instead of the web chooser.
 */
package com.app.core.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.app.module.common.activity.WebViewActivity;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ImagePickerDialogFragmentTest extends AppTestBase {

    /** The device's gallery: one picture on disk, listed by MediaStore. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override public boolean onCreate() { return true; }
        /**
         * The row's four values fill the projection's columns in order, so this fits only a
         * four-column query in that order. Selection and sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{7L, picture.getAbsolutePath(), picture.getName(), picture.length()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * One-element arrays let the chooser lambda write results from inside it.
     */
    private final Uri[][] chosen = new Uri[1][];
    /**
     * answered tells a callback with null, as on cancel, apart from no callback at all.
     */
    private final boolean[] answered = new boolean[1];
    private WebViewActivity web;

    @Before
    public void setUp() throws Exception {
        Gallery.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo.png");
        Gallery.picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The read permission is granted up front so the picker can query the gallery without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        // A web page asks for a file: the page's chooser opens the picker sheet.
        WebViewActivity.launch(RuntimeEnvironment.getApplication(),
                new WebViewActivity.WebViewParams().setUrl(System.getProperty("api.url") + "h5/upload"));
        // launch only starts an activity, so the started intent is taken from the application and
        // built by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        ValueCallback<Uri[]> chooser = value -> {
            answered[0] = true;
            chosen[0] = value;
        };
        // The chooser is invoked directly on the WebView's chrome client, as a page's file input
        // would do. The params argument is null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chooser, null);
        waitFor(() -> picker() != null && picker().getView() != null);
    }

    private ImagePickerDialogFragment picker() {
        // The picker is looked up among child fragments of the top-level fragments. It returns
        // null once the sheet is dismissed, which the tests wait for.
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ImagePickerDialogFragment) {
                    return (ImagePickerDialogFragment) c;
                }
            }
        }
        return null;
    }

    /** Taps "gallery" in the sheet and returns the gallery screen it starts. */
    private ShadowActivity.IntentForResult openGallery() {
        tap(picker().getView().findViewById(R.id.tv_count));
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void aPickedGalleryImageReachesTheWebPagesChooser() {
        ShadowActivity.IntentForResult started = openGallery();
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        GridView grid = gallery.findViewById(R.id.gvImageList);
        // Waiting for a child view as well as an adapter count makes sure the grid has laid out a
        // row that can be tapped.
        waitFor(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        tap(grid.getChildAt(0));

        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The gallery's result is handed back to the web activity, which forwards it to the picker
        // and from there to the chooser.
        shadowOf(web).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        waitFor(() -> answered[0]);
        assertEquals(1, chosen[0].length);
        assertEquals(Uri.fromFile(Gallery.picture), chosen[0][0]);
        waitFor(() -> picker() == null);
    }

    @Test
    public void backingOutOfTheGalleryCancelsTheChooser() {
        ShadowActivity.IntentForResult started = openGallery();
        shadowOf(web).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> answered[0]);
        // After a cancel, the chooser still gets called, but with null.
        assertNull(chosen[0]);
        waitFor(() -> picker() == null);
    }

    @Test
    public void aPickWithCropReturnsTheImageCroppedToTheOutputSize() {
        // The crop option (set by no caller in the tree yet): the picked image goes through ImageCropActivity.
        java.util.List<?>[] result = new java.util.List<?>[1];
        // The 40 and 40 passed here match the width and height the test asserts for the cropped
        // file.
        ImagePickerDialogFragment cropping = ImagePickerDialogFragment.newInstance(1, true, 40, 40, 1, 1, false, -1, null);
        cropping.setResultListener(images -> result[0] = images);
        cropping.show(web.getSupportFragmentManager(), "crop");
        waitFor(() -> cropping.getView() != null);
        tap(cropping.getView().findViewById(R.id.tv_count));
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        // Instead of running the gallery, a result holding one Track for the picture is built
        // under "extra_image_list".
        Intent picked = new Intent().putParcelableArrayListExtra("extra_image_list", new java.util.ArrayList<>(
                java.util.Collections.singletonList(track(Gallery.picture))));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        ShadowActivity.IntentForResult crop = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The write permission is granted before the crop screen is built so it can save its
        // output.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        com.isseiaoki.simplecropview.CropImageView view = cropper.findViewById(R.id.cropImageView);
        // The crop view loads its bitmap asynchronously, so the title-bar action is tapped only
        // after the image is present.
        waitFor(() -> view.getImageBitmap() != null);
        tap(cropper.findViewById(com.jaltato.customview.titlebar.TitleBarIds.layout_right));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        shadowOf(web).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> result[0] != null);
        // The returned Track's id is a file path. Decoding only the bounds reads its size without
        // loading pixels.
        String path = ((com.app.e.e.image.Track) result[0].get(0)).getTrackId();
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, size);
        assertEquals(40, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    @Test
    public void multiSelectPicksReachTheCallerFromTheTitleBarsDoneButton() {
        // More than one image allowed: the gallery opens in multi-select mode and returns the picks from its title bar.
        java.util.List<?>[] result = new java.util.List<?>[1];
        ImagePickerDialogFragment several = ImagePickerDialogFragment.newInstance(3, false, -1, -1, -1, -1, false, -1, null);
        several.setResultListener(images -> result[0] = images);
        several.show(web.getSupportFragmentManager(), "several");
        waitFor(() -> several.getView() != null);
        tap(several.getView().findViewById(R.id.tv_count));
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        // visible() attaches the window. Without it, isShown in shownChild would be false for
        // every view.
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().visible().get();
        GridView grid = gallery.findViewById(R.id.gvImageList);
        waitFor(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        // In this mode one tap only selects the picture and the gallery stays open.
        assertFalse(gallery.isFinishing());

        tap(shownChild(gallery.findViewById(com.jaltato.customview.titlebar.TitleBarIds.layout_right)));
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        waitFor(() -> result[0] != null);
        assertEquals(1, result[0].size());
        assertEquals(Gallery.picture.getAbsolutePath(), ((com.app.e.e.image.Track) result[0].get(0)).getTrackId());
    }

    /** The view of a title-bar part that a user sees: its shown child (image or word). */
    private static android.view.View shownChild(android.view.View part) {
        android.view.ViewGroup group = (android.view.ViewGroup) part;
        // The first visible child is returned, because a title-bar part can hold both an image and
        // a word with only one shown. If none is visible, the test fails.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).isShown())
                return group.getChildAt(i);
        }
        throw new AssertionError("the title bar's right part shows nothing");
    }

    /**
     * Builds a Track shaped like a gallery pick: the id is the file path, the title is the file
     * name and the duration holds the file length.
     */
    private static com.app.e.e.image.Track track(File f) {
        com.app.e.e.image.Track t = new com.app.e.e.image.Track();
        t.setTrackId(f.getAbsolutePath());
        t.setTitle(f.getName());
        t.setDuration(f.length());
        return t;
    }
}
