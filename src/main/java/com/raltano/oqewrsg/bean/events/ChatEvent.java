/*
 * Posted sticky before the chat screen opens: the conversation's ChatUser as JSON.
 */
package com.raltano.oqewrsg.bean.events;

public class ChatEvent {
    private final String userJson;

    public ChatEvent(String userJson) {
        this.userJson = userJson;
    }

    public String getUserJson() {
        return userJson;
    }
}
