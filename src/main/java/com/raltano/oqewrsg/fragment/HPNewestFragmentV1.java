/*
 * One home list page (a tab of the home tab): the users of its list type from the server, page by
 * page as the list scrolls to its end, filtered by the search the home tab passes on. Type 1 shows
 * the video grid, type 2 the picture grid, other types the row list. Keeps greets and online states
 * shown elsewhere in step.
 */
package com.raltano.oqewrsg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.RegisterEventBus;
import com.raltano.oqewrsg.adatper.HomePageUserGridAdapter;
import com.raltano.oqewrsg.adatper.HomePageUserGridVideoAdapter;
import com.raltano.oqewrsg.adatper.HomePageUserListAdapter;
import com.raltano.oqewrsg.bean.UserHome;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Paging state lives in page (the last page loaded), loading (a request is in flight) and noMore
 * (the last page came back short). The event bus delivers MainNoticeEvent to this list.
 */
@RegisterEventBus
public class HPNewestFragmentV1 extends BaseFragment {
    /**
     * A page with fewer rows than this counts as the last page: 13 rows sets noMore, 20 rows lets
     * scrolling ask for the next page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * TYPE and TYPE_NAME must be set before onCreateView, because they pick the adapter and the
     * page name there. A null type falls back to "1".
     */
    private String TYPE = "1";
    private String TYPE_NAME = "";
    private String search = "";
    private int page = 1;
    private boolean loading;
    private boolean noMore;
    /**
     * True while this tab is the one on screen. Only then does a finished load restart the video
     * previews.
     */
    private boolean pageShow;
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private BaseQuickAdapter<UserHome, BaseViewHolder> adapter;

    public void setTYPE(String type) {
        TYPE = type == null ? "1" : type;
    }

    public void setTYPE_NAME(String name) {
        TYPE_NAME = name;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageName = "首页-" + TYPE_NAME;
        View view = inflater.inflate(R.layout.fragment_hp_newest_v1, container, false);
        recyclerView = view.findViewById(R.id.rv_home_users);
        tvEmpty = view.findViewById(R.id.tv_home_empty);
        // "1" gives the two-column video grid, "2" the two-column picture grid, and any other type
        // a single-column list.
        if ("1".equals(TYPE)) {
            adapter = new HomePageUserGridVideoAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else if ("2".equals(TYPE)) {
            adapter = new HomePageUserGridAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            adapter = new HomePageUserListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Asks for the next page only when the user scrolls down and the list cannot
                // scroll further. No request may be in flight and more pages must be expected.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !noMore) {
                    load(page + 1);
                }
            }
        });
        // The first page is requested as soon as the view exists.
        load(1);
        return view;
    }

    /** The list's filter (JSON, "" for none): reloads from the first page. */
    public void searchEvent(String str) {
        // Before the view exists this only stores the filter, and the first load in onCreateView
        // then sends it. Once the view exists, the reload from page 1 replaces the list when it
        // returns.
        search = str == null ? "" : str;
        if (recyclerView != null) {
            load(1);
        }
    }

    public void setCurrentPageShow(boolean show) {
        // Leaving the page stops the previews. Showing a video grid again refreshes them with
        // false, so playback resumes rather than starting over.
        pageShow = show;
        if (!show) {
            stopAnimation();
        } else if (adapter instanceof HomePageUserGridVideoAdapter) {
            ((HomePageUserGridVideoAdapter) adapter).refreshAnimationAndVideo(false);
        }
    }

    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Stops the preview clips of the video grid. */
    public void stopAnimation() {
        if (adapter instanceof HomePageUserGridVideoAdapter) {
            ((HomePageUserGridVideoAdapter) adapter).stopAnimationAndVideo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopAnimation();
        }
    }

    private void load(int which) {
        // Set before the request so the scroll listener cannot start a second one. It is cleared
        // on every response, even a failed one.
        loading = true;
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("type", TYPE);
        params.put("page", String.valueOf(which));
        params.put("search", search);
        AppAsyncHttpHelper.httpsPost("/app/v1/index/index_list.php", params, (ok, json) -> {
            loading = false;
            JSONObject data = json.optJSONObject("data");
            JSONArray msg = data == null ? null : data.optJSONArray("msg");
            if (!ok || json.optInt("code") != 200 || msg == null || adapter == null) {
                return;
            }
            List<UserHome> users = GsonUtil.INSTANCE.toList(msg.toString(), UserHome.class);
            // page and noMore change only after a good answer. A failed page n+1 is therefore
            // asked for again on the next scroll to the end.
            page = which;
            noMore = users.size() < PAGE_SIZE;
            // Page 1, from the first load or a new search, replaces the rows; any later page is
            // appended.
            if (which == 1) {
                adapter.setNewData(users);
            } else {
                adapter.addData(users);
            }
            tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            // Passes true only for page 1, so the video grid restarts from its first item. An
            // appended page keeps the playback where it is.
            if (pageShow && adapter instanceof HomePageUserGridVideoAdapter) {
                ((HomePageUserGridVideoAdapter) adapter).refreshAnimationAndVideo(which == 1);
            }
        });
    }

    /** Marks greeted users and changed online states in this list too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainNoticeEvent(MainNoticeEvent event) {
        // Runs on the main thread. A TEASE event marks every row whose user id appears in the
        // greet list, and an ONLINE event updates the row of the single user it names. The event
        // type goes along as the change payload.
        if (adapter == null || event.getContent() == null) {
            return;
        }
        List<UserHome> users = adapter.getData();
        for (int i = 0; i < users.size(); i++) {
            UserHome user = users.get(i);
            if (event.getType() == MainNoticeEvent.Type.TEASE && event.getContent().getTease() != null) {
                for (MainNoticeEvent.Content.Tease tease : event.getContent().getTease()) {
                    // Checking is_tease skips rows already marked. A user listed twice in one
                    // event is therefore redrawn only once.
                    if (tease.getUserId().equals(user.getId()) && user.getIs_tease() != 1) {
                        user.setIs_tease(1);
                        adapter.notifyItemChanged(i, MainNoticeEvent.Type.TEASE);
                    }
                }
            } else if (event.getType() == MainNoticeEvent.Type.ONLINE && event.getContent().getOnline() != null
                    && event.getContent().getOnline().getUserId().equals(user.getId())) {
                user.setOnline(event.getContent().getOnline().getOnlineStatus());
                adapter.notifyItemChanged(i, MainNoticeEvent.Type.ONLINE);
            }
        }
    }
}
