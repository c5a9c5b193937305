/*
 * The Mine tab, the own and other users' profiles, the follow / fan lists and the visitors, as the
 * app opens them, against the stand-in server; then the album audit filter, the empty album and
 * the women / men rows of the lists.
 */
package com.raltano.oqewrsg.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.FriendsListActivity;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.MyUserDetailsActivity;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.VisitorCenterActivity;
import com.raltano.oqewrsg.model.MyInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/**
 * Each test starts from the two users made in users() and opens screens with Robolectric. After
 * every action that reaches the server, it calls settle() before reading the screen. Screen text
 * is read through collect(), which skips views that are not VISIBLE.
 */
public class MineTest extends ServerTest {
    /**
     * Signed in by users() with sex 1. A test that calls signIn(her) switches the session to the
     * other user for the rest of that test.
     */
    private State.User me;
    /**
     * Sex 2 user whose city, signature and age are set, so her profile has text to assert. The
     * badge checks in womenAndMenRowsOfTheLists show sex 2 as the woman.
     */
    private State.User her;

    @Before
    public void users() throws Exception {
        // each test's clock starts at the same time: forget the last tap of the test before
        Field lastTap = BaseActivity.class.getDeclaredField("lastClickTime");
        // The field is static, hence the null receiver for setLong.
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        // Marks the device clock as set automatically, the same setting LoginTestBase.phone()
        // writes for its tests.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // addUser takes phone, sex and nickname. The ids it hands out are what the follow and
        // visit strings below are built from.
        me = server.state.addUser("13800000001", 1, "阿明");
        her = server.state.addUser("13800000002", 2, "小美");
        her.city = "杭州";
        her.signature = "喜欢旅行";
        her.age = 24;
        signIn(me);
        // Requests the signed-in user's own info with no callback. settle() follows, so this runs
        // before any test builds a screen.
        new MyInfoModel<MyInfoModel.Callback>(null).call();
        settle();
    }

    /**
     * Counts traced from server state: one post gives 1 in the dynamic cell, me>her gives 1
     * follow, her>me gives 1 fan, and two visits from her give 2 in the browse cell. Repeated
     * visits by one user therefore each count.
     */
    @Test
    public void mineTabShowsTheServersCounts() {
        server.state.addPost(me, "第一条");
        // A follow is stored as the string follower id, '>', followed id; this line makes me
        // follow her.
        server.state.follows.add(me.id + ">" + her.id);
        server.state.follows.add(her.id + ">" + me.id);
        server.state.visits.add(new State.Visit(her.id, me.id));
        server.state.visits.add(new State.Visit(her.id, me.id));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        settle();
        assertEquals("1", firstText(main.findViewById(R.id.ll_dynamic)));
        assertEquals("1", firstText(main.findViewById(R.id.ll_follow)));
        assertEquals("1", firstText(main.findViewById(R.id.ll_fans)));
        assertEquals("2", firstText(main.findViewById(R.id.rl_browse)));
        // texts() joins every visible text with '|', so contains() finds the ID line and the
        // nickname anywhere in the header.
        assertTrue(texts(main.findViewById(R.id.cl_user_date)).contains("ID:" + me.id));
        assertTrue(texts(main.findViewById(R.id.cl_user_date)).contains("阿明"));
        main.findViewById(R.id.ll_fans).performClick();
        // Only the intent recorded by the shadow is read; the list screen itself is not built
        // here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("myfans", next.getStringExtra("friendType"));
    }

    /**
     * Both delete confirmations are tapped before settle() runs, so row 1 is tapped while row 0 is
     * still in the list. After settle() both posts must be deleted on the server and the adapter
     * must be empty.
     */
    @Test
    public void ownProfileListsPhotosAndPostsAndDeletesTwoPostsBeforeTheReplies() {
        me.photos.add("http://127.0.0.1/a.jpg");
        me.photos.add("http://127.0.0.1/b.jpg");
        State.Post old = server.state.addPost(me, "旧的动态");
        State.Post post = server.state.addPost(me, "新的动态");
        Activity profile = Robolectric.buildActivity(MyUserDetailsActivity.class).setup().get();
        settle();
        assertTrue(texts(profile.getWindow().getDecorView()).contains("相册 2"));
        ((ViewPager) profile.findViewById(R.id.vp_user_details)).setCurrentItem(1);
        settle();
        // layout() gives the RecyclerView a 1080×1920 size so it creates its row views; without it
        // getChildAt would find no rows.
        RecyclerView posts = layout(profile.findViewById(R.id.rv_user_topic));
        assertEquals(2, posts.getAdapter().getItemCount());
        assertTrue(texts(posts).contains("新的动态"));
        for (int row = 0; row < 2; row++) {
            posts.getChildAt(row).findViewById(R.id.iv_more).performClick();
            // click() finds 删除 in the menu and then 确定 in the confirmation by their shown text,
            // and fails listing every visible text if either is missing.
            click(profile, "删除");
            click(profile, "确定");
        }
        settle();
        assertTrue(post.deleted && old.deleted);
        assertEquals(0, posts.getAdapter().getItemCount());
    }

    /**
     * The button text, the server entry me>her and her nickname in me's myidols list are three
     * views of the one follow tap.
     */
    @Test
    public void otherProfileShowsTheirDataAndFollowing() {
        Activity profile = openHerProfileAndFollow();
        String shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小美") && shown.contains("喜欢旅行") && shown.contains("杭州"));
        assertEquals("已关注", ((TextView) profile.findViewById(R.id.tv_follow)).getText().toString());
        assertTrue(server.state.follows.contains(me.id + ">" + her.id));
        assertTrue(texts(list("myidols")).contains("小美"));
    }

    @Test
    public void fanListOfTheFollowedUserShowsTheFollower() throws Exception {
        openHerProfileAndFollow();
        // At this point there is no her>me entry, and her fan list shows me together with the 回关
        // text.
        signIn(her);
        String fans = texts(list("myfans"));
        assertTrue(fans, fans.contains("阿明") && fans.contains("回关"));
    }

    @Test
    public void visitorListShowsWhoOpenedTheProfile() throws Exception {
        openHerProfileAndFollow();
        signIn(her);
        // Opening her profile recorded one visit from me to her; signed in as her, the visitor
        // screen must list me.
        Activity visitors = Robolectric.buildActivity(VisitorCenterActivity.class).setup().get();
        settle();
        View list = visitors.findViewById(R.id.lv_visitor);
        // Same 1080×1920 measure and layout as layout(), so the list builds its rows before
        // texts() reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).contains("阿明"));
    }

    /**
     * By default both photos count. With 开发环境 stored as 审核环境, the count drops to 1, the size of
     * recommendedPhotos. With no photos, the count is 0 and 暂无照片 shows.
     */
    @Test
    public void albumBranches() {
        her.photos.add("http://127.0.0.1/open.jpg");
        her.photos.add("http://127.0.0.1/rec.jpg");
        her.recommendedPhotos.add("http://127.0.0.1/rec.jpg");
        assertTrue(texts(herProfile()).contains("相册 2"));
        MMKVUtils.INSTANCE().put("开发环境", "审核环境");
        try {
            assertTrue(texts(herProfile()).contains("相册 1"));
        } finally {
            // Put back even if the assertion fails, so the empty-album case below runs with 正式环境
            // stored.
            MMKVUtils.INSTANCE().put("开发环境", "正式环境");
        }
        her.photos.clear();
        String empty = texts(herProfile());
        assertTrue(empty, empty.contains("相册 0") && empty.contains("暂无照片"));
    }

    /**
     * The address block is hidden while a man views the list and shown while a woman does. Each
     * row's sex badge follows the listed user's sex.
     */
    @Test
    public void womenAndMenRowsOfTheLists() throws Exception {
        me.province = "浙江";
        me.city = "宁波";
        State.User him = server.state.addUser("13800000003", 1, "阿强");
        server.state.follows.add(me.id + ">" + her.id);
        server.state.follows.add(me.id + ">" + him.id);
        RecyclerView rows = layout(list("myidols"));
        assertEquals(2, rows.getChildCount());
        // a man viewing: no address; her row has the woman badge, his the man badge
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_address).getVisibility());
        // getCreatedFromResId tells which mipmap the drawable was loaded from, so the badge is
        // checked without comparing bitmaps.
        assertEquals(R.mipmap.common_ic_sex_woman, shadowOf(((android.widget.ImageView) rows.getChildAt(0).findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.common_ic_sex_man, shadowOf(((android.widget.ImageView) rows.getChildAt(1).findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        signIn(her);
        // Her own info is loaded after the session switch, since the rows depend on who is
        // viewing.
        new MyInfoModel<MyInfoModel.Callback>(null).call();
        settle();
        server.state.follows.add(her.id + ">" + me.id);
        rows = layout(list("myidols"));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ll_address).getVisibility());
        assertEquals("宁波", firstText(rows.getChildAt(0).findViewById(R.id.tv_address_city)));
        // No field shown in the rows may appear as the word null.
        assertFalse(texts(rows).contains("null"));
    }

    @Test
    public void receivedGiftsShowInTheProfilesGiftRow() {
        // Two sends of gift 1, of 2 and then 1, must show as the single entry 玫瑰×3.
        server.state.sendGift(me, her, server.state.gift(1), 2);
        server.state.sendGift(me, her, server.state.gift(1), 1);
        String shown = texts(herProfile());
        assertTrue(shown, shown.contains("玫瑰×3"));
    }

    /**
     * me and her follow each other while me follows him only, so the mutual tab lists her and not
     * him. On the closeness tab he ranks first at 40℃ and she second at 10℃.
     */
    @Test
    public void mutualAndClosenessListsFromTheServer() {
        State.User him = server.state.addUser("13800000003", 1, "阿强");
        server.state.follows.add(me.id + ">" + her.id);
        server.state.follows.add(her.id + ">" + me.id);
        server.state.follows.add(me.id + ">" + him.id);
        server.state.sendGift(me, her, server.state.gift(1), 1);
        server.state.sendGift(him, me, server.state.gift(2), 2);
        Activity lists = Robolectric.buildActivity(FriendsListActivity.class,
                new Intent().putExtra("friendType", "myidols")).setup().get();
        ViewGroup tabs = lists.findViewById(R.id.ll_friend_types);
        // Tabs are picked by child position in ll_friend_types: index 2 for the mutual list, index
        // 3 for closeness.
        tabs.getChildAt(2).performClick();
        String mutual = texts(rows(lists));
        assertTrue(mutual, mutual.contains("小美") && !mutual.contains("阿强"));
        tabs.getChildAt(3).performClick();
        RecyclerView closeness = rows(lists);
        assertEquals(2, closeness.getChildCount());
        assertEquals("阿强", firstText(closeness.getChildAt(0).findViewById(R.id.tv_follow_nick)));
        assertEquals("40℃", firstText(closeness.getChildAt(0).findViewById(R.id.tv_intimacy)));
        assertEquals("10℃", firstText(closeness.getChildAt(1).findViewById(R.id.tv_intimacy)));
    }

    @Test
    public void aCommentFromHerPostsPageShowsTheNewCountOnItsRow() {
        State.Post post = server.state.addPost(her, "周末爬山");
        Activity profile = Robolectric.buildActivity(UserDetailsActivityV1.class,
                new Intent().putExtra("USER_ID", String.valueOf(her.id))).setup().get();
        settle();
        ((ViewPager) profile.findViewById(R.id.vp_user_details)).setCurrentItem(1);
        settle();
        RecyclerView posts = layout(profile.findViewById(R.id.rv_user_topic));
        posts.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        ((TextView) profile.findViewById(R.id.et_comment)).setText("真好看");
        profile.findViewById(R.id.tv_comment_send).performClick();
        settle();
        assertEquals(1, post.replyCount);
        // layout() runs again so the first row is rebound with the new count before it is read.
        assertEquals("1", firstText(layout(posts).getChildAt(0).findViewById(R.id.tv_comment)));
    }

    private Activity openHerProfileAndFollow() {
        Activity profile = Robolectric.buildActivity(UserDetailsActivityV1.class,
                new Intent().putExtra("USER_ID", String.valueOf(her.id))).setup().get();
        settle();
        // Opening the profile must record exactly one visit, so each test starts with none.
        assertEquals(1, server.state.visits.size());
        profile.findViewById(R.id.tv_follow).performClick();
        settle();
        return profile;
    }

    private View herProfile() {
        Activity profile = Robolectric.buildActivity(UserDetailsActivityV1.class,
                new Intent().putExtra("USER_ID", String.valueOf(her.id))).setup().get();
        settle();
        // The album and gift texts the tests look for are read from this laid-out recycler_view.
        return layout(profile.findViewById(R.id.recycler_view));
    }

    private RecyclerView list(String friendType) {
        return rows(Robolectric.buildActivity(FriendsListActivity.class,
                new Intent().putExtra("friendType", friendType)).setup().get());
    }

    /** The rows of the list shown, once the server's reply has filled them. */
    private RecyclerView rows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_friend_list);
        // Up to 20 settle() rounds while the adapter is empty. An empty list returns after the
        // twentieth round, and the caller's assertion reports it.
        for (int i = 0; i < 20 && rows.getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        return layout(rows);
    }

    private static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private void click(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        for (TextView view : found) {
            // The first visible TextView in collect() order with this exact text that isShown() is
            // tapped.
            if (text.contentEquals(view.getText()) && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(activity.getWindow().getDecorView()));
    }

    /**
     * A view with no visible TextView throws IndexOutOfBoundsException from get(0).
     */
    private static String firstText(View view) {
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        return found.get(0).getText().toString();
    }

    private static String texts(View view) {
        List<TextView> found = new ArrayList<>();
        collect(view, found);
        StringBuilder all = new StringBuilder();
        for (TextView text : found) {
            all.append(text.getText()).append('|');
        }
        return all.toString();
    }

    /**
     * Pre-order depth-first walk. A view that is not VISIBLE is skipped together with everything
     * under it.
     */
    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
