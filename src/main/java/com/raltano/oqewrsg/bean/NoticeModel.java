/*
 * One notice of the home TV wall (gift_show.php data.msg[]): who sent which gift to whom, and when.
 */
package com.raltano.oqewrsg.bean;

public class NoticeModel {
    private String nickname;
    private String head_image;
    private String to_nickname;
    private String gift_name;
    private String gift_num;
    private String time;

    public String getNickname() {
        return nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getTime() {
        return time;
    }
}
