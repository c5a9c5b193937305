/*
 * Binds activity_login by mapping the inflated tree into 17 slots and casting each slot to the
 * parent's view fields; two RelativeLayouts found by tag sit in slots 0 and 1. No variables or
 * expressions are declared, so a binding pass only runs the included top bar's bindings.
 * mDirtyFlags, set by invalidateAll and onChangeTopLayout and cleared in executeBindings, is the
 * shared state, and every access to it is synchronized on this instance.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: root 0, the include's parent 1, the include 2 and id-bearing views 3 to 16.
        // The count is repeated in mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view in slot 1, not the root, and its binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"toplayoubinding"},
            new int[] {2},
            new int[] {com.dralenix.mylove.R.layout.toplayoubinding});
        // Each id maps to one slot; for example btn_mobile_verify_begin goes to slot 14, which the
        // constructor casts to TimerButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_bg, 3);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_tip, 4);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_register, 5);
        sViewsWithIds.put(com.dralenix.mylove.R.id.sll_yueban_bg, 6);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_mobile_verify_num, 7);
        sViewsWithIds.put(com.dralenix.mylove.R.id.et_phone, 8);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_password, 9);
        sViewsWithIds.put(com.dralenix.mylove.R.id.et_password, 10);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_forgot_password, 11);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_code, 12);
        sViewsWithIds.put(com.dralenix.mylove.R.id.et_phone_code, 13);
        sViewsWithIds.put(com.dralenix.mylove.R.id.btn_mobile_verify_begin, 14);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_login, 15);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_login_type, 16);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the Object[17] read by index in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One tracked local field, id 0, is the top-bar binding; a wrong cast at any slot throws
        // ClassCastException during construction.
        super(bindingComponent, root, 1
            , (com.raltano.oqewrsg.widget.TimerButton) bindings[14]
            , (com.hunjing.moon.lib_common.widget.NullMenuEditText) bindings[10]
            , (com.hunjing.moon.lib_common.widget.NullMenuEditText) bindings[8]
            , (com.hunjing.moon.lib_common.widget.NullMenuEditText) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.dralenix.mylove.databinding.ToplayoubindingBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 1 and 0 carry no id and were found by tag; their tags are cleared once mapping is
        // done.
        this.rlLoginBg.setTag(null);
        this.rlLoginBigbg.setTag(null);
        // Routes changes in the top-bar binding to onFieldChange as local field 0.
        setContainedBinding(this.topLayout);
        setRootTag(root);
        // Replaces the initial all-ones mask with flag 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is not tied to any variable; it only marks that a full pass is due.
                mDirtyFlags = 0x2L;
        }
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, since this binding's pass runs it.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set: any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include's LiveData observation tied to the same lifecycle owner.
        topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false with no rebind.
                return onChangeTopLayout((com.dralenix.mylove.databinding.ToplayoubindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopLayout(com.dralenix.mylove.databinding.ToplayoubindingBinding TopLayoutBinding, int fieldId) {
        // Field id 0 sets flag 0x1 for the include and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the work begins, so changes during the pass set fresh bits instead of
            // being wiped.
            mDirtyFlags = 0;
        }
        // The only work in this pass is the top-bar binding's pending bindings.
        executeBindingsOn(topLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
