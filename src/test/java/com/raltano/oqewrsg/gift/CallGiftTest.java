/*
 * The call screen as MatchingActivity opens it: the gift panel's pages, sending gifts, recharge,
 * the backpack, following, the prompt and call labels, and the panel's refusals.
 */
package com.raltano.oqewrsg.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.AudioChatViewActivity;
import com.raltano.oqewrsg.CallViewActivity;
import com.raltano.oqewrsg.MatchingActivity;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.VideoChatViewActivity;
import com.raltano.oqewrsg.dialog.RechargeTipsDialog;
import com.raltano.oqewrsg.model.MyInfoModel;
import com.raltano.oqewrsg.present.adapter.EightAdapter;
import com.raltano.oqewrsg.present.adapter.PresentPanelBackpackAdapter;
import com.raltano.oqewrsg.present.bean.Present;
import com.raltano.oqewrsg.util.ButtonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.State;

/**
 * Every test calls open() first, which fills these fields: the two users, the call screen and the
 * gift panel's pager.
 */
public class CallGiftTest extends ServerTest {
    private State.User me;
    private State.User other;
    private CallViewActivity call;
    private ViewPager vp;

    @Before
    public void autoTime() {
        ButtonUtils.isFastDoubleClick(0, 0); // the clock restarts each test; forget the last test's tap
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    /** A user of this sex and gold matches from the home tab's button and opens the gift panel. */
    private void open(int sex, int gold, int mode, String... cards) throws Exception {
        // Three users: me, a perfected user of the same sex and the opposite-sex user; 3 - sex
        // maps 1 to 2 and 2 to 1, and the tests expect the match to be the opposite-sex user.
        me = server.state.addUser("13800000001", sex, "我");
        me.gold = gold;
        server.state.addUser("13800000002", sex, "同性").perfected = true;
        other = server.state.addUser("13800000003", 3 - sex, "对方");
        other.perfected = true;
        for (String card : cards) {
            // Card "9" is added with 3 as its last argument; every other card gets 0.
            server.state.addCard(me, card, "9".equals(card) ? 3 : 0);
        }
        signIn(me);
        // The signed-in user's info is fetched and settled before matching starts, so the call
        // screen opens with it already stored.
        new MyInfoModel<MyInfoModel.Callback>(null).call();
        settle();
        // Mode 1 leads to a video call and mode 2 to an audio call; Robolectric only records the
        // started intent, so the call activity is built from it by hand.
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class, new Intent().putExtra("mode", mode)).setup().get();
        settle();
        Intent next = shadowOf(matching).getNextStartedActivity();
        // asSubclass throws ClassCastException if matching started something other than a call
        // screen.
        call = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(CallViewActivity.class), next).setup().get();
        settle();
        tap(R.id.tv_call_gift);
        vp = call.findViewById(R.id.vp);
    }

    private void tap(int id) {
        // Two seconds pass before each tap so the tap guard never sees two taps close together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        call.findViewById(id).performClick();
        settle();
    }

    /** The pager's page that shows this adapter's page (gift pages or backpack pages). */
    private GridView grid(Class<?> type, int page) {
        for (int i = 0; i < vp.getChildCount(); i++) {
            View child = vp.getChildAt(i);
            if (child instanceof GridView && type.isInstance(((GridView) child).getAdapter())
                    && ((GridView) child).getAdapter().getItemId(0) == page * 8) {
                return (GridView) child;
            }
        }
        return null;
    }

    private void pick(GridView grid, int cell) {
        // Calls the listener directly with no cell view and the cell index as both position and
        // id.
        grid.getOnItemClickListener().onItemClick(grid, null, cell, cell);
        settle();
    }

    @Test
    public void theMatchedUsersCallListsTheServersGiftsInPagesOfEightAndAnEmptyBackpack() throws Exception {
        open(1, 100, 1);
        assertTrue(call instanceof VideoChatViewActivity);
        assertEquals("对方", ((TextView) call.findViewById(R.id.tv_call_name)).getText().toString());
        assertEquals(String.valueOf(other.id), server.lastCall("/app/v1/misc/gift_list.php").param("user_id"));
        // Three pager pages: two gift pages, the second starting with "火箭", and the backpack at
        // index 2.
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(8, grid(EightAdapter.class, 0).getCount());
        assertEquals("火箭", ((TextView) grid(EightAdapter.class, 1).getAdapter().getView(0, null, vp).findViewById(R.id.tv_cell_name)).getText());
        assertEquals("100", ((TextView) call.findViewById(R.id.tv_balance)).getText().toString());
        tap(R.id.rl_tab_backpack);
        assertEquals(2, vp.getCurrentItem());
        assertNotNull(vp.findViewById(R.id.tv_empty_view_hint));
    }

    @Test
    public void sendingAGiftAndACountLowersTheBalanceOnServerAndPanel() throws Exception {
        open(1, 1000, 1);
        // Cell 1 with a count of 10 moves 200 gold: 1000 drops to 800 and the other user gains
        // 200, so 20 per gift.
        pick(grid(EightAdapter.class, 0), 1);
        tap(R.id.sll_menu);
        tap(R.id.layout_10);
        tap(R.id.tv_present);
        assertEquals("10", server.lastCall("/app/v1/user/send_gift.php").param("num"));
        assertEquals(800, me.gold);
        assertEquals(200, other.gold);
        assertEquals("800", ((TextView) call.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void aManShortOfGoldSeesTheRechargeDialogAndNothingIsSent() throws Exception {
        // With 5 gold the default gift cannot be paid; the recharge dialog must appear in the
        // window and neither balance may change.
        open(1, 5, 1);
        tap(R.id.tv_present);
        assertNotNull(find(call.getWindow().getDecorView(), RechargeTipsDialog.class));
        assertEquals(5, me.gold);
        assertEquals(0, other.gold);
        assertEquals("5", ((TextView) call.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void theBackpackListsTheUsersCards() throws Exception {
        // Two cards fill the backpack; using the first marks it used on the server and the
        // refreshed backpack shows one card.
        open(1, 0, 1, "9", "1");
        tap(R.id.rl_tab_backpack);
        assertEquals(2, vp.getCurrentItem());
        GridView backpack = grid(PresentPanelBackpackAdapter.class, 0);
        assertEquals(2, backpack.getCount());
        assertEquals("爱心", ((TextView) backpack.getAdapter().getView(0, null, vp).findViewById(R.id.tv_cell_name)).getText());
        assertEquals("免费视频", ((TextView) call.findViewById(R.id.stv_free_video)).getText().toString());

        pick(backpack, 0);
        tap(R.id.tv_present);
        assertTrue(server.state.cards.get(0).used);
        assertEquals(1, grid(PresentPanelBackpackAdapter.class, 0).getCount());
    }

    @Test
    public void followingFromTheCallReachesTheServer() throws Exception {
        open(1, 0, 1);
        tap(R.id.tv_call_follow);
        assertTrue(server.state.follows(me, other));
        assertEquals("已关注", ((TextView) call.findViewById(R.id.tv_call_follow)).getText().toString());
    }

    @Test
    public void aFailedFollowIsToldOnceAndEqualGiftsHashAlike() throws Exception {
        open(1, 0, 1);
        // Serving an HTML page for follow.php makes the reply unreadable; the test expects exactly
        // one toast and an unchanged "关注" label.
        server.files.put("/app/v1/user/follow.php", "<html>维护中</html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        int toasts = ShadowToast.shownToastCount();
        tap(R.id.tv_call_follow);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("关注", ((TextView) call.findViewById(R.id.tv_call_follow)).getText().toString());
        Present gift = call.presentAdapter.getList().get(0);
        // A copied gift must be equal to and hash like the original, so the set holds one element.
        assertEquals(1, new java.util.HashSet<>(java.util.List.of(gift, gift.copy())).size());
    }

    @Test
    public void theFreePromptAndTheCallLabelsArrive() throws Exception {
        // Mode 2 opens the audio call; the call labels must be stored as a JSON array, and the
        // server must have recorded one call notice, for me.
        open(1, 0, 2);
        assertTrue(call instanceof AudioChatViewActivity);
        assertEquals("与对方视频 30金币/分钟", ((TextView) call.findViewById(R.id.tv_call_prompt)).getText().toString());
        assertEquals("[\"声音好听\",\"很有礼貌\",\"聊得开心\",\"颜值很高\"]", MMKVUtils.INSTANCE().getString("通话标签标签列表", ""));
        assertEquals(java.util.List.of(me.id), server.state.callNotices);
    }

    @Test
    public void noGiftSelectedOrASoldOutGiftSendsNothing() throws Exception {
        open(1, 1000, 1, "9");
        // Selecting a backpack card and then pressing present is expected to give the
        // no-gift-selected toast.
        pick(grid(PresentPanelBackpackAdapter.class, 0), 0);
        tap(R.id.tv_present);
        assertEquals("未选中礼物", ShadowToast.getTextOfLatestToast());

        pick(grid(EightAdapter.class, 0), 0);
        // A type 1 gift with a count of 0 is refused with the sold-out toast before any send
        // request, so the balance stays at 1000.
        call.presentAdapter.getList().get(0).setType(1);
        call.presentAdapter.getList().get(0).setNum(0);
        tap(R.id.tv_present);
        assertEquals("该礼物已送完", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("/app/v1/user/send_gift.php"));
        assertEquals(1000, me.gold);
    }

    @Test
    public void aWomansFreeGiftIsSentOnceFree() throws Exception {
        // For a woman in an audio call the button reads "免费赠送"; sending records the pair
        // "me>other", marks the gift sent and gives the other user no gold.
        open(2, 0, 2);
        assertEquals("免费赠送", ((TextView) call.findViewById(R.id.tv_present)).getText().toString());
        tap(R.id.tv_present);
        assertTrue(server.state.freeGiftsUsed.contains(me.id + ">" + other.id));
        assertEquals("1", call.presentAdapter.getList().get(0).getIs_send());
        assertEquals(0, other.gold);
    }

    /**
     * Depth-first search that returns the first view of the type, the given view itself included,
     * or null if none is found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
