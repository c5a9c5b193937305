/*
 * One short video for the full-screen player: the video, its author and the viewer's like,
 * follow and greet state.
 */
package com.raltano.oqewrsg.bean.video;

import java.io.Serializable;

/**
 * Implementing Serializable lets a video be written with Java serialization, for example into a
 * Bundle or Intent extra; every field is a String or an int, so no other support is needed.
 */
public class IndexVideoBean implements Serializable {
    private String id;
    private String url;
    private String title;
    /**
     * Field names mix styles, camelCase such as anchorId and headImage next to snake_case
     * is_cardAuth, is_faceAuth and is_tease, so any JSON mapping has to match each key exactly as
     * it is spelled here.
     */
    private String anchorId;
    private String firstPhoto;
    private String isRecommend;
    private String status;
    /**
     * click is a String while isClick is an int, so raising the count means parsing click, adding
     * one and storing the text, for example "9" becomes "10".
     */
    private String click;
    private String ctime;
    private String headImage;
    private String nickname;
    private int sex;
    private String age;
    private String is_cardAuth;
    private String is_faceAuth;
    /**
     * isCheck, isClick, isConcern and is_tease are ints with setters, so the player can update the
     * viewer's state in place, and a Follow notice's followStatus can be copied into isConcern
     * unchanged.
     */
    private int isCheck;
    private int isClick;
    private int isConcern;
    private int is_tease;

    /**
     * id is a String, unlike the int ids of VideoBean and of MainNoticeEvent's Like and Comment,
     * so matching against those needs a conversion.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(String firstPhoto) {
        this.firstPhoto = firstPhoto;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIs_cardAuth() {
        return is_cardAuth;
    }

    public void setIs_cardAuth(String is_cardAuth) {
        this.is_cardAuth = is_cardAuth;
    }

    public String getIs_faceAuth() {
        return is_faceAuth;
    }

    public void setIs_faceAuth(String is_faceAuth) {
        this.is_faceAuth = is_faceAuth;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getIs_tease() {
        return is_tease;
    }

    public void setIs_tease(int is_tease) {
        this.is_tease = is_tease;
    }
}
