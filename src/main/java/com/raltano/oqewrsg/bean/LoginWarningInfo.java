/*
 * Why a login was refused (login.php code 400): the account's id and nickname, the reason, and
 * whether the warning screen offers customer service. Sent to LoginWarningHintActivity as JSON.
 */
package com.raltano.oqewrsg.bean;

public class LoginWarningInfo {
    private int code;
    private String desc;
    private int result;
    private String uid;
    private String nickname;
    private String remark;
    private String show_customer_service;

    public LoginWarningInfo(int code, String desc, int result, String uid, String nickname, String remark, String showCustomerService) {
        this.code = code;
        this.desc = desc;
        this.result = result;
        this.uid = uid;
        this.nickname = nickname;
        this.remark = remark;
        this.show_customer_service = showCustomerService;
    }

    public int getCode() {
        return code;
    }

    /** The lines the warning screen shows. */
    public String describe() {
        return desc + "\nID：" + uid + "\n昵称：" + nickname + "\n" + remark;
    }

    public boolean getShow_customer_service() {
        return "1".equals(show_customer_service);
    }
}
