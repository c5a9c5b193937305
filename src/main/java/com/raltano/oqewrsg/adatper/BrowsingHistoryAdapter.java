/*
 * Binds a list of users who appear in browsing history to rows in a ListView. Each row shows the
 * user's avatar, name, city, age, job and time, plus a message button whose icon depends on the
 * row's isTease flag. Tapping the avatar opens the user's detail page. Tapping the message button
 * goes through getAnchorInfo, which either opens a chat through sendMessage or sends a tease
 * request through sendTeaseRequest. The tease response sets the button icon again, and on success
 * it sets isTease to 1 on the shared bean in mList and posts a MainNoticeEvent, so the next bind
 * shows the chat icon.
 */
package com.raltano.oqewrsg.adatper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.interfaces.DialogSubmitListenerHsaDismissValue;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.hunjing.moon.lib_common.util.TimeUtil;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.ChatActivityV1;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.BrowsingHistoryBean;
import com.raltano.oqewrsg.bean.ChatUser;
import com.raltano.oqewrsg.bean.OrderBean;
import com.raltano.oqewrsg.bean.events.ChatEvent;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.fragment.CommonDialogUtils;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowsingHistoryAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, start activities, show dialogs and read resource strings. The mContext
     * == null guards below return early before any of these.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied. Edits made by the caller, and the isTease update made by the
     * tease callback, show up on the next getView once the adapter is refreshed.
     */
    private List<BrowsingHistoryBean> mList;
    /**
     * One id is added per tease request, before the response arrives, so repeated requests for the
     * same user add duplicates.
     */
    private List<String> userIds = new ArrayList<>();

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistoryBean> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated only when the ListView has no recycled view. The looked-up child views
        // are then stored as the tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_browsing_history, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.setAvatarView(convertView.findViewById(R.id.iv_browsing_history_avatar));
            viewHolder.setNameView(convertView.findViewById(R.id.tv_browsing_history_name));
            viewHolder.setCityView(convertView.findViewById(R.id.tv_browsing_history_city));
            viewHolder.setAgeView(convertView.findViewById(R.id.tv_browsing_history_age));
            viewHolder.setProfessionView(convertView.findViewById(R.id.tv_browsing_history_profession));
            viewHolder.setTimeView(convertView.findViewById(R.id.tv_browsing_history_time));
            viewHolder.setMessageView(convertView.findViewById(R.id.iv_browsing_history_message));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The bean is captured by the listeners below, which are set again on every bind. This way
        // a recycled row always acts on the item it currently shows.
        BrowsingHistoryBean browsingHistoryBean = mList.get(position);
        GlideUtil.loadRectangleImage(viewHolder.getAvatarView(), browsingHistoryBean.getHeadImage(),
                ApplicationUtil.dip2px(10), R.mipmap.ic_avatar_default);
        viewHolder.getNameView().setText(StringUtils.isEmptyReturn(browsingHistoryBean.getNickname()));
        viewHolder.getCityView().setText(StringUtils.isEmptyReturn(browsingHistoryBean.getCity()));
        viewHolder.getAgeView().setText(StringUtils.isEmptyReturn(browsingHistoryBean.getAge()) + "岁");
        viewHolder.getProfessionView().setText(StringUtils.isEmptyReturn(browsingHistoryBean.getExtX().getJob()));
        // The stored time is a numeric string, and Long.parseLong throws NumberFormatException if
        // it is not. Only the first 16 characters of the formatted text are shown, so a shorter
        // result would make substring throw.
        viewHolder.getTimeView().setText(TimeUtil.getFormatTime(Long.parseLong(browsingHistoryBean.getTime())).substring(0, 16));
        // Sends the user's id and head image to the detail page under the keys "USER_ID" and
        // "HEAD_AMG".
        viewHolder.getAvatarView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", browsingHistoryBean.getId());
            bundle.putString("HEAD_AMG", browsingHistoryBean.getHeadImage());
            ApplicationUtil.jumpToActivity(mContext, UserDetailsActivityV1.class, bundle);
        });

        viewHolder.getMessageView().setOnClickListener(v -> {
            // When checkTimeClick(1000) reports true, the tap is dropped, which stops repeated
            // requests from quick double taps.
            if (BaseActivity.checkTimeClick(1000)) {
                return;
            }
            // A male current user goes straight through. Anyone else needs the audit environment
            // or a face-auth flag of exactly "1"; otherwise an auth dialog is shown and nothing is
            // sent.
            if (!AppUser.getInstance().isMan()) {
                if (Constants.AuditEnv.AUDIT() || "1".equals(AppUser.getInstance().getUserInfo().getIs_faceAuth())) {
                    getAnchorInfo(browsingHistoryBean, viewHolder.getMessageView());
                } else {
                    CommonDialogUtils.showAuthDialog(mContext, "完成真人认证之后才可以使用该功能哦", null);
                }
            } else {
                getAnchorInfo(browsingHistoryBean, viewHolder.getMessageView());
            }
        });

        // The icon is set on every bind because a recycled row may still show the previous item's
        // icon.
        if (browsingHistoryBean.getIsTease() == 1) {
            viewHolder.getMessageView().setBackgroundResource(R.mipmap.ic_private_letter);
        } else {
            viewHolder.getMessageView().setBackgroundResource(R.mipmap.love_it);
        }

        // This button is looked up on each bind, not cached in the ViewHolder. It opens the chat
        // directly, skipping the click throttle, the auth check and the isTease branch.
        convertView.findViewById(R.id.stv_love).setOnClickListener(view -> {
            if (mContext == null) {
                return;
            }
            sendMessage(browsingHistoryBean.getHeadImage(), browsingHistoryBean.getId(), browsingHistoryBean.getNickname());
        });

        return convertView;
    }

    /**
     * A user already marked as teased (isTease == 1) goes to chat. Any other value sends a tease
     * request that also switches this row's icon.
     */
    private void getAnchorInfo(BrowsingHistoryBean browsingHistoryBean, ImageView view) {
        if (mContext == null) {
            return;
        }
        if (browsingHistoryBean.getIsTease() == 1) {
            sendMessage(browsingHistoryBean.getHeadImage(), browsingHistoryBean.getId(), browsingHistoryBean.getNickname());
        } else {
            sendTeaseRequest(browsingHistoryBean, view);
        }
    }

    /**
     * The click event is recorded first, so it is logged even when there is no main activity and
     * the method returns. Integer.parseInt(id) throws on a non-numeric id.
     */
    private void sendMessage(String headImage, String id, String nickname) {
        UmengUtils.sendClickMessage(id, "浏览记录-发消息");

        if (LokApp.getInstance().getMainActivity() == null || LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }
        // If the chat manager already knows this user, that ChatUser is reused. Otherwise a new
        // one is built from the row's head image, id and nickname.
        ChatUser chatUser = LokApp.getInstance().getMainActivity().getChatManager().getChatTarget(Integer.parseInt(id));
        if (chatUser == null) {
            chatUser = new ChatUser();
            chatUser.mHeadImageUrl = headImage;
            chatUser.mId = Integer.parseInt(id);
            chatUser.mNickname = nickname;
        }
        if (LokApp.getInstance().getMainActivity().getChatManager() == null) {
            return;
        }
        LokApp.getInstance().getMainActivity().getChatManager().readThisMail(chatUser);

        Intent intent = new Intent(mContext, ChatActivityV1.class);
        Bundle bundle = new Bundle();
        // The message list is replaced with an empty list before serializing, so the JSON sent to
        // the chat screen carries no messages.
        chatUser.mMsgList = new ArrayList<>();
        String userString = GsonFactory.getSingletonGson().toJson(chatUser);
        // The event is posted as sticky so that ChatActivityV1 can still receive it when it
        // subscribes after starting. The bundle put on the intent is empty.
        EventBus.getDefault().postSticky(new ChatEvent(userString));
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * The icon switches to the private-letter image before the request, and some responses switch
     * it back. On code 400 with result -1 or 0, the love icon returns; -1 also opens the recharge
     * dialog with the numeric user id. On code 420 the icon returns and the method stops. For any
     * other code, data.result == 1 marks the bean teased and posts a TEASE event. A reply without
     * data or result also returns the love icon.
     */
    void sendTeaseRequest(BrowsingHistoryBean browsingHistoryBean, ImageView view) {
        userIds.add(browsingHistoryBean.getId());
        view.setBackgroundResource(R.mipmap.ic_private_letter);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", browsingHistoryBean.getId());
        AppAsyncHttpHelper.httpsGet("/app/v1/user/anchor_tease.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject jsonObject) {
                try {
                    // When "desc" is missing, the toast falls back to the network error string.
                    if (jsonObject.optInt("code") == 400) {
                        Toaster.show(jsonObject.optString("desc",
                                getContext().getResources().getString(R.string.network_err)));
                        // A missing "data" object or "result" field throws JSONException. It is
                        // caught below, where the love icon returns.
                        if (jsonObject.getJSONObject("data").getInt("result") == -1) {
                            view.setBackgroundResource(R.mipmap.love_it);
                            CommonDialogUtils.showNewQuickRechargeDialog(mContext, true, true,
                                    StringUtils.isReturnInt(browsingHistoryBean.getId()), 26,
                                    new DialogSubmitListenerHsaDismissValue<OrderBean>() {
                                        @Override
                                        public void onDialogSubmit(OrderBean orderBean) {

                                        }

                                        @Override
                                        public void onDialogCancel() {

                                        }

                                        @Override
                                        public void onDialogDismiss() {

                                        }
                                    });
                        } else if (jsonObject.getJSONObject("data").getInt("result") == 0) {
                            view.setBackgroundResource(R.mipmap.love_it);
                        }
                    }

                    if (jsonObject.optInt("code") == 420) {
                        Toaster.show(jsonObject.optString("desc",
                                getContext().getResources().getString(R.string.network_err)));
                        view.setBackgroundResource(R.mipmap.love_it);
                        return;
                    }

                    // Also reached after a code-400 response, but the earlier result checks only
                    // handle -1 and 0, so this branch adds nothing for those.
                    if (jsonObject.getJSONObject("data").getInt("result") == 1) {
                        browsingHistoryBean.setIsTease(1);
                        MainNoticeEvent.Content teaseEvent = new MainNoticeEvent.Content();
                        List<MainNoticeEvent.Content.Tease> list = new ArrayList<>();
                        list.add(new MainNoticeEvent.Content.Tease(browsingHistoryBean.getId()));
                        teaseEvent.setTease(list);
                        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE, teaseEvent));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.setBackgroundResource(R.mipmap.love_it);
                }
            }
        });
    }

    /**
     * Lets the anonymous HTTP listener read the adapter's context for the fallback error text.
     */
    private Context getContext() {
        return mContext;
    }

    /**
     * Holds the seven child views found once per inflated row, so getView can rebind without
     * searching the layout again.
     */
    private static class ViewHolder {
        private ImageView mIvBrowsingHistoryAvatar;
        private TextView mTvBrowsingHistoryName;
        private TextView mTvBrowsingHistoryCity;
        private TextView mTvBrowsingHistoryAge;
        private TextView mTvBrowsingHistoryProfession;
        private TextView mTvBrowsingHistoryTime;
        private ImageView mIvBrowsingHistoryMessage;

        public void setAvatarView(ImageView avatarView) {
            this.mIvBrowsingHistoryAvatar = avatarView;
        }

        public void setNameView(TextView nameView) {
            this.mTvBrowsingHistoryName = nameView;
        }

        public void setCityView(TextView cityView) {
            this.mTvBrowsingHistoryCity = cityView;
        }

        public void setAgeView(TextView ageView) {
            this.mTvBrowsingHistoryAge = ageView;
        }

        public void setProfessionView(TextView professionView) {
            this.mTvBrowsingHistoryProfession = professionView;
        }

        public void setTimeView(TextView timeView) {
            this.mTvBrowsingHistoryTime = timeView;
        }

        public void setMessageView(ImageView messageView) {
            this.mIvBrowsingHistoryMessage = messageView;
        }

        public ImageView getAvatarView() {
            return this.mIvBrowsingHistoryAvatar;
        }

        public TextView getNameView() {
            return this.mTvBrowsingHistoryName;
        }

        public TextView getCityView() {
            return this.mTvBrowsingHistoryCity;
        }

        public TextView getAgeView() {
            return this.mTvBrowsingHistoryAge;
        }

        public TextView getProfessionView() {
            return this.mTvBrowsingHistoryProfession;
        }

        public TextView getTimeView() {
            return this.mTvBrowsingHistoryTime;
        }

        public ImageView getMessageView() {
            return this.mIvBrowsingHistoryMessage;
        }
    }
}
