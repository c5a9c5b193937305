/*
 * One video of a user: its cover and address, its likes, and the viewer's like and follow state.
 */
package com.raltano.oqewrsg.bean;

/**
 * id is an int here, while IndexVideoBean keeps its id as a String, so ids have to be converted
 * before they are matched across the two.
 */
public class VideoBean {
    private int id;
    private String url;
    private String first_photo;
    private int is_recommend;
    private int click;
    private int is_click;
    private int is_follow;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFirst_photo() {
        return first_photo;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getClick() {
        return click;
    }

    /**
     * The like count and the viewer's like and follow flags have setters, so a tap can update the
     * video on screen in place.
     */
    public void setClick(int click) {
        this.click = click;
    }

    public int getIs_click() {
        return is_click;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
