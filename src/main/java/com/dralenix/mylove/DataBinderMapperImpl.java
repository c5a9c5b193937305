/*
 * Maps data binding layouts to the binding classes that wrap them, and answers the reverse lookups
 * the binding library asks a mapper for. A caller passes an R.layout id and a root view to
 * getDataBinder. The static table INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small internal
 * number from 1 to 106, and a switch on that number checks the view's tag string before building
 * the matching BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. All tables are filled once when their class is initialized and are only read
 * afterwards.
 */
package com.dralenix.mylove;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralenix.mylove.databinding.ActivityAddChatQuickMessageBindingImpl;
import com.dralenix.mylove.databinding.ActivityAnchorUserBindingImpl;
import com.dralenix.mylove.databinding.ActivityBindAlipayBindingImpl;
import com.dralenix.mylove.databinding.ActivityBindBankBindingImpl;
import com.dralenix.mylove.databinding.ActivityBindSuperPushBindingImpl;
import com.dralenix.mylove.databinding.ActivityBindWithdrawWxBindingImpl;
import com.dralenix.mylove.databinding.ActivityCallCoverBindingImpl;
import com.dralenix.mylove.databinding.ActivityChatNoticeBindingImpl;
import com.dralenix.mylove.databinding.ActivityChatRoomBindingImpl;
import com.dralenix.mylove.databinding.ActivityChatRoomListBindingImpl;
import com.dralenix.mylove.databinding.ActivityDynamicDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityExchangeGoldBindingImpl;
import com.dralenix.mylove.databinding.ActivityFaceComparisonBindingImpl;
import com.dralenix.mylove.databinding.ActivityFirstChargeDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityForgotPasswordBindingImpl;
import com.dralenix.mylove.databinding.ActivityFriendsListBindingImpl;
import com.dralenix.mylove.databinding.ActivityGuessYouBindingImpl;
import com.dralenix.mylove.databinding.ActivityInvitationSupplementBindingImpl;
import com.dralenix.mylove.databinding.ActivityLoginBindingImpl;
import com.dralenix.mylove.databinding.ActivityLoginLoadingBindingImpl;
import com.dralenix.mylove.databinding.ActivityLoginWarningHintBindingImpl;
import com.dralenix.mylove.databinding.ActivityMyAchievementBindingImpl;
import com.dralenix.mylove.databinding.ActivityMyUserDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityMypurseBindingImpl;
import com.dralenix.mylove.databinding.ActivityOutlayDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityPrivacyProtectionBindingImpl;
import com.dralenix.mylove.databinding.ActivityProfitDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityReportDetailsBindingImpl;
import com.dralenix.mylove.databinding.ActivityReportRecordBindingImpl;
import com.dralenix.mylove.databinding.ActivitySetPasswordBindingImpl;
import com.dralenix.mylove.databinding.ActivityUserAlbumBindingImpl;
import com.dralenix.mylove.databinding.ActivityUserDetailsV1BindingImpl;
import com.dralenix.mylove.databinding.ActivityVideoPaymentBindingImpl;
import com.dralenix.mylove.databinding.ActivityVisitorCenterBindingImpl;
import com.dralenix.mylove.databinding.DialogAchievementCompleteBindingImpl;
import com.dralenix.mylove.databinding.DialogBanBindingImpl;
import com.dralenix.mylove.databinding.DialogCallSetSoundBindingImpl;
import com.dralenix.mylove.databinding.DialogCallSetVirtualBackgroundBindingImpl;
import com.dralenix.mylove.databinding.DialogChatBindingImpl;
import com.dralenix.mylove.databinding.DialogChatListBindingImpl;
import com.dralenix.mylove.databinding.DialogChatQuickMessageBindingImpl;
import com.dralenix.mylove.databinding.DialogExitBindingImpl;
import com.dralenix.mylove.databinding.DialogExitHasOnlineRewardBindingImpl;
import com.dralenix.mylove.databinding.DialogFateTodayBindingImpl;
import com.dralenix.mylove.databinding.DialogGreetingModifyOrDeleteBindingImpl;
import com.dralenix.mylove.databinding.DialogIntimacyBindingImpl;
import com.dralenix.mylove.databinding.DialogManUploadAvatarTipsBindingImpl;
import com.dralenix.mylove.databinding.DialogMessageNotificationBindingImpl;
import com.dralenix.mylove.databinding.DialogNewActBindingImpl;
import com.dralenix.mylove.databinding.DialogOneGreetingBindingImpl;
import com.dralenix.mylove.databinding.DialogOnlineRewardBindingImpl;
import com.dralenix.mylove.databinding.DialogPublishDynamicBindingImpl;
import com.dralenix.mylove.databinding.DialogRechargePageWelfareShowBindingImpl;
import com.dralenix.mylove.databinding.DialogRegisterWarningBindingImpl;
import com.dralenix.mylove.databinding.DialogRollDiceBindingImpl;
import com.dralenix.mylove.databinding.DialogSetQrcodeBindingImpl;
import com.dralenix.mylove.databinding.DialogSetQrcodeToUserBindingImpl;
import com.dralenix.mylove.databinding.DialogSetWechatTipBindingImpl;
import com.dralenix.mylove.databinding.DialogShowQrcodeBindingImpl;
import com.dralenix.mylove.databinding.DialogUpgradeStrategyBindingImpl;
import com.dralenix.mylove.databinding.DialogUserIntimacyTaskBindingImpl;
import com.dralenix.mylove.databinding.DialogUserIntimacyTaskCompleteBindingImpl;
import com.dralenix.mylove.databinding.DialogUserIntimacyTaskGiftDetailBindingImpl;
import com.dralenix.mylove.databinding.DialogWantGiftSendBindingImpl;
import com.dralenix.mylove.databinding.DialogWantGiftSendNumBindingImpl;
import com.dralenix.mylove.databinding.FragmentCallSetSoundBindingImpl;
import com.dralenix.mylove.databinding.FragmentChatQuickMessageBindingImpl;
import com.dralenix.mylove.databinding.FragmentDynamicLeftBindingImpl;
import com.dralenix.mylove.databinding.FragmentFriendListBindingImpl;
import com.dralenix.mylove.databinding.FragmentMineBindingImpl;
import com.dralenix.mylove.databinding.FragmentReportRecoedBindingImpl;
import com.dralenix.mylove.databinding.FragmentWithdrawBindingImpl;
import com.dralenix.mylove.databinding.ItemChatNoticeBindingImpl;
import com.dralenix.mylove.databinding.ItemDatingSettingBindingImpl;
import com.dralenix.mylove.databinding.ItemDynamicCommentBindingImpl;
import com.dralenix.mylove.databinding.ItemFateTodayBindingImpl;
import com.dralenix.mylove.databinding.ItemFriendListBindingImpl;
import com.dralenix.mylove.databinding.ItemGiftBindingImpl;
import com.dralenix.mylove.databinding.ItemGreetingShortcutBindingImpl;
import com.dralenix.mylove.databinding.ItemIntimacyBindingImpl;
import com.dralenix.mylove.databinding.ItemIntimacyUpgradeAwardChatBindingImpl;
import com.dralenix.mylove.databinding.ItemLikeAvatarBindingImpl;
import com.dralenix.mylove.databinding.ItemMainVideoBindingImpl;
import com.dralenix.mylove.databinding.ItemMineCommonBindingImpl;
import com.dralenix.mylove.databinding.ItemNewActBindingImpl;
import com.dralenix.mylove.databinding.ItemNewCallLogBindingImpl;
import com.dralenix.mylove.databinding.ItemOneGreetingBindingImpl;
import com.dralenix.mylove.databinding.ItemOnlineRewardBindingImpl;
import com.dralenix.mylove.databinding.ItemPhotoBindingImpl;
import com.dralenix.mylove.databinding.ItemPictureBindingImpl;
import com.dralenix.mylove.databinding.ItemPrivacySettingBindingImpl;
import com.dralenix.mylove.databinding.ItemRechargePageWelfareShowBindingImpl;
import com.dralenix.mylove.databinding.ItemRenrenLayoutBindingImpl;
import com.dralenix.mylove.databinding.ItemReportRecordBindingImpl;
import com.dralenix.mylove.databinding.ItemRollDiceHistoryBindingImpl;
import com.dralenix.mylove.databinding.ItemRollDiceHistoryRewardBindingImpl;
import com.dralenix.mylove.databinding.ItemRollDiceRewardBindingImpl;
import com.dralenix.mylove.databinding.ItemSearchPeopleBindingImpl;
import com.dralenix.mylove.databinding.ItemSiginBindingImpl;
import com.dralenix.mylove.databinding.ItemSinglePhotoBindingImpl;
import com.dralenix.mylove.databinding.ItemUserPersionBindingImpl;
import com.dralenix.mylove.databinding.ItemUserPersionItemBindingImpl;
import com.dralenix.mylove.databinding.ItemVideoFloatBindingImpl;
import com.dralenix.mylove.databinding.ItemVisitorCenterBindingImpl;
import com.dralenix.mylove.databinding.ToplayoubindingBindingImpl;
import com.dralenix.mylove.databinding.ToplayoubindingNoLineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and overrides its five lookups. Each supported layout is listed in four
 * places that must stay in step: an internal constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the single-view getDataBinder switch, and an entry in InnerLayoutIdLookup. A layout
 * added to only some of them fails in different ways. Without the lookup entry getDataBinder
 * returns null. Without the switch case it also returns null, but only after reading the tag.
 * Without the tag entry getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 106. Zero is kept free on purpose:
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads any result of
   * 0 or less as "not my layout". A constant set to 0 would make its layout unreachable. Two
   * constants with the same value would stop the switch from compiling.
   */
  private static final int LAYOUT_ACTIVITYADDCHATQUICKMESSAGE = 1;

  private static final int LAYOUT_ACTIVITYANCHORUSER = 2;

  private static final int LAYOUT_ACTIVITYBINDALIPAY = 3;

  private static final int LAYOUT_ACTIVITYBINDBANK = 4;

  private static final int LAYOUT_ACTIVITYBINDSUPERPUSH = 5;

  private static final int LAYOUT_ACTIVITYBINDWITHDRAWWX = 6;

  private static final int LAYOUT_ACTIVITYCALLCOVER = 7;

  private static final int LAYOUT_ACTIVITYCHATNOTICE = 8;

  private static final int LAYOUT_ACTIVITYCHATROOM = 9;

  private static final int LAYOUT_ACTIVITYCHATROOMLIST = 10;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 11;

  private static final int LAYOUT_ACTIVITYEXCHANGEGOLD = 12;

  private static final int LAYOUT_ACTIVITYFACECOMPARISON = 13;

  private static final int LAYOUT_ACTIVITYFIRSTCHARGEDETAILS = 14;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYFRIENDSLIST = 16;

  private static final int LAYOUT_ACTIVITYGUESSYOU = 17;

  private static final int LAYOUT_ACTIVITYINVITATIONSUPPLEMENT = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINLOADING = 20;

  private static final int LAYOUT_ACTIVITYLOGINWARNINGHINT = 21;

  private static final int LAYOUT_ACTIVITYMYACHIEVEMENT = 22;

  private static final int LAYOUT_ACTIVITYMYUSERDETAILS = 23;

  private static final int LAYOUT_ACTIVITYMYPURSE = 24;

  private static final int LAYOUT_ACTIVITYOUTLAYDETAILS = 25;

  private static final int LAYOUT_ACTIVITYPRIVACYPROTECTION = 26;

  private static final int LAYOUT_ACTIVITYPROFITDETAILS = 27;

  private static final int LAYOUT_ACTIVITYREPORTDETAILS = 28;

  private static final int LAYOUT_ACTIVITYREPORTRECORD = 29;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 30;

  private static final int LAYOUT_ACTIVITYUSERALBUM = 31;

  private static final int LAYOUT_ACTIVITYUSERDETAILSV1 = 32;

  private static final int LAYOUT_ACTIVITYVIDEOPAYMENT = 33;

  private static final int LAYOUT_ACTIVITYVISITORCENTER = 34;

  /**
   * The block of dialog layouts starts here at 35 and runs to 65. Grouping only follows the
   * alphabetical order of the layout names; no code reads the ranges.
   */
  private static final int LAYOUT_DIALOGACHIEVEMENTCOMPLETE = 35;

  private static final int LAYOUT_DIALOGBAN = 36;

  private static final int LAYOUT_DIALOGCALLSETSOUND = 37;

  private static final int LAYOUT_DIALOGCALLSETVIRTUALBACKGROUND = 38;

  private static final int LAYOUT_DIALOGCHAT = 39;

  private static final int LAYOUT_DIALOGCHATLIST = 40;

  private static final int LAYOUT_DIALOGCHATQUICKMESSAGE = 41;

  private static final int LAYOUT_DIALOGEXIT = 42;

  private static final int LAYOUT_DIALOGEXITHASONLINEREWARD = 43;

  private static final int LAYOUT_DIALOGFATETODAY = 44;

  private static final int LAYOUT_DIALOGGREETINGMODIFYORDELETE = 45;

  private static final int LAYOUT_DIALOGINTIMACY = 46;

  private static final int LAYOUT_DIALOGMANUPLOADAVATARTIPS = 47;

  private static final int LAYOUT_DIALOGMESSAGENOTIFICATION = 48;

  private static final int LAYOUT_DIALOGNEWACT = 49;

  private static final int LAYOUT_DIALOGONEGREETING = 50;

  private static final int LAYOUT_DIALOGONLINEREWARD = 51;

  private static final int LAYOUT_DIALOGPUBLISHDYNAMIC = 52;

  private static final int LAYOUT_DIALOGRECHARGEPAGEWELFARESHOW = 53;

  private static final int LAYOUT_DIALOGREGISTERWARNING = 54;

  private static final int LAYOUT_DIALOGROLLDICE = 55;

  private static final int LAYOUT_DIALOGSETQRCODE = 56;

  private static final int LAYOUT_DIALOGSETQRCODETOUSER = 57;

  private static final int LAYOUT_DIALOGSETWECHATTIP = 58;

  private static final int LAYOUT_DIALOGSHOWQRCODE = 59;

  private static final int LAYOUT_DIALOGUPGRADESTRATEGY = 60;

  private static final int LAYOUT_DIALOGUSERINTIMACYTASK = 61;

  private static final int LAYOUT_DIALOGUSERINTIMACYTASKCOMPLETE = 62;

  private static final int LAYOUT_DIALOGUSERINTIMACYTASKGIFTDETAIL = 63;

  private static final int LAYOUT_DIALOGWANTGIFTSEND = 64;

  private static final int LAYOUT_DIALOGWANTGIFTSENDNUM = 65;

  /**
   * Fragment layouts take 66 to 72. As with every constant here, the value is only a switch key,
   * compared after a lookup in INTERNAL_LAYOUT_ID_LOOKUP, and is never stored or passed outside
   * this class.
   */
  private static final int LAYOUT_FRAGMENTCALLSETSOUND = 66;

  private static final int LAYOUT_FRAGMENTCHATQUICKMESSAGE = 67;

  private static final int LAYOUT_FRAGMENTDYNAMICLEFT = 68;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 69;

  private static final int LAYOUT_FRAGMENTMINE = 70;

  private static final int LAYOUT_FRAGMENTREPORTRECOED = 71;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 72;

  /**
   * Item layouts start at 73 and run to 104. Each of them is inflated through the same single-view
   * path in getDataBinder as the activity, dialog and fragment layouts.
   */
  private static final int LAYOUT_ITEMCHATNOTICE = 73;

  private static final int LAYOUT_ITEMDATINGSETTING = 74;

  private static final int LAYOUT_ITEMDYNAMICCOMMENT = 75;

  private static final int LAYOUT_ITEMFATETODAY = 76;

  private static final int LAYOUT_ITEMFRIENDLIST = 77;

  private static final int LAYOUT_ITEMGIFT = 78;

  private static final int LAYOUT_ITEMGREETINGSHORTCUT = 79;

  private static final int LAYOUT_ITEMINTIMACY = 80;

  private static final int LAYOUT_ITEMINTIMACYUPGRADEAWARDCHAT = 81;

  private static final int LAYOUT_ITEMLIKEAVATAR = 82;

  private static final int LAYOUT_ITEMMAINVIDEO = 83;

  private static final int LAYOUT_ITEMMINECOMMON = 84;

  private static final int LAYOUT_ITEMNEWACT = 85;

  private static final int LAYOUT_ITEMNEWCALLLOG = 86;

  private static final int LAYOUT_ITEMONEGREETING = 87;

  private static final int LAYOUT_ITEMONLINEREWARD = 88;

  private static final int LAYOUT_ITEMPHOTO = 89;

  private static final int LAYOUT_ITEMPICTURE = 90;

  private static final int LAYOUT_ITEMPRIVACYSETTING = 91;

  private static final int LAYOUT_ITEMRECHARGEPAGEWELFARESHOW = 92;

  private static final int LAYOUT_ITEMRENRENLAYOUT = 93;

  private static final int LAYOUT_ITEMREPORTRECORD = 94;

  private static final int LAYOUT_ITEMROLLDICEHISTORY = 95;

  private static final int LAYOUT_ITEMROLLDICEHISTORYREWARD = 96;

  private static final int LAYOUT_ITEMROLLDICEREWARD = 97;

  private static final int LAYOUT_ITEMSEARCHPEOPLE = 98;

  private static final int LAYOUT_ITEMSIGIN = 99;

  private static final int LAYOUT_ITEMSINGLEPHOTO = 100;

  private static final int LAYOUT_ITEMUSERPERSION = 101;

  private static final int LAYOUT_ITEMUSERPERSIONITEM = 102;

  private static final int LAYOUT_ITEMVIDEOFLOAT = 103;

  private static final int LAYOUT_ITEMVISITORCENTER = 104;

  /**
   * The two toplayoubinding layouts close the numbering at 105 and 106, after the item block,
   * keeping the alphabetical order of their layout names.
   */
  private static final int LAYOUT_TOPLAYOUBINDING = 105;

  /**
   * 106 is both the highest constant and the number of layouts, which matches the initial
   * capacities given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Those capacities
   * only size the tables up front. Adding a layout past 106 still works if every table and the
   * switch gain an entry, but the arrays grow once on the way.
   */
  private static final int LAYOUT_TOPLAYOUBINDINGNOLINE = 106;

  /**
   * Sparse int-to-int table from R.layout ids, which are sparse and large, to the dense internal
   * numbers 1 to 106 that the switch in getDataBinder can branch on. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so get costs about seven comparisons for 106 entries.
   * It is written only in the static block below, once, when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Each put pairs an R.layout id with its internal number. If two lines used the same R.layout
    // key, the later put would overwrite the earlier one, and one internal number would then never
    // come out of get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_chat_quick_message, LAYOUT_ACTIVITYADDCHATQUICKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_user, LAYOUT_ACTIVITYANCHORUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank, LAYOUT_ACTIVITYBINDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_super_push, LAYOUT_ACTIVITYBINDSUPERPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_withdraw_wx, LAYOUT_ACTIVITYBINDWITHDRAWWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_cover, LAYOUT_ACTIVITYCALLCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_notice, LAYOUT_ACTIVITYCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_list, LAYOUT_ACTIVITYCHATROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_gold, LAYOUT_ACTIVITYEXCHANGEGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_comparison, LAYOUT_ACTIVITYFACECOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_charge_details, LAYOUT_ACTIVITYFIRSTCHARGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends_list, LAYOUT_ACTIVITYFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guess_you, LAYOUT_ACTIVITYGUESSYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_supplement, LAYOUT_ACTIVITYINVITATIONSUPPLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_loading, LAYOUT_ACTIVITYLOGINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_warning_hint, LAYOUT_ACTIVITYLOGINWARNINGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_achievement, LAYOUT_ACTIVITYMYACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_user_details, LAYOUT_ACTIVITYMYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mypurse, LAYOUT_ACTIVITYMYPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outlay_details, LAYOUT_ACTIVITYOUTLAYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_protection, LAYOUT_ACTIVITYPRIVACYPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit_details, LAYOUT_ACTIVITYPROFITDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_details, LAYOUT_ACTIVITYREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_record, LAYOUT_ACTIVITYREPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_album, LAYOUT_ACTIVITYUSERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details_v1, LAYOUT_ACTIVITYUSERDETAILSV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_payment, LAYOUT_ACTIVITYVIDEOPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor_center, LAYOUT_ACTIVITYVISITORCENTER);
    // Dialog entries begin here. The order of the puts does not matter for correctness, because
    // SparseIntArray sorts its keys on insert whatever order they arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_achievement_complete, LAYOUT_DIALOGACHIEVEMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ban, LAYOUT_DIALOGBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_set_sound, LAYOUT_DIALOGCALLSETSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_set_virtual_background, LAYOUT_DIALOGCALLSETVIRTUALBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat, LAYOUT_DIALOGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_list, LAYOUT_DIALOGCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_quick_message, LAYOUT_DIALOGCHATQUICKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_has_online_reward, LAYOUT_DIALOGEXITHASONLINEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fate_today, LAYOUT_DIALOGFATETODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greeting_modify_or_delete, LAYOUT_DIALOGGREETINGMODIFYORDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intimacy, LAYOUT_DIALOGINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_man_upload_avatar_tips, LAYOUT_DIALOGMANUPLOADAVATARTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_notification, LAYOUT_DIALOGMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_act, LAYOUT_DIALOGNEWACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_greeting, LAYOUT_DIALOGONEGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_reward, LAYOUT_DIALOGONLINEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_dynamic, LAYOUT_DIALOGPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_page_welfare_show, LAYOUT_DIALOGRECHARGEPAGEWELFARESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register_warning, LAYOUT_DIALOGREGISTERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_roll_dice, LAYOUT_DIALOGROLLDICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_qrcode, LAYOUT_DIALOGSETQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_qrcode_to_user, LAYOUT_DIALOGSETQRCODETOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_wechat_tip, LAYOUT_DIALOGSETWECHATTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_qrcode, LAYOUT_DIALOGSHOWQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_strategy, LAYOUT_DIALOGUPGRADESTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_intimacy_task, LAYOUT_DIALOGUSERINTIMACYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_intimacy_task_complete, LAYOUT_DIALOGUSERINTIMACYTASKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_intimacy_task_gift_detail, LAYOUT_DIALOGUSERINTIMACYTASKGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_want_gift_send, LAYOUT_DIALOGWANTGIFTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_want_gift_send_num, LAYOUT_DIALOGWANTGIFTSENDNUM);
    // Fragment entries follow. A layout put here also needs a matching case in the switch below;
    // otherwise getDataBinder reads the tag, matches no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_set_sound, LAYOUT_FRAGMENTCALLSETSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_quick_message, LAYOUT_FRAGMENTCHATQUICKMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_left, LAYOUT_FRAGMENTDYNAMICLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_recoed, LAYOUT_FRAGMENTREPORTRECOED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    // Item entries. These are looked up the same way as the screen-level layouts above, so an item
    // binding costs one binary search and one string comparison to create.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_notice, LAYOUT_ITEMCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dating_setting, LAYOUT_ITEMDATINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_comment, LAYOUT_ITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fate_today, LAYOUT_ITEMFATETODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_list, LAYOUT_ITEMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_greeting_shortcut, LAYOUT_ITEMGREETINGSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intimacy, LAYOUT_ITEMINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intimacy_upgrade_award_chat, LAYOUT_ITEMINTIMACYUPGRADEAWARDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_avatar, LAYOUT_ITEMLIKEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_video, LAYOUT_ITEMMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_common, LAYOUT_ITEMMINECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_act, LAYOUT_ITEMNEWACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_call_log, LAYOUT_ITEMNEWCALLLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_greeting, LAYOUT_ITEMONEGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_reward, LAYOUT_ITEMONLINEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_setting, LAYOUT_ITEMPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_page_welfare_show, LAYOUT_ITEMRECHARGEPAGEWELFARESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_renren_layout, LAYOUT_ITEMRENRENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_record, LAYOUT_ITEMREPORTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll_dice_history, LAYOUT_ITEMROLLDICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll_dice_history_reward, LAYOUT_ITEMROLLDICEHISTORYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_roll_dice_reward, LAYOUT_ITEMROLLDICEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_people, LAYOUT_ITEMSEARCHPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sigin, LAYOUT_ITEMSIGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_photo, LAYOUT_ITEMSINGLEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_persion, LAYOUT_ITEMUSERPERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_persion_item, LAYOUT_ITEMUSERPERSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_float, LAYOUT_ITEMVIDEOFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor_center, LAYOUT_ITEMVISITORCENTER);
    // The two toplayoubinding entries go last. Like every put in this block, they run exactly
    // once, because Java initializes a class only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toplayoubinding, LAYOUT_TOPLAYOUBINDING);
    // Last entry in the table: after the static block ends the table holds 106 keys, and nothing
    // in this class writes to it again. Every later access is a read through get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toplayoubinding_no_line, LAYOUT_TOPLAYOUBINDINGNOLINE);
  }

  /**
   * Builds a binding for a layout with one root view. The R.layout id is first turned into an
   * internal number. Ids this class does not know return null, and the view is not touched. For a
   * known id the view's tag must be present and must equal that layout's expected tag string, or
   * an exception is thrown. Each successful call constructs a new BindingImpl around the given
   * view and component; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, not an exception. For example, a layoutId that only the baseAdapters
    // mapper from collectDependencies knows gives 0 here and ends in the null return at the
    // bottom. A key put above gives its constant, such as 36 for R.layout.dialog_ban.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results mean this class owns the layout. The tag is therefore read only for
    // known layouts, and a view passed with an unknown id is never inspected, even if it is null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout the view was inflated from. It is read once and then
      // used both for the checks below and for the exception messages.
      final Object tag = view.getTag();
      // A missing tag is treated as a hard error rather than a quiet null. Returning null here
      // would look the same as "unknown layout" to the caller and hide a view that belongs to a
      // known layout but lacks its tag.
      if(tag == null) {
        // Throws a plain RuntimeException, a different type from the IllegalArgumentException
        // thrown for a wrong tag. A caller can therefore tell a missing tag apart from a
        // mismatched one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag with one exact string, build the matching
      // BindingImpl on a match, otherwise throw. Since every case returns or throws, no case can
      // fall through into the next one.
      switch(localizedLayoutId) {
        // Reached when layoutId was R.layout.activity_add_chat_quick_message, so the internal
        // number is 1.
        case  LAYOUT_ACTIVITYADDCHATQUICKMESSAGE: {
          // The literal is the receiver of equals, so any tag object can be passed safely. A tag
          // that is not a String, such as an Integer, simply compares unequal and leads to the
          // throw below. It is not cast. The match is exact and case-sensitive, including the "_0"
          // suffix.
          if ("layout/activity_add_chat_quick_message_0".equals(tag)) {
            // The constructor receives the same component and view given to getDataBinder. The
            // returned object is a ViewDataBinding, so callers only see that supertype.
            return new ActivityAddChatQuickMessageBindingImpl(component, view);
          }
          // A known layout with the wrong tag is rejected instead of being bound. The message
          // names the expected layout and appends the tag's string form, so the mismatch can be
          // read from the exception text alone.
          throw new IllegalArgumentException("The tag for activity_add_chat_quick_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANCHORUSER: {
          if ("layout/activity_anchor_user_0".equals(tag)) {
            return new ActivityAnchorUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDALIPAY: {
          if ("layout/activity_bind_alipay_0".equals(tag)) {
            return new ActivityBindAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBANK: {
          if ("layout/activity_bind_bank_0".equals(tag)) {
            return new ActivityBindBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDSUPERPUSH: {
          if ("layout/activity_bind_super_push_0".equals(tag)) {
            return new ActivityBindSuperPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_super_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWITHDRAWWX: {
          if ("layout/activity_bind_withdraw_wx_0".equals(tag)) {
            return new ActivityBindWithdrawWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_withdraw_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLCOVER: {
          if ("layout/activity_call_cover_0".equals(tag)) {
            return new ActivityCallCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATNOTICE: {
          if ("layout/activity_chat_notice_0".equals(tag)) {
            return new ActivityChatNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ActivityChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMLIST: {
          if ("layout/activity_chat_room_list_0".equals(tag)) {
            return new ActivityChatRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
          if ("layout/activity_dynamic_details_0".equals(tag)) {
            return new ActivityDynamicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEGOLD: {
          if ("layout/activity_exchange_gold_0".equals(tag)) {
            return new ActivityExchangeGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECOMPARISON: {
          if ("layout/activity_face_comparison_0".equals(tag)) {
            return new ActivityFaceComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_comparison is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTCHARGEDETAILS: {
          if ("layout/activity_first_charge_details_0".equals(tag)) {
            return new ActivityFirstChargeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_charge_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSLIST: {
          if ("layout/activity_friends_list_0".equals(tag)) {
            return new ActivityFriendsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESSYOU: {
          if ("layout/activity_guess_you_0".equals(tag)) {
            return new ActivityGuessYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guess_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONSUPPLEMENT: {
          if ("layout/activity_invitation_supplement_0".equals(tag)) {
            return new ActivityInvitationSupplementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_supplement is invalid. Received: " + tag);
        }
        // Same pattern for R.layout.activity_login, internal number 19: its binding is built only
        // when the view's tag is exactly "layout/activity_login_0".
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLOADING: {
          if ("layout/activity_login_loading_0".equals(tag)) {
            return new ActivityLoginLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWARNINGHINT: {
          if ("layout/activity_login_warning_hint_0".equals(tag)) {
            return new ActivityLoginWarningHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_warning_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACHIEVEMENT: {
          if ("layout/activity_my_achievement_0".equals(tag)) {
            return new ActivityMyAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYUSERDETAILS: {
          if ("layout/activity_my_user_details_0".equals(tag)) {
            return new ActivityMyUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPURSE: {
          if ("layout/activity_mypurse_0".equals(tag)) {
            return new ActivityMypurseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mypurse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTLAYDETAILS: {
          if ("layout/activity_outlay_details_0".equals(tag)) {
            return new ActivityOutlayDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outlay_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPROTECTION: {
          if ("layout/activity_privacy_protection_0".equals(tag)) {
            return new ActivityPrivacyProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFITDETAILS: {
          if ("layout/activity_profit_details_0".equals(tag)) {
            return new ActivityProfitDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAILS: {
          if ("layout/activity_report_details_0".equals(tag)) {
            return new ActivityReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECORD: {
          if ("layout/activity_report_record_0".equals(tag)) {
            return new ActivityReportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERALBUM: {
          if ("layout/activity_user_album_0".equals(tag)) {
            return new ActivityUserAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_album is invalid. Received: " + tag);
        }
        // The v1 suffix is part of both the layout name and the tag, so the tag must read
        // "layout/activity_user_details_v1_0" exactly.
        case  LAYOUT_ACTIVITYUSERDETAILSV1: {
          if ("layout/activity_user_details_v1_0".equals(tag)) {
            return new ActivityUserDetailsV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_details_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPAYMENT: {
          if ("layout/activity_video_payment_0".equals(tag)) {
            return new ActivityVideoPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVISITORCENTER: {
          if ("layout/activity_visitor_center_0".equals(tag)) {
            return new ActivityVisitorCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_visitor_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACHIEVEMENTCOMPLETE: {
          if ("layout/dialog_achievement_complete_0".equals(tag)) {
            return new DialogAchievementCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_achievement_complete is invalid. Received: " + tag);
        }
        // Worked path for dialog_ban: layoutId R.layout.dialog_ban maps to 36, which selects this
        // case. A tag of "layout/dialog_ban_0" returns a new DialogBanBindingImpl, while a tag of
        // "layout/dialog_exit_0" throws, even though that string names a layout this class also
        // supports.
        case  LAYOUT_DIALOGBAN: {
          if ("layout/dialog_ban_0".equals(tag)) {
            return new DialogBanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ban is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLSETSOUND: {
          if ("layout/dialog_call_set_sound_0".equals(tag)) {
            return new DialogCallSetSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_set_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLSETVIRTUALBACKGROUND: {
          if ("layout/dialog_call_set_virtual_background_0".equals(tag)) {
            return new DialogCallSetVirtualBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_set_virtual_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAT: {
          if ("layout/dialog_chat_0".equals(tag)) {
            return new DialogChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATLIST: {
          if ("layout/dialog_chat_list_0".equals(tag)) {
            return new DialogChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHATQUICKMESSAGE: {
          if ("layout/dialog_chat_quick_message_0".equals(tag)) {
            return new DialogChatQuickMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_quick_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITHASONLINEREWARD: {
          if ("layout/dialog_exit_has_online_reward_0".equals(tag)) {
            return new DialogExitHasOnlineRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_has_online_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFATETODAY: {
          if ("layout/dialog_fate_today_0".equals(tag)) {
            return new DialogFateTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fate_today is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGREETINGMODIFYORDELETE: {
          if ("layout/dialog_greeting_modify_or_delete_0".equals(tag)) {
            return new DialogGreetingModifyOrDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_greeting_modify_or_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTIMACY: {
          if ("layout/dialog_intimacy_0".equals(tag)) {
            return new DialogIntimacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intimacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANUPLOADAVATARTIPS: {
          if ("layout/dialog_man_upload_avatar_tips_0".equals(tag)) {
            return new DialogManUploadAvatarTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_man_upload_avatar_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGENOTIFICATION: {
          if ("layout/dialog_message_notification_0".equals(tag)) {
            return new DialogMessageNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWACT: {
          if ("layout/dialog_new_act_0".equals(tag)) {
            return new DialogNewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_act is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEGREETING: {
          if ("layout/dialog_one_greeting_0".equals(tag)) {
            return new DialogOneGreetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_greeting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEREWARD: {
          if ("layout/dialog_online_reward_0".equals(tag)) {
            return new DialogOnlineRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUBLISHDYNAMIC: {
          if ("layout/dialog_publish_dynamic_0".equals(tag)) {
            return new DialogPublishDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEPAGEWELFARESHOW: {
          if ("layout/dialog_recharge_page_welfare_show_0".equals(tag)) {
            return new DialogRechargePageWelfareShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_page_welfare_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERWARNING: {
          if ("layout/dialog_register_warning_0".equals(tag)) {
            return new DialogRegisterWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROLLDICE: {
          if ("layout/dialog_roll_dice_0".equals(tag)) {
            return new DialogRollDiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_roll_dice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETQRCODE: {
          if ("layout/dialog_set_qrcode_0".equals(tag)) {
            return new DialogSetQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETQRCODETOUSER: {
          if ("layout/dialog_set_qrcode_to_user_0".equals(tag)) {
            return new DialogSetQrcodeToUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_qrcode_to_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETWECHATTIP: {
          if ("layout/dialog_set_wechat_tip_0".equals(tag)) {
            return new DialogSetWechatTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_wechat_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWQRCODE: {
          if ("layout/dialog_show_qrcode_0".equals(tag)) {
            return new DialogShowQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADESTRATEGY: {
          if ("layout/dialog_upgrade_strategy_0".equals(tag)) {
            return new DialogUpgradeStrategyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINTIMACYTASK: {
          if ("layout/dialog_user_intimacy_task_0".equals(tag)) {
            return new DialogUserIntimacyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_intimacy_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINTIMACYTASKCOMPLETE: {
          if ("layout/dialog_user_intimacy_task_complete_0".equals(tag)) {
            return new DialogUserIntimacyTaskCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_intimacy_task_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERINTIMACYTASKGIFTDETAIL: {
          if ("layout/dialog_user_intimacy_task_gift_detail_0".equals(tag)) {
            return new DialogUserIntimacyTaskGiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_intimacy_task_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWANTGIFTSEND: {
          if ("layout/dialog_want_gift_send_0".equals(tag)) {
            return new DialogWantGiftSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_want_gift_send is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWANTGIFTSENDNUM: {
          if ("layout/dialog_want_gift_send_num_0".equals(tag)) {
            return new DialogWantGiftSendNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_want_gift_send_num is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLSETSOUND: {
          if ("layout/fragment_call_set_sound_0".equals(tag)) {
            return new FragmentCallSetSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_set_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATQUICKMESSAGE: {
          if ("layout/fragment_chat_quick_message_0".equals(tag)) {
            return new FragmentChatQuickMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_quick_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICLEFT: {
          if ("layout/fragment_dynamic_left_0".equals(tag)) {
            return new FragmentDynamicLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDLIST: {
          if ("layout/fragment_friend_list_0".equals(tag)) {
            return new FragmentFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
        }
        // Internal number 70. As in every case, the tag string and the thrown message both use the
        // layout's own name, here fragment_mine.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // The name is used as it stands, in the constant, the tag string, the message and the
        // BindingImpl class alike. All four have to match the layout name exactly.
        case  LAYOUT_FRAGMENTREPORTRECOED: {
          if ("layout/fragment_report_recoed_0".equals(tag)) {
            return new FragmentReportRecoedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_recoed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATNOTICE: {
          if ("layout/item_chat_notice_0".equals(tag)) {
            return new ItemChatNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATINGSETTING: {
          if ("layout/item_dating_setting_0".equals(tag)) {
            return new ItemDatingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dating_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICCOMMENT: {
          if ("layout/item_dynamic_comment_0".equals(tag)) {
            return new ItemDynamicCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFATETODAY: {
          if ("layout/item_fate_today_0".equals(tag)) {
            return new ItemFateTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fate_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDLIST: {
          if ("layout/item_friend_list_0".equals(tag)) {
            return new ItemFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_list is invalid. Received: " + tag);
        }
        // The item_gift layout takes internal number 78. Item bindings are built the same way as
        // screen-level ones, one new instance per call.
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGREETINGSHORTCUT: {
          if ("layout/item_greeting_shortcut_0".equals(tag)) {
            return new ItemGreetingShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_greeting_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTIMACY: {
          if ("layout/item_intimacy_0".equals(tag)) {
            return new ItemIntimacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intimacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTIMACYUPGRADEAWARDCHAT: {
          if ("layout/item_intimacy_upgrade_award_chat_0".equals(tag)) {
            return new ItemIntimacyUpgradeAwardChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intimacy_upgrade_award_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEAVATAR: {
          if ("layout/item_like_avatar_0".equals(tag)) {
            return new ItemLikeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINVIDEO: {
          if ("layout/item_main_video_0".equals(tag)) {
            return new ItemMainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINECOMMON: {
          if ("layout/item_mine_common_0".equals(tag)) {
            return new ItemMineCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWACT: {
          if ("layout/item_new_act_0".equals(tag)) {
            return new ItemNewActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCALLLOG: {
          if ("layout/item_new_call_log_0".equals(tag)) {
            return new ItemNewCallLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_call_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEGREETING: {
          if ("layout/item_one_greeting_0".equals(tag)) {
            return new ItemOneGreetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_greeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEREWARD: {
          if ("layout/item_online_reward_0".equals(tag)) {
            return new ItemOnlineRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIVACYSETTING: {
          if ("layout/item_privacy_setting_0".equals(tag)) {
            return new ItemPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEPAGEWELFARESHOW: {
          if ("layout/item_recharge_page_welfare_show_0".equals(tag)) {
            return new ItemRechargePageWelfareShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_page_welfare_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENRENLAYOUT: {
          if ("layout/item_renren_layout_0".equals(tag)) {
            return new ItemRenrenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_renren_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTRECORD: {
          if ("layout/item_report_record_0".equals(tag)) {
            return new ItemReportRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLDICEHISTORY: {
          if ("layout/item_roll_dice_history_0".equals(tag)) {
            return new ItemRollDiceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll_dice_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLDICEHISTORYREWARD: {
          if ("layout/item_roll_dice_history_reward_0".equals(tag)) {
            return new ItemRollDiceHistoryRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll_dice_history_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLDICEREWARD: {
          if ("layout/item_roll_dice_reward_0".equals(tag)) {
            return new ItemRollDiceRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_roll_dice_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPEOPLE: {
          if ("layout/item_search_people_0".equals(tag)) {
            return new ItemSearchPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGIN: {
          if ("layout/item_sigin_0".equals(tag)) {
            return new ItemSiginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sigin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEPHOTO: {
          if ("layout/item_single_photo_0".equals(tag)) {
            return new ItemSinglePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPERSION: {
          if ("layout/item_user_persion_0".equals(tag)) {
            return new ItemUserPersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_persion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPERSIONITEM: {
          if ("layout/item_user_persion_item_0".equals(tag)) {
            return new ItemUserPersionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_persion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOFLOAT: {
          if ("layout/item_video_float_0".equals(tag)) {
            return new ItemVideoFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_float is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORCENTER: {
          if ("layout/item_visitor_center_0".equals(tag)) {
            return new ItemVisitorCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_center is invalid. Received: " + tag);
        }
        // Internal number 105. The tag string here follows the same layout-name-plus-"_0" pattern
        // as every other case.
        case  LAYOUT_TOPLAYOUBINDING: {
          if ("layout/toplayoubinding_0".equals(tag)) {
            return new ToplayoubindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toplayoubinding is invalid. Received: " + tag);
        }
        // The final case, internal number 106, matching the last constant and the last put in the
        // lookup table.
        case  LAYOUT_TOPLAYOUBINDINGNOLINE: {
          if ("layout/toplayoubinding_no_line_0".equals(tag)) {
            return new ToplayoubindingNoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toplayoubinding_no_line is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the internal number was 0 or less, because every case inside the switch
    // either returns or throws. The switch also has no default, so a positive number without a
    // case would reach this null too.
    return null;
  }

  /**
   * Overload for layouts given as an array of root views. It returns null for a null or empty
   * array. For a layout this class knows, only the first view's tag is read and checked for null
   * before the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before it is indexed, so views[0] below cannot fail with an index
    // error. Both a null and an empty array give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the two overloads agree on which layouts
    // are known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null element at index 0 would throw
      // NullPointerException here, and only for layouts found in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any known layout whose first view has a tag, control
      // leaves the switch and reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Every call that gets past the checks above returns null from here.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a tag string into the R.layout id it belongs
   * to, or 0 when the tag is null or not one of the 106 listed. The result can be passed straight
   * to getDataBinder as its layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same value as an unknown tag, so callers
    // only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here loads InnerLayoutIdLookup on first use, so its map is built only when a
    // tag lookup is first needed. For example, "layout/item_photo_0" returns R.layout.item_photo,
    // while "layout/item_photo" without the suffix returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly into the int would throw
    // NullPointerException for an unknown tag. Zero is the not-found value, matching what the
    // layout table uses internally.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name using InnerBrLookup. Ids 0 to 24 give a name; any other id
   * gives null, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so for example
    // convertBrIdToString(25) or convertBrIdToString(-1) returns null, while
    // convertBrIdToString(22) returns "user".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is passed back as is, including null, with no fallback name.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. It holds exactly one: the mapper from the data
   * binding library's baseAdapters package, which can be asked about layouts and ids this class
   * answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. A new list is built on every call, so
    // a caller that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with the fully qualified name because it has the same simple name,
    // DataBinderMapperImpl, as this class. A plain import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list holds one element, and order does not matter with a single entry.
    return result;
  }

  /**
   * Holds the table of variable ids to names used by convertBrIdToString. Because it is a nested
   * class, its static block runs only the first time sKeys is read, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 25 entries put below, ids 0 to 24. The ids are consecutive, so SparseArray
     * stores them compactly in sorted order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 maps to "_all". The other 24 names follow in alphabetical order from 1, so each id is
      // the name's position in that sorted list.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "award");
      sKeys.put(3, "chatNotice");
      sKeys.put(4, "content");
      sKeys.put(5, "ever");
      sKeys.put(6, "fans");
      sKeys.put(7, "focus");
      sKeys.put(8, "gift");
      sKeys.put(9, "greeting");
      sKeys.put(10, "intimacy");
      sKeys.put(11, "isShow");
      sKeys.put(12, "item");
      sKeys.put(13, "itemIntimacy");
      sKeys.put(14, "msgGrid");
      sKeys.put(15, "mutual");
      sKeys.put(16, "myinfo");
      sKeys.put(17, "newCallLog");
      sKeys.put(18, "photo");
      sKeys.put(19, "picture");
      sKeys.put(20, "reply");
      sKeys.put(21, "report");
      sKeys.put(22, "user");
      sKeys.put(23, "video");
      // Highest id, 24. Any id above it falls through to the null result in convertBrIdToString.
      sKeys.put(24, "view");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialized lazily
   * on first access to sKeys, and it is only read after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings; the initial capacity of 106 equals the
     * number of entries below. With the default load factor, that capacity is rounded up to a
     * table large enough that all 106 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // Each key must be exactly the string that the matching case in getDataBinder compares with
      // the tag. Otherwise a tag accepted there would return 0 here, or the other way round.
      sKeys.put("layout/activity_add_chat_quick_message_0", R.layout.activity_add_chat_quick_message);
      sKeys.put("layout/activity_anchor_user_0", R.layout.activity_anchor_user);
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_bank_0", R.layout.activity_bind_bank);
      sKeys.put("layout/activity_bind_super_push_0", R.layout.activity_bind_super_push);
      sKeys.put("layout/activity_bind_withdraw_wx_0", R.layout.activity_bind_withdraw_wx);
      sKeys.put("layout/activity_call_cover_0", R.layout.activity_call_cover);
      sKeys.put("layout/activity_chat_notice_0", R.layout.activity_chat_notice);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_chat_room_list_0", R.layout.activity_chat_room_list);
      sKeys.put("layout/activity_dynamic_details_0", R.layout.activity_dynamic_details);
      sKeys.put("layout/activity_exchange_gold_0", R.layout.activity_exchange_gold);
      sKeys.put("layout/activity_face_comparison_0", R.layout.activity_face_comparison);
      sKeys.put("layout/activity_first_charge_details_0", R.layout.activity_first_charge_details);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_friends_list_0", R.layout.activity_friends_list);
      sKeys.put("layout/activity_guess_you_0", R.layout.activity_guess_you);
      sKeys.put("layout/activity_invitation_supplement_0", R.layout.activity_invitation_supplement);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_loading_0", R.layout.activity_login_loading);
      sKeys.put("layout/activity_login_warning_hint_0", R.layout.activity_login_warning_hint);
      sKeys.put("layout/activity_my_achievement_0", R.layout.activity_my_achievement);
      sKeys.put("layout/activity_my_user_details_0", R.layout.activity_my_user_details);
      sKeys.put("layout/activity_mypurse_0", R.layout.activity_mypurse);
      sKeys.put("layout/activity_outlay_details_0", R.layout.activity_outlay_details);
      sKeys.put("layout/activity_privacy_protection_0", R.layout.activity_privacy_protection);
      sKeys.put("layout/activity_profit_details_0", R.layout.activity_profit_details);
      sKeys.put("layout/activity_report_details_0", R.layout.activity_report_details);
      sKeys.put("layout/activity_report_record_0", R.layout.activity_report_record);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_user_album_0", R.layout.activity_user_album);
      sKeys.put("layout/activity_user_details_v1_0", R.layout.activity_user_details_v1);
      sKeys.put("layout/activity_video_payment_0", R.layout.activity_video_payment);
      sKeys.put("layout/activity_visitor_center_0", R.layout.activity_visitor_center);
      sKeys.put("layout/dialog_achievement_complete_0", R.layout.dialog_achievement_complete);
      sKeys.put("layout/dialog_ban_0", R.layout.dialog_ban);
      sKeys.put("layout/dialog_call_set_sound_0", R.layout.dialog_call_set_sound);
      sKeys.put("layout/dialog_call_set_virtual_background_0", R.layout.dialog_call_set_virtual_background);
      sKeys.put("layout/dialog_chat_0", R.layout.dialog_chat);
      sKeys.put("layout/dialog_chat_list_0", R.layout.dialog_chat_list);
      sKeys.put("layout/dialog_chat_quick_message_0", R.layout.dialog_chat_quick_message);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_exit_has_online_reward_0", R.layout.dialog_exit_has_online_reward);
      sKeys.put("layout/dialog_fate_today_0", R.layout.dialog_fate_today);
      sKeys.put("layout/dialog_greeting_modify_or_delete_0", R.layout.dialog_greeting_modify_or_delete);
      sKeys.put("layout/dialog_intimacy_0", R.layout.dialog_intimacy);
      sKeys.put("layout/dialog_man_upload_avatar_tips_0", R.layout.dialog_man_upload_avatar_tips);
      sKeys.put("layout/dialog_message_notification_0", R.layout.dialog_message_notification);
      sKeys.put("layout/dialog_new_act_0", R.layout.dialog_new_act);
      sKeys.put("layout/dialog_one_greeting_0", R.layout.dialog_one_greeting);
      sKeys.put("layout/dialog_online_reward_0", R.layout.dialog_online_reward);
      sKeys.put("layout/dialog_publish_dynamic_0", R.layout.dialog_publish_dynamic);
      sKeys.put("layout/dialog_recharge_page_welfare_show_0", R.layout.dialog_recharge_page_welfare_show);
      sKeys.put("layout/dialog_register_warning_0", R.layout.dialog_register_warning);
      sKeys.put("layout/dialog_roll_dice_0", R.layout.dialog_roll_dice);
      sKeys.put("layout/dialog_set_qrcode_0", R.layout.dialog_set_qrcode);
      sKeys.put("layout/dialog_set_qrcode_to_user_0", R.layout.dialog_set_qrcode_to_user);
      sKeys.put("layout/dialog_set_wechat_tip_0", R.layout.dialog_set_wechat_tip);
      sKeys.put("layout/dialog_show_qrcode_0", R.layout.dialog_show_qrcode);
      sKeys.put("layout/dialog_upgrade_strategy_0", R.layout.dialog_upgrade_strategy);
      sKeys.put("layout/dialog_user_intimacy_task_0", R.layout.dialog_user_intimacy_task);
      sKeys.put("layout/dialog_user_intimacy_task_complete_0", R.layout.dialog_user_intimacy_task_complete);
      sKeys.put("layout/dialog_user_intimacy_task_gift_detail_0", R.layout.dialog_user_intimacy_task_gift_detail);
      sKeys.put("layout/dialog_want_gift_send_0", R.layout.dialog_want_gift_send);
      sKeys.put("layout/dialog_want_gift_send_num_0", R.layout.dialog_want_gift_send_num);
      sKeys.put("layout/fragment_call_set_sound_0", R.layout.fragment_call_set_sound);
      sKeys.put("layout/fragment_chat_quick_message_0", R.layout.fragment_chat_quick_message);
      sKeys.put("layout/fragment_dynamic_left_0", R.layout.fragment_dynamic_left);
      sKeys.put("layout/fragment_friend_list_0", R.layout.fragment_friend_list);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_report_recoed_0", R.layout.fragment_report_recoed);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/item_chat_notice_0", R.layout.item_chat_notice);
      sKeys.put("layout/item_dating_setting_0", R.layout.item_dating_setting);
      sKeys.put("layout/item_dynamic_comment_0", R.layout.item_dynamic_comment);
      sKeys.put("layout/item_fate_today_0", R.layout.item_fate_today);
      sKeys.put("layout/item_friend_list_0", R.layout.item_friend_list);
      sKeys.put("layout/item_gift_0", R.layout.item_gift);
      sKeys.put("layout/item_greeting_shortcut_0", R.layout.item_greeting_shortcut);
      sKeys.put("layout/item_intimacy_0", R.layout.item_intimacy);
      sKeys.put("layout/item_intimacy_upgrade_award_chat_0", R.layout.item_intimacy_upgrade_award_chat);
      sKeys.put("layout/item_like_avatar_0", R.layout.item_like_avatar);
      sKeys.put("layout/item_main_video_0", R.layout.item_main_video);
      sKeys.put("layout/item_mine_common_0", R.layout.item_mine_common);
      sKeys.put("layout/item_new_act_0", R.layout.item_new_act);
      sKeys.put("layout/item_new_call_log_0", R.layout.item_new_call_log);
      sKeys.put("layout/item_one_greeting_0", R.layout.item_one_greeting);
      sKeys.put("layout/item_online_reward_0", R.layout.item_online_reward);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_privacy_setting_0", R.layout.item_privacy_setting);
      sKeys.put("layout/item_recharge_page_welfare_show_0", R.layout.item_recharge_page_welfare_show);
      sKeys.put("layout/item_renren_layout_0", R.layout.item_renren_layout);
      sKeys.put("layout/item_report_record_0", R.layout.item_report_record);
      sKeys.put("layout/item_roll_dice_history_0", R.layout.item_roll_dice_history);
      sKeys.put("layout/item_roll_dice_history_reward_0", R.layout.item_roll_dice_history_reward);
      sKeys.put("layout/item_roll_dice_reward_0", R.layout.item_roll_dice_reward);
      sKeys.put("layout/item_search_people_0", R.layout.item_search_people);
      sKeys.put("layout/item_sigin_0", R.layout.item_sigin);
      sKeys.put("layout/item_single_photo_0", R.layout.item_single_photo);
      sKeys.put("layout/item_user_persion_0", R.layout.item_user_persion);
      sKeys.put("layout/item_user_persion_item_0", R.layout.item_user_persion_item);
      sKeys.put("layout/item_video_float_0", R.layout.item_video_float);
      sKeys.put("layout/item_visitor_center_0", R.layout.item_visitor_center);
      sKeys.put("layout/toplayoubinding_0", R.layout.toplayoubinding);
      // Last of the 106 entries. Its key and value mirror the LAYOUT_TOPLAYOUBINDINGNOLINE case,
      // closing the round trip from tag to R.layout id to internal number 106.
      sKeys.put("layout/toplayoubinding_no_line_0", R.layout.toplayoubinding_no_line);
    }
  }
}
