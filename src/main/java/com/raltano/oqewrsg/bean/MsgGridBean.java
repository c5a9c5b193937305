/*
 * One cell of the "mine" page grid: a title, a content text and whether the reward label and the
 * content are shown.
 */
package com.raltano.oqewrsg.bean;

public class MsgGridBean {
    private final String title;
    private final String content;
    private final boolean show;
    private final boolean showContent;

    public MsgGridBean(String title, String content, boolean show, boolean showContent) {
        this.title = title;
        this.content = content;
        this.show = show;
        this.showContent = showContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowContent() {
        return showContent;
    }
}
