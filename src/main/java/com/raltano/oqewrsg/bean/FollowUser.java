/*
 * One entry of the follow, fan, mutual or closeness lists.
 */
package com.raltano.oqewrsg.bean;

/**
 * Fields keep the reply's key names and, except isConcern, have no setters, so they can only be
 * filled through reflection-based JSON parsing; a key left out of the reply leaves a String null
 * and an int 0.
 */
public class FollowUser {
    private String id;
    private String headImage;
    private String nickname;
    private String age;
    private String vip;
    private int sex;
    private String province;
    private String city;
    private String signature;
    /**
     * isConcern is the only field with a setter, so a list can change a row's follow state in
     * place without reloading the entry.
     */
    private int isConcern;
    private String online;
    private String score;

    public String getId() {
        return id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getVip() {
        return vip;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getSignature() {
        return signature;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public String getOnline() {
        return online;
    }

    public String getScore() {
        return score;
    }
}
