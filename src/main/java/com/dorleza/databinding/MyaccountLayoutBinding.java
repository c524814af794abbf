/*
 * Holds typed references to the views of the myaccount_layout resource and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory that takes no component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, which calls the inherited ViewDataBinding helper with R.layout.myaccount_layout. The class
 * is abstract: a subclass locates every view and passes it up through the single constructor,
 * which stores each one in a public final field. After construction the fields never change, so
 * callers read views straight from them.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Declares no binding variables or bound expressions, only view references, so the object carries
 * no data of its own beyond what ViewDataBinding keeps for the root and component.
 */
public abstract class MyaccountLayoutBinding extends ViewDataBinding {
  /**
   * The four cards, like every other field below, are set once in the constructor and keep the
   * same view for the life of this binding.
   */
  public final CardView cardProfile1;
  public final CardView cardProfile2;
  public final CardView cardProfile3;
  public final CardView cardProfile4;
  /**
   * The ConstraintLayout fields are the containers of the screen, one per row plus the outer
   * account and profile-image containers; a caller who wants a whole row to react to taps, or to
   * hide it, works on these fields rather than on the icons inside them.
   */
  public final ConstraintLayout conAccounts;
  public final ConstraintLayout constAccountcredits;
  public final ConstraintLayout constAddressbook;
  public final ConstraintLayout constContactpreference;
  public final ConstraintLayout constLikelist;
  public final ConstraintLayout constLogout;
  public final ConstraintLayout constMyorders;
  public final ConstraintLayout constMyprofile;
  public final ConstraintLayout constMyreferals;
  public final ConstraintLayout constMysubscriptions;
  public final ConstraintLayout constNotification;
  public final ConstraintLayout constPaymentpreference;
  public final ConstraintLayout constProfileimage;
  public final ConstraintLayout constQuickbuypreference;
  public final ConstraintLayout constRewards;
  public final ConstraintLayout constShoppingBag;
  /**
   * Most rows are backed by a pair of ImageView fields: one named after the row and one with the
   * same name plus "go"; the subscriptions row uses ivYoursubsc and ivSubsclogo, and
   * ivProfilepicture stands alone.
   */
  public final ImageView ivAccountcredits;
  public final ImageView ivAccountcreditsgo;
  public final ImageView ivAddressbook;
  public final ImageView ivAddressbookgo;
  public final ImageView ivContactpreference;
  public final ImageView ivContactpreferencego;
  public final ImageView ivLikelist;
  public final ImageView ivLikelistgo;
  public final ImageView ivLogout;
  public final ImageView ivLogoutgo;
  public final ImageView ivMyordergo;
  public final ImageView ivMyorders;
  public final ImageView ivMyprofile;
  public final ImageView ivMyprofilego;
  public final ImageView ivMyreferals;
  public final ImageView ivMyreferalsgo;
  public final ImageView ivNotifcationgo;
  public final ImageView ivNotification;
  public final ImageView ivPaymentpreference;
  public final ImageView ivPaymentpreferencego;
  public final ImageView ivProfilepicture;
  public final ImageView ivQuickbuypreference;
  public final ImageView ivQuickbuypreferencego;
  public final ImageView ivRewards;
  public final ImageView ivRewardsgo;
  public final ImageView ivShoppingList;
  public final ImageView ivShoppinggo;
  public final ImageView ivSubsclogo;
  public final ImageView ivYoursubsc;
  /**
   * The only scrolling container in the set; it is typed as NestedScrollView, so the layout must
   * use that class for this id.
   */
  public final NestedScrollView scrollView2;
  /**
   * The text fields use three app widget classes: tvProfilename is the only bold one, while
   * tvRewardpoints, tvStatus and tvWelcome are regular and all others are semi-bold. The declared
   * type must match the widget used in the layout, because the subclass casts each view to this
   * type and a mismatch fails with ClassCastException while the binding is built.
   */
  public final AppTextViewOpensansSemiBold tvAccountcredits;
  public final AppTextViewOpensansSemiBold tvAddressbook;
  public final AppTextViewOpensansSemiBold tvContactpreference;
  public final AppTextViewOpensansSemiBold tvLikelist;
  public final AppTextViewOpensansSemiBold tvLogout;
  public final AppTextViewOpensansSemiBold tvMyorders;
  public final AppTextViewOpensansSemiBold tvMyprofile;
  public final AppTextViewOpensansSemiBold tvMyreferals;
  public final AppTextViewOpensansSemiBold tvNotification;
  public final AppTextViewOpensansSemiBold tvPaymentpreference;
  public final AppTextViewOpensansBold tvProfilename;
  public final AppTextViewOpensansSemiBold tvQuickbuypreference;
  public final AppTextViewOpensansRegular tvRewardpoints;
  public final AppTextViewOpensansSemiBold tvRewards;
  public final AppTextViewOpensansSemiBold tvShoppinglist;
  public final AppTextViewOpensansSemiBold tvShoppinglistCount;
  public final AppTextViewOpensansRegular tvStatus;
  public final AppTextViewOpensansRegular tvWelcome;
  public final AppTextViewOpensansSemiBold tvYoursubsc;

  /**
   * Arguments are positional and must arrive in the same order as the fields; several share a
   * type, so swapping two of them still compiles but silently stores the wrong view in a field.
   * _localFieldCount is passed straight to ViewDataBinding and must agree with how many observed
   * fields the subclass tracks, which is zero in the subclass shown.
   */
  protected MyaccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardProfile1, CardView cardProfile2, CardView cardProfile3, CardView cardProfile4,
      ConstraintLayout conAccounts, ConstraintLayout constAccountcredits,
      ConstraintLayout constAddressbook, ConstraintLayout constContactpreference,
      ConstraintLayout constLikelist, ConstraintLayout constLogout, ConstraintLayout constMyorders,
      ConstraintLayout constMyprofile, ConstraintLayout constMyreferals,
      ConstraintLayout constMysubscriptions, ConstraintLayout constNotification,
      ConstraintLayout constPaymentpreference, ConstraintLayout constProfileimage,
      ConstraintLayout constQuickbuypreference, ConstraintLayout constRewards,
      ConstraintLayout constShoppingBag, ImageView ivAccountcredits, ImageView ivAccountcreditsgo,
      ImageView ivAddressbook, ImageView ivAddressbookgo, ImageView ivContactpreference,
      ImageView ivContactpreferencego, ImageView ivLikelist, ImageView ivLikelistgo,
      ImageView ivLogout, ImageView ivLogoutgo, ImageView ivMyordergo, ImageView ivMyorders,
      ImageView ivMyprofile, ImageView ivMyprofilego, ImageView ivMyreferals,
      ImageView ivMyreferalsgo, ImageView ivNotifcationgo, ImageView ivNotification,
      ImageView ivPaymentpreference, ImageView ivPaymentpreferencego, ImageView ivProfilepicture,
      ImageView ivQuickbuypreference, ImageView ivQuickbuypreferencego, ImageView ivRewards,
      ImageView ivRewardsgo, ImageView ivShoppingList, ImageView ivShoppinggo,
      ImageView ivSubsclogo, ImageView ivYoursubsc, NestedScrollView scrollView2,
      AppTextViewOpensansSemiBold tvAccountcredits, AppTextViewOpensansSemiBold tvAddressbook,
      AppTextViewOpensansSemiBold tvContactpreference, AppTextViewOpensansSemiBold tvLikelist,
      AppTextViewOpensansSemiBold tvLogout, AppTextViewOpensansSemiBold tvMyorders,
      AppTextViewOpensansSemiBold tvMyprofile, AppTextViewOpensansSemiBold tvMyreferals,
      AppTextViewOpensansSemiBold tvNotification, AppTextViewOpensansSemiBold tvPaymentpreference,
      AppTextViewOpensansBold tvProfilename, AppTextViewOpensansSemiBold tvQuickbuypreference,
      AppTextViewOpensansRegular tvRewardpoints, AppTextViewOpensansSemiBold tvRewards,
      AppTextViewOpensansSemiBold tvShoppinglist, AppTextViewOpensansSemiBold tvShoppinglistCount,
      AppTextViewOpensansRegular tvStatus, AppTextViewOpensansRegular tvWelcome,
      AppTextViewOpensansSemiBold tvYoursubsc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProfile1 = cardProfile1;
    this.cardProfile2 = cardProfile2;
    this.cardProfile3 = cardProfile3;
    this.cardProfile4 = cardProfile4;
    this.conAccounts = conAccounts;
    this.constAccountcredits = constAccountcredits;
    this.constAddressbook = constAddressbook;
    this.constContactpreference = constContactpreference;
    this.constLikelist = constLikelist;
    this.constLogout = constLogout;
    this.constMyorders = constMyorders;
    this.constMyprofile = constMyprofile;
    this.constMyreferals = constMyreferals;
    this.constMysubscriptions = constMysubscriptions;
    this.constNotification = constNotification;
    this.constPaymentpreference = constPaymentpreference;
    this.constProfileimage = constProfileimage;
    this.constQuickbuypreference = constQuickbuypreference;
    this.constRewards = constRewards;
    this.constShoppingBag = constShoppingBag;
    this.ivAccountcredits = ivAccountcredits;
    this.ivAccountcreditsgo = ivAccountcreditsgo;
    this.ivAddressbook = ivAddressbook;
    this.ivAddressbookgo = ivAddressbookgo;
    this.ivContactpreference = ivContactpreference;
    this.ivContactpreferencego = ivContactpreferencego;
    this.ivLikelist = ivLikelist;
    this.ivLikelistgo = ivLikelistgo;
    this.ivLogout = ivLogout;
    this.ivLogoutgo = ivLogoutgo;
    this.ivMyordergo = ivMyordergo;
    this.ivMyorders = ivMyorders;
    this.ivMyprofile = ivMyprofile;
    this.ivMyprofilego = ivMyprofilego;
    this.ivMyreferals = ivMyreferals;
    this.ivMyreferalsgo = ivMyreferalsgo;
    this.ivNotifcationgo = ivNotifcationgo;
    this.ivNotification = ivNotification;
    this.ivPaymentpreference = ivPaymentpreference;
    this.ivPaymentpreferencego = ivPaymentpreferencego;
    this.ivProfilepicture = ivProfilepicture;
    this.ivQuickbuypreference = ivQuickbuypreference;
    this.ivQuickbuypreferencego = ivQuickbuypreferencego;
    this.ivRewards = ivRewards;
    this.ivRewardsgo = ivRewardsgo;
    this.ivShoppingList = ivShoppingList;
    this.ivShoppinggo = ivShoppinggo;
    this.ivSubsclogo = ivSubsclogo;
    this.ivYoursubsc = ivYoursubsc;
    this.scrollView2 = scrollView2;
    this.tvAccountcredits = tvAccountcredits;
    this.tvAddressbook = tvAddressbook;
    this.tvContactpreference = tvContactpreference;
    this.tvLikelist = tvLikelist;
    this.tvLogout = tvLogout;
    this.tvMyorders = tvMyorders;
    this.tvMyprofile = tvMyprofile;
    this.tvMyreferals = tvMyreferals;
    this.tvNotification = tvNotification;
    this.tvPaymentpreference = tvPaymentpreference;
    this.tvProfilename = tvProfilename;
    this.tvQuickbuypreference = tvQuickbuypreference;
    this.tvRewardpoints = tvRewardpoints;
    this.tvRewards = tvRewards;
    this.tvShoppinglist = tvShoppinglist;
    this.tvShoppinglistCount = tvShoppinglistCount;
    this.tvStatus = tvStatus;
    this.tvWelcome = tvWelcome;
    this.tvYoursubsc = tvYoursubsc;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a view
   * hierarchy itself, for example through setContentView or a fragment's onCreateView.
   */
  @NonNull
  public static MyaccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attachment to the shared inflate helper, making it the
   * component-aware form of the overload above; the component may be null.
   */
  @NonNull
  @Deprecated
  public static MyaccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyaccountLayoutBinding>inflateInternal(inflater, R.layout.myaccount_layout, null, false, component);
  }

  /**
   * Use this form when a parent is known, such as in a RecyclerView or fragment, so the parent's
   * layout params apply; root and attachToRoot go unchanged to the component-aware overload with
   * the default component.
   */
  @NonNull
  public static MyaccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single point where the layout id is joined with the caller's parent, attach flag and
   * component; both non-deprecated inflate overloads end here or at the overload above it.
   */
  @NonNull
  @Deprecated
  public static MyaccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyaccountLayoutBinding>inflateInternal(inflater, R.layout.myaccount_layout, root, attachToRoot, component);
  }

  /**
   * For a view inflated from myaccount_layout elsewhere; the view passed must be that layout's
   * root, because the binding is built against R.layout.myaccount_layout.
   */
  public static MyaccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyaccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns ViewDataBinding, so the result is cast to this class; the layout
    // id tells the library which binding class to build for the view.
    return (MyaccountLayoutBinding)bind(component, view, R.layout.myaccount_layout);
  }
}
