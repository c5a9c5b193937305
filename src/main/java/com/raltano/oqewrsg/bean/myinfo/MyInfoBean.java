/*
 * The reply of the "my info" request, as Gson reads it: its data object.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class MyInfoBean {
    private MyInfoData data;

    public MyInfoData getData() {
        return data;
    }

    public void setData(MyInfoData data) {
        this.data = data;
    }
}
