/*
 * Holds one gift's data as a serializable value object: its id, price, count, hits, name and
 * image, plus sender and display details. Identity comes from getKey, which joins the id with
 * whether the count is exactly one. Because of this, equals treats two gifts with the same id as
 * equal only when both are single or both are multiple. copy builds a fresh instance carrying
 * every field, with the String fields pointing at the same strings.
 */
package com.raltano.oqewrsg.present.bean;

import java.io.Serializable;

public class Present implements Serializable {

    private int mId;
    private int mPrice;     //礼物价格
    /**
     * Defaults to 1, so a new instance keys as "_combo" until setCount gives it another value.
     */
    private int mCount = 1;     //赠送数量
    /**
     * Also starts at 1 for a freshly constructed gift.
     */
    private int mHits = 1;      //连击次数
    private String mName;
    private String mImg;

    private int type;

    private int num;
    private int senderUid;
    private String effect_url;//礼物动效。
    private String amountOfThisGift;//用户统计连击的
    private String mUserName;//送礼物的人
    private String discount_price;//打折标识
    private String is_send;//是否可赠送标识

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (false == (obj instanceof Present)) {
            return false;
        }
        Present present = (Present) obj;
        // Example: id 5 with count 1 keys as "5_combo" and id 5 with count 3 keys as "5_compose",
        // so the two are not equal, while any two id 5 gifts with count 3 and 7 are.
        return present.getKey().equals(getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    public Present copy() {
        // Assigns the private fields directly, so setters run no logic here and the key of the
        // copy matches the original.
        Present present = new Present();
        present.mId = mId;
        present.mPrice = mPrice;
        present.mCount = mCount;
        present.mHits = mHits;
        present.mName = mName;
        present.mImg = mImg;
        present.type = type;
        present.num = num;
        present.senderUid = senderUid;
        present.effect_url = effect_url;
        present.amountOfThisGift = amountOfThisGift;
        present.mUserName = mUserName;
        present.discount_price = discount_price;
        present.is_send = is_send;
        return present;
    }

    /**
     * 区分id相同但count不同（单个或组合）的礼物
     *
     * @return Key
     */
    public String getKey() {
        // Any count other than 1, including 0 or a negative value, yields the "_compose" suffix.
        return mId + (mCount == 1 ? "_combo" : "_compose");
    }


    public String getAmountOfThisGift() {
        return amountOfThisGift;
    }

    public int getCount() {
        return mCount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getEffect_url() {
        return effect_url;
    }

    public int getHits() {
        return mHits;
    }

    public int getId() {
        return mId;
    }

    public String getImg() {
        return mImg;
    }

    public String getIs_send() {
        return is_send;
    }

    public String getName() {
        return mName;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getSenderUid() {
        return senderUid;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setAmountOfThisGift(String amountOfThisGift) {
        this.amountOfThisGift = amountOfThisGift;
    }

    public void setCount(int count) {
        // Changing the count can change getKey and therefore the result of equals for an object
        // already held elsewhere.
        mCount = count;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setEffect_url(String effect_url) {
        this.effect_url = effect_url;
    }

    public void setHits(int hits) {
        mHits = hits;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImg(String img) {
        mImg = img;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setSenderUid(int senderUid) {
        this.senderUid = senderUid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
