/*
 * Full-screen player page for one track id, which slides up from the bottom and is dismissed
 * downward. start puts the id in the intent, and onCreate restores it from saved state or from the
 * intent. If MusicServiceHolder holds a live service, onCreate starts the requested track when a
 * different one is loaded, and blurs the current track's thumbnail into the background. A two-page
 * ViewPager shows the player and the lyrics, with the selected index mirrored into pageIndicator
 * for the layout. Title controls jump between the pages, and a downward fling on the pager closes
 * the screen.
 */
package com.app.module.music.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.base.BaseActivity;
import com.app.binding.fields.IntState;
import com.app.manager.MusicServiceHolder;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.common.util.ThrottledClickListener;
import com.app.common.util.adapter.FragmentListPagerAdapter;
import com.app.music.playlist.LrcFragment;
import com.app.music.playlist.PlayerFragment;
import com.zj.startuan.R;

import app.databinding.InfoPagerBaseBinding;
import app.image.ImageLoader;
import app.common.log.Logger;
import lib.net.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayerActivity extends BaseActivity<InfoPagerBaseBinding> {
    /**
     * Bound to the layout through setInfo. It holds the selected page, 0 for the player or 1 for
     * the lyrics.
     */
    private IntState pageIndicator = new IntState();
    private GestureDetector gestureDetector;
    private String musicId;

    @Override
    public void onBackPressed() {
        // super finishes the activity. The transition set afterward replaces the exit animation
        // and pairs with the bottom_up entry set in start.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, using the same key as onSaveInstanceState and start.
        if (savedInstanceState != null) {
            musicId = savedInstanceState.getString("key_param");
        } else {
            musicId = getIntent().getExtras().getString("key_param");
        }

        binding.setInfo(pageIndicator);

        MusicServiceHolder holder = MusicServiceHolder.getInstance();
        // If the service is not available yet, the screen only logs an error and skips both
        // playback and the background image.
        MusicPlayService service = (MusicPlayService) holder.getService().getValue();
        if (service != null) {
            Music music = (Music) service.getMusicLiveData().getValue();
            // A detail request is made only when nothing is loaded or a different id is loaded.
            // Opening the page for the current track leaves its playback untouched.
            if (music == null || !music.getId().equals(musicId)) {
                account.getMusicApi().getMusicDetail(musicId, new ApiRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(ApiRequest apiRequest, Object response) {
                        Music info = ((Music.Response) response).getData().getInfo();
                        service.startPlayback(info);
                    }
                });
            }

            // Observing with this activity as lifecycle owner ties the observer to the screen's
            // lifetime. Null values are ignored, so the last background stays when the track is
            // cleared.
            service.getMusicLiveData().observe(this, current -> {
                if (current == null) return;
                ImageLoader.loadBlurredImage(binding.image, current.getThumb(), 10, 10);
            });
        } else {
            Logger.error("这里musicPlayService为空！！！");
        }

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PlayerFragment.newInstance());
        fragmentList.add(LrcFragment.newInstance());

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        // With two pages the limit is 1, which keeps both fragments alive so switching never
        // recreates the lyrics page.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.setValue(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // tvCount jumps to the player page and title jumps to the lyrics page.
        binding.tvCount.setOnClickListener(new ThrottledClickListener(v -> {
            binding.viewPager.setCurrentItem(0);
        }));
        binding.title.setOnClickListener(new ThrottledClickListener(v -> {
            binding.viewPager.setCurrentItem(1);
        }));

        binding.icon.setOnClickListener(new ThrottledClickListener(v -> {
            onBackPressed();
        }));

        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent report the down event as
                // handled, so the touch listener returns true for it.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Logger.debug("velocityX:%f, velocityY:%f", velocityX, velocityY);
                // Counts only a fling that moves downward (positive y) and is faster vertically
                // than horizontally. For example, vx = 300 and vy = 1200 closes the screen, while
                // vx = -1500 and vy = 1200 does not, which leaves horizontal swipes to the pager.
                if (velocityY > 0 && velocityY > Math.abs(velocityX)) {
                    onBackPressed();
                    return true;
                }

                return false;
            }
        });

        // Every pager touch event goes through the detector, and the detector's result becomes the
        // listener's return value.
        binding.viewPager.setOnTouchListener((v, event) -> {
            return gestureDetector.onTouchEvent(event);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("key_param", musicId);
    }

    @Override
    public void setupStatusBar() {
        com.jaltato.bar.b.a(getWindow(),
                true, android.R.color.transparent,
                false, true, R.color.navigationColor, true);
    }

    public static void start(Context context, String musicId) {
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("key_param", musicId);
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        // overridePendingTransition is an Activity method, so the bottom_up entry animation
        // applies only when the caller is an activity.
        if (isActivity) {
            ((Activity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_activity_player;
    }
}
