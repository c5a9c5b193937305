/*
 * Declares the network actions a video-call screen can trigger; their results come back through
 * IVideoInteractiverView callbacks.
 */
package com.raltano.oqewrsg.video;

public interface IVideoInteractiverModel {
    void follow(String user_id);

    void requestCallNotice();

    void requestFreePrompt(String uid);

    void requestPresentList(String uid, String label);

    void requestVideoChatLabelList();

    void sendGif(String userId, int gid, int num, int call_id, int isBackPack);
}
