/*
 * Declares typed handles for the views of R.layout.fragment_mine, one bindable MyInfoBean
 * variable, and static factories that inflate or wrap that layout. The constructor fills each
 * public final field once with one view from the layout. A subclass implements setMyinfo and
 * decides how the bean reaches the views. Callers first get an instance through inflate or bind,
 * then assign data with setMyinfo. getMyinfo returns the same object last stored in mMyinfo, not a
 * copy.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.hjq.shape.view.ShapeTextView;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;
import com.raltano.oqewrsg.widget.DrawableTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Backing store for the bound variable. It is written only through the subclass setter and stays
   * null until a bean is given.
   */
  @Bindable
  protected MyInfoBean mMyinfo;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final LinearLayout clFollow;

  @NonNull
  public final ConstraintLayout clUserDate;

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final CardView cvThird;

  @NonNull
  public final DrawableTextView dtvGold;

  @NonNull
  public final DrawableTextView dtvMyWallet;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBrowseHistory;

  @NonNull
  public final ImageView ivCertInfo;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShareMoney;

  @NonNull
  public final ImageView ivUnder;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NestedScrollView nsvAll;

  @NonNull
  public final RelativeLayout rlBrowse;

  @NonNull
  public final RelativeLayout rlShareMoney;

  @NonNull
  public final LinearLayout rlStatusBar;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RecyclerView rvThird;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ShapeTextView tvBrowsedMeUnreadNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final DrawableTextView tvId;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final View viewEmptyBanner;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerViewPager, LinearLayout clFollow, ConstraintLayout clUserDate,
      CardView cvFirst, CardView cvSecond, CardView cvThird, DrawableTextView dtvGold,
      DrawableTextView dtvMyWallet, ImageView ivAvatar, ImageView ivBrowseHistory,
      ImageView ivCertInfo, ImageView ivEdit, ImageView ivShareMoney, ImageView ivUnder,
      LinearLayout llDynamic, LinearLayout llFans, LinearLayout llFollow, NestedScrollView nsvAll,
      RelativeLayout rlBrowse, RelativeLayout rlShareMoney, LinearLayout rlStatusBar,
      RecyclerView rvFirst, RecyclerView rvSecond, RecyclerView rvThird, View statusBarView,
      ShapeTextView tvBrowsedMeUnreadNum, TextView tvEdit, DrawableTextView tvId, TextView tvLevel,
      TextView tvNickname, TextView tvVipTime, View viewEmptyBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.clFollow = clFollow;
    this.clUserDate = clUserDate;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.cvThird = cvThird;
    this.dtvGold = dtvGold;
    this.dtvMyWallet = dtvMyWallet;
    this.ivAvatar = ivAvatar;
    this.ivBrowseHistory = ivBrowseHistory;
    this.ivCertInfo = ivCertInfo;
    this.ivEdit = ivEdit;
    this.ivShareMoney = ivShareMoney;
    this.ivUnder = ivUnder;
    this.llDynamic = llDynamic;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.nsvAll = nsvAll;
    this.rlBrowse = rlBrowse;
    this.rlShareMoney = rlShareMoney;
    this.rlStatusBar = rlStatusBar;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.rvThird = rvThird;
    this.statusBarView = statusBarView;
    this.tvBrowsedMeUnreadNum = tvBrowsedMeUnreadNum;
    this.tvEdit = tvEdit;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvVipTime = tvVipTime;
    this.viewEmptyBanner = viewEmptyBanner;
  }

  /**
   * The subclass stores the bean, marks the binding dirty and asks for a rebind, so the views
   * change on a later pass rather than inside this call. A null bean is accepted.
   */
  public abstract void setMyinfo(@Nullable MyInfoBean myinfo);

  @Nullable
  public MyInfoBean getMyinfo() {
    return mMyinfo;
  }

  /**
   * Convenience overload that supplies the default binding component from DataBindingUtil and
   * otherwise behaves like the four-argument form.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_mine through ViewDataBinding.inflateInternal. As with
   * LayoutInflater, when attachToRoot is true the new tree is added to root; when it is false,
   * root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root view is neither attached anywhere nor given
   * layout parameters from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is the parent-less form of the call above.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view. The cast assumes the
    // view really came from R.layout.fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
