/*
 * The signed-in user's own profile, as the server's my-info reply names its fields.
 */
package com.raltano.oqewrsg.bean;

public class UserInfo {
    private String id;
    private String sex;
    private String noble;
    private String call_gold;
    private String gift_count;

    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getNoble() {
        return noble;
    }

    public String getCall_gold() {
        return call_gold;
    }

    public void setCall_gold(String call_gold) {
        this.call_gold = call_gold;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }
}
