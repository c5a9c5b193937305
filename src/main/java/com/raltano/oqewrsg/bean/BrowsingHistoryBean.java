/*
 * One visitor of the user's profile: who, where from, when (time in milliseconds) and whether
 * the user has greeted them.
 */
package com.raltano.oqewrsg.bean;

public class BrowsingHistoryBean {
    private String id;
    private String headImage;
    private String nickname;
    private String city;
    private String age;
    private ExtX extX;
    private String time;
    private int isTease;

    public String getId() {
        return id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getAge() {
        return age;
    }

    public ExtX getExtX() {
        return extX;
    }

    public String getTime() {
        return time;
    }

    public int getIsTease() {
        return isTease;
    }

    public void setIsTease(int isTease) {
        this.isTease = isTease;
    }

    /** The visitor's extra details. */
    public static class ExtX {
        private String job;

        public String getJob() {
            return job;
        }
    }
}
