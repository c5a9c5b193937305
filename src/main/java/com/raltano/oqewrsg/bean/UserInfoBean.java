/*
 * One row of a profile page: its type (0 base info, 2 evaluations, 4 gifts, 6 about, 9 album,
 * 10 videos), its content (JSON or null) and, for the album and video rows, the profile it belongs to.
 */
package com.raltano.oqewrsg.bean;

public class UserInfoBean {
    private int type;
    private String content;
    private String userInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
