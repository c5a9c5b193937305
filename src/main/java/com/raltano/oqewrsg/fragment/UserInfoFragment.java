/*
 * Shows another user's profile as a list of typed rows in a WrapRecyclerView, built from the JSON
 * string passed in the arguments under "data". initData parses that JSON, caches a few profile
 * fields in MMKV and builds placeholder rows (types 10, 9, 6, 0, an optional 2, then 4). It also
 * fires three HTTP requests whose callbacks replace the placeholder of matching type and reload
 * the adapter. Loading starts in onCreateView when the fragment is already visible, or in
 * setUserVisibleHint once the view exists, and isLoadOver stops the hint path from loading twice.
 * refreshFollow and refreshVideoLikeCount rewrite the cached video list and push only the video
 * row back to the adapter.
 */
package com.raltano.oqewrsg.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.mylove.R;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.adatper.UserInfoAdapter;
import com.raltano.oqewrsg.bean.MyPhotoBean;
import com.raltano.oqewrsg.bean.UserInfoBean;
import com.raltano.oqewrsg.bean.VideoBean;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.bean.userinfo.UserInfoData;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;
import com.raltano.oqewrsg.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoFragment extends BaseFragment {
    /**
     * Bundle key for the userInfo string; the profile JSON itself is stored under the literal key
     * "data".
     */
    public static final String TAG_USER_INFO = "TAG_USER_INFO";
    /**
     * Raw profile JSON; initData needs a "msg" object inside it, otherwise nothing is shown.
     */
    private String data;
    private String userInfo;
    /**
     * The "msg" object of data, null until initData parses it; the gift callback checks it before
     * reading "show_gift".
     */
    JSONObject userMsg;

    private WrapRecyclerView recyclerView;
    /**
     * Set by initView; setUserVisibleHint only starts a load once this is true.
     */
    private boolean isViewPrepared = false;
    private boolean isVisibleToUser = false;
    private UserInfoAdapter userInfoAdapter;
    private List<UserInfoBean> userInfoBeanList;
    /**
     * Set at the end of initData even when parsing threw, so the visibility path never retries a
     * failed load.
     */
    private boolean isLoadOver = false;
    /**
     * Read with optInt, so a missing id becomes 0 and 0 is then sent as user_id in all three
     * requests.
     */
    private int userId;
    private JSONArray evaluateArray;
    /**
     * Last photo list received, kept so the photo row can be re-serialized from it.
     */
    private List<MyPhotoBean> photosUserList = new ArrayList<>();
    /**
     * Last video list received; refreshFollow and refreshVideoLikeCount edit these beans and
     * serialize them again.
     */
    private List<VideoBean> modelList = new ArrayList<>();


    /**
     * Packs the profile JSON and the userInfo string into the arguments, where onCreateView reads
     * them back.
     */
    public static UserInfoFragment getInstance(String data, String userInfo) {
        AppLog.e("qqq", "getInstance:" + data);
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString(TAG_USER_INFO, userInfo);
        args.putString("data", data);

        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View inflate) {
        recyclerView = inflate.findViewById(R.id.recycler_view);
        // isViewPrepared is set only after the layout manager, so initData never sees a recycler
        // without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        isViewPrepared = true;
    }

    //评价
    private void requestGiftData() {
        // Fetches evaluations and gifts for userId from one endpoint and fills rows of type 2 and
        // 4.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", userId + "");
        AppAsyncHttpHelper.httpsGet("/app/v1/user/user_detail_other.php", params,
                (isSuccess, body) -> {
                    // The callback can arrive after the fragment has detached, and the toast below
                    // needs the activity.
                    if (getActivity() == null) {
                        return;
                    }
                    if (!isSuccess) {
                        Toaster.show(getActivity().getResources().getString(R.string.network_err));
                        return;
                    }
                    JSONObject jsonObject = body.optJSONObject("data");

                    evaluateArray = jsonObject.optJSONArray("evaluate");
                    // Same condition under which initData adds the type-2 placeholder, so
                    // otherwise the loop below finds no row to replace.
                    if (evaluateArray != null && !Constants.AuditEnv.AUDIT() &&AppUser.getInstance().isMan() ) {
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setContent(evaluateArray.toString());
                        userInfoBean.setType(2);
                        // Replaces the first row of type 2 and reloads the whole adapter with
                        // clear plus addAll; if no such row exists, the result is dropped.
                        for (int i = 0; i < userInfoBeanList.size(); i++) {
                            if (userInfoBeanList.get(i).getType() == 2) {
                                userInfoBeanList.set(i, userInfoBean);
                                userInfoAdapter.clear();
                                userInfoAdapter.addAll(userInfoBeanList);
                                break;
                            }
                        }
                    }
                    JSONArray giftArray = jsonObject.optJSONArray("gift");
                    if (giftArray != null) {
                        try {
                            // getString throws JSONException when "show_gift" is missing, caught
                            // below; only the exact value "1" shows the gift row.
                            if(userMsg != null && userMsg.getString("show_gift").equals("1")){
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.setContent(giftArray.toString());
                                userInfoBean.setType(4);
                                for (int i = 0; i < userInfoBeanList.size(); i++) {
                                    if (userInfoBeanList.get(i).getType() == 4) {
                                        userInfoBeanList.set(i, userInfoBean);
                                        userInfoAdapter.clear();
                                        userInfoAdapter.addAll(userInfoBeanList);
                                        break;
                                    }
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    //照片
    private void requestPhotoData() {
        // Requests only the first page of photos.
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", userId + "");
        params.put("type", "2");
        params.put("page", "1");

        AppAsyncHttpHelper.httpsGet("/app/v1/user/user_photos.php", params,
                (isSuccess, body) ->
                {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!isSuccess) {
                        Toaster.show(getActivity().getResources().getString(R.string.network_err));
                        return;
                    }
                    JSONObject jsonObject = body.optJSONObject("data");
                    JSONArray msgArray = jsonObject.optJSONArray("msg");
                    // Gson turns the "msg" array into photo beans; an empty list leaves the
                    // placeholder row as it is.
                    List<MyPhotoBean> myPhotoBeans = GsonFactory.getSingletonGson().fromJson(msgArray.toString(), new TypeToken<List<MyPhotoBean>>() {
                    }.getType());
                    if (myPhotoBeans != null && myPhotoBeans.size() > 0) {
                        // removeIf needs API 24 (N), so on older devices the audit filter is
                        // skipped and recommended photos stay.
                        if (Constants.AuditEnv.AUDIT() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Photo beans hold is_recommend as a string, compared with "1"; video
                            // beans compare an int below.
                            myPhotoBeans.removeIf(myPhotoBean -> "1".equals(myPhotoBean.getIs_recommend()));
                        }
                        photosUserList.clear();
                        photosUserList.addAll(myPhotoBeans);

                        String content = GsonUtil.INSTANCE.toString(photosUserList);
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setContent(content);
                        userInfoBean.setType(9);
                        // The photo row carries the whole profile JSON as its user info, while the
                        // video row carries userInfo.
                        userInfoBean.setUserInfo(data);
                        for (int i = 0; i < userInfoBeanList.size(); i++) {
                            if (userInfoBeanList.get(i).getType() == 9) {
                                userInfoBeanList.set(i, userInfoBean);
                                userInfoAdapter.clear();
                                userInfoAdapter.addAll(userInfoBeanList);
                                break;
                            }
                        }
                    }


                });
    }


    //视频
    private void requestVideoData() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", userId + "");
        params.put("type", "2");
        params.put("page", "1");
        // The response goes to handleVideoResponse, which fills the type-10 row.
        AppAsyncHttpHelper.httpsGet("/app/v1/user/user_video.php", params, this::handleVideoResponse);
    }

    /**
     * Same flow as the photo callback: skip if detached, toast on failure, parse, filter in audit
     * mode, then replace the type-10 row.
     */
    private void handleVideoResponse(boolean isSuccess, JSONObject body) {
        if (getActivity() == null) {
            return;
        }
        if (!isSuccess) {
            Toaster.show(getActivity().getResources().getString(R.string.network_err));
            return;
        }
        JSONObject jsonObject = body.optJSONObject("data");
        JSONArray msgArray = jsonObject.optJSONArray("msg");
        List<VideoBean> videoBeans = GsonFactory.getSingletonGson().fromJson(msgArray.toString(), new TypeToken<List<VideoBean>>() {
        }.getType());
        if (videoBeans != null && videoBeans.size() > 0) {
            if (Constants.AuditEnv.AUDIT() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                videoBeans.removeIf(videoBean -> videoBean.getIs_recommend() == 1);
            }


            // The cache is replaced, not appended, so it always mirrors the latest response.
            modelList.clear();
            modelList.addAll(videoBeans);
            String content = GsonUtil.INSTANCE.toString(modelList);
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setContent(content);
            userInfoBean.setUserInfo(userInfo);
            userInfoBean.setType(10);
            for (int i = 0; i < userInfoBeanList.size(); i++) {
                if (userInfoBeanList.get(i).getType() == 10) {
                    userInfoBeanList.set(i, userInfoBean);
                    userInfoAdapter.clear();
                    userInfoAdapter.addAll(userInfoBeanList);
                    break;
                }
            }
        }
    }

    /**
     * Builds the row list and starts the requests; any exception from parsing aborts the rest, but
     * isLoadOver is still set.
     */
    public void initData() {

        try {
            JSONObject jsonData = new JSONObject(data);

            // The JSON is parsed twice: as UserInfoData for the typed MMKV values and as a
            // JSONObject for row content.
            UserInfoData userInfoData = GsonUtil.INSTANCE.toObject(data, UserInfoData.class);
            // Stores avatar, id, nickname and the two prices under these fixed keys; a missing msg
            // throws here and skips everything below.
            MMKVUtils.INSTANCE().put("用户头像", userInfoData.getMsg().getHead_image());
            MMKVUtils.INSTANCE().put("用户ID", userInfoData.getMsg().getId() + "");
            MMKVUtils.INSTANCE().put("用户名字", userInfoData.getMsg().getNickname());
            MMKVUtils.INSTANCE().put("微信价格",GsonUtil.INSTANCE.toString(userInfoData.getMsg().getWeixin_price()));
            MMKVUtils.INSTANCE().put("qq价格",GsonUtil.INSTANCE.toString(userInfoData.getMsg().getQq_price()));

            userMsg = jsonData.optJSONObject("msg");
            AppLog.e("userinfojson", "jsonData:" + jsonData);
            AppLog.e("qqq", "initData:" + userMsg);
            userId = userMsg.optInt("id");
            // A new adapter is made on every call, so setD calling this again replaces the old
            // adapter and rows.
            userInfoAdapter=new UserInfoAdapter(getActivity(),userId);
            userInfoBeanList = new ArrayList<>();

            // Requests are sent before the placeholders exist; each callback only fills a row if
            // one of its type is present when it runs.
            requestPhotoData();
            requestVideoData();
            requestGiftData();

            try {
                // Row order is video (10), photos (9), 6, 0, evaluation (2) when shown, then gift
                // (4); callbacks locate rows by type, not position.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setContent(null);
                userInfoBean.setUserInfo(userInfo);
                userInfoBean.setType(10);
                userInfoBeanList.add(userInfoBean);

                UserInfoBean userPhotoBean = new UserInfoBean();
                userPhotoBean.setContent(null);
                userPhotoBean.setType(9);
                userPhotoBean.setUserInfo(data);
                userInfoBeanList.add(userPhotoBean);

                UserInfoBean userMSgBean = new UserInfoBean();
                // Rows 6 and 0 both carry the full msg JSON and are never refetched.
                userMSgBean.setContent(userMsg.toString());
                userMSgBean.setType(6);
                userInfoBeanList.add(userMSgBean);

                UserInfoBean userInfoBeanBase = new UserInfoBean();
                userInfoBeanBase.setContent(userMsg.toString());
                userInfoBeanBase.setType(0);
                userInfoBeanList.add(userInfoBeanBase);

                if (!Constants.AuditEnv.AUDIT() && AppUser.getInstance().isMan()) {
                    UserInfoBean userInfoBeanEvaluate = new UserInfoBean();
                    userInfoBeanEvaluate.setContent(null);
                    userInfoBeanEvaluate.setType(2);
                    userInfoBeanList.add(userInfoBeanEvaluate);
                }

                UserInfoBean userInfoBeanGift = new UserInfoBean();
                userInfoBeanGift.setContent(null);
                userInfoBeanGift.setType(4);
                userInfoBeanList.add(userInfoBeanGift);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rows are filled from the same list the callbacks edit, so list indices match adapter
            // positions.
            recyclerView.setAdapter(userInfoAdapter);
            userInfoAdapter.addAll(userInfoBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoadOver = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_user_details, container, false);
        // pageName is a BaseFragment field.
        pageName = "用户详情-资料页";
        Bundle arguments = getArguments();
        if (arguments != null) {
            data = arguments.getString("data");
            userInfo = arguments.getString(TAG_USER_INFO);
            AppLog.e("qqq", "data:" + data);
        }
        initView(inflate);
        // Covers the case where the visibility hint arrived before the view was created.
        if (isVisibleToUser) {
            initData();
        }
        return inflate;

    }

    /**
     * Sets is_follow on every cached video and updates only the video row; does nothing until a
     * video response has filled modelList.
     */
    public void refreshFollow(int isFollow) {
        if (modelList != null && modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {
                modelList.get(i).setIs_follow(isFollow);
            }
            String content = GsonUtil.INSTANCE.toString(modelList);
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setContent(content);
            userInfoBean.setUserInfo(userInfo);
            userInfoBean.setType(10);
            for (int i = 0; i < userInfoBeanList.size(); i++) {
                if (userInfoBeanList.get(i).getType() == 10) {
                    userInfoBeanList.set(i, userInfoBean);
                    // Uses a single-row update instead of clear plus addAll, relying on index i
                    // matching the adapter position.
                    userInfoAdapter.update(userInfoBean, i);
                    break;
                }
            }
        }
    }

    /**
     * Finds the first cached video whose id matches the event, copies its like status and count,
     * and re-serializes the whole list.
     */
    public void refreshVideoLikeCount(MainNoticeEvent.Content.Like like) {

        if (modelList != null && modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {
                if (modelList.get(i).getId() == like.getId()) {
                    modelList.get(i).setIs_click(like.getLikeStatus());
                    modelList.get(i).setClick(like.getLikeCount());
                    String content = GsonUtil.INSTANCE.toString(modelList);
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setContent(content);
                    userInfoBean.setUserInfo(userInfo);
                    userInfoBean.setType(10);
                    for (int j = 0; j < userInfoBeanList.size(); j++) {
                        if (userInfoBeanList.get(j).getType() == 10) {
                            userInfoBeanList.set(j, userInfoBean);
                            userInfoAdapter.update(userInfoBean, j);
                            break;
                        }
                    }
                    // Stops after the first matching video; later duplicates of the same id are
                    // left unchanged.
                    break;
                }
            }


        }


    }

    /**
     * Replaces the profile JSON and rebuilds at once, ignoring visibility and isLoadOver; initData
     * uses recyclerView, so onCreateView must have run.
     */
    public void setD(String data) {
        this.data = data;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isViewPrepared) {
            if (isVisibleToUser && !isLoadOver) {
                initData();
            }

        }
    }

    /**
     * Asks the adapter's base info holder to show the WeChat contact; any exception from the
     * lookup is printed and ignored.
     */
    public void showWeixin() {
        if (userInfoAdapter != null) {
            try {

                userInfoAdapter.getBaseInfoHolder().showWeixin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as showWeixin, but for the QQ contact.
     */
    public void showQq() {
        if (userInfoAdapter != null) {
            try {

                userInfoAdapter.getBaseInfoHolder().showQq();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
