/*
 * Shows the signed-in user's own profile as a list of typed rows built from a JSON string passed
 * in at creation. initData parses that string, caches a few profile fields in MMKV, fills
 * userInfoBeanList with typed UserInfoBean rows and hands them to the adapter, while two HTTP
 * requests fetch photos and videos whose handlers later swap in the matching placeholder row.
 * Loading waits until the view exists and the page is visible, guarded by isViewPrepared,
 * isVisibleToUser and isLoadOver. Later calls refresh video like counts, insert a guard row, or
 * replace the data and rebuild.
 */
package com.raltano.oqewrsg.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.AppLog;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.adatper.MyUserInfoAdapter;
import com.raltano.oqewrsg.bean.MyPhotoBean;
import com.raltano.oqewrsg.bean.UserInfoBean;
import com.raltano.oqewrsg.bean.VideoBean;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.bean.userinfo.UserInfoData;
import com.raltano.oqewrsg.cloud.CloudUploadManager;
import com.raltano.oqewrsg.cloud.base.UploadCallBack;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;
import com.raltano.oqewrsg.widget.WrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 个人中心 用户资料页面
public class MyUserInfoFragment extends BaseFragment {

    /**
     * Holds the "evaluate" array from the last initData; it becomes a type 2 row only when the
     * audit check is false and the current user is a woman.
     */
    private JSONArray evaluateArray;

    /**
     * Raw profile JSON; initData and updateGuard both read its "msg" object, and it is set from
     * the "data" argument or by setD.
     */
    private String data;

    private WrapRecyclerView recyclerView;

    private MyUserInfoAdapter myUserInfoAdapter;

    /**
     * Rows in display order, recreated by each initData; both response handlers and
     * refreshVideoLikeCount find their row here by type, so a type 9 and a type 10 row must exist
     * for their updates to appear.
     */
    private List<UserInfoBean> userInfoBeanList;

    // 拍照得到的图像文件
    private File takePhotoImageFile;

    // 图像的Uri
    private Uri mImageUri;

    // 视图是否准备
    private boolean isViewPrepared = false;

    // 是否可见
    private boolean isVisibleToUser = false;

    // 是否加载完成
    private boolean isLoadOver = false;

    /**
     * The JSON travels in the arguments Bundle under the key "data", which onCreateView reads
     * back, so it is still there when the system recreates the fragment.
     */
    public static MyUserInfoFragment getInstance(String data) {
        MyUserInfoFragment mFragment = new MyUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * onCheck only shows the given medal id as a toast, and onSet does nothing.
     */
    private MyUserInfoAdapter.AdaptrerCallback adaptrerCallback = new MyUserInfoAdapter.AdaptrerCallback() {
        @Override
        public void onSet() {

        }

        @Override
        public void onCheck(String medal_id) {
            Toaster.show(medal_id);
        }
    };

    private int page = 2;

    /**
     * Last photo list that passed filtering; each non-empty response replaces it whole, it is
     * never appended to.
     */
    private List<MyPhotoBean> photosUserList = new ArrayList<>();

    /**
     * Turns the photo response into a type 9 row. It returns without changes if the fragment is
     * detached, the request failed (a toast is shown), "data" or its "msg" array is missing or
     * empty, or nothing is left after filtering, so the previous album row stays in those cases.
     */
    private void handlePhotoResponse(boolean success, JSONObject json) {
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            Toaster.show(getActivity().getResources().getString(R.string.network_err));
            return;
        }
        JSONObject jsonObjectData = json.optJSONObject("data");
        if (jsonObjectData == null) {
            return;
        }
        JSONArray photosJson = jsonObjectData.optJSONArray("msg");
        if (photosJson == null || photosJson.length() == 0) {
            return;
        }
        List<MyPhotoBean> photos = GsonUtil.INSTANCE.toList(photosJson.toString(), MyPhotoBean.class);
        // When the audit check is on, photos whose is_recommend is the string "1" are dropped;
        // removeIf needs API 24, so older devices filter nothing. Example: three photos with
        // is_recommend "1", "0", "1" leave one.
        if (photos != null && photos.size() > 0 && Constants.AuditEnv.AUDIT()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photos.removeIf(myPhotoBean -> "1".equals(myPhotoBean.getIs_recommend()));
            }
        }
        // If filtering removed every photo, the old list and row are kept.
        if (photos == null || photos.size() <= 0) return;
        photosUserList.clear();
        photosUserList.addAll(photos);

        // 更新 主播相册列表
        String content = GsonUtil.INSTANCE.toString(photosUserList);
        UserInfoBean userInfoBeanAlbum = new UserInfoBean();
        userInfoBeanAlbum.setContent(content);
        userInfoBeanAlbum.setType(9);
        // The album row also carries the full profile JSON via setUserInfo, which the video row
        // does not.
        userInfoBeanAlbum.setUserInfo(data);
        // 请求是异步的，只替换 initData 中已放入的相册占位项
        boolean replaced = false;
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            UserInfoBean userInfoBean = userInfoBeanList.get(i);
            if (userInfoBean.getType() == 9) {
                userInfoBeanList.set(i, userInfoBeanAlbum);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            return;
        }
        // The whole adapter is refilled from userInfoBeanList rather than updating one position.
        myUserInfoAdapter.clear();
        myUserInfoAdapter.addAll(userInfoBeanList);
    }

    private int userId;

    /**
     * Last video list; refreshVideoLikeCount edits these beans in place and re-serializes them.
     */
    private List<VideoBean> modelList = new ArrayList<>();

    /**
     * Same flow as handlePhotoResponse but for the type 10 row; here is_recommend is an int, and
     * videos with value 1 are dropped when the audit check is on.
     */
    private void handleVideoResponse(boolean success, JSONObject json) {
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            Toaster.show(getActivity().getResources().getString(R.string.network_err));
            return;
        }
        JSONObject jsonObjectData = json.optJSONObject("data");
        if (jsonObjectData == null) {
            return;
        }
        JSONArray modelsJson = jsonObjectData.optJSONArray("msg");
        if (modelsJson == null || modelsJson.length() == 0) {
            return;
        }
        final List<VideoBean> modelListTemp = GsonUtil.INSTANCE.toList(modelsJson.toString(), VideoBean.class);// 新请求的list
        if (modelListTemp != null && modelListTemp.size() > 0 && Constants.AuditEnv.AUDIT()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                modelListTemp.removeIf(videoBean -> videoBean.getIs_recommend() == 1);
            }
        }
        if (modelListTemp == null || modelListTemp.size() <= 0) return;

        modelList.clear();
        modelList.addAll(modelListTemp);

        String content = GsonUtil.INSTANCE.toString(modelList);
        UserInfoBean userInfoBeanVideo = new UserInfoBean();
        userInfoBeanVideo.setContent(content);
        userInfoBeanVideo.setType(10);
        // 请求是异步的，只替换 initData 中已放入的视频占位项
        boolean replaced = false;
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            UserInfoBean userInfoBean = userInfoBeanList.get(i);
            if (userInfoBean.getType() == 10) {
                userInfoBeanList.set(i, userInfoBeanVideo);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            return;
        }
        // As on the photo path, if no type 10 row is found the parsed videos stay in modelList but
        // are never shown.
        myUserInfoAdapter.clear();
        myUserInfoAdapter.addAll(userInfoBeanList);
    }

    /**
     * Marks the view as ready so a later setUserVisibleHint(true) can trigger initData; it must
     * run before initData because initData sets the adapter on recyclerView.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        isViewPrepared = true;
    }

    /**
     * Always asks for page 1 with type "2" for userId, so initData must have set userId first; the
     * reply goes to handlePhotoResponse.
     */
    private void requestPhotoData() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", "" + userId);
        params.put("type", "2");
        params.put("page", "1");
        AppAsyncHttpHelper.httpsGet("/app/v1/user/user_photos.php", params, (success, json) -> handlePhotoResponse(success, json));
    }

    /**
     * Same parameters as the photo request but against the video endpoint; the anonymous listener
     * only forwards to handleVideoResponse.
     */
    private void requestVideoData() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", "" + userId);
        params.put("type", "2");
        params.put("page", "1");
        AppAsyncHttpHelper.httpsGet("/app/v1/user/user_video.php", params, new AsyncHttpHelper.OnHttpListener<JSONObject>() {
            @Override
            public void onHttpListener(boolean success, JSONObject json) {
                handleVideoResponse(success, json);
            }
        });
    }

    //我的相册模块

    private void upload2Album(String realPath) {
        // Uploads a local file through the cloud storage's uploadHead under the "photos" key while
        // a loading dialog is shown; success only closes the dialog and does not refresh the album
        // row, and failure shows a toast with the returned message.
        try {
            ApplicationUtil.showLoadingDialog(getContext());
            CloudUploadManager.getInstance().getCloudResourceStorage().uploadHead("photos", realPath, new UploadCallBack() {
                @Override
                public void uploadSuccess(String imgUrl) {
                    ApplicationUtil.dismissLoadingDialog();
                }

                @Override
                public void uploadFail(int code, String msg) {
                    Toaster.show("获取图片失败,请重试:" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the full row list from data. After the two placeholders the order is 6, then 0, then
     * optional 2 and 4; for example, a woman outside audit mode whose gift serializes to non-null
     * gets types 10, 9, 6, 0, 2, 4. Each call makes a new adapter and list, so repeated calls
     * start from scratch.
     */
    public void initData() {
        try {
            JSONObject jsonObject = new JSONObject(data);

            UserInfoData userInfoData = GsonUtil.INSTANCE.toObject(data, UserInfoData.class);

            // Caches avatar, id, nickname and the serialized WeChat and QQ prices in MMKV; if
            // getMsg() returns null, the outer catch ends the method before any row is built.
            MMKVUtils.INSTANCE().put("用户头像", userInfoData.getMsg().getHead_image());
            MMKVUtils.INSTANCE().put("用户ID", "" + userInfoData.getMsg().getId());
            MMKVUtils.INSTANCE().put("用户名字", userInfoData.getMsg().getNickname());
            MMKVUtils.INSTANCE().put("微信价格", GsonUtil.INSTANCE.toString(userInfoData.getMsg().getWeixin_price()));
            MMKVUtils.INSTANCE().put("qq价格", GsonUtil.INSTANCE.toString(userInfoData.getMsg().getQq_price()));

            JSONObject user = jsonObject.optJSONObject("msg");
            AppLog.e("userinfojson", "jsonData:" + jsonObject);
            AppLog.e("qqq", "initData:" + user);

            // optInt gives 0 when "id" is absent, and that 0 is then used for the adapter and both
            // requests.
            userId = user.optInt("id");
            myUserInfoAdapter = new MyUserInfoAdapter(getActivity(), userId, adaptrerCallback);
            userInfoBeanList = new ArrayList<>();

            // The requests start before the placeholders are added; the inner try below lets rows
            // already added still reach the adapter if a later step throws.
            requestPhotoData();
            requestVideoData();

            // 视频和相册先放空的占位项，请求返回后再替换
            try {
                UserInfoBean userInfoBeanVideo = new UserInfoBean();
                userInfoBeanVideo.setContent(null);
                userInfoBeanVideo.setType(10);
                userInfoBeanList.add(userInfoBeanVideo);

                UserInfoBean userInfoBeanAlbum = new UserInfoBean();
                userInfoBeanAlbum.setContent(null);
                userInfoBeanAlbum.setType(9);
                userInfoBeanList.add(userInfoBeanAlbum);

                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setContent(user.toString());
                userInfoBean.setType(6);
                userInfoBeanList.add(userInfoBean);

                UserInfoBean userInfoBeanBase = new UserInfoBean();
                userInfoBeanBase.setContent(user.toString());
                userInfoBeanBase.setType(0);
                userInfoBeanList.add(userInfoBeanBase);
                // Evaluations appear only when the array exists, the audit check is false and
                // AppUser reports a woman.
                evaluateArray = jsonObject.optJSONArray("evaluate");
                if (evaluateArray != null) {
                    // 审核环境下不显示评价
                    if (!Constants.AuditEnv.AUDIT()) {
                        if (AppUser.getInstance().isWoman()) {
                            UserInfoBean userInfoBeanEvaluate = new UserInfoBean();
                            userInfoBeanEvaluate.setContent(evaluateArray.toString());
                            userInfoBeanEvaluate.setType(2);
                            userInfoBeanList.add(userInfoBeanEvaluate);
                        }
                    }
                }
                // The gift row is added whenever serializing getGift() returns non-null.
                String content = GsonUtil.INSTANCE.toString(userInfoData.getGift());
                if (content != null) {
                    UserInfoBean userInfoBeanGift = new UserInfoBean();
                    userInfoBeanGift.setContent(content);
                    userInfoBeanGift.setType(4);
                    userInfoBeanList.add(userInfoBeanGift);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only if parsing up to here succeeded; otherwise the RecyclerView keeps its
            // previous adapter or none.
            recyclerView.setAdapter(myUserInfoAdapter);
            myUserInfoAdapter.addAll(userInfoBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when parsing failed, so setUserVisibleHint will not retry; setD is the way to
        // load again.
        isLoadOver = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_details, container, false);
        pageName = "我的个人主页-资料页";
        // data is read from the arguments until setD stores a newer value.
        Bundle bundle = getArguments();
        if (bundle != null && data == null) {
            data = bundle.getString("data");
        }
        initView(view);
        // Covers the case where the page became visible before its view existed.
        if (isVisibleToUser) {
            initData();
        }
        return view;
    }

    /**
     * Finds the video with the event's id, copies its like status and count, then rebuilds the
     * type 10 row from all of modelList and updates only that adapter position. If no id matches,
     * the row is still rebuilt with unchanged data.
     */
    public void refreshVideoLikeCount(MainNoticeEvent.Content.Like event) {
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getId() == event.getId()) {
                modelList.get(i).setIs_click(event.getLikeStatus());
                modelList.get(i).setClick(event.getLikeCount());
                break;
            }
        }

        String content = GsonUtil.INSTANCE.toString(modelList);
        UserInfoBean userInfoBeanVideo = new UserInfoBean();
        userInfoBeanVideo.setContent(content);
        userInfoBeanVideo.setType(10);
        for (int i = 0; i < userInfoBeanList.size(); i++) {
            UserInfoBean userInfoBean = userInfoBeanList.get(i);
            if (userInfoBean.getType() == 10) {
                userInfoBeanList.set(i, userInfoBeanVideo);
                myUserInfoAdapter.update(userInfoBeanVideo, i);
                break;
            }
        }
    }

    /**
     * Empties both the row list and the adapter; a later initData rebuilds them.
     */
    public void rem() {
        userInfoBeanList.clear();
        myUserInfoAdapter.removeAll();
    }

    /**
     * Replaces the profile JSON and rebuilds everything at once, including new photo and video
     * requests, whatever the visibility.
     */
    public void setD(String data) {
        this.data = data;
        initData();
    }

    /**
     * Together the three flags make initData run the first time the view is ready and the page is
     * visible; onCreateView covers the opposite order.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isViewPrepared && isVisibleToUser && !isLoadOver) {
            initData();
        }

    }


    /**
     * Parses a fresh copy of data, makes sure its "msg" has a "guard" object, fills it with the
     * current user's avatar (the new avatar when not empty), nickname and the given value as
     * "gold", and puts the result in place of the type 0 row.
     */
    public void updateGuard(String medal_id) {
        try {
            JSONObject msgJson = new JSONObject(data).optJSONObject("msg");
            JSONObject guardJson = msgJson.optJSONObject("guard");
            if (guardJson == null) {
                guardJson = new JSONObject();
                msgJson.put("guard", guardJson);
            }
            guardJson.put("head_image", StringUtils.isNotEmpty(AppUser.getInstance().getUserInfo().getHead_image_new()) ? AppUser.getInstance().getUserInfo().getHead_image_new() : AppUser.getInstance().getUserInfo().getHead_image());
            guardJson.put("nickname", AppUser.getInstance().getUserInfo().getNickname());
            guardJson.put("gold", medal_id);
            UserInfoBean userInfoBean = new UserInfoBean();
            userInfoBean.setContent(msgJson.toString());
            userInfoBean.setType(0);
            // The row replaces the type 0 row in userInfoBeanList too, so a refill by a photo or
            // video response keeps it.
            for (int i = 0; i < userInfoBeanList.size(); i++) {
                if (userInfoBeanList.get(i).getType() == 0) {
                    userInfoBeanList.set(i, userInfoBean);
                    myUserInfoAdapter.update(userInfoBean, i);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
