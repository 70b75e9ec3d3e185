/*
 * A bottom sheet that lists the current playlist, shows the play mode and offers a clear button.
 * It observes PlaylistManager's mode and playlist and the music service, and renders rows through
 * PlaylistAdapter with this fragment as owner, so PlaylistMusicHolder taps arrive in onPlay and
 * onDelete. Playing a row starts it on the service and closes the sheet. Deleting a row can first
 * move playback to the next track, then removes the row from the database and the adapter and
 * tells the optional PlaylistListener. The selected-track mark is recomputed from the service's
 * current music after each change.
 */
package com.app.music.playlist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseBottomDialogFragment;
import com.app.binding.ViewState;
import com.app.database.AppDatabase;
import com.app.database.MusicDao;
import com.app.manager.MusicServiceHolder;
import com.app.manager.PlaylistManager;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.common.util.ThrottledClickListener;
import com.app.share.dialog.ConfirmDialogFragment;
import com.app.music.util.MusicIcons;
import com.app.music.adapter.MusicMultiAdapter;
import com.app.music.holder.PlaylistMusicHolder;
import com.zj.startuan.R;

import app.databinding.ImageListBinding;
import shared.widget.recycler.adapter.ItemTypeAdapter;

public class PlaylistDialogFragment extends BaseBottomDialogFragment<ImageListBinding> implements PlaylistMusicHolder.MusicItemListener {
    /**
     * Optional. While it is null, removals are not reported.
     */
    PlaylistListener listener;
    PlaylistAdapter adapter;

    /**
     * Must run after every change to the adapter's items, because it adds or removes the empty
     * placeholder based on the item count at that moment.
     */
    private void refreshEmptyState() {
        if (adapter.getItemCount() <= 0) {
            adapter.addEmptyItem(new ViewState(3));
        } else {
            adapter.removeEmptyView();
        }
    }

    private Handler handler = new Handler();

    /**
     * Reads the service and its current music on every call, so the mark follows playback changes
     * made since the last call. With no service or no current track, an empty id is passed instead
     * of a track id.
     */
    private void selectCurrentMusic() {

        MusicPlayService service = MusicServiceHolder.getInstance().getService().getValue();
        if (service != null && service.getMusicLiveData().getValue() != null) {
            adapter.markSelectedBgm(service.getMusicLiveData().getValue().getId());
        } else
            adapter.markSelectedBgm("");
    }

    /**
     * The arguments bundle stays empty. A listener is attached afterwards through setListener.
     */
    public static PlaylistDialogFragment newInstance() {
        Bundle args = new Bundle();
        PlaylistDialogFragment fragment = new PlaylistDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getParentFragment();
        adapter = new PlaylistAdapter(getActivity(), this);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.itemList.setItemAnimator(null);
        binding.itemList.addItemDecoration(new PlaylistSpacingDecoration(getActivity()));
        binding.itemList.setAdapter(adapter);

        PlaylistManager playlistManager = PlaylistManager.getInstance();
        playlistManager.getMode().observe(this, integer -> {
            MusicIcons.setMusicModeText(binding.labelText, integer);
        });
        // Calling load before observe loses nothing, because LiveData hands its latest value to an
        // observer once it becomes active.
        playlistManager.loadPlaylist();
        playlistManager.getPlaylist().observe(this, list -> {
            if (list != null) {
                adapter.setItems(list.getData().getInfo().getList());
                // The selection pass runs 300 ms after setItems on the handler. Each playlist
                // emission schedules a pass of its own.
                handler.postDelayed(() -> {
                    selectCurrentMusic();
                }, 300);
            } else
                adapter.clearItems();
            refreshEmptyState();
        });

        // Marks the selection again whenever the service value changes, including when a service
        // first becomes available.
        MusicServiceHolder.getInstance().getService().observe(this, service -> selectCurrentMusic());
        // Clearing the playlist asks for confirmation first; ClearPlaylistCallback receives the
        // answer.
        binding.iconImage.setOnClickListener(new ThrottledClickListener(v -> {
            ConfirmDialogFragment.DialogParams params = new ConfirmDialogFragment.DialogParams();
            params.setTitle(getString(R.string.sure_clear_play_list));
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(params);
            dialog.setListener(new ClearPlaylistCallback(this));
            dialog.show(getChildFragmentManager(), "clear-sure");
        }));

        binding.labelText.setOnClickListener(new ThrottledClickListener(view1 -> {
            playlistManager.cycleMode();
        }));

    }

    public interface PlaylistListener {

        void onPlaylistCleared();

        void onMusicRemoved(Music item);
    }

    static class PlaylistAdapter extends MusicMultiAdapter {

        public PlaylistAdapter(Context context, Object owner) {
            super(context, owner);
        }

        /**
         * Music rows get view type 10. Any other item falls back to the mapping in
         * MusicMultiAdapter.
         */
        @Override
        public int getItemViewType(Object item) {
            // view type used for music rows
            if (item instanceof Music)
                return 10;
            else
                return super.getItemViewType(item);

        }
    }

    @Override
    public void onPlay(Music item) {
        // With no service, nothing plays, but the sheet still closes.
        MusicPlayService service = MusicServiceHolder.getInstance().getService().getValue();
        if (service != null) {
            service.startPlayback(item);
        }
        dismiss();
    }

    @Override
    public void onDelete(Music item) {
        MusicDao dao = AppDatabase.getInstance().musicDao();
        PlaylistManager playlistManager = PlaylistManager.getInstance();
        // Example: with three tracks stored and the second one playing, deleting the second starts
        // getNext(second), which is fetched before the delete. With only one track stored, no next
        // track is chosen and playback is left as it is.
        if (dao.size() > 1) {
            Music next = playlistManager.getNext(item);
            MusicPlayService service = MusicServiceHolder.getInstance().getService().getValue();
            if (service != null && service.getMusicLiveData().getValue() != null
                    && item.getId().equals(service.getMusicLiveData().getValue().getId())) {
                service.startPlayback(next);
            }
        }
        dao.delete(item);
        adapter.removeMusic(item);
        refreshEmptyState();
        if (listener != null) {
            listener.onMusicRemoved(item);
        }
        // Playback may have moved to the next track above, so the mark is recomputed after the
        // removal.
        selectCurrentMusic();
        // With no rows left, dismiss is called, the same call onPlay makes after starting playback.
        if (adapter.getItemCount() <= 0) {
            dismiss();
        }
    }

    private static class PlaylistSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private Context context;

        public PlaylistSpacingDecoration(Context context) {
            this.context = context;
            spacing = (int) context.getResources().getDimension(R.dimen.dp12);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int pos = parent.getChildAdapterPosition(view);
            if (pos == -1)
                return;
            ((ItemTypeAdapter) parent.getAdapter()).getItemType(pos);
            // Only the first row gets a top gap, and every row gets a bottom gap. With spacing at
            // 12 px, that leaves 12 px above the first row, between each pair of rows, and below
            // the last row.
            if (pos == 0) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.music_dialogfragment_playlist;
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    public PlaylistDialogFragment setListener(PlaylistListener listener) {
        this.listener = listener;
        return this;
    }
}
