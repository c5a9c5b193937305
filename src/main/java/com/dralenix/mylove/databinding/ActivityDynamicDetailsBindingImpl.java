/*
 * Binds activity_dynamic_details to concrete views by walking the inflated tree once into a
 * 26-slot array, then casting each slot into the matching parent field. The layout declares no
 * variables or expressions, so rebinding only forwards work to the included top-bar binding.
 * mDirtyFlags is the shared state. invalidateAll and onChangeLayout set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it before it runs the child's bindings.
 * Each access to mDirtyFlags is synchronized on this binding.
 */
package com.dralenix.mylove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout parameter accepted by these methods refers to the inherited field holding the
 * included top-bar binding.
 */
public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count: slot 0 for the root, slot 1 for the include and slots 2 to
        // 25 for id-bearing views. The same 26 passed to mapBindings must change with it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Declares that the view in slot 0, the root, contains toplayoubinding_no_line, and that
        // its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toplayoubinding_no_line"},
            new int[] {1},
            new int[] {com.dralenix.mylove.R.layout.toplayoubinding_no_line});
        // Maps each view id to its slot; for example tv_like goes to slot 15, which the
        // constructor casts to DrawableTextView and passes as tvLike.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dralenix.mylove.R.id.rl_all, 2);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_header_photo, 3);
        sViewsWithIds.put(com.dralenix.mylove.R.id.username_layout, 4);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_nickname, 5);
        sViewsWithIds.put(com.dralenix.mylove.R.id.sll_age, 6);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_age, 7);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_age, 8);
        sViewsWithIds.put(com.dralenix.mylove.R.id.rightman, 9);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_new_people, 10);
        sViewsWithIds.put(com.dralenix.mylove.R.id.vipimg, 11);
        sViewsWithIds.put(com.dralenix.mylove.R.id.time_topic, 12);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_content, 13);
        sViewsWithIds.put(com.dralenix.mylove.R.id.igv_content, 14);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_like, 15);
        sViewsWithIds.put(com.dralenix.mylove.R.id.dtv_comment, 16);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_love_it, 17);
        sViewsWithIds.put(com.dralenix.mylove.R.id.sll_show, 18);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_like, 19);
        sViewsWithIds.put(com.dralenix.mylove.R.id.iv_like, 20);
        sViewsWithIds.put(com.dralenix.mylove.R.id.rv_like, 21);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_comment, 22);
        sViewsWithIds.put(com.dralenix.mylove.R.id.rv_comment, 23);
        sViewsWithIds.put(com.dralenix.mylove.R.id.ll_bottom, 24);
        sViewsWithIds.put(com.dralenix.mylove.R.id.tv_reply, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object[26] that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked local fields, and that single field has id 0, the
        // included binding. Each cast must match the view's actual class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[16]
            , (com.raltano.oqewrsg.widget.ImageGridView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (com.faceunity.nama.widget.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (com.dralenix.mylove.databinding.ToplayoubindingNoLineBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[13]
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        // The root has no id entry and is kept privately in slot 0 rather than as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 was found by its tag, not an id; the tag is cleared once it has served that
        // purpose.
        this.mboundView0.setTag(null);
        // Registers the include so that its changes arrive in onFieldChange with local field id 0.
        setContainedBinding(this.layout);
        // Associates this binding with the root view, so a later bind on that same view returns
        // this instance.
        setRootTag(root);
        // mDirtyFlags begins with all bits set; this call replaces that with flag 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no variable behind it and only marks that a full pass is pending.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, because executeBindings for this class reruns only
        // the include's pending work.
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means this binding still has a pass scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since it runs during this binding's pass.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes LiveData with the same owner as this binding.
        layout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked field, so any other id returns false and
                // requests no rebind.
                return onChangeLayout((com.dralenix.mylove.databinding.ToplayoubindingNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(com.dralenix.mylove.databinding.ToplayoubindingNoLineBinding binding, int fieldId) {
        // Only field id 0 marks the include dirty, with flag 0x1; other field ids change nothing
        // and return false.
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
            // The mask is cleared under the lock before the work starts, so a change that arrives
            // during the pass sets new bits rather than being lost.
            mDirtyFlags = 0;
        }
        // This pass runs only the included binding's pending work, since this layout has no
        // expressions of its own.
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): null
    flag mapping end*/
}
