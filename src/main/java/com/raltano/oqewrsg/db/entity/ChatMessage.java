/*
 * One chat message as stored in the CHAT_MESSAGE table: the conversation it belongs to, its
 * id, text, type, time and whether the user sent it.
 */
package com.raltano.oqewrsg.db.entity;

import java.io.Serializable;

/**
 * Holds one CHAT_MESSAGE row. ChatMessageDao.readEntity builds it through the all-arguments
 * constructor, which takes the fields in column order. The other readEntity refills it through the
 * setters.
 */
public class ChatMessage implements Serializable {
    /**
     * Null until the message is inserted; ChatMessageDao then writes the row id here.
     */
    private Long _id;
    /**
     * Boxed so the column can hold NULL; unboxing a null result of getMTargetId into an int
     * throws.
     */
    private Integer mTargetId;
    private String mMessageId;
    private String mContent;
    private int mType;
    private long mTime;
    /**
     * Stored as an int column, not a boolean.
     */
    private int mIsMine;

    public ChatMessage() {
    }

    public ChatMessage(Long _id, Integer mTargetId, String mMessageId, String mContent, int mType, long mTime, int mIsMine) {
        this._id = _id;
        this.mTargetId = mTargetId;
        this.mMessageId = mMessageId;
        this.mContent = mContent;
        this.mType = mType;
        this.mTime = mTime;
        this.mIsMine = mIsMine;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getMTargetId() {
        return mTargetId;
    }

    public void setMTargetId(Integer mTargetId) {
        this.mTargetId = mTargetId;
    }

    public String getMMessageId() {
        return mMessageId;
    }

    public void setMMessageId(String mMessageId) {
        this.mMessageId = mMessageId;
    }

    public String getMContent() {
        return mContent;
    }

    public void setMContent(String mContent) {
        this.mContent = mContent;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public long getMTime() {
        return mTime;
    }

    public void setMTime(long mTime) {
        this.mTime = mTime;
    }

    public int getMIsMine() {
        return mIsMine;
    }

    public void setMIsMine(int mIsMine) {
        this.mIsMine = mIsMine;
    }
}
