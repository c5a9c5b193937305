/*
 * Fills one item of the item_mine_common layout from a MsgGridBean: the title and content texts,
 * plus the visibility of the reward label and of the content text. setMsgGrid sets a dirty bit and
 * requests a rebind. executeBindings later reads the bean once and writes to all four views.
 * setView only keeps the View reference, so it never triggers any view update.
 */
package com.dralenix.mylove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltano.oqewrsg.bean.MsgGridBean;

public class ItemMineCommonBindingImpl extends ItemMineCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id map, because every view in this layout carries
        // an expression and is found through the binding slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMineCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root sflItem at 0, dtvTitle at 1, tvContent at 2 and stvReward at
        // 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMineCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.raltano.oqewrsg.widget.DrawableTextView) bindings[1]
            , (com.raltano.oqewrsg.widget.SquareFrameLayout) bindings[0]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // All four views are bound, so each one has its tag cleared after it is located.
        this.dtvTitle.setTag(null);
        this.sflItem.setTag(null);
        this.stvReward.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Records the binding on the root, then queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setMsgGrid((com.raltano.oqewrsg.bean.MsgGridBean) variable);
        }
        else if (24 == variableId) {
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsgGrid(@Nullable MsgGridBean MsgGrid) {
        this.mMsgGrid = MsgGrid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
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
        int msgGridShowContentVISIBLEMsgGridShowContentINVISIBLE = 0;
        boolean msgGridShowContent = false;
        java.lang.String msgGridContent = null;
        java.lang.String msgGridTitle = null;
        int msgGridShowVISIBLEMsgGridShowINVISIBLE = 0;
        com.raltano.oqewrsg.bean.MsgGridBean msgGrid = mMsgGrid;
        boolean msgGridShow = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // With msgGrid null, the title and content stay null and both flags stay false, so
                // the reward label and the content text become INVISIBLE and show no text.
                if (msgGrid != null) {
                    // read msgGrid.title
                    msgGridTitle = msgGrid.getTitle();
                    // read msgGrid.content
                    msgGridContent = msgGrid.getContent();
                    // read msgGrid.show
                    msgGridShow = msgGrid.isShow();
                    // read msgGrid.showContent
                    msgGridShowContent = msgGrid.isShowContent();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(msgGridShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(msgGridShowContent) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read msgGrid.show ? View.VISIBLE : View.INVISIBLE
                msgGridShowVISIBLEMsgGridShowINVISIBLE = ((msgGridShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read msgGrid.showContent ? View.VISIBLE : View.INVISIBLE
                msgGridShowContentVISIBLEMsgGridShowContentINVISIBLE = ((msgGridShowContent) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // show controls stvReward and showContent controls tvContent. False gives INVISIBLE, which
        // hides the view but keeps its space in the layout, unlike GONE. For example, show true
        // with showContent false leaves the reward visible and the content text hidden but still
        // measured.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dtvTitle, msgGridTitle);
            this.stvReward.setVisibility(msgGridShowVISIBLEMsgGridShowINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, msgGridContent);
            this.tvContent.setVisibility(msgGridShowContentVISIBLEMsgGridShowContentINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msgGrid
        flag 1 (0x2L): view
        flag 2 (0x4L): null
        flag 3 (0x8L): msgGrid.showContent ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): msgGrid.showContent ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): msgGrid.show ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): msgGrid.show ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
