/*
 * The voice call screen (see CallViewActivity).
 */
package com.raltano.oqewrsg;

import android.os.Bundle;

public class AudioChatViewActivity extends CallViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageName = "语音通话中";
        super.onCreate(savedInstanceState);
    }
}
