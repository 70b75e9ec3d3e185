/*
 * Tests the home tab inside MainActivity against the backend's data. openHome starts the main
 * screen, picks the HomeFragment out of its fragments and waits until loaded sees every section
 * and a finished refresh; the tests then read the CourseAdapter's rows and view types. They check
 * the section order and a course tap, that pull-to-refresh swaps in new row objects while keeping
 * the types, and that an empty course list removes only its own group.
 */
package com.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binding.Event;
import com.app.manager.ComponentHub;
import com.app.model.Navigation;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.app.module.main.activity.MainActivity;
import com.app.ui.adapter.CourseAdapter;
import com.app.ui.holder.BannerHolder;
import com.zj.startuan.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeFragmentTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static CourseAdapter adapter(HomeFragment home) {
        return (CourseAdapter) home.binding.recyclerView.getAdapter();
    }

    private static boolean loaded(HomeFragment home) {
        CourseAdapter a = adapter(home);
        // Loaded means item types 3 and 4 and group types 13, 6, 8 and 10 are present, the refresh
        // spinner has stopped and the title has text; if any one is missing, openHome keeps
        // waiting.
        return a.findItemPosition(3) != -1 && a.findItemPosition(4) != -1 && a.findGroupPosition(13) != -1
                && a.findGroupPosition(6) != -1 && a.findGroupPosition(8) != -1 && a.findGroupPosition(10) != -1
                && !home.binding.refreshLayout.isRefreshing() && home.binding.title.getText().length() > 0;
    }

    /** Starts the main screen as the launch screen does and waits for the home tab's sections. */
    private static HomeFragment openHome() {
        MainActivity.start(app());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        HomeFragment home = null;
        // If several HomeFragments were attached, the last one listed is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
        // Copied to a final local so the lambda can capture it.
        final HomeFragment h = home;
        waitFor(() -> loaded(h));
        return home;
    }

    private static List<Object> rows(CourseAdapter a) {
        List<Object> rows = new ArrayList<>();
        // Keeps the row objects themselves, so the refresh test can compare them by identity.
        for (int i = 0; i < a.getItemCount(); i++) rows.add(a.getItem(i));
        return rows;
    }

    private static List<Integer> types(CourseAdapter a) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) types.add(a.getItemViewType(i));
        return types;
    }

    @Test
    public void homeTabShowsTheBackendsBannerIconsAndSectionsAndACourseTapOpensItsLesson() {
        HomeFragment home = openHome();
        CourseAdapter a = adapter(home);

        assertEquals("搜索课程、老师", home.binding.title.getText().toString());
        // The banner row holds two banners and the navigation row holds four icons.
        assertEquals(2, ((BannerHolder.BannerData) a.getDataItem(a.findItemPosition(3))).getCount());
        assertEquals(4, ((Navigation.ResponseList) a.getDataItem(a.findItemPosition(4))).getListSize());
        // Recently updated (13, with its two type-1 courses), lectors (6), today hot (8), audio (10).
        assertEquals(Arrays.asList(3, 4, 13, 12, 12, 6, 8, 10, 9), types(a));

        RecyclerView list = home.binding.recyclerView;
        // Scrolling, then idling the looper, lays out position 3 (the first type-12 course row) so
        // that it has a view holder to tap.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(3).itemView);
        Intent lesson = shadowOf(app()).getNextStartedActivity();
        assertEquals(LessonSectionDetailActivity.class.getName(), lesson.getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReplacesEverySectionInPlace() {
        HomeFragment home = openHome();
        CourseAdapter a = adapter(home);
        List<Object> before = rows(a);
        List<Integer> typesBefore = types(a);

        // Starts a refresh through the layout's refreshing state; the wait below ends only when
        // every non-Event row is a new object and the spinner is off.
        home.binding.refreshLayout.setRefreshing(true);
        waitFor(() -> {
            List<Object> now = rows(a);
            for (int i = 0; i < now.size(); i++) {
                // Rows that are Event instances are not required to change.
                if (!(now.get(i) instanceof Event) && now.get(i) == before.get(i)) return false;
            }
            return !home.binding.refreshLayout.isRefreshing();
        });
        assertEquals(typesBefore, types(a));
        // Position 2 keeps its object through the refresh, which the wait above permits only
        // because that row is an Event.
        assertSame(before.get(2), a.getItem(2));
    }

    @Test
    public void anEmptyCourseListRemovesItsSectionOnly() {
        HomeFragment home = openHome();
        CourseAdapter a = adapter(home);

        // Calls the course API directly with the fragment as callback; a category that does not
        // exist gives an empty list.
        ComponentHub.getInstance().getCourseApi().getCourseList("1", "", "no-such-cate", 1, Integer.MAX_VALUE, home);
        waitFor(() -> a.findGroupPosition(13) == -1);
        // The type-13 group and its two type-12 rows are gone, and every other section is
        // unchanged.
        assertEquals(Arrays.asList(3, 4, 6, 8, 10, 9), types(a));
    }
}
