/*
 * Hosts VideoRecordFragment in fl_container to record a short video, adding it only on first
 * creation.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.base.BaseActivity;
import com.app.smallvideo.list.VideoRecordFragment;
import com.zj.startuan.R;

import app.databinding.ContainerBinding2;

/**
 * 录制短视频
 */
public class VideoSmallVideoRecordActivity extends BaseActivity<ContainerBinding2> {
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_smallvideo_record;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // A recreated activity gets its fragment back from the fragment manager, so the add is
        // skipped when a saved state exists.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, VideoRecordFragment.newInstance());
            transaction.commit();
        }
    }
    
    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true,
                R.color.statusColorTransparent, false,
                true, R.color.navigationColor, true);
    }
    
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoSmallVideoRecordActivity.class);
        // Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
