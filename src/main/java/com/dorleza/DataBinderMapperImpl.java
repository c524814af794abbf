/*
 * Turns a layout key plus a root view into the matching ViewDataBinding object, choosing among
 * screen-width and orientation variants of one layout by the string tag stored on the view.
 * getDataBinder maps the incoming layoutId through INTERNAL_LAYOUT_ID_LOOKUP to a dense local
 * number from 1 to 116, switches on that number, then compares the view's tag against the tag
 * strings accepted for that layout. getLayoutId goes the other way, from a tag string back to the
 * R.layout value, using a separate HashMap built on first use, and convertBrIdToString maps a
 * small int id to a name string. All tables are static, filled once in static initializers and
 * only read afterwards.
 */
package com.dorleza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.databinding.ActivityLoginBindingImpl;
import com.dorleza.databinding.ActivityLoginBindingSw720dpImpl;
import com.dorleza.databinding.ActivityMainBindingImpl;
import com.dorleza.databinding.ActivitySplashScreenBindingImpl;
import com.dorleza.databinding.AdapterAddressBookListBindingImpl;
import com.dorleza.databinding.AdapterPaymentPreferenceListBindingImpl;
import com.dorleza.databinding.AddToBagBindingImpl;
import com.dorleza.databinding.BillingAddressBottomSheetBindingImpl;
import com.dorleza.databinding.BottomSheetLearnMoreBindingImpl;
import com.dorleza.databinding.BottomSheetLearnMorePdpBindingImpl;
import com.dorleza.databinding.BottomSheetLoginBindingImpl;
import com.dorleza.databinding.BottomSheetLoginBindingSw600dpImpl;
import com.dorleza.databinding.BottomSheetLoginBindingSw720dpImpl;
import com.dorleza.databinding.BottomSheetManageSubscriptionBindingImpl;
import com.dorleza.databinding.BottomSheetOutofStockBindingImpl;
import com.dorleza.databinding.BottomSheetProceedCheckoutBindingImpl;
import com.dorleza.databinding.BottomSheetProceedCheckoutSmallBindingImpl;
import com.dorleza.databinding.BottomSheetSortbyBindingImpl;
import com.dorleza.databinding.BottomSheetUpdateprofileBindingImpl;
import com.dorleza.databinding.BottomSheetUpdateprofileBindingSw600dpImpl;
import com.dorleza.databinding.BottomSheetUpdateprofileBindingSw720dpImpl;
import com.dorleza.databinding.BottomSheetVerifyOtpBindingImpl;
import com.dorleza.databinding.BottomsheetJewellaryBoxProductDetailsBindingImpl;
import com.dorleza.databinding.BottomsheetMiniPdpViewBindingImpl;
import com.dorleza.databinding.BottomsheetMinipdpMediaViewBindingImpl;
import com.dorleza.databinding.BottomsheetPdpAddReviewBindingImpl;
import com.dorleza.databinding.BottomsheetPdpBpInfoBindingImpl;
import com.dorleza.databinding.BottomsheetPdpPreCartBindingImpl;
import com.dorleza.databinding.BottomsheetPdpReviewRatingFilterBindingImpl;
import com.dorleza.databinding.BottomsheetPdpReviewRatingSortingBindingImpl;
import com.dorleza.databinding.BottomsheetPdpSizeGuideBindingImpl;
import com.dorleza.databinding.BottomsheetPdpVariationDetailsBindingImpl;
import com.dorleza.databinding.BottomsheetPdpViewSimilarBindingImpl;
import com.dorleza.databinding.BottomsheetPdpWarrantyDetailsBindingImpl;
import com.dorleza.databinding.BottomsheetProductDetailsBindingImpl;
import com.dorleza.databinding.CheckoutAddressPopupBindingImpl;
import com.dorleza.databinding.ContactPreferenceBindingImpl;
import com.dorleza.databinding.ContactPreferenceBindingSw600dpImpl;
import com.dorleza.databinding.ContactPreferenceBindingSw720dpImpl;
import com.dorleza.databinding.CustomAddAddressBindingImpl;
import com.dorleza.databinding.CustomContactDetailsBindingImpl;
import com.dorleza.databinding.CustomFullnameDetailsBindingImpl;
import com.dorleza.databinding.CustomRatingbarBindingImpl;
import com.dorleza.databinding.CustomRatingbarNewBindingImpl;
import com.dorleza.databinding.CustomReviewRatingBarBindingImpl;
import com.dorleza.databinding.CustomReviewRatingRoundedBindingImpl;
import com.dorleza.databinding.CustomReviewRatingSectionBindingImpl;
import com.dorleza.databinding.CustomViewRapaginationBindingImpl;
import com.dorleza.databinding.CustomViewRapaginationBindingSw720dpImpl;
import com.dorleza.databinding.CustomviewCheckoutBindingImpl;
import com.dorleza.databinding.CustomviewColorVariationBindingImpl;
import com.dorleza.databinding.CustomviewDiamondStoneDetailsBindingImpl;
import com.dorleza.databinding.CustomviewImageSelectionBindingImpl;
import com.dorleza.databinding.CustomviewProductDetailsBindingImpl;
import com.dorleza.databinding.CustomviewPsfrequencyFpcBindingImpl;
import com.dorleza.databinding.CustomviewQuantityBindingImpl;
import com.dorleza.databinding.CustomviewQuantityBindingLandImpl;
import com.dorleza.databinding.CustomviewQuantityBindingSw600dpImpl;
import com.dorleza.databinding.CustomviewQuantityBindingSw720dpImpl;
import com.dorleza.databinding.CustomviewSizeBindingImpl;
import com.dorleza.databinding.CustomviewSizeBindingLandImpl;
import com.dorleza.databinding.CustomviewSizeBindingSw600dpImpl;
import com.dorleza.databinding.CustomviewVarientOptionsBindingImpl;
import com.dorleza.databinding.CustomviewWarrantyprogramBindingImpl;
import com.dorleza.databinding.CustomviewWarrantyprogramBindingLandImpl;
import com.dorleza.databinding.CustomviewWarrantyprogramBindingSw600dpImpl;
import com.dorleza.databinding.CustomviewWarrantyprogramBindingSw720dpImpl;
import com.dorleza.databinding.DashboardShopFragmentBindingImpl;
import com.dorleza.databinding.DeliveryAddressBindingImpl;
import com.dorleza.databinding.DeliveryOptionsBindingImpl;
import com.dorleza.databinding.DialogFragmentFullScreenMediaViewBindingImpl;
import com.dorleza.databinding.DialogFragmentFullScreenMediaViewCopyBindingImpl;
import com.dorleza.databinding.DialogGiftBoxBindingImpl;
import com.dorleza.databinding.FilterTypeListItemBindingImpl;
import com.dorleza.databinding.FilterTypeListItemBindingLandImpl;
import com.dorleza.databinding.FilterTypeListItemBindingSw600dpImpl;
import com.dorleza.databinding.FragmentAccountCreditBindingImpl;
import com.dorleza.databinding.FragmentAccountSetupOneBindingImpl;
import com.dorleza.databinding.FragmentAccountSetupTwoBindingImpl;
import com.dorleza.databinding.FragmentAddAddressBookBindingImpl;
import com.dorleza.databinding.FragmentAddAddressBookBindingSw600dpImpl;
import com.dorleza.databinding.FragmentAddAddressBookBindingSw720dpImpl;
import com.dorleza.databinding.FragmentAddPaymentCardBindingImpl;
import com.dorleza.databinding.FragmentAddReviewBindingImpl;
import com.dorleza.databinding.FragmentAddressListBindingImpl;
import com.dorleza.databinding.FragmentCheckoutBindingImpl;
import com.dorleza.databinding.FragmentGuestCheckoutBindingImpl;
import com.dorleza.databinding.FragmentGuestUserRegisterBindingImpl;
import com.dorleza.databinding.FragmentLiveShimmerBindingImpl;
import com.dorleza.databinding.FragmentLivetvFullBindingImpl;
import com.dorleza.databinding.FragmentLoginBindingImpl;
import com.dorleza.databinding.FragmentMySubscriptionBindingImpl;
import com.dorleza.databinding.FragmentOrderHistoryDetailsBindingImpl;
import com.dorleza.databinding.FragmentOrderHistoryTrackBindingImpl;
import com.dorleza.databinding.FragmentPdptvFullBindingImpl;
import com.dorleza.databinding.FragmentProductDetailsBindingImpl;
import com.dorleza.databinding.FragmentProductDetailsBindingSw600dpImpl;
import com.dorleza.databinding.FragmentProductDetailsBindingSw720dpImpl;
import com.dorleza.databinding.FragmentProductListBindingImpl;
import com.dorleza.databinding.FragmentProductListBindingSw600dpImpl;
import com.dorleza.databinding.FragmentProductListBindingSw720dpImpl;
import com.dorleza.databinding.FragmentProductListPageBindingImpl;
import com.dorleza.databinding.FragmentProductListPageBindingSw600dpImpl;
import com.dorleza.databinding.FragmentProductListPageBindingSw720dpImpl;
import com.dorleza.databinding.FragmentSetupAccountBindingImpl;
import com.dorleza.databinding.FragmentShoppingBagBindingImpl;
import com.dorleza.databinding.FragmentThankYouBindingImpl;
import com.dorleza.databinding.GuestPaymentBindingImpl;
import com.dorleza.databinding.GuestPaymentSubViewBindingImpl;
import com.dorleza.databinding.HomeLivetvCustomviewBindingImpl;
import com.dorleza.databinding.ItemListCartSelectedOrderItemsBindingImpl;
import com.dorleza.databinding.ItemListCheckoutShimmerBindingImpl;
import com.dorleza.databinding.ItemListOutofStockBindingImpl;
import com.dorleza.databinding.ItemListOutofStockBindingSw720dpImpl;
import com.dorleza.databinding.ItemListShoppingBagBindingImpl;
import com.dorleza.databinding.ItemListShoppingBagShimmerBindingImpl;
import com.dorleza.databinding.LayoutRaPlpItemShimmerBindingImpl;
import com.dorleza.databinding.LikeListFragmentBindingImpl;
import com.dorleza.databinding.ListItemMySubscriptionBindingImpl;
import com.dorleza.databinding.LivetvHomeFragmentBindingImpl;
import com.dorleza.databinding.ManageAuctionActiveBidsListBindingImpl;
import com.dorleza.databinding.ManageAuctionBidHistoryListBindingImpl;
import com.dorleza.databinding.ManageAuctionBidHistoryListBindingSw600dpImpl;
import com.dorleza.databinding.ManageAuctionBidHistoryListBindingSw720dpImpl;
import com.dorleza.databinding.ManagePaynowAuctionListBindingImpl;
import com.dorleza.databinding.MyProfileFragmentUpdatedBindingImpl;
import com.dorleza.databinding.MyProfileFragmentUpdatedBindingSw600dpImpl;
import com.dorleza.databinding.MyProfileFragmentUpdatedBindingSw720dpImpl;
import com.dorleza.databinding.MyaccountLayoutBindingImpl;
import com.dorleza.databinding.NotifcationLayoutBindingImpl;
import com.dorleza.databinding.OrderHistoryFragmentBindingImpl;
import com.dorleza.databinding.OrderHomeFragmentBindingImpl;
import com.dorleza.databinding.OrderSuccessScreenBindingImpl;
import com.dorleza.databinding.OrderSummaryLayoutBindingImpl;
import com.dorleza.databinding.PaymentBindingImpl;
import com.dorleza.databinding.PaymentSubViewBindingImpl;
import com.dorleza.databinding.ProductDescriptionBindingImpl;
import com.dorleza.databinding.ProgrammmeGuideFragmentBindingImpl;
import com.dorleza.databinding.RaResultCustomviewBindingImpl;
import com.dorleza.databinding.RaisingAuctionPlpListBindingImpl;
import com.dorleza.databinding.RaisingAuctionPlpListBindingSw600dpImpl;
import com.dorleza.databinding.RaisingAuctionPlpListBindingSw720dpImpl;
import com.dorleza.databinding.RaisingAuctionProductDetailsBindingImpl;
import com.dorleza.databinding.RaisingAuctionTabLayoutBindingImpl;
import com.dorleza.databinding.RegistrationBindingImpl;
import com.dorleza.databinding.ToolbarLayoutBindingImpl;
import com.dorleza.databinding.UpdateProfileLayoutBindingImpl;
import com.dorleza.databinding.WarrantyDetailsFragmentBindingImpl;
import com.dorleza.databinding.WebviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, so callers reach it through that base type. An
 * unknown layoutId gives null and an unknown tag string gives 0 from getLayoutId, but a known
 * layoutId paired with a missing or unrecognised tag throws. 116 layouts are covered, 17 of them
 * with more than one tagged variant, for 149 accepted tags in all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 116 without gaps, one per layout name however many tagged
   * variants it has. They must stay above zero: SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as a layout it does not handle, so a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 3;

  private static final int LAYOUT_ADAPTERADDRESSBOOKLIST = 4;

  private static final int LAYOUT_ADAPTERPAYMENTPREFERENCELIST = 5;

  private static final int LAYOUT_ADDTOBAG = 6;

  private static final int LAYOUT_BILLINGADDRESSBOTTOMSHEET = 7;

  private static final int LAYOUT_BOTTOMSHEETLEARNMORE = 8;

  private static final int LAYOUT_BOTTOMSHEETLEARNMOREPDP = 9;

  /**
   * bottom_sheet_login is one of the 17 multi-variant layouts: its case accepts three tags
   * (layout, layout-sw600dp, layout-sw720dp), each returning a different binding class.
   */
  private static final int LAYOUT_BOTTOMSHEETLOGIN = 10;

  private static final int LAYOUT_BOTTOMSHEETMANAGESUBSCRIPTION = 11;

  private static final int LAYOUT_BOTTOMSHEETOUTOFSTOCK = 12;

  private static final int LAYOUT_BOTTOMSHEETPROCEEDCHECKOUT = 13;

  private static final int LAYOUT_BOTTOMSHEETPROCEEDCHECKOUTSMALL = 14;

  private static final int LAYOUT_BOTTOMSHEETSORTBY = 15;

  private static final int LAYOUT_BOTTOMSHEETUPDATEPROFILE = 16;

  private static final int LAYOUT_BOTTOMSHEETVERIFYOTP = 17;

  private static final int LAYOUT_BOTTOMSHEETJEWELLARYBOXPRODUCTDETAILS = 18;

  private static final int LAYOUT_BOTTOMSHEETMINIPDPVIEW = 19;

  private static final int LAYOUT_BOTTOMSHEETMINIPDPMEDIAVIEW = 20;

  private static final int LAYOUT_BOTTOMSHEETPDPADDREVIEW = 21;

  private static final int LAYOUT_BOTTOMSHEETPDPBPINFO = 22;

  private static final int LAYOUT_BOTTOMSHEETPDPPRECART = 23;

  private static final int LAYOUT_BOTTOMSHEETPDPREVIEWRATINGFILTER = 24;

  private static final int LAYOUT_BOTTOMSHEETPDPREVIEWRATINGSORTING = 25;

  private static final int LAYOUT_BOTTOMSHEETPDPSIZEGUIDE = 26;

  private static final int LAYOUT_BOTTOMSHEETPDPVARIATIONDETAILS = 27;

  private static final int LAYOUT_BOTTOMSHEETPDPVIEWSIMILAR = 28;

  private static final int LAYOUT_BOTTOMSHEETPDPWARRANTYDETAILS = 29;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTDETAILS = 30;

  private static final int LAYOUT_CHECKOUTADDRESSPOPUP = 31;

  private static final int LAYOUT_CONTACTPREFERENCE = 32;

  private static final int LAYOUT_CUSTOMADDADDRESS = 33;

  private static final int LAYOUT_CUSTOMCONTACTDETAILS = 34;

  private static final int LAYOUT_CUSTOMFULLNAMEDETAILS = 35;

  private static final int LAYOUT_CUSTOMRATINGBAR = 36;

  private static final int LAYOUT_CUSTOMRATINGBARNEW = 37;

  private static final int LAYOUT_CUSTOMREVIEWRATINGBAR = 38;

  private static final int LAYOUT_CUSTOMREVIEWRATINGROUNDED = 39;

  private static final int LAYOUT_CUSTOMREVIEWRATINGSECTION = 40;

  /**
   * custom_view_rapagination has two accepted tags, the plain layout one and layout-sw720dp; it
   * has no sw600dp or land variant, so those tags throw in its case.
   */
  private static final int LAYOUT_CUSTOMVIEWRAPAGINATION = 41;

  private static final int LAYOUT_CUSTOMVIEWCHECKOUT = 42;

  private static final int LAYOUT_CUSTOMVIEWCOLORVARIATION = 43;

  private static final int LAYOUT_CUSTOMVIEWDIAMONDSTONEDETAILS = 44;

  private static final int LAYOUT_CUSTOMVIEWIMAGESELECTION = 45;

  private static final int LAYOUT_CUSTOMVIEWPRODUCTDETAILS = 46;

  private static final int LAYOUT_CUSTOMVIEWPSFREQUENCYFPC = 47;

  /**
   * customview_quantity and customview_warrantyprogram (51) are the only layouts with four
   * accepted tags: layout, layout-land, layout-sw600dp and layout-sw720dp.
   */
  private static final int LAYOUT_CUSTOMVIEWQUANTITY = 48;

  /**
   * customview_size has a land and an sw600dp variant but no sw720dp one, unlike
   * customview_quantity just above.
   */
  private static final int LAYOUT_CUSTOMVIEWSIZE = 49;

  private static final int LAYOUT_CUSTOMVIEWVARIENTOPTIONS = 50;

  private static final int LAYOUT_CUSTOMVIEWWARRANTYPROGRAM = 51;

  private static final int LAYOUT_DASHBOARDSHOPFRAGMENT = 52;

  private static final int LAYOUT_DELIVERYADDRESS = 53;

  private static final int LAYOUT_DELIVERYOPTIONS = 54;

  private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEW = 55;

  /**
   * dialog_fragment_full_screen_media_view_copy is a layout name of its own with its own constant
   * and binding class; it shares nothing with number 55 beyond the prefix of its tag.
   */
  private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEWCOPY = 56;

  private static final int LAYOUT_DIALOGGIFTBOX = 57;

  private static final int LAYOUT_FILTERTYPELISTITEM = 58;

  private static final int LAYOUT_FRAGMENTACCOUNTCREDIT = 59;

  private static final int LAYOUT_FRAGMENTACCOUNTSETUPONE = 60;

  private static final int LAYOUT_FRAGMENTACCOUNTSETUPTWO = 61;

  private static final int LAYOUT_FRAGMENTADDADDRESSBOOK = 62;

  private static final int LAYOUT_FRAGMENTADDPAYMENTCARD = 63;

  private static final int LAYOUT_FRAGMENTADDREVIEW = 64;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 65;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 66;

  private static final int LAYOUT_FRAGMENTGUESTCHECKOUT = 67;

  private static final int LAYOUT_FRAGMENTGUESTUSERREGISTER = 68;

  private static final int LAYOUT_FRAGMENTLIVESHIMMER = 69;

  private static final int LAYOUT_FRAGMENTLIVETVFULL = 70;

  private static final int LAYOUT_FRAGMENTLOGIN = 71;

  private static final int LAYOUT_FRAGMENTMYSUBSCRIPTION = 72;

  private static final int LAYOUT_FRAGMENTORDERHISTORYDETAILS = 73;

  private static final int LAYOUT_FRAGMENTORDERHISTORYTRACK = 74;

  private static final int LAYOUT_FRAGMENTPDPTVFULL = 75;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 76;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 77;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTPAGE = 78;

  private static final int LAYOUT_FRAGMENTSETUPACCOUNT = 79;

  private static final int LAYOUT_FRAGMENTSHOPPINGBAG = 80;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 81;

  private static final int LAYOUT_GUESTPAYMENT = 82;

  private static final int LAYOUT_GUESTPAYMENTSUBVIEW = 83;

  private static final int LAYOUT_HOMELIVETVCUSTOMVIEW = 84;

  private static final int LAYOUT_ITEMLISTCARTSELECTEDORDERITEMS = 85;

  private static final int LAYOUT_ITEMLISTCHECKOUTSHIMMER = 86;

  private static final int LAYOUT_ITEMLISTOUTOFSTOCK = 87;

  private static final int LAYOUT_ITEMLISTSHOPPINGBAG = 88;

  private static final int LAYOUT_ITEMLISTSHOPPINGBAGSHIMMER = 89;

  private static final int LAYOUT_LAYOUTRAPLPITEMSHIMMER = 90;

  private static final int LAYOUT_LIKELISTFRAGMENT = 91;

  private static final int LAYOUT_LISTITEMMYSUBSCRIPTION = 92;

  private static final int LAYOUT_LIVETVHOMEFRAGMENT = 93;

  private static final int LAYOUT_MANAGEAUCTIONACTIVEBIDSLIST = 94;

  private static final int LAYOUT_MANAGEAUCTIONBIDHISTORYLIST = 95;

  private static final int LAYOUT_MANAGEPAYNOWAUCTIONLIST = 96;

  private static final int LAYOUT_MYPROFILEFRAGMENTUPDATED = 97;

  private static final int LAYOUT_MYACCOUNTLAYOUT = 98;

  private static final int LAYOUT_NOTIFCATIONLAYOUT = 99;

  private static final int LAYOUT_ORDERHISTORYFRAGMENT = 100;

  private static final int LAYOUT_ORDERHOMEFRAGMENT = 101;

  private static final int LAYOUT_ORDERSUCCESSSCREEN = 102;

  private static final int LAYOUT_ORDERSUMMARYLAYOUT = 103;

  private static final int LAYOUT_PAYMENT = 104;

  private static final int LAYOUT_PAYMENTSUBVIEW = 105;

  private static final int LAYOUT_PRODUCTDESCRIPTION = 106;

  private static final int LAYOUT_PROGRAMMMEGUIDEFRAGMENT = 107;

  private static final int LAYOUT_RARESULTCUSTOMVIEW = 108;

  private static final int LAYOUT_RAISINGAUCTIONPLPLIST = 109;

  private static final int LAYOUT_RAISINGAUCTIONPRODUCTDETAILS = 110;

  private static final int LAYOUT_RAISINGAUCTIONTABLAYOUT = 111;

  private static final int LAYOUT_REGISTRATION = 112;

  private static final int LAYOUT_TOOLBARLAYOUT = 113;

  private static final int LAYOUT_UPDATEPROFILELAYOUT = 114;

  private static final int LAYOUT_WARRANTYDETAILSFRAGMENT = 115;

  /**
   * The highest local number equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below. Adding
   * a layout means a new constant 117, a put into that table, a case in getDataBinder and one key
   * per tag in InnerLayoutIdLookup; leaving out any of them makes the layout unreachable or its
   * tags rejected.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 116;

  /**
   * Keys are the R.layout values passed in as layoutId; values are the local numbers above. The
   * capacity of 116 matches the 116 puts in the static block, so the backing arrays are not grown
   * while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once when DataBinderMapperImpl is initialised, before any method here can be called, so
    // getDataBinder always sees the full table. Example: R.layout.activity_login is stored with
    // value 1, and a later get on that key returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_address_book_list, LAYOUT_ADAPTERADDRESSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_payment_preference_list, LAYOUT_ADAPTERPAYMENTPREFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_bag, LAYOUT_ADDTOBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billing_address_bottom_sheet, LAYOUT_BILLINGADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_learn_more, LAYOUT_BOTTOMSHEETLEARNMORE);
    // One entry per layout name, even for bottom_sheet_login with its three variants; the variant
    // is chosen later from the view's tag, not by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_learn_more_pdp, LAYOUT_BOTTOMSHEETLEARNMOREPDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_login, LAYOUT_BOTTOMSHEETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_manage_subscription, LAYOUT_BOTTOMSHEETMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_outof_stock, LAYOUT_BOTTOMSHEETOUTOFSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_proceed_checkout, LAYOUT_BOTTOMSHEETPROCEEDCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_proceed_checkout_small, LAYOUT_BOTTOMSHEETPROCEEDCHECKOUTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sortby, LAYOUT_BOTTOMSHEETSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_updateprofile, LAYOUT_BOTTOMSHEETUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_verify_otp, LAYOUT_BOTTOMSHEETVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_jewellary_box_product_details, LAYOUT_BOTTOMSHEETJEWELLARYBOXPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_mini_pdp_view, LAYOUT_BOTTOMSHEETMINIPDPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_minipdp_media_view, LAYOUT_BOTTOMSHEETMINIPDPMEDIAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_add_review, LAYOUT_BOTTOMSHEETPDPADDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_bp_info, LAYOUT_BOTTOMSHEETPDPBPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_pre_cart, LAYOUT_BOTTOMSHEETPDPPRECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_review_rating_filter, LAYOUT_BOTTOMSHEETPDPREVIEWRATINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_review_rating_sorting, LAYOUT_BOTTOMSHEETPDPREVIEWRATINGSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_size_guide, LAYOUT_BOTTOMSHEETPDPSIZEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_variation_details, LAYOUT_BOTTOMSHEETPDPVARIATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_view_similar, LAYOUT_BOTTOMSHEETPDPVIEWSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_pdp_warranty_details, LAYOUT_BOTTOMSHEETPDPWARRANTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_product_details, LAYOUT_BOTTOMSHEETPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_address_popup, LAYOUT_CHECKOUTADDRESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_preference, LAYOUT_CONTACTPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_add_address, LAYOUT_CUSTOMADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_contact_details, LAYOUT_CUSTOMCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fullname_details, LAYOUT_CUSTOMFULLNAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ratingbar, LAYOUT_CUSTOMRATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ratingbar_new, LAYOUT_CUSTOMRATINGBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_review_rating_bar, LAYOUT_CUSTOMREVIEWRATINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_review_rating_rounded, LAYOUT_CUSTOMREVIEWRATINGROUNDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_review_rating_section, LAYOUT_CUSTOMREVIEWRATINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_rapagination, LAYOUT_CUSTOMVIEWRAPAGINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_checkout, LAYOUT_CUSTOMVIEWCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_color_variation, LAYOUT_CUSTOMVIEWCOLORVARIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_diamond_stone_details, LAYOUT_CUSTOMVIEWDIAMONDSTONEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_image_selection, LAYOUT_CUSTOMVIEWIMAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_product_details, LAYOUT_CUSTOMVIEWPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_psfrequency_fpc, LAYOUT_CUSTOMVIEWPSFREQUENCYFPC);
    // customview_quantity gets a single entry mapped to 48, although four tag strings for it exist
    // in InnerLayoutIdLookup; all four reach this one entry through the same R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_quantity, LAYOUT_CUSTOMVIEWQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_size, LAYOUT_CUSTOMVIEWSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_varient_options, LAYOUT_CUSTOMVIEWVARIENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customview_warrantyprogram, LAYOUT_CUSTOMVIEWWARRANTYPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_shop_fragment, LAYOUT_DASHBOARDSHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address, LAYOUT_DELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_options, LAYOUT_DELIVERYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_full_screen_media_view, LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEW);
    // The _copy layout has its own key and maps to 56, separate from the entry above it that maps
    // to 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_full_screen_media_view_copy, LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEWCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_box, LAYOUT_DIALOGGIFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_type_list_item, LAYOUT_FILTERTYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_credit, LAYOUT_FRAGMENTACCOUNTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_one, LAYOUT_FRAGMENTACCOUNTSETUPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setup_two, LAYOUT_FRAGMENTACCOUNTSETUPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address_book, LAYOUT_FRAGMENTADDADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment_card, LAYOUT_FRAGMENTADDPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_review, LAYOUT_FRAGMENTADDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_checkout, LAYOUT_FRAGMENTGUESTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_user_register, LAYOUT_FRAGMENTGUESTUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_shimmer, LAYOUT_FRAGMENTLIVESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livetv_full, LAYOUT_FRAGMENTLIVETVFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_subscription, LAYOUT_FRAGMENTMYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history_details, LAYOUT_FRAGMENTORDERHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history_track, LAYOUT_FRAGMENTORDERHISTORYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdptv_full, LAYOUT_FRAGMENTPDPTVFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_page, LAYOUT_FRAGMENTPRODUCTLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_account, LAYOUT_FRAGMENTSETUPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_bag, LAYOUT_FRAGMENTSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_payment, LAYOUT_GUESTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_payment_sub_view, LAYOUT_GUESTPAYMENTSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livetv_customview, LAYOUT_HOMELIVETVCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_cart_selected_order_items, LAYOUT_ITEMLISTCARTSELECTEDORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_checkout_shimmer, LAYOUT_ITEMLISTCHECKOUTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_outof_stock, LAYOUT_ITEMLISTOUTOFSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_shopping_bag, LAYOUT_ITEMLISTSHOPPINGBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_shopping_bag_shimmer, LAYOUT_ITEMLISTSHOPPINGBAGSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ra_plp_item_shimmer, LAYOUT_LAYOUTRAPLPITEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_list_fragment, LAYOUT_LIKELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_subscription, LAYOUT_LISTITEMMYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livetv_home_fragment, LAYOUT_LIVETVHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_auction_active_bids_list, LAYOUT_MANAGEAUCTIONACTIVEBIDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_auction_bid_history_list, LAYOUT_MANAGEAUCTIONBIDHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_paynow_auction_list, LAYOUT_MANAGEPAYNOWAUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_profile_fragment_updated, LAYOUT_MYPROFILEFRAGMENTUPDATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myaccount_layout, LAYOUT_MYACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifcation_layout, LAYOUT_NOTIFCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_fragment, LAYOUT_ORDERHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_home_fragment, LAYOUT_ORDERHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_success_screen, LAYOUT_ORDERSUCCESSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_summary_layout, LAYOUT_ORDERSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment, LAYOUT_PAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_sub_view, LAYOUT_PAYMENTSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_description, LAYOUT_PRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.programmme_guide_fragment, LAYOUT_PROGRAMMMEGUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ra_result_customview, LAYOUT_RARESULTCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raising_auction_plp_list, LAYOUT_RAISINGAUCTIONPLPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raising_auction_product_details, LAYOUT_RAISINGAUCTIONPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raising_auction_tab_layout, LAYOUT_RAISINGAUCTIONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration, LAYOUT_REGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_profile_layout, LAYOUT_UPDATEPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warranty_details_fragment, LAYOUT_WARRANTYDETAILSFRAGMENT);
    // Last of the 116 puts; nothing in the shown code writes to this table after this block, so
    // every later get only reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Resolves a binding in two steps: the layoutId picks the layout, then the view's tag picks the
   * variant class. Example: layoutId R.layout.customview_quantity looks up to 48, control enters
   * the LAYOUT_CUSTOMVIEWQUANTITY case, and a tag of layout-land/customview_quantity_0 returns a
   * new CustomviewQuantityBindingLandImpl built on component and view. A layoutId missing from the
   * table ends at the final null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default argument returns 0 for a key that was never put, which
    // is the "not one of these layouts" signal tested next.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values from the table can be positive, since every LAYOUT_ constant is at least 1; 0
    // skips the whole switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views whose layoutId is not in the
      // table never need to carry a tag.
      final Object tag = view.getTag();
      // A recognised layout with no tag cannot be matched to any variant, so this fails hard with
      // a plain RuntimeException, distinct from the IllegalArgumentException thrown further down
      // for a tag that is present but unrecognised.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in a return or a throw, so no case falls into the next one. With no
      // default label, a local number outside 1 to 116 would leave the switch and reach the final
      // return null, but the table never yields such a number.
      switch(localizedLayoutId) {
        // Tags are tested with exact, case-sensitive String.equals on distinct literals, so the
        // order of the tests inside a case never changes which class comes back. Here the sw720dp
        // test simply comes before the plain one.
        case  LAYOUT_ACTIVITYLOGIN: {
          // equals is called on the literal rather than on tag, so a tag that is not a String just
          // fails every test and reaches the throw instead of causing a ClassCastException.
          // Example: tag layout-sw720dp/activity_login_0 returns ActivityLoginBindingSw720dpImpl.
          if("layout-sw720dp/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingSw720dpImpl(component, view);
          }
          // Example: tag layout/activity_login_0 returns ActivityLoginBindingImpl; both classes
          // are built from the same component and view arguments.
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the tag is non-null but matches neither string, for instance
          // layout-sw600dp/activity_login_0, since activity_login has no sw600dp variant here. The
          // message concatenates the received tag, which calls its toString.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Single-variant layout: only layout/activity_main_0 is accepted, so a qualified tag such
        // as layout-land/activity_main_0 throws rather than falling back to the default class.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The tag is checked against this layout's own names only. A layoutId of
        // R.layout.activity_splash_screen with a view tagged for another layout, such as
        // layout/activity_main_0, throws here instead of building the other layout's binding.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.adapter_address_book_list looks up to 4 and the tag
        // layout/adapter_address_book_list_0 yields AdapterAddressBookListBindingImpl.
        case  LAYOUT_ADAPTERADDRESSBOOKLIST: {
          if("layout/adapter_address_book_list_0".equals(tag)) {
            return new AdapterAddressBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_address_book_list is invalid. Received: " + tag);
        }
        // Only the tag of the view passed in is examined; tags on its children play no part in
        // choosing the class.
        case  LAYOUT_ADAPTERPAYMENTPREFERENCELIST: {
          if("layout/adapter_payment_preference_list_0".equals(tag)) {
            return new AdapterPaymentPreferenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_preference_list is invalid. Received: " + tag);
        }
        // A new binding object is created on every call, even for the same view; this method keeps
        // no cache and adds no state of its own, handing component and view straight to the
        // constructor.
        case  LAYOUT_ADDTOBAG: {
          if("layout/add_to_bag_0".equals(tag)) {
            return new AddToBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_to_bag is invalid. Received: " + tag);
        }
        // Example: billing_address_bottom_sheet maps to 7; its one accepted tag is
        // layout/billing_address_bottom_sheet_0, and any other tag ends in the
        // IllegalArgumentException.
        case  LAYOUT_BILLINGADDRESSBOTTOMSHEET: {
          if("layout/billing_address_bottom_sheet_0".equals(tag)) {
            return new BillingAddressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_address_bottom_sheet is invalid. Received: " + tag);
        }
        // bottom_sheet_learn_more (8) and bottom_sheet_learn_more_pdp (9) are separate layouts
        // whose tags share a prefix; the exact equals keeps them apart, so the _pdp tag fails this
        // case.
        case  LAYOUT_BOTTOMSHEETLEARNMORE: {
          if("layout/bottom_sheet_learn_more_0".equals(tag)) {
            return new BottomSheetLearnMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_learn_more is invalid. Received: " + tag);
        }
        // Example: layout/bottom_sheet_learn_more_pdp_0 under layoutId
        // R.layout.bottom_sheet_learn_more_pdp gives BottomSheetLearnMorePdpBindingImpl; the same
        // tag under the layoutId for case 8 would throw.
        case  LAYOUT_BOTTOMSHEETLEARNMOREPDP: {
          if("layout/bottom_sheet_learn_more_pdp_0".equals(tag)) {
            return new BottomSheetLearnMorePdpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_learn_more_pdp is invalid. Received: " + tag);
        }
        // Three accepted tags for one layout; the variant used is whatever tag the inflated view
        // carries, as this method never looks at the device configuration itself.
        case  LAYOUT_BOTTOMSHEETLOGIN: {
          if("layout/bottom_sheet_login_0".equals(tag)) {
            return new BottomSheetLoginBindingImpl(component, view);
          }
          // Example: tag layout-sw600dp/bottom_sheet_login_0 returns
          // BottomSheetLoginBindingSw600dpImpl, not the default class, even though the plain tag
          // was tested first.
          if("layout-sw600dp/bottom_sheet_login_0".equals(tag)) {
            return new BottomSheetLoginBindingSw600dpImpl(component, view);
          }
          // Example: layout-sw720dp/bottom_sheet_login_0 returns
          // BottomSheetLoginBindingSw720dpImpl; a layout-land tag matches none of the three tests
          // and throws.
          if("layout-sw720dp/bottom_sheet_login_0".equals(tag)) {
            return new BottomSheetLoginBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_login is invalid. Received: " + tag);
        }
        // Example: bottom_sheet_manage_subscription maps to 11 and accepts only its plain layout
        // tag.
        case  LAYOUT_BOTTOMSHEETMANAGESUBSCRIPTION: {
          if("layout/bottom_sheet_manage_subscription_0".equals(tag)) {
            return new BottomSheetManageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_manage_subscription is invalid. Received: " + tag);
        }
        // This layout is distinct from item_list_outof_stock (87): this one has a single accepted
        // tag, while the list item also accepts a layout-sw720dp tag.
        case  LAYOUT_BOTTOMSHEETOUTOFSTOCK: {
          if("layout/bottom_sheet_outof_stock_0".equals(tag)) {
            return new BottomSheetOutofStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_outof_stock is invalid. Received: " + tag);
        }
        // bottom_sheet_proceed_checkout (13) and bottom_sheet_proceed_checkout_small (14) differ
        // only by a suffix; each case accepts only its own exact tag.
        case  LAYOUT_BOTTOMSHEETPROCEEDCHECKOUT: {
          if("layout/bottom_sheet_proceed_checkout_0".equals(tag)) {
            return new BottomSheetProceedCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_proceed_checkout is invalid. Received: " + tag);
        }
        // Example: tag layout/bottom_sheet_proceed_checkout_small_0 with the layoutId for 14 gives
        // BottomSheetProceedCheckoutSmallBindingImpl.
        case  LAYOUT_BOTTOMSHEETPROCEEDCHECKOUTSMALL: {
          if("layout/bottom_sheet_proceed_checkout_small_0".equals(tag)) {
            return new BottomSheetProceedCheckoutSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_proceed_checkout_small is invalid. Received: " + tag);
        }
        // Example: bottom_sheet_sortby maps to 15; its one tag is layout/bottom_sheet_sortby_0.
        case  LAYOUT_BOTTOMSHEETSORTBY: {
          if("layout/bottom_sheet_sortby_0".equals(tag)) {
            return new BottomSheetSortbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sortby is invalid. Received: " + tag);
        }
        // Three accepted tags, tested in the order plain, sw720dp, sw600dp; since the strings are
        // distinct, this order and the one used for bottom_sheet_login give the same results.
        case  LAYOUT_BOTTOMSHEETUPDATEPROFILE: {
          if("layout/bottom_sheet_updateprofile_0".equals(tag)) {
            return new BottomSheetUpdateprofileBindingImpl(component, view);
          }
          // Example: layout-sw720dp/bottom_sheet_updateprofile_0 returns
          // BottomSheetUpdateprofileBindingSw720dpImpl.
          if("layout-sw720dp/bottom_sheet_updateprofile_0".equals(tag)) {
            return new BottomSheetUpdateprofileBindingSw720dpImpl(component, view);
          }
          // Example: layout-sw600dp/bottom_sheet_updateprofile_0 returns
          // BottomSheetUpdateprofileBindingSw600dpImpl; the two wide-screen classes are never
          // swapped because each has its own literal.
          if("layout-sw600dp/bottom_sheet_updateprofile_0".equals(tag)) {
            return new BottomSheetUpdateprofileBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_updateprofile is invalid. Received: " + tag);
        }
        // Example: bottom_sheet_verify_otp maps to 17 with the single tag
        // layout/bottom_sheet_verify_otp_0.
        case  LAYOUT_BOTTOMSHEETVERIFYOTP: {
          if("layout/bottom_sheet_verify_otp_0".equals(tag)) {
            return new BottomSheetVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_verify_otp is invalid. Received: " + tag);
        }
        // Example: the layoutId for bottomsheet_jewellary_box_product_details looks up to 18, and
        // the tag must match the layout name exactly as spelled in the literal.
        case  LAYOUT_BOTTOMSHEETJEWELLARYBOXPRODUCTDETAILS: {
          if("layout/bottomsheet_jewellary_box_product_details_0".equals(tag)) {
            return new BottomsheetJewellaryBoxProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_jewellary_box_product_details is invalid. Received: " + tag);
        }
        // bottomsheet_mini_pdp_view (19) and bottomsheet_minipdp_media_view (20) are separate
        // layouts with differently spelled names; each case accepts only its own spelling.
        case  LAYOUT_BOTTOMSHEETMINIPDPVIEW: {
          if("layout/bottomsheet_mini_pdp_view_0".equals(tag)) {
            return new BottomsheetMiniPdpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_mini_pdp_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMINIPDPMEDIAVIEW: {
          if("layout/bottomsheet_minipdp_media_view_0".equals(tag)) {
            return new BottomsheetMinipdpMediaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_minipdp_media_view is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_add_review maps to 21; a view tagged
        // layout/bottomsheet_pdp_add_review_0 yields BottomsheetPdpAddReviewBindingImpl.
        case  LAYOUT_BOTTOMSHEETPDPADDREVIEW: {
          if("layout/bottomsheet_pdp_add_review_0".equals(tag)) {
            return new BottomsheetPdpAddReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_add_review is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_bp_info maps to 22 and has one accepted tag.
        case  LAYOUT_BOTTOMSHEETPDPBPINFO: {
          if("layout/bottomsheet_pdp_bp_info_0".equals(tag)) {
            return new BottomsheetPdpBpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_bp_info is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_pre_cart maps to 23; a tag from another bottomsheet_pdp_ layout
        // throws here even though the prefixes agree.
        case  LAYOUT_BOTTOMSHEETPDPPRECART: {
          if("layout/bottomsheet_pdp_pre_cart_0".equals(tag)) {
            return new BottomsheetPdpPreCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_pre_cart is invalid. Received: " + tag);
        }
        // bottomsheet_pdp_review_rating_filter (24) and bottomsheet_pdp_review_rating_sorting (25)
        // are neighbouring cases; each builds only its own class.
        case  LAYOUT_BOTTOMSHEETPDPREVIEWRATINGFILTER: {
          if("layout/bottomsheet_pdp_review_rating_filter_0".equals(tag)) {
            return new BottomsheetPdpReviewRatingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_review_rating_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPDPREVIEWRATINGSORTING: {
          if("layout/bottomsheet_pdp_review_rating_sorting_0".equals(tag)) {
            return new BottomsheetPdpReviewRatingSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_review_rating_sorting is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_size_guide maps to 26 with the single tag
        // layout/bottomsheet_pdp_size_guide_0.
        case  LAYOUT_BOTTOMSHEETPDPSIZEGUIDE: {
          if("layout/bottomsheet_pdp_size_guide_0".equals(tag)) {
            return new BottomsheetPdpSizeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_size_guide is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_variation_details maps to 27 and accepts only its plain layout
        // tag.
        case  LAYOUT_BOTTOMSHEETPDPVARIATIONDETAILS: {
          if("layout/bottomsheet_pdp_variation_details_0".equals(tag)) {
            return new BottomsheetPdpVariationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_variation_details is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_view_similar maps to 28; any qualified directory prefix in the
        // tag makes it throw.
        case  LAYOUT_BOTTOMSHEETPDPVIEWSIMILAR: {
          if("layout/bottomsheet_pdp_view_similar_0".equals(tag)) {
            return new BottomsheetPdpViewSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_view_similar is invalid. Received: " + tag);
        }
        // Example: bottomsheet_pdp_warranty_details maps to 29; it is a separate layout from
        // customview_warrantyprogram (51), which has four variants.
        case  LAYOUT_BOTTOMSHEETPDPWARRANTYDETAILS: {
          if("layout/bottomsheet_pdp_warranty_details_0".equals(tag)) {
            return new BottomsheetPdpWarrantyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_pdp_warranty_details is invalid. Received: " + tag);
        }
        // Example: bottomsheet_product_details maps to 30 and builds
        // BottomsheetProductDetailsBindingImpl.
        case  LAYOUT_BOTTOMSHEETPRODUCTDETAILS: {
          if("layout/bottomsheet_product_details_0".equals(tag)) {
            return new BottomsheetProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_product_details is invalid. Received: " + tag);
        }
        // Example: checkout_address_popup maps to 31 with the single tag
        // layout/checkout_address_popup_0.
        case  LAYOUT_CHECKOUTADDRESSPOPUP: {
          if("layout/checkout_address_popup_0".equals(tag)) {
            return new CheckoutAddressPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_address_popup is invalid. Received: " + tag);
        }
        // Three accepted tags; here the two wide-screen tags are tested before the plain one,
        // which again has no effect on the result because each literal is distinct.
        case  LAYOUT_CONTACTPREFERENCE: {
          // Example: layout-sw600dp/contact_preference_0 returns
          // ContactPreferenceBindingSw600dpImpl.
          if("layout-sw600dp/contact_preference_0".equals(tag)) {
            return new ContactPreferenceBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/contact_preference_0".equals(tag)) {
            return new ContactPreferenceBindingSw720dpImpl(component, view);
          }
          // Example: layout/contact_preference_0 is reached only after both wide-screen tests
          // fail, and returns ContactPreferenceBindingImpl.
          if("layout/contact_preference_0".equals(tag)) {
            return new ContactPreferenceBindingImpl(component, view);
          }
          // Example: layout-land/contact_preference_0 matches none of the three literals and is
          // reported here with the received tag in the message.
          throw new IllegalArgumentException("The tag for contact_preference is invalid. Received: " + tag);
        }
        // Example: custom_add_address maps to 33 and accepts one tag.
        case  LAYOUT_CUSTOMADDADDRESS: {
          if("layout/custom_add_address_0".equals(tag)) {
            return new CustomAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_add_address is invalid. Received: " + tag);
        }
        // Example: custom_contact_details maps to 34 with the single tag
        // layout/custom_contact_details_0.
        case  LAYOUT_CUSTOMCONTACTDETAILS: {
          if("layout/custom_contact_details_0".equals(tag)) {
            return new CustomContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_contact_details is invalid. Received: " + tag);
        }
        // Example: custom_fullname_details maps to 35; any other tag throws.
        case  LAYOUT_CUSTOMFULLNAMEDETAILS: {
          if("layout/custom_fullname_details_0".equals(tag)) {
            return new CustomFullnameDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_fullname_details is invalid. Received: " + tag);
        }
        // custom_ratingbar (36) and custom_ratingbar_new (37) share a prefix; the exact match
        // keeps the _new tag out of this case.
        case  LAYOUT_CUSTOMRATINGBAR: {
          if("layout/custom_ratingbar_0".equals(tag)) {
            return new CustomRatingbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ratingbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMRATINGBARNEW: {
          if("layout/custom_ratingbar_new_0".equals(tag)) {
            return new CustomRatingbarNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ratingbar_new is invalid. Received: " + tag);
        }
        // custom_review_rating_bar (38), custom_review_rating_rounded (39) and
        // custom_review_rating_section (40) are three separate single-variant layouts handled one
        // after another.
        case  LAYOUT_CUSTOMREVIEWRATINGBAR: {
          if("layout/custom_review_rating_bar_0".equals(tag)) {
            return new CustomReviewRatingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_review_rating_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREVIEWRATINGROUNDED: {
          if("layout/custom_review_rating_rounded_0".equals(tag)) {
            return new CustomReviewRatingRoundedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_review_rating_rounded is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMREVIEWRATINGSECTION: {
          if("layout/custom_review_rating_section_0".equals(tag)) {
            return new CustomReviewRatingSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_review_rating_section is invalid. Received: " + tag);
        }
        // Two accepted tags. Example: layout-sw720dp/custom_view_rapagination_0 gives
        // CustomViewRapaginationBindingSw720dpImpl, while
        // layout-sw600dp/custom_view_rapagination_0 matches neither and throws.
        case  LAYOUT_CUSTOMVIEWRAPAGINATION: {
          if("layout/custom_view_rapagination_0".equals(tag)) {
            return new CustomViewRapaginationBindingImpl(component, view);
          }
          if("layout-sw720dp/custom_view_rapagination_0".equals(tag)) {
            return new CustomViewRapaginationBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_rapagination is invalid. Received: " + tag);
        }
        // Example: customview_checkout maps to 42 with the single tag
        // layout/customview_checkout_0.
        case  LAYOUT_CUSTOMVIEWCHECKOUT: {
          if("layout/customview_checkout_0".equals(tag)) {
            return new CustomviewCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_checkout is invalid. Received: " + tag);
        }
        // Example: customview_color_variation maps to 43 and builds
        // CustomviewColorVariationBindingImpl.
        case  LAYOUT_CUSTOMVIEWCOLORVARIATION: {
          if("layout/customview_color_variation_0".equals(tag)) {
            return new CustomviewColorVariationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_color_variation is invalid. Received: " + tag);
        }
        // Example: customview_diamond_stone_details maps to 44; only its plain tag is accepted.
        case  LAYOUT_CUSTOMVIEWDIAMONDSTONEDETAILS: {
          if("layout/customview_diamond_stone_details_0".equals(tag)) {
            return new CustomviewDiamondStoneDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_diamond_stone_details is invalid. Received: " + tag);
        }
        // Example: customview_image_selection maps to 45 with one accepted tag.
        case  LAYOUT_CUSTOMVIEWIMAGESELECTION: {
          if("layout/customview_image_selection_0".equals(tag)) {
            return new CustomviewImageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_image_selection is invalid. Received: " + tag);
        }
        // Example: customview_product_details maps to 46; it is a different layout from
        // bottomsheet_product_details (30) and fragment_product_details (76).
        case  LAYOUT_CUSTOMVIEWPRODUCTDETAILS: {
          if("layout/customview_product_details_0".equals(tag)) {
            return new CustomviewProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_product_details is invalid. Received: " + tag);
        }
        // Example: customview_psfrequency_fpc maps to 47 with a single tag.
        case  LAYOUT_CUSTOMVIEWPSFREQUENCYFPC: {
          if("layout/customview_psfrequency_fpc_0".equals(tag)) {
            return new CustomviewPsfrequencyFpcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_psfrequency_fpc is invalid. Received: " + tag);
        }
        // Four accepted tags, land first. Example: layout-sw720dp/customview_quantity_0 fails the
        // land and sw600dp tests and returns CustomviewQuantityBindingSw720dpImpl.
        case  LAYOUT_CUSTOMVIEWQUANTITY: {
          if("layout-land/customview_quantity_0".equals(tag)) {
            return new CustomviewQuantityBindingLandImpl(component, view);
          }
          if("layout-sw600dp/customview_quantity_0".equals(tag)) {
            return new CustomviewQuantityBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/customview_quantity_0".equals(tag)) {
            return new CustomviewQuantityBindingSw720dpImpl(component, view);
          }
          // The plain tag is tested last here; a view tagged layout/customview_quantity_0 reaches
          // it after three failed comparisons and gets CustomviewQuantityBindingImpl.
          if("layout/customview_quantity_0".equals(tag)) {
            return new CustomviewQuantityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_quantity is invalid. Received: " + tag);
        }
        // Three accepted tags: land, plain and sw600dp. Example: layout-land/customview_size_0
        // returns CustomviewSizeBindingLandImpl.
        case  LAYOUT_CUSTOMVIEWSIZE: {
          if("layout-land/customview_size_0".equals(tag)) {
            return new CustomviewSizeBindingLandImpl(component, view);
          }
          if("layout/customview_size_0".equals(tag)) {
            return new CustomviewSizeBindingImpl(component, view);
          }
          if("layout-sw600dp/customview_size_0".equals(tag)) {
            return new CustomviewSizeBindingSw600dpImpl(component, view);
          }
          // Example: layout-sw720dp/customview_size_0 is rejected here, as customview_size has no
          // sw720dp class, unlike customview_quantity just above.
          throw new IllegalArgumentException("The tag for customview_size is invalid. Received: " + tag);
        }
        // Example: customview_varient_options maps to 50 and accepts only
        // layout/customview_varient_options_0.
        case  LAYOUT_CUSTOMVIEWVARIENTOPTIONS: {
          if("layout/customview_varient_options_0".equals(tag)) {
            return new CustomviewVarientOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_varient_options is invalid. Received: " + tag);
        }
        // Four accepted tags in the same order as customview_quantity: land, sw600dp, sw720dp,
        // then plain.
        case  LAYOUT_CUSTOMVIEWWARRANTYPROGRAM: {
          if("layout-land/customview_warrantyprogram_0".equals(tag)) {
            return new CustomviewWarrantyprogramBindingLandImpl(component, view);
          }
          if("layout-sw600dp/customview_warrantyprogram_0".equals(tag)) {
            return new CustomviewWarrantyprogramBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/customview_warrantyprogram_0".equals(tag)) {
            return new CustomviewWarrantyprogramBindingSw720dpImpl(component, view);
          }
          // Example: layout/customview_warrantyprogram_0 returns
          // CustomviewWarrantyprogramBindingImpl after the three qualified tests fail.
          if("layout/customview_warrantyprogram_0".equals(tag)) {
            return new CustomviewWarrantyprogramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customview_warrantyprogram is invalid. Received: " + tag);
        }
        // Example: dashboard_shop_fragment maps to 52 with the single tag
        // layout/dashboard_shop_fragment_0.
        case  LAYOUT_DASHBOARDSHOPFRAGMENT: {
          if("layout/dashboard_shop_fragment_0".equals(tag)) {
            return new DashboardShopFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_shop_fragment is invalid. Received: " + tag);
        }
        // delivery_address (53) and delivery_options (54) are neighbouring single-variant cases;
        // each tag names its own layout.
        case  LAYOUT_DELIVERYADDRESS: {
          if("layout/delivery_address_0".equals(tag)) {
            return new DeliveryAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DELIVERYOPTIONS: {
          if("layout/delivery_options_0".equals(tag)) {
            return new DeliveryOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_options is invalid. Received: " + tag);
        }
        // dialog_fragment_full_screen_media_view (55) and its _copy layout (56) have separate
        // cases; exact matching keeps the _copy tag out of this one.
        case  LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEW: {
          if("layout/dialog_fragment_full_screen_media_view_0".equals(tag)) {
            return new DialogFragmentFullScreenMediaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_media_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFULLSCREENMEDIAVIEWCOPY: {
          if("layout/dialog_fragment_full_screen_media_view_copy_0".equals(tag)) {
            return new DialogFragmentFullScreenMediaViewCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_full_screen_media_view_copy is invalid. Received: " + tag);
        }
        // Example: dialog_gift_box maps to 57 and builds DialogGiftBoxBindingImpl.
        case  LAYOUT_DIALOGGIFTBOX: {
          if("layout/dialog_gift_box_0".equals(tag)) {
            return new DialogGiftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_box is invalid. Received: " + tag);
        }
        // Three accepted tags: land, plain and sw600dp, as for customview_size. Example:
        // layout-land/filter_type_list_item_0 returns FilterTypeListItemBindingLandImpl.
        case  LAYOUT_FILTERTYPELISTITEM: {
          if("layout-land/filter_type_list_item_0".equals(tag)) {
            return new FilterTypeListItemBindingLandImpl(component, view);
          }
          if("layout/filter_type_list_item_0".equals(tag)) {
            return new FilterTypeListItemBindingImpl(component, view);
          }
          if("layout-sw600dp/filter_type_list_item_0".equals(tag)) {
            return new FilterTypeListItemBindingSw600dpImpl(component, view);
          }
          // Example: layout-sw720dp/filter_type_list_item_0 has no matching literal and throws
          // here.
          throw new IllegalArgumentException("The tag for filter_type_list_item is invalid. Received: " + tag);
        }
        // fragment_account_credit (59), fragment_account_setup_one (60) and
        // fragment_account_setup_two (61) are single-variant layouts; each accepts only its own
        // plain tag.
        case  LAYOUT_FRAGMENTACCOUNTCREDIT: {
          if("layout/fragment_account_credit_0".equals(tag)) {
            return new FragmentAccountCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPONE: {
          if("layout/fragment_account_setup_one_0".equals(tag)) {
            return new FragmentAccountSetupOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSETUPTWO: {
          if("layout/fragment_account_setup_two_0".equals(tag)) {
            return new FragmentAccountSetupTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setup_two is invalid. Received: " + tag);
        }
        // Three accepted tags. Example: layout-sw600dp/fragment_add_address_book_0 returns
        // FragmentAddAddressBookBindingSw600dpImpl.
        case  LAYOUT_FRAGMENTADDADDRESSBOOK: {
          if("layout/fragment_add_address_book_0".equals(tag)) {
            return new FragmentAddAddressBookBindingImpl(component, view);
          }
          if("layout-sw600dp/fragment_add_address_book_0".equals(tag)) {
            return new FragmentAddAddressBookBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/fragment_add_address_book_0".equals(tag)) {
            return new FragmentAddAddressBookBindingSw720dpImpl(component, view);
          }
          // Example: a land tag for fragment_add_address_book matches none of the three literals
          // and throws.
          throw new IllegalArgumentException("The tag for fragment_add_address_book is invalid. Received: " + tag);
        }
        // Example: fragment_add_payment_card maps to 63 with one accepted tag.
        case  LAYOUT_FRAGMENTADDPAYMENTCARD: {
          if("layout/fragment_add_payment_card_0".equals(tag)) {
            return new FragmentAddPaymentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payment_card is invalid. Received: " + tag);
        }
        // Example: fragment_add_review maps to 64; it is separate from bottomsheet_pdp_add_review
        // (21).
        case  LAYOUT_FRAGMENTADDREVIEW: {
          if("layout/fragment_add_review_0".equals(tag)) {
            return new FragmentAddReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_review is invalid. Received: " + tag);
        }
        // Example: fragment_address_list maps to 65 with a single tag.
        case  LAYOUT_FRAGMENTADDRESSLIST: {
          if("layout/fragment_address_list_0".equals(tag)) {
            return new FragmentAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
        }
        // fragment_checkout (66) and fragment_guest_checkout (67) are separate layouts, each with
        // only a plain tag.
        case  LAYOUT_FRAGMENTCHECKOUT: {
          if("layout/fragment_checkout_0".equals(tag)) {
            return new FragmentCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTCHECKOUT: {
          if("layout/fragment_guest_checkout_0".equals(tag)) {
            return new FragmentGuestCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_checkout is invalid. Received: " + tag);
        }
        // Example: fragment_guest_user_register maps to 68 and builds
        // FragmentGuestUserRegisterBindingImpl.
        case  LAYOUT_FRAGMENTGUESTUSERREGISTER: {
          if("layout/fragment_guest_user_register_0".equals(tag)) {
            return new FragmentGuestUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_user_register is invalid. Received: " + tag);
        }
        // Example: fragment_live_shimmer maps to 69 with one accepted tag.
        case  LAYOUT_FRAGMENTLIVESHIMMER: {
          if("layout/fragment_live_shimmer_0".equals(tag)) {
            return new FragmentLiveShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_shimmer is invalid. Received: " + tag);
        }
        // Example: fragment_livetv_full maps to 70; fragment_pdptv_full (75) is a different layout
        // with its own case.
        case  LAYOUT_FRAGMENTLIVETVFULL: {
          if("layout/fragment_livetv_full_0".equals(tag)) {
            return new FragmentLivetvFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livetv_full is invalid. Received: " + tag);
        }
        // Example: fragment_login maps to 71; it is a different layout from activity_login (1) and
        // bottom_sheet_login (10), which have wide-screen variants this one lacks.
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Example: fragment_my_subscription maps to 72 with the single tag
        // layout/fragment_my_subscription_0.
        case  LAYOUT_FRAGMENTMYSUBSCRIPTION: {
          if("layout/fragment_my_subscription_0".equals(tag)) {
            return new FragmentMySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_subscription is invalid. Received: " + tag);
        }
        // fragment_order_history_details (73) and fragment_order_history_track (74) are separate
        // single-variant layouts.
        case  LAYOUT_FRAGMENTORDERHISTORYDETAILS: {
          if("layout/fragment_order_history_details_0".equals(tag)) {
            return new FragmentOrderHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHISTORYTRACK: {
          if("layout/fragment_order_history_track_0".equals(tag)) {
            return new FragmentOrderHistoryTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history_track is invalid. Received: " + tag);
        }
        // Example: fragment_pdptv_full maps to 75 with one accepted tag.
        case  LAYOUT_FRAGMENTPDPTVFULL: {
          if("layout/fragment_pdptv_full_0".equals(tag)) {
            return new FragmentPdptvFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdptv_full is invalid. Received: " + tag);
        }
        // Three accepted tags, tested plain, sw720dp, sw600dp. Example:
        // layout-sw600dp/fragment_product_details_0 returns
        // FragmentProductDetailsBindingSw600dpImpl on the third test.
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          if("layout-sw720dp/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingSw720dpImpl(component, view);
          }
          if("layout-sw600dp/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingSw600dpImpl(component, view);
          }
          // Example: layout-land/fragment_product_details_0 is rejected here with the tag in the
          // message.
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        // Three accepted tags, sw600dp first. fragment_product_list (77) and
        // fragment_product_list_page (78) share a prefix, but exact matching keeps each case to
        // its own tags.
        case  LAYOUT_FRAGMENTPRODUCTLIST: {
          if("layout-sw600dp/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingSw600dpImpl(component, view);
          }
          if("layout/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingImpl(component, view);
          }
          if("layout-sw720dp/fragment_product_list_0".equals(tag)) {
            return new FragmentProductListBindingSw720dpImpl(component, view);
          }
          // Example: layout-sw720dp/fragment_product_list_page_0 sent with the layoutId for 77
          // reaches this throw, because the tag names the other layout.
          throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
        }
        // Example: layout-sw720dp/fragment_product_list_page_0 with the layoutId for 78 returns
        // FragmentProductListPageBindingSw720dpImpl on the second test.
        case  LAYOUT_FRAGMENTPRODUCTLISTPAGE: {
          if("layout-sw600dp/fragment_product_list_page_0".equals(tag)) {
            return new FragmentProductListPageBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/fragment_product_list_page_0".equals(tag)) {
            return new FragmentProductListPageBindingSw720dpImpl(component, view);
          }
          if("layout/fragment_product_list_page_0".equals(tag)) {
            return new FragmentProductListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_list_page is invalid. Received: " + tag);
        }
        // Example: fragment_setup_account maps to 79 with one accepted tag.
        case  LAYOUT_FRAGMENTSETUPACCOUNT: {
          if("layout/fragment_setup_account_0".equals(tag)) {
            return new FragmentSetupAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_account is invalid. Received: " + tag);
        }
        // Example: fragment_shopping_bag maps to 80; item_list_shopping_bag (88) is a separate
        // layout.
        case  LAYOUT_FRAGMENTSHOPPINGBAG: {
          if("layout/fragment_shopping_bag_0".equals(tag)) {
            return new FragmentShoppingBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_bag is invalid. Received: " + tag);
        }
        // Example: fragment_thank_you maps to 81 with a single tag.
        case  LAYOUT_FRAGMENTTHANKYOU: {
          if("layout/fragment_thank_you_0".equals(tag)) {
            return new FragmentThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
        }
        // guest_payment (82) and guest_payment_sub_view (83) share a prefix; each case accepts
        // only its own exact tag.
        case  LAYOUT_GUESTPAYMENT: {
          if("layout/guest_payment_0".equals(tag)) {
            return new GuestPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTPAYMENTSUBVIEW: {
          if("layout/guest_payment_sub_view_0".equals(tag)) {
            return new GuestPaymentSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_payment_sub_view is invalid. Received: " + tag);
        }
        // Example: home_livetv_customview maps to 84 and builds HomeLivetvCustomviewBindingImpl.
        case  LAYOUT_HOMELIVETVCUSTOMVIEW: {
          if("layout/home_livetv_customview_0".equals(tag)) {
            return new HomeLivetvCustomviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livetv_customview is invalid. Received: " + tag);
        }
        // Example: item_list_cart_selected_order_items maps to 85 with one accepted tag.
        case  LAYOUT_ITEMLISTCARTSELECTEDORDERITEMS: {
          if("layout/item_list_cart_selected_order_items_0".equals(tag)) {
            return new ItemListCartSelectedOrderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_cart_selected_order_items is invalid. Received: " + tag);
        }
        // Example: item_list_checkout_shimmer maps to 86 with a single tag.
        case  LAYOUT_ITEMLISTCHECKOUTSHIMMER: {
          if("layout/item_list_checkout_shimmer_0".equals(tag)) {
            return new ItemListCheckoutShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_checkout_shimmer is invalid. Received: " + tag);
        }
        // Two accepted tags. Example: layout-sw720dp/item_list_outof_stock_0 returns
        // ItemListOutofStockBindingSw720dpImpl; an sw600dp tag throws.
        case  LAYOUT_ITEMLISTOUTOFSTOCK: {
          if("layout/item_list_outof_stock_0".equals(tag)) {
            return new ItemListOutofStockBindingImpl(component, view);
          }
          if("layout-sw720dp/item_list_outof_stock_0".equals(tag)) {
            return new ItemListOutofStockBindingSw720dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_outof_stock is invalid. Received: " + tag);
        }
        // item_list_shopping_bag (88) and item_list_shopping_bag_shimmer (89) differ by suffix;
        // each case builds only its own class.
        case  LAYOUT_ITEMLISTSHOPPINGBAG: {
          if("layout/item_list_shopping_bag_0".equals(tag)) {
            return new ItemListShoppingBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_shopping_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSHOPPINGBAGSHIMMER: {
          if("layout/item_list_shopping_bag_shimmer_0".equals(tag)) {
            return new ItemListShoppingBagShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_shopping_bag_shimmer is invalid. Received: " + tag);
        }
        // Example: layout_ra_plp_item_shimmer maps to 90 with one accepted tag.
        case  LAYOUT_LAYOUTRAPLPITEMSHIMMER: {
          if("layout/layout_ra_plp_item_shimmer_0".equals(tag)) {
            return new LayoutRaPlpItemShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ra_plp_item_shimmer is invalid. Received: " + tag);
        }
        // Example: like_list_fragment maps to 91 and builds LikeListFragmentBindingImpl.
        case  LAYOUT_LIKELISTFRAGMENT: {
          if("layout/like_list_fragment_0".equals(tag)) {
            return new LikeListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_list_fragment is invalid. Received: " + tag);
        }
        // Example: list_item_my_subscription maps to 92; it is separate from
        // fragment_my_subscription (72).
        case  LAYOUT_LISTITEMMYSUBSCRIPTION: {
          if("layout/list_item_my_subscription_0".equals(tag)) {
            return new ListItemMySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_subscription is invalid. Received: " + tag);
        }
        // Example: livetv_home_fragment maps to 93 with a single tag.
        case  LAYOUT_LIVETVHOMEFRAGMENT: {
          if("layout/livetv_home_fragment_0".equals(tag)) {
            return new LivetvHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for livetv_home_fragment is invalid. Received: " + tag);
        }
        // Example: manage_auction_active_bids_list maps to 94 and accepts only its plain tag.
        case  LAYOUT_MANAGEAUCTIONACTIVEBIDSLIST: {
          if("layout/manage_auction_active_bids_list_0".equals(tag)) {
            return new ManageAuctionActiveBidsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_auction_active_bids_list is invalid. Received: " + tag);
        }
        // Three accepted tags, wide-screen ones first. Example:
        // layout-sw720dp/manage_auction_bid_history_list_0 returns
        // ManageAuctionBidHistoryListBindingSw720dpImpl.
        case  LAYOUT_MANAGEAUCTIONBIDHISTORYLIST: {
          if("layout-sw600dp/manage_auction_bid_history_list_0".equals(tag)) {
            return new ManageAuctionBidHistoryListBindingSw600dpImpl(component, view);
          }
          if("layout-sw720dp/manage_auction_bid_history_list_0".equals(tag)) {
            return new ManageAuctionBidHistoryListBindingSw720dpImpl(component, view);
          }
          if("layout/manage_auction_bid_history_list_0".equals(tag)) {
            return new ManageAuctionBidHistoryListBindingImpl(component, view);
          }
          // Example: layout-land/manage_auction_bid_history_list_0 matches none of the three
          // literals and throws here.
          throw new IllegalArgumentException("The tag for manage_auction_bid_history_list is invalid. Received: " + tag);
        }
        // Example: manage_paynow_auction_list maps to 96 with one accepted tag.
        case  LAYOUT_MANAGEPAYNOWAUCTIONLIST: {
          if("layout/manage_paynow_auction_list_0".equals(tag)) {
            return new ManagePaynowAuctionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_paynow_auction_list is invalid. Received: " + tag);
        }
        // Three accepted tags, tested plain, sw720dp, sw600dp. Example:
        // layout-sw600dp/my_profile_fragment_updated_0 returns
        // MyProfileFragmentUpdatedBindingSw600dpImpl.
        case  LAYOUT_MYPROFILEFRAGMENTUPDATED: {
          if("layout/my_profile_fragment_updated_0".equals(tag)) {
            return new MyProfileFragmentUpdatedBindingImpl(component, view);
          }
          if("layout-sw720dp/my_profile_fragment_updated_0".equals(tag)) {
            return new MyProfileFragmentUpdatedBindingSw720dpImpl(component, view);
          }
          if("layout-sw600dp/my_profile_fragment_updated_0".equals(tag)) {
            return new MyProfileFragmentUpdatedBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_profile_fragment_updated is invalid. Received: " + tag);
        }
        // Example: myaccount_layout maps to 98 with a single tag.
        case  LAYOUT_MYACCOUNTLAYOUT: {
          if("layout/myaccount_layout_0".equals(tag)) {
            return new MyaccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myaccount_layout is invalid. Received: " + tag);
        }
        // Example: notifcation_layout maps to 99; the tag must follow the layout name exactly as
        // written.
        case  LAYOUT_NOTIFCATIONLAYOUT: {
          if("layout/notifcation_layout_0".equals(tag)) {
            return new NotifcationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notifcation_layout is invalid. Received: " + tag);
        }
        // order_history_fragment (100) and order_home_fragment (101) are separate single-variant
        // layouts.
        case  LAYOUT_ORDERHISTORYFRAGMENT: {
          if("layout/order_history_fragment_0".equals(tag)) {
            return new OrderHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERHOMEFRAGMENT: {
          if("layout/order_home_fragment_0".equals(tag)) {
            return new OrderHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_home_fragment is invalid. Received: " + tag);
        }
        // Example: order_success_screen maps to 102 with one accepted tag.
        case  LAYOUT_ORDERSUCCESSSCREEN: {
          if("layout/order_success_screen_0".equals(tag)) {
            return new OrderSuccessScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_success_screen is invalid. Received: " + tag);
        }
        // Example: order_summary_layout maps to 103 and builds OrderSummaryLayoutBindingImpl.
        case  LAYOUT_ORDERSUMMARYLAYOUT: {
          if("layout/order_summary_layout_0".equals(tag)) {
            return new OrderSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_summary_layout is invalid. Received: " + tag);
        }
        // payment (104) and payment_sub_view (105) share a prefix; layout/payment_0 and
        // layout/payment_sub_view_0 are distinct literals, so each case accepts only its own.
        case  LAYOUT_PAYMENT: {
          if("layout/payment_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSUBVIEW: {
          if("layout/payment_sub_view_0".equals(tag)) {
            return new PaymentSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_sub_view is invalid. Received: " + tag);
        }
        // Example: product_description maps to 106 with a single tag.
        case  LAYOUT_PRODUCTDESCRIPTION: {
          if("layout/product_description_0".equals(tag)) {
            return new ProductDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_description is invalid. Received: " + tag);
        }
        // Example: programmme_guide_fragment maps to 107; the tag must match the literal's
        // spelling exactly.
        case  LAYOUT_PROGRAMMMEGUIDEFRAGMENT: {
          if("layout/programmme_guide_fragment_0".equals(tag)) {
            return new ProgrammmeGuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for programmme_guide_fragment is invalid. Received: " + tag);
        }
        // Example: ra_result_customview maps to 108 and builds RaResultCustomviewBindingImpl.
        case  LAYOUT_RARESULTCUSTOMVIEW: {
          if("layout/ra_result_customview_0".equals(tag)) {
            return new RaResultCustomviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ra_result_customview is invalid. Received: " + tag);
        }
        // Three accepted tags, tested plain, sw720dp, sw600dp. Example:
        // layout-sw720dp/raising_auction_plp_list_0 returns
        // RaisingAuctionPlpListBindingSw720dpImpl.
        case  LAYOUT_RAISINGAUCTIONPLPLIST: {
          if("layout/raising_auction_plp_list_0".equals(tag)) {
            return new RaisingAuctionPlpListBindingImpl(component, view);
          }
          if("layout-sw720dp/raising_auction_plp_list_0".equals(tag)) {
            return new RaisingAuctionPlpListBindingSw720dpImpl(component, view);
          }
          if("layout-sw600dp/raising_auction_plp_list_0".equals(tag)) {
            return new RaisingAuctionPlpListBindingSw600dpImpl(component, view);
          }
          // Example: layout-land/raising_auction_plp_list_0 is rejected here.
          throw new IllegalArgumentException("The tag for raising_auction_plp_list is invalid. Received: " + tag);
        }
        // raising_auction_product_details (110) and raising_auction_tab_layout (111) are
        // single-variant layouts, each with only a plain tag.
        case  LAYOUT_RAISINGAUCTIONPRODUCTDETAILS: {
          if("layout/raising_auction_product_details_0".equals(tag)) {
            return new RaisingAuctionProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raising_auction_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RAISINGAUCTIONTABLAYOUT: {
          if("layout/raising_auction_tab_layout_0".equals(tag)) {
            return new RaisingAuctionTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raising_auction_tab_layout is invalid. Received: " + tag);
        }
        // Example: registration maps to 112 with the single tag layout/registration_0.
        case  LAYOUT_REGISTRATION: {
          if("layout/registration_0".equals(tag)) {
            return new RegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration is invalid. Received: " + tag);
        }
        // Example: toolbar_layout maps to 113 and builds ToolbarLayoutBindingImpl.
        case  LAYOUT_TOOLBARLAYOUT: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
        // Example: update_profile_layout maps to 114; it is a separate layout from
        // bottom_sheet_updateprofile (16).
        case  LAYOUT_UPDATEPROFILELAYOUT: {
          if("layout/update_profile_layout_0".equals(tag)) {
            return new UpdateProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_profile_layout is invalid. Received: " + tag);
        }
        // Example: warranty_details_fragment maps to 115 with one accepted tag.
        case  LAYOUT_WARRANTYDETAILSFRAGMENT: {
          if("layout/warranty_details_fragment_0".equals(tag)) {
            return new WarrantyDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for warranty_details_fragment is invalid. Received: " + tag);
        }
        // Last case, for the highest local number 116; like every case it returns or throws, so
        // control leaves the switch only for numbers no case covers.
        case  LAYOUT_WEBVIEWLAYOUT: {
          if("layout/webview_layout_0".equals(tag)) {
            return new WebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP, because every recognised
    // layout returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout handed over as several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below always
    // has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layoutId is not in the table and leads
    // straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; tags on the remaining views play no part.
      final Object tag = views[0].getTag();
      // A recognised layoutId with an untagged first view fails the same way as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every recognised layout with a tagged first view leaves
      // it and returns null; none of the layouts here is built through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, the reverse of the tag tests in getDataBinder.
   * Several tags give the same value: the plain, sw600dp and sw720dp tags for bottom_sheet_login
   * all return R.layout.bottom_sheet_login, and passing that into getDataBinder enters case 10,
   * where the tag again picks among the three classes.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup and so without starting
    // its class initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer under the
    // Java class-init rules, so the 149-entry map is built on the first non-null call, not when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which the ternary turns into 0; unboxing null directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small int id to its name string. SparseArray.get returns null for a key that was never
   * put, so ids outside 0 to 17 give null. Example: 1 gives "address" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys triggers that class's static initializer, so the 18
    // entries are created on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call allocates a new list and a new mapper instance; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because it shares the simple name DataBinderMapperImpl
    // with this class; an import of it would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Private static holder, so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 18 matches the puts below, ids 0 to 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Keys are put in ascending order, so each SparseArray.put appends at the end of its sorted
      // key array instead of shifting entries. The names also run in ascending character-code
      // order, which is why "_all" comes first.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "avg_rating");
      sKeys.put(3, "error_type");
      sKeys.put(4, "isAddressEditing");
      // Upper-case letters sort before "_" in character codes, so the isXxx names come before
      // is_no_image_added and the other is_ names.
      sKeys.put(5, "isBillingAddress");
      sKeys.put(6, "isDetailsEditing");
      sKeys.put(7, "is_no_image_added");
      sKeys.put(8, "is_no_reviews");
      sKeys.put(9, "is_show");
      sKeys.put(10, "is_show_write_review");
      sKeys.put(11, "review");
      sKeys.put(12, "reviews_count");
      sKeys.put(13, "rpercent");
      sKeys.put(14, "userDetails");
      sKeys.put(15, "viewCheckModel");
      // "viewModel" and "viewmodel" differ only in case and are separate entries, 16 and 17; a
      // lookup must use the exact id.
      sKeys.put(16, "viewModel");
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Private static holder mapping each accepted tag to its R.layout value; 116 layouts have 149
   * tags, as 17 layouts contribute two to four tags each.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 149 matches the puts below. HashMap rounds it up to a table of 256, whose default
     * 0.75 load threshold of 192 stays above 149, so the map is not rehashed while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

    static {
      // Each key string must stay identical to the literal tested in getDataBinder's case for that
      // layout; otherwise a tag accepted here could be rejected there with
      // IllegalArgumentException, or the reverse. Both activity_login tags map to the same value.
      sKeys.put("layout-sw720dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/adapter_address_book_list_0", R.layout.adapter_address_book_list);
      sKeys.put("layout/adapter_payment_preference_list_0", R.layout.adapter_payment_preference_list);
      sKeys.put("layout/add_to_bag_0", R.layout.add_to_bag);
      sKeys.put("layout/billing_address_bottom_sheet_0", R.layout.billing_address_bottom_sheet);
      sKeys.put("layout/bottom_sheet_learn_more_0", R.layout.bottom_sheet_learn_more);
      sKeys.put("layout/bottom_sheet_learn_more_pdp_0", R.layout.bottom_sheet_learn_more_pdp);
      // The three bottom_sheet_login tags share one value; getLayoutId cannot tell the variants
      // apart, only getDataBinder's tag tests can.
      sKeys.put("layout/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout-sw600dp/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout-sw720dp/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout/bottom_sheet_manage_subscription_0", R.layout.bottom_sheet_manage_subscription);
      sKeys.put("layout/bottom_sheet_outof_stock_0", R.layout.bottom_sheet_outof_stock);
      sKeys.put("layout/bottom_sheet_proceed_checkout_0", R.layout.bottom_sheet_proceed_checkout);
      sKeys.put("layout/bottom_sheet_proceed_checkout_small_0", R.layout.bottom_sheet_proceed_checkout_small);
      sKeys.put("layout/bottom_sheet_sortby_0", R.layout.bottom_sheet_sortby);
      // Three keys for bottom_sheet_updateprofile, matching the three literals in its
      // getDataBinder case.
      sKeys.put("layout/bottom_sheet_updateprofile_0", R.layout.bottom_sheet_updateprofile);
      sKeys.put("layout-sw720dp/bottom_sheet_updateprofile_0", R.layout.bottom_sheet_updateprofile);
      sKeys.put("layout-sw600dp/bottom_sheet_updateprofile_0", R.layout.bottom_sheet_updateprofile);
      sKeys.put("layout/bottom_sheet_verify_otp_0", R.layout.bottom_sheet_verify_otp);
      sKeys.put("layout/bottomsheet_jewellary_box_product_details_0", R.layout.bottomsheet_jewellary_box_product_details);
      sKeys.put("layout/bottomsheet_mini_pdp_view_0", R.layout.bottomsheet_mini_pdp_view);
      sKeys.put("layout/bottomsheet_minipdp_media_view_0", R.layout.bottomsheet_minipdp_media_view);
      sKeys.put("layout/bottomsheet_pdp_add_review_0", R.layout.bottomsheet_pdp_add_review);
      sKeys.put("layout/bottomsheet_pdp_bp_info_0", R.layout.bottomsheet_pdp_bp_info);
      sKeys.put("layout/bottomsheet_pdp_pre_cart_0", R.layout.bottomsheet_pdp_pre_cart);
      sKeys.put("layout/bottomsheet_pdp_review_rating_filter_0", R.layout.bottomsheet_pdp_review_rating_filter);
      sKeys.put("layout/bottomsheet_pdp_review_rating_sorting_0", R.layout.bottomsheet_pdp_review_rating_sorting);
      sKeys.put("layout/bottomsheet_pdp_size_guide_0", R.layout.bottomsheet_pdp_size_guide);
      sKeys.put("layout/bottomsheet_pdp_variation_details_0", R.layout.bottomsheet_pdp_variation_details);
      sKeys.put("layout/bottomsheet_pdp_view_similar_0", R.layout.bottomsheet_pdp_view_similar);
      sKeys.put("layout/bottomsheet_pdp_warranty_details_0", R.layout.bottomsheet_pdp_warranty_details);
      sKeys.put("layout/bottomsheet_product_details_0", R.layout.bottomsheet_product_details);
      sKeys.put("layout/checkout_address_popup_0", R.layout.checkout_address_popup);
      // contact_preference contributes three keys, the wide-screen tags before the plain one, as
      // in its case; HashMap order plays no part in lookups.
      sKeys.put("layout-sw600dp/contact_preference_0", R.layout.contact_preference);
      sKeys.put("layout-sw720dp/contact_preference_0", R.layout.contact_preference);
      sKeys.put("layout/contact_preference_0", R.layout.contact_preference);
      sKeys.put("layout/custom_add_address_0", R.layout.custom_add_address);
      sKeys.put("layout/custom_contact_details_0", R.layout.custom_contact_details);
      sKeys.put("layout/custom_fullname_details_0", R.layout.custom_fullname_details);
      sKeys.put("layout/custom_ratingbar_0", R.layout.custom_ratingbar);
      sKeys.put("layout/custom_ratingbar_new_0", R.layout.custom_ratingbar_new);
      sKeys.put("layout/custom_review_rating_bar_0", R.layout.custom_review_rating_bar);
      sKeys.put("layout/custom_review_rating_rounded_0", R.layout.custom_review_rating_rounded);
      sKeys.put("layout/custom_review_rating_section_0", R.layout.custom_review_rating_section);
      // Two keys for custom_view_rapagination, plain and sw720dp, and no others, so getLayoutId
      // returns 0 for an sw600dp tag.
      sKeys.put("layout/custom_view_rapagination_0", R.layout.custom_view_rapagination);
      sKeys.put("layout-sw720dp/custom_view_rapagination_0", R.layout.custom_view_rapagination);
      sKeys.put("layout/customview_checkout_0", R.layout.customview_checkout);
      sKeys.put("layout/customview_color_variation_0", R.layout.customview_color_variation);
      sKeys.put("layout/customview_diamond_stone_details_0", R.layout.customview_diamond_stone_details);
      sKeys.put("layout/customview_image_selection_0", R.layout.customview_image_selection);
      sKeys.put("layout/customview_product_details_0", R.layout.customview_product_details);
      sKeys.put("layout/customview_psfrequency_fpc_0", R.layout.customview_psfrequency_fpc);
      // Four keys for customview_quantity, one for each directory prefix, all giving the same
      // value.
      sKeys.put("layout-land/customview_quantity_0", R.layout.customview_quantity);
      sKeys.put("layout-sw600dp/customview_quantity_0", R.layout.customview_quantity);
      sKeys.put("layout-sw720dp/customview_quantity_0", R.layout.customview_quantity);
      sKeys.put("layout/customview_quantity_0", R.layout.customview_quantity);
      // Three keys for customview_size: land, plain and sw600dp, with no sw720dp entry.
      sKeys.put("layout-land/customview_size_0", R.layout.customview_size);
      sKeys.put("layout/customview_size_0", R.layout.customview_size);
      sKeys.put("layout-sw600dp/customview_size_0", R.layout.customview_size);
      sKeys.put("layout/customview_varient_options_0", R.layout.customview_varient_options);
      // Four keys for customview_warrantyprogram, matching the four literals in its case.
      sKeys.put("layout-land/customview_warrantyprogram_0", R.layout.customview_warrantyprogram);
      sKeys.put("layout-sw600dp/customview_warrantyprogram_0", R.layout.customview_warrantyprogram);
      sKeys.put("layout-sw720dp/customview_warrantyprogram_0", R.layout.customview_warrantyprogram);
      sKeys.put("layout/customview_warrantyprogram_0", R.layout.customview_warrantyprogram);
      sKeys.put("layout/dashboard_shop_fragment_0", R.layout.dashboard_shop_fragment);
      sKeys.put("layout/delivery_address_0", R.layout.delivery_address);
      sKeys.put("layout/delivery_options_0", R.layout.delivery_options);
      sKeys.put("layout/dialog_fragment_full_screen_media_view_0", R.layout.dialog_fragment_full_screen_media_view);
      sKeys.put("layout/dialog_fragment_full_screen_media_view_copy_0", R.layout.dialog_fragment_full_screen_media_view_copy);
      sKeys.put("layout/dialog_gift_box_0", R.layout.dialog_gift_box);
      // Three keys for filter_type_list_item: land, plain and sw600dp.
      sKeys.put("layout-land/filter_type_list_item_0", R.layout.filter_type_list_item);
      sKeys.put("layout/filter_type_list_item_0", R.layout.filter_type_list_item);
      sKeys.put("layout-sw600dp/filter_type_list_item_0", R.layout.filter_type_list_item);
      sKeys.put("layout/fragment_account_credit_0", R.layout.fragment_account_credit);
      sKeys.put("layout/fragment_account_setup_one_0", R.layout.fragment_account_setup_one);
      sKeys.put("layout/fragment_account_setup_two_0", R.layout.fragment_account_setup_two);
      // Three keys for fragment_add_address_book: plain, sw600dp and sw720dp.
      sKeys.put("layout/fragment_add_address_book_0", R.layout.fragment_add_address_book);
      sKeys.put("layout-sw600dp/fragment_add_address_book_0", R.layout.fragment_add_address_book);
      sKeys.put("layout-sw720dp/fragment_add_address_book_0", R.layout.fragment_add_address_book);
      sKeys.put("layout/fragment_add_payment_card_0", R.layout.fragment_add_payment_card);
      sKeys.put("layout/fragment_add_review_0", R.layout.fragment_add_review);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_checkout_0", R.layout.fragment_checkout);
      sKeys.put("layout/fragment_guest_checkout_0", R.layout.fragment_guest_checkout);
      sKeys.put("layout/fragment_guest_user_register_0", R.layout.fragment_guest_user_register);
      sKeys.put("layout/fragment_live_shimmer_0", R.layout.fragment_live_shimmer);
      sKeys.put("layout/fragment_livetv_full_0", R.layout.fragment_livetv_full);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_subscription_0", R.layout.fragment_my_subscription);
      sKeys.put("layout/fragment_order_history_details_0", R.layout.fragment_order_history_details);
      sKeys.put("layout/fragment_order_history_track_0", R.layout.fragment_order_history_track);
      sKeys.put("layout/fragment_pdptv_full_0", R.layout.fragment_pdptv_full);
      // Three keys for fragment_product_details, all giving R.layout.fragment_product_details.
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout-sw720dp/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout-sw600dp/fragment_product_details_0", R.layout.fragment_product_details);
      // fragment_product_list and fragment_product_list_page each contribute three keys; they are
      // separate keys with separate values despite the shared prefix.
      sKeys.put("layout-sw600dp/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout-sw720dp/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout-sw600dp/fragment_product_list_page_0", R.layout.fragment_product_list_page);
      sKeys.put("layout-sw720dp/fragment_product_list_page_0", R.layout.fragment_product_list_page);
      sKeys.put("layout/fragment_product_list_page_0", R.layout.fragment_product_list_page);
      sKeys.put("layout/fragment_setup_account_0", R.layout.fragment_setup_account);
      sKeys.put("layout/fragment_shopping_bag_0", R.layout.fragment_shopping_bag);
      sKeys.put("layout/fragment_thank_you_0", R.layout.fragment_thank_you);
      sKeys.put("layout/guest_payment_0", R.layout.guest_payment);
      sKeys.put("layout/guest_payment_sub_view_0", R.layout.guest_payment_sub_view);
      sKeys.put("layout/home_livetv_customview_0", R.layout.home_livetv_customview);
      sKeys.put("layout/item_list_cart_selected_order_items_0", R.layout.item_list_cart_selected_order_items);
      sKeys.put("layout/item_list_checkout_shimmer_0", R.layout.item_list_checkout_shimmer);
      // Two keys for item_list_outof_stock, plain and sw720dp.
      sKeys.put("layout/item_list_outof_stock_0", R.layout.item_list_outof_stock);
      sKeys.put("layout-sw720dp/item_list_outof_stock_0", R.layout.item_list_outof_stock);
      sKeys.put("layout/item_list_shopping_bag_0", R.layout.item_list_shopping_bag);
      sKeys.put("layout/item_list_shopping_bag_shimmer_0", R.layout.item_list_shopping_bag_shimmer);
      sKeys.put("layout/layout_ra_plp_item_shimmer_0", R.layout.layout_ra_plp_item_shimmer);
      sKeys.put("layout/like_list_fragment_0", R.layout.like_list_fragment);
      sKeys.put("layout/list_item_my_subscription_0", R.layout.list_item_my_subscription);
      sKeys.put("layout/livetv_home_fragment_0", R.layout.livetv_home_fragment);
      sKeys.put("layout/manage_auction_active_bids_list_0", R.layout.manage_auction_active_bids_list);
      // Three keys for manage_auction_bid_history_list, wide-screen ones first.
      sKeys.put("layout-sw600dp/manage_auction_bid_history_list_0", R.layout.manage_auction_bid_history_list);
      sKeys.put("layout-sw720dp/manage_auction_bid_history_list_0", R.layout.manage_auction_bid_history_list);
      sKeys.put("layout/manage_auction_bid_history_list_0", R.layout.manage_auction_bid_history_list);
      sKeys.put("layout/manage_paynow_auction_list_0", R.layout.manage_paynow_auction_list);
      // Three keys for my_profile_fragment_updated, all with the same value.
      sKeys.put("layout/my_profile_fragment_updated_0", R.layout.my_profile_fragment_updated);
      sKeys.put("layout-sw720dp/my_profile_fragment_updated_0", R.layout.my_profile_fragment_updated);
      sKeys.put("layout-sw600dp/my_profile_fragment_updated_0", R.layout.my_profile_fragment_updated);
      sKeys.put("layout/myaccount_layout_0", R.layout.myaccount_layout);
      sKeys.put("layout/notifcation_layout_0", R.layout.notifcation_layout);
      sKeys.put("layout/order_history_fragment_0", R.layout.order_history_fragment);
      sKeys.put("layout/order_home_fragment_0", R.layout.order_home_fragment);
      sKeys.put("layout/order_success_screen_0", R.layout.order_success_screen);
      sKeys.put("layout/order_summary_layout_0", R.layout.order_summary_layout);
      sKeys.put("layout/payment_0", R.layout.payment);
      sKeys.put("layout/payment_sub_view_0", R.layout.payment_sub_view);
      sKeys.put("layout/product_description_0", R.layout.product_description);
      sKeys.put("layout/programmme_guide_fragment_0", R.layout.programmme_guide_fragment);
      sKeys.put("layout/ra_result_customview_0", R.layout.ra_result_customview);
      // Three keys for raising_auction_plp_list, the last of the 17 multi-variant layouts.
      sKeys.put("layout/raising_auction_plp_list_0", R.layout.raising_auction_plp_list);
      sKeys.put("layout-sw720dp/raising_auction_plp_list_0", R.layout.raising_auction_plp_list);
      sKeys.put("layout-sw600dp/raising_auction_plp_list_0", R.layout.raising_auction_plp_list);
      sKeys.put("layout/raising_auction_product_details_0", R.layout.raising_auction_product_details);
      sKeys.put("layout/raising_auction_tab_layout_0", R.layout.raising_auction_tab_layout);
      sKeys.put("layout/registration_0", R.layout.registration);
      sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      sKeys.put("layout/update_profile_layout_0", R.layout.update_profile_layout);
      sKeys.put("layout/warranty_details_fragment_0", R.layout.warranty_details_fragment);
      // Last of the 149 puts; nothing in the shown code writes to this map afterwards, so
      // getLayoutId only reads it.
      sKeys.put("layout/webview_layout_0", R.layout.webview_layout);
    }
  }
}
