/*
 * The msg object of the "my info" reply: the user and the follow counts.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class MyCommonInfo {
    private MyUserInfo user;
    private Follow_number follow_number;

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
}
