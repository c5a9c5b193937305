/*
 * The server's answer when an action needs gold the user lacks: whether to offer recharging
 * (recharge_logic, "0" = no) and the message to show.
 */
package com.raltano.oqewrsg.bean;

public class CertBean {
    private String recharge_logic;
    private String recharge_msg;

    public String getRecharge_logic() {
        return recharge_logic;
    }

    public String getRecharge_msg() {
        return recharge_msg;
    }
}
