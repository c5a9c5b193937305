/*
 * The video call screen (see CallViewActivity).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

public class VideoChatViewActivity extends CallViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "视频通话中";
        super.onCreate(savedInstanceState);
    }
}
