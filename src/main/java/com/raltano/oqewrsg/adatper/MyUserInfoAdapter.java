/*
 * The rows of the user's own profile page (as UserInfoAdapter), with the guard line telling the
 * callback, and rows inserted or all removed by the page.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Context;

import com.raltano.oqewrsg.bean.UserInfoBean;

import org.json.JSONObject;

public class MyUserInfoAdapter extends UserInfoAdapter {
    /** What the page does for the rows' actions. */
    public interface AdaptrerCallback {
        void onSet();

        void onCheck(String medal_id);
    }

    private final AdaptrerCallback callback;

    public MyUserInfoAdapter(Context context, int userId, AdaptrerCallback callback) {
        super(context, userId);
        this.callback = callback;
    }

    public void insert(UserInfoBean row, int position) {
        rows.add(position, row);
        notifyItemInserted(position);
    }

    public void removeAll() {
        clear();
    }

    @Override
    protected void bindBaseInfo(RowHolder holder, JSONObject msg) {
        super.bindBaseInfo(holder, msg);
        JSONObject guard = msg.optJSONObject("guard");
        holder.text.setOnClickListener(guard == null ? null : v -> callback.onCheck(guard.optString("gold")));
    }
}
