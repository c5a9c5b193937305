/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): the details of a tap
 * on an auth page control, filled from the JSON the AuthUIControlClickListener receives.
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONObject;

public class UStruct {

    private String isChecked;

    private UStruct() {
    }

    public static Builder newUStruct() {
        return new Builder();
    }

    /** Copies the fields present in json into this struct and returns it. */
    public UStruct fromJson(JSONObject json) {
        if (json != null && json.has("isChecked")) {
            isChecked = json.optString("isChecked");
        }
        return this;
    }

    /** "true" or "false" as sent with the tap, or null when the tap carried no checkbox state. */
    public String getIsChecked() {
        return isChecked;
    }

    public static class Builder {

        public UStruct build() {
            return new UStruct();
        }
    }
}
