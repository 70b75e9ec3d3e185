/*
 * Tests the lesson screen for sections 201 and 202 against the backend. open starts
 * LessonSectionDetailActivity through its own start method, builds it from the intent that was
 * issued and waits for the section list; row scrolls a list so a position gets a view, and
 * toastText reads the latest toast whether it is a TextView or a group. The tests cover the detail
 * content, speed and clarity changes, duration and seeking, switching sections, posting a comment,
 * and leaving full screen.
 */
package com.app.module.lesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.module.main.activity.MainActivity;
import com.app.share.dialog.CommentInputDialog;
import com.zj.startuan.AppTestBase;
import com.zj.startuan.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LessonSectionDetailActivityTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the lesson screen the way the home rows do and waits for its detail. */
    private static LessonSectionDetailActivity open(String sectionId) {
        // Building from the started intent makes the activity see the extras that start itself put
        // there.
        LessonSectionDetailActivity.start(app(), new LessonSectionDetailActivity.SectionParam().setSectionId(sectionId));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        LessonSectionDetailActivity activity = Robolectric.buildActivity(LessonSectionDetailActivity.class, intent).setup().get();
        // The detail has loaded once the section list has at least one row.
        waitFor(() -> activity.binding.sectionList.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the looper binds the row, so findViewHolderForAdapterPosition
        // returns a holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Toast views differ: a plain TextView is read directly, otherwise the text of every TextView
     * child is joined.
     */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) sb.append(((TextView) group.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void showsTheSectionPlaysItAndChangesSpeedAndClarity() {
        LessonSectionDetailActivity activity = open("201");
        View player = activity.binding.videoPlayer;

        // Section 201 has three sections and one practice item.
        assertEquals(3, activity.binding.sectionList.getAdapter().getItemCount());
        assertEquals(1, activity.binding.practiceList.getAdapter().getItemCount());
        assertEquals("课程介绍", activity.binding.contentTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.contentWebView.getVisibility());
        // The default clarity is the last file; playing it fetches the file from the backend.
        assertEquals("360P", text(player, R.id.tv_quality));
        // The thumbnail hides once playback of the fetched file begins.
        waitFor(() -> player.findViewById(R.id.sdv_thumb).getVisibility() == View.GONE);
        // An unlocked section shows no unlock price.
        assertFalse(player.findViewById(R.id.tv_desc).isShown());

        tap(player.findViewById(R.id.tv_speed));
        RecyclerView speeds = player.findViewById(R.id.rcv_speed);
        assertEquals(View.VISIBLE, speeds.getVisibility());
        // Row 1 of the speed list is 1.5x; choosing it also hides the list.
        tap(row(speeds, 1));
        assertEquals("1.5x", text(player, R.id.tv_speed));
        assertEquals(View.GONE, speeds.getVisibility());

        tap(player.findViewById(R.id.tv_quality));
        // Row 0 of the clarity list is 720P, the opposite end from the default 360P.
        tap(row(player.findViewById(R.id.rcv_quality), 0));
        assertEquals("720P", text(player, R.id.tv_quality));
    }

    @Test
    public void thePlayerShowsTheSectionsDurationAndASeekMovesThePosition() {
        LessonSectionDetailActivity activity = open("201");
        View player = activity.binding.videoPlayer;
        // The section lasts 08:30, as its row says; the player's progress ticks every 500 ms.
        waitFor(() -> {
            // Each poll advances the clock by one 500 ms progress tick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "08:30".equals(text(player, R.id.tv_duration_h));
        });

        SeekBar seekBar = player.findViewById(R.id.sb_h);
        // Seeking to 255000 ms is 255 s, 4 min 15 s, shown as "04:15".
        seek(seekBar, 255_000);
        assertEquals("04:15", text(player, R.id.tv_current_position_h));
    }

    @Test
    public void tappingAnotherSectionLoadsIt() {
        LessonSectionDetailActivity activity = open("201");
        tap(row(activity.binding.sectionList, 1));
        // contentEquals compares the title as a CharSequence, whatever text type the view holds.
        waitFor(() -> "C大调音阶".contentEquals(activity.binding.sectionTitle.getText()));
    }

    @Test
    public void aCommentIsPostedForTheSection() {
        // Posting a comment needs a logged-in user.
        logInNewUser();

        LessonSectionDetailActivity activity = open("202");
        tap(activity.binding.commentInput);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The comment dialog is found by its fragment tag "comment-input".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment-input");
        assertTrue(dialog instanceof CommentInputDialog);
        ((EditText) dialog.getView().findViewById(R.id.et_comment)).setText("讲得清楚");
        tap(dialog.getView().findViewById(R.id.img_send));
        // The only sign of success checked is the comment_success toast.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && app().getString(R.string.comment_success).equals(toastText()));
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackInPortraitLeavesThroughTheMainScreen() {
        LessonSectionDetailActivity activity = open("201");
        tap(activity.binding.videoPlayer.findViewById(R.id.iv_full));
        // Full screen asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // Back finishes the lesson and starts MainActivity instead of just returning.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
