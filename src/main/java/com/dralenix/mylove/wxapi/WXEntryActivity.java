/*
 * Where WeChat delivers its answer (<applicationId>.wxapi.WXEntryActivity): hands the login code of
 * a SendAuth answer to the login screen (Constants.wxCode, null when not allowed, and the EventBus
 * event "登录页_微信登录"), then closes.
 */
package com.dralenix.mylove.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltano.oqewrsg.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Both entry paths go through handle(), and every path ends in finish(), so the activity never
 * stays on screen after WeChat returns.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the existing instance is reused, the next WeChat answer arrives here instead of
        // onCreate, so it is handled the same way.
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent returns false when the intent holds no WeChat message; then neither onReq
        // nor onResp will run, so the activity closes here.
        if (!WXAPIFactory.createWXAPI(this, Constants.AppParam.WX_KEY(), true).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not acted on; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast is valid only after the SENDAUTH type check. Any errCode other than ERR_OK,
            // such as a cancel or a denial, stores null. The code is stored before the event is
            // posted, so subscribers read the new value.
            Constants.wxCode = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null;
            HashMap<String, Object> event = new HashMap<>();
            // Subscribers match on the value stored under this key.
            event.put("事件", "登录页_微信登录");
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
