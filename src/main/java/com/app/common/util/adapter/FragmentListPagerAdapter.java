/*
 * Pager adapter over a fixed list of fragments: position i maps directly to the i-th fragment of
 * the list handed to BaseFragmentPagerAdapter and held there as items.
 */
package com.app.common.util.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.base.BaseFragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends BaseFragmentPagerAdapter<Fragment> {
    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager, list);
    }

    @Override
    public Fragment getItem(int i) {
        // A position outside the list throws from List.get.
        return items.get(i);
    }
}
