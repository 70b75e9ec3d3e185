/*
 * Opens a full-screen player for one music video. start packs a serializable params object into
 * the intent. onCreate reads the params back, from saved state after recreation or else from the
 * intent extras, and copies them into an activity-scoped PageState view model. It then hosts a
 * SmallVideoListFragment in the container. Back presses go to that fragment first, and only fall
 * through to finishing when it declines them.
 */
package com.app.module.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.module.main.activity.MainActivity;
import com.app.smallvideo.list.SmallVideoListFragment;
import com.app.viewmodel.PageState;
import com.zj.startuan.R;

import app.databinding.ContainerBinding;

import java.io.Serializable;

public class MusicMvPlayerActivity extends BaseActivity<ContainerBinding> {
    private MusicMvPlayerParams params;
    private SmallVideoListFragment mvFragment;

    /**
     * Activity.startActivity works from any context, but a non-activity context such as the
     * application or a service must add FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
     */
    public static void start(Context context, MusicMvPlayerParams params) {
        Intent intent = new Intent(context, MusicMvPlayerActivity.class);
        intent.putExtra("key_param", params);
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A true result from the fragment consumes the press. mvFragment is set in onCreate, so
        // this relies on onCreate having run.
        if(!mvFragment.handleBackPressed()) {
            // When the main screen is no longer alive, it is started before this one finishes, so
            // backing out lands on the main screen instead of leaving the app.
            if (!MyApplication.getInstance().isMainActivityAlive()) {
                MainActivity.start(this);
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so the params survive recreation. Both paths and
        // onSaveInstanceState use the same "key_param" key; the intent path expects the extra that
        // start puts in.
        if (savedInstanceState != null) {
            params = (MusicMvPlayerParams) savedInstanceState.getSerializable("key_param");
        }else {
            params = (MusicMvPlayerParams) getIntent().getExtras().getSerializable("key_param");
        }

        // ViewModelProvider(this) scopes PageState to this activity, so it outlives configuration
        // changes. The title slot carries the video url and the enabled flag carries autoplay.
        PageState pageState = new ViewModelProvider(this).get(PageState.class);
        pageState.setPageIndex(1);
        pageState.setTitle(params.videoUrl);
        pageState.setEnabled(params.autoPlay);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment into R.id.container, so
        // looking it up first avoids adding a second copy. commitAllowingStateLoss does not throw
        // if state was already saved.
        mvFragment = (SmallVideoListFragment) fm.findFragmentById(R.id.container);
        if (mvFragment == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container, mvFragment = SmallVideoListFragment.newEmptyInstance());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("key_param", params);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(),
                true, android.R.color.transparent,
                false, true, R.color.navigationColor, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_activity_mv_player;
    }

    /**
     * Built fluently, since each setter returns this, e.g. new
     * MusicMvPlayerParams().setVideoUrl(url).setAutoPlay(true). The outer activity reads the
     * private fields directly.
     */
    public static class MusicMvPlayerParams implements Serializable {
        private String videoUrl;
        private boolean autoPlay;

        public MusicMvPlayerParams setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public MusicMvPlayerParams setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }
    }
}
