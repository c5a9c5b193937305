/*
 * The recharge screen: shows the user's gold. Paying goes through the app store's billing, which
 * this build has no access to, so a purchase never completes and no gold is added.
 */
package recharge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.hjq.toast.Toaster;
import com.hunjing.moon.lib_common.util.StringUtils;
import com.raltano.oqewrsg.AppUser;

public class RechargeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        TextView gold = findViewById(R.id.tv_recharge_gold);
        gold.setText(getString(R.string.recharge_gold, StringUtils.isEmptyReturn(AppUser.getInstance().getUserInfo().getCall_gold(), "0")));
        findViewById(R.id.tv_recharge_pay).setOnClickListener(v -> Toaster.show(getString(R.string.recharge_unpaid)));
        findViewById(R.id.iv_recharge_back).setOnClickListener(v -> finish());
    }
}
