/*
 * Gives typed, non-null references to every named view in the activity_dynamic_details layout,
 * plus the binding of its included top bar, so callers avoid repeated findViewById lookups. The
 * static bind and inflate methods pass the layout resource id to the ViewDataBinding helpers.
 * Those helpers return an ActivityDynamicDetailsBindingImpl, which fills these fields through this
 * constructor. Because every field is final and set only there, the references stay fixed for the
 * life of the binding.
 */
package com.dralenix.mylove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.faceunity.nama.widget.CircleImageView;
import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.raltano.oqewrsg.widget.ImageGridView;

/**
 * Abstract so that callers depend on these field types alone; the subclass supplies the view
 * lookup and the rebinding logic.
 */
public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView dtvComment;

  @NonNull
  public final ImageGridView igvContent;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final CircleImageView ivHeaderPhoto;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLoveIt;

  @NonNull
  public final ImageView ivNewPeople;

  /**
   * This holds the child binding for the included top bar, not a View; reach its views through
   * this object's own fields.
   */
  @NonNull
  public final ToplayoubindingNoLineBinding layout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView rightman;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final ShapeLinearLayout sllAge;

  @NonNull
  public final ShapeLinearLayout sllShow;

  @NonNull
  public final TextView timeTopic;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final ImageView vipimg;

  /**
   * The argument order must match the order the subclass passes its cast slots in; a swap of two
   * same-typed views, such as two ImageViews, would compile and then bind the wrong view.
   */
  protected ActivityDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView dtvComment, ImageGridView igvContent, ImageView ivAge,
      CircleImageView ivHeaderPhoto, ImageView ivLike, ImageView ivLoveIt, ImageView ivNewPeople,
      ToplayoubindingNoLineBinding layout, LinearLayout llBottom, LinearLayout llComment,
      LinearLayout llLike, ImageView rightman, RelativeLayout rlAll, RecyclerView rvComment,
      RecyclerView rvLike, ShapeLinearLayout sllAge, ShapeLinearLayout sllShow, TextView timeTopic,
      TextView tvAge, ExpandableTextView tvContent, DrawableTextView tvLike, TextView tvNickname,
      TextView tvReply, LinearLayout usernameLayout, ImageView vipimg) {
    // _localFieldCount sets how many observable fields the base class tracks; the subclass passes
    // 1, for the included layout binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dtvComment = dtvComment;
    this.igvContent = igvContent;
    this.ivAge = ivAge;
    this.ivHeaderPhoto = ivHeaderPhoto;
    this.ivLike = ivLike;
    this.ivLoveIt = ivLoveIt;
    this.ivNewPeople = ivNewPeople;
    this.layout = layout;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llLike = llLike;
    this.rightman = rightman;
    this.rlAll = rlAll;
    this.rvComment = rvComment;
    this.rvLike = rvLike;
    this.sllAge = sllAge;
    this.sllShow = sllShow;
    this.timeTopic = timeTopic;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.usernameLayout = usernameLayout;
    this.vipimg = vipimg;
  }

  /**
   * Uses the default DataBindingComponent, which may be null when none has been set, and requires
   * a view already inflated from activity_dynamic_details.
   */
  public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call checks the view against this layout id, so the cast only ever receives a
    // binding for this layout.
    return (ActivityDynamicDetailsBinding)bind(component, view, R.layout.activity_dynamic_details);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when attachToRoot is true; otherwise root, which may be null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding, so the new views and their
    // references are created together.
    return inflateInternal(inflater, R.layout.activity_dynamic_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view tree is left detached, and the caller
    // adds getRoot() to a parent.
    return inflateInternal(inflater, R.layout.activity_dynamic_details, null, false, component);
  }
}
