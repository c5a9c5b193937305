/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): a result of the
 * sign-in SDK, read from the JSON string its listeners receive ({"code":…,"msg":…,"token":…}).
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    private String code;
    private String token;

    /** Reads a result; a string that is not a JSON object throws IllegalArgumentException. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
