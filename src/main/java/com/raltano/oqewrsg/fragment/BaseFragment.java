/*
 * Base of the app's fragments: the page name used in behaviour logs, and EventBus registration for
 * the lifetime of fragments marked @RegisterEventBus.
 */
package com.raltano.oqewrsg.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hunjing.moon.lib_common.util.RegisterEventBus;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
    protected String pageName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(RegisterEventBus.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
