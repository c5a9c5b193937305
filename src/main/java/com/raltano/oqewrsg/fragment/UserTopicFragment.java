/*
 * The posts page of a profile: the user's posts from the server. Another user's posts go through
 * UserTopicListAdapter; the own ones through MyTopicListAdapter (delete one from its ⋯ menu), and
 * "管理" switches to MyTopicListV1Adapter to pick several and delete them at once. 评论 on a post opens
 * the comment input, as on the discover tab; another user's rows follow the post notices
 * (MainNoticeEvent) as the discover lists do.
 */
package com.raltano.oqewrsg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.RegisterEventBus;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.adatper.MyTopicListAdapter;
import com.raltano.oqewrsg.adatper.MyTopicListV1Adapter;
import com.raltano.oqewrsg.adatper.UserTopicListAdapter;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.dialog.TopicCommentDialog;
import com.raltano.oqewrsg.interfaces.ICommitListener;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * topics is shared by every adapter this page uses. managingAdapter is non-null exactly while
 * manage mode is on. othersAdapter is set only on another user's page.
 */
@RegisterEventBus
public class UserTopicFragment extends BaseFragment implements ICommitListener<Topic> {
    private final List<Topic> topics = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView manage;
    private TextView delete;
    private MyTopicListV1Adapter managingAdapter;
    private UserTopicListAdapter othersAdapter;

    /**
     * The user id and whether the page is the user's own are kept in the arguments, where
     * onCreateView reads them back.
     */
    public static UserTopicFragment getInstance(String userId, boolean mine) {
        UserTopicFragment fragment = new UserTopicFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putBoolean("mine", mine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_topic, container, false);
        boolean mine = requireArguments().getBoolean("mine");
        pageName = mine ? "我的个人主页-动态页" : "用户详情-动态页";
        recyclerView = view.findViewById(R.id.rv_user_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        manage = view.findViewById(R.id.tv_topic_manage);
        delete = view.findViewById(R.id.tv_topic_delete);
        // The manage button appears only on the user's own page.
        manage.setVisibility(mine ? View.VISIBLE : View.GONE);
        // A null managingAdapter means manage mode is off, so a tap turns it on. The next tap
        // turns it off again.
        manage.setOnClickListener(v -> setManaging(managingAdapter == null));
        delete.setOnClickListener(v -> deleteChecked());
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", requireArguments().getString("user_id"));
        params.put("page", "1");
        // Only page 1 is loaded, and no adapter is attached until the answer arrives. A failed
        // load leaves the list empty with no adapter.
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/user_topic.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (getActivity() == null || !ok || data == null) {
                return;
            }
            topics.clear();
            topics.addAll(GsonUtil.INSTANCE.toList(String.valueOf(data.optJSONArray("msg")), Topic.class));
            recyclerView.setAdapter(mine ? ownAdapter() : othersAdapter());
        });
        return view;
    }

    /**
     * Builds a new MyTopicListAdapter over the same topics list each time. Leaving manage mode
     * therefore redraws the list as it now stands, after any deletion.
     */
    private MyTopicListAdapter ownAdapter() {
        MyTopicListAdapter adapter = new MyTopicListAdapter(topics);
        adapter.setOnCommitListen(this);
        return adapter;
    }

    private UserTopicListAdapter othersAdapter() {
        // Kept in a field so later post notices can reach this adapter.
        othersAdapter = new UserTopicListAdapter(topics);
        othersAdapter.setOnCommitListen(this);
        return othersAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainNoticeEvent(MainNoticeEvent data) {
        // On the own page othersAdapter stays null, so notices are ignored there. Greet and follow
        // lists must also be non-empty, while like and comment content only has to be non-null.
        if (othersAdapter == null) {
            return;
        }
        if (data.getType() == MainNoticeEvent.Type.TEASE && data.getContent().getTease() != null && !data.getContent().getTease().isEmpty()) {
            othersAdapter.setIsTease(data.getContent().getTease());
        } else if (data.getType() == MainNoticeEvent.Type.FOLLOW && data.getContent().getFollow() != null && !data.getContent().getFollow().isEmpty()) {
            othersAdapter.setIsFollow(data.getContent().getFollow());
        } else if (data.getType() == MainNoticeEvent.Type.LIKE && data.getContent().getLike() != null) {
            othersAdapter.setIsLike(data.getContent().getLike());
        } else if (data.getType() == MainNoticeEvent.Type.COMMENT && data.getContent().getComment() != null) {
            othersAdapter.setContent(data.getContent().getComment());
        }
    }

    /** Managing: every post can be picked, and the delete button removes the picked ones. */
    private void setManaging(boolean managing) {
        // Entering manage mode creates a fresh adapter; leaving it sets the field back to null,
        // the state the manage button checks.
        managingAdapter = managing ? new MyTopicListV1Adapter(topics) : null;
        if (managing) {
            managingAdapter.setManaging(true);
            managingAdapter.setOnCommitListen(this);
        }
        // Swapping the adapter redraws the whole list.
        recyclerView.setAdapter(managing ? managingAdapter : ownAdapter());
        manage.setText(managing ? "完成" : "管理");
        delete.setVisibility(managing ? View.VISIBLE : View.GONE);
    }

    private void deleteChecked() {
        List<Topic> checked = new ArrayList<>();
        // The picked ids are joined with commas in list order. Picking posts 12 and 15 gives
        // "12,15".
        StringBuilder ids = new StringBuilder();
        for (Topic topic : topics) {
            if (topic.isCheck()) {
                checked.add(topic);
                ids.append(ids.length() == 0 ? "" : ",").append(topic.getId());
            }
        }
        // With nothing picked, only a toast is shown and no request is sent.
        if (checked.isEmpty()) {
            Toaster.show("请选择要删除的动态");
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", "1");
        params.put("ids", ids.toString());
        AppAsyncHttpHelper.httpsPost("/app/topic/delete.php", params, (ok, json) -> {
            JSONObject data = json.optJSONObject("data");
            if (getActivity() != null && ok && data != null && data.optInt("result") == 1) {
                // The posts are removed locally and manage mode is left only when the server's
                // result is 1. Otherwise the page stays in manage mode. The desc toast shows
                // either way.
                topics.removeAll(checked);
                setManaging(false);
            }
            Toaster.show(json.optString("desc", getString(R.string.network_err)));
        });
    }

    @Override
    public void showCommitDialog(Topic item, String type) {
        new XPopup.Builder(getContext()).asCustom(new TopicCommentDialog(getContext(), item.getId(), null)).show();
    }
}
