/*
 * Hosts a SmallVideoListFragment built from a SmallVideoParam. start puts the param in the intent
 * extras. The video list is stored as JSON in KeyValueStore under a fixed key instead. The
 * fragment is added only on first creation, and the param is saved again for recreation.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.app.base.BaseActivity;
import com.app.model.Video;
import com.app.smallvideo.list.SmallVideoListFragment;
import com.google.gson.Gson;
import com.zj.startuan.R;

import app.databinding.FrameBinding;
import lib.common.store.KeyValueStore;

import java.util.List;

/**
 * 视频列表
 */
public class VideoSmallVideoListActivity extends BaseActivity<FrameBinding>{
    private SmallVideoListFragment.SmallVideoParam param;
    
    public static void start(Context context, SmallVideoListFragment.SmallVideoParam param, List<Video> items) {
        Intent intent = new Intent(context, VideoSmallVideoListActivity.class);
        intent.putExtra("key_param", param);
        // Every call overwrites the same key, so only the list passed by the latest start is kept.
        KeyValueStore.put("videosmallvideolistfragment_key_video_list", new Gson().toJson(items));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_smallvideo_list;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        param = (SmallVideoListFragment.SmallVideoParam) bundle.getSerializable("key_param");
        
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would place a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, SmallVideoListFragment.newInstance(param));
            transaction.commit();
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", param);
    }
    
    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true,
                android.R.color.transparent, true,
                true, R.color.navigationColor, true);
    }
}
