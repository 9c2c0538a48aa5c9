/*
 * Declares the view references of profile_fragment_me and its two bindable variables, an enabled
 * flag and the user info. A subclass implements the setters and the view updates. Callers get an
 * instance through inflate or bind, which dispatch on that layout id through ViewDataBinding and
 * return the concrete binding as this type. Values go in through the abstract setters, and the
 * getters only read back the stored fields.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.LooseTextView;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView businessCard;

  @NonNull
  public final FragmentContainerView businessFragment;

  @NonNull
  public final CardView commonFunctionsCard;

  @NonNull
  public final FragmentContainerView commonFunctionsFragment;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final ConstraintLayout meHeader;

  @NonNull
  public final NestedScrollView meScroll;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final ImageView shuiyin;

  @NonNull
  public final LooseTextView tvName;

  /**
   * Boxed so it can be null; MeFragmentBindingImpl unboxes a null as false when it binds the
   * shuiyin view.
   */
  @Bindable
  public Boolean mEnabledFlag;

  /**
   * Its display name decides, in MeFragmentBindingImpl, whether tvName is shown.
   */
  @Bindable
  public UserInfo mUserInfo;

  public MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView businessCard, FragmentContainerView businessFragment, CardView commonFunctionsCard,
      FragmentContainerView commonFunctionsFragment, ImageView headerImg,
      ConstraintLayout meHeader, NestedScrollView meScroll, AppCompatImageView setting,
      ImageView shuiyin, LooseTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessCard = businessCard;
    this.businessFragment = businessFragment;
    this.commonFunctionsCard = commonFunctionsCard;
    this.commonFunctionsFragment = commonFunctionsFragment;
    this.headerImg = headerImg;
    this.meHeader = meHeader;
    this.meScroll = meScroll;
    this.setting = setting;
    this.shuiyin = shuiyin;
    this.tvName = tvName;
  }

  /**
   * Writing mEnabledFlag directly sets no dirty bit, so views change only when the value goes
   * through this setter.
   */
  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  @Nullable
  public Boolean getEnabledFlag() {
    // Returns the last value given to setEnabledFlag, or null before the first call.
    return mEnabledFlag;
  }

  /**
   * Like setEnabledFlag, this is the only path that marks the user info dirty and schedules a
   * rebind.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect, as in LayoutInflater.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment_me, null, false, component);
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from profile_fragment_me.
    return (MeFragmentBinding)bind(component, view, R.layout.profile_fragment_me);
  }
}
