/*
 * Runs the short-video features against the test backend reached through backend.getStore(): the
 * feed behind the main screen's middle button, likes, favourites, follows, comments and replies,
 * sharing through WeChat, picking music, local videos and covers, filters, recording and
 * publishing. Helpers sign users in by calling the store's verify-code and phone-login services
 * directly and saving the returned user into UserSession, then open each screen by building the
 * intent the previous one started. waitForStart and holderAt poll while advancing the main looper,
 * so steps wait for the app instead of assuming timing. Each test clears the app's last-click id
 * before running and logs out afterwards.
 */
package com.app.smallvideo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.util.StoragePaths;
import com.app.common.util.adapter.FragmentListPagerAdapter;
import com.app.manager.UserSession;
import com.app.model.User;
import com.app.model.Video;
import com.app.model.VideoComment;
import com.app.mine.holder.SmallVideoHolder;
import com.app.module.mine.activity.MineHomepageActivity;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.core.imagepicker.ui.ImagePickerActivity;
import com.app.module.launch.activity.LaunchActivity;
import com.app.module.main.activity.MainActivity;
import com.app.module.video.activity.VideoCommonUseBgmActivity;
import com.app.module.video.activity.VideoPublishSmallVideoActivity;
import com.app.module.video.activity.VideoRecordedVideoPreviewActivity;
import com.app.module.video.activity.VideoSelectBgmActivity;
import com.app.module.video.activity.VideoSelectThumbActivity;
import com.app.module.video.activity.VideoSmallVideoRecordActivity;
import com.app.module.video.activity.VideoVideoClipActivity;
import com.app.module.video.tc.ClipManager;
import com.app.module.video.tc.TcVideoPreprocessActivity;
import com.app.video.comment.BgmHolder;
import com.app.video.comment.CommentHolder;
import com.app.video.comment.ThumbHolder;
import com.app.video.adapter.VideoListAdapter;
import com.app.video.comment.VideoHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltato.customview.titlebar.TitleBarIds;
import com.tencent.liteav.StandInMedia;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;
import com.zj.startuan.wxapi.WXEntryActivity;
import lib.common.store.KeyValueStore;
import lib.net.request.ApiRequest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallVideoTest extends AppTestBase {

    /**
     * Pairs the varargs as key, value, key, value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. Returns the "data" object of the store's
     * reply.
     */
    private static JsonObject call(String service, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return backend.getStore().call(service, p).getAsJsonObject("data");
    }

    /** Signs a new phone user in, as the login screen leaves the session. */
    private static User login() {
        // Uses a number from newPhone, so each call signs in a different user.
        return login(newPhone());
    }

    private static User login(String mobile) {
        call("User.Verifycode", "mobile", mobile);
        // The code is read from the store's record of the last SMS sent to this number, so the
        // login needs no message to be delivered.
        JsonObject info = call("User.Loginphone", "mobile", mobile, "verifycode", backend.getStore().lastSmsCode(mobile)).getAsJsonObject("info");
        // The login reply's info object is read as a User; its token is what later store calls
        // pass to act as this user.
        User user = new Gson().fromJson(info, User.class);
        UserSession.getInstance().saveUser(user);
        return user;
    }

    /** Each test is a fresh process: no tap is remembered from a test before (the test clock restarts). */
    @Before
    public void forgetLastTap() throws Exception {
        // Reflection reaches the private static field; setInt requires it to be an int, and 0
        // clears the id the fast-click check compares against.
        java.lang.reflect.Field lastClickId = app.utils.AppUtils.class.getDeclaredField("lastClickId");
        lastClickId.setAccessible(true);
        lastClickId.setInt(null, 0);
    }

    @After
    public void logout() {
        UserSession.getInstance().logout();
    }

    /** Starts the app from its launcher screen (agreement given and guide seen before) and returns the main screen. */
    private static MainActivity startMainScreen() {
        // These two flags make the launch screen go straight on to the main screen; nextScreen
        // takes the intent the launch screen started.
        KeyValueStore.putString("key_show_agree", "0");
        KeyValueStore.putBoolean("key_show_guide", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextScreen(launch)).setup().get();
    }

    /** The main screen's middle button shows the feed; returns its list once the video at the position plays. */
    private static SmallVideoListFragment openFeedFragment() {
        MainActivity main = startMainScreen();
        tap(main.findViewById(R.id.rb_space));
        // Waits until a SmallVideoListFragment is visible; the lookup after it takes the first
        // such fragment in manager order.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SmallVideoListFragment && f.isVisible()));
        SmallVideoListFragment feed = (SmallVideoListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmallVideoListFragment).findFirst().get();
        // Blocks until the video at position 0 is playing, so callers get a feed that has started.
        playing(feed.getView().findViewById(R.id.rcv), 0);
        return feed;
    }

    private static VideoHolder openFeed() {
        // Asks again for the holder at position 0 of the same list, which is already playing.
        return playing(openFeedFragment().getView().findViewById(R.id.rcv), 0);
    }

    /** Drags the list up by most of its height, as a finger does. */
    private static void swipeUp(View list) {
        // Drags from 80% to 20% of the list's height along its vertical centre line, then idles
        // one second so the scroll can finish before the next step.
        drag(list, list.getWidth() / 2f, list.getHeight() * 4 / 5f, list.getWidth() / 2f, list.getHeight() / 5f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theMiddleButtonShowsTheFeedWhichSwipesToTheNextVideoAndPagesOn() {
        User author = login();
        // Takes the thumb and video URL of the first listed video so the 20 new entries all use
        // media the backend already serves.
        JsonObject seed = call("Home.GetSmallVideoList", "page", "1", "count", "1").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        for (int i = 0; i < 20; i++) {
            call("SmallVideo.CreateSmallVideo", "token", author.getToken(), "title", "clip " + i,
                    "thumb", seed.get("thumb").getAsString(), "videourl", seed.get("videourl").getAsString());
        }
        // Logging out before opening the feed makes it load as a signed-out user.
        UserSession.getInstance().logout();
        RecyclerView rv = openFeedFragment().getView().findViewById(R.id.rcv);
        // The first page shows exactly 20 items before any swipe.
        assertEquals(20, rv.getAdapter().getItemCount());
        swipeUp(rv);
        playing(rv, 1);
        // Fifteen more swipes take the list from position 1 to 16, after which the adapter is
        // expected to grow past 20 as the next page loads.
        for (int i = 2; i <= 16; i++) {
            swipeUp(rv);
        }
        waitFor(() -> rv.getAdapter().getItemCount() > 20);
    }

    @Test
    public void feedPlaysAndLikeReachesTheBackend() {
        User user = login();
        VideoHolder holder = openFeed();
        // The holder's Video object is what the app updates, so waiting on its isGood sees the
        // like's result; the backend is then asked with the user's token to confirm it.
        Video video = holder.item;
        tap(holder.binding.goodIcon);
        waitFor(() -> "1".equals(video.getIsGood()));
        assertEquals("1", call("SmallVideo.GetSmallVideoInfo", "id", video.getId(), "token", user.getToken())
                .getAsJsonObject("info").get("isGood").getAsString());
    }

    @Test
    public void fromTheFeedAnotherUsersPageListsOnlyTheirWorksAndOffersFollow() {
        User a = login();
        User b = login();
        String video = ApiRequest.getBaseUrl() + "static/video_1001.mp4";
        // b publishes first and a second, so the feed's first video is expected to be a's.
        call("SmallVideo.CreateSmallVideo", "token", b.getToken(), "thumb", video, "videourl", video);
        call("SmallVideo.CreateSmallVideo", "token", a.getToken(), "thumb", video, "videourl", video);
        VideoHolder holder = openFeed();
        assertEquals(a.getId(), holder.item.getUserid());
        tap(holder.binding.coverImage);
        MineHomepageActivity page = Robolectric.buildActivity(MineHomepageActivity.class,
                waitForStart((android.app.Activity) holder.itemView.getContext(), MineHomepageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, page.binding.commentText.getVisibility());
        // On another user's page commentText is visible and editText is hidden.
        assertEquals(View.GONE, page.binding.editText.getVisibility());

        // Page 0 of the pager lists a's works: one item, owned by a, whose action icon was created
        // from my_video_play.
        RecyclerView works = ((FragmentListPagerAdapter) page.binding.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.rcv);
        SmallVideoHolder own = holderAt(works, 0, SmallVideoHolder.class);
        assertEquals(1, works.getAdapter().getItemCount());
        assertEquals(a.getId(), own.item.getUserid());
        assertEquals(R.drawable.my_video_play, shadowOf(own.binding.actionIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutLikeAsksForLogin() {
        VideoHolder holder = openFeed();
        // With no user signed in, tapping the like starts LoginVerifycodeActivity instead of
        // reaching the backend.
        tap(holder.binding.goodIcon);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginVerifycodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Finds a shown fragment by tag in the activity or any fragment below it. */
    private static Fragment find(FragmentManager fm, String tag) {
        // Depth-first through child managers: the first match in the given manager, else the first
        // match under its fragments in order; the loop stops as soon as one is found, and null
        // means no match anywhere.
        Fragment f = fm.findFragmentByTag(tag);
        for (int i = 0; f == null && i < fm.getFragments().size(); i++) {
            f = find(fm.getFragments().get(i).getChildFragmentManager(), tag);
        }
        return f;
    }

    private static FragmentManager fm(VideoHolder holder) {
        // The holder's context is the activity hosting the feed, whose manager holds the sheets
        // these tests look for.
        return ((FragmentActivity) holder.itemView.getContext()).getSupportFragmentManager();
    }

    @Test
    public void favouriteAndFollowReachTheBackend() throws Exception {
        User user = login();
        VideoHolder holder = openFeed();
        Video video = holder.item;
        // In this layout a tap on timeText sets isfavorite and a tap on giftText sets isfocus.
        tap(holder.binding.timeText);
        waitFor(() -> "1".equals(video.getIsfavorite()));
        // A second tap comes later than the app's fast-click window (200 ms of wall-clock time).
        Thread.sleep(300);
        tap(holder.binding.giftText);
        // Waits also for giftText to be enabled again, so the follow request has finished before
        // the backend is queried.
        waitFor(() -> "1".equals(video.getIsfocus()) && holder.binding.giftText.isEnabled());
        JsonObject info = call("SmallVideo.GetSmallVideoInfo", "id", video.getId(), "token", user.getToken()).getAsJsonObject("info");
        assertEquals("1", info.get("isfavorite").getAsString());
        assertEquals("1", info.get("isfocus").getAsString());
    }

    private static void send(FragmentManager fm, String tag, String text) {
        // Waits for the tagged fragment and its view, types into et_comment and taps img_send.
        waitFor(() -> find(fm, tag) != null && find(fm, tag).getView() != null);
        View input = find(fm, tag).getView();
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        tap(input.findViewById(R.id.img_send));
    }

    private static CommentHolder firstComment(RecyclerView list) {
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(0);
        // Null when position 0 is unbound or holds something other than a comment.
        return vh instanceof CommentHolder ? (CommentHolder) vh : null;
    }

    @Test
    public void commentReplyAndCommentLikeReachTheBackendAndAReloadedCommentOpensItsRepliesSheet() {
        User user = login();
        VideoHolder holder = openFeed();
        String videoId = holder.item.getId();
        // durationText opens the comment sheet, tagged "video-comment"; tv_comment in it opens the
        // "input-comment" box.
        tap(holder.binding.durationText);
        waitFor(() -> find(fm(holder), "video-comment") != null && find(fm(holder), "video-comment").getView() != null);
        View sheet = find(fm(holder), "video-comment").getView();
        RecyclerView list = sheet.findViewById(R.id.rv_comment);
        tap(sheet.findViewById(R.id.tv_comment));
        send(fm(holder), "input-comment", "nice tune");
        waitFor(() -> firstComment(list) != null && "nice tune".equals(firstComment(list).item.getContent()));
        CommentHolder mine = firstComment(list);
        // A comment written just now shows the util_minute_ago string in tvReply.
        assertEquals(mine.itemView.getContext().getString(R.string.util_minute_ago), mine.binding.tvReply.getText().toString());
        JsonObject top = call("SmallVideo.GetCommentList", "id", videoId, "token", user.getToken()).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("nice tune", top.get("content").getAsString());

        // Tapping a comment's content opens the "reply-comment" box for it.
        tap(mine.binding.tvContent);
        send(fm(holder), "reply-comment", "thanks");
        waitFor(() -> mine.item.getCommentSize() == 1 && "thanks".equals(mine.item.getCommentList().get(0).getContent()));
        // The row is looked up again because the list may have rebound position 0 after the first
        // reply.
        tap(firstComment(list).binding.tvContent);
        send(fm(holder), "reply-comment", "again");
        waitFor(() -> firstComment(list).item.getCommentSize() == 2);

        // The like shows its count on the like; the replies link keeps its text.
        CommentHolder row = firstComment(list);
        String link = row.binding.tvLike.getText().toString();
        // tvTime works as the like: the tap sets is_likes to "1" and the view shows the count "1",
        // while tvLike keeps its replies link text.
        tap(row.binding.tvTime);
        waitFor(() -> "1".equals(mine.item.getIs_likes()) && "1".equals(row.binding.tvTime.getText().toString()));
        assertEquals(link, row.binding.tvLike.getText().toString());
        top = call("SmallVideo.GetCommentList", "id", videoId, "token", user.getToken()).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", top.get("is_likes").getAsString());

        // Reloaded through its tab, the comment comes with both replies; its link opens the sheet: the comment, then both.
        VideoComment shown = row.item;
        // Tapping the tab's first child reloads the list; the wait requires a different comment
        // object than the one shown, so the row holds the reloaded copy.
        tap(((ViewGroup) sheet.findViewById(R.id.ll_tab)).getChildAt(0));
        waitFor(() -> firstComment(list) != null && firstComment(list).item != shown && firstComment(list).binding.tvLike.isShown());
        tap(firstComment(list).binding.tvLike);
        waitFor(() -> find(fm(holder), "comment-reply") != null && find(fm(holder), "comment-reply").getView() != null);
        RecyclerView replies = find(fm(holder), "comment-reply").getView().findViewById(R.id.rv_comment);
        // Three rows in the replies sheet: the comment followed by its two replies.
        waitFor(() -> replies.getAdapter().getItemCount() == 3 && replies.getChildCount() > 0);

        // A reply written in the sheet shows first under the comment.
        tap(find(fm(holder), "comment-reply").getView().findViewById(R.id.tv_comment));
        send(fm(holder), "reply-comment", "third");
        // The reply written in the sheet adds a fourth row: the comment stays at index 0 and the
        // new reply is at index 1, ahead of the older ones.
        waitFor(() -> replies.getAdapter().getItemCount() == 4);
        shared.widget.recycler.adapter.ItemTypeAdapter rows = (shared.widget.recycler.adapter.ItemTypeAdapter) replies.getAdapter();
        assertEquals(shown.getId(), ((VideoComment) rows.getDataItem(0)).getId());
        assertEquals("third", ((VideoComment) rows.getDataItem(1)).getContent());
    }

    @Test
    public void shareThroughWechatCountsOnTheBackend() {
        login();
        VideoHolder holder = openFeed();
        Video video = holder.item;
        // The share count comes back from the backend as a string and is parsed to predict the
        // value after one share.
        int before = Integer.parseInt(call("SmallVideo.GetSmallVideoInfo", "id", video.getId()).getAsJsonObject("info").get("sharecount").getAsString());
        tap(holder.binding.descriptionText);
        waitFor(() -> find(fm(holder), "share") != null && find(fm(holder), "share").getView() != null);
        RecyclerView targets = find(fm(holder), "share").getView().findViewById(R.id.rcv);
        waitFor(() -> targets.findViewHolderForAdapterPosition(1) != null);
        // Taps the second target of the share sheet.
        tap(targets.findViewHolderForAdapterPosition(1).itemView);
        // WeChat answers the share through the app's WXEntryActivity.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Only create() is run on WXEntryActivity, then its onResp is called directly with ERR_OK
        // as WeChat's reply.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        // The share count must rise by one on the shown Video and on the backend.
        waitFor(() -> String.valueOf(before + 1).equals(video.getSharecount()));
        assertEquals(String.valueOf(before + 1), call("SmallVideo.GetSmallVideoInfo", "id", video.getId()).getAsJsonObject("info").get("sharecount").getAsString());
    }

    private static ActivityController<VideoPublishSmallVideoActivity> buildPublish(String videoPath) throws Exception {
        File cover = File.createTempFile("cover", ".jpg");
        // The cover starts as three bytes, so confirmCover can tell it has been overwritten once
        // its length exceeds 3.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        VideoPublishSmallVideoActivity.PublishParam param = new VideoPublishSmallVideoActivity.PublishParam()
                .setVideoPath(videoPath).setCoverPath(cover.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPublishSmallVideoActivity.class).putExtra("key_param", param);
        return Robolectric.buildActivity(VideoPublishSmallVideoActivity.class, intent).setup();
    }

    /** Fills in the description and the title, then taps publish. */
    private static VideoPublishSmallVideoActivity openPublish(String videoPath) throws Exception {
        // collectEdits walks the tree depth-first, so edits 0 and 1 are the first two EditTexts in
        // layout order, used as description and title.
        VideoPublishSmallVideoActivity activity = buildPublish(videoPath).get();
        View root = activity.findViewById(R.id.tv_publish).getRootView();
        List<View> edits = new ArrayList<>();
        collectEdits(root, edits);
        ((EditText) edits.get(0)).setText("rainy day");
        ((EditText) edits.get(1)).setText("my clip");
        tap(activity.findViewById(R.id.tv_publish));
        return activity;
    }

    private static <T extends RecyclerView.ViewHolder> T holderAt(RecyclerView list, int position, Class<T> type) {
        // Unchecked array cast so the lambda can hand back a typed holder; each poll advances the
        // main looper 100 ms until the holder at the position is of the given type.
        T[] found = (T[]) new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
            found[0] = type.isInstance(vh) ? type.cast(vh) : null;
            return found[0] != null;
        });
        return found[0];
    }

    private static String videoFile(long durationMs) throws Exception {
        File file = File.createTempFile("local", ".mp4");
        // StandInMedia writes a 720 by 1280 video of the given length, which the app's media code
        // can read.
        StandInMedia.writeVideo(file.getPath(), durationMs, 720, 1280);
        return file.getPath();
    }

    /**
     * Drains the activity's started intents, dropping any for other classes, until one for the
     * target appears; dropped intents are consumed and cannot be read again.
     */
    private static Intent waitForStart(android.app.Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && !target.getName().equals(next[0].getComponent().getClassName())) {
                next[0] = shadowOf(from).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void theMusicScreenOpensTheCommonOnesAndItsMusicIsPreviewedDownloadedAndShownOnTheRecorder() {
        // Registers bgm_801 with a 30 s length so the shadow player can play the previewed song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiRequest.getBaseUrl() + "static/bgm_801.mp3"),
                new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // The seed's user 101 has published videos with song 802, the one common-use song of the seed's music.
        VideoSmallVideoRecordActivity record = openRecorder("13800000101");
        tap(record.findViewById(R.id.vg_music));
        VideoSelectBgmActivity select = Robolectric.buildActivity(VideoSelectBgmActivity.class,
                waitForStart(record, VideoSelectBgmActivity.class)).setup().get();
        // The select screen's title bar right button opens the common-use music screen.
        tap(select.findViewById(TitleBarIds.layout_right));
        RecyclerView common = Robolectric.buildActivity(VideoCommonUseBgmActivity.class,
                waitForStart(select, VideoCommonUseBgmActivity.class)).setup().get().findViewById(R.id.rcv);
        assertEquals("802", holderAt(common, 0, BgmHolder.class).item.getId());
        // The common-use list holds one song, 802.
        assertEquals(1, ((VideoListAdapter) common.getAdapter()).getMusicList().size());
        BgmHolder bgm = holderAt(select.findViewById(R.id.rcv), 0, BgmHolder.class);
        tap(bgm.itemView);
        // Tapping the row changes the song's status from 0; the wait for that lets the download
        // begin before the row's container is tapped.
        waitFor(() -> bgm.item.getStatus() != 0);
        // Tapping the container picks the song and starts the recorder again.
        tap(bgm.binding.container);
        waitForStart(select, VideoSmallVideoRecordActivity.class);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return bgm.item.getTitle().equals(((TextView) record.findViewById(R.id.tv_music)).getText().toString());
        });
        // The picked song's file must exist at its local path once the recorder shows its title.
        assertTrue(new File(bgm.item.getLocalFilePath()).isFile());
    }

    /** The device's media store, holding the given videos. */
    public static class MediaStoreStandIn extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            rows.forEach(cursor::addRow);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void localVideoIsPickedFromTheDeviceIntoPublishButATooShortOneIsNot() throws Exception {
        // Two videos, 2 s and 8 s; the short one must start nothing and the long one must open
        // publish with its path.
        MediaStoreStandIn.rows.clear();
        MediaStoreStandIn.rows.add(new Object[]{1L, videoFile(2000), "short.mp4", 2000L});
        String path = videoFile(8000);
        MediaStoreStandIn.rows.add(new Object[]{2L, path, "long.mp4", 8000L});
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        VideoSmallVideoRecordActivity record = openRecorder();
        String storage = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        // Denying storage first makes the gallery ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        tap(record.findViewById(R.id.tv_local));
        waitFor(() -> record.getSupportFragmentManager().findFragmentByTag("local_video") != null);
        // The gallery asks for the storage permission, and the user allows it.
        waitFor(() -> shadowOf(record).getLastRequestedPermission() != null);
        // The permission request appears as a started activity with the REQUEST_PERMISSIONS
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(record).getNextStartedActivity().getAction());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(record).getLastRequestedPermission();
        assertEquals(List.of(storage), List.of(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The result is delivered by hand with grant code 0, PackageManager.PERMISSION_GRANTED,
        // after the shadow itself grants the permission.
        record.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        RecyclerView grid = record.getSupportFragmentManager().findFragmentByTag("local_video").getView().findViewById(R.id.rcv_video);
        tap(holderAt(grid, 0, RecyclerView.ViewHolder.class).itemView);
        // peek leaves the intent in place; null shows the short video started nothing.
        assertEquals(null, shadowOf(record).peekNextStartedActivity());
        tap(holderAt(grid, 1, RecyclerView.ViewHolder.class).itemView);
        Intent publish = waitForStart(record, VideoPublishSmallVideoActivity.class);
        assertEquals(path, ((VideoPublishSmallVideoActivity.PublishParam) publish.getSerializableExtra("key_param")).getVideoPath());
    }

    @Test
    public void clipIsGeneratedWithItsCoverAndOpensPublish() throws Exception {
        TcVideoPreprocessActivity.PreprocessParam param = new TcVideoPreprocessActivity.PreprocessParam()
                .setType(0).setVideoPath2(videoFile(8000)).setWidth(360).setHeight(640);
        ActivityController<TcVideoPreprocessActivity> preprocess;
        // The screen turns while the video loads: the clip screen opens once, with one set of thumbnails.
        synchronized (ClipManager.getInstance()) {
            preprocess = Robolectric.buildActivity(TcVideoPreprocessActivity.class, new Intent().putExtra("key_param", param)).setup();
            preprocess.recreate();
        }
        // Joins each thread named video-preprocess, so loading has finished before the started
        // activities are read.
        for (Thread loader : Thread.getAllStackTraces().keySet()) {
            if (loader.getName().equals("video-preprocess")) loader.join();
        }
        Intent next = waitForStart(preprocess.get(), VideoVideoClipActivity.class);
        // No second clip screen is started, though the screen was recreated while loading.
        assertNull(shadowOf(preprocess.get()).getNextStartedActivity());
        // The 8 s video yields 8 thumbnails.
        assertEquals(8, ClipManager.getInstance().getThumbnails().size());
        VideoVideoClipActivity clip = Robolectric.buildActivity(VideoVideoClipActivity.class, next).setup().get();
        tap(clip.findViewById(R.id.tv_next));
        VideoPublishSmallVideoActivity.PublishParam out = (VideoPublishSmallVideoActivity.PublishParam)
                waitForStart(clip, VideoPublishSmallVideoActivity.class).getSerializableExtra("key_param");
        // The output video keeps the source's 8000 ms length.
        assertEquals(8000, StandInMedia.probe(out.getVideoPath()).durationMs);
        assertTrue(new File(out.getCoverPath()).length() > 0);
    }

    /** Opens the cover screen from the publish screen's cover button. */
    private static VideoSelectThumbActivity openCoverScreen(ActivityController<VideoPublishSmallVideoActivity> publish) {
        tap(publish.get().findViewById(R.id.tv_set_thumb));
        return Robolectric.buildActivity(VideoSelectThumbActivity.class, waitForStart(publish.get(), VideoSelectThumbActivity.class)).setup().get();
    }

    /** Confirms the cover screen; the publish screen fetches the chosen picture and writes it over its cover. */
    private static File confirmCover(ActivityController<VideoPublishSmallVideoActivity> publish, VideoSelectThumbActivity select) {
        // Saving the publish screen's state exposes its param, whose cover path is the file the
        // screen overwrites.
        Bundle state = new Bundle();
        publish.saveInstanceState(state);
        File cover = new File(((VideoPublishSmallVideoActivity.PublishParam) state.getSerializable("key_param")).getCoverPath());
        tap(select.findViewById(TitleBarIds.layout_right));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The cover screen's result is fed back to the publish screen by hand, with the request
        // intent, result code and data.
        shadowOf(publish.get()).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Waits until the cover is longer than the three bytes buildPublish wrote.
        waitFor(() -> cover.length() > 3);
        return cover;
    }

    @Test
    public void aBackendCoverAndAPictureFromThePhoneEachBecomeThePublishCoverAfterConfirm() throws Exception {
        ActivityController<VideoPublishSmallVideoActivity> publish = buildPublish(videoFile(8000));
        VideoSelectThumbActivity select = openCoverScreen(publish);
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            page[0] = select.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ThumbsFragment && f.getView() != null).findFirst().orElse(null);
            return page[0] != null;
        });
        // The second thumbnail, tapped where it shows, is what the publish screen writes as its cover.
        ThumbHolder thumb = holderAt(page[0].getView().findViewById(R.id.rcv), 1, ThumbHolder.class);
        // The thumbnail row must be at least 48 dp tall, converted to pixels by the display
        // density.
        assertTrue(thumb.itemView.getHeight() >= 48 * thumb.itemView.getResources().getDisplayMetrics().density);
        tap(thumb.itemView);
        File cover = confirmCover(publish, select);
        // Fetches the thumbnail the backend serves and compares its pixel (0, 0) with the written
        // cover's; the summed RGB difference must stay under 12.
        try (java.io.InputStream served = new java.net.URL(thumb.item.getThumb()).openStream()) {
            int want = BitmapFactory.decodeStream(served).getPixel(0, 0);
            int got = BitmapFactory.decodeFile(cover.getPath()).getPixel(0, 0);
            // The picture goes through the app's decoder and back to PNG: its colour, give or take rounding.
            assertTrue(Math.abs(Color.red(want) - Color.red(got)) + Math.abs(Color.green(want) - Color.green(got))
                    + Math.abs(Color.blue(want) - Color.blue(got)) < 12);
        }

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        MediaStoreStandIn.rows.clear();
        // Row 7 gives the picture's path, name and size in bytes.
        MediaStoreStandIn.rows.add(new Object[]{7L, picture.getPath(), picture.getName(), picture.length()});
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // READ_MEDIA_IMAGES is granted so the picker can list the picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // A new publish screen with its own three-byte cover for the second confirmation.
        publish = buildPublish(videoFile(8000));
        VideoSelectThumbActivity fromPhone = openCoverScreen(publish);
        tap(fromPhone.findViewById(R.id.tv_pick));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] gallery = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // The picker is started for a result; the test builds it from that intent and later feeds
        // its result back.
        waitFor(() -> (gallery[0] = shadowOf(fromPhone).getNextStartedActivityForResult()) != null);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, gallery[0].intent).setup().get();
        android.widget.GridView grid = picker.findViewById(R.id.gvImageList);
        // Waits until the grid's adapter and its views both hold the single picture.
        waitFor(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        shadowOf(fromPhone).receiveResult(gallery[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        confirmCover(publish, fromPhone);
    }

    private static void collectEdits(View v, List<View> out) {
        // Depth-first pre-order: an EditText is collected without looking inside it; other groups
        // are walked in child order.
        if (v instanceof EditText) {
            out.add(v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectEdits(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void publishUploadsAndCreatesTheVideo() throws Exception {
        login();
        File video = File.createTempFile("clip", ".mp4");
        // 4096 zero bytes are enough for the upload to run.
        Files.write(video.toPath(), new byte[4096]);
        VideoPublishSmallVideoActivity activity = openPublish(video.getPath());
        waitFor(() -> {
            // peek leaves the intent in place; the wait ends when MainActivity is started after
            // publishing.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject first = call("Home.GetSmallVideoList", "page", "1", "count", "20").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("my clip", first.get("title").getAsString());
        // The newest video has the entered title and a URL containing /files/, meaning it points
        // at the uploaded file.
        assertTrue(first.get("videourl").getAsString().contains("/files/"));
    }

    @Test
    public void failedUploadOffersARetry() throws Exception {
        login();
        // A path that does not exist makes the upload fail, which shows a ConfirmDialogFragment
        // tagged "upload-video".
        VideoPublishSmallVideoActivity activity = openPublish("/nonexistent/clip.mp4");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("upload-video") instanceof com.app.share.dialog.ConfirmDialogFragment);
    }

    /** Logged in, the feed's record button opens the recorder. */
    private static VideoSmallVideoRecordActivity openRecorder() {
        return openRecorder(newPhone());
    }

    private static VideoSmallVideoRecordActivity openRecorder(String mobile) {
        // The recorder's permissions are granted first so opening it needs no prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        login(mobile);
        SmallVideoListFragment feed = openFeedFragment();
        tap(feed.getView().findViewById(TitleBarIds.layout_right));
        Intent record = waitForStart(feed.getActivity(), VideoSmallVideoRecordActivity.class);
        VideoSmallVideoRecordActivity activity = Robolectric.buildActivity(VideoSmallVideoRecordActivity.class, record).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the record button takes taps once the preview has run a second
        return activity;
    }

    /** A setting of the recorder's beauty manager. */
    private static Object setting(VideoSmallVideoRecordActivity record, String name) throws Exception {
        // Reads a private field of the recorder's beauty manager by name.
        java.lang.reflect.Field f = TXBeautyManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(TXUGCRecord.getInstance(record).getBeautyManager());
    }

    @Test
    public void aFilterFromTheFirstStripIsSetOnTheRecorderAndTheSmoothingBarChangesTheBeautyLevelAndNotTheFilter() throws Exception {
        VideoSmallVideoRecordActivity record = openRecorder();
        tap(record.findViewById(R.id.tv_filter));
        Fragment[] panel = new Fragment[1];
        waitFor(() -> (panel[0] = find(record.getSupportFragmentManager(), "video_filter")) != null && panel[0].getView() != null);
        // area_filter shows the filter strip; the filter at position 1 is tapped.
        tap(panel[0].getView().findViewById(R.id.area_filter));
        RecyclerView filters = panel[0].getView().findViewById(R.id.rcv_filter);
        waitFor(() -> filters.findViewHolderForAdapterPosition(1) != null);
        Object before = setting(record, "filter");
        tap(filters.findViewHolderForAdapterPosition(1).itemView);
        assertNotNull(setting(record, "filter"));
        // The filter must be set and must be a different object than before the tap.
        assertNotSame(before, setting(record, "filter"));

        Object strength = setting(record, "filterStrength");
        tap(panel[0].getView().findViewById(R.id.area_beauty));
        // The smoothing bar set to 9 sets beautyLevel to 9 (compared as a boxed Float) and leaves
        // filterStrength unchanged.
        seek(panel[0].getView().findViewById(R.id.sb_mopi), 9);
        assertEquals(9f, setting(record, "beautyLevel"));
        assertEquals(strength, setting(record, "filterStrength"));
    }

    @Test
    public void recordingShorterThanTheMinimumCannotGoOnThenLongerOpensThePreviewWhoseNextOpensPublish() throws Exception {
        // With a 3 s minimum, Next stays hidden after 1.5 s of recording and shows after 4 s.
        com.app.feature.common.AppConfig.minRecordSeconds = 3;
        VideoSmallVideoRecordActivity activity = openRecorder();
        tap(activity.findViewById(R.id.img_record));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.findViewById(R.id.tv_next).getVisibility() != View.VISIBLE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        tap(activity.findViewById(R.id.tv_next));
        // Next starts the preview screen, whose intent carries the recorded video's path.
        Intent shown = waitForStart(activity, VideoRecordedVideoPreviewActivity.class);
        VideoRecordedVideoPreviewActivity preview = Robolectric.buildActivity(VideoRecordedVideoPreviewActivity.class, shown).setup().get();
        // The preview's Next has the same id: its tap comes after the app's 200 ms fast-click window.
        Thread.sleep(300);
        tap(preview.findViewById(R.id.tv_next));
        VideoPublishSmallVideoActivity.PublishParam param = (VideoPublishSmallVideoActivity.PublishParam)
                waitForStart(preview, VideoPublishSmallVideoActivity.class).getSerializableExtra("key_param");
        // Publish gets the same path the preview was given, and the preview finishes.
        assertEquals(((VideoPublishSmallVideoActivity.PublishParam) shown.getSerializableExtra("key_param")).getVideoPath(), param.getVideoPath());
        assertTrue(preview.isFinishing());
    }
}
