/*
 * The signed-in user's conversations, kept in the chat database: looks one up by the other user's
 * id and marks one read.
 */
package com.raltano.oqewrsg.im;

import android.content.Context;

import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.bean.ChatUser;
import com.raltano.oqewrsg.db.dao.ChatTargetDao;
import com.raltano.oqewrsg.db.dao.DaoMaster;
import com.raltano.oqewrsg.db.entity.ChatTarget;

/**
 * Each signed-in user gets a separate database file, named from the login id, so accounts do not
 * share conversations.
 */
public class ChatManager {
    private final ChatTargetDao chatTargetDao;

    public ChatManager(Context context) {
        // Needs login info at construction time. The file name is fixed then, so a different
        // account needs a new ChatManager.
        chatTargetDao = DaoMaster.newDevSession(context, "chat_" + AppUser.getInstance().getLoginInfo().getId() + ".db")
                .getChatTargetDao();
    }

    private ChatTarget find(int userId) {
        // greenDAO's unique() returns null when no row has this id and throws when more than one
        // does.
        return chatTargetDao.queryBuilder().where(ChatTargetDao.Properties.MId.eq(userId)).unique();
    }

    /** A copy of the conversation with this user, or null when there is none. */
    public ChatUser getChatTarget(int userId) {
        ChatTarget target = find(userId);
        if (target == null) {
            return null;
        }
        // Copies every stored field into a ChatUser. Stored reply flags of 1 become true; any
        // other value becomes false.
        ChatUser user = new ChatUser();
        user.mId = target.getMId();
        user.mNickname = target.getMNickname();
        user.mHeadImageUrl = target.getMHeadImageUrl();
        user.mUnreadNum = target.getMUnreadNum();
        user.mineReply = target.getMineReply() == 1;
        user.userReply = target.getUserReply() == 1;
        user.mVideoPrice = target.getMVideoPrice();
        user.mAudioPrice = target.getMAudioPrice();
        user.mNoble = target.getNoble();
        user.lastMsgContent = target.getLastMsgContent();
        user.lastMsgTime = target.getLastMsgTime();
        user.lastMsgType = target.getLastMsgType();
        user.lastMsgMine = target.getLastMsgMine();
        user.lastMessageId = target.getLastMessageId();
        user.isTop = target.getIsTop();
        user.closeness = target.getCloseness();
        return user.copy();
    }

    /** Marks the conversation read, starting it if it is new. */
    public void readThisMail(ChatUser user) {
        ChatTarget target = find(user.mId);
        // A new row gets the other user's id and the owner id parsed from the login id, which must
        // be numeric for Integer.valueOf. An existing row keeps its last message, top flag and
        // closeness.
        if (target == null) {
            target = new ChatTarget();
            target.setMId(user.mId);
            target.setMUserId(Integer.valueOf(AppUser.getInstance().getLoginInfo().getId()));
        }
        target.setMNickname(user.mNickname);
        target.setMHeadImageUrl(user.mHeadImageUrl);
        target.setMVideoPrice(user.mVideoPrice);
        target.setMAudioPrice(user.mAudioPrice);
        // The unread count is always reset to zero here, whatever it was.
        target.setMUnreadNum(0);
        // Writes a new row or overwrites the existing one for the same key.
        chatTargetDao.insertOrReplace(target);
    }
}
