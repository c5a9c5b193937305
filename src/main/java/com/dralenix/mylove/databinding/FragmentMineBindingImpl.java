/*
 * Connects the fragment_mine layout to a MyInfoBean. It locates every view once, then writes the
 * four values of msg.follow_number and a formatted user id into five text views whenever the bean
 * changes or a full refresh is asked for. setMyinfo and invalidateAll only set bits in mDirtyFlags
 * under the object lock and call requestRebind. The actual view writes happen later in
 * executeBindings, which takes and clears those bits inside one synchronized block. The bean is
 * read through a chain of nullable getters, so a missing level anywhere leaves the dependent texts
 * null instead of throwing.
 */
package com.dralenix.mylove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralenix.mylove.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array. Slots 6 to 36 hold
        // views reached only by id, while slots 0 to 5 hold the root and the views that carry
        // binding expressions. For example, R.id.rv_third maps to 36, and bindings[36] is passed
        // on as rvThird.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_all, 6);
        sViewsWithIds.put(R.id.rl_status_bar, 7);
        sViewsWithIds.put(R.id.status_bar_view, 8);
        sViewsWithIds.put(R.id.cl_user_date, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.iv_under, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.iv_edit, 13);
        sViewsWithIds.put(R.id.tv_edit, 14);
        sViewsWithIds.put(R.id.tv_level, 15);
        sViewsWithIds.put(R.id.cl_follow, 16);
        sViewsWithIds.put(R.id.ll_dynamic, 17);
        sViewsWithIds.put(R.id.ll_follow, 18);
        sViewsWithIds.put(R.id.ll_fans, 19);
        sViewsWithIds.put(R.id.rl_browse, 20);
        sViewsWithIds.put(R.id.iv_browse_history, 21);
        sViewsWithIds.put(R.id.tv_browsed_me_unread_num, 22);
        sViewsWithIds.put(R.id.dtv_gold, 23);
        sViewsWithIds.put(R.id.dtv_my_wallet, 24);
        sViewsWithIds.put(R.id.rl_share_money, 25);
        sViewsWithIds.put(R.id.iv_share_money, 26);
        sViewsWithIds.put(R.id.iv_certInfo, 27);
        sViewsWithIds.put(R.id.tv_vip_time, 28);
        sViewsWithIds.put(R.id.banner_view_pager, 29);
        sViewsWithIds.put(R.id.view_empty_banner, 30);
        sViewsWithIds.put(R.id.cv_first, 31);
        sViewsWithIds.put(R.id.rv_first, 32);
        sViewsWithIds.put(R.id.cv_second, 33);
        sViewsWithIds.put(R.id.rv_second, 34);
        sViewsWithIds.put(R.id.cv_third, 35);
        sViewsWithIds.put(R.id.rv_third, 36);
    }
    /**
     * These views have no public field but receive values in executeBindings. mboundView0 is the
     * root FrameLayout from slot 0, and mboundView2 to mboundView5 take the topic_num, focus, fan
     * and visit_num texts in that order.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: the highest slot, 36, plus one. mapBindings fills the array by
        // walking the view tree with sIncludes, which is null here, and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which
        // matches onFieldChange always returning false. Each cast takes a fixed slot, and the
        // argument order must match the parameters of FragmentMineBinding's constructor, or views
        // end up in the wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[23]
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.view.View) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[30]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view that carries an expression, including tvId below, has its tag reset to null
        // once located. Views found only through sViewsWithIds keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvId.setTag(null);
        // Stores this binding on the root so later lookups on that view find it. invalidateAll
        // then queues the first full pass that writes the initial texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setMyinfo((com.raltano.oqewrsg.bean.myinfo.MyInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyinfo(@Nullable com.raltano.oqewrsg.bean.myinfo.MyInfoBean Myinfo) {
        this.mMyinfo = Myinfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStringMyinfoDataMsgUserId = null;
        java.lang.String myinfoDataMsgFollow_numberTopic_num = null;
        com.raltano.oqewrsg.bean.myinfo.MyInfoData myinfoData = null;
        java.lang.String myinfoDataMsgFollow_numberFocus = null;
        com.raltano.oqewrsg.bean.myinfo.MyUserInfo myinfoDataMsgUser = null;
        com.raltano.oqewrsg.bean.myinfo.MyCommonInfo myinfoDataMsg = null;
        com.raltano.oqewrsg.bean.myinfo.Follow_number myinfoDataMsgFollow_number = null;
        java.lang.String myinfoDataMsgFollow_numberFan = null;
        java.lang.String myinfoDataMsgFollow_numberVisit_num = null;
        // Reads the field once, so the whole pass works on one bean even if setMyinfo runs
        // meanwhile.
        com.raltano.oqewrsg.bean.myinfo.MyInfoBean myinfo = mMyinfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when its parent is non-null. With myinfo null, every
                // value stays null and the four count views are given null text.
                if (myinfo != null) {
                    // read myinfo.data
                    myinfoData = myinfo.getData();
                }


                if (myinfoData != null) {
                    // read myinfo.data.msg
                    myinfoDataMsg = myinfoData.getMsg();
                }
                if (myinfoDataMsg != null) {
                    // read myinfo.data.msg.user
                    myinfoDataMsgUser = myinfoDataMsg.getUser();
                    // read myinfo.data.msg.follow_number
                    myinfoDataMsgFollow_number = myinfoDataMsg.getFollow_number();
                }


                // The id, possibly null, is then passed as the format argument of
                // R.string.copy_id, and the formatted string replaces it in the same variable. So
                // tvId always receives resource text, even when the chain breaks early.
                if (myinfoDataMsgUser != null) {
                    // read myinfo.data.msg.user.id
                    androidxDatabindingViewDataBindingSafeUnboxStringMyinfoDataMsgUserId = myinfoDataMsgUser.getId();
                }
                if (myinfoDataMsgFollow_number != null) {
                    // read myinfo.data.msg.follow_number.topic_num
                    myinfoDataMsgFollow_numberTopic_num = myinfoDataMsgFollow_number.getTopic_num();
                    // read myinfo.data.msg.follow_number.fan
                    myinfoDataMsgFollow_numberFan = myinfoDataMsgFollow_number.getFan();
                    // read myinfo.data.msg.follow_number.visit_num
                    myinfoDataMsgFollow_numberVisit_num = myinfoDataMsgFollow_number.getVisit_num();
                    // read myinfo.data.msg.follow_number.focus
                    myinfoDataMsgFollow_numberFocus = myinfoDataMsgFollow_number.getFocus();
                }
                // read tvId.resources.getString(R.string.copy_id, myinfo.data.msg.user.id)
                androidxDatabindingViewDataBindingSafeUnboxStringMyinfoDataMsgUserId = tvId.getResources().getString(R.string.copy_id, androidxDatabindingViewDataBindingSafeUnboxStringMyinfoDataMsgUserId);
        }
        // Uses the same mask as above, so the reads and the writes happen in the same passes. The
        // four follow_number values go to the unnamed text views and the formatted id goes to
        // tvId.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, myinfoDataMsgFollow_numberTopic_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, myinfoDataMsgFollow_numberFocus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, myinfoDataMsgFollow_numberFan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, myinfoDataMsgFollow_numberVisit_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, androidxDatabindingViewDataBindingSafeUnboxStringMyinfoDataMsgUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myinfo
        flag 1 (0x2L): null
    flag mapping end*/
}
