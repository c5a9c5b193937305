/*
 * One photo of a user's album: its address and whether it is a recommended (store-review hidden) one.
 */
package com.raltano.oqewrsg.bean;

public class MyPhotoBean {
    private String id;
    private String img;
    private String is_recommend;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_recommend() {
        return is_recommend;
    }
}
