/*
 * Asks the main screen to show a guide: which screen it is for (smart), its type and whether it is
 * about video.
 */
package com.raltano.oqewrsg.bean.events;

public class SmartGuideEvent {
    public enum Smart { MAIN }

    private boolean video;
    private int type;
    private Smart smart;

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSmart(Smart smart) {
        this.smart = smart;
    }

    public Smart getSmart() {
        return smart;
    }
}
