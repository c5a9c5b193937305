/*
 * One user card of the home lists (index_list.php data.msg[]): profile, online state, prices,
 * whether I greeted them, and their preview clip if they have one.
 */
package com.raltano.oqewrsg.bean;

/**
 * Fields keep the index_list key names, and a missing key leaves ints at 0 and Strings null, so a
 * card without video_price shows a price of 0 and raises no error.
 */
public class UserHome {
    private String id;
    private String nickname;
    private String head_image;
    private String online;
    private String age;
    private String height;
    private String weight;
    private String job;
    private String city;
    private String constellation;
    private String signature;
    private String is_faceAuth;
    private int sex;
    private int vip;
    private int show_addr;
    private int is_tease;
    private int is_new_user;
    private int video_price;
    private int audio_price;
    /**
     * anchor_video stays null when the reply has no such object, so check it before calling
     * getFirst_photo or getUrl.
     */
    private AnchorVideo anchor_video;

    /** The user's preview clip: cover picture and video address. */
    public static class AnchorVideo {
        private String first_photo;
        private String url;

        public String getFirst_photo() {
            return first_photo;
        }

        public String getUrl() {
            return url;
        }
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getOnline() {
        return online;
    }

    /**
     * online and is_tease are the only fields with setters, so a card can apply an Online or Tease
     * notice from MainNoticeEvent in place; Online.onlineStatus is a String like this field, so it
     * can be stored unchanged.
     */
    public void setOnline(String online) {
        this.online = online;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getJob() {
        return job;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getSignature() {
        return signature;
    }

    public String getIs_faceAuth() {
        return is_faceAuth;
    }

    public int getSex() {
        return sex;
    }

    public int getVip() {
        return vip;
    }

    public int getShow_addr() {
        return show_addr;
    }

    public int getIs_tease() {
        return is_tease;
    }

    /**
     * A Tease notice carries only a userId, so the value written here comes from the caller and
     * not from the notice.
     */
    public void setIs_tease(int is_tease) {
        this.is_tease = is_tease;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public int getVideo_price() {
        return video_price;
    }

    public int getAudio_price() {
        return audio_price;
    }

    public AnchorVideo getAnchor_video() {
        return anchor_video;
    }
}
