/*
 * Holds one chat conversation as a serializable bean: the peer's id, display data, a message list
 * and the latest-message summary that the chat list shows. The constructor sets defaults, and copy
 * clones every field into a fresh instance. equals compares only mId. getReplyStatus turns the two
 * reply flags and lastMsgMine into one of the REPLY_STATUS constants. isSystemConversation
 * compares mId against the negative sentinel ids and against an id read from configuration.
 */
package com.raltano.oqewrsg.bean;

import com.raltano.oqewrsg.db.entity.ChatMessage;
import com.raltano.oqewrsg.util.ConfigDataHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatUser implements Serializable {

    /**
     * Negative ids mark built-in conversations. isSystemConversation matches the customer-service,
     * assistant and notice ids and MATCHMAKER_ASSISTANT, but it does not check
     * LONG_TIME_UNANSWERED_ID.
     */
    public final static transient int ONLINE_CUSTOMER_SERVICE_ID = -3;
    public final static transient int ASISTAN_ID = -4;
    public final static transient int NOTICE_ID = -5;
    public final static transient int LONG_TIME_UNANSWERED_ID = -6;
    /**
     * These three values are the only results getReplyStatus can return.
     */
    public static final transient int REPLY_STATUS_NONE = 0;
    public static final transient int REPLY_STATUS_PENDING = 1;
    public static final transient int REPLY_STATUS_REPLIED = 2;
    /**
     * Because this is static final, it is read from ConfigDataHelper once, when the class is first
     * initialized, and isSystemConversation does not see a later change to the configured id.
     */
    public final static transient int MATCHMAKER_ASSISTANT = ConfigDataHelper.getInstance().getMatchmakerAssistantId();

    public int mId;
    public String mNickname;
    public String mHeadImageUrl;
    public ArrayList<ChatMessage> mMsgList;
    public int mUnreadNum;
    public boolean mineReply;
    public boolean userReply;
    public int mVideoPrice;
    public int mAudioPrice;
    public int mNoble;
    public String age;
    public String lastMsgContent;
    public long lastMsgTime;
    public int lastMsgType;
    /**
     * getReplyStatus compares this against 0 and 1 only, so the constructor default of -1 leads to
     * REPLY_STATUS_NONE.
     */
    public int lastMsgMine;
    public String lastMessageId;
    public int isLongTimeUnanswered;
    public int isTop;
    public int closeness;
    public int onlineState;
    public int isNewUser;
    public int lastMessageType;
    public int isAuth;
    public String haveShow;
    public int lastMineMessageReadStatus;
    public int lastMessageRevokeStatus;

    /**
     * Several int fields start at -1 rather than 0, so "not set yet" is distinct from a real 0.
     * mMsgList starts empty and is never null here, which copy depends on when it calls addAll.
     */
    public ChatUser() {
        mMsgList = new ArrayList<>();
        lastMsgMine = -1;
        isLongTimeUnanswered = -1;
        isTop = -1;
        closeness = 0;
        onlineState = 0;
        isNewUser = 0;
        lastMessageType = 0;
        isAuth = 0;
        haveShow = "0";
        lastMineMessageReadStatus = -1;
        lastMessageRevokeStatus = -1;
    }

    public ChatUser copy() {
        ChatUser chatUser = new ChatUser();
        chatUser.mId = mId;
        chatUser.mNickname = mNickname;
        chatUser.mHeadImageUrl = mHeadImageUrl;
        // The new list holds the same ChatMessage objects. Adding to or removing from either list
        // leaves the other unchanged, but changes to a message are seen by both.
        chatUser.mMsgList.addAll(mMsgList);
        chatUser.mUnreadNum = mUnreadNum;       //直接拷贝
        chatUser.mineReply = mineReply;
        chatUser.userReply = userReply;
        chatUser.mVideoPrice = mVideoPrice;
        chatUser.mAudioPrice = mAudioPrice;
        chatUser.mNoble = mNoble;
        chatUser.age = age;
        chatUser.lastMsgContent = lastMsgContent;
        chatUser.lastMsgTime = lastMsgTime;
        chatUser.lastMsgType = lastMsgType;
        chatUser.lastMsgMine = lastMsgMine;
        chatUser.lastMessageId = lastMessageId;
        chatUser.isLongTimeUnanswered = isLongTimeUnanswered;
        chatUser.isTop = isTop;
        chatUser.closeness = closeness;
        chatUser.onlineState = onlineState;
        chatUser.isNewUser = isNewUser;
        chatUser.lastMessageType = lastMessageType;
        chatUser.isAuth = isAuth;
        chatUser.haveShow = haveShow;
        chatUser.lastMineMessageReadStatus = lastMineMessageReadStatus;
        chatUser.lastMessageRevokeStatus = lastMessageRevokeStatus;
        return chatUser;
    }

    /**
     * Identity is the conversation id alone, so two instances with the same mId are equal even if
     * every other field differs. The null and class checks run first, so the cast below cannot
     * fail.
     */
    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        if (this == o) {
            return true;
        }

        ChatUser chatUser = (ChatUser) o;
        return this.mId == chatUser.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    /**
     * 获取聊天的状态；
     * @return REPLY_STATUS_NONE、REPLY_STATUS_PENDING 或 REPLY_STATUS_REPLIED
     */
    public int getReplyStatus() {

        // Example: with mineReply and userReply both true, lastMsgMine 0 gives PENDING and 1 gives
        // REPLIED. The default -1 or any other value falls through to NONE, and a system
        // conversation always gives NONE.
        if (!isSystemConversation() && this.mineReply && this.userReply) {
            if (this.lastMsgMine == 0) {
                return REPLY_STATUS_PENDING;
            } else if (this.lastMsgMine == 1){
                return REPLY_STATUS_REPLIED;
            }
        }
        return REPLY_STATUS_NONE;
    }

    /**
     * check whether the last msg type is one of the present types (6, 9 or 10)
     */
    public boolean isPresentFromLastMsgType() {
        return lastMsgType == 6
                || lastMsgType == 9
                || lastMsgType == 10;
    }

    /**
     * Returns true when mId equals one of the fixed negative ids or the configured matchmaker
     * assistant id.
     */
    public boolean isSystemConversation() {
        return mId == ONLINE_CUSTOMER_SERVICE_ID
                || mId == ASISTAN_ID
                || mId == NOTICE_ID
                || mId == MATCHMAKER_ASSISTANT;
    }

    @Override
    public String toString() {
        // The output includes the whole message list, so its length grows with mMsgList.
        return "ChatUser{" +
                "mId=" + mId +
                ", mNickname='" + mNickname + '\'' +
                ", mHeadImageUrl='" + mHeadImageUrl + '\'' +
                ", mMsgList=" + mMsgList +
                ", mUnreadNum=" + mUnreadNum +
                ", mineReply=" + mineReply +
                ", userReply=" + userReply +
                ", mVideoPrice=" + mVideoPrice +
                ", mAudioPrice=" + mAudioPrice +
                ", noble=" + mNoble +
                ", age=" + age +
                ", lastMsgContent=" + lastMsgContent +
                ", lastMsgTime=" + lastMsgTime +
                ", lastMsgType=" + lastMsgType +
                ", lastMsgMine=" + lastMsgMine +
                ", lastMessageId=" + lastMessageId +
                ", isLongTimeUnanswered=" + isLongTimeUnanswered +
                ", isTop=" + isTop +
                ", closeness=" + closeness +
                ", onlineState=" + onlineState +
                ", isNewUser=" + isNewUser +
                ", lastMessageType=" + lastMessageType +
                ", isAuth=" + isAuth +
                ", haveShow=" + haveShow +
                ", lastMineMessageReadStatus=" + lastMineMessageReadStatus +
                ", lastMessageRevokeStatus=" + lastMessageRevokeStatus +
                '}';
    }

}
