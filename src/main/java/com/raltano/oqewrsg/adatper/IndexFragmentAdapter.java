/*
 * The home tab's pager adapter: one list page per home tab.
 */
package com.raltano.oqewrsg.adatper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves pages by index from the list given at construction, and the page count is that list's
 * size.
 */
public class IndexFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public IndexFragmentAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        // With this behaviour, only the selected page is resumed and the others are held at
        // STARTED, so a page's onResume marks it as the visible one.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Hands back the same instance from the list; FragmentPagerAdapter asks only when no
        // fragment is yet attached for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
