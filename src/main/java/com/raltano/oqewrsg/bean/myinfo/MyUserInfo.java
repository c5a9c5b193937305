/*
 * The user object of the "my info" reply: the user id.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class MyUserInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
