/*
 * The signed-in user's own profile: the user detail from the server, shown in two pages of a
 * ViewPager (which tells each page when it becomes visible): the profile rows and the own posts.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.fragment.MyUserInfoFragment;
import com.raltano.oqewrsg.fragment.UserTopicFragment;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;

import org.json.JSONObject;

public class MyUserDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "我的主页";
        setContentView(R.layout.activity_my_user_details);
        String userId = AppUser.getInstance().getLoginInfo().getId();
        loadDetail(this, userId, data -> showPages(this, MyUserInfoFragment.getInstance(data.toString()),
                UserTopicFragment.getInstance(userId, true)));
    }

    /** What a profile screen does with the user detail. */
    interface DetailListener {
        void onDetail(JSONObject data);
    }

    /** Asks the server for a user's detail (data: msg, evaluate, gift) and hands on its data. */
    static void loadDetail(BaseActivity activity, String userId, DetailListener listener) {
        ((TextView) activity.findViewById(R.id.tv_page_title)).setText(activity.pageName);
        activity.findViewById(R.id.iv_page_back).setOnClickListener(v -> activity.finish());
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", userId);
        AppAsyncHttpHelper.httpsPost("/app/v1/user/user_detail.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (!activity.isFinishing() && ok && json.optInt("code") == 200 && data != null) {
                listener.onDetail(data);
            } else if (!activity.isFinishing()) {
                Toaster.show(json.optString("desc", activity.getString(R.string.network_err)));
            }
        });
    }

    /** The profile page and the posts page in the pager, the tabs switching between them. */
    static void showPages(BaseActivity activity, Fragment info, Fragment topics) {
        Fragment[] pages = {info, topics};
        ViewPager pager = activity.findViewById(R.id.vp_user_details);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        activity.findViewById(R.id.tv_tab_info).setOnClickListener(v -> pager.setCurrentItem(0));
        activity.findViewById(R.id.tv_tab_topic).setOnClickListener(v -> pager.setCurrentItem(1));
    }
}
