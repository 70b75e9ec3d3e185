/*
 * Exercises the music tab end to end under Robolectric, with MediaPlayer replaced by its shadow.
 * The @Before step registers fake media for the four backend songs and marks the agreement as
 * given, then each test opens MainActivity, switches to the music tab and waits for the tab's
 * first load. playFromTab taps a row, builds the player screen from the intent the tap started,
 * and waits until MusicPlayService reports that song with status 2. Playback state is read from
 * the service's LiveData held by MusicServiceHolder, and the stored playlist is read straight from
 * Room's DAO, so the assertions cover both what is shown and what is persisted.
 */
package com.app.music.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.MyApplication;
import com.app.database.AppDatabase;
import com.app.manager.MusicServiceHolder;
import com.app.manager.PlaylistManager;
import com.app.model.Music;
import com.app.module.common.service.MusicPlayService;
import com.app.module.main.activity.MainActivity;
import com.app.module.music.activity.MusicMvPlayerActivity;
import com.app.module.music.activity.MusicPlayerActivity;
import com.app.module.video.tc.TimeFormatter;
import com.app.music.holder.SongListHolder;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.common.store.KeyValueStore;
import lib.net.request.ApiRequest;
import me.wcy.lrcview.LrcView;
import shared.widget.recycler.adapter.ItemTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The music jobs from the main screen: the tab's songs, a tap playing through MusicPlayService
 * (Robolectric's MediaPlayer), the player screen's controls, and the local playlist in Room.
 */
public class MusicTest extends AppTestBase {
    /**
     * Length in milliseconds given to every fake song file; the player page's duration label is
     * compared with TimeFormatter.formatTime of this same value.
     */
    private static final int DURATION = 210_000;
    /**
     * Set by the ShadowMediaPlayer create listener, so it refers to the MediaPlayer created most
     * recently; after a second song starts, it points at that song's player.
     */
    private MediaPlayer player;
    /**
     * Kept as a field so playFromTab can pause the main screen while the player screen is built
     * and resume it once playback is confirmed.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void mediaAndAgreement() throws Exception {
        // The listener is registered before init and before any tab is opened, so no player the
        // service creates is missed.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
        for (String id : new String[]{"701", "702", "703", "704"}) {
            // Each URL is built from ApiRequest's base URL so it matches the data source the
            // service sets; MediaInfo gives a 210 s length and a preparation delay of 0 ms, so
            // preparing completes without waiting.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiRequest.getBaseUrl() + "static/music_" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        }
        // As after the user agreed on the launch screen.
        KeyValueStore.putString("key_show_agree", "0");
        // init runs only after the agreement flag is stored, so the app starts in its
        // post-agreement state.
        MyApplication.getInstance().init();
    }

    private static MusicPlayService service() {
        // Null until the holder's binding has delivered the service, which is why openMusicTab
        // waits on it.
        return MusicServiceHolder.getInstance().getService().getValue();
    }

    private static Music current() {
        // Null when no song is loaded into the service, which the delete and restart assertions
        // rely on.
        return service().getMusicLiveData().getValue();
    }

    /** Clicks after the app's 200 ms double-click guard. */
    private static void click(View view) {
        // Sleeps 250 ms, leaving a 50 ms margin past the guard; an interrupt fails the test rather
        // than tapping too early.
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(view);
    }

    private MusicTabFragment openMusicTab() {
        // setup drives create, start and resume, so the main screen is fully shown before the tab
        // button is clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_music));
        MusicTabFragment tab = fragment(main.get(), MusicTabFragment.class);
        // Waits for both the bound service and the end of the first refresh, so callers see a
        // loaded list and a usable service.
        waitFor(() -> service() != null && !tab.binding.refreshLayout.isRefreshing());
        return tab;
    }

    /**
     * Looks at each top-level fragment and then one level of its children, returning the first
     * instance of the type in manager order, or null; deeper nesting is not searched.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are asked for their child manager; for any other fragment an
            // empty list is walked instead.
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Polls until the fragment exists, then looks it up once more to return it.
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    /**
     * Collects only the Music entries of the adapter, skipping any other item types it mixes in,
     * so the result can be compared with a plain list of songs.
     */
    private static List<Music> songs(RecyclerView list) {
        List<Music> out = new ArrayList<>();
        ItemTypeAdapter adapter = (ItemTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof Music) {
                out.add((Music) adapter.getItem(i));
            }
        }
        return out;
    }

    /** The row view showing the item at an adapter position, laid out as the list shows it. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView lay out and bind the
        // row; without it the view holder for an off-screen position would be null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a song on the tab and opens the player screen the tap starts; waits until it plays, then
     * goes back to the main screen (the player screen stays as it is).
     */
    private MusicPlayerActivity playFromTab(MusicTabFragment tab, String id) throws Exception {
        RecyclerView list = tab.binding.recyclerView;
        // Settling first keeps a late reload from replacing the list after the position has been
        // found.
        settle(); // the reload the tab starts on resume has answered
        waitFor(() -> !songs(list).isEmpty());
        click(row(list, positionOf(list, id)));
        // The main screen is paused while the player screen comes up, as an activity switch would
        // do, and resumed after playback is confirmed.
        main.pause();
        MusicPlayerActivity screen = Robolectric.buildActivity(MusicPlayerActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        // Returns only once the service's current song is this id and its status is 2.
        waitFor(() -> current() != null && id.equals(current().getId()) && current().getStatus() == 2);
        main.resume();
        return screen;
    }

    /**
     * Returns the adapter position, counting any non-song items before the song, which is the
     * index row() expects; an unknown id fails with an AssertionError.
     */
    private static int positionOf(RecyclerView list, String id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Object item = ((ItemTypeAdapter) list.getAdapter()).getItem(i);
            if (item instanceof Music && id.equals(((Music) item).getId())) {
                return i;
            }
        }
        throw new AssertionError("no song " + id);
    }

    private static List<String> ids(List<Music> list) {
        List<String> out = new ArrayList<>();
        for (Music m : list) {
            out.add(m.getId());
        }
        return out;
    }

    private static List<String> storedIds() {
        // Ids in the order the DAO returns them; after playing 701 and then 702 the tests expect
        // 701, 702.
        return ids(AppDatabase.getInstance().musicDao().getAll());
    }

    @Test
    public void theTabListsTheBackendSongsAndATapPlaysThemOnThePlayerScreen() throws Exception {
        MusicTabFragment tab = openMusicTab();
        // The tab lists the four songs the backend serves, in the order 701, 702, 703, 704.
        assertEquals(List.of("701", "702", "703", "704"), ids(songs(tab.binding.recyclerView)));

        MusicPlayerActivity screen = playFromTab(tab, "701");

        assertTrue(player.isPlaying());
        // Playing a song from the tab adds it to Room, so after one tap the stored playlist holds
        // just 701.
        assertEquals(List.of("701"), storedIds());
        PlayerFragment page = fragment(screen, PlayerFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // one progress tick
        assertEquals("701", page.binding.getMusic().getId());
        // The duration label shows DURATION formatted, i.e. the 210 000 ms registered for the
        // file.
        assertEquals(TimeFormatter.formatTime(DURATION), ((TextView) page.getView().findViewById(R.id.tv_duration)).getText().toString());
        // The tab's mini player follows the service.
        assertEquals(View.VISIBLE, tab.binding.playControl.getVisibility());
    }

    @Test
    public void nextPreviousModeAndSeekOnThePlayerScreen() throws Exception {
        // Playing 701 and then 702 leaves the stored list as 701, 702 with 702 current, which is
        // what the wrap-around checks below depend on.
        MusicTabFragment tab = openMusicTab();
        playFromTab(tab, "701");
        MusicPlayerActivity screen = playFromTab(tab, "702");
        View page = fragment(screen, PlayerFragment.class).getView();

        // Order mode (the default): the stored list is 701, 702, and it wraps at the ends.
        click(page.findViewById(R.id.iv_next));
        // From 702, the last song, next wraps to 701; previous then wraps back to 702.
        waitFor(() -> "701".equals(current().getId()) && current().getStatus() == 2);
        click(page.findViewById(R.id.iv_previous));
        waitFor(() -> "702".equals(current().getId()) && current().getStatus() == 2);

        // order -> single: next keeps the same song; the mode is stored.
        click(page.findViewById(R.id.iv_loop));
        // One tap on the loop button moves from order to mode 0, which is also stored as the
        // string "0" under key_music_play_mode.
        assertEquals(Integer.valueOf(0), PlaylistManager.getInstance().getMode().getValue());
        assertEquals("0", KeyValueStore.getString("key_music_play_mode", ""));
        click(page.findViewById(R.id.iv_next));
        // The check runs right after the click without waiting, since in this mode the song stays
        // 702.
        assertEquals("702", current().getId());

        SeekBar seekBar = page.findViewById(R.id.sb);
        // The bar gets the song's length on the player's next position tick.
        waitFor(() -> {
            // Each poll advances the main looper 300 ms so the position tick can run and set the
            // bar's maximum.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return seekBar.getMax() > 0;
        });
        // Seeks to 60 000 ms, then waits until the service is back at status 2 and the player's
        // position has reached that point.
        seek(seekBar, 60_000);
        waitFor(() -> current().getStatus() == 2 && player.getCurrentPosition() >= 60_000);
        assertTrue(player.isPlaying());
    }

    @Test
    public void theLyricPageShowsTheSongsLinesAndItsCurrentLineFollowsASeek() throws Exception {
        // Plays 701 from a freshly opened tab and takes the lyric page's LrcView from the player
        // screen.
        MusicPlayerActivity screen = playFromTab(openMusicTab(), "701");
        LrcView lrc = fragment(screen, LrcFragment.class).binding.lrcView;
        waitFor(() -> lrc.getLines().size() == 4);
        assertEquals("窗外的雨一直下", lrc.getLines().get(1).getText());
        assertEquals(0, lrc.getCurrentLine());

        SeekBar seekBar = fragment(screen, PlayerFragment.class).getView().findViewById(R.id.sb);
        seek(seekBar, 60_000);
        // Tapping the screen's title moves the pager to page 1, which the next assertion checks.
        tap(screen.binding.title);
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        // 60 s is past the lines at 0:15 and 0:45, before the one at 1:30.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // Polls in 400 ms steps until the LrcView's current line is index 2.
            return lrc.getCurrentLine() == 2;
        });
    }

    @Test
    public void theSongWithAnMvShowsTheMvIconOnItsRowWhichPlaysTheMv() throws Exception {
        // The tab's rows are checked for song 703, whose row carries the MV icon.
        MusicTabFragment tab = openMusicTab();
        RecyclerView list = tab.binding.recyclerView;
        waitFor(() -> !songs(list).isEmpty());
        settle(); // the tab asks for its lists more than once: all have answered
        SongListHolder[] mv = new SongListHolder[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the row shows 703 once the list has bound it
            // row() scrolls to and rebinds 703's position on each poll; the cover view turning
            // visible is the signal that the MV icon is shown.
            mv[0] = (SongListHolder) list.getChildViewHolder(row(list, positionOf(list, "703")));
            return mv[0].binding.coverView.getVisibility() == View.VISIBLE;
        });
        // Tapping the icon starts MusicMvPlayerActivity, which is built from the intent the tab's
        // activity recorded.
        click(mv[0].binding.coverView);
        MusicMvPlayerActivity screen = Robolectric.buildActivity(MusicMvPlayerActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        // The MV screen's list plays its item at position 0, and that item's id is checked.
        assertEquals("1006", playing(screen.findViewById(R.id.rcv), 0).item.getId());
    }

    @Test
    public void thePlaylistOutlivesTheServiceAndItsRowsCanBeDeletedAndCleared() throws Exception {
        MusicTabFragment tab = openMusicTab();
        playFromTab(tab, "701");
        // Playing two songs leaves 701 and 702 in Room before the service is torn down.
        playFromTab(tab, "702");

        // Restart: the service goes, the process's singletons with it; the rows stay in Room.
        MusicPlayService old = service();
        Application app = RuntimeEnvironment.getApplication();
        // A copy is walked so that unbinding each connection does not change the list being
        // iterated.
        for (ServiceConnection c : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
            app.unbindService(c);
        }
        freshProcess();
        // Binding again after freshProcess gives a new service instance, which the identity check
        // below confirms.
        MusicServiceHolder.getInstance().bind(app);
        MusicTabFragment again = openMusicTab();
        assertTrue(service() != old);
        assertEquals(List.of("701", "702"), storedIds());
        // The mini player shows again because Room still holds the two rows, even though the new
        // service has loaded nothing.
        assertEquals(View.VISIBLE, again.binding.playControl.getVisibility());

        // The list, opened from the mini player of the tab.
        click(again.binding.playControl.findViewById(R.id.iv_song_list));
        waitFor(() -> true);
        // The playlist dialog is found among the activity's fragments and their children.
        PlaylistDialogFragment dialog = fragment(again.getActivity(), PlaylistDialogFragment.class);
        RecyclerView rows = dialog.getView().findViewById(R.id.rcv);
        waitFor(() -> songs(rows).size() == 2);

        // Delete 701's row (its close icon); it isn't playing, so nothing starts.
        click(row(rows, positionOf(rows, "701")).findViewById(R.id.iv_close));
        // After the restart nothing is loaded into the service, so deleting a row leaves current()
        // null.
        assertNull(current());
        assertEquals(List.of("702"), storedIds());
        assertEquals(List.of("702"), ids(songs(rows)));

        // Clear everything, after the confirmation.
        click(dialog.getView().findViewById(R.id.iv_clear));
        waitFor(() -> true);
        // The clear confirmation is a child DialogFragment of the playlist dialog, tagged
        // "clear-sure".
        DialogFragment sure = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("clear-sure");
        click(sure.getView().findViewById(R.id.tv_ok));
        waitFor(() -> true);
        assertTrue(storedIds().isEmpty());
        assertNull(current());
        // With Room empty and no current song, the tab hides its mini player.
        assertEquals(View.GONE, again.binding.playControl.getVisibility());
    }

    @Test
    public void anEmptyPlaylistHidesTheMiniPlayerAndDeletingTheLastSongStopsPlayback() throws Exception {
        MusicTabFragment tab = openMusicTab();
        // Before any song is played Room is empty, so the mini player starts hidden.
        assertEquals(View.GONE, tab.binding.playControl.getVisibility());

        playFromTab(tab, "703");
        click(tab.binding.playControl.findViewById(R.id.iv_song_list));
        waitFor(() -> true);
        PlaylistDialogFragment dialog = fragment(tab.getActivity(), PlaylistDialogFragment.class);
        RecyclerView rows = dialog.getView().findViewById(R.id.rcv);
        waitFor(() -> songs(rows).size() == 1);

        // Deletes the only row, which is also the song being played.
        click(row(rows, 0).findViewById(R.id.iv_close));

        assertTrue(storedIds().isEmpty());
        assertTrue(songs(rows).isEmpty());
        assertEquals(1, rows.getAdapter().getItemCount()); // the empty view
        // Removing the playing song leaves the service at status 3 with the player stopped and the
        // mini player hidden.
        assertEquals(3, current().getStatus());
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, tab.binding.playControl.getVisibility());
    }

    @Test
    public void aFailedLoadEndsTheRefreshAndAPullLoadsAgain() {
        String url = System.getProperty("api.url");
        // Points api.url at a local port the load cannot reach, so the first load fails; the
        // finally block restores the URL before the pull, so the second load reaches the backend.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        MusicTabFragment tab;
        try {
            tab = openMusicTab();
            // A failed load must still end the refresh, since openMusicTab waits for refreshing to
            // stop; the list stays empty.
            assertTrue(songs(tab.binding.recyclerView).isEmpty());
        } finally {
            System.setProperty("api.url", url);
        }
        // Starting a refresh through the layout must load again and show all four songs.
        tab.binding.refreshLayout.setRefreshing(true);
        waitFor(() -> songs(tab.binding.recyclerView).size() == 4);
    }
}
