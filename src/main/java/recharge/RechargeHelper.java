/*
 * Entry to the recharge (buy gold) flow from anywhere in the app.
 */
package recharge;

import android.content.Context;

import com.raltano.oqewrsg.RechargeActivity;

public class RechargeHelper {
    public static void showRecharge(Context context) {
        RechargeActivity.start(context, 0, 0);
    }
}
