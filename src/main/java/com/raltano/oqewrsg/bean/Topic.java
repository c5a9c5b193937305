/*
 * One post as the server's post lists send it: the author, the text, photos or a video, and
 * the like, comment, follow and greet state. publish_time is in milliseconds.
 */
package com.raltano.oqewrsg.bean;

import java.util.ArrayList;

/**
 * Fields keep the post list's key names and stay null or 0 when a key is missing; reply_count is
 * an int but zan_count is a String, so the two counts are changed in different ways.
 */
public class Topic {
    private String id;
    private String uid;
    private String nickname;
    private String head_image;
    private String age;
    private int sex;
    private Auth auth;
    private int noble;
    private String publish_time;
    private String content;
    private int reply_count;
    private String zan_count;
    private int is_zan;
    private String video_url;
    private String first_video_img;
    /**
     * getPhoto returns the list itself, not a copy, so a caller that changes it changes this post.
     */
    private ArrayList<String> photo;
    private int status;
    private int is_care_user;
    private int is_tease;
    private int is_new_user;
    private String online;
    /**
     * check is false until setCheck is called, because a boolean missing from the reply stays
     * false.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public Auth getAuth() {
        return auth;
    }

    public int getNoble() {
        return noble;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getContent() {
        return content;
    }

    public int getReply_count() {
        return reply_count;
    }

    /**
     * reply_count can take Comment.getCommentCount from a MainNoticeEvent directly, since both are
     * ints.
     */
    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getZan_count() {
        return zan_count;
    }

    /**
     * A Like notice carries likeCount as an int, so it has to be turned into text before it is
     * stored here, for example 12 becomes "12".
     */
    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public int getIs_zan() {
        return is_zan;
    }

    /**
     * is_zan is an int like Like.likeStatus, so the notice's status can be copied in unchanged.
     */
    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getFirst_video_img() {
        return first_video_img;
    }

    public ArrayList<String> getPhoto() {
        return photo;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_care_user() {
        return is_care_user;
    }

    /**
     * is_care_user and is_tease can take the Follow and Tease notices: followStatus copies in
     * directly, but a Tease carries only a user id, so the caller supplies the value.
     */
    public void setIs_care_user(int is_care_user) {
        this.is_care_user = is_care_user;
    }

    public int getIs_tease() {
        return is_tease;
    }

    public void setIs_tease(int is_tease) {
        this.is_tease = is_tease;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** The author's verification: real-person photo and identity card (1 = passed). */
    public static class Auth {
        /**
         * Both statuses are 0 when the auth object leaves them out, and getAuth returns null when
         * the reply has no auth object at all.
         */
        private int real_img_status;
        private int real_card_status;

        public int getReal_img_status() {
            return real_img_status;
        }

        public int getReal_card_status() {
            return real_card_status;
        }
    }
}
