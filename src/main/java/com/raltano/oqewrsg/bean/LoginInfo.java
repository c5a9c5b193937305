/*
 * Who is signed in: the login reply's data.msg, as the server sends it (id and session_id), kept by
 * AppUser and sent with every request.
 */
package com.raltano.oqewrsg.bean;

public class LoginInfo {
    private String id = "";
    private String session_id = "";

    public String getId() {
        return id == null ? "" : id;
    }

    public String getSessionId() {
        return session_id == null ? "" : session_id;
    }
}
