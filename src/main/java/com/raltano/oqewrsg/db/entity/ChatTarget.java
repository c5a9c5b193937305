/*
 * One chat conversation as stored in the CHAT_TARGET table: who it is with, the unread count,
 * reply state, prices and the last message.
 */
package com.raltano.oqewrsg.db.entity;

/**
 * Holds one CHAT_TARGET row as plain fields, each with one getter and one setter, and no logic of
 * its own. DaoSession registers it with ChatTargetDao, which fills it either through the
 * 25-argument constructor or through the setters. Unlike ChatMessage it does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
public class ChatTarget {
    /**
     * Boxed, like ChatMessage._id, so it can be null before the row exists.
     */
    private Long _id;
    /**
     * mId and mUserId are both boxed and may be null. getMId and getMUserId then return null, and
     * assigning that to an int throws.
     */
    private Integer mId;
    private Integer mUserId;
    private String mNickname;
    private String mHeadImageUrl;
    /**
     * The int fields hold 0 after the no-argument constructor until they are set.
     */
    private int mUnreadNum;
    /**
     * Two separate int values; nothing in this class limits them to 0 or 1.
     */
    private int mineReply;
    private int userReply;
    private int mVideoPrice;
    private int mAudioPrice;
    private int noble;
    /**
     * lastMsgContent, lastMsgTime, lastMsgType and lastMsgMine hold the same kinds of value that
     * ChatMessage keeps in mContent, mTime, mType and mIsMine.
     */
    private String lastMsgContent;
    private long lastMsgTime;
    private int lastMsgType;
    private int lastMsgMine;
    /**
     * A String like ChatMessage.mMessageId, so the two can be compared directly.
     */
    private String lastMessageId;
    private int isLongTimeUnanswered;
    private int isTop;
    private int closeness;
    private int isNewUser;
    /**
     * A separate field from lastMsgType; each has its own getter and setter, and setting one does
     * not change the other.
     */
    private int lastMessageType;
    private int isAuth;
    /**
     * A String, not an int like the other is-style fields.
     */
    private String haveShow;
    private int lastMineMessageReadStatus;
    private int lastMessageRevokeStatus;

    public ChatTarget() {
    }

    /**
     * Takes all 25 values in the order the fields are declared and copies each into the field of
     * the same name. A caller passing positional values must keep that order.
     */
    public ChatTarget(Long _id, Integer mId, Integer mUserId, String mNickname, String mHeadImageUrl, int mUnreadNum, int mineReply, int userReply, int mVideoPrice, int mAudioPrice, int noble, String lastMsgContent, long lastMsgTime, int lastMsgType, int lastMsgMine, String lastMessageId, int isLongTimeUnanswered, int isTop, int closeness, int isNewUser, int lastMessageType, int isAuth, String haveShow, int lastMineMessageReadStatus, int lastMessageRevokeStatus) {
        this._id = _id;
        this.mId = mId;
        this.mUserId = mUserId;
        this.mNickname = mNickname;
        this.mHeadImageUrl = mHeadImageUrl;
        this.mUnreadNum = mUnreadNum;
        this.mineReply = mineReply;
        this.userReply = userReply;
        this.mVideoPrice = mVideoPrice;
        this.mAudioPrice = mAudioPrice;
        this.noble = noble;
        this.lastMsgContent = lastMsgContent;
        this.lastMsgTime = lastMsgTime;
        this.lastMsgType = lastMsgType;
        this.lastMsgMine = lastMsgMine;
        this.lastMessageId = lastMessageId;
        this.isLongTimeUnanswered = isLongTimeUnanswered;
        this.isTop = isTop;
        this.closeness = closeness;
        this.isNewUser = isNewUser;
        this.lastMessageType = lastMessageType;
        this.isAuth = isAuth;
        this.haveShow = haveShow;
        this.lastMineMessageReadStatus = lastMineMessageReadStatus;
        this.lastMessageRevokeStatus = lastMessageRevokeStatus;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getMId() {
        return mId;
    }

    public void setMId(Integer mId) {
        this.mId = mId;
    }

    public Integer getMUserId() {
        return mUserId;
    }

    public void setMUserId(Integer mUserId) {
        this.mUserId = mUserId;
    }

    public String getMNickname() {
        return mNickname;
    }

    public void setMNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public String getMHeadImageUrl() {
        return mHeadImageUrl;
    }

    public void setMHeadImageUrl(String mHeadImageUrl) {
        this.mHeadImageUrl = mHeadImageUrl;
    }

    public int getMUnreadNum() {
        return mUnreadNum;
    }

    public void setMUnreadNum(int mUnreadNum) {
        this.mUnreadNum = mUnreadNum;
    }

    public int getMineReply() {
        return mineReply;
    }

    public void setMineReply(int mineReply) {
        this.mineReply = mineReply;
    }

    public int getUserReply() {
        return userReply;
    }

    public void setUserReply(int userReply) {
        this.userReply = userReply;
    }

    public int getMVideoPrice() {
        return mVideoPrice;
    }

    public void setMVideoPrice(int mVideoPrice) {
        this.mVideoPrice = mVideoPrice;
    }

    public int getMAudioPrice() {
        return mAudioPrice;
    }

    public void setMAudioPrice(int mAudioPrice) {
        this.mAudioPrice = mAudioPrice;
    }

    public int getNoble() {
        return noble;
    }

    public void setNoble(int noble) {
        this.noble = noble;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    /**
     * A long, unlike the int fields, so large time values fit without overflow.
     */
    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getLastMsgType() {
        return lastMsgType;
    }

    public void setLastMsgType(int lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public int getLastMsgMine() {
        return lastMsgMine;
    }

    public void setLastMsgMine(int lastMsgMine) {
        this.lastMsgMine = lastMsgMine;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public int getIsLongTimeUnanswered() {
        return isLongTimeUnanswered;
    }

    public void setIsLongTimeUnanswered(int isLongTimeUnanswered) {
        this.isLongTimeUnanswered = isLongTimeUnanswered;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getCloseness() {
        return closeness;
    }

    public void setCloseness(int closeness) {
        this.closeness = closeness;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(int lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    /**
     * May return null when never set, unlike the int getters, which return 0.
     */
    public String getHaveShow() {
        return haveShow;
    }

    public void setHaveShow(String haveShow) {
        this.haveShow = haveShow;
    }

    public int getLastMineMessageReadStatus() {
        return lastMineMessageReadStatus;
    }

    public void setLastMineMessageReadStatus(int lastMineMessageReadStatus) {
        this.lastMineMessageReadStatus = lastMineMessageReadStatus;
    }

    /**
     * Every field has exactly one getter and one setter. Adding a column therefore means adding a
     * field, both accessors and a constructor argument.
     */
    public int getLastMessageRevokeStatus() {
        return lastMessageRevokeStatus;
    }

    public void setLastMessageRevokeStatus(int lastMessageRevokeStatus) {
        this.lastMessageRevokeStatus = lastMessageRevokeStatus;
    }
}
