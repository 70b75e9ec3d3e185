/*
 * Lets the user choose a video cover from server categories or from the image picker, and shows
 * the choice in two previews. ThumbParam holds the current URL; initialThumb keeps the value
 * present at entry. Each thumb emitted by ThumbViewModel's LiveData is written into the param and
 * redrawn. The category response builds one ThumbsFragment per category as tabs. onRetry returns
 * the chosen URL as "key_result" with RESULT_OK, or RESULT_CANCELED when there is none, and then
 * finishes.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.BaseActivity;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;
import com.app.model.Thumb;
import com.app.model.ThumbCate;
import com.app.common.util.ThrottledClickListener;
import com.app.smallvideo.list.ThumbsFragment;
import com.app.viewmodel.ThumbViewModel;
import com.zj.startuan.R;

import app.databinding.AbstractCategoryBinding;
import app.image.ImageLoader;
import lib.net.request.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSelectThumbActivity extends BaseActivity<AbstractCategoryBinding> {
    /**
     * thumbUrl is overwritten by each observed thumb and saved in onSaveInstanceState, so after
     * recreation initialThumb is taken from the saved, already-changed value.
     */
    ThumbParam param;
    String initialThumb;
    private ThumbViewModel viewModel;
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_select_thumb;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        this.param = (ThumbParam) bundle.getSerializable("key_param");
        // Captured before the observer is registered, so it keeps the URL present at entry.
        this.initialThumb = param.thumbUrl;
    
        viewModel = new ViewModelProvider(this).get(ThumbViewModel.class);
        // The observer is tied to this activity's lifecycle and receives a value already held by
        // the LiveData once it becomes active.
        viewModel.getThumbs().observe(this, it -> {
            param.thumbUrl = it.getThumb();
            refreshPreview();
        });
        
        // Shows the incoming URL at once, before any thumb is observed.
        refreshPreview();
        binding.titleBar.setListener(this);
    
        binding.pickImageButton.setOnClickListener(new ThrottledClickListener(v -> {
            ImagePickerDialogFragment fragment = ImagePickerDialogFragment.newDefaultInstance();
            fragment.setAutoLaunch(true);
            fragment.setResultListener(new ThumbSelectListener(this));
            fragment.show(getSupportFragmentManager(), "select-thumb");
        }));
        
        account.getVideoApi().requestCancel("1", new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(ApiRequest api, Object data) {
                ThumbCate.InfoList thumbCate = (ThumbCate.InfoList) ((ThumbCate.ResponseList) data).getData().getInfo();
                // With zero categories no tabs or pages are set up, and the previews keep the
                // current URL.
                if (thumbCate.getListSize() > 0) {
                    String[] tabs = new String[thumbCate.getListSize()];
                    ArrayList<Fragment> fragments = new ArrayList<>(thumbCate.getListSize());
                    for (int i = 0; i < thumbCate.getListSize(); i++) {
                        ThumbCate info = (ThumbCate) thumbCate.getList().get(i);
                        fragments.add(ThumbsFragment.newInstance(info));
                        tabs[i] = info.getName();
                    }
                    
                    binding.categoryTabs.setupWithFragments(binding.viewPager,
                            tabs, VideoSelectThumbActivity.this, fragments);
                }
            }
        });
    }
    
    final void refreshPreview() {
        ImageLoader.loadImage(binding.thumbCover, param.thumbUrl);
        ImageLoader.loadImage(binding.thumbPreview, param.thumbUrl);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", this.param);
    }
    
    @Override
    public void onRetry() {
        // A null value means no thumb was observed, so the URL from entry is returned instead.
        Thumb thumb = (Thumb) viewModel.getThumbs().getValue();
        String thumbUrl = thumb == null ? initialThumb : thumb.getThumb();
        
        // An empty or null URL reports cancel with no data; otherwise the URL goes back under
        // "key_result".
        if (TextUtils.isEmpty(thumbUrl)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("key_result", thumbUrl);
            
            setResult(RESULT_OK, data);
        }
        
        finish();
    }
    
    public static void start(Activity activity, int requestCode, ThumbParam param) {
        Intent intent = new Intent(activity, VideoSelectThumbActivity.class);
        intent.putExtra("key_param", param);
        // startActivityForResult delivers the result set in onRetry to the caller's
        // onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Serializable for the extras and saved state; the setter returns this for chaining, and the
     * activity reads and changes thumbUrl directly.
     */
    public static class ThumbParam implements Serializable {
        String thumbUrl;
        
        public ThumbParam setThumbUrl(String thumbUrl2) {
            this.thumbUrl = thumbUrl2;
            return this;
        }
    }
}
