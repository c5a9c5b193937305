/*
 * Stored preferences read by the screens: the home page's tabs from the last session data, as JSON.
 */
package com.raltano.oqewrsg.util;

import org.json.JSONArray;

public class PreferenceHelper {
    private static final PreferenceHelper instance = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return instance;
    }

    /** The tab list JSON, or "" before any session data arrived. */
    public String getIndexTab() {
        JSONArray tabs = ConfigDataHelper.getInstance().session().optJSONArray("index_tab");
        return tabs == null ? "" : tabs.toString();
    }
}
