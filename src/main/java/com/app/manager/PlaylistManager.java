package com.app.manager;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.app.database.AppDatabase;
import com.app.model.BaseData;
import com.app.model.Music;
import com.zj.startuan.R;

import lib.common.store.KeyValueStore;

import java.util.List;
import java.util.Random;

/**
 * The local playlist (the songs stored in AppDatabase) and the play mode: 0 plays one song in a loop,
 * 1 picks at random, 2 follows the list order. The mode is kept in KeyValueStore.
 */
public class PlaylistManager {

    private static final String KEY_MODE = "key_music_play_mode";

    private static PlaylistManager instance;

    private final MutableLiveData<Integer> mode = new MutableLiveData<>(2);
    private final MutableLiveData<Music.ResponseList> playlist = new MutableLiveData<>();
    private final Random random = new Random();

    public static PlaylistManager getInstance() {
        if (instance == null) {
            synchronized (PlaylistManager.class) {
                if (instance == null) {
                    instance = new PlaylistManager();
                }
            }
        }
        return instance;
    }

    public void loadMode() {
        int saved = 2;
        try {
            saved = Integer.parseInt(KeyValueStore.getString(KEY_MODE, "2"));
        } catch (NumberFormatException e) {
            // an unreadable value keeps the list order
        }
        mode.setValue(saved);
    }

    public MutableLiveData<Integer> getMode() {
        return mode;
    }

    private int currentMode() {
        Integer value = mode.getValue();
        return value == null ? 2 : value;
    }

    /**
     * Steps one → random → order → one, and stores the new mode.
     */
    public void cycleMode() {
        int next = (currentMode() + 1) % 3;
        KeyValueStore.putString(KEY_MODE, String.valueOf(next));
        mode.setValue(next);
    }

    public String getModeLabel(Context context) {
        switch (currentMode()) {
            case 0:
                return context.getString(R.string.music_mode_one);
            case 1:
                return context.getString(R.string.music_mode_random);
            default:
                return context.getString(R.string.music_mode_order);
        }
    }

    /**
     * Publishes the stored songs, in the order they were added, as a Music.ResponseList.
     */
    public void loadPlaylist() {
        Music.InfoList info = new Music.InfoList();
        info.setList(AppDatabase.getInstance().musicDao().getAll());
        Music.ResponseList response = new Music.ResponseList();
        response.setData(new BaseData<>(info));
        playlist.setValue(response);
    }

    public MutableLiveData<Music.ResponseList> getPlaylist() {
        return playlist;
    }

    public Music getNext(Music music) {
        return step(music, 1);
    }

    public Music getPrevious(Music music) {
        return step(music, -1);
    }

    /**
     * The song after (direction 1) or before (-1) the given one in the stored list, wrapping at the
     * ends. In mode 0 it is the same song; in mode 1 another song at random. Null when the list is
     * empty.
     */
    private Music step(Music music, int direction) {
        if (music == null) {
            return null;
        }
        int currentMode = currentMode();
        if (currentMode == 0) {
            return music;
        }
        List<Music> list = AppDatabase.getInstance().musicDao().getAll();
        int size = list.size();
        if (size == 0) {
            return null;
        }
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (list.get(i).getId().equals(music.getId())) {
                index = i;
                break;
            }
        }
        if (currentMode == 1) {
            if (size == 1) {
                return list.get(0);
            }
            int pick = random.nextInt(index == -1 ? size : size - 1);
            if (index != -1 && pick >= index) {
                pick++;
            }
            return list.get(pick);
        }
        if (index == -1) {
            return list.get(0);
        }
        return list.get((index + direction + size) % size);
    }
}
