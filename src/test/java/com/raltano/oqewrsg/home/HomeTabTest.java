/*
 * The home tab as login opens it: MainActivity lists the server's users per tab, greets, opens
 * profiles and chats, filters through SearchActivity and starts matching; then its branches.
 */
package com.raltano.oqewrsg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.ChatActivityV1;
import com.raltano.oqewrsg.Constants;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.MatchingActivity;
import com.raltano.oqewrsg.RechargeActivity;
import com.raltano.oqewrsg.SearchActivity;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.adatper.IndexFragmentAdapter;
import com.raltano.oqewrsg.bean.UserHome;
import com.raltano.oqewrsg.util.ConfigDataHelper;
import com.raltano.oqewrsg.webview.WebViewActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/**
 * Drives MainActivity against the test server it inherits from ServerTest. Each test seeds users
 * or banners in server.state, signs one account in and builds the activity, then reads the rows
 * out of each tab's adapter and checks the requests recorded in server.calls.
 */
public class HomeTabTest extends ServerTest {
    /**
     * Three tabs with types "1", "2" and "3". list(tab) indexes pages by position, so tab 0 is the
     * type "1" list whose request homeTabListsTheServersUsers checks.
     */
    private static final String TABS = "[{\"title\":\"推荐\",\"type\":\"1\"},{\"title\":\"新人\",\"type\":\"2\"},{\"title\":\"附近\",\"type\":\"3\"}]";
    /**
     * Holds the activity from the most recent open call; branches opens twice and keeps only the
     * second.
     */
    private MainActivity main;

    @Before
    public void phone() throws Exception {
        // The automatic-time setting is switched on before any screen is built, because
        // LoginTest.manualClockStopsTheLogin shows a value of 0 stopping the login with a toast.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The tab list reaches MainActivity through the saved session config;
        // withoutTabsTheHomeTabShowsRecommended writes an empty object over it after this runs.
        ConfigDataHelper.saveSessionBean(new JSONObject().put("index_tab", new JSONArray(TABS)));
        // "开发环境" is set to "正式环境" for every test, which keeps cl_tool visible; branches switches
        // it to "审核环境" part way through.
        MMKVUtils.INSTANCE().put("开发环境", "正式环境");
        // the device clock starts again with each test; so does the repeated-tap guard
        Field lastClick = BaseActivity.class.getDeclaredField("lastClickTime");
        // The field is static, so the write below passes null as the receiver; setAccessible lets
        // the reflective write through whatever access the field declares.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After
    public void close() {
        // Removes the environment key after each test so the "审核环境" value written in branches does
        // not reach the next test.
        MMKVUtils.INSTANCE().remove("开发环境");
    }

    /**
     * Marks the user perfected and sets age and city. homeTabListsTheServersUsers adds "未完善"
     * without this helper, and that user appears in none of the tabs.
     */
    private State.User user(String phone, int sex, String name, int age, String city) {
        State.User user = server.state.addUser(phone, sex, name);
        user.perfected = true;
        user.age = age;
        user.city = city;
        return user;
    }

    /**
     * The viewing account, sex 1 in 上海. The gold decides the greeting branch: 100 pays for it and
     * leaves 90, so it costs 10, while 5 falls short.
     */
    private State.User man(int gold) {
        State.User me = user("13900000001", 1, "阿明", 28, "上海");
        me.gold = gold;
        return me;
    }

    /**
     * signIn must come before the activity is built; settle after setup lets the first list
     * requests answer before any assertion reads the rows.
     */
    private void open(State.User me) throws Exception {
        signIn(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private RecyclerView list(int tab) {
        // Every call measures and lays out the whole window at an exact 1080 by 4000 pixels.
        // Without a layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null, so calling again after data changes
        // rebinds the visible rows.
        ViewPager pager = main.findViewById(R.id.home_viewPager);
        RecyclerView list = ((IndexFragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_home_users);
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return list;
    }

    @SuppressWarnings("unchecked")
    private List<UserHome> rows(int tab) {
        // The cast is unchecked because the pager hands back a plain adapter; getData gives the
        // rows in adapter order.
        return ((BaseQuickAdapter<UserHome, ?>) list(tab).getAdapter()).getData();
    }

    private List<String> names(int tab) {
        List<String> names = new ArrayList<>();
        // Keeps adapter order, so tests compare whole lists and the order counts.
        rows(tab).forEach(row -> names.add(row.getNickname()));
        return names;
    }

    private View cell(int tab, int row, int id) {
        // The row must fall inside the 4000-pixel layout from list, otherwise the holder is null
        // and this throws.
        return list(tab).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Taps after the app-wide repeated-tap guard has passed. */
    private void tap(View view) {
        // Advancing the main looper by two seconds pushes the clock past the repeated-tap guard
        // before performClick; settle then lets any server round trip finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        settle();
    }

    /**
     * Walks the tree depth first and appends every TextView's text followed by a space. Any other
     * leaf adds nothing. Callers only use contains, so the order and the extra spaces do not
     * matter.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private Intent next(Class<? extends Activity> screen) {
        // Drains the started-activity queue until the component class matches. Intents for other
        // screens are consumed and dropped, and null comes back when nothing matches, which the
        // tests use to assert that a screen never opened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(screen.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void homeTabListsTheServersUsers() throws Exception {
        user("13900000002", 2, "小美", 22, "上海");
        user("13900000003", 2, "小丽", 25, "北京");
        user("13900000004", 1, "阿强", 30, "上海");
        server.state.addUser("13900000005", 2, "未完善");
        open(man(0));

        // Only the two women show on tab 0: the man "阿强" is left out, and so is the unperfected
        // "未完善".
        assertEquals(List.of("小美", "小丽"), names(0));
        // Tab 1 holds the same two women in the reverse order.
        assertEquals(List.of("小丽", "小美"), names(1));
        // Tab 2 keeps only "小美", the one in the viewer's city 上海; "小丽" is in 北京.
        assertEquals(List.of("小美"), names(2));
        // The first tab's request carries type "1", the first entry in TABS.
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("index_list.php") && c.param("type").equals("1")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_tool).getVisibility());
    }

    @Test
    public void greetingReachesTheServerAndMarksTheRow() throws Exception {
        State.User her = user("13900000002", 2, "小美", 22, "上海");
        State.User me = man(100);
        open(me);

        tap(cell(0, 0, R.id.iv_video_left));

        // The server records a greeting as the sender's id, ">", then the receiver's id.
        assertTrue(server.state.teases.contains(me.id + ">" + her.id));
        // 100 gold less the 10 the greeting costs.
        assertEquals(90, me.gold);
        // After the greeting the button shows the message icon.
        assertEquals(R.mipmap.btn_home_page_user_item_message,
                shadowOf(((ImageView) cell(0, 0, R.id.iv_video_left)).getDrawable()).getCreatedFromResId());
        // The mark also reaches the same user's row on tab 1, not only the tapped row.
        assertEquals(1, rows(1).get(0).getIs_tease());
        // A freshly built RechargeActivity reads the balance after the greeting, so it shows 90.
        Activity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        settle();
        assertEquals("当前金币：90", ((TextView) recharge.findViewById(R.id.tv_recharge_gold)).getText().toString());
    }

    @Test
    public void tappingAUserOpensTheirDetails() throws Exception {
        State.User her = user("13900000002", 2, "小美", 22, "上海");
        user("13900000003", 2, "小丽", 25, "北京");
        open(man(0));

        tap(cell(0, 0, R.id.rl_inside_left));

        Intent intent = next(UserDetailsActivityV1.class);
        // The id goes across as a String, not a number.
        assertEquals(String.valueOf(her.id), intent.getStringExtra("USER_ID"));
        // USER_LIST carries every row of the tab, two here, not just the tapped user.
        assertEquals(2, intent.getParcelableArrayListExtra("USER_LIST").size());
    }

    @Test
    public void chatEntryOpensTheChatWithThatUser() throws Exception {
        State.User her = user("13900000002", 2, "小美", 22, "上海");
        State.User me = man(0);
        // The greeting is recorded before the screen opens, so the row's button opens the chat
        // instead of greeting again.
        server.state.teases.add(me.id + ">" + her.id);
        open(me);

        tap(cell(0, 0, R.id.iv_video_left));

        Activity chat = Robolectric.buildActivity(ChatActivityV1.class, next(ChatActivityV1.class)).setup().get();
        assertEquals("小美", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        // Opening the chat sends no anchor_tease request.
        assertNull(server.lastCall("/app/v1/user/anchor_tease.php"));
    }

    @Test
    public void filterFromSearchRequeriesTheFirstTabAndItsBadgeClears() throws Exception {
        user("13900000002", 2, "小美", 22, "上海");
        user("13900000003", 2, "小丽", 35, "北京");
        open(man(0));

        // imgv_home_right opens SearchActivity; next consumes its intent so the test can build the
        // screen itself.
        tap(main.findViewById(R.id.imgv_home_right));
        Activity search = Robolectric.buildActivity(SearchActivity.class, next(SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.et_search_min_age)).setText("30");
        search.findViewById(R.id.tv_search_confirm).performClick();
        settle();

        assertTrue(search.isFinishing());
        assertEquals(List.of("小丽"), names(0));
        // sll_screen stays visible while a filter is active.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sll_screen).getVisibility());

        // Tapping it clears the filter: the badge hides, the next index_list.php request sends an
        // empty search, and both women come back.
        tap(main.findViewById(R.id.sll_screen));
        assertEquals(View.GONE, main.findViewById(R.id.sll_screen).getVisibility());
        assertEquals("", server.lastCall("/app/v1/index/index_list.php").param("search"));
        assertEquals(List.of("小美", "小丽"), names(0));
    }

    @Test
    public void savedFilterReachesTheFirstRequest() throws Exception {
        user("13900000002", 2, "小美", 22, "上海");
        user("13900000003", 2, "小丽", 35, "北京");
        // The account is signed in before the filter is written under Constants.userDiff() plus
        // the key, and open signs it in again before building the activity.
        State.User me = signIn(man(0));
        MMKVUtils.INSTANCE().put(Constants.userDiff() + "筛选状态", "{\"min_age\":\"30\"}");
        open(me);

        // The saved JSON goes out unchanged as the search parameter of the first type "1" request.
        assertEquals("{\"min_age\":\"30\"}", server.calls.stream().filter(c -> c.path.endsWith("index_list.php")
                && c.param("type").equals("1")).findFirst().get().param("search"));
        assertEquals(List.of("小丽"), names(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sll_screen).getVisibility());
    }

    @Test
    public void serverBannersShowOnTheFirstOpenPageAndOpenTheirPage() throws Exception {
        // Each banner holds an image URL, a page URL and a title.
        server.state.banners.add(new State.Banner(server.url() + "/app/avatar/man1.png", server.url() + "/app/h5/gf.html", "活动"));
        server.state.banners.add(new State.Banner(server.url() + "/app/avatar/man2.png", server.url() + "/app/h5/zc.html", "新人礼"));
        open(man(0));

        BannerViewPager<?> banner = main.findViewById(R.id.banner_view_pager);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Called only for its layout pass, so the banner's pages are measured before iv_banner is
        // looked up; findViewById returns the first match.
        list(0);
        main.findViewById(R.id.iv_banner).performClick();
        // The tapped banner opens the first banner's page in WebViewActivity.
        assertEquals(server.url() + "/app/h5/gf.html", next(WebViewActivity.class).getStringExtra("WEB_VIEW_URL"));
        // Advancing the clock three seconds moves the banner from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void matchButtonsStartMatching() throws Exception {
        // Both permissions are granted up front, so the taps go straight to MatchingActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        open(man(0));

        tap(main.findViewById(R.id.ll_video));
        // Video starts mode 1 and audio mode 2; getIntExtra gives 0 when the extra is missing.
        assertEquals(1, next(MatchingActivity.class).getIntExtra("mode", 0));
        tap(main.findViewById(R.id.ll_audio));
        assertEquals(2, next(MatchingActivity.class).getIntExtra("mode", 0));
    }

    @Test
    public void branches() throws Exception {
        // a man short of gold: the greet is undone and recharging offered
        user("13900000002", 2, "小美", 22, "上海");
        // 5 gold is less than the 10 a greeting costs.
        open(man(5));
        tap(cell(0, 0, R.id.iv_video_left));
        // The row's mark is set back to 0 after the refusal.
        assertEquals(0, rows(0).get(0).getIs_tease());
        assertTrue(texts(main.getWindow().getDecorView()).contains("金币不足"));
        // The first activity is finished before the second open replaces main.
        main.finish();

        // audit mode: the audit toolbar, and greeting opens the chat at once
        MMKVUtils.INSTANCE().put("开发环境", "审核环境");
        open(man(100));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tool_audit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_tool).getVisibility());
        tap(cell(0, 0, R.id.iv_video_left));
        assertTrue(next(ChatActivityV1.class) != null);
        // One anchor_tease.php call is recorded in total across both openings.
        assertEquals(1, server.calls.stream().filter(c -> c.path.endsWith("anchor_tease.php")).count());
        main.finish();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledNearbyRowShowsOnlyItsOwnSignature() throws Exception {
        // Only "小美" has a signature; both women live in 上海, so both appear on tab 2.
        user("13900000002", 2, "小美", 22, "上海").signature = "喜欢旅行";
        user("13900000003", 2, "小丽", 25, "上海");
        open(man(0));
        // quiet is 0 or 1, so 1 - quiet is the row of "小美"; if quiet is 1, the holder at position
        // 0 shows "喜欢旅行".
        int quiet = names(2).indexOf("小丽");
        BaseViewHolder holder = (BaseViewHolder) list(2).findViewHolderForAdapterPosition(1 - quiet);
        assertEquals("喜欢旅行", ((TextView) holder.getView(R.id.rtv_label_left)).getText().toString());
        ((BaseQuickAdapter<UserHome, BaseViewHolder>) list(2).getAdapter()).bindViewHolder(holder, quiet);
        // Rebinding that holder to the row without a signature must empty the label, not keep the
        // text from the earlier row.
        assertEquals("", ((TextView) holder.getView(R.id.rtv_label_left)).getText().toString());
    }

    @Test
    public void womanWithoutFaceAuthIsAskedToVerify() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A man is listed so the woman has a row to greet.
        user("13900000002", 1, "阿强", 30, "上海");
        // The viewer is a woman, sex 2, with no face check recorded.
        open(user("13900000001", 2, "小美", 22, "上海"));

        // ll_set is visible for this account.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_set).getVisibility());
        tap(main.findViewById(R.id.ll_video));
        tap(cell(0, 0, R.id.iv_video_left));
        // Both the video match and the greeting are blocked: no matching screen and no tease
        // request, only the two prompts below.
        assertNull(next(MatchingActivity.class));
        assertNull(server.lastCall("/app/v1/user/anchor_tease.php"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("进行视频速配需要先进行真人认证"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("完成真人认证之后才可以使用该功能哦"));
    }

    @Test
    public void withoutTabsTheHomeTabShowsRecommended() throws Exception {
        // Writes over the tab list saved in phone, so the session has no index_tab.
        ConfigDataHelper.saveSessionBean(new JSONObject());
        user("13900000002", 2, "小美", 22, "上海");
        open(man(0));

        // With no tabs the pager has a single page, which still lists users.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.home_viewPager)).getAdapter().getCount());
        assertEquals(List.of("小美"), names(0));
        // No tab title such as "新人" appears in the tab row.
        assertFalse(texts(main.findViewById(R.id.ml_home)).contains("新人"));
    }
}
