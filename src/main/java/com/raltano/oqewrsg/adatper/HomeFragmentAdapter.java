/*
 * Pager adapter over a fixed list of pages (the discover tab's recommend and follow lists), as the
 * home tab's IndexFragmentAdapter does.
 */
package com.raltano.oqewrsg.adatper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class HomeFragmentAdapter extends IndexFragmentAdapter {
    public HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
