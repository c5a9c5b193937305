/*
 * One list of users the signed-in user follows, is followed by, both, or exchanged gifts with
 * (friendType "myidols", "myfans", "mutual_user" or "closeness"): a row opens the profile, its
 * button follows back or unfollows.
 */
package com.raltano.oqewrsg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.adatper.FriendAdapter;
import com.raltano.oqewrsg.bean.FollowUser;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONObject;

/**
 * Each instance shows one friend type, passed in through its arguments. The list loads only once,
 * page 1 only, when the view is created.
 */
public class FriendListFragment extends BaseFragment {
    /**
     * The type is kept in the arguments Bundle, so it survives recreation of the fragment and
     * onCreateView can read it back with requireArguments.
     */
    public static FriendListFragment getInstance(String friendType) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putString("friendType", friendType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        String friendType = requireArguments().getString("friendType");
        // Only "myfans" gets the fan page name; every other type, including "mutual_user" and
        // "closeness", gets the follow page name.
        pageName = "myfans".equals(friendType) ? "我的粉丝" : "我的关注";
        FriendAdapter adapter = new FriendAdapter(friendType);
        // The follow button's id picks the follow action. A tap on any other child view the
        // adapter reports opens the profile, passing the user's id and head image.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            FollowUser user = adapter.getData().get(position);
            if (v.getId() == R.id.stv_follow_action) {
                follow(adapter, user, position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", user.getId());
                bundle.putString("HEAD_AMG", user.getHeadImage());
                ApplicationUtil.jumpToActivity(getContext(), UserDetailsActivityV1.class, bundle);
            }
        });
        RecyclerView list = view.findViewById(R.id.rv_friend_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        View empty = view.findViewById(R.id.tv_friend_empty);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", friendType);
        params.put("page", "1");
        // A failed request, a missing data object or a fragment no longer attached to an activity
        // leaves the list and the empty view as they were.
        AppAsyncHttpHelper.httpsPost("/app/v1/user/follow_list.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (getActivity() == null || !ok || data == null) {
                return;
            }
            // Replaces the whole list with the parsed page. The empty view shows only when that
            // page has no rows.
            adapter.setNewData(GsonUtil.INSTANCE.toList(String.valueOf(data.optJSONArray("msg")), FollowUser.class));
            empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }

    /** Follows the user (or, when already following, unfollows) and redraws the row. */
    private void follow(FriendAdapter adapter, FollowUser user, int position) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", user.getId());
        // An isConcern of 1 means the user is already followed, so the request cancels the follow.
        // Any other value sends concern.
        params.put("action", user.getIsConcern() == 1 ? "cancel" : "concern");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/follow.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (ok && data != null && data.optInt("result") == 1) {
                // Runs only when the server's result is 1, and flips the flag between 0 and 1:
                // after a cancel 1 becomes 0, after a concern 0 becomes 1. On any other answer the
                // row keeps its old state.
                user.setIsConcern(1 - user.getIsConcern());
                adapter.notifyItemChanged(position);
            }
            // The server's desc is shown whether or not the call worked. The network error text is
            // used only when desc is absent.
            Toaster.show(json.optString("desc", getString(R.string.network_err)));
        });
    }
}
