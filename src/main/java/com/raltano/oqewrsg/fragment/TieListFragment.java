/*
 * One post list of the discover tab: type 1 every post (recommend), type 2 the posts of the users
 * followed. Reloads from the server each time it is shown, passes the app-wide notices on to its
 * rows, and opens the comment input for a post.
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
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.adatper.TopicListAdapter;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.dialog.TopicCommentDialog;
import com.raltano.oqewrsg.interfaces.ICommitListener;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ICommitListener, so the adapter's comment action calls showCommitDialog here.
 */
public class TieListFragment extends BaseFragment implements ICommitListener<Topic> {
    /** Argument key of the list type: 1 recommend, 2 follow. */
    public static final String type = "type";
    /**
     * The one list shared with the adapter. load clears and refills it in place, then tells the
     * adapter to redraw everything.
     */
    private final List<Topic> topics = new ArrayList<>();
    private TopicListAdapter adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tie_list, container, false);
        pageName = "发现页";
        emptyView = root.findViewById(R.id.tv_topic_empty);
        RecyclerView list = root.findViewById(R.id.rv_topic);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the list type as a string, "1" or "2".
        adapter = new TopicListAdapter(topics, String.valueOf(getListType()));
        adapter.setOnCommitListen(this);
        list.setAdapter(adapter);
        return root;
    }

    private int getListType() {
        // With no arguments, or no value under the key, the type is 1, the recommend list.
        return getArguments() == null ? 1 : getArguments().getInt(type, 1);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, replacing the whole list each time the page comes back.
        super.onResume();
        load();
    }

    private void load() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", String.valueOf(getListType()));
        AppAsyncHttpHelper.httpsPost("/app/v1/topic/topic_list.php", params, (success, json) -> {
            // Stops before touching views or calling getString, which needs the fragment to be
            // attached.
            if (!isAdded()) {
                return;
            }
            if (!success || json.optInt("code") != 200) {
                // A network failure shows the network error text. A server answer other than 200
                // shows its desc, or the network error text when desc is absent.
                Toaster.show(success ? json.optString("desc", getString(R.string.network_err)) : getString(R.string.network_err));
                return;
            }
            JSONObject data = json.optJSONObject("data");
            JSONArray msg = data == null ? null : data.optJSONArray("msg");
            topics.clear();
            // A missing msg array is read as "[]", so the list empties and the empty view shows.
            topics.addAll(GsonUtil.INSTANCE.toList(msg == null ? "[]" : msg.toString(), Topic.class));
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    public void setIsTease(MainNoticeEvent.Content content) {
        // Each of these setters forwards one part of a notice to the adapter. Before the view is
        // created the adapter is null, so the notice is dropped.
        if (adapter != null) {
            adapter.setIsTease(content.getTease());
        }
    }

    public void setIsFollow(MainNoticeEvent.Content content) {
        if (adapter != null) {
            adapter.setIsFollow(content.getFollow());
        }
    }

    public void setIsLike(MainNoticeEvent.Content content) {
        if (adapter != null) {
            adapter.setIsLike(content.getLike());
        }
    }

    public void setContent(MainNoticeEvent.Content content) {
        if (adapter != null) {
            adapter.setContent(content.getComment());
        }
    }

    public void setOnlineStatus(MainNoticeEvent.Content content) {
        if (adapter != null) {
            adapter.setOnlineStatus(content.getOnline());
        }
    }

    @Override
    public void showCommitDialog(Topic item, String type) {
        // The type argument is not used. The dialog gets only the post id, with null as its third
        // argument.
        new XPopup.Builder(getContext()).asCustom(new TopicCommentDialog(getContext(), item.getId(), null)).show();
    }
}
