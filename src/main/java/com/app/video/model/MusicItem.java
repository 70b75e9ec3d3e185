/*
 * Wraps a Music in an ActionHolder with no extra members, as a class distinct from MusicCard, so
 * instanceof checks can tell them apart.
 */
package com.app.video.model;

import com.app.base.ActionHolder;
import com.app.model.Music;

public class MusicItem extends ActionHolder<Music> {

    public MusicItem(Music music) {
        super(music);
    }

}
