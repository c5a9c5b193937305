/*
 * The discover tab from the main screen: the post lists, likes, greet notices, publishing, the
 * notice and detail screens, and the face-auth, refusal and audit branches.
 */
package com.raltano.oqewrsg.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralenix.mylove.R;
import com.hunjing.moon.lib_common.util.MMKVUtils;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.BaseActivity;
import com.raltano.oqewrsg.DynamicDetailsActivity;
import com.raltano.oqewrsg.DynamicNoticeActivity;
import com.raltano.oqewrsg.DynamicsPushActivity;
import com.raltano.oqewrsg.MainActivity;
import com.raltano.oqewrsg.MainVideoActivity;
import com.raltano.oqewrsg.TopicImgDetailActivity;
import com.raltano.oqewrsg.UserDetailsActivityV1;
import com.raltano.oqewrsg.bean.video.IndexVideoBean;
import com.raltano.oqewrsg.ServerTest;
import com.raltano.oqewrsg.bean.UserInfo;
import com.raltano.oqewrsg.bean.Topic;
import com.raltano.oqewrsg.bean.events.MainNoticeEvent;
import com.raltano.oqewrsg.fragment.DiscInfoFragmentV1;
import com.raltano.oqewrsg.fragment.TieListFragment;
import com.raltano.oqewrsg.util.ButtonUtils;
import com.raltano.oqewrsg.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/**
 * Every test signs in through login(), which opens MainActivity on the discover tab; server state
 * added before login is seen by the first list load, and state added after it only by a later
 * request.
 */
public class DiscoverTest extends ServerTest {
    private State.User me;
    /**
     * Kept as a controller rather than an activity so tests can pause and resume the main screen
     * around other activities.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void autoTime() throws Exception {
        // The auto-time setting is switched on before any screen starts, the same value
        // AppLauncher sets for the app.
        Settings.Global.putInt(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // the tap guards keep the last tap's time across tests, while the clock starts over
        for (Class<?> guard : new Class<?>[]{BaseActivity.class, ButtonUtils.class}) {
            // getDeclaredField throws NoSuchFieldException if either class lacks the field,
            // failing the setup; setLong with a null target works only because the field is
            // static.
            java.lang.reflect.Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        // Moves the main looper's clock two seconds past the reset value of 0, so the first tap of
        // a test is not measured against it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Order matters: the server user and its session come first, then the local user info that
     * mirrors the same sex and face-auth flag, then the main screen, the discover tab and a settle
     * that waits for the lists to load.
     */
    private void login(int sex, String faceAuth) throws Exception {
        me = server.state.addUser("13900000000", sex, "我自己");
        me.faceAuth = faceAuth;
        signIn(me);
        AppUser.getInstance().setUserInfo(GsonUtil.INSTANCE.toObject("{\"id\":\"" + me.id + "\",\"sex\":\"" + sex
                + "\",\"is_faceAuth\":\"" + faceAuth + "\"}", UserInfo.class));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_tab_discover).performClick();
        settle();
    }

    private State.Post post(String nickname, int sex, String content) {
        // The phone number grows with the user count, so each author is distinct: with no users
        // yet it is "1380", then "1381".
        State.User author = server.state.addUser("138" + server.state.users.size(), sex, nickname);
        return server.state.addPost(author, content);
    }

    /**
     * Finds the discover fragment among the main screen's fragments, then the child page whose
     * type argument matches; these tests use 1 for the recommend list and 2 for the follow list.
     */
    private RecyclerView list(int type) {
        Fragment discover = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscInfoFragmentV1).findFirst().get();
        for (Fragment page : discover.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getInt(TieListFragment.type) == type) {
                return page.requireView().findViewById(R.id.rv_topic);
            }
        }
        throw new AssertionError("no list " + type);
    }

    private View row(int type, int position) {
        RecyclerView list = list(type);
        // Measuring exactly 480 by 4000 and laying out makes the list create holders for the rows
        // that fit, so findViewHolderForAdapterPosition returns a holder; a row with no holder
        // ends in a NullPointerException on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View decor() {
        return main.get().getWindow().getDecorView();
    }

    @Test
    public void recommendListsPostsNewestFirst() throws Exception {
        post("小红", 2, "第一条动态");
        post("小美", 2, "第二条动态");
        login(1, "0");
        assertEquals(2, list(1).getAdapter().getItemCount());
        assertEquals("第二条动态", text(row(1, 0), R.id.tv_content));
        assertEquals("小红", text(row(1, 1), R.id.tv_nickname));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsOnlyItsOwnAuthorsVerifiedMark() throws Exception {
        post("小红", 2, "第一条动态");
        State.Post verified = post("小美", 2, "第二条动态");
        server.state.users.get(verified.uid).faceAuth = "1";
        login(1, "0");
        BaseViewHolder holder = (BaseViewHolder) list(1).getChildViewHolder(row(1, 0));
        assertEquals(View.VISIBLE, holder.getView(R.id.rightman).getVisibility());
        ((BaseQuickAdapter<Topic, BaseViewHolder>) list(1).getAdapter()).bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.getView(R.id.rightman).getVisibility());
    }

    @Test
    public void likeTogglesCountOnServerAndRow() throws Exception {
        State.Post post = post("小红", 2, "看海");
        login(1, "0");
        // After the tap the clock moves 400 ms for work the tap posts with a delay, then settle
        // waits for the request and its reply.
        row(1, 0).findViewById(R.id.tv_like).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        assertTrue(post.zans.contains(me.id));
        // The like count shows "1"; after unliking the row shows the label "点赞" instead of a count
        // of 0.
        assertEquals("1", text(row(1, 0), R.id.tv_like));
        // The second tap comes 1.1 s later so the tap guard does not treat it as a double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        row(1, 0).findViewById(R.id.tv_like).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
        assertTrue(post.zans.isEmpty());
        assertEquals("点赞", text(row(1, 0), R.id.tv_like));
    }

    @Test
    public void followTabListsOnlyFollowedAuthors() throws Exception {
        State.Post followed = post("小红", 2, "关注的人发的");
        post("小美", 2, "陌生人发的");
        login(1, "0");
        // The follow is added after login, so only the follow page's own load, done when its page
        // is selected, can see it; follow keys are "follower>followed".
        server.state.follows.add(me.id + ">" + followed.uid);
        ((ViewPager) decor().findViewById(R.id.vp_discovery)).setCurrentItem(1);
        settle();
        assertEquals(1, list(2).getAdapter().getItemCount());
        assertEquals("关注的人发的", text(row(2, 0), R.id.tv_content));
    }

    @Test
    public void publishingAPicturePostShowsItInTheList() throws Exception {
        // Sex 2 with face auth "1" passes the checks, so the push button reaches insert_topic.php
        // and then offers the picture choice.
        login(2, "1");
        decor().findViewById(R.id.iv_discovery_push).performClick();
        settle();
        assertNotNull(server.lastCall("/app/v1/topic/insert_topic.php"));
        decor().findViewById(R.id.tv_push_picture).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Picture posts are started with the type extra "1".
        assertEquals("1", intent.getStringExtra("type"));
        // Pausing main mirrors Android covering it with the push screen; its later resume is what
        // reloads the list.
        main.pause();
        Activity push = Robolectric.buildActivity(DynamicsPushActivity.class, intent).setup().get();
        ((EditText) push.findViewById(R.id.et_push_content)).setText("今天的晚霞");
        push.findViewById(R.id.tv_push_add).performClick();
        Intent pick = shadowOf(push).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(push).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        push.findViewById(R.id.tv_push_publish).performClick();
        settle();
        assertTrue(push.isFinishing());
        State.Post post = server.state.posts.get(0);
        assertEquals("今天的晚霞", post.content);
        // The server stored the upload under the photo URL's path, and its length of 4 matches the
        // bytes written.
        assertEquals(4, server.files.get(Uri.parse(post.photos.get(0)).getPath()).length);
        main.resume();
        settle();
        assertEquals("今天的晚霞", text(row(1, 0), R.id.tv_content));
    }

    @Test
    public void greetEventSwitchesTheRowToMessage() throws Exception {
        State.Post post = post("小红", 2, "你好");
        login(1, "0");
        // Before the event the row's left icon is love_it; a TEASE notice naming the author's uid
        // switches it to ic_private_letter.
        assertEquals(R.mipmap.love_it, shadowOf(((android.widget.ImageView) row(1, 0).findViewById(R.id.iv_video_left)).getDrawable()).getCreatedFromResId());
        MainNoticeEvent.Content content = new MainNoticeEvent.Content();
        content.setTease(List.of(new MainNoticeEvent.Content.Tease(String.valueOf(post.uid))));
        EventBus.getDefault().post(new MainNoticeEvent(MainNoticeEvent.Type.TEASE, content));
        settle();
        assertEquals(R.mipmap.ic_private_letter, shadowOf(((android.widget.ImageView) row(1, 0).findViewById(R.id.iv_video_left)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noticeAndDetailScreensShowTheServersData() throws Exception {
        // The post, comment and like are added after login, so only the notice screen's own
        // request at start returns them.
        login(1, "0");
        State.Post mine = server.state.addPost(me, "我的动态");
        State.User fan = server.state.addUser("13811111111", 2, "小红");
        server.state.addComment(mine, fan, "好看");
        mine.zans.add(fan.id);
        decor().findViewById(R.id.iv_discovery_notification).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DynamicNoticeActivity.class.getName(), intent.getComponent().getClassName());
        Activity notice = Robolectric.buildActivity(DynamicNoticeActivity.class, intent).setup().get();
        settle();
        RecyclerView notices = notice.findViewById(R.id.rv_notice);
        // Measure specs of 0 are UNSPECIFIED in both directions, leaving the size to the layout
        // call that follows.
        notices.measure(0, 0);
        notices.layout(0, 0, 480, 2000);
        // Two notices, the comment and the like, with the comment first; its text is "评论了你的动态："
        // followed by the comment.
        assertEquals(2, notices.getAdapter().getItemCount());
        View first = notices.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("评论了你的动态：好看", text(first, R.id.tv_notice_text));
        first.performClick();
        intent = shadowOf(notice).getNextStartedActivity();
        // Tapping the comment notice opens the detail screen with the post's id as the topic_id
        // string extra.
        assertEquals(String.valueOf(mine.id), intent.getStringExtra("topic_id"));
        Activity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        settle();
        // The detail shows the author, the fan's single like and the single comment.
        assertEquals("我自己", text(detail.getWindow().getDecorView(), R.id.tv_nickname));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_like));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
    }

    @Test
    public void noticeBadgeShowsTheUnreadCountUntilTheNoticesAreOpened() throws Exception {
        // The comment lands after the first load, so pausing and resuming main is what fetches the
        // unread count of 1 for the badge.
        login(1, "0");
        server.state.addComment(server.state.addPost(me, "我的动态"), server.state.addUser("13811111111", 2, "小红"), "好看");
        main.pause().resume();
        settle();
        TextView badge = decor().findViewById(R.id.tv_unread_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        decor().findViewById(R.id.iv_discovery_notification).performClick();
        main.pause();
        // The notice screen started from main's intent must run its requests before main resumes,
        // or the badge would still show the old count.
        Robolectric.buildActivity(DynamicNoticeActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        settle();
        main.resume();
        settle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void followOnAProfileReachesTheDiscoverList() throws Exception {
        State.Post post = post("小红", 2, "海边的视频");
        post.videoUrl = "http://127.0.0.1:1/1.mp4";
        login(1, "0");
        main.pause();
        // The profile is opened with the author's uid as a string extra while main is paused, and
        // its follow button must reach the server.
        Activity profile = Robolectric.buildActivity(UserDetailsActivityV1.class,
                new Intent().putExtra("USER_ID", String.valueOf(post.uid))).setup().get();
        settle();
        profile.findViewById(R.id.tv_follow).performClick();
        settle();
        assertTrue(server.state.follows(me, server.state.users.get(post.uid)));

        // Back on the recommend row, tapping the first video cell starts the player with the list,
        // and isConcern 1 shows that the follow reached the discover data.
        android.widget.GridView grid = row(1, 0).findViewById(R.id.startidioms_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ArrayList<IndexVideoBean> videos = (ArrayList<IndexVideoBean>) shadowOf(main.get()).getNextStartedActivity()
                .getSerializableExtra("videoList");
        assertEquals(1, videos.get(0).getIsConcern());
    }

    @Test
    public void publishBranches() throws Exception {
        // A woman without face auth gets no insert_topic.php call, only a dialog asking for
        // real-person verification.
        login(2, "0");
        decor().findViewById(R.id.iv_discovery_push).performClick();
        settle();
        assertNull(server.lastCall("/app/v1/topic/insert_topic.php"));
        assertNotNull(decor().findViewById(R.id.tv_dialog_content));
        assertEquals("发布动态需要先进行真人认证", text(decor(), R.id.tv_dialog_content));

        me.faceAuth = "1";
        AppUser.getInstance().setUserInfo(GsonUtil.INSTANCE.toObject("{\"id\":\"" + me.id + "\",\"sex\":\"2\",\"is_faceAuth\":\"1\"}", UserInfo.class));
        // Five posts already today, and the clock moved 1.1 s so the second tap counts; the test
        // expects the limit toast and no picture choice.
        for (int i = 0; i < 5; i++) {
            server.state.addPost(me, "第" + i + "条");
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        decor().findViewById(R.id.iv_discovery_push).performClick();
        settle();
        assertEquals("今天发布的动态已达上限，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertNull(decor().findViewById(R.id.tv_push_picture));
    }

    @Test
    public void auditModeHidesNoticesAndSkipsFaceAuth() throws Exception {
        // The stored environment value is set before login, so the screens read it as they start.
        MMKVUtils.INSTANCE().put("开发环境", "审核环境");
        post("小红", 2, "审核中");
        login(2, "0");
        // In audit mode the notification icon and the row's comment button are INVISIBLE, keeping
        // their space.
        assertEquals(View.INVISIBLE, decor().findViewById(R.id.iv_discovery_notification).getVisibility());
        assertEquals(View.INVISIBLE, row(1, 0).findViewById(R.id.tv_comment).getVisibility());
        decor().findViewById(R.id.iv_discovery_push).performClick();
        settle();
        // Even with face auth "0", audit mode lets the push button reach insert_topic.php and the
        // picture choice.
        assertNotNull(server.lastCall("/app/v1/topic/insert_topic.php"));
        assertNotNull(decor().findViewById(R.id.tv_push_picture));
    }

    @Test
    public void photoViewerAndPlayerOpenAtTheirPosition() {
        String url = "http://127.0.0.1:1/1.mp4";
        // ShadowMediaPlayer needs media info for the data source before the player can prepare it;
        // here a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        IndexVideoBean video = new IndexVideoBean();
        video.setUrl(url);
        video.setTitle("海边");
        ArrayList<IndexVideoBean> videos = new ArrayList<>(List.of(video));
        Activity player = Robolectric.buildActivity(MainVideoActivity.class, new Intent().putExtra("videoList", videos)
                .putExtra("position", 0)).setup().get();
        assertEquals("海边", text(player.getWindow().getDecorView(), R.id.tv_page_title));
        Activity viewer = Robolectric.buildActivity(TopicImgDetailActivity.class, new Intent()
                .putStringArrayListExtra("str_list", new ArrayList<>(List.of("a", "b", "c"))).putExtra("position", 1)).setup().get();
        // Position 1 of three images shows as "2/3", counting from one.
        assertEquals("2/3", text(viewer.getWindow().getDecorView(), R.id.tv_page_title));
    }
}
