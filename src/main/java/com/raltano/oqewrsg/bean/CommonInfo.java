/*
 * App-wide settings the server hands out with the user's profile (data.msg of my-info): the
 * activity banners and which functions are switched on.
 */
package com.raltano.oqewrsg.bean;

import com.raltano.oqewrsg.bean.myinfo.Banner;

import java.util.List;

public class CommonInfo {
    private List<Banner> activity_banner;
    private FunctionStatus function_status;

    public List<Banner> getActivity_banner() {
        return activity_banner;
    }

    public FunctionStatus getFunction_status() {
        return function_status == null ? new FunctionStatus() : function_status;
    }

    public static class FunctionStatus {
        /** 1 lets a woman set her call prices. */
        private int setting_price;

        public int getSetting_price() {
            return setting_price;
        }
    }
}
