/*
 * Declares typed handles for the four views of R.layout.item_mine_common, two bindable variables
 * (a MsgGridBean and a View), and factories that inflate or wrap that layout. The constructor
 * stores each view once. A subclass implements both setters and so decides which variable changes
 * actually refresh the views.
 */
package com.dralenix.mylove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenix.mylove.R;
import com.hjq.shape.view.ShapeTextView;
import com.raltano.oqewrsg.bean.MsgGridBean;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.raltano.oqewrsg.widget.SquareFrameLayout;

public abstract class ItemMineCommonBinding extends ViewDataBinding {
  /**
   * Set through setMsgGrid. It is the source for the item's title, content text and the visibility
   * of two views.
   */
  @Bindable
  protected MsgGridBean mMsgGrid;

  /**
   * Set through setView. getView returns the reference unchanged.
   */
  @Bindable
  protected View mView;

  @NonNull
  public final DrawableTextView dtvTitle;

  @NonNull
  public final SquareFrameLayout sflItem;

  @NonNull
  public final ShapeTextView stvReward;

  @NonNull
  public final TextView tvContent;

  protected ItemMineCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtvTitle, SquareFrameLayout sflItem, ShapeTextView stvReward,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtvTitle = dtvTitle;
    this.sflItem = sflItem;
    this.stvReward = stvReward;
    this.tvContent = tvContent;
  }

  public abstract void setMsgGrid(@Nullable MsgGridBean msgGrid);

  @Nullable
  public MsgGridBean getMsgGrid() {
    return mMsgGrid;
  }

  /**
   * Accepts null. In the subclass this only records the reference.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemMineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same path as the other inflate overloads: inflateInternal with R.layout.item_mine_common,
    // adding the tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMineCommonBinding>inflateInternal(inflater, R.layout.item_mine_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root with no layout parameters from a container.
    return ViewDataBinding.<ItemMineCommonBinding>inflateInternal(inflater, R.layout.item_mine_common, null, false, component);
  }

  public static ItemMineCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_mine_common, the layout id handed
    // to the base bind.
    return (ItemMineCommonBinding)bind(component, view, R.layout.item_mine_common);
  }
}
