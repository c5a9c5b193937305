/*
 * The user's settings data from the server (data.msg of the settings reply).
 */
package com.raltano.oqewrsg.bean;

public class SettingInfo {
    private String show_report;

    public String getShow_report() {
        return show_report;
    }
}
