/*
 * Shows one background-music row and drives its playback and use. A row tap asks a
 * MusicPlayService, found through MusicServiceProvider on the owner or else the context, to play,
 * pause or resume by the item's status. The holder listens for property changes on the bound Music
 * so the icon, container and a 300 ms slide of four views follow that status. The use button
 * downloads the track first if it is not cached; otherwise it opens the recorder and posts a
 * MusicCard.
 */
package com.app.video.comment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.Observable;

import com.app.base.BaseViewHolder;
import com.app.common.util.ThrottledClickListener;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.module.video.activity.VideoSmallVideoRecordActivity;
import com.app.smallvideo.list.DownloadBgmProgressDialog;
import com.app.video.model.MusicCard;
import com.app.video.model.MusicItem;
import com.zj.startuan.R;

import app.common.log.Logger;
import shared.support.download.DownloadManager;
import app.utils.AppUtils;
import app.databinding.MusicItemBinding4;

import java.io.File;
import java.util.List;

public class BgmHolder extends BaseViewHolder<Music, MusicItemBinding4>
    implements View.OnClickListener {

    /**
     * Registered on the bound Music in bind. Only property id 84 refreshes the views, and it does
     * so with animation so the row slides instead of jumping.
     */
    private Observable.OnPropertyChangedCallback musicCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // refresh the status views
            if(propertyId == 84) {
                updateStatus(true);
            }
        }
    };

    private ValueAnimator animator;

    public BgmHolder(Context context, ViewGroup parent) {
        super(context, R.layout.video_holder_bgm, parent);
    }

    /**
     * The owner is checked before the context. Returns null when neither implements
     * MusicServiceProvider, which the row click treats as an empty list.
     */
    private List<Music> getMusicList() {
        if(owner instanceof MusicServiceProvider) {
            return ((MusicServiceProvider) owner).getMusicList();
        }

        if(context instanceof  MusicServiceProvider) {
            return ((MusicServiceProvider)context).getMusicList();
        }

        return null;
    }

    /**
     * Uses the same lookup order as getMusicList. A null result makes the row click log an error
     * and do nothing.
     */
    private MusicPlayService getPlayService() {
        if(owner instanceof MusicServiceProvider) {
            return ((MusicServiceProvider)owner).getPlayService();
        }
        if(context instanceof MusicServiceProvider) {
            return ((MusicServiceProvider)context).getPlayService();
        }
        return null;
    }


    /**
     * Cancels any running slide first so two animators never write the offset at once. Opening
     * runs from 0 to dp10 and is skipped if the cover is already at dp10. Closing runs from dp10
     * to 0 whatever the current offset is, and is skipped when the cover offset truncates to 0.
     */
    private void animateArrow(boolean open) {
        if(animator != null) {
            animator.cancel();
            animator = null;
        }

        if(open) {
            float dp10 = getDimension2(R.dimen.dp10);
            if(binding.coverIcon.getTranslationX() == dp10) return;
            animator =  ValueAnimator.ofFloat(0, dp10);
        }else{
            int offset = (int)binding.coverIcon.getTranslationX();
            if(offset == 0) return;
            animator = ValueAnimator.ofFloat(getDimension2(R.dimen.dp10), 0);
        }
        animator.setDuration(300);
        // Each frame moves all four views together through setArrowOffset.
        animator.addUpdateListener(valueAnimator ->
            setArrowOffset((Float)animator.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated fast taps on the same view id are dropped.
        if(AppUtils.isFastClick(id)) {
            return;
        }

        if(id == R.id.rl_immediate) {
            // The file is named from the item id inside the bgm folder, so a track downloaded once
            // is found by the exists check below.
            DownloadManager.DownloadTask task = DownloadManager.DownloadTask.create(item.getLink(),
                    "bgm", item.getId() + ".mp3");
            task.setType(1);
            task.setTag(item);
            File file = new File(task.getLocalPath(context));

            // When the file is missing, a non-cancelable progress dialog is shown while
            // DownloadManager fetches it. This branch itself does not open the recorder.
            if (!file.exists()) {
                DownloadBgmProgressDialog dialog = DownloadBgmProgressDialog.newInstance();
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "bgm-download");

                DownloadManager.getInstance().enqueue(task);
            }else{
                VideoSmallVideoRecordActivity.start(context);

                item.setLocalFilePath(task.getLocalPath(context));

                // The MusicCard is posted 100 ms after the recorder activity is started, and it
                // carries the local path set just above.
                new Handler().postDelayed(() -> env.post(new MusicCard(item)), 100);
            }
        }
    }

    @Override
    public void bind(int position, Music item) {
        // The callback leaves the item bound before, so a rebind of the same item or another one
        // registers it once.
        if(this.item != null) {
            this.item.removeOnPropertyChangedCallback(musicCallback);
        }
        super.bind(position, item);
        binding.setMusic(this.item);
        binding.executePendingBindings();

        item.addOnPropertyChangedCallback(musicCallback);

        // Deselecting clears the selected flag on the item and posts a MusicItem event through
        // env.
        binding.deselectView.setOnClickListener(new ThrottledClickListener(view -> {
            item.setMsIsSelectedBgm(false);
            env.post(new MusicItem(item));
        }));

        itemView.setOnClickListener(view -> {
            MusicPlayService playService = getPlayService();

            if(playService == null) {
                Logger.error("musicPlayService is null ? ? ?");
                return;
            }

            // Status 0 resets every other row in the list to 0 and then plays this one. Status 1
            // is ignored, 2 pauses playback and 3 resumes by calling play again.
            if(item.getStatus() == 0) {

                List<Music> musicList = getMusicList();
                int size = musicList == null ? 0 : musicList.size();
                if(size > 0) {
                    for (Music music : musicList) {
                        if (music != item) {
                            music.setStatus(0);
                        }
                    }
                }

                playService.play(item);
            }else if(item.getStatus() == 1) {
                // ignore
            }else if(item.getStatus() == 2) {
                playService.pausePlayback();
            }else if(item.getStatus() == 3) {
                playService.play((item));
            }
        });

        // onClick acts only when the clicked view's id is rl_immediate.
        binding.container.setOnClickListener(this);

        // The first draw after binding jumps straight to the final offset, with no animation.
        updateStatus(false);
    }

    private void updateStatus(boolean animate) {

        // Status 0 hides the container and resets the offset. Status 1 shows a rotating loading
        // icon, 3 shows the play icon and slides back to 0, and 2 shows the playing icon and
        // slides out by dp10. Any other value changes nothing.
        int status = item.getStatus();
        if(status == 0) {

            Logger.debug("%s, STATUE_INIT", item.getTitle());
            binding.playIcon.setImageResource(R.drawable.video_list_icon_bofang1);
            binding.container.setVisibility(View.GONE);
            binding.playIcon.clearAnimation();
            if(animate) {
                animateArrow(false);
            }else{
                setArrowOffset(0);
            }
        } else if(status == 1){
            Logger.debug("%s, STATUS_PREPARING", item.getTitle());
            binding.playIcon.setImageResource(R.drawable.video_list_icon_jiazai);
            binding.container.setVisibility(View.VISIBLE);
            // Status 1 leaves the arrow offset where it was.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bgm_rotate);
            binding.playIcon.startAnimation(animation);
        }else if(status == 3) {
            Logger.debug("%s, STATUS_PAUSE", item.getTitle());
            binding.playIcon.setImageResource(R.drawable.video_list_icon_bofang1);
            if(binding.container.getVisibility() != View.VISIBLE) {
                binding.container.setVisibility(View.VISIBLE);
            }

            binding.playIcon.clearAnimation();

            if(animate) {
                animateArrow(false);
            }else {
                setArrowOffset(0);
            }
        }if(status == 2) {
            Logger.debug("%s, STATUS_PLAYING", item.getTitle());
            binding.playIcon.setImageResource(R.drawable.video_list_icon_bofangzhong);
            if(binding.container.getVisibility() != View.VISIBLE) {
                binding.container.setVisibility(View.VISIBLE);
            }
            binding.playIcon.clearAnimation();


            if(animate) {
                animateArrow(true);
            }else {
                setArrowOffset(getDimension2(R.dimen.dp10));
            }
        }
    }

    /**
     * All four views share one translation so they move as a block.
     */
    private void setArrowOffset(float offset) {
        binding.coverIcon.setTranslationX(offset);
        binding.deselectView.setTranslationX(offset);
        binding.artistText.setTranslationX(offset);
        binding.durationText.setTranslationX(offset);
    }

    /**
     * Looked up on the owner first, then on the context. It supplies the play service and the
     * music list of all rows.
     */
    public interface MusicServiceProvider {
        MusicPlayService getPlayService();
        List<Music> getMusicList();
    }
}
