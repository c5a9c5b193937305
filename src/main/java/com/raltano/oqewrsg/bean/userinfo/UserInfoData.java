/*
 * The data object of a user-detail reply: the user (msg) and the gifts they received.
 */
package com.raltano.oqewrsg.bean.userinfo;

public class UserInfoData {
    private Msg msg;
    private Object gift;

    public Msg getMsg() {
        return msg;
    }

    public Object getGift() {
        return gift;
    }

    /** The user: id, avatar, nickname and the prices of their WeChat and QQ contacts. */
    public static class Msg {
        private int id;
        private String head_image;
        private String nickname;
        private Object weixin_price;
        private Object qq_price;

        public int getId() {
            return id;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getWeixin_price() {
            return weixin_price;
        }

        public Object getQq_price() {
            return qq_price;
        }
    }
}
