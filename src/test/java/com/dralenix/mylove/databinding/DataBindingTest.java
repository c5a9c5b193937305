/*
 * The data binding layer as the app uses it: the login screen set through DataBindingUtil, the
 * "mine" page filled from a MyInfoBean, and the mapper's lookups and error paths.
 */
package com.dralenix.mylove.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import com.dralenix.mylove.DataBinderMapperImpl;
import com.dralenix.mylove.R;
import com.google.gson.Gson;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test gets its own activity, built through the full lifecycle by Robolectric, so layouts
 * inflate against a real window and theme before any binding is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * JUnit 4 makes a new instance of the class for every test method, so this activity and its
     * views are never shared between tests.
     */
    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void loginScreenBindsItsViewsAndTheIncludedTopBar() {
        // setContentView both installs the layout in the activity and returns its generated
        // binding, so the checks below can compare binding fields with what findViewById finds in
        // the same window.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);

        assertTrue(binding instanceof ActivityLoginBindingImpl);
        assertSame(activity.findViewById(R.id.et_phone), binding.etPhone);
        assertSame(activity.findViewById(R.id.btn_mobile_verify_begin), binding.btnMobileVerifyBegin);
        assertTrue(binding.ivLogin.getLayoutParams() instanceof LinearLayout.LayoutParams);
        // The included top bar has its own generated binding, reached through the topLayout field,
        // and its tv_title is the same view the activity finds.
        assertTrue(binding.topLayout instanceof ToplayoubindingBindingImpl);
        assertSame(activity.findViewById(R.id.tv_title), binding.topLayout.tvTitle);
        assertNull(binding.rlLoginBg.getTag());
        // Idling the main looper runs any binding work that was posted to it; only after that can
        // the binding report nothing pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void minePageShowsTheCountsAndTheId() {
        FragmentMineBinding binding = FragmentMineBinding.inflate(LayoutInflater.from(activity));
        // The counts arrive as strings nested under data.msg.follow_number and the id under
        // data.msg.user, so Gson must fill that whole chain for the texts below to show.
        binding.setMyinfo(new Gson().fromJson("{\"data\":{\"msg\":{\"user\":{\"id\":\"10086\"},"
                + "\"follow_number\":{\"topic_num\":\"3\",\"focus\":\"5\",\"fan\":\"8\",\"visit_num\":\"13\"}}}}",
                MyInfoBean.class));
        // Bindings otherwise wait for the next frame; running them now makes the texts readable at
        // once.
        binding.executePendingBindings();

        // The id 10086 is shown with the prefix "ID:", giving "ID:10086".
        assertEquals("ID:10086", binding.tvId.getText().toString());
        assertEquals("3", text(binding.llDynamic.getChildAt(0)));
        assertEquals("5", text(binding.llFollow.getChildAt(0)));
        assertEquals("8", text(binding.llFans.getChildAt(0)));
        // The browse count sits one level deeper than the others: rlBrowse's first child is a
        // LinearLayout whose first child holds the text.
        assertEquals("13", text(((LinearLayout) binding.rlBrowse.getChildAt(0)).getChildAt(0)));
    }

    @Test
    public void mapperLooksUpLayoutsAndRejectsWrongTags() {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        View view = new View(activity);

        // A layout id the mapper does not know, here a platform layout, yields null rather than an
        // exception.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        // A known layout on a view that carries no binding tag is refused with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.dialog_ban));
        view.setTag("layout/dialog_exit_0");
        // A tag naming a different layout is refused with the narrower IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.dialog_ban));
        // Tag strings map back to layout ids, with the "_0" suffix as part of the key.
        assertEquals(R.layout.activity_login, mapper.getLayoutId("layout/activity_login_0"));
        // BR id 16 must map to "myinfo", the variable that setMyinfo fills.
        assertEquals("myinfo", mapper.convertBrIdToString(16));
    }

    private static String text(View view) {
        // Throws ClassCastException if the child is not a TextView, which fails the test at that
        // assertion.
        return ((TextView) view).getText().toString();
    }
}
