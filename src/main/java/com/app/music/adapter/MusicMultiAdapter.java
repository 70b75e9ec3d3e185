/*
 * Maps the music home and playlist models to their view holders inside a multi-type list adapter.
 * getItemViewType turns each item's class into a number, onCreateViewHolder turns that number back
 * into a holder, and MusicTabFragment's spacing decoration reads the same numbers, so all three
 * must change together. Loading and empty rows use types 2 and 1, which stay clear of the 3 to 10
 * used for content. Two helpers walk the current items to drop one song by id or to flag the
 * selected background track.
 */
package com.app.music.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseMultiTypeAdapter;
import com.app.model.Album;
import com.app.model.Music;
import com.app.model.Singer;
import com.app.ui.holder.BannerHolder;
import com.app.music.holder.AlbumBoxHolder;
import com.app.music.holder.AlbumHolder;
import com.app.music.holder.PlaylistMusicHolder;
import com.app.music.holder.SingerBoxHolder;
import com.app.music.holder.SingerHolder;
import com.app.music.holder.SongListHolder;
import com.app.music.holder.SongTitleHolder;

public class MusicMultiAdapter extends BaseMultiTypeAdapter {

    public MusicMultiAdapter(Context context) {
        super(context);
    }

    /**
     * The payload is kept by the base class and handed only to SongListHolder and
     * PlaylistMusicHolder; MusicTabFragment passes itself here.
     */
    public MusicMultiAdapter(Context context, Object payload) {
        super(context, payload);
    }

    @Override
    public boolean areItemsTheSame(Object oldData, Object newData) {
        if (oldData instanceof Singer && newData instanceof Singer) {
            return ((Singer) oldData).getSignerId().equals(((Singer) newData).getSignerId());
        } else if (oldData instanceof Album && newData instanceof Album) {
            return ((Album) oldData).getAlbumId().equals(((Album) newData).getAlbumId());
        }
        return super.areItemsTheSame(oldData, newData);
    }

    @Override
    public int getLoadViewType() {
        return 2;
    }

    @Override
    public int getEmptyViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 9:
                return new BannerHolder(context, parent);
            case 3:
                return new SingerHolder(context, parent);
            case 4:
                return new SingerBoxHolder(context, parent);
            case 5:
                return new AlbumHolder(context, parent);
            case 6:
                return new AlbumBoxHolder(context, parent);
            case 7:
                return new SongListHolder(context, parent, payload);
            case 8:
                return new SongTitleHolder(context, parent);
            case 10:
                return new PlaylistMusicHolder(context, parent, payload);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(Object item) {
        if (item instanceof Singer) {
            return 3;
        } else if (item instanceof Singer.ResponseList) {
            return 4;
        } else if (item instanceof Album) {
            return 5;
        } else if (item instanceof Album.ResponseList) {
            return 6;
        } else if (item instanceof BannerHolder.BannerData) {
            return 9;
        } else if (item instanceof Music) {
            return 7;
        } else if (item instanceof Music.InfoList) {
            return 8;
        }
        return super.getItemViewType(item);
    }

    public void removeMusic(Music music) {
        int count = getItemCount();
        // Only the first song with a matching id is removed; the loop must stop there because
        // removeItem shifts later items down and count was read before the removal.
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof Music && ((Music) data).getId().equals(music.getId())) {
                removeItem(i);
                break;
            }
        }
    }

    /**
     * Marks the given bgm id as selected, resetting all other items to unselected.
     */
    public void markSelectedBgm(String bgmId) {
        // Items that are not Music, such as headers and banners, are skipped; a null bgmId leaves
        // every song unselected, since equals(null) is false.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof Music) {
                Music m = (Music) data;
                m.setMsIsSelectedBgm(m.getId().equals(bgmId));
            }
        }
    }
}
