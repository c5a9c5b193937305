/*
 * Full-screen player for a list of short videos (videoList, position): plays the chosen one on a
 * loop, pausing and resuming with the screen.
 */
package com.raltano.oqewrsg;

import android.os.Bundle;
import android.widget.TextView;

import com.dralenix.mylove.R;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

public class MainVideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "视频";
        setContentView(R.layout.activity_main_video);
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        // The videos come as one serialized list; only the entry at position is played.
        ArrayList<IndexVideoBean> list = (ArrayList<IndexVideoBean>) getIntent().getSerializableExtra("videoList");
        int position = getIntent().getIntExtra("position", 0);
        // A missing list or an out-of-range position closes the screen before videoView is
        // assigned. The lifecycle methods below check for null for this reason.
        if (list == null || position < 0 || position >= list.size()) {
            finish();
            return;
        }
        IndexVideoBean video = list.get(position);
        ((TextView) findViewById(R.id.tv_page_title)).setText(video.getTitle());
        videoView = findViewById(R.id.video_view);
        // Looping restarts the same video when it ends; nothing moves on to the next list entry.
        videoView.setLooping(true);
        videoView.setUrl(video.getUrl());
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Continues the video paused in onPause, so leaving and returning picks up where it
            // was.
            videoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Frees the player once the screen is gone; without this the player would keep its
            // resources after the screen is destroyed.
            videoView.release();
        }
    }
}
