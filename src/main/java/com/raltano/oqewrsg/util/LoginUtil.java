/*
 * Runs three login flows against the same login endpoint (account with password or verification
 * code, WeChat code, and one-key token) and sends the user to a screen chosen from the server's
 * reply. Each flow posts to /app/v1/user/login.php. A code-400 reply goes to the flow's listener
 * as a LoginWarningInfo, and any other non-200 reply is toasted. After that, each flow branches on
 * data.result. Results that mean signed in save the login info on the AppUser singleton, fetch
 * /app/v1/user/session.php, and store the session and env params. They then call jump, which opens
 * the next screen and closes every other activity, dismissing the shared loading dialog on the
 * way.
 */
package com.raltano.oqewrsg.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.AppLog;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BindPhoneActivity;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.PerfectInformationActivity;
import com.raltano.oqewrsg.TeenModeShowActivity;
import com.raltano.oqewrsg.VerifyActivity;
import com.raltano.oqewrsg.bean.LoginWarningInfo;
import com.raltano.oqewrsg.manager.EnvParamsManager;
import com.raltano.oqewrsg.model.MyInfoModel;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginUtil {
    /**
     * There are three listener types with the same single callback, one per flow. Each is called
     * only for a code-400 reply and is skipped when null.
     */
    public interface OnLoginListener {
        void onLoginListener(LoginWarningInfo info);
    }

    public interface OnWxLoginListener {
        void onLoginListener(LoginWarningInfo info);
    }

    public interface OnOneKeyLoginListener {
        void onLoginListener(LoginWarningInfo info);
    }

    /**
     * Turns a code-400 reply into a LoginWarningInfo, reading code and desc from the top level and
     * result and the msg fields from data. A missing data object gives result -1. A missing msg
     * gives empty strings and "0" for show_customer_service, so an absent object never becomes a
     * null field.
     */
    private LoginWarningInfo buildLoginWarningInfo(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        JSONObject msg = data != null ? data.optJSONObject("msg") : null;
        return new LoginWarningInfo(
                json.optInt("code"),
                json.optString("desc"),
                data != null ? data.optInt("result", -1) : -1,
                msg != null ? msg.optString("uid") : "",
                msg != null ? msg.optString("nickname") : "",
                msg != null ? msg.optString("remark") : "",
                msg != null ? msg.optString("show_customer_service") : "0"
        );
    }

    /**
     * Type "8" sends the password, and any other type sends the verification code in yzm. Account
     * and type are always sent. A failed check returns before any request and dismisses the dialog
     * shown just above.
     */
    public void Login(Activity activity, String account, String yzm, String pwd, String type, OnLoginListener listener) {
        ApplicationUtil.showLoadingDialog(activity);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        if (type.equals("8")) {
            // The password must be 6 to 12 characters. Length 5 stops here, length 13 stops at the
            // next check, and lengths 6 and 12 both pass.
            if (pwd.length() <= 5) {
                Toaster.show("请输入大于或等于6位数的密码!");
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            if (pwd.length() > 12) {
                Toaster.show("请输入小于12位数的密码!");
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            params.put("password", pwd);
        } else {
            // Only a minimum is checked: a null, empty or under-4-character code is rejected, and
            // a longer code is sent as it is.
            if (TextUtils.isEmpty(yzm) || yzm.length() < 4) {
                Toaster.show("请输入4位数验证码!");
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            params.put("code", yzm);
        }
        params.put("account", account);
        params.put("type", type);
        // success is false when the request itself failed, and json is read only after that check.
        AppAsyncHttpHelper.httpsPost("/app/v1/user/login.php", params, (success, json) -> {
            if (!success) {
                Toaster.show(activity.getResources().getString(R.string.network_err));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            //status: 400:登录失败、需要提示  200 处理result
            if (json.optInt("code") == 400) {
                ApplicationUtil.dismissLoadingDialog();
                if (listener != null) {
                    listener.onLoginListener(buildLoginWarningInfo(json));
                }
                return;
            }
            // Code 400 was handled above. Any other non-200 code, or a missing code read as -1,
            // shows the server's desc, or the network error text when desc is absent.
            if (json.optInt("code", -1) != 200) {
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            // One bundle is shared by the routing branches in the session callback below, and each
            // branch adds its own flags before calling jump.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBack2Nav", true);
            JSONObject data = json.optJSONObject("data");
            int status = data.optInt("result");
            // Results 1, 5, 7 and 8 count as logged in. The login info is saved and the login flag
            // set before the session request is sent.
            if (status == 1 || status == 5 || status == 7 || status == 8) {
                AppUser.getInstance().saveLoginInfo(data);
                AppUser.getInstance().setLogin(true);
                // A failed or non-200 session reply only skips the stored session state. Routing
                // below still follows the login result, except when the session result is 20.
                AppAsyncHttpHelper.httpsGet("/app/v1/user/session.php", null, (sessionSuccess, sessionJson) -> {
                    ApplicationUtil.dismissLoadingDialog();
                    if (sessionSuccess) {
                        int code = sessionJson.optInt("code");
                        JSONObject sessionData = sessionJson.optJSONObject("data");
                        if (code == 200 && sessionData != null) {
                            int sessionStatus = sessionData.optInt("result");
                            // The same data object is saved as the session bean and handed to
                            // EnvParamsManager. The log line between them only prints login_env
                            // and equality_power.
                            ConfigDataHelper.saveSessionBean(sessionJson.optJSONObject("data"));
                            AppLog.e("审核环境Login：login_env==", sessionData.optString("login_env", "0") + "   equality_power==" + sessionData.optJSONObject("equality_power"));
                            EnvParamsManager.getInstance().setEnvParamsBean(sessionData);
                            // Session result 20 overrides the login result. It opens
                            // TeenModeShowActivity with uid taken from the login reply's msg.id
                            // and open set to "2", then returns so no other screen is opened.
                            if (sessionStatus == 20) {
                                Bundle teenModeBundle = new Bundle();
                                teenModeBundle.putString("uid", data.optJSONObject("msg").optString("id", ""));
                                teenModeBundle.putString("open", "2");
                                jump(activity, TeenModeShowActivity.class, teenModeBundle);
                                return;
                            }
                        }
                    }
                    // Result 1 also signs the saved login id in to Umeng analytics and adds
                    // formLoginActivity before opening MainActivity. For example, result 5 with a
                    // session result other than 20 opens BindPhoneActivity with isBack2Nav and
                    // is_register both true.
                    if (status == 1) {
                        AppLog.i("UMLog", "友盟账号登录");
                        MobclickAgent.onProfileSignIn(AppUser.getInstance().getLoginInfo().getId());
                        bundle.putBoolean("formLoginActivity", true);
                        jump(activity, MainActivity.class, bundle);
                    } else if (status == 5) {
                        bundle.putBoolean("is_register", true);
                        jump(activity, BindPhoneActivity.class, bundle);
                    } else if (status == 7) {
                        jump(activity, VerifyActivity.class, bundle);
                    }
                });

            } else if (status == 2) {
                // Result 2 toasts the server's desc and leaves the user on the current screen,
                // with nothing saved.
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
            } else if (status == 4) {
                // Result 4 saves the login info without setting the login flag and opens
                // PerfectInformationActivity directly, not through jump, so other activities stay
                // open.
                ApplicationUtil.dismissLoadingDialog();
                AppUser.getInstance().saveLoginInfo(data);
                PerfectInformationActivity.start(activity);
            }
        });
    }

    /**
     * Follows the same reply handling as Login, but with no local validation and type "2". The
     * code is read from the static Constants.wxCode and concatenated to a string, so a null code
     * is sent as the text "null".
     */
    public void doWXLogin(Activity activity, OnWxLoginListener listener) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("code", "" + Constants.wxCode);
        params.put("type", "2");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/login.php", params, (success, json) -> {
            if (!success) {
                Toaster.show(activity.getResources().getString(R.string.network_err));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            //status: 400:登录失败、需要提示  200 处理result
            if (json.optInt("code") == 400) {
                ApplicationUtil.dismissLoadingDialog();
                if (listener != null) {
                    listener.onLoginListener(buildLoginWarningInfo(json));
                }
                return;
            }
            if (json.optInt("code", -1) != 200) {
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            JSONObject data = json.optJSONObject("data");
            int status = data.optInt("result");
            // Only results 1 and 5 count as logged in here. MyInfoModel's call() is started with a
            // null argument before the session request is sent.
            if (status == 1 || status == 5) {
                AppUser.getInstance().saveLoginInfo(data);
                AppUser.getInstance().setLogin(true);
                new MyInfoModel<>(null).call();
                AppAsyncHttpHelper.httpsGet("/app/v1/user/session.php", null, (sessionSuccess, sessionJson) -> {
                    // The dialog is dismissed first in the session callback, so it closes whether
                    // the session reply fails, succeeds or carries result 20.
                    ApplicationUtil.dismissLoadingDialog();
                    if (sessionSuccess) {
                        int code = sessionJson.optInt("code");
                        JSONObject sessionData = sessionJson.optJSONObject("data");
                        if (code == 200 && sessionData != null) {
                            int sessionStatus = sessionData.optInt("result");
                            ConfigDataHelper.saveSessionBean(sessionJson.optJSONObject("data"));
                            AppLog.e("审核环境Login：login_env==", sessionData.optString("login_env", "0") + "   equality_power==" + sessionData.optJSONObject("equality_power"));
                            EnvParamsManager.getInstance().setEnvParamsBean(sessionData);
                            if (sessionStatus == 20) {
                                Bundle teenModeBundle = new Bundle();
                                teenModeBundle.putString("uid", data.optJSONObject("msg").optString("id", ""));
                                teenModeBundle.putString("open", "2");
                                jump(activity, TeenModeShowActivity.class, teenModeBundle);
                                return;
                            }
                        }
                    }
                    // Result 1 opens MainActivity with formLoginActivity only. The other result
                    // reaching here, 5, opens BindPhoneActivity with isBack2Nav and is_register
                    // set.
                    if (status == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("formLoginActivity", true);
                        jump(activity, MainActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBack2Nav", true);
                        bundle.putBoolean("is_register", true);
                        jump(activity, BindPhoneActivity.class, bundle);
                    }
                });

            } else if (status == 2) {
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
            } else if (status == 4) {
                ApplicationUtil.dismissLoadingDialog();
                AppUser.getInstance().saveLoginInfo(data);
                PerfectInformationActivity.start(activity);
            }
        });
    }

    /**
     * Dismisses the loading dialog, starts clazz with bundle, and then finishes every activity
     * except those of clazz. The login screens are therefore closed, and back does not return to
     * them.
     */
    public void jump(Activity activity, Class<? extends Activity> clazz, Bundle bundle) {
        ApplicationUtil.dismissLoadingDialog();
        ApplicationUtil.jumpToActivity(activity, clazz, bundle);
        ActivityUtils.finishOtherActivities(clazz);

    }

    //一键登录
    public void oneKeyLogin(Activity activity, String token, OnOneKeyLoginListener listener) {
        ApplicationUtil.showLoadingDialog(activity);
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.put("accessToken", token);
        params.put("type", "7");
        AppAsyncHttpHelper.httpsPost("/app/v1/user/login.php", params, (success, json) -> {
            ApplicationUtil.dismissLoadingDialog();
            if (!success) {
                Toaster.show(activity.getResources().getString(R.string.network_err));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            //status: 400:登录失败、需要提示  200 处理result
            if (json.optInt("code") == 400) {
                ApplicationUtil.dismissLoadingDialog();
                if (listener != null) {
                    listener.onLoginListener(buildLoginWarningInfo(json));
                }
                return;
            }
            if (json.optInt("code", -1) != 200) {
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
                return;
            }
            JSONObject data = json.optJSONObject("data");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBack2Nav", true);
            int status = data.optInt("result");
            // Saving and session handling match Login, and so does routing by result. The one
            // difference is that MyInfoModel's call() runs only for result 1, after the analytics
            // sign-in.
            if (status == 1 || status == 5 || status == 7 || status == 8) {
                AppUser.getInstance().saveLoginInfo(data);
                AppUser.getInstance().setLogin(true);
                AppAsyncHttpHelper.httpsGet("/app/v1/user/session.php", null, (sessionSuccess, sessionJson) -> {
                    ApplicationUtil.dismissLoadingDialog();
                    if (sessionSuccess) {
                        int code = sessionJson.optInt("code");
                        JSONObject sessionData = sessionJson.optJSONObject("data");
                        if (code == 200 && sessionData != null) {
                            int sessionStatus = sessionData.optInt("result");
                            ConfigDataHelper.saveSessionBean(sessionJson.optJSONObject("data"));
                            AppLog.e("审核环境Login：login_env==", sessionData.optString("login_env", "0") + "   equality_power==" + sessionData.optJSONObject("equality_power"));
                            EnvParamsManager.getInstance().setEnvParamsBean(sessionData);
                            if (sessionStatus == 20) {
                                Bundle teenModeBundle = new Bundle();
                                teenModeBundle.putString("uid", data.optJSONObject("msg").optString("id", ""));
                                teenModeBundle.putString("open", "2");
                                jump(activity, TeenModeShowActivity.class, teenModeBundle);
                                return;
                            }
                        }
                    }
                    if (status == 1) {
                        AppLog.i("UMLog", "友盟账号登录");
                        MobclickAgent.onProfileSignIn(AppUser.getInstance().getLoginInfo().getId());
                        new MyInfoModel<>(null).call();
                        bundle.putBoolean("formLoginActivity", true);
                        jump(activity, MainActivity.class, bundle);
                    } else if (status == 5) {
                        bundle.putBoolean("is_register", true);
                        jump(activity, BindPhoneActivity.class, bundle);
                    } else if (status == 7) {
                        jump(activity, VerifyActivity.class, bundle);
                    }
                    // The same one-entry event map is posted after routing here and in the result
                    // 2 and 4 branches below. It is not posted on network failure, code 400, other
                    // non-200 codes, or session result 20, which returns earlier.
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("事件", "登录页_销毁一键登录");
                    EventBus.getDefault().post(eventMap);
                });

            } else if (status == 2) {
                Toaster.show(json.optString("desc", activity.getResources().getString(R.string.network_err)));
                ApplicationUtil.dismissLoadingDialog();
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("事件", "登录页_销毁一键登录");
                EventBus.getDefault().post(eventMap);
            } else if (status == 4) {
                ApplicationUtil.dismissLoadingDialog();
                AppUser.getInstance().saveLoginInfo(data);
                PerfectInformationActivity.start(activity);
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("事件", "登录页_销毁一键登录");
                EventBus.getDefault().post(eventMap);
            }
        });
    }
}
