/*
 * A gift kept in the backpack: its id, name, picture and how many are left.
 */
package com.raltano.oqewrsg.bean;

public class BackpackGiftModel {
    private String num;
    private String photo_url;
    private String gift_id;
    private String name;

    public String getNum() {
        return num;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getName() {
        return name;
    }
}
