/*
 * Maps layout identifiers to the binding classes that wrap inflated views, serving lookups made
 * through the androidx DataBinderMapper contract. A caller passes a layout id to getDataBinder.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small local number, the switch picks the matching
 * binding class, and the root view's tag must equal that layout's "layout/<name>_0" string or the
 * call throws. getLayoutId goes the other way, from such a tag string back to the layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a small variable id into its name
 * through InnerBrLookup. All tables are static and filled once by static initializers, so
 * instances carry no state of their own, and collectDependencies hands back one further mapper
 * from the androidx base adapters library.
 */
package com.lanbefen.dsewa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanbefen.dsewa.databinding.ActivityBankDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityBenifacinaryDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityBusBookingBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityCSPRegisterBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityChangePasswordBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityCreateMpinBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityCustomerDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityEditProfileBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityElectricityPayBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityForgotOtpBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityForgotPasswordBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityFullTransferDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityHomeBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityIndiaRechargeBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityIntroBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityLoginBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityNepalInternetPayBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityNepalNcellPayBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityNepalRechargeBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityNepalRechargeRangeBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityNumberRachargeBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityOnlineTransferBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityOtpBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityRegisterRemittanceBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityReigisterBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityRemitanceTransactionDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityReportBindingImpl;
import com.lanbefen.dsewa.databinding.ActivitySearchUserBindingImpl;
import com.lanbefen.dsewa.databinding.ActivitySendMoneyDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActivitySendTransactionBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityServiceProviderBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityServiceRemmitanceNumberBindingImpl;
import com.lanbefen.dsewa.databinding.ActivitySplashBindingImpl;
import com.lanbefen.dsewa.databinding.ActivitySubPartBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityTalkToAdminBindingImpl;
import com.lanbefen.dsewa.databinding.ActivityTransactionDetailBindingImpl;
import com.lanbefen.dsewa.databinding.ActvityAppHelplineBindingImpl;
import com.lanbefen.dsewa.databinding.AddMonyIncludeBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentAddMoneyBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCancelReasonBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCashDepositBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentChequeDepositBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCspBankDetailBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCspCompanyInfoDetailBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCspDocumentListBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCspOwnerAddressDetailBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentCspOwnerDetailBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentHomeBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentModifyTransactionBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentMyOrdersBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentNotificationBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentProfileBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRTGSBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRemittanceCompanyProfileBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterOneBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterThreeBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRemittanceRegisterTwoBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentRemmittanceRegisterFourBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentSendMoneyBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentSendTransactionBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentSettingBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentTransactionOtpBindingImpl;
import com.lanbefen.dsewa.databinding.FragmentWalletHistoryBindingImpl;
import com.lanbefen.dsewa.databinding.ItemAcceptedOrderBindingImpl;
import com.lanbefen.dsewa.databinding.ItemAdminChatBindingImpl;
import com.lanbefen.dsewa.databinding.ItemBeneficiriesBindingImpl;
import com.lanbefen.dsewa.databinding.ItemDocumentListBindingImpl;
import com.lanbefen.dsewa.databinding.ItemHistoryBindingImpl;
import com.lanbefen.dsewa.databinding.ItemIndianPlansBindingImpl;
import com.lanbefen.dsewa.databinding.ItemMyOrderItemsBindingImpl;
import com.lanbefen.dsewa.databinding.ItemNcellPlansBindingImpl;
import com.lanbefen.dsewa.databinding.ItemNepalInternetBindingImpl;
import com.lanbefen.dsewa.databinding.ItemNepalRechargeBindingImpl;
import com.lanbefen.dsewa.databinding.ItemNoticesBindingImpl;
import com.lanbefen.dsewa.databinding.ItemNotificationsBindingImpl;
import com.lanbefen.dsewa.databinding.ItemOrderHeaderBindingImpl;
import com.lanbefen.dsewa.databinding.ItemUserListBindingImpl;
import com.lanbefen.dsewa.databinding.PopularServicesBadgeBindingImpl;
import com.lanbefen.dsewa.databinding.SimpleIconLayoutBindingImpl;
import com.lanbefen.dsewa.databinding.SpinnerBindingImpl;
import com.lanbefen.dsewa.databinding.TypeVariableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four records that must agree with each other: the LAYOUT_ constants, the puts into
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder, and the tag strings in
 * InnerLayoutIdLookup. A layout put into the lookup without a case makes getDataBinder return null
 * for it. A tag string that differs by a single character between a case and InnerLayoutIdLookup
 * makes getDataBinder throw IllegalArgumentException for views carrying the tag that getLayoutId
 * accepted.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBANKDETAIL = 1;

  /**
   * Each constant is used twice: once as a value in INTERNAL_LAYOUT_ID_LOOKUP and once as a case
   * label, so renumbering one constant moves both sides together.
   */
  private static final int LAYOUT_ACTIVITYBENIFACINARYDETAIL = 2;

  /**
   * The numbers follow the order of the layout names in the static block below, not the order in
   * which the constants are declared here.
   */
  private static final int LAYOUT_ACTIVITYBUSBOOKING = 3;

  /**
   * activity_c_s_p_register sorts before activity_change_password because an underscore comes
   * before the letter h, so the CSP register constant holds 4 and this one holds 5, even though
   * this one is declared first.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCREATEMPIN = 6;

  /**
   * This constant is declared after LAYOUT_ACTIVITYCREATEMPIN yet holds 4. Only the values matter
   * to the switch, and they must stay distinct, because Java rejects duplicate case labels at
   * compile time.
   */
  private static final int LAYOUT_ACTIVITYCSPREGISTER = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYELECTRICITYPAY = 9;

  private static final int LAYOUT_ACTIVITYFORGOTOTP = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYFULLTRANSFERDETAIL = 12;

  /**
   * Example: R.layout.activity_home is stored against 13, and getDataBinder uses 13 to reach the
   * case that builds ActivityHomeBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYINDIARECHARGE = 14;

  private static final int LAYOUT_ACTIVITYINTRO = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYNEPALINTERNETPAY = 17;

  private static final int LAYOUT_ACTIVITYNEPALNCELLPAY = 18;

  private static final int LAYOUT_ACTIVITYNEPALRECHARGE = 19;

  private static final int LAYOUT_ACTIVITYNEPALRECHARGERANGE = 20;

  private static final int LAYOUT_ACTIVITYNUMBERRACHARGE = 21;

  private static final int LAYOUT_ACTIVITYONLINETRANSFER = 22;

  private static final int LAYOUT_ACTIVITYOTP = 23;

  private static final int LAYOUT_ACTIVITYREGISTERREMITTANCE = 24;

  private static final int LAYOUT_ACTIVITYREIGISTER = 25;

  private static final int LAYOUT_ACTIVITYREMITANCETRANSACTIONDETAIL = 26;

  private static final int LAYOUT_ACTIVITYREPORT = 27;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 28;

  private static final int LAYOUT_ACTIVITYSENDMONEYDETAIL = 29;

  private static final int LAYOUT_ACTIVITYSENDTRANSACTION = 30;

  private static final int LAYOUT_ACTIVITYSERVICEPROVIDER = 31;

  private static final int LAYOUT_ACTIVITYSERVICEREMMITANCENUMBER = 32;

  private static final int LAYOUT_ACTIVITYSPLASH = 33;

  private static final int LAYOUT_ACTIVITYSUBPART = 34;

  private static final int LAYOUT_ACTIVITYTALKTOADMIN = 35;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAIL = 36;

  /**
   * actvity_app_helpline does not begin with activity_, so it sorts after every activity_ name
   * ("actv" follows "acti") and takes 37, right after the last activity_ layout.
   */
  private static final int LAYOUT_ACTVITYAPPHELPLINE = 37;

  /**
   * add_mony_include is the first name after the activity group; "ad" follows "ac", which places
   * it at 38, ahead of all the fragment_ layouts.
   */
  private static final int LAYOUT_ADDMONYINCLUDE = 38;

  /**
   * The fragment_ layouts occupy 39 through 63 in name order, apart from the RTGS layout, which
   * falls in the middle of that run.
   */
  private static final int LAYOUT_FRAGMENTADDMONEY = 39;

  private static final int LAYOUT_FRAGMENTCANCELREASON = 40;

  private static final int LAYOUT_FRAGMENTCASHDEPOSIT = 41;

  private static final int LAYOUT_FRAGMENTCHEQUEDEPOSIT = 42;

  private static final int LAYOUT_FRAGMENTCSPBANKDETAIL = 43;

  private static final int LAYOUT_FRAGMENTCSPCOMPANYINFODETAIL = 44;

  private static final int LAYOUT_FRAGMENTCSPDOCUMENTLIST = 45;

  private static final int LAYOUT_FRAGMENTCSPOWNERADDRESSDETAIL = 46;

  private static final int LAYOUT_FRAGMENTCSPOWNERDETAIL = 47;

  private static final int LAYOUT_FRAGMENTHOME = 48;

  private static final int LAYOUT_FRAGMENTMODIFYTRANSACTION = 49;

  private static final int LAYOUT_FRAGMENTMYORDERS = 50;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 51;

  /**
   * fragment_profile holds 52, and the next name in sort order is fragment_r_t_g_s, not
   * fragment_remittance_company_profile.
   */
  private static final int LAYOUT_FRAGMENTPROFILE = 52;

  /**
   * Starts at 54 because "r_" sorts before "re": fragment_r_t_g_s takes 53 between
   * fragment_profile and this layout.
   */
  private static final int LAYOUT_FRAGMENTREMITTANCECOMPANYPROFILE = 54;

  private static final int LAYOUT_FRAGMENTREMITTANCEREGISTERONE = 55;

  private static final int LAYOUT_FRAGMENTREMITTANCEREGISTERTHREE = 56;

  private static final int LAYOUT_FRAGMENTREMITTANCEREGISTERTWO = 57;

  /**
   * The spelling remmittance differs from the three remittance layouts above. The layout name has
   * this spelling, so the tag string and the resource field use it as well.
   */
  private static final int LAYOUT_FRAGMENTREMMITTANCEREGISTERFOUR = 58;

  /**
   * Holds 53 although declared after the 58 above; its position here comes from its constant name,
   * its value from its layout name.
   */
  private static final int LAYOUT_FRAGMENTRTGS = 53;

  private static final int LAYOUT_FRAGMENTSENDMONEY = 59;

  private static final int LAYOUT_FRAGMENTSENDTRANSACTION = 60;

  private static final int LAYOUT_FRAGMENTSETTING = 61;

  private static final int LAYOUT_FRAGMENTTRANSACTIONOTP = 62;

  private static final int LAYOUT_FRAGMENTWALLETHISTORY = 63;

  /**
   * The item_ layouts occupy 64 through 77, again in layout-name order.
   */
  private static final int LAYOUT_ITEMACCEPTEDORDER = 64;

  private static final int LAYOUT_ITEMADMINCHAT = 65;

  private static final int LAYOUT_ITEMBENEFICIRIES = 66;

  private static final int LAYOUT_ITEMDOCUMENTLIST = 67;

  private static final int LAYOUT_ITEMHISTORY = 68;

  private static final int LAYOUT_ITEMINDIANPLANS = 69;

  private static final int LAYOUT_ITEMMYORDERITEMS = 70;

  private static final int LAYOUT_ITEMNCELLPLANS = 71;

  private static final int LAYOUT_ITEMNEPALINTERNET = 72;

  private static final int LAYOUT_ITEMNEPALRECHARGE = 73;

  private static final int LAYOUT_ITEMNOTICES = 74;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 75;

  private static final int LAYOUT_ITEMORDERHEADER = 76;

  private static final int LAYOUT_ITEMUSERLIST = 77;

  private static final int LAYOUT_POPULARSERVICESBADGE = 78;

  private static final int LAYOUT_SIMPLEICONLAYOUT = 79;

  private static final int LAYOUT_SPINNER = 80;

  /**
   * 81 is the highest local id and equals the number of layouts, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_TYPEVARIABLE = 81;

  /**
   * Keyed by the layoutId the caller supplies and valued by the LAYOUT_ constants. SparseIntArray
   * holds int keys and values without boxing, and 81 is only a starting capacity, so the array
   * would still grow if more entries were put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Filled once, when the class is initialized. The shown code only reads it afterwards, through
    // get in the two getDataBinder methods. Example: R.layout.activity_bank_detail reads back 1
    // and lands in case LAYOUT_ACTIVITYBANKDETAIL.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_detail, LAYOUT_ACTIVITYBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_benifacinary_detail, LAYOUT_ACTIVITYBENIFACINARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_booking, LAYOUT_ACTIVITYBUSBOOKING);
    // The put order follows the layout names, which is why this entry sits fourth and receives 4
    // while its constant is declared after LAYOUT_ACTIVITYCREATEMPIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_c_s_p_register, LAYOUT_ACTIVITYCSPREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_mpin, LAYOUT_ACTIVITYCREATEMPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity_pay, LAYOUT_ACTIVITYELECTRICITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_otp, LAYOUT_ACTIVITYFORGOTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_transfer_detail, LAYOUT_ACTIVITYFULLTRANSFERDETAIL);
    // Each put pairs a layout field with the constant whose case builds that layout's binding.
    // Pairing activity_home with any other constant would send it to the wrong case, and that
    // case's tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_india_recharge, LAYOUT_ACTIVITYINDIARECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nepal_internet_pay, LAYOUT_ACTIVITYNEPALINTERNETPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nepal_ncell_pay, LAYOUT_ACTIVITYNEPALNCELLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nepal_recharge, LAYOUT_ACTIVITYNEPALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nepal_recharge_range, LAYOUT_ACTIVITYNEPALRECHARGERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_number_racharge, LAYOUT_ACTIVITYNUMBERRACHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_transfer, LAYOUT_ACTIVITYONLINETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_remittance, LAYOUT_ACTIVITYREGISTERREMITTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reigister, LAYOUT_ACTIVITYREIGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remitance_transaction_detail, LAYOUT_ACTIVITYREMITANCETRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_money_detail, LAYOUT_ACTIVITYSENDMONEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_transaction, LAYOUT_ACTIVITYSENDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_provider, LAYOUT_ACTIVITYSERVICEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_remmitance_number, LAYOUT_ACTIVITYSERVICEREMMITANCENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_part, LAYOUT_ACTIVITYSUBPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_talk_to_admin, LAYOUT_ACTIVITYTALKTOADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_detail, LAYOUT_ACTIVITYTRANSACTIONDETAIL);
    // actvity_app_helpline is spelled as its layout name; the same spelling must appear in its
    // case and in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_app_helpline, LAYOUT_ACTVITYAPPHELPLINE);
    // The first put outside the activity group, matching value 38.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_mony_include, LAYOUT_ADDMONYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_money, LAYOUT_FRAGMENTADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_reason, LAYOUT_FRAGMENTCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_deposit, LAYOUT_FRAGMENTCASHDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheque_deposit, LAYOUT_FRAGMENTCHEQUEDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csp_bank_detail, LAYOUT_FRAGMENTCSPBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csp_company_info_detail, LAYOUT_FRAGMENTCSPCOMPANYINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csp_document_list, LAYOUT_FRAGMENTCSPDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csp_owner_address_detail, LAYOUT_FRAGMENTCSPOWNERADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csp_owner_detail, LAYOUT_FRAGMENTCSPOWNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_transaction, LAYOUT_FRAGMENTMODIFYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_orders, LAYOUT_FRAGMENTMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    // Sits between fragment_profile and fragment_remittance_company_profile, in line with its
    // value 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_r_t_g_s, LAYOUT_FRAGMENTRTGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remittance_company_profile, LAYOUT_FRAGMENTREMITTANCECOMPANYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remittance_register_one, LAYOUT_FRAGMENTREMITTANCEREGISTERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remittance_register_three, LAYOUT_FRAGMENTREMITTANCEREGISTERTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remittance_register_two, LAYOUT_FRAGMENTREMITTANCEREGISTERTWO);
    // Uses the remmittance spelling of the layout name, matching the tag string checked in its
    // case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remmittance_register_four, LAYOUT_FRAGMENTREMMITTANCEREGISTERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_money, LAYOUT_FRAGMENTSENDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_transaction, LAYOUT_FRAGMENTSENDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_otp, LAYOUT_FRAGMENTTRANSACTIONOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_history, LAYOUT_FRAGMENTWALLETHISTORY);
    // The first of the item_ layouts, value 64.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accepted_order, LAYOUT_ITEMACCEPTEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_chat, LAYOUT_ITEMADMINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beneficiries, LAYOUT_ITEMBENEFICIRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_list, LAYOUT_ITEMDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indian_plans, LAYOUT_ITEMINDIANPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_order_items, LAYOUT_ITEMMYORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ncell_plans, LAYOUT_ITEMNCELLPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nepal_internet, LAYOUT_ITEMNEPALINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nepal_recharge, LAYOUT_ITEMNEPALRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notices, LAYOUT_ITEMNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_header, LAYOUT_ITEMORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_services_badge, LAYOUT_POPULARSERVICESBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_icon_layout, LAYOUT_SIMPLEICONLAYOUT);
    // put replaces any earlier mapping for the same key, so each layout must appear only once or
    // only its last constant would take effect.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner, LAYOUT_SPINNER);
    // The last put uses 81, the highest local id; a new layout needs a new value above the
    // existing ones, or a renumbering that keeps every value distinct and greater than 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_variable, LAYOUT_TYPEVARIABLE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the
   * view's tag is absent or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout yields 0 and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 81, so this test separates known layouts from unknown
    // ones and nothing else.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; for an unknown layout the view is not touched at
      // all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be checked against its expected string,
        // so this is a hard error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 81 local ids has a case, and each case ends in either a return or a throw, so
      // control never falls from one case into the next or out to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANKDETAIL: {
          // The string literal is the receiver of equals, so a tag that is not a String compares
          // false and reaches the throw below instead of failing with a cast.
          if ("layout/activity_bank_detail_0".equals(tag)) {
            // The component and the view are passed on unchanged; this method keeps no reference
            // to the new binding.
            return new ActivityBankDetailBindingImpl(component, view);
          }
          // The tag is joined into the message through string concatenation, so its toString text
          // appears in the exception. Example: passing R.layout.activity_bank_detail with a view
          // tagged "layout/activity_home_0" throws with "... Received: layout/activity_home_0".
          throw new IllegalArgumentException("The tag for activity_bank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBENIFACINARYDETAIL: {
          if ("layout/activity_benifacinary_detail_0".equals(tag)) {
            return new ActivityBenifacinaryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_benifacinary_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSBOOKING: {
          if ("layout/activity_bus_booking_0".equals(tag)) {
            return new ActivityBusBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bus_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCSPREGISTER: {
          // The tag keeps the underscores of the layout name, "activity_c_s_p_register", even
          // though the class is ActivityCSPRegisterBindingImpl; the comparison is on the exact
          // string.
          if ("layout/activity_c_s_p_register_0".equals(tag)) {
            return new ActivityCSPRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_c_s_p_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEMPIN: {
          if ("layout/activity_create_mpin_0".equals(tag)) {
            return new ActivityCreateMpinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_mpin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if ("layout/activity_customer_detail_0".equals(tag)) {
            return new ActivityCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITYPAY: {
          if ("layout/activity_electricity_pay_0".equals(tag)) {
            return new ActivityElectricityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTOTP: {
          if ("layout/activity_forgot_otp_0".equals(tag)) {
            return new ActivityForgotOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLTRANSFERDETAIL: {
          if ("layout/activity_full_transfer_detail_0".equals(tag)) {
            return new ActivityFullTransferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_transfer_detail is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_home gives local 13, this case runs, and only the tag
        // "layout/activity_home_0" yields an ActivityHomeBindingImpl.
        case  LAYOUT_ACTIVITYHOME: {
          // The "_0" suffix is part of the expected string; a tag such as "layout/activity_home_1"
          // fails this test and throws.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDIARECHARGE: {
          if ("layout/activity_india_recharge_0".equals(tag)) {
            return new ActivityIndiaRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_india_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEPALINTERNETPAY: {
          if ("layout/activity_nepal_internet_pay_0".equals(tag)) {
            return new ActivityNepalInternetPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nepal_internet_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEPALNCELLPAY: {
          if ("layout/activity_nepal_ncell_pay_0".equals(tag)) {
            return new ActivityNepalNcellPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nepal_ncell_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEPALRECHARGE: {
          if ("layout/activity_nepal_recharge_0".equals(tag)) {
            return new ActivityNepalRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nepal_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEPALRECHARGERANGE: {
          if ("layout/activity_nepal_recharge_range_0".equals(tag)) {
            return new ActivityNepalRechargeRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nepal_recharge_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNUMBERRACHARGE: {
          if ("layout/activity_number_racharge_0".equals(tag)) {
            return new ActivityNumberRachargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_number_racharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINETRANSFER: {
          if ("layout/activity_online_transfer_0".equals(tag)) {
            return new ActivityOnlineTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERREMITTANCE: {
          if ("layout/activity_register_remittance_0".equals(tag)) {
            return new ActivityRegisterRemittanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_remittance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREIGISTER: {
          if ("layout/activity_reigister_0".equals(tag)) {
            return new ActivityReigisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reigister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITANCETRANSACTIONDETAIL: {
          if ("layout/activity_remitance_transaction_detail_0".equals(tag)) {
            return new ActivityRemitanceTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remitance_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHUSER: {
          if ("layout/activity_search_user_0".equals(tag)) {
            return new ActivitySearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMONEYDETAIL: {
          if ("layout/activity_send_money_detail_0".equals(tag)) {
            return new ActivitySendMoneyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_money_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDTRANSACTION: {
          if ("layout/activity_send_transaction_0".equals(tag)) {
            return new ActivitySendTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPROVIDER: {
          if ("layout/activity_service_provider_0".equals(tag)) {
            return new ActivityServiceProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEREMMITANCENUMBER: {
          if ("layout/activity_service_remmitance_number_0".equals(tag)) {
            return new ActivityServiceRemmitanceNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_remmitance_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBPART: {
          if ("layout/activity_sub_part_0".equals(tag)) {
            return new ActivitySubPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTALKTOADMIN: {
          if ("layout/activity_talk_to_admin_0".equals(tag)) {
            return new ActivityTalkToAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_talk_to_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAIL: {
          if ("layout/activity_transaction_detail_0".equals(tag)) {
            return new ActivityTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYAPPHELPLINE: {
          // Matches the actvity spelling of the layout name; the usual activity spelling would not
          // pass.
          if ("layout/actvity_app_helpline_0".equals(tag)) {
            return new ActvityAppHelplineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_app_helpline is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMONYINCLUDE: {
          // The mony spelling of the layout name must be kept here and in InnerLayoutIdLookup.
          if ("layout/add_mony_include_0".equals(tag)) {
            return new AddMonyIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_mony_include is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDMONEY: {
          if ("layout/fragment_add_money_0".equals(tag)) {
            return new FragmentAddMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELREASON: {
          if ("layout/fragment_cancel_reason_0".equals(tag)) {
            return new FragmentCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCASHDEPOSIT: {
          if ("layout/fragment_cash_deposit_0".equals(tag)) {
            return new FragmentCashDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHEQUEDEPOSIT: {
          if ("layout/fragment_cheque_deposit_0".equals(tag)) {
            return new FragmentChequeDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cheque_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSPBANKDETAIL: {
          if ("layout/fragment_csp_bank_detail_0".equals(tag)) {
            return new FragmentCspBankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csp_bank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSPCOMPANYINFODETAIL: {
          if ("layout/fragment_csp_company_info_detail_0".equals(tag)) {
            return new FragmentCspCompanyInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csp_company_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSPDOCUMENTLIST: {
          if ("layout/fragment_csp_document_list_0".equals(tag)) {
            return new FragmentCspDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csp_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSPOWNERADDRESSDETAIL: {
          if ("layout/fragment_csp_owner_address_detail_0".equals(tag)) {
            return new FragmentCspOwnerAddressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csp_owner_address_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSPOWNERDETAIL: {
          if ("layout/fragment_csp_owner_detail_0".equals(tag)) {
            return new FragmentCspOwnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csp_owner_detail is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_home gives 48, and a root tagged "layout/fragment_home_0"
        // yields a FragmentHomeBindingImpl.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYTRANSACTION: {
          if ("layout/fragment_modify_transaction_0".equals(tag)) {
            return new FragmentModifyTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERS: {
          if ("layout/fragment_my_orders_0".equals(tag)) {
            return new FragmentMyOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRTGS: {
          // The underscores of fragment_r_t_g_s carry into the tag, while the class name writes
          // RTGS without them.
          if ("layout/fragment_r_t_g_s_0".equals(tag)) {
            return new FragmentRTGSBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_r_t_g_s is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMITTANCECOMPANYPROFILE: {
          if ("layout/fragment_remittance_company_profile_0".equals(tag)) {
            return new FragmentRemittanceCompanyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remittance_company_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMITTANCEREGISTERONE: {
          if ("layout/fragment_remittance_register_one_0".equals(tag)) {
            return new FragmentRemittanceRegisterOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remittance_register_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMITTANCEREGISTERTHREE: {
          if ("layout/fragment_remittance_register_three_0".equals(tag)) {
            return new FragmentRemittanceRegisterThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remittance_register_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMITTANCEREGISTERTWO: {
          if ("layout/fragment_remittance_register_two_0".equals(tag)) {
            return new FragmentRemittanceRegisterTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remittance_register_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMMITTANCEREGISTERFOUR: {
          // The remmittance spelling, as in the layout name; a tag using the remittance spelling
          // of the other register layouts would throw here.
          if ("layout/fragment_remmittance_register_four_0".equals(tag)) {
            return new FragmentRemmittanceRegisterFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remmittance_register_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDMONEY: {
          if ("layout/fragment_send_money_0".equals(tag)) {
            return new FragmentSendMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDTRANSACTION: {
          if ("layout/fragment_send_transaction_0".equals(tag)) {
            return new FragmentSendTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONOTP: {
          if ("layout/fragment_transaction_otp_0".equals(tag)) {
            return new FragmentTransactionOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETHISTORY: {
          if ("layout/fragment_wallet_history_0".equals(tag)) {
            return new FragmentWalletHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCEPTEDORDER: {
          if ("layout/item_accepted_order_0".equals(tag)) {
            return new ItemAcceptedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accepted_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMINCHAT: {
          if ("layout/item_admin_chat_0".equals(tag)) {
            return new ItemAdminChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBENEFICIRIES: {
          if ("layout/item_beneficiries_0".equals(tag)) {
            return new ItemBeneficiriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beneficiries is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTLIST: {
          if ("layout/item_document_list_0".equals(tag)) {
            return new ItemDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDIANPLANS: {
          if ("layout/item_indian_plans_0".equals(tag)) {
            return new ItemIndianPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indian_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDERITEMS: {
          if ("layout/item_my_order_items_0".equals(tag)) {
            return new ItemMyOrderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNCELLPLANS: {
          if ("layout/item_ncell_plans_0".equals(tag)) {
            return new ItemNcellPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ncell_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEPALINTERNET: {
          if ("layout/item_nepal_internet_0".equals(tag)) {
            return new ItemNepalInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nepal_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEPALRECHARGE: {
          if ("layout/item_nepal_recharge_0".equals(tag)) {
            return new ItemNepalRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nepal_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICES: {
          if ("layout/item_notices_0".equals(tag)) {
            return new ItemNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHEADER: {
          if ("layout/item_order_header_0".equals(tag)) {
            return new ItemOrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new ItemUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULARSERVICESBADGE: {
          if ("layout/popular_services_badge_0".equals(tag)) {
            return new PopularServicesBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_services_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEICONLAYOUT: {
          if ("layout/simple_icon_layout_0".equals(tag)) {
            return new SimpleIconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_icon_layout is invalid. Received: " + tag);
        }
        // spinner is the shortest layout name in the table, yet the tag still follows the
        // "layout/<name>_0" pattern like every other case.
        case  LAYOUT_SPINNER: {
          if ("layout/spinner_0".equals(tag)) {
            return new SpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
        }
        // The last case, matching local id 81.
        case  LAYOUT_TYPEVARIABLE: {
          if ("layout/type_variable_0".equals(tag)) {
            return new TypeVariableBindingImpl(component, view);
          }
          // Like every case above, a known layout with the wrong tag throws instead of returning
          // null, so a caller cannot tell a mismatch apart from success by the result.
          throw new IllegalArgumentException("The tag for type_variable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Form that takes several root views for one layout. It reads the tag from the first view only
   * and shares the same lookup table as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below within
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form: 0 means the layout is unknown and leads to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements are not read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, just as in the single-view form.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // return null; this form builds no binding for any of the 81 layouts.
      switch(localizedLayoutId) {
      }
    }
    // Returned both for unknown layouts and, because of the empty switch, for known ones.
    return null;
  }

  /**
   * Converts a tag string back to its layout id, running the other way from the tag check in
   * getDataBinder. It returns 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before InnerLayoutIdLookup is touched, so a null tag never causes that table to be
    // built.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its 81 entries; later calls
    // reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. Example: "layout/spinner_0" returns R.layout.spinner, while
    // "layout/spinner_1" and "spinner" both return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name by direct lookup in InnerBrLookup; there is no range check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold. Example: 2 gives "viewModel", 3
    // gives "viewmodel", and 4 or -1 gives null, which goes straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult alongside this one; here that is one mapper from the
   * androidx base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below. A new list is built on each call, so callers
    // may change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name is DataBinderMapperImpl, the same
    // as this class, so an import would clash. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it on first use of sKeys, so this table is built only when
   * convertBrIdToString first runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by variable id; 4 is the starting capacity and equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids run from 0 to 3 with no gaps, so exactly these four ids return a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "homeCategory");
      // viewModel and viewmodel differ only in case and hold separate ids, 2 and 3; the lookup
      // returns whichever spelling belongs to the id and never folds one into the other.
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is built
   * on first access, separately from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, each formed as "layout/"
     * plus the layout name plus "_0". Values are the R.layout fields, not the LAYOUT_ constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Must match the string in case LAYOUT_ACTIVITYBANKDETAIL character for character:
      // getLayoutId("layout/activity_bank_detail_0") yields R.layout.activity_bank_detail,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and case 1 accepts only this same tag.
      sKeys.put("layout/activity_bank_detail_0", R.layout.activity_bank_detail);
      sKeys.put("layout/activity_benifacinary_detail_0", R.layout.activity_benifacinary_detail);
      sKeys.put("layout/activity_bus_booking_0", R.layout.activity_bus_booking);
      // Keeps the underscored c_s_p form of the layout name, as in the single-view case.
      sKeys.put("layout/activity_c_s_p_register_0", R.layout.activity_c_s_p_register);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_create_mpin_0", R.layout.activity_create_mpin);
      sKeys.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_electricity_pay_0", R.layout.activity_electricity_pay);
      sKeys.put("layout/activity_forgot_otp_0", R.layout.activity_forgot_otp);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_full_transfer_detail_0", R.layout.activity_full_transfer_detail);
      // Round trip: getLayoutId on this key gives R.layout.activity_home, and getDataBinder with
      // that id and a view carrying this tag builds ActivityHomeBindingImpl.
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_india_recharge_0", R.layout.activity_india_recharge);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_nepal_internet_pay_0", R.layout.activity_nepal_internet_pay);
      sKeys.put("layout/activity_nepal_ncell_pay_0", R.layout.activity_nepal_ncell_pay);
      sKeys.put("layout/activity_nepal_recharge_0", R.layout.activity_nepal_recharge);
      sKeys.put("layout/activity_nepal_recharge_range_0", R.layout.activity_nepal_recharge_range);
      sKeys.put("layout/activity_number_racharge_0", R.layout.activity_number_racharge);
      sKeys.put("layout/activity_online_transfer_0", R.layout.activity_online_transfer);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_register_remittance_0", R.layout.activity_register_remittance);
      sKeys.put("layout/activity_reigister_0", R.layout.activity_reigister);
      sKeys.put("layout/activity_remitance_transaction_detail_0", R.layout.activity_remitance_transaction_detail);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_user_0", R.layout.activity_search_user);
      sKeys.put("layout/activity_send_money_detail_0", R.layout.activity_send_money_detail);
      sKeys.put("layout/activity_send_transaction_0", R.layout.activity_send_transaction);
      sKeys.put("layout/activity_service_provider_0", R.layout.activity_service_provider);
      sKeys.put("layout/activity_service_remmitance_number_0", R.layout.activity_service_remmitance_number);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_part_0", R.layout.activity_sub_part);
      sKeys.put("layout/activity_talk_to_admin_0", R.layout.activity_talk_to_admin);
      sKeys.put("layout/activity_transaction_detail_0", R.layout.activity_transaction_detail);
      // The actvity spelling appears here as in the layout name, in the switch case, and in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/actvity_app_helpline_0", R.layout.actvity_app_helpline);
      // The mony spelling appears here as in the layout name and in its case.
      sKeys.put("layout/add_mony_include_0", R.layout.add_mony_include);
      sKeys.put("layout/fragment_add_money_0", R.layout.fragment_add_money);
      sKeys.put("layout/fragment_cancel_reason_0", R.layout.fragment_cancel_reason);
      sKeys.put("layout/fragment_cash_deposit_0", R.layout.fragment_cash_deposit);
      sKeys.put("layout/fragment_cheque_deposit_0", R.layout.fragment_cheque_deposit);
      sKeys.put("layout/fragment_csp_bank_detail_0", R.layout.fragment_csp_bank_detail);
      sKeys.put("layout/fragment_csp_company_info_detail_0", R.layout.fragment_csp_company_info_detail);
      sKeys.put("layout/fragment_csp_document_list_0", R.layout.fragment_csp_document_list);
      sKeys.put("layout/fragment_csp_owner_address_detail_0", R.layout.fragment_csp_owner_address_detail);
      sKeys.put("layout/fragment_csp_owner_detail_0", R.layout.fragment_csp_owner_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_modify_transaction_0", R.layout.fragment_modify_transaction);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      // Entries here are in name order as well, so the RTGS tag sits between fragment_profile and
      // fragment_remittance_company_profile, although HashMap keeps no order for lookups.
      sKeys.put("layout/fragment_r_t_g_s_0", R.layout.fragment_r_t_g_s);
      sKeys.put("layout/fragment_remittance_company_profile_0", R.layout.fragment_remittance_company_profile);
      sKeys.put("layout/fragment_remittance_register_one_0", R.layout.fragment_remittance_register_one);
      sKeys.put("layout/fragment_remittance_register_three_0", R.layout.fragment_remittance_register_three);
      sKeys.put("layout/fragment_remittance_register_two_0", R.layout.fragment_remittance_register_two);
      // The remmittance spelling must match its case in getDataBinder exactly, or getLayoutId
      // would accept a tag that getDataBinder rejects.
      sKeys.put("layout/fragment_remmittance_register_four_0", R.layout.fragment_remmittance_register_four);
      sKeys.put("layout/fragment_send_money_0", R.layout.fragment_send_money);
      sKeys.put("layout/fragment_send_transaction_0", R.layout.fragment_send_transaction);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_transaction_otp_0", R.layout.fragment_transaction_otp);
      sKeys.put("layout/fragment_wallet_history_0", R.layout.fragment_wallet_history);
      // The item_ tags follow the same "layout/<name>_0" pattern; none of them uses a suffix other
      // than "_0".
      sKeys.put("layout/item_accepted_order_0", R.layout.item_accepted_order);
      sKeys.put("layout/item_admin_chat_0", R.layout.item_admin_chat);
      sKeys.put("layout/item_beneficiries_0", R.layout.item_beneficiries);
      sKeys.put("layout/item_document_list_0", R.layout.item_document_list);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_indian_plans_0", R.layout.item_indian_plans);
      sKeys.put("layout/item_my_order_items_0", R.layout.item_my_order_items);
      sKeys.put("layout/item_ncell_plans_0", R.layout.item_ncell_plans);
      sKeys.put("layout/item_nepal_internet_0", R.layout.item_nepal_internet);
      sKeys.put("layout/item_nepal_recharge_0", R.layout.item_nepal_recharge);
      sKeys.put("layout/item_notices_0", R.layout.item_notices);
      sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
      sKeys.put("layout/item_order_header_0", R.layout.item_order_header);
      sKeys.put("layout/item_user_list_0", R.layout.item_user_list);
      sKeys.put("layout/popular_services_badge_0", R.layout.popular_services_badge);
      sKeys.put("layout/simple_icon_layout_0", R.layout.simple_icon_layout);
      // A HashMap key is matched with equals, so only this exact string maps to R.layout.spinner;
      // other casings or suffixes return 0 from getLayoutId.
      sKeys.put("layout/spinner_0", R.layout.spinner);
      // The 81st and last entry, matching the initial capacity of 81 given to this map.
      sKeys.put("layout/type_variable_0", R.layout.type_variable);
    }
  }
}
