/*
 * The data object of the "my info" reply: its msg object.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class MyInfoData {
    private MyCommonInfo msg;

    public MyCommonInfo getMsg() {
        return msg;
    }

    public void setMsg(MyCommonInfo msg) {
        this.msg = msg;
    }
}
