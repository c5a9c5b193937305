/*
 * Entry to the recharge (buy gold) flow from anywhere in the app.
 */
package recharge;

import android.content.Context;
import android.content.Intent;

public class RechargeHelper {
    public static void showRecharge(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
