package com.app.smallvideo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.manager.UserSession;
import com.app.model.User;
import com.app.model.Video;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.main.activity.MainActivity;
import com.app.module.video.activity.VideoPublishSmallVideoActivity;
import com.app.module.video.activity.VideoSmallVideoListActivity;
import com.app.video.comment.VideoHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SmallVideoTest extends AppTestBase {

    private static JsonObject call(String service, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return backend.getStore().call(service, p).getAsJsonObject("data");
    }

    /** Signs a new phone user in, as the login screen leaves the session. */
    private static User login() {
        String mobile = newPhone();
        call("User.Verifycode", "mobile", mobile);
        JsonObject info = call("User.Loginphone", "mobile", mobile, "verifycode", backend.getStore().lastSmsCode(mobile)).getAsJsonObject("info");
        User user = new Gson().fromJson(info, User.class);
        UserSession.getInstance().saveUser(user);
        return user;
    }

    @After
    public void logout() {
        UserSession.getInstance().logout();
    }

    /** Opens the feed as the homepage grid does, with the backend's videos; returns the first holder. */
    private static VideoHolder openFeed() {
        JsonArray list = call("Home.GetSmallVideoList", "page", "1", "count", "20").getAsJsonObject("info").getAsJsonArray("list");
        List<Video> videos = new ArrayList<>();
        for (JsonElement e : list) {
            videos.add(new Gson().fromJson(e, Video.class));
        }
        VideoSmallVideoListActivity.start(RuntimeEnvironment.getApplication(), new SmallVideoListFragment.SmallVideoParam(), videos);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoSmallVideoListActivity activity = Robolectric.buildActivity(VideoSmallVideoListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rcv);
        VideoHolder[] holder = new VideoHolder[1];
        waitFor(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 720, 1280);
            holder[0] = (VideoHolder) rv.findViewHolderForAdapterPosition(0);
            return holder[0] != null && holder[0].binding.avatarImage.getVisibility() == View.GONE;
        });
        return holder[0];
    }

    @Test
    public void feedPlaysAndLikeReachesTheBackend() {
        User user = login();
        VideoHolder holder = openFeed();
        Video video = holder.item;
        holder.binding.goodIcon.performClick();
        waitFor(() -> "1".equals(video.getIsGood()));
        assertEquals("1", call("SmallVideo.GetSmallVideoInfo", "id", video.getId(), "token", user.getToken())
                .getAsJsonObject("info").get("isGood").getAsString());
    }

    @Test
    public void loggedOutLikeAsksForLogin() {
        VideoHolder holder = openFeed();
        holder.binding.goodIcon.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginVerifycodeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static VideoPublishSmallVideoActivity openPublish(String videoPath) throws Exception {
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        VideoPublishSmallVideoActivity.PublishParam param = new VideoPublishSmallVideoActivity.PublishParam()
                .setVideoPath(videoPath).setCoverPath(cover.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPublishSmallVideoActivity.class).putExtra("key_param", param);
        VideoPublishSmallVideoActivity activity = Robolectric.buildActivity(VideoPublishSmallVideoActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.tv_publish).getRootView();
        List<View> edits = new ArrayList<>();
        collectEdits(root, edits);
        ((EditText) edits.get(0)).setText("my clip");
        activity.findViewById(R.id.tv_publish).performClick();
        return activity;
    }

    private static void collectEdits(View v, List<View> out) {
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
        Files.write(video.toPath(), new byte[4096]);
        VideoPublishSmallVideoActivity activity = openPublish(video.getPath());
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject first = call("Home.GetSmallVideoList", "page", "1", "count", "20").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("my clip", first.get("title").getAsString());
        assertTrue(first.get("videourl").getAsString().contains("/files/"));
    }

    @Test
    public void failedUploadOffersARetry() throws Exception {
        login();
        VideoPublishSmallVideoActivity activity = openPublish("/nonexistent/clip.mp4");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("upload-video") instanceof com.app.share.dialog.ConfirmDialogFragment);
    }

    @Test
    public void recordingShorterThanTheMinimumCannotGoOnThenLongerOpensThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.app.feature.common.AppConfig.minRecordSeconds = 3;
        ActivityController<com.app.module.video.activity.VideoSmallVideoRecordActivity> controller =
                Robolectric.buildActivity(com.app.module.video.activity.VideoSmallVideoRecordActivity.class).setup();
        com.app.module.video.activity.VideoSmallVideoRecordActivity activity = controller.get();
        activity.findViewById(R.id.img_record).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.findViewById(R.id.tv_next).getVisibility() != View.VISIBLE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
        activity.findViewById(R.id.tv_next).performClick();
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("VideoRecordedVideoPreviewActivity");
        });
    }
}
