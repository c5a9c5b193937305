/*
 * The recharge screen: shows the user's gold, as cached and then as the server holds it now. Paying goes through the app store's billing, which
 * this build has no access to, so a purchase never completes and no gold is added.
 */
package com.raltano.oqewrsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;
import com.raltano.oqewrsg.model.MyInfoModel;

public class RechargeActivity extends Activity implements MyInfoModel.Callback {
    private TextView gold;

    /** source: where the recharge was asked for; userId: whom the user wanted to reach, 0 if none. */
    public static void start(Context context, int source, int userId) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("user_id", userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        gold = findViewById(R.id.tv_recharge_gold);
        onMyInfo(null);
        new MyInfoModel<>(this).call();
        findViewById(R.id.tv_recharge_pay).setOnClickListener(v -> Toaster.show(getString(R.string.recharge_unpaid)));
        findViewById(R.id.iv_recharge_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onMyInfo(MyInfoBean info) {
        gold.setText(getString(R.string.recharge_gold, StringUtils.isEmptyReturn(AppUser.getInstance().getUserInfo().getCall_gold(), "0")));
    }
}
