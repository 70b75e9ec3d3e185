/*
 * Plays one Music at a time through a single reused MediaPlayer and publishes the current track
 * through a LiveData holder. Clients in the same process get the service from LocalBinder and call
 * play, togglePlayback, seekTo or stopPlayback. startPlayback sets a data source and calls
 * prepareAsync. The player callbacks then continue the flow: onPrepared either seeks or starts,
 * onSeekComplete starts, and onCompletion moves to the next queue item. The status integer kept on
 * the Music object is the state that every method branches on. While playing, a 300 ms handler
 * loop copies the player position into the Music, and audio focus is requested on start and
 * watched for loss.
 */
package com.app.module.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.app.base.ActionHolder;
import com.app.database.MusicDao;
import com.app.manager.ComponentHub;
import com.app.manager.PlaylistManager;
import com.app.model.Music;

import lib.common.event.ServiceCallbacks;
import app.common.log.Logger;

import java.io.IOException;

public class MusicPlayService extends Service implements MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

    /**
     * Created in onCreate and set to null by releasePlayer, which is why the public methods check
     * it for null before use.
     */
    private MediaPlayer mediaPlayer;

    private LocalBinder binder = new LocalBinder();
    // 当前的音乐, 状态: 1 准备中, 2 播放中, 3 暂停, 4 播放完成, 5 停止
    private MutableLiveData<Music> musicLiveData = new MutableLiveData<>();
    /**
     * Created while the service is constructed, so progressRunnable and the other posted work run
     * on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Used only by onCompletion to pick the track that follows a finished non-BGM track.
     */
    private PlaylistManager queueManager = PlaylistManager.getInstance();
    /**
     * Stops requestAudioFocus from being called again while focus is held. It is cleared when
     * focus is abandoned or lost, so the next start asks for focus again.
     */
    private boolean audioFocusRequested;
    /**
     * Every kind of loss, including transient and duckable loss, is treated the same way. Gaining
     * focus back does not resume playback.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener =
        new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Logger.INSTANCE.d("onAudioFocusChange focusChange = " + focusChange);
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                    audioFocusRequested = false;
                    pauseOnFocusLoss();
                }
            }
        };
    /**
     * Reposts itself every 300 ms until removed. Each start path removes it before posting so that
     * two loops never run at once. pausePlayback, stopPlayback and releasePlayer end the loop.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            Music music = musicLiveData.getValue();
            if (mediaPlayer != null && music != null) {
                music.setMusicPlayPosition(mediaPlayer.getCurrentPosition());
            }
            // Reschedules even when the player or the track is null, so the loop keeps running
            // until a caller removes it.
            handler.postDelayed(progressRunnable, 300);
        }
    };

    /**
     * Posted through ServiceCallbacks at the end of each startPlayback that did not return early,
     * carrying the requested Music.
     */
    public static class PlayMusicEvent extends ActionHolder<Music> {

        public PlayMusicEvent(Music music) {
            super(music);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A single instance serves every track. Switching tracks calls reset() on it instead of
        // creating a new player.
        mediaPlayer = new MediaPlayer();
        // 当MediaPlayer缓冲完成发出的通知
        mediaPlayer.setOnPreparedListener(this);
        // 当MediaPlayer播放完语音发出的通知
        mediaPlayer.setOnCompletionListener(this);
        // 调用seekTo方法后发出的通知
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player is stopped and released before focus is abandoned.
        releasePlayer();
        updateAudioFocus(false);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Assumes a current track exists, which holds because startPlayback sets the LiveData
        // value before calling prepareAsync.
        Music music = musicLiveData.getValue();
        Logger.INSTANCE.i("music:%s", music.getTitle());
        
        music.setMusicDuration(mediaPlayer.getDuration());

        // Resume path: with a saved position of 42000 ms, seekTo(42000) runs here and
        // onSeekComplete then sets status 2 and starts playback. This path does not report the
        // play to the music API.
        if (music.getLastPlayPosition() > 0) {
            this.mediaPlayer.seekTo(music.getLastPlayPosition());
        } else {
            // 从0开始播放不需要调用 seekTo,否则会重复调用
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable,300);
            music.setStatus(2);
            this.mediaPlayer.start();

            updateAudioFocus(true);

            // Background music is never reported to the music API.
            if (!music.isBgm()) {
                ComponentHub.getInstance().getMusicApi().playMusic(music.getId(), null);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // reset() returns the player to idle. A later startPlayback for this track sees status 4
        // and sets the data source again.
        this.mediaPlayer.reset();
        Music music = musicLiveData.getValue();
        // 更改模型
        music.setStatus(4);
        
        if(!music.isBgm()) {
            // 播放下一首
            Music nextMusic = queueManager.getNext(music);
            // When the queue has no next track, the finished track stays current with status 4.
            if(nextMusic != null) {
                startPlayback(nextMusic);
            }
        } else {
            // 背景音乐
            Logger.INSTANCE.w("BGM播放完成之后不做处理");
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // Also runs after a user seek. seekTo set status 1, and this callback always starts
        // playback, so seeking while paused resumes playing.
        Music music = musicLiveData.getValue();
        Logger.INSTANCE.i("music:%s", music.getTitle());
        
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable,300);
        // 播放进度调节完成,继续播放
        music.setStatus(2);
        this.mediaPlayer.start();

        updateAudioFocus(true);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.INSTANCE.e("what:%d, extra:%d", what,extra);
        // Returning false makes MediaPlayer call onCompletion after the error, which resets the
        // player and advances the queue.
        return false;
    }

    /**
     * Compares ids, so a Music with the same id as the current one only toggles play or pause,
     * while any other id starts a new track.
     */
    public void play(Music music) {
        Music currentModel = musicLiveData.getValue();
        if (currentModel == null) {
            startPlayback(music);
        } else {
            if (currentModel.getId().equals(music.getId())) {
                // 暂停或者播放
                togglePlayback();
            } else {
                // 重新播放新的音乐
                startPlayback(music);
            }
        }
    }

    /**
     * Keeps the current position and does not give up audio focus.
     */
    public void pausePlayback() {
        Music music = musicLiveData.getValue();
        if (mediaPlayer != null && music != null) {
            Logger.INSTANCE.w("pause music:%s", music.getTitle());
            
            // 暂停 , 进度条停止
            handler.removeCallbacks(progressRunnable);
            music.setStatus(3);
            this.mediaPlayer.pause();
        }
    }

    /**
     * Handles three cases: no current track, the same track by id, or a different track. Only the
     * fresh prepare paths and the paused-resume path change the player.
     */
    public void startPlayback(Music music) {
        if (music == null) {
            Logger.INSTANCE.e("music对象为空？？？");
            return;
        }

        // An empty or null link is rejected before the LiveData or the player is touched.
        if (TextUtils.isEmpty(music.getLink())) {
            Logger.INSTANCE.e("标题：%s, 播放音乐的链接为空？？？", music.getTitle());
            return;
        }
        
        Logger.INSTANCE.i("play music:%s", music.getTitle());
        Music currentModel = musicLiveData.getValue();
        if (currentModel == null) {

            // 当前没有音乐的情况，直接赋值新的音频对象，并且播放
            musicLiveData.setValue(music);

            try {
                // The track is saved to the database before preparing, so it is stored even if
                // setDataSource fails.
                MusicDao.MusicInserter.insertIfAbsent(music);
                // 初始化状态为正在准备.
                music.setStatus(1);
                mediaPlayer.setDataSource(music.getLink());
                // 开始缓冲音频,准备播放,会调用onPrepared();
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed setDataSource the player is reset and the track marked stopped.
                // The return skips the focus request and the event.
                mediaPlayer.reset();
                music.setStatus(5);
                return;
            }
        } else {
            // Statuses 4 and 5 mean the player was reset and must be prepared again. Statuses 1
            // and 2 do nothing here but still fall through to the focus request and the event.
            if (currentModel.getId().equals(music.getId())) {
                // 同一首音乐的情况，继续播放
                if (currentModel.getStatus() == 5 || currentModel.getStatus() == 4) {
                    // 重新准备播放音频
                    try {
                        currentModel.setStatus(1);
                        mediaPlayer.setDataSource(music.getLink());
                        // 开始缓冲音频
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.reset();
                        currentModel.setStatus(5);
                        return;
                    }
                } else if (currentModel.getStatus() == 1 ||
                    currentModel.getStatus() == 2) {
                    Logger.INSTANCE.w("要播放的歌曲，正在准备或者播放");
                } else {
                    // Reached for a paused track, status 3, which resumes without preparing again.
                    // This path reports the play to the music API.
                    handler.removeCallbacks(progressRunnable);
                    handler.postDelayed(progressRunnable,300);
                    currentModel.setStatus(2);
                    this.mediaPlayer.start();

                    if (!currentModel.isBgm()) {
                        ComponentHub.getInstance().getMusicApi().playMusic(currentModel.getId(), null);
                    }
                }
            } else {
                // 切换到另一首音乐的情况

                MusicDao.MusicInserter.insertIfAbsent(music);

                // 直接赋值新的音频对象，并且播放
                musicLiveData.setValue(music);

                // 停止当前播放
                this.mediaPlayer.stop();
                // 重置播放器
                this.mediaPlayer.reset();

                // 准备播放新的音频
                try {
                    // The player was stopped and reset just above, so it is idle and can take the
                    // new data source.
                    music.setStatus(1);
                    mediaPlayer.setDataSource(music.getLink());
                    // 开始缓冲音频
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.reset();
                    music.setStatus(5);
                    return;
                }
            }
        }
        // Reached by every path that did not return early, including the same-track case that was
        // already preparing or playing.
        updateAudioFocus(true);
        // 发送播放事件
        ServiceCallbacks.getInstance().post(new PlayMusicEvent(music));
    }

    /**
     * Maps each status to an action: 1 is ignored, 4 or 5 prepares again, 2 pauses and 3 resumes.
     * Any other value does nothing.
     */
    public void togglePlayback() {
        Music currentSong = musicLiveData.getValue();
        if(currentSong == null) {
            Logger.INSTANCE.w("music is null!!!");
            return;
        }
        if (currentSong.getStatus() == 1) {
            // 正在准备，不做处理
            return;
        } else if (currentSong.getStatus() == 5
            || currentSong.getStatus() == 4) {
            startPlayback(currentSong);
        } else if (currentSong.getStatus() == 2) {
            pausePlayback();
        } else if (currentSong.getStatus() == 3) {
            startPlayback(currentSong);
        }
    }

    /**
     * Only a playing track, status 2, is paused. Paused or completed tracks are left unchanged.
     */
    public void pauseOnFocusLoss() {
        Music currentSong = musicLiveData.getValue();
        if(currentSong == null) {
            Logger.INSTANCE.w("music is null!!!");
            return;
        }
        if (currentSong.getStatus() == 1) {
            return;
        } else if (currentSong.getStatus() == 5) {
            return;
        } else if (currentSong.getStatus() == 2) {
            pausePlayback();
        }
    }

    /**
     * A target beyond the duration is dropped. Status 1 makes togglePlayback ignore taps until
     * onSeekComplete starts playback again.
     */
    public void seekTo(int progress) {
        Music currentSong = musicLiveData.getValue();
        if (mediaPlayer != null && currentSong != null) {
            // 检查调整的进度是否合法
            if (progress > mediaPlayer.getDuration()) {
                return;
            }
            currentSong.setStatus(1);
            mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Stops the track unless it is already stopped, then releases the player. After this the null
     * checks turn most public methods into no-ops.
     */
    private void releasePlayer() {
        Music music = musicLiveData.getValue();
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            if (music != null) {
                Logger.INSTANCE.w("release music:%s", music.getTitle());

                if (music.getStatus() != 5) {
                    stopPlayback();
                }
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Status 5 together with reset() means the next startPlayback for this id calls setDataSource
     * and prepareAsync again.
     */
    public void stopPlayback() {
        Music music = musicLiveData.getValue();
        if (mediaPlayer != null && music != null) {
            music.setStatus(5);
            handler.removeCallbacks(progressRunnable);
            Logger.INSTANCE.w("stop music:%s", music.getTitle());
            
            handler.removeCallbacks(progressRunnable);
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
        }
    }

    /**
     * Requests transient focus on the music stream only when it is not already held. Abandoning
     * always runs and clears the flag.
     */
    private void updateAudioFocus(boolean requestFocus) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (requestFocus) {
            if (!audioFocusRequested) {
                audioFocusRequested = true;
                am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } else {
            audioFocusRequested = false;
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * setValue is called only when the track changes. Status and position changes are made on the
     * same Music object, so observers are notified only of a new track.
     */
    public MutableLiveData<Music> getMusicLiveData() {
        return musicLiveData;
    }

    /**
     * Hands the service instance itself to clients bound in the same process.
     */
    public class LocalBinder extends Binder {

        public MusicPlayService getService() {
            return MusicPlayService.this;
        }
    }
}
