/*
 * Shows one lesson section: a video player on top, with horizontal section and practice lists, an
 * HTML detail block and comment entry points below it in a scroll view. A section id arrives in a
 * serialized SectionParam, either from the launch intent or from saved state, and
 * loadSectionDetail fetches the detail and fills every view from it. Choosing another section
 * through the shared SectionViewModel reloads the same screen. Rotation is driven both by the
 * device sensor and by the player's own toggle, and both paths go through toggleOrientation. The
 * layout changes for each orientation are made in onConfigurationChanged.
 */
package com.app.module.lesson.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.MyApplication;
import com.app.base.BaseActivity;
import com.app.manager.MusicServiceHolder;
import com.app.model.SectionDetail;
import com.app.module.common.service.MusicPlayService;
import com.app.module.main.activity.MainActivity;
import com.app.common.util.LoginGuardClickListener;
import com.app.common.util.NavigationHandler;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.CommentInputDialog;
import com.app.share.dialog.WebViewFragment;
import com.app.ui.util.ToastUtil;
import com.app.section.adapter.SectionAdapter;
import com.app.section.holder.PracticeHolder;
import com.app.section.viewmodel.SectionViewModel;
import com.zj.startuan.R;

import app.databinding.LessonDetailBinding;
import lib.net.request.ApiRequest;
import app.common.log.Logger;
import shared.widget.recycler.adapter.ItemTypeAdapter;

import java.io.Serializable;

public class LessonSectionDetailActivity extends BaseActivity<LessonDetailBinding> implements PracticeHolder.OnPracticeClickListener {
    private SectionViewModel viewModel;
    private SectionParam sectionParam;
    private SectionAdapter sectionAdapter;
    private SectionAdapter practiceAdapter;
    /**
     * Always zero or negative: it holds minus the scroll view's scrollY, so the player can be kept
     * translated with the content.
     */
    private int scrollOffset;
    /**
     * Holds the last sensor angle after bucketing: 0, 90 or 270 for the recognised ranges,
     * otherwise the raw angle. It keeps one rotation from firing a toggle on every sensor event.
     */
    private int lastOrientation = 0;
    private OrientationEventListener orientationListener;
    /**
     * Only logs focus changes; playback is not paused or resumed here.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            Logger.info("focusChange: " + i);
        }
    };
    /**
     * Null until the first successful load; reloadIfLocked and onPracticeClick read its unlock
     * flag.
     */
    private SectionDetail sectionDetail;


    @Override
    public void onBackPressed() {
        // Back in landscape rotates to portrait instead of leaving. In portrait, MainActivity is
        // started first when the application reports none exists, and then the activity finishes
        // as usual.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!MyApplication.getInstance().hasMainActivity()) {
                MainActivity.start(this);
            }
            super.onBackPressed();
        } else {
            toggleOrientation();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.videoPlayer.getLayoutParams();
        // In portrait the player keeps a 375:211 aspect ratio and its bottom constraint is unset
        // (-1). The current scroll translation is reapplied so the player lines up with the
        // scrolled content again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.dimensionRatio = "375:211";
            layoutParams.bottomToBottom = -1;
            binding.videoPlayer.setTranslationY(scrollOffset);
        } else {
            // In landscape the practice panel is hidden, the ratio is dropped and the bottom is
            // pinned to the parent so the player fills the screen. Translation is reset to 0 so an
            // earlier scroll does not shift it.
            binding.practicePanel.setVisibility(View.GONE);
            layoutParams.dimensionRatio = null;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.videoPlayer.setTranslationY(0);
        }
        binding.videoPlayer.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lesson_activity_section_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a section switched through the ViewModel
        // survives recreation. Both sources use the "key_param" key written by start and
        // onSaveInstanceState.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        sectionParam = (SectionParam) bundle.getSerializable("key_param");
        viewModel = new ViewModelProvider(this).get(SectionViewModel.class);
        // Each section emitted by the ViewModel becomes the current id, so later comment, resume
        // and save logic use the new section.
        viewModel.getSectionLiveData().observe(this, section -> {
            sectionParam.setSectionId(section.getSectionId());
            loadSectionDetail(section.getSectionId());
        });
        binding.setListener(this);
        binding.sectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The section list has no item animator, so refilling it on each reload does not animate
        // the items.
        binding.sectionList.setItemAnimator(null);
        binding.sectionList.addItemDecoration(new SectionSpacingDecoration(this));
        sectionAdapter = new SectionAdapter(this);
        binding.sectionList.setAdapter(sectionAdapter);

        binding.practiceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.practiceList.addItemDecoration(new SectionSpacingDecoration(this));
        practiceAdapter = new SectionAdapter(this);
        binding.practiceList.setAdapter(practiceAdapter);
        loadSectionDetail(sectionParam.sectionId);
        // The sensor reports angles 0 to 359, and -1 when the angle is unknown (for example, the
        // device is lying flat); -1 is ignored.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                if (i == -1) {
                    return;
                }
                // 351 to 359 and 0 to 9 count as upright. In that case the screen rotates back to
                // portrait if it is not already portrait and the last bucket was not 0.
                if (i <= 350 && i >= 10) {
                    // A reading of, for example, 95 is bucketed to 90. If the screen is still
                    // portrait and the last bucket was not 90, it switches to landscape. Readings
                    // outside 81 to 99, 171 to 189 and 261 to 279 inside this range cause no
                    // toggle.
                    if (i > 80 && i < 100) {
                        Logger.debug("左");
                        i = 90;
                        if (lastOrientation != 90 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            toggleOrientation();
                        }
                    } else if (i <= 170 || i >= 190) {
                        if (i > 260 && i < 280) {
                            Logger.debug("右");
                            i = 270;
                            if (lastOrientation != 270 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                toggleOrientation();
                            }
                        }
                    } else {
                        // 171 to 189 (upside down) is stored as 0 without rotating.
                        Logger.debug("上");
                        i = 0;
                    }
                } else {
                    Logger.debug("下");
                    if (lastOrientation != 0 && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                        toggleOrientation();
                    }
                    i = 0;
                }
                lastOrientation = i;
                Logger.debug("Orientation changed to " + i);
            }
        };
        // The comment box only opens behind the login guard. It posts with type 2 against the
        // current section id.
        binding.commentInput.setOnClickListener(new LoginGuardClickListener(v -> {
            final CommentInputDialog.CommentParams params = new CommentInputDialog.CommentParams();
            params.setType(2);
            params.setSourceId(sectionParam.sectionId);
            CommentInputDialog.newInstance(params).show(getSupportFragmentManager(), "comment-input");
        }));
        // Transient focus is requested and the shared music service, if it is running, is told to
        // pause on focus loss, so background music yields to the lesson video.
        requestAudioFocus2();
        MusicPlayService service = (MusicPlayService) MusicServiceHolder.getInstance().getService().getValue();
        if (service != null) {
            service.pauseOnFocusLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("key_param", sectionParam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        binding.videoPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback, sensor tracking and keep-screen-on stop together while the screen is not in
        // front; onResume restores all three.
        binding.videoPlayer.pause();
        orientationListener.disable();
        binding.videoPlayer.setKeepScreenOn(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The full-screen system UI flags are reapplied when coming back in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen();
        }
        binding.videoPlayer.onResume();
        orientationListener.enable();
        binding.videoPlayer.setKeepScreenOn(true);
        //权限开通后，需要刷新状态
        reloadIfLocked(sectionParam.sectionId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.videoPlayer.stop();
    }

    /**
     * A loading indicator is shown, and it is released on both success and error. An error leaves
     * the previous content in place.
     */
    private void loadSectionDetail(String sectionId) {
        showDefaultLoading();
        account.getCourseApi().getSectionDetail(sectionId, new ApiRequest.ResponseCallback() {
            @Override
            public void onSuccess(ApiRequest request, Object response) {
                releaseLoading();
                SectionDetail detail = ((SectionDetail.Response) response).getData().getInfo();
                // The detail is stored before anything else so the unlock checks see the latest
                // state.
                sectionDetail = detail;
                //设置视频
                binding.videoPlayer.setData(detail);
                binding.videoPlayer.play();
                //标题
                binding.practiceTitle.setText(detail.getPracticeTitle());
                binding.sectionTitle.setText(detail.getSectionTitle());
                binding.contentTitle.setText(detail.getContentTitle());
                //设置模块
                if (detail.getSectionListSize() > 0) {
                    binding.sectionTitle.setVisibility(View.VISIBLE);
                    binding.sectionList.setVisibility(View.VISIBLE);
                    sectionAdapter.setList(detail.getSectionList());
                    // The scroll to the selected index is delayed 100 ms so it runs after the new
                    // list is posted. -1 means no section is selected, and the scroll is skipped.
                    int position = detail.getSelectedSectionIndex();
                    if (position != -1) {
                        binding.sectionList.postDelayed(() -> binding.sectionList.smoothScrollToPosition(position), 100);
                    }
                } else {
                    binding.sectionTitle.setVisibility(View.GONE);
                    binding.sectionList.setVisibility(View.GONE);
                }

                //练习
                if (detail.getPracticeListSize() > 0) {
                    binding.practiceTitle.setVisibility(View.VISIBLE);
                    binding.practiceList.setVisibility(View.VISIBLE);
                    practiceAdapter.setList(detail.getPracticeList());
                } else {
                    binding.practiceTitle.setVisibility(View.GONE);
                    binding.practiceList.setVisibility(View.GONE);
                }

                //本节详情
                if (!TextUtils.isEmpty(detail.getContent())) {
                    binding.contentTitle.setVisibility(View.VISIBLE);
                    binding.contentWebView.setVisibility(View.VISIBLE);
                    // A content title that is empty falls back to the this_section_detail string.
                    if (!TextUtils.isEmpty(detail.getContentTitle())) {
                        binding.contentTitle.setText(detail.getContentTitle());
                    } else {
                        binding.contentTitle.setText(R.string.this_section_detail);
                    }
                    String html = WebViewFragment.wrapHtmlDefault(detail.getContent());
                    // The HTML is loaded with a null base URL and UTF-8, after wrapping it with
                    // the shared default template.
                    binding.contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    binding.contentTitle.setVisibility(View.GONE);
                    binding.contentWebView.setVisibility(View.GONE);
                }
                //点击评论
                binding.commentButton.setOnClickListener(new ThrottledClickListener(v -> {
                    NavigationHandler.handle(LessonSectionDetailActivity.this, detail.getCommentNavigation());
                }));
                binding.videoPlayer.setListener(() -> {
                    toggleOrientation();
                });
                binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Logger.info("scrollY:%d, oldScrollY:%d", scrollY, oldScrollY);
                        // For example, scrollY 120 gives translationY -120, so the player moves up
                        // with the content instead of staying pinned.
                        scrollOffset = -scrollY;
                        binding.videoPlayer.setTranslationY(scrollOffset);
                    }
                });
            }

            @Override
            public void onError(ApiRequest request, int code, String msg) {
                releaseLoading();
            }
        });
    }


    /**
     * The decision depends only on the current configuration. From portrait it requests sensor
     * landscape, so either landscape side is allowed, and hides system bars. Otherwise it forces
     * portrait and restores them.
     */
    private void toggleOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            enterFullScreen();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            exitFullScreen();
        }
    }

    private void enterFullScreen() {
        View decorView = getWindow().getDecorView();
        // The full-screen flags are ORed onto the existing flags, so other system UI flags already
        // set are kept.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }

    private void requestAudioFocus2() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The request uses the music stream with transient focus. The result is only logged, and
        // playback goes ahead whether or not focus is granted.
        int result = audioManager.requestAudioFocus(onAudioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request transient focus.
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        Logger.debug("requestAudioFocus result:%d", result);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.info("audio focus been granted");
        }
    }


    private void exitFullScreen() {
        View decorView = getWindow().getDecorView();
        // Only the four flags set by enterFullScreen are cleared; every other flag is left as it
        // was.
        int option = decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void setupStatusBar() {
        // The status bar is set to black for the video screen.
        getWindow().setStatusBarColor(getColorRes(R.color.black));
        com.jaltato.bar.b.a(getWindow(), false);
    }


    /**
     * Adds only a left gap between horizontal items, chosen by view type. Items of any other view
     * type get no offset.
     */
    private static class SectionSpacingDecoration extends RecyclerView.ItemDecoration {
        private int practiceSpacing;
        private int sectionSpacing;
        private Context context;

        public SectionSpacingDecoration(Context context) {
            this.context = context;
            // The dimensions are truncated to whole pixels.
            this.sectionSpacing = (int) context.getResources().getDimension(R.dimen.dp14);
            this.practiceSpacing = (int) this.context.getResources().getDimension(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position, such as one being removed, gets no offset.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // This cast requires both lists' adapters to be ItemTypeAdapter instances.
            ItemTypeAdapter typeAdapter = (ItemTypeAdapter) parent.getAdapter();
            // left spacing depends on the item's view type
            int viewType = typeAdapter.getItemViewType(position);
            // View type 4 gets the dp14 spacing and view type 3 gets the dp10 spacing.
            if (viewType == 4) {
                outRect.left = sectionSpacing;
            } else if (viewType == 3) {
                outRect.left = practiceSpacing;
            }
        }
    }

    private void reloadIfLocked(String sectionId) {
        // Refetches only when a detail has loaded and its unlock flag is "0". This way a section
        // unlocked elsewhere shows its new state on return.
        if (sectionDetail != null && "0".equals(sectionDetail.getIsUnlock())) {
            loadSectionDetail(sectionParam.sectionId);
        }
    }

    /**
     * Serializable so it can travel in intent extras and be kept in saved instance state.
     */
    public static class SectionParam implements Serializable {
        private String sectionId;

        /**
         * Returns this so a caller can build and pass the parameter in one expression.
         */
        public SectionParam setSectionId(String sectionId) {
            this.sectionId = sectionId;
            return this;
        }
    }

    public static void start(Context context, SectionParam param) {
        Intent intent = new Intent(context, LessonSectionDetailActivity.class);
        intent.putExtra("key_param", param);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onPracticeClick(SectionDetail.Practice practice) {
        // Only a locked section reacts here, by showing its unlock subtitle as a toast. An
        // unlocked section does nothing in this method.
        if ("0".equals(sectionDetail.getIsUnlock())) {
            ToastUtil.showToast(sectionDetail.getUnlockSubtitle());
        }
    }
}
