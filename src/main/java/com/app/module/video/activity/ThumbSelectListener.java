/*
 * Handles the image picker's result for the thumbnail screen. It takes the track id of the first
 * selected image, stores it as the activity's initial thumb and thumb URL, then redraws the
 * preview, so it expects at least one image.
 */
package com.app.module.video.activity;

import com.app.e.e.image.Track;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;

import java.util.List;

class ThumbSelectListener implements ImagePickerDialogFragment.ImageSelectListener {
	final VideoSelectThumbActivity activity;
	
	ThumbSelectListener(VideoSelectThumbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImagesSelected(List<Track> selectedImages) {
		activity.initialThumb = selectedImages.get(0).getTrackId();
		activity.param.thumbUrl = activity.initialThumb;
		activity.refreshPreview();
	}
}
