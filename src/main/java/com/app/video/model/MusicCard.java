/*
 * Wraps a Music in an ActionHolder with no extra members, as a class distinct from MusicItem.
 */
package com.app.video.model;

import com.app.base.ActionHolder;
import com.app.model.Music;

public class MusicCard extends ActionHolder<Music> {

    public MusicCard(Music music) {
        super(music);
    }

}
