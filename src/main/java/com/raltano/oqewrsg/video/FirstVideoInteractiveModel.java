/*
 * Sends the video-call interaction requests over HTTP through AppAsyncHttpHelper and turns each
 * JSON reply into a callback on the IVideoInteractiverView given to the constructor. Each public
 * method builds its own RequestParams and fires one GET or POST. It reports only from inside the
 * asynchronous callback, so results arrive later and not in call order. The only shared state is
 * wechatBean, which requestPresentList sets and hands to the view with the gift list; label lists
 * go to MMKV instead of the view, and sending a gift may open a recharge dialog instead of
 * reporting.
 */
package com.raltano.oqewrsg.video;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dralenix.mylove.R;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.lxj.xpopup.XPopup;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.application.LokApp;
import com.raltano.oqewrsg.bean.CertBean;
import com.raltano.oqewrsg.bean.WechatBean;
import com.raltano.oqewrsg.dialog.RechargeTipsDialog;
import com.raltano.oqewrsg.present.bean.Present;
import com.raltano.oqewrsg.util.AppAsyncHttpHelper;
import com.raltano.oqewrsg.util.AsyncHttpHelper;
import com.raltano.oqewrsg.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstVideoInteractiveModel implements IVideoInteractiverModel {
    private final IVideoInteractiverView videoInteractiveView;
    /**
     * Kept across calls: a present-list reply without a "weixin" object still passes the value
     * parsed from an earlier reply.
     */
    WechatBean wechatBean = null;

    public FirstVideoInteractiveModel(IVideoInteractiverView videoInteractiveView) {
        this.videoInteractiveView = videoInteractiveView;
    }

    /**
     * Returns null only for a null array; an empty array gives an empty list, and entries that are
     * not objects are skipped, so an array whose second item is a number yields one Present.
     * Missing fields take the org.json opt defaults, 0 for ints and "" for strings.
     */
    private List<Present> parsePresentList(JSONArray jsonArray) {
        if (jsonArray != null) {
            List<Present> presentList = new ArrayList<>();

            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json != null) {
                    Present present = new Present();
                    present.setId(json.optInt("id"));
                    present.setName(json.optString("name"));
                    present.setPrice(json.optInt("price"));
                    present.setImg(json.optString("img"));
                    present.setEffect_url(json.optString("effect_url"));
                    present.setDiscount_price(json.optString("discount_price"));
                    presentList.add(present);
                }
            }
            return presentList;
        }
        return null;
    }

    /**
     * Reports 1 with the reply's desc when data.result is 1, and -1 with the network error text
     * when the request fails or data/result is missing; any other result value gives no callback.
     */
    @Override
    public void follow(String to_uid) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", to_uid);
        params.put("action", "concern");

        AppAsyncHttpHelper.httpsGet("/app/v1/user/follow.php", params, (boolean status, JSONObject json) -> {
            if (!status) {
                videoInteractiveView.followResult(-1, StringUtils.getString(R.string.network_err));
                return;
            }

            try {
                if (json.getJSONObject("data").getInt("result") == 1) {
                    videoInteractiveView.followResult(1, json.optString("desc", StringUtils.getString(R.string.network_err)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                videoInteractiveView.followResult(-1, StringUtils.getString(R.string.network_err));
            }
        });
    }

    @Override
    public void requestCallNotice() {
        // POST with no parameters whose reply is ignored; the view is never told the outcome.
        AppAsyncHttpHelper.httpsPost("/app/v1/call/call_notice.php", null, (boolean status, JSONObject json) -> {
        });
    }

    @Override
    public void requestFreePrompt(String user_id) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", user_id);
        // Only a successful reply with code 200 and a data.prompt object reaches the view, as the
        // string GsonUtil.INSTANCE.toString makes from that object; every other outcome is silent.
        AppAsyncHttpHelper.httpsPost("/app/v1/call/free_prompt.php", params, (boolean status, JSONObject json) -> {
            if (status && json != null) {
                int code = json.optInt("code");
                if (code == 200) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        JSONObject promptJson = data.optJSONObject("prompt");
                        if (promptJson != null) {
                            videoInteractiveView.onRequestFreePrompt(GsonUtil.INSTANCE.toString(promptJson));
                        }
                    }
                }
            }
        });
    }

    /**
     * reqPresentTag is passed back unchanged in every callback of this request.
     */
    @Override
    public void requestPresentList(String from_uid, String reqPresentTag) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", from_uid);

        AppAsyncHttpHelper.httpsGet("/app/v1/misc/gift_list.php", params, (boolean status, JSONObject json) -> {
            if (!status) {
                videoInteractiveView.onRequestPresentListResult(reqPresentTag, -1, StringUtils.getString(R.string.network_err), null,null);
                return;
            }
            // Success needs code 200, data.result 1 and a non-empty msg array; only then does the
            // view get 1 with the list and wechatBean, while other paths pass -1 with a null list
            // and bean.
            if (json.optInt("code") == 200) {
                JSONObject data = json.optJSONObject("data");
                if (data != null && data.optInt("result") == 1) {
                    JSONArray presentJsonArray = data.optJSONArray("msg");
                    JSONObject weixinJson = data.optJSONObject("weixin");

                    if (presentJsonArray != null) {
                            // Parsed before the list is checked, so the field is updated even when
                            // the list turns out empty and the view gets -1.
                            if (weixinJson != null){
                                wechatBean = GsonFactory.getSingletonGson().fromJson(weixinJson.toString(), new TypeToken<WechatBean>() {
                                }.getType());
                            }
                        List<Present> presentList = parsePresentList(presentJsonArray);
                        if (presentList != null && presentList.size() > 0) {
                            videoInteractiveView.onRequestPresentListResult(reqPresentTag, 1, json.optString("desc", StringUtils.getString(R.string.network_err)), presentList,wechatBean);
                            return;
                        }
                        videoInteractiveView.onRequestPresentListResult(reqPresentTag, -1, json.optString("desc", StringUtils.getString(R.string.network_err)), null,null);
                        return;
                    }
                }
            }
            videoInteractiveView.onRequestPresentListResult(reqPresentTag, -1, json.optString("desc", StringUtils.getString(R.string.network_err)), null,null);
        });
    }

    /**
     * 获取通话标签列表并缓存到 MMKV
     */
    @Override
    public void requestVideoChatLabelList() {
        // Code 400 shows desc as a toast; code 200 with data.result 1 stores the msg array's JSON
        // text under the fixed MMKV key, replacing any earlier value. Nothing goes to the view, so
        // readers must load the list from MMKV.
        AppAsyncHttpHelper.httpsPost("/app/v1/user/evaluate.php", null, (boolean status, JSONObject json) -> {
            if (status && json != null) {
                int code = json.optInt("code");
                if (code == 400) {
                    Toaster.show(json.optString("desc", StringUtils.getString(R.string.network_err)));
                } else if (code == 200) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null && data.optInt("result") == 1) {
                        JSONArray array = data.optJSONArray("msg");
                        if (array != null) {
                            MMKVUtils.INSTANCE().put("通话标签标签列表", array.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the gift as a GET with every number turned to a string, then reports through
     * onSendGifResult unless a recharge dialog is shown instead.
     */
    @Override
    public void sendGif(String from_uid, int gid, int num, int call_id, int isBackPack) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("user_id", from_uid);
        params.put("gid", gid + "");
        params.put("call_id", call_id + "");
        // With isBackPack 1 the count is always 1: num 5 with isBackPack 1 sends num=1, while
        // isBackPack 0 sends num=5.
        if (isBackPack == 1) {
            params.put("num", 1 + "");
        } else {
            params.put("num", num + "");
        }
        params.put("is_backpack", isBackPack + "");

        AppAsyncHttpHelper.httpsGet("/app/v1/user/send_gift.php", params, (boolean status, JSONObject json) -> {
            if (status && json.optInt("code") == 200) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    // When AppUser reports isMan and the reply has a non-empty recharge_logic
                    // other than "0", a recharge dialog opens and the method returns, so the view
                    // gets no onSendGifResult for that attempt.
                    if (AppUser.getInstance().isMan() && !TextUtils.isEmpty(data.optString("recharge_logic"))) {
                        CertBean certBean = GsonUtil.INSTANCE.toObject(data.toString(), CertBean.class);
                        if (!certBean.getRecharge_logic().equals("0")) {
                            //充值提醒
                            new XPopup.Builder(LokApp.getInstance().currentActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(new RechargeTipsDialog(LokApp.getInstance().currentActivity(),certBean,"2",null))
                                    .show();
                            return;
                        }
                    }

                    // result comes from data.result even when it isn't 1, so the view must check
                    // it; without a msg object the four values are passed as empty strings.
                    int result = data.optInt("result");
                    if (data.optJSONObject("msg") == null) {
                        videoInteractiveView.onSendGifResult(result, json.optString("desc", StringUtils.getString(R.string.network_err)), "", "", "", "");
                        return;
                    }

                    // Each value is read from msg as a string, and a missing key gives "".
                    videoInteractiveView.onSendGifResult(result, json.optString("desc", StringUtils.getString(R.string.network_err)),
                            data.optJSONObject("msg").optString("gift_count", ""), data.optJSONObject("msg").optString("gift_amount", ""),
                            data.optJSONObject("msg").optString("call_gold", ""), data.optJSONObject("msg").optString("can_send"));
                } else {
                    videoInteractiveView.onSendGifResult(-1, json.optString("desc"), "", "", "", "");
                }
            } else {
                // Failed requests and codes other than 200 report -1 with the reply's desc.
                videoInteractiveView.onSendGifResult(-1, json.optString("desc"), "", "", "", "");
            }
        });
    }
}
