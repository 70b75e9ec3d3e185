/*
 * Hosts five tab fragments in one container and switches among them from a radio bar, keeping the
 * shown tab in currentTab. The tab comes from saved state after a recreation, otherwise from the
 * starting intent, and later intents can switch it through onNewIntent. Every path that changes
 * the tab goes through selectTab or the radio listener, and both call showFragment.
 */
package com.app.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.app.base.BaseActivity;
import com.app.base.BaseFragment;
import com.app.dialog.MineFragment;
import com.app.home.fragment.HomeFragment;
import com.app.music.playlist.MusicTabFragment;
import com.app.smallvideo.list.SmallVideoListFragment;
import com.app.ui.signup.fragment.SignupFragment;
import com.zj.startuan.R;

import app.databinding.MainTabBinding;

/**
 * The main screen: a bottom radio bar over a container holding one fragment per tab (0 home,
 * 1 music, 2 activities, 3 mine, 4 the small-video feed on the middle button of the bar).
 */
public class MainActivity extends BaseActivity<MainTabBinding> {

    private static final String KEY_TAB = "key_tab";

    public static final int TAB_HOME = 0;
    public static final int TAB_MUSIC = 1;
    public static final int TAB_SIGNUP = 2;
    public static final int TAB_MINE = 3;
    public static final int TAB_VIDEO = 4;

    private int currentTab = TAB_HOME;

    /**
     * Brings the main screen to the front (closing the screens above it), on the tab it shows.
     */
    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * Brings the main screen to the front on the given tab.
     */
    public static void start(Context context, int tab) {
        Intent intent = newIntent(context);
        intent.putExtra(KEY_TAB, tab);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance, which then receives the tab in
        // onNewIntent instead of a second copy being created; a non-Activity context has no task
        // to join, so NEW_TASK is added.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected int getContainerId() {
        return binding.container.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager has brought back the tabs: reuse them.
        addFragment(TAB_HOME, restoredOr(HomeFragment.newInstance(), savedInstanceState));
        addFragment(TAB_MUSIC, restoredOr(MusicTabFragment.newInstance(), savedInstanceState));
        addFragment(TAB_SIGNUP, restoredOr(SignupFragment.newInstance(), savedInstanceState));
        addFragment(TAB_MINE, restoredOr(MineFragment.newInstance(), savedInstanceState));
        addFragment(TAB_VIDEO, restoredOr(SmallVideoListFragment.newEmptyInstance(), savedInstanceState));

        // The listener is set before selectTab runs; since selectTab updates currentTab before
        // checking the button, the callback then sees the same tab and does not show it a second
        // time.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int tab = tabOf(checkedId);
                if (tab >= 0 && tab != currentTab) {
                    currentTab = tab;
                    showFragment(tab);
                }
            }
        });

        // Saved state wins over the intent extra, so a recreation keeps the tab the user was on;
        // with neither, the field default TAB_HOME stays.
        if (savedInstanceState != null)
            currentTab = savedInstanceState.getInt(KEY_TAB, TAB_HOME);
        else
            currentTab = getIntent().getIntExtra(KEY_TAB, currentTab);
        selectTab(currentTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra leaves the current tab shown.
        if (intent.hasExtra(KEY_TAB))
            selectTab(intent.getIntExtra(KEY_TAB, currentTab));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
    }

    /**
     * The fragment of the same class that the fragment manager restored, else the new one.
     */
    private BaseFragment restoredOr(BaseFragment fresh, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Matching by exact class works because each tab uses a different fragment class;
                // the fresh instance is built anyway and dropped when a restored one exists.
                if (fragment.getClass() == fresh.getClass())
                    return (BaseFragment) fragment;
            }
        }
        return fresh;
    }

    private void selectTab(int tab) {
        RadioButton button = buttonOf(tab);
        // An unknown tab, such as 7 from an intent, falls back to home.
        if (button == null) {
            tab = TAB_HOME;
            button = binding.radioOne;
        }
        currentTab = tab;
        showFragment(tab);
        if (!button.isChecked())
            button.setChecked(true);
    }

    private RadioButton buttonOf(int tab) {
        switch (tab) {
            case TAB_HOME:
                return binding.radioOne;
            case TAB_MUSIC:
                return binding.radioTwo;
            case TAB_SIGNUP:
                return binding.radioThree;
            case TAB_MINE:
                return binding.two;
            case TAB_VIDEO:
                return binding.space;
            default:
                return null;
        }
    }

    private int tabOf(int buttonId) {
        // buttonOf returns a button for each value 0 to 4, so it is never null here; an id
        // matching none, such as -1 when the group is cleared, gives -1, which the listener
        // ignores.
        for (int tab = TAB_HOME; tab <= TAB_VIDEO; tab++) {
            if (buttonOf(tab).getId() == buttonId)
                return tab;
        }
        return -1;
    }
}
