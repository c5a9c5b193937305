/*
 * Posted (sticky) by the filter screen: the home list filter as JSON, "" for none; the home tab
 * re-queries its first page with it.
 */
package com.raltano.oqewrsg.bean.events;

public class SearchEvent {
    private boolean show;
    private String searchStr = "";
    private String page = "1";

    public SearchEvent(boolean show) {
        this.show = show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setSearchStr(String searchStr, String page) {
        this.searchStr = searchStr;
        this.page = page;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getPage() {
        return page;
    }
}
