/*
 * The message list's helpers used by other lists: the online dot of a user.
 */
package com.raltano.oqewrsg.adatper;

import android.view.View;

import com.raltano.oqewrsg.Constants;

public class UserMessageAdapter {
    /** Colours the dot by the online state ("1".."4"); offline or unknown hides it. */
    public static void setOnlineStatus(View dot, String online) {
        int state;
        try {
            state = Integer.parseInt(online);
        } catch (NumberFormatException e) {
            state = 0;
        }
        dot.setVisibility(state > 0 && state < Constants.ONLINE_STATUS_COLORS.length ? View.VISIBLE : View.GONE);
        if (state > 0 && state < Constants.ONLINE_STATUS_COLORS.length) {
            dot.setBackgroundResource(Constants.ONLINE_STATUS_COLORS[state]);
        }
    }
}
