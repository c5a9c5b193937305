/*
 * A conversation's reply status and which conversations are the system's own.
 */
package com.raltano.oqewrsg.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatUserTest {
    /**
     * Sets only the four fields these tests vary; every other field keeps the value a new ChatUser
     * starts with.
     */
    private static ChatUser user(int id, boolean mineReply, boolean userReply, int lastMsgMine) {
        ChatUser user = new ChatUser();
        user.mId = id;
        user.mineReply = mineReply;
        user.userReply = userReply;
        user.lastMsgMine = lastMsgMine;
        return user;
    }

    @Test
    public void replyStatusNeedsBothSidesToHaveWritten() {
        // With both sides replied, lastMsgMine picks the status: 0 gives pending and 1 gives
        // replied.
        assertEquals(ChatUser.REPLY_STATUS_PENDING, user(10002, true, true, 0).getReplyStatus());
        assertEquals(ChatUser.REPLY_STATUS_REPLIED, user(10002, true, true, 1).getReplyStatus());
        // If either side has not replied, or lastMsgMine is -1, the status is none whatever the
        // other fields say.
        assertEquals(ChatUser.REPLY_STATUS_NONE, user(10002, true, false, 1).getReplyStatus());
        assertEquals(ChatUser.REPLY_STATUS_NONE, user(10002, true, true, -1).getReplyStatus());
        // The notice conversation reports none even with both flags set and lastMsgMine 1.
        assertEquals(ChatUser.REPLY_STATUS_NONE, user(ChatUser.NOTICE_ID, true, true, 1).getReplyStatus());
    }

    @Test
    public void systemConversationsAreTheFixedIdsOnly() {
        // The customer-service and assistant ids count as system conversations, while the
        // long-unanswered id does not.
        assertTrue(user(ChatUser.ONLINE_CUSTOMER_SERVICE_ID, false, false, 0).isSystemConversation());
        assertTrue(user(ChatUser.ASISTAN_ID, false, false, 0).isSystemConversation());
        assertFalse(user(ChatUser.LONG_TIME_UNANSWERED_ID, false, false, 0).isSystemConversation());
        // with no matchmaker configured, an ordinary new conversation is not a system one
        assertFalse(new ChatUser().isSystemConversation());
    }
}
