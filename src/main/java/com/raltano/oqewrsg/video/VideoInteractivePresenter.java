/*
 * Forwards each call from the screen unchanged to a FirstVideoInteractiveModel that the
 * constructor builds around the same view. Every result therefore goes straight to that view, not
 * back through the presenter. It holds no state besides the two references, and no method here
 * reads the stored view reference.
 */
package com.raltano.oqewrsg.video;

public class VideoInteractivePresenter {
    private IVideoInteractiverView videoInteractiverView;
    private IVideoInteractiverModel videoInteractiverModel;

    public VideoInteractivePresenter(IVideoInteractiverView videoInteractiverView) {
        this.videoInteractiverView = videoInteractiverView;
        videoInteractiverModel = new FirstVideoInteractiveModel(videoInteractiverView);
    }

    public void follow(String user_id) {
        videoInteractiverModel.follow(user_id);
    }

    public void requestCallNotice() {
        videoInteractiverModel.requestCallNotice();
    }

    public void requestFreePrompt(String uid) {
        videoInteractiverModel.requestFreePrompt(uid);
    }

    public void requestPresentList(String uid, String label) {
        videoInteractiverModel.requestPresentList(uid, label);
    }

    public void requestVideoChatLabelList() {
        videoInteractiverModel.requestVideoChatLabelList();
    }

    public void sendGif(String userId, int gid, int num, int call_id, int isBackPack) {
        videoInteractiverModel.sendGif(userId, gid, num, call_id, isBackPack);
    }
}
