/*
 * One activity banner: its picture and the page it opens.
 */
package com.raltano.oqewrsg.bean.myinfo;

public class Banner {
    private String img;
    private String url;
    private String title;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
