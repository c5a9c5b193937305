/*
 * The msg object of the "my info" reply: the user, the follow counts and the unread post notices.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class MyCommonInfo {
    private MyUserInfo user;
    private Follow_number follow_number;
    private String dynamic_num;

    public MyUserInfo getUser() {
        return user;
    }

    public void setUser(MyUserInfo user) {
        this.user = user;
    }

    public Follow_number getFollow_number() {
        return follow_number;
    }

    public void setFollow_number(Follow_number follow_number) {
        this.follow_number = follow_number;
    }

    public String getDynamic_num() {
        return dynamic_num;
    }
}
