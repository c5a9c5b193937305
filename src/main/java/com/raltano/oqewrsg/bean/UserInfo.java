/*
 * The signed-in user's own profile, as the server's my-info reply (data.msg.user) names its
 * fields.
 */
package com.raltano.oqewrsg.bean;

/**
 * Every field is a String, counts and flags included, and a missing key leaves null, so compare
 * flags with "1".equals(value) and check for null before parsing a number.
 */
public class UserInfo {
    private String id;
    private String nickname;
    private String head_image;
    /**
     * head_image_new is kept next to head_image, so code that shows the avatar has to choose which
     * of the two it reads.
     */
    private String head_image_new;
    private String sex;
    private String age;
    private String noble;
    private String call_gold;
    private String gift_count;
    private String is_binding;
    private String is_faceAuth;
    private String goddess_rank;
    private String role_type;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getHead_image_new() {
        return head_image_new;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getNoble() {
        return noble;
    }

    public String getCall_gold() {
        return call_gold;
    }

    /**
     * call_gold and gift_count are the only fields with setters, so the stored balance and gift
     * count can be changed locally without fetching my-info again.
     */
    public void setCall_gold(String call_gold) {
        this.call_gold = call_gold;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getIs_binding() {
        return is_binding;
    }

    public String getIs_faceAuth() {
        return is_faceAuth;
    }

    public String getGoddess_rank() {
        return goddess_rank;
    }

    /** The call card the user holds, for the match hints: "1" free calls, "7" a free voice call. */
    public String getRole_type() {
        return role_type;
    }
}
