/*
 * Gives typed, non-null handles to the views of the activity_login layout, including the phone,
 * password and code inputs, the timer button, and the included top-bar binding. The static bind
 * and inflate methods route through the ViewDataBinding helpers with this layout's id, which
 * create an ActivityLoginBindingImpl. That subclass passes each located view to the constructor,
 * which is the only place these final fields are set.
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

import com.dralenix.mylove.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hunjing.moon.lib_common.widget.NullMenuEditText;
import com.raltano.oqewrsg.widget.TimerButton;

/**
 * Callers use this abstract type; the subclass maps the views and runs the rebinding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TimerButton btnMobileVerifyBegin;

  @NonNull
  public final NullMenuEditText etPassword;

  @NonNull
  public final NullMenuEditText etPhone;

  @NonNull
  public final NullMenuEditText etPhoneCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeTextView ivLogin;

  @NonNull
  public final ShapeLinearLayout llCode;

  @NonNull
  public final ShapeLinearLayout llMobileVerifyNum;

  @NonNull
  public final ShapeLinearLayout llPassword;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final RelativeLayout rlLoginBg;

  @NonNull
  public final RelativeLayout rlLoginBigbg;

  @NonNull
  public final ShapeLinearLayout sllYuebanBg;

  /**
   * The included top bar is exposed as its own binding object, whose views are reached through its
   * fields.
   */
  @NonNull
  public final ToplayoubindingBinding topLayout;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter order is what the subclass's slot casts rely on; three NullMenuEditText and four
   * ShapeLinearLayout arguments could be swapped without any compile error.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimerButton btnMobileVerifyBegin, NullMenuEditText etPassword, NullMenuEditText etPhone,
      NullMenuEditText etPhoneCode, ImageView ivBg, ShapeTextView ivLogin,
      ShapeLinearLayout llCode, ShapeLinearLayout llMobileVerifyNum, ShapeLinearLayout llPassword,
      LinearLayout llRegister, RelativeLayout rlLoginBg, RelativeLayout rlLoginBigbg,
      ShapeLinearLayout sllYuebanBg, ToplayoubindingBinding topLayout, TextView tvForgotPassword,
      TextView tvLoginType, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMobileVerifyBegin = btnMobileVerifyBegin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivBg = ivBg;
    this.ivLogin = ivLogin;
    this.llCode = llCode;
    this.llMobileVerifyNum = llMobileVerifyNum;
    this.llPassword = llPassword;
    this.llRegister = llRegister;
    this.rlLoginBg = rlLoginBg;
    this.rlLoginBigbg = rlLoginBigbg;
    this.sllYuebanBg = sllYuebanBg;
    this.topLayout = topLayout;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginType = tvLoginType;
    this.tvTip = tvTip;
  }

  /**
   * Binds an existing view tree inflated from activity_login, using the default component, which
   * may be null.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind verifies the layout id, so the cast receives only a binding for
    // activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the views and the binding in a single step.
    return inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller must add getRoot() itself.
    return inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
