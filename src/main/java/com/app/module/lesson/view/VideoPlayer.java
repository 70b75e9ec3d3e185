/*
 * Lesson video view that plays a SectionDetail through one of two engines: file type "1" goes
 * through TXVodPlayer with seek bar, clarity and speed controls, and any other type goes through a
 * lazily created MediaPlayer with no control bar. setData resets playback and loads the section,
 * then play, pause and stop move the shared playState between 0, 1 and 2, and taps on the video
 * call the same transitions. Chosen clarity and speed flow through two LiveData fields whose
 * observers restart or retune the TXVodPlayer. Progress events store positionMs so a restart
 * resumes near the last position, while the lock state drives the thumbnail.
 */
package com.app.module.lesson.view;

import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.MyApplication;
import com.app.binding.fields.IntState;
import com.app.binding.fields.ToggleState;
import com.app.manager.ComponentHub;
import com.app.model.SectionDetail;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.ui.util.NumberFormatUtil;
import com.app.ui.util.ToastUtil;
import com.app.section.adapter.SectionAdapter;
import com.app.section.holder.FileListHolder;
import com.app.section.holder.SpeedHolder;
import com.google.gson.Gson;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.zj.startuan.R;

import app.image.ImageLoader;
import app.util.format.TextTimeUtil;
import app.common.log.Logger;
import app.databinding.VideoPlayerBinding4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for both list adapters, so clarity and speed rows report back
 * through onFileListClick and onSpeedClick.
 */
public class VideoPlayer extends FrameLayout implements FileListHolder.OnFileListClickListener, SpeedHolder.OnSpeedClickListener {
    private TXVodPlayer player = null;
    private VideoPlayerBinding4 binding;
    // 0 = stopped, 1 = playing, 2 = paused
    private IntState playState = new IntState(0);
    /**
     * Used only for sections whose file type is not "1"; created on the first such play() and
     * reused after reset().
     */
    private MediaPlayer mediaPlayer;
    /**
     * Chosen clarity entry; its URL is what getPlayUrl returns and what the TXVodPlayer plays.
     */
    private MutableLiveData<SectionDetail.FileList> fileLiveData = new MutableLiveData<>();
    /**
     * Chosen speed; starts at 1.0x, the third entry of the speed list.
     */
    private MutableLiveData<SpeedHolder.Speed> rateLiveData = new MutableLiveData<>();
    private SectionAdapter clarityAdapter, rateAdapter;
    private Handler handler = new Handler();
    /**
     * Hides both bars; posted 3000 ms after a load or a touch, and reposted on each touch so the
     * delay restarts.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            binding.topBar.setVisibility(GONE);
            binding.controlBar.setVisibility(GONE);
        }
    };
    private GestureDetector gestureDetector;
    private BackListener listener;
    private ToggleState unlockState = new ToggleState();
    /**
     * Keeps the thumbnail in step with the lock: hidden once unlocked, shown while locked, and
     * only for SectionDetail data.
     */
    private Observable.OnPropertyChangedCallback unlockCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (data instanceof SectionDetail) {
                binding.thumb.setVisibility(unlockState.isEnabled() ? View.GONE : View.VISIBLE);
            }
        }
    };
    /**
     * Set in the MediaPlayer's prepared callback and cleared at each play(); decides whether pause
     * and resume may call pause or start directly.
     */
    private boolean prepared;
    private Object data;
    /**
     * Last reported playback position in ms; reset to 0 by setData for "1" sections and used as
     * the start time when the TXVodPlayer restarts.
     */
    private int positionMs;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Returns null when no clarity has been chosen, for example a section with an empty file list.
     */
    public String getPlayUrl() {
        SectionDetail.FileList fileList = fileLiveData.getValue();
        return fileList == null ? null : fileList.getFileUrl();
    }

    public ToggleState getUnlock() {
        return unlockState;
    }

    /**
     * The top bar is shown only in landscape; turning to portrait hides it even if a touch had
     * just shown it.
     */
    @Override
    protected void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.topBar.setVisibility(GONE);
        } else {
            binding.topBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Loads a new item, stopping any current playback first; only SectionDetail data fills the
     * views, while other objects just reset the state and show the thumbnail.
     */
    public void setData(Object data) {

        if (playState.getValue() != 0) {
            //stop the previous playback
            player.stopPlay(true);

            if (this.mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }

        this.data = data;
        playState.setValue(0);
        binding.thumb.setVisibility(View.VISIBLE);

        if (this.data instanceof SectionDetail) {
            SectionDetail section = (SectionDetail) this.data;
            // The "1" type selects the TXVodPlayer path and the control bar; other values use
            // MediaPlayer.
            boolean tencent = "1".equals(section.getFileType());

            //update title message
            binding.unlockTitle.setText(section.getUnlockTitle());
            binding.unlockSubtitle.setText(section.getUnlockSubtitle());
            binding.unlockDesc.setText(section.getUnlockDesc());

            //update thumb image
            boolean unlock = "1".equals(section.getIsUnlock());
            // Locked sections get a blurred thumbnail and a description that opens the purchase
            // navigation behind a login check.
            if (unlock) {
                ImageLoader.loadImage(binding.thumb, section.getThumb());
            } else {
                ImageLoader.loadBlurredImage(binding.thumb, section.getThumb(), 8, 8);
                //open the purchase page
                binding.unlockDesc.setOnClickListener(new LoginGuardClickListener(v -> NavigationHandler.handle(getContext(), section.getBuyNavigation().setInnerWebview(MyApplication.getInstance().useInnerWebview()))));
            }
            // Removing before adding keeps a single registration however many times setData runs;
            // the setEnabled call that follows is what the callback reacts to.
            unlockState.removeOnPropertyChangedCallback(unlockCallback);
            unlockState.addOnPropertyChangedCallback(unlockCallback);
            unlockState.setEnabled(unlock);

            //update clarity selection list
            clarityAdapter.setItems(section.getFileList());
            // The default clarity is the last file entry, e.g. index 2 of three entries; posting
            // it runs the clarity observer, which leaves playState at 0 because it was just reset.
            if (clarityAdapter.getDataCount() > 0) {
                SectionDetail.FileList defaultClarity = section.getFileList().get(section.getFileListSize() - 1);
                fileLiveData.setValue(defaultClarity);
            }

            // Only TXVodPlayer content gets the control bar, and positionMs is cleared so the new
            // section starts from the beginning.
            binding.controlBar.setVisibility(tencent ? VISIBLE : GONE);
            if (tencent) {
                this.positionMs = 0;

                //auto hide the controls
                handler.postDelayed(hideControlsTask, 3000);
            }
        }
    }

    public void setListener(BackListener listener) {
        this.listener = listener;
    }

    /**
     * In portrait, back goes to the activity; in landscape it is handed to the listener, and
     * nothing happens if none is set.
     */
    private void handleBack() {
        Context context = this.getContext();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //portrait mode default exit behavior
            if (context instanceof FragmentActivity) {
                ((FragmentActivity) context).onBackPressed();
            }
        } else {
            if (this.listener != null) {
                this.listener.onBack();
            }
        }
    }

    /**
     * Pauses first when still playing so the engine pauses before it stops; pause() does nothing
     * in states 0 and 2, so those only reset the state and stop the engine.
     */
    public void stop() {
        if (playState.getValue() != 2) {
            pause();
        }
        playState.setValue(0);

        if (this.data instanceof SectionDetail) {
            if ("1".equals(((SectionDetail) data).getFileType())) {
                player.stopPlay(false);
            } else if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Acts only from state 0; an empty URL leaves the state at 0 so a later tap can retry.
     */
    public void play() {
        if (playState.getValue() == 0) {
            if (this.data instanceof SectionDetail) {
                if ("1".equals(((SectionDetail) data).getFileType())) {
                    String url = this.getPlayUrl();
                    if (!TextUtils.isEmpty(url)) {
                        playState.setValue(1);
                        // Resumes from the saved position in whole seconds, e.g. 4500 ms gives 4
                        // s; positions of 1000 ms or less start from 0.
                        if (this.positionMs > 1000) {
                            player.setStartTime(this.positionMs / 1000); //seconds
                        } else {
                            player.setStartTime(0F);
                        }
                        player.startPlay(url);
                    }
                } else {
                    // MediaPlayer plays the section's own URL, not the chosen clarity; reset()
                    // lets a reused instance accept a new data source.
                    this.prepared = false;
                    if (this.mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    try {
                        String url = ((SectionDetail) data).getFileUrl();
                        if (!TextUtils.isEmpty(url)) {
                            playState.setValue(1);
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(url);
                            // Start waits for the async prepare, which is why pause and resume
                            // check prepared instead of driving a MediaPlayer that is still
                            // preparing.
                            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                                this.prepared = true;
                                mediaPlayer.start();
                            });
                            mediaPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        playState.setValue(0);
                    }
                }
            }
        }
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.video_player, this, true);
        binding.setController(playState);

        player = new TXVodPlayer(context);
        player.setPlayerView(binding.videoView);
        player.setRenderMode(1); //设置画面渲染模式

        player.setVodListener(new ITXVodPlayListener() {

            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

                // Event 2003 hides the thumbnail, -2301 shows the network-check toast, and 2005
                // carries progress and duration in ms, which reach updateProgress only when both
                // are positive.
                switch (event) {

                    case -2301:
                        ToastUtil.showFailedToast(getResources().getString(R.string.check_net_connect));
                        break;

                    case 2003:
                        binding.thumb.setVisibility(GONE);
                        break;

                    case 2005: {
                        int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        int duration = param.getInt("EVT_PLAY_DURATION_MS");

                        Logger.d("progress[%d], duration[%d]", progress, duration);

                        if (duration > 0 && progress > 0) {
                            updateProgress(progress, duration);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });

        // onDown returns true so the detector keeps receiving the gesture and can confirm a single
        // tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Each touch on TXVodPlayer content shows both bars and restarts the 3000 ms hide
                // timer.
                if (data instanceof SectionDetail && "1".equals(((SectionDetail) data).getFileType())) {
                    handler.removeCallbacks(hideControlsTask);
                    binding.topBar.setVisibility(VISIBLE);
                    binding.controlBar.setVisibility(VISIBLE);
                    handler.postDelayed(hideControlsTask, 3000);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap cycles the state: 0 starts playback, 2 resumes and 1 pauses. An
                // unprepared MediaPlayer cannot resume, so the state goes back to 0 and play()
                // prepares it again.
                if (playState.getValue() == 0) {
                    play();
                } else if (playState.getValue() == 2) {
                    playState.setValue(1);
                    if (data instanceof SectionDetail) {
                        if ("1".equals(((SectionDetail) data).getFileType())) {
                            player.resume();
                        } else if (prepared) {
                            mediaPlayer.start();
                        } else {
                            playState.setValue(0);
                            play();
                        }
                    }
                } else {
                    pause();
                }
                return true;
            }
        });
        binding.videoView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Both lists use the same adapter type, and each item click comes back to this view
        // through the listener interfaces.
        clarityAdapter = new SectionAdapter(this.getContext(), this);
        binding.clarityList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.clarityList.setHasFixedSize(true);
        binding.clarityList.setAdapter(clarityAdapter);

        rateAdapter = new SectionAdapter(context, this);
        binding.rateList.setLayoutManager(new LinearLayoutManager(context));
        binding.rateList.setHasFixedSize(true);
        binding.rateList.setAdapter(rateAdapter);

        // Speeds run fastest to slowest, so index 2 is the 1.0x default.
        List<SpeedHolder.Speed> speedList = new ArrayList<>();
        speedList.add(new SpeedHolder.Speed(2.0F));
        speedList.add(new SpeedHolder.Speed(1.5F));
        speedList.add(new SpeedHolder.Speed(1.0F));
        speedList.add(new SpeedHolder.Speed(0.75F));
        speedList.add(new SpeedHolder.Speed(0.5F));
        rateAdapter.setItems(speedList);
        this.rateLiveData.setValue(speedList.get(2));

        binding.setHost(unlockState);

        // Observers exist only when the context is a LifecycleOwner; otherwise clarity and speed
        // choices change neither the labels nor the player.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            fileLiveData.observe(owner, fileList -> {
                binding.clarity.setText(fileList.getClarity());

                // Switching clarity while playing restarts the TXVodPlayer on the new URL from the
                // saved position, e.g. positionMs 65000 gives 65 s. In any other state nothing
                // starts and the state drops to 0, so a paused player ends up stopped.
                if (playState.getValue() == 1) {
                    //last state is playing
                    player.stopPlay(false);

                    playState.setValue(1);
                    if (this.positionMs > 1000) {
                        player.setStartTime(this.positionMs / 1000); //seconds
                    } else {
                        player.setStartTime(0F);
                    }
                    player.startPlay(fileList.getFileUrl());
                } else {
                    playState.setValue(0);
                }
            });
            rateLiveData.observe(owner, speed -> {
                // The label is the float text, e.g. "1.5" from 1.5F, passed through stripZeros
                // with "x" added; only the TXVodPlayer gets the rate.
                binding.rate.setText(NumberFormatUtil.stripZeros(speed.getSpeed() + "") + "x");
                player.setRate(speed.getSpeed());
            });
        }

        // Each list closes itself after 2000 ms, and picking an item closes it at once.
        binding.clarity.setOnClickListener(new ThrottledClickListener(v -> {
            binding.clarityList.setVisibility(VISIBLE);
            handler.postDelayed(() -> binding.clarityList.setVisibility(GONE), 2000L);
        }));
        binding.rate.setOnClickListener(new ThrottledClickListener(v -> {
            binding.rateList.setVisibility(VISIBLE);
            handler.postDelayed(() -> binding.rateList.setVisibility(GONE), 2000L);
        }));
        // Fullscreen calls the listener directly in either orientation, unlike back and close.
        binding.fullscreenButton.setOnClickListener(new ThrottledClickListener(v -> {
            if (listener != null) this.listener.onBack();
        }));
        binding.backButton.setOnClickListener(new ThrottledClickListener(v -> handleBack()));
        binding.closeButton.setOnClickListener(new ThrottledClickListener(v -> handleBack()));
        // The seek bar max is the duration in ms, so the user's position is divided by 1000 to
        // seek in seconds, e.g. 30000 becomes 30.0.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    player.seek(progress / 1000F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Shares only when a section is selected, sending its id as JSON; ShareCallback shows the
        // dialog on success.
        binding.shareButton.setOnClickListener(new ThrottledClickListener(v -> {
            if (data instanceof SectionDetail) {
                SectionDetail.Section section = ((SectionDetail) data).getSelectedSection();
                if (section != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sectionId", section.getSectionId());
                    ComponentHub.getInstance().getSystemApi().getShareInfo("8", new Gson().toJson(params), new ShareCallback(this, context));
                }
            }
        }));
    }

    /**
     * Only state 1 is paused. An unprepared MediaPlayer is stopped instead, and a later tap
     * handles that by playing again from state 0.
     */
    public void pause() {
        if (playState.getValue() == 1) {
            playState.setValue(2);

            if (this.data instanceof SectionDetail) {
                if ("1".equals(((SectionDetail) data).getFileType())) {
                    player.pause();
                } else {
                    if (this.prepared) {
                        mediaPlayer.pause();
                    } else {
                        this.mediaPlayer.stop();
                    }
                }
            }
        }
    }

    /**
     * Stops the TXVodPlayer and frees the MediaPlayer if one was made; playState is not changed
     * here.
     */
    public void release() {
        if (this.player != null) {
            player.stopPlay(true);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
    }

    /**
     * Keeps positionMs for later restarts and shows both times in whole seconds, e.g. 65000 ms is
     * formatted from 65.
     */
    private void updateProgress(int progress, int duration) {
        this.positionMs = progress;

        binding.seekBar.setMax(duration);
        binding.seekBar.setProgress(progress);

        binding.currentTime.setText(TextTimeUtil.formatDuration(progress / 1000));
        binding.totalTime.setText(TextTimeUtil.formatDuration(duration / 1000));
    }

    public void onResume() {
    }

    /**
     * Selecting a clarity goes through fileLiveData so its observer updates the label and restarts
     * playback if needed.
     */
    @Override
    public void onFileListClick(SectionDetail.FileList fileList) {
        fileLiveData.setValue(fileList);
        binding.clarityList.setVisibility(GONE);
    }

    @Override
    public void onSpeedClick(SpeedHolder.Speed speed) {
        // The speed observer applies the choice, and the list is closed at once.
        rateLiveData.setValue(speed);
        binding.rateList.setVisibility(GONE);
    }

    /**
     * Implemented by the host to handle back in landscape and the fullscreen button.
     */
    public interface BackListener {
        void onBack();
    }
}
