/*
 * Plays back a just-recorded clip in a loop. The PublishParam comes from the launch intent or the
 * saved state, and it supplies the cover and video paths. Nothing plays until the first tap on the
 * video view. After that, each tap pauses if the player is playing, or else starts or resumes it.
 * The thumbnail is shown while paused and hidden while playing. The action text passes the same
 * param on to VideoPublishSmallVideoActivity and closes this screen.
 */
package com.app.module.video.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.base.BaseActivity;
import com.app.common.util.ThrottledClickListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.zj.startuan.R;

import app.databinding.LivePlayerBinding;
import app.image.ImageLoader;

/**
 * 录制之后的片段预览
 */

public class VideoRecordedVideoPreviewActivity extends BaseActivity<LivePlayerBinding>  {
    private VideoPublishSmallVideoActivity.PublishParam param;
    private TXVodPlayer player;
    
    
    /**
     * Set once in startPlayback and never cleared, so only the first play request hands the video
     * path to the player; every later request resumes instead.
     */
    private boolean started;	// 是否已开始播放
    
    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_recorded_video_preview;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // After recreation the saved bundle wins, because onSaveInstanceState writes the param
        // under the same "key_param" key that start puts in the extras.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        this.param = (VideoPublishSmallVideoActivity.PublishParam) bundle.getSerializable("key_param");
        
        binding.titleBar.setListener(this);
    
        ImageLoader.loadImage(binding.thumbImage, param.getCoverPath());
    
        player = new TXVodPlayer(this);
        player.setPlayerView(binding.videoView);
        // Looping makes the preview restart by itself at the end, so the player never needs to be
        // started again once running.
        player.setLoop(true);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // Only coverImage is hidden here, once the first I-frame arrives; thumbImage is
                // shown and hidden separately by the pause and play helpers.
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    binding.coverImage.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
            
            }
        });
        
        binding.videoView.setOnClickListener(new ThrottledClickListener(v -> {
            // The player's own isPlaying state decides the branch on every tap; the started flag
            // only matters inside togglePlayback.
            if (player.isPlaying()) {
                pausePlayback();
            } else {
                togglePlayback();
            }
        }));
        
        binding.actionText.setOnClickListener(new ThrottledClickListener(v -> {
            // The publishing screen gets the same param object, and finish removes this preview
            // from the back stack.
            VideoPublishSmallVideoActivity.start(this, param);
            finish();
        }));
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is created unconditionally in onCreate, so it is non-null here.
        player.stopPlay(true);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses and shows the thumbnail; onResume does not restart
        // playback, so the user must tap again.
        pausePlayback();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", param);
    }
    
    /**
     * 暂停。暂停时有缩略图
     */
    private void pausePlayback(){
        binding.thumbImage.setVisibility(View.VISIBLE);
        
        player.pause();
    }
    
    private void togglePlayback() {
        // Example: the first tap finds started false and calls startPlayback; a tap after a pause
        // finds it true and resumes the already loaded stream.
        if (started) {
            binding.thumbImage.setVisibility(View.GONE);
            player.resume();
        } else {
            startPlayback();
        }
    }
    
    private void startPlayback() {
        // The flag is set before startPlay, so the next request goes through resume even if it
        // comes before any frame arrives.
        started = true;
        binding.thumbImage.setVisibility(View.GONE);
        
        player.startPlay(param.getVideoPath());
    }
    
    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(), true,
                R.color.statusColorTransparent, true,
                true, R.color.navigationColor, true);
    }
    
    public static void start(Context context, VideoPublishSmallVideoActivity.PublishParam param) {
        Intent starter = new Intent(context, VideoRecordedVideoPreviewActivity.class);
        starter.putExtra("key_param", param);
        // A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
        // added before starting.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }
}
