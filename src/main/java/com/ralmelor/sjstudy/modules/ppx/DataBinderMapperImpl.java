/*
 * Connects each layout of this module to the binding class constructed for a view of it, for the
 * AndroidX data binding library. A static SparseIntArray turns an R.layout value into a local
 * number from 1 to 143. getDataBinder switches on that number, checks the root view's tag against
 * the exact string expected, then builds the matching BindingImpl or throws. getLayoutId runs the
 * reverse path, from tag string to R.layout value, through a lazily loaded HashMap, and
 * convertBrIdToString turns a local number into a property name. A new layout needs its constant,
 * lookup entry, switch case, tag entry and import kept in step.
 */
package com.ralmelor.sjstudy.modules.ppx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAboutPpxBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAddFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAddressFillBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAlipayInfoBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityBindInviteBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityBindPhoneBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityCashBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityCashLogBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityCashMoneyResultBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityContactCustomerBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityEditAlipayBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityEditPhoneBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFenHongIndexBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFenHongLogBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFloatTabBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodFingerBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodsDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityGoodsListBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityHistoryTrackBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityInviteCodeBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityInviteFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocationPermissionBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocatorDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocatorInvestMoneyBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLoginBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLoginPhoneBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityManagerLocatorBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMessageCenterBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMoneyIncreaseBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMyIncomeBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityNewMessageCenterBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityNotRealNameInviteFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityOrderDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityOrderListBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPpxAuthorizeBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPpxWebBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPushRouteBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityRealNameVerifyBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityRealNameVerifyResultBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySettingBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySettingSocialBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySocialPrivateBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySplashBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySubmitOrderBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityXbConsultBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAddFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAddFriendConfirmBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAreaSelectBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteConfirmBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogBindInviteFoodRewardBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogCashQuestionBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogCashRewardBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogChannelExplainBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogChannelWechatBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogDeleteAccountBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogDeleteFriendConfirmBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogFriendCardBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogFriendTodayNotTrackBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogGoodsBuyResultBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogInviteFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogInviteFriendResultBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorCheckQuestionBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLocatorShutdownBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLoginPhoneBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLogoutAccountBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLookAdVideoTipsBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMainPageBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMessageCenterBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogMoneyIncreaseQuestionBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNewUserGuide1BindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNewUserGuideRewardBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogNoticeTipsBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogOpenVipTipsBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogPayMethodBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogProtectBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRankListBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRankListGodAnimalBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRedBagBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRemarksContactBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSelectDayBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSelectMapTypeBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSpeedExplainBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogTipsMessageBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogUnionTargetBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentFriendApplyBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentInviteFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainChildContactBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainContactBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMapBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMapLookBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMineBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMineLookBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainNewContactBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainShopBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainUnionBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMessageCenterBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentShopLookBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.GuideTwoFriendMencenBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemAddOneRedbagBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemCashBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemCashChanelBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemCashLogBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemContactFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemContactNewFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemFenHongLogBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemFriendApplyBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGameAnswerDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGameDetailBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGameHeadImgBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemGoodsListBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemHistoryTrackDayBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemInviteCodeShareBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemInviteFriendBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadGreenDotBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadSmallBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapRedBagBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsRankBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsTrackMapHeadBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemManagerLocatorBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMessageCenterBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMineMenuBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMyIncomeBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMyWordBookBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemMyWordBookItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemOrderBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemPayMethodBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemPaymentChannelBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemPopupwindowAddBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemSelectDateBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemShopMenuBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemUnionIncomeLogBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemXbRankGodAnimalItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemXbRankItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.LayoutTitleBarWhiteBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.UnionFriendRuleItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetContactTabItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetMessageTabItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.WidgetPpxTabItemBindingImpl;
import com.ralmelor.sjstudy.modules.ppx.databinding.XbIncomeRuleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, so all instances answer identically and share
 * the same lookups. After class initialization the overrides only read those tables and their
 * arguments; nothing in this class writes to a table outside a static block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of this module's layouts". The 143 values are dense and
   * follow the layout names in alphabetical order; a new value only has to be unique and non-zero
   * for the lookup and the switch to work.
   */
  private static final int LAYOUT_ACTIVITYABOUTPPX = 1;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 2;

  private static final int LAYOUT_ACTIVITYADDRESSFILL = 3;

  private static final int LAYOUT_ACTIVITYALIPAYINFO = 4;

  private static final int LAYOUT_ACTIVITYBINDINVITE = 5;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 6;

  private static final int LAYOUT_ACTIVITYCASH = 7;

  private static final int LAYOUT_ACTIVITYCASHLOG = 8;

  private static final int LAYOUT_ACTIVITYCASHMONEYRESULT = 9;

  private static final int LAYOUT_ACTIVITYCONTACTCUSTOMER = 10;

  private static final int LAYOUT_ACTIVITYEDITALIPAY = 11;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 12;

  private static final int LAYOUT_ACTIVITYFENHONGINDEX = 13;

  private static final int LAYOUT_ACTIVITYFENHONGLOG = 14;

  private static final int LAYOUT_ACTIVITYFLOATTAB = 15;

  private static final int LAYOUT_ACTIVITYGOODFINGER = 16;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 17;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 18;

  private static final int LAYOUT_ACTIVITYHISTORYTRACK = 19;

  private static final int LAYOUT_ACTIVITYINVITECODE = 20;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 21;

  private static final int LAYOUT_ACTIVITYLOCATIONPERMISSION = 22;

  private static final int LAYOUT_ACTIVITYLOCATORDETAIL = 23;

  private static final int LAYOUT_ACTIVITYLOCATORINVESTMONEY = 24;

  /**
   * Each constant is LAYOUT_ plus the layout name in capitals with underscores dropped, so
   * activity_login becomes LAYOUT_ACTIVITYLOGIN and activity_login_phone becomes
   * LAYOUT_ACTIVITYLOGINPHONE. Because underscores vanish, two layout names differing only in
   * underscores would produce the same constant name, which Java rejects as a duplicate field.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 25;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 26;

  private static final int LAYOUT_ACTIVITYMANAGERLOCATOR = 27;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 28;

  private static final int LAYOUT_ACTIVITYMONEYINCREASE = 29;

  private static final int LAYOUT_ACTIVITYMYINCOME = 30;

  private static final int LAYOUT_ACTIVITYNEWMESSAGECENTER = 31;

  private static final int LAYOUT_ACTIVITYNOTREALNAMEINVITEFRIEND = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYORDERLIST = 34;

  private static final int LAYOUT_ACTIVITYPPXAUTHORIZE = 35;

  private static final int LAYOUT_ACTIVITYPPXWEB = 36;

  private static final int LAYOUT_ACTIVITYPUSHROUTE = 37;

  private static final int LAYOUT_ACTIVITYREALNAMEVERIFY = 38;

  private static final int LAYOUT_ACTIVITYREALNAMEVERIFYRESULT = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSETTINGSOCIAL = 41;

  private static final int LAYOUT_ACTIVITYSOCIALPRIVATE = 42;

  private static final int LAYOUT_ACTIVITYSPLASH = 43;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 44;

  private static final int LAYOUT_ACTIVITYXBCONSULT = 45;

  /**
   * Dialog layouts take 46 to 86, directly after the 45 activity layouts. The grouping comes only
   * from the name prefixes sorting together; no code tests these ranges.
   */
  private static final int LAYOUT_DIALOGADDFRIEND = 46;

  private static final int LAYOUT_DIALOGADDFRIENDCONFIRM = 47;

  private static final int LAYOUT_DIALOGAREASELECT = 48;

  private static final int LAYOUT_DIALOGBINDINVITE = 49;

  private static final int LAYOUT_DIALOGBINDINVITECONFIRM = 50;

  private static final int LAYOUT_DIALOGBINDINVITEFOODREWARD = 51;

  private static final int LAYOUT_DIALOGCASHQUESTION = 52;

  private static final int LAYOUT_DIALOGCASHREWARD = 53;

  private static final int LAYOUT_DIALOGCHANNELEXPLAIN = 54;

  private static final int LAYOUT_DIALOGCHANNELWECHAT = 55;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 56;

  private static final int LAYOUT_DIALOGDELETEFRIENDCONFIRM = 57;

  private static final int LAYOUT_DIALOGFRIENDCARD = 58;

  private static final int LAYOUT_DIALOGFRIENDTODAYNOTTRACK = 59;

  private static final int LAYOUT_DIALOGGOODSBUYRESULT = 60;

  private static final int LAYOUT_DIALOGINVITEFRIEND = 61;

  private static final int LAYOUT_DIALOGINVITEFRIENDRESULT = 62;

  private static final int LAYOUT_DIALOGLOCATORCHECKQUESTION = 63;

  private static final int LAYOUT_DIALOGLOCATORDETAIL = 64;

  private static final int LAYOUT_DIALOGLOCATORSHUTDOWN = 65;

  private static final int LAYOUT_DIALOGLOGINPHONE = 66;

  private static final int LAYOUT_DIALOGLOGOUTACCOUNT = 67;

  private static final int LAYOUT_DIALOGLOOKADVIDEOTIPS = 68;

  private static final int LAYOUT_DIALOGMAINPAGE = 69;

  private static final int LAYOUT_DIALOGMESSAGECENTER = 70;

  private static final int LAYOUT_DIALOGMONEYINCREASEQUESTION = 71;

  /**
   * Digits in a layout name are kept in the constant, so dialog_new_user_guide_1 becomes
   * LAYOUT_DIALOGNEWUSERGUIDE1; it sorts before dialog_new_user_guide_reward because '1' precedes
   * 'r', giving 72 and 73.
   */
  private static final int LAYOUT_DIALOGNEWUSERGUIDE1 = 72;

  private static final int LAYOUT_DIALOGNEWUSERGUIDEREWARD = 73;

  private static final int LAYOUT_DIALOGNOTICETIPS = 74;

  private static final int LAYOUT_DIALOGOPENVIPTIPS = 75;

  private static final int LAYOUT_DIALOGPAYMETHOD = 76;

  private static final int LAYOUT_DIALOGPROTECT = 77;

  private static final int LAYOUT_DIALOGRANKLIST = 78;

  private static final int LAYOUT_DIALOGRANKLISTGODANIMAL = 79;

  private static final int LAYOUT_DIALOGREDBAG = 80;

  private static final int LAYOUT_DIALOGREMARKSCONTACT = 81;

  private static final int LAYOUT_DIALOGSELECTDAY = 82;

  private static final int LAYOUT_DIALOGSELECTMAPTYPE = 83;

  private static final int LAYOUT_DIALOGSPEEDEXPLAIN = 84;

  private static final int LAYOUT_DIALOGTIPSMESSAGE = 85;

  private static final int LAYOUT_DIALOGUNIONTARGET = 86;

  /**
   * Fragment layouts take 87 to 99. Pairs such as fragment_main_map at 91 and
   * fragment_main_map_look at 92 are separate layouts with separate binding classes, each with its
   * own case and tag.
   */
  private static final int LAYOUT_FRAGMENTFRIENDAPPLY = 87;

  private static final int LAYOUT_FRAGMENTINVITEFRIEND = 88;

  private static final int LAYOUT_FRAGMENTMAINCHILDCONTACT = 89;

  private static final int LAYOUT_FRAGMENTMAINCONTACT = 90;

  private static final int LAYOUT_FRAGMENTMAINMAP = 91;

  private static final int LAYOUT_FRAGMENTMAINMAPLOOK = 92;

  private static final int LAYOUT_FRAGMENTMAINMINE = 93;

  private static final int LAYOUT_FRAGMENTMAINMINELOOK = 94;

  private static final int LAYOUT_FRAGMENTMAINNEWCONTACT = 95;

  private static final int LAYOUT_FRAGMENTMAINSHOP = 96;

  private static final int LAYOUT_FRAGMENTMAINUNION = 97;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 98;

  private static final int LAYOUT_FRAGMENTSHOPLOOK = 99;

  /**
   * guide_two_friend_mencen sits at 100, between the fragment and item groups, only because of
   * where its name sorts; the value carries no meaning beyond being unique and non-zero.
   */
  private static final int LAYOUT_GUIDETWOFRIENDMENCEN = 100;

  /**
   * Item layouts run from 101 to 136, the largest group with 36 entries.
   */
  private static final int LAYOUT_ITEMADDONEREDBAG = 101;

  private static final int LAYOUT_ITEMCASH = 102;

  private static final int LAYOUT_ITEMCASHCHANEL = 103;

  private static final int LAYOUT_ITEMCASHLOG = 104;

  private static final int LAYOUT_ITEMCONTACTFRIEND = 105;

  private static final int LAYOUT_ITEMCONTACTNEWFRIEND = 106;

  private static final int LAYOUT_ITEMFENHONGLOG = 107;

  private static final int LAYOUT_ITEMFRIENDAPPLY = 108;

  private static final int LAYOUT_ITEMGAMEANSWERDETAIL = 109;

  private static final int LAYOUT_ITEMGAMEDETAIL = 110;

  private static final int LAYOUT_ITEMGAMEHEADIMG = 111;

  private static final int LAYOUT_ITEMGOODSLIST = 112;

  private static final int LAYOUT_ITEMHISTORYTRACKDAY = 113;

  private static final int LAYOUT_ITEMINVITECODESHARE = 114;

  private static final int LAYOUT_ITEMINVITEFRIEND = 115;

  private static final int LAYOUT_ITEMLBSMAPHEAD = 116;

  private static final int LAYOUT_ITEMLBSMAPHEADGREENDOT = 117;

  private static final int LAYOUT_ITEMLBSMAPHEADSMALL = 118;

  private static final int LAYOUT_ITEMLBSMAPREDBAG = 119;

  private static final int LAYOUT_ITEMLBSRANK = 120;

  private static final int LAYOUT_ITEMLBSTRACKMAPHEAD = 121;

  private static final int LAYOUT_ITEMMANAGERLOCATOR = 122;

  private static final int LAYOUT_ITEMMESSAGECENTER = 123;

  private static final int LAYOUT_ITEMMINEMENU = 124;

  private static final int LAYOUT_ITEMMYINCOME = 125;

  private static final int LAYOUT_ITEMMYWORDBOOK = 126;

  private static final int LAYOUT_ITEMMYWORDBOOKITEM = 127;

  private static final int LAYOUT_ITEMORDER = 128;

  private static final int LAYOUT_ITEMPAYMETHOD = 129;

  private static final int LAYOUT_ITEMPAYMENTCHANNEL = 130;

  private static final int LAYOUT_ITEMPOPUPWINDOWADD = 131;

  private static final int LAYOUT_ITEMSELECTDATE = 132;

  private static final int LAYOUT_ITEMSHOPMENU = 133;

  private static final int LAYOUT_ITEMUNIONINCOMELOG = 134;

  private static final int LAYOUT_ITEMXBRANKGODANIMALITEM = 135;

  private static final int LAYOUT_ITEMXBRANKITEM = 136;

  /**
   * The last seven layouts, 137 to 143, have prefixes of their own (layout_, union_, widget_,
   * xb_); nothing in this class treats them differently from the groups above.
   */
  private static final int LAYOUT_LAYOUTTITLEBAR = 137;

  private static final int LAYOUT_LAYOUTTITLEBARWHITE = 138;

  private static final int LAYOUT_UNIONFRIENDRULEITEM = 139;

  private static final int LAYOUT_WIDGETCONTACTTABITEM = 140;

  private static final int LAYOUT_WIDGETMESSAGETABITEM = 141;

  private static final int LAYOUT_WIDGETPPXTABITEM = 142;

  /**
   * 143 is both the highest value and the number of layouts, and it is the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Both collections grow on their own
   * if more entries arrive, so the capacities are sizing hints rather than limits.
   */
  private static final int LAYOUT_XBINCOMERULELAYOUT = 143;

  /**
   * Translates an R.layout value into the local number switched on in getDataBinder.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so one lookup among 143
   * keys takes at most 8 comparisons (log2 of 143 is about 7.2), and the int keys are never boxed
   * as they would be in a HashMap of Integer to Integer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // This static block runs once when the class is initialized, before any override can execute.
    // Example: R.layout.activity_about_ppx is stored against 1, so getDataBinder called with that
    // layoutId reads 1 and enters case LAYOUT_ACTIVITYABOUTPPX. A layout left out of this block is
    // treated as unknown even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_ppx, LAYOUT_ACTIVITYABOUTPPX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_fill, LAYOUT_ACTIVITYADDRESSFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipay_info, LAYOUT_ACTIVITYALIPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_invite, LAYOUT_ACTIVITYBINDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_log, LAYOUT_ACTIVITYCASHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_money_result, LAYOUT_ACTIVITYCASHMONEYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_customer, LAYOUT_ACTIVITYCONTACTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_alipay, LAYOUT_ACTIVITYEDITALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fen_hong_index, LAYOUT_ACTIVITYFENHONGINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fen_hong_log, LAYOUT_ACTIVITYFENHONGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_tab, LAYOUT_ACTIVITYFLOATTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_finger, LAYOUT_ACTIVITYGOODFINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_track, LAYOUT_ACTIVITYHISTORYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_code, LAYOUT_ACTIVITYINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_permission, LAYOUT_ACTIVITYLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locator_detail, LAYOUT_ACTIVITYLOCATORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locator_invest_money, LAYOUT_ACTIVITYLOCATORINVESTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_locator, LAYOUT_ACTIVITYMANAGERLOCATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_increase, LAYOUT_ACTIVITYMONEYINCREASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_income, LAYOUT_ACTIVITYMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message_center, LAYOUT_ACTIVITYNEWMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_real_name_invite_friend, LAYOUT_ACTIVITYNOTREALNAMEINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppx_authorize, LAYOUT_ACTIVITYPPXAUTHORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ppx_web, LAYOUT_ACTIVITYPPXWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_route, LAYOUT_ACTIVITYPUSHROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_verify, LAYOUT_ACTIVITYREALNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_verify_result, LAYOUT_ACTIVITYREALNAMEVERIFYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_social, LAYOUT_ACTIVITYSETTINGSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_private, LAYOUT_ACTIVITYSOCIALPRIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_order, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xb_consult, LAYOUT_ACTIVITYXBCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_friend, LAYOUT_DIALOGADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_friend_confirm, LAYOUT_DIALOGADDFRIENDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area_select, LAYOUT_DIALOGAREASELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_invite, LAYOUT_DIALOGBINDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_invite_confirm, LAYOUT_DIALOGBINDINVITECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_invite_food_reward, LAYOUT_DIALOGBINDINVITEFOODREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_question, LAYOUT_DIALOGCASHQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_reward, LAYOUT_DIALOGCASHREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_explain, LAYOUT_DIALOGCHANNELEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_wechat, LAYOUT_DIALOGCHANNELWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_friend_confirm, LAYOUT_DIALOGDELETEFRIENDCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_card, LAYOUT_DIALOGFRIENDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_today_not_track, LAYOUT_DIALOGFRIENDTODAYNOTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_buy_result, LAYOUT_DIALOGGOODSBUYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friend, LAYOUT_DIALOGINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friend_result, LAYOUT_DIALOGINVITEFRIENDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locator_check_question, LAYOUT_DIALOGLOCATORCHECKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locator_detail, LAYOUT_DIALOGLOCATORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_locator_shutdown, LAYOUT_DIALOGLOCATORSHUTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_phone, LAYOUT_DIALOGLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_account, LAYOUT_DIALOGLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_look_ad_video_tips, LAYOUT_DIALOGLOOKADVIDEOTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_page, LAYOUT_DIALOGMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_center, LAYOUT_DIALOGMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_increase_question, LAYOUT_DIALOGMONEYINCREASEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_guide_1, LAYOUT_DIALOGNEWUSERGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_guide_reward, LAYOUT_DIALOGNEWUSERGUIDEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice_tips, LAYOUT_DIALOGNOTICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip_tips, LAYOUT_DIALOGOPENVIPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_method, LAYOUT_DIALOGPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protect, LAYOUT_DIALOGPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank_list, LAYOUT_DIALOGRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank_list_god_animal, LAYOUT_DIALOGRANKLISTGODANIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_bag, LAYOUT_DIALOGREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remarks_contact, LAYOUT_DIALOGREMARKSCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_day, LAYOUT_DIALOGSELECTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_map_type, LAYOUT_DIALOGSELECTMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed_explain, LAYOUT_DIALOGSPEEDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips_message, LAYOUT_DIALOGTIPSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_union_target, LAYOUT_DIALOGUNIONTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_apply, LAYOUT_FRAGMENTFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_child_contact, LAYOUT_FRAGMENTMAINCHILDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_contact, LAYOUT_FRAGMENTMAINCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_map, LAYOUT_FRAGMENTMAINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_map_look, LAYOUT_FRAGMENTMAINMAPLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine_look, LAYOUT_FRAGMENTMAINMINELOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_new_contact, LAYOUT_FRAGMENTMAINNEWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shop, LAYOUT_FRAGMENTMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_union, LAYOUT_FRAGMENTMAINUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_look, LAYOUT_FRAGMENTSHOPLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_two_friend_mencen, LAYOUT_GUIDETWOFRIENDMENCEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_one_redbag, LAYOUT_ITEMADDONEREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash, LAYOUT_ITEMCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_chanel, LAYOUT_ITEMCASHCHANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_log, LAYOUT_ITEMCASHLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_friend, LAYOUT_ITEMCONTACTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_new_friend, LAYOUT_ITEMCONTACTNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fen_hong_log, LAYOUT_ITEMFENHONGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_apply, LAYOUT_ITEMFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_answer_detail, LAYOUT_ITEMGAMEANSWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_detail, LAYOUT_ITEMGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_head_img, LAYOUT_ITEMGAMEHEADIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_list, LAYOUT_ITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_track_day, LAYOUT_ITEMHISTORYTRACKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_code_share, LAYOUT_ITEMINVITECODESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_friend, LAYOUT_ITEMINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_map_head, LAYOUT_ITEMLBSMAPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_map_head_green_dot, LAYOUT_ITEMLBSMAPHEADGREENDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_map_head_small, LAYOUT_ITEMLBSMAPHEADSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_map_red_bag, LAYOUT_ITEMLBSMAPREDBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_rank, LAYOUT_ITEMLBSRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lbs_track_map_head, LAYOUT_ITEMLBSTRACKMAPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_locator, LAYOUT_ITEMMANAGERLOCATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_center, LAYOUT_ITEMMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_menu, LAYOUT_ITEMMINEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_income, LAYOUT_ITEMMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_word_book, LAYOUT_ITEMMYWORDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_word_book_item, LAYOUT_ITEMMYWORDBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_method, LAYOUT_ITEMPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_channel, LAYOUT_ITEMPAYMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popupwindow_add, LAYOUT_ITEMPOPUPWINDOWADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_date, LAYOUT_ITEMSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_menu, LAYOUT_ITEMSHOPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_union_income_log, LAYOUT_ITEMUNIONINCOMELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xb_rank_god_animal_item, LAYOUT_ITEMXBRANKGODANIMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xb_rank_item, LAYOUT_ITEMXBRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar_white, LAYOUT_LAYOUTTITLEBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.union_friend_rule_item, LAYOUT_UNIONFRIENDRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_contact_tab_item, LAYOUT_WIDGETCONTACTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_message_tab_item, LAYOUT_WIDGETMESSAGETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_ppx_tab_item, LAYOUT_WIDGETPPXTABITEM);
    // Last of 143 puts; the table is not written anywhere else, so every later call only reads it.
    // A layout whose put is absent here gets null from getDataBinder rather than an exception,
    // since the lookup yields 0 and the switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xb_income_rule_layout, LAYOUT_XBINCOMERULELAYOUT);
  }

  /**
   * Builds the binding for a layout with one root view. The path is layoutId to local number
   * through INTERNAL_LAYOUT_ID_LOOKUP, then a tag presence check, then the case for that number,
   * which either returns a new BindingImpl built from component and view or throws. Layouts not in
   * the table return null at the end, which tells the caller this mapper has no binding for them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layoutId from another module, or
    // any int never put above, yields 0 here. Example: R.layout.item_cash gives 102, while an
    // unknown int gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. An unknown layoutId skips the tag read entirely, so for a
    // foreign layout even an untagged view, or a null view, produces null instead of an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the null check, by the case comparison and by the error
      // message. It is typed Object because a View tag may hold any object. For a known layout a
      // null view is dereferenced here and throws NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so this fails before the
      // switch with a plain RuntimeException. The wrong-tag error below is an
      // IllegalArgumentException, a subclass of RuntimeException: catching RuntimeException covers
      // both, catching IllegalArgumentException covers only the wrong-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case is a block ending in either return or throw, so no case falls through and no
      // break is needed. There is no default branch: every value from 1 to 143 has a case and the
      // lookup holds no other values, so once inside the switch control never reaches the final
      // return null.
      switch(localizedLayoutId) {
        // Worked path: layoutId R.layout.activity_about_ppx becomes 1 above and lands here, and
        // the tag must equal "layout/activity_about_ppx_0" exactly. That same string is the key
        // InnerLayoutIdLookup maps back to R.layout.activity_about_ppx, so getLayoutId and
        // getDataBinder agree on this layout.
        case  LAYOUT_ACTIVITYABOUTPPX: {
          // The literal sits on the left of equals, so the call works for any tag object,
          // including one that is not a String, which simply fails to match. A tag such as
          // "layout/activity_about_ppx_1", or the bare name without the layout/ prefix, also fails
          // here.
          if ("layout/activity_about_ppx_0".equals(tag)) {
            return new ActivityAboutPpxBindingImpl(component, view);
          }
          // Reached only when a tag exists but differs from the expected string. The message
          // concatenates the received tag, so a non-String tag appears through its toString.
          throw new IllegalArgumentException("The tag for activity_about_ppx is invalid. Received: " + tag);
        }
        // Same shape as every case below: compare, construct on a match, otherwise throw. The
        // component argument is passed to the constructor untouched; this method neither reads nor
        // checks it.
        case  LAYOUT_ACTIVITYADDFRIEND: {
          if ("layout/activity_add_friend_0".equals(tag)) {
            return new ActivityAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSFILL: {
          if ("layout/activity_address_fill_0".equals(tag)) {
            return new ActivityAddressFillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_fill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIPAYINFO: {
          if ("layout/activity_alipay_info_0".equals(tag)) {
            return new ActivityAlipayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINVITE: {
          if ("layout/activity_bind_invite_0".equals(tag)) {
            return new ActivityBindInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        // activity_cash (7) and activity_cash_log (8) each have their own case and tag. Binding a
        // view tagged "layout/activity_cash_log_0" under layoutId R.layout.activity_cash throws
        // here, because the layoutId picks the case and the tag must then agree with that choice.
        case  LAYOUT_ACTIVITYCASH: {
          if ("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHLOG: {
          if ("layout/activity_cash_log_0".equals(tag)) {
            return new ActivityCashLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHMONEYRESULT: {
          if ("layout/activity_cash_money_result_0".equals(tag)) {
            return new ActivityCashMoneyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_money_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTCUSTOMER: {
          if ("layout/activity_contact_customer_0".equals(tag)) {
            return new ActivityContactCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITALIPAY: {
          if ("layout/activity_edit_alipay_0".equals(tag)) {
            return new ActivityEditAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPHONE: {
          if ("layout/activity_edit_phone_0".equals(tag)) {
            return new ActivityEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
        }
        // A mismatch throws rather than returning null, so a view whose tag disagrees with its
        // layoutId is reported at once instead of being reported as an unknown layout.
        case  LAYOUT_ACTIVITYFENHONGINDEX: {
          if ("layout/activity_fen_hong_index_0".equals(tag)) {
            return new ActivityFenHongIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fen_hong_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFENHONGLOG: {
          if ("layout/activity_fen_hong_log_0".equals(tag)) {
            return new ActivityFenHongLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fen_hong_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATTAB: {
          if ("layout/activity_float_tab_0".equals(tag)) {
            return new ActivityFloatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_float_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODFINGER: {
          if ("layout/activity_good_finger_0".equals(tag)) {
            return new ActivityGoodFingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_finger is invalid. Received: " + tag);
        }
        // Only the root tag is checked before the view is passed on; nothing here inspects child
        // views, so the layout's inner structure plays no part in choosing this case.
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYTRACK: {
          if ("layout/activity_history_track_0".equals(tag)) {
            return new ActivityHistoryTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECODE: {
          if ("layout/activity_invite_code_0".equals(tag)) {
            return new ActivityInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPERMISSION: {
          if ("layout/activity_location_permission_0".equals(tag)) {
            return new ActivityLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATORDETAIL: {
          if ("layout/activity_locator_detail_0".equals(tag)) {
            return new ActivityLocatorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_locator_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATORINVESTMONEY: {
          if ("layout/activity_locator_invest_money_0".equals(tag)) {
            return new ActivityLocatorInvestMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_locator_invest_money is invalid. Received: " + tag);
        }
        // For layoutId R.layout.activity_login this case accepts only "layout/activity_login_0".
        // The tag "layout/activity_login_phone_0" is rejected with IllegalArgumentException even
        // though it begins with the same text, since equals compares whole strings.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERLOCATOR: {
          if ("layout/activity_manager_locator_0".equals(tag)) {
            return new ActivityManagerLocatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_locator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYINCREASE: {
          if ("layout/activity_money_increase_0".equals(tag)) {
            return new ActivityMoneyIncreaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_increase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINCOME: {
          if ("layout/activity_my_income_0".equals(tag)) {
            return new ActivityMyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGECENTER: {
          if ("layout/activity_new_message_center_0".equals(tag)) {
            return new ActivityNewMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_center is invalid. Received: " + tag);
        }
        // Long names follow the same rule: the tag is the full layout name between "layout/" and
        // "_0", unshortened, so "layout/activity_not_real_name_invite_friend_0" must match
        // character for character.
        case  LAYOUT_ACTIVITYNOTREALNAMEINVITEFRIEND: {
          if ("layout/activity_not_real_name_invite_friend_0".equals(tag)) {
            return new ActivityNotRealNameInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_real_name_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPXAUTHORIZE: {
          if ("layout/activity_ppx_authorize_0".equals(tag)) {
            return new ActivityPpxAuthorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppx_authorize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPPXWEB: {
          if ("layout/activity_ppx_web_0".equals(tag)) {
            return new ActivityPpxWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ppx_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHROUTE: {
          if ("layout/activity_push_route_0".equals(tag)) {
            return new ActivityPushRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEVERIFY: {
          if ("layout/activity_real_name_verify_0".equals(tag)) {
            return new ActivityRealNameVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_verify is invalid. Received: " + tag);
        }
        // activity_real_name_verify_result (39) follows activity_real_name_verify (38). The
        // textual order of the cases has no effect on behaviour, since the switch jumps straight
        // to the matching value.
        case  LAYOUT_ACTIVITYREALNAMEVERIFYRESULT: {
          if ("layout/activity_real_name_verify_result_0".equals(tag)) {
            return new ActivityRealNameVerifyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_verify_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSOCIAL: {
          if ("layout/activity_setting_social_0".equals(tag)) {
            return new ActivitySettingSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOCIALPRIVATE: {
          if ("layout/activity_social_private_0".equals(tag)) {
            return new ActivitySocialPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_private is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submit_order_0".equals(tag)) {
            return new ActivitySubmitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXBCONSULT: {
          if ("layout/activity_xb_consult_0".equals(tag)) {
            return new ActivityXbConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xb_consult is invalid. Received: " + tag);
        }
        // First dialog case, local number 46. Dialog layouts go through the same single-view path
        // as activities; nothing here depends on how the view was inflated or where it is shown.
        case  LAYOUT_DIALOGADDFRIEND: {
          if ("layout/dialog_add_friend_0".equals(tag)) {
            return new DialogAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFRIENDCONFIRM: {
          if ("layout/dialog_add_friend_confirm_0".equals(tag)) {
            return new DialogAddFriendConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_friend_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAREASELECT: {
          if ("layout/dialog_area_select_0".equals(tag)) {
            return new DialogAreaSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDINVITE: {
          if ("layout/dialog_bind_invite_0".equals(tag)) {
            return new DialogBindInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDINVITECONFIRM: {
          if ("layout/dialog_bind_invite_confirm_0".equals(tag)) {
            return new DialogBindInviteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_invite_confirm is invalid. Received: " + tag);
        }
        // Three dialogs share the dialog_bind_invite prefix at 49, 50 and 51. Each suffix selects
        // both a different tag string and a different BindingImpl class, so the three never share
        // a case or a result type.
        case  LAYOUT_DIALOGBINDINVITEFOODREWARD: {
          if ("layout/dialog_bind_invite_food_reward_0".equals(tag)) {
            return new DialogBindInviteFoodRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_invite_food_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASHQUESTION: {
          if ("layout/dialog_cash_question_0".equals(tag)) {
            return new DialogCashQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASHREWARD: {
          if ("layout/dialog_cash_reward_0".equals(tag)) {
            return new DialogCashRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELEXPLAIN: {
          if ("layout/dialog_channel_explain_0".equals(tag)) {
            return new DialogChannelExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELWECHAT: {
          if ("layout/dialog_channel_wechat_0".equals(tag)) {
            return new DialogChannelWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_wechat is invalid. Received: " + tag);
        }
        // The error message repeats the layout name without the "layout/" prefix and the "_0"
        // suffix, so the expected tag can be rebuilt from it: "layout/" + "dialog_delete_account"
        // + "_0" gives "layout/dialog_delete_account_0".
        case  LAYOUT_DIALOGDELETEACCOUNT: {
          if ("layout/dialog_delete_account_0".equals(tag)) {
            return new DialogDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEFRIENDCONFIRM: {
          if ("layout/dialog_delete_friend_confirm_0".equals(tag)) {
            return new DialogDeleteFriendConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_friend_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDCARD: {
          if ("layout/dialog_friend_card_0".equals(tag)) {
            return new DialogFriendCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDTODAYNOTTRACK: {
          if ("layout/dialog_friend_today_not_track_0".equals(tag)) {
            return new DialogFriendTodayNotTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_today_not_track is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOODSBUYRESULT: {
          if ("layout/dialog_goods_buy_result_0".equals(tag)) {
            return new DialogGoodsBuyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_buy_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEFRIEND: {
          if ("layout/dialog_invite_friend_0".equals(tag)) {
            return new DialogInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEFRIENDRESULT: {
          if ("layout/dialog_invite_friend_result_0".equals(tag)) {
            return new DialogInviteFriendResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_friend_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATORCHECKQUESTION: {
          if ("layout/dialog_locator_check_question_0".equals(tag)) {
            return new DialogLocatorCheckQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locator_check_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATORDETAIL: {
          if ("layout/dialog_locator_detail_0".equals(tag)) {
            return new DialogLocatorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locator_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATORSHUTDOWN: {
          if ("layout/dialog_locator_shutdown_0".equals(tag)) {
            return new DialogLocatorShutdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locator_shutdown is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINPHONE: {
          if ("layout/dialog_login_phone_0".equals(tag)) {
            return new DialogLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTACCOUNT: {
          if ("layout/dialog_logout_account_0".equals(tag)) {
            return new DialogLogoutAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOOKADVIDEOTIPS: {
          if ("layout/dialog_look_ad_video_tips_0".equals(tag)) {
            return new DialogLookAdVideoTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_ad_video_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINPAGE: {
          if ("layout/dialog_main_page_0".equals(tag)) {
            return new DialogMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGECENTER: {
          if ("layout/dialog_message_center_0".equals(tag)) {
            return new DialogMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEYINCREASEQUESTION: {
          if ("layout/dialog_money_increase_question_0".equals(tag)) {
            return new DialogMoneyIncreaseQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money_increase_question is invalid. Received: " + tag);
        }
        // The tag here is "layout/dialog_new_user_guide_1_0": two numeric suffixes in a row, the
        // first belonging to the layout name and the second appended to it. Dropping either one
        // makes the comparison fail.
        case  LAYOUT_DIALOGNEWUSERGUIDE1: {
          if ("layout/dialog_new_user_guide_1_0".equals(tag)) {
            return new DialogNewUserGuide1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_guide_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERGUIDEREWARD: {
          if ("layout/dialog_new_user_guide_reward_0".equals(tag)) {
            return new DialogNewUserGuideRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_guide_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICETIPS: {
          if ("layout/dialog_notice_tips_0".equals(tag)) {
            return new DialogNoticeTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENVIPTIPS: {
          if ("layout/dialog_open_vip_tips_0".equals(tag)) {
            return new DialogOpenVipTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_vip_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMETHOD: {
          if ("layout/dialog_pay_method_0".equals(tag)) {
            return new DialogPayMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTECT: {
          if ("layout/dialog_protect_0".equals(tag)) {
            return new DialogProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANKLIST: {
          if ("layout/dialog_rank_list_0".equals(tag)) {
            return new DialogRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank_list is invalid. Received: " + tag);
        }
        // Tags must be unique across layouts: InnerLayoutIdLookup keys on the tag string, so a
        // second put with "layout/dialog_rank_list_god_animal_0" would overwrite the first and
        // getLayoutId would return only the later value.
        case  LAYOUT_DIALOGRANKLISTGODANIMAL: {
          if ("layout/dialog_rank_list_god_animal_0".equals(tag)) {
            return new DialogRankListGodAnimalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank_list_god_animal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDBAG: {
          if ("layout/dialog_red_bag_0".equals(tag)) {
            return new DialogRedBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMARKSCONTACT: {
          if ("layout/dialog_remarks_contact_0".equals(tag)) {
            return new DialogRemarksContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remarks_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDAY: {
          if ("layout/dialog_select_day_0".equals(tag)) {
            return new DialogSelectDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_day is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTMAPTYPE: {
          if ("layout/dialog_select_map_type_0".equals(tag)) {
            return new DialogSelectMapTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_map_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDEXPLAIN: {
          if ("layout/dialog_speed_explain_0".equals(tag)) {
            return new DialogSpeedExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSMESSAGE: {
          if ("layout/dialog_tips_message_0".equals(tag)) {
            return new DialogTipsMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNIONTARGET: {
          if ("layout/dialog_union_target_0".equals(tag)) {
            return new DialogUnionTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_union_target is invalid. Received: " + tag);
        }
        // Fragment layouts start here at 87. A fragment's root view reaches this method under the
        // same contract as any other: a non-null tag equal to the expected string, and a layoutId
        // found in the lookup.
        case  LAYOUT_FRAGMENTFRIENDAPPLY: {
          if ("layout/fragment_friend_apply_0".equals(tag)) {
            return new FragmentFriendApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEFRIEND: {
          if ("layout/fragment_invite_friend_0".equals(tag)) {
            return new FragmentInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINCHILDCONTACT: {
          if ("layout/fragment_main_child_contact_0".equals(tag)) {
            return new FragmentMainChildContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_child_contact is invalid. Received: " + tag);
        }
        // fragment_main_child_contact (89), fragment_main_contact (90) and
        // fragment_main_new_contact (95) are not adjacent, because numbering follows the full name
        // and other fragment layouts sort between them.
        case  LAYOUT_FRAGMENTMAINCONTACT: {
          if ("layout/fragment_main_contact_0".equals(tag)) {
            return new FragmentMainContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMAP: {
          if ("layout/fragment_main_map_0".equals(tag)) {
            return new FragmentMainMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map is invalid. Received: " + tag);
        }
        // fragment_main_map (91) and fragment_main_map_look (92) return different binding classes.
        // The declared return type is ViewDataBinding either way, so a caller expecting one class
        // but passing the other's layoutId finds out only at its own cast.
        case  LAYOUT_FRAGMENTMAINMAPLOOK: {
          if ("layout/fragment_main_map_look_0".equals(tag)) {
            return new FragmentMainMapLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map_look is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMINE: {
          if ("layout/fragment_main_mine_0".equals(tag)) {
            return new FragmentMainMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMINELOOK: {
          if ("layout/fragment_main_mine_look_0".equals(tag)) {
            return new FragmentMainMineLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine_look is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINNEWCONTACT: {
          if ("layout/fragment_main_new_contact_0".equals(tag)) {
            return new FragmentMainNewContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_new_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSHOP: {
          if ("layout/fragment_main_shop_0".equals(tag)) {
            return new FragmentMainShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINUNION: {
          if ("layout/fragment_main_union_0".equals(tag)) {
            return new FragmentMainUnionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_union is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGECENTER: {
          if ("layout/fragment_message_center_0".equals(tag)) {
            return new FragmentMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLOOK: {
          if ("layout/fragment_shop_look_0".equals(tag)) {
            return new FragmentShopLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_look is invalid. Received: " + tag);
        }
        // Local number 100; round values and group boundaries get no special handling, so this
        // case behaves exactly like its neighbours.
        case  LAYOUT_GUIDETWOFRIENDMENCEN: {
          if ("layout/guide_two_friend_mencen_0".equals(tag)) {
            return new GuideTwoFriendMencenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_two_friend_mencen is invalid. Received: " + tag);
        }
        // First item case at 101. Every call that reaches a return constructs a new instance; this
        // method keeps no cache, so asking twice for the same view yields two separate binding
        // objects.
        case  LAYOUT_ITEMADDONEREDBAG: {
          if ("layout/item_add_one_redbag_0".equals(tag)) {
            return new ItemAddOneRedbagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_one_redbag is invalid. Received: " + tag);
        }
        // item_cash (102), item_cash_chanel (103) and item_cash_log (104) share a stem. Since the
        // case matches the whole tag, a view of one of the longer names passed with
        // R.layout.item_cash throws here instead of being bound as item_cash.
        case  LAYOUT_ITEMCASH: {
          if ("layout/item_cash_0".equals(tag)) {
            return new ItemCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHCHANEL: {
          if ("layout/item_cash_chanel_0".equals(tag)) {
            return new ItemCashChanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_chanel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHLOG: {
          if ("layout/item_cash_log_0".equals(tag)) {
            return new ItemCashLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTFRIEND: {
          if ("layout/item_contact_friend_0".equals(tag)) {
            return new ItemContactFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTNEWFRIEND: {
          if ("layout/item_contact_new_friend_0".equals(tag)) {
            return new ItemContactNewFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_new_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFENHONGLOG: {
          if ("layout/item_fen_hong_log_0".equals(tag)) {
            return new ItemFenHongLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fen_hong_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDAPPLY: {
          if ("layout/item_friend_apply_0".equals(tag)) {
            return new ItemFriendApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEANSWERDETAIL: {
          if ("layout/item_game_answer_detail_0".equals(tag)) {
            return new ItemGameAnswerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_answer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAIL: {
          if ("layout/item_game_detail_0".equals(tag)) {
            return new ItemGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHEADIMG: {
          if ("layout/item_game_head_img_0".equals(tag)) {
            return new ItemGameHeadImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_head_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLIST: {
          if ("layout/item_goods_list_0".equals(tag)) {
            return new ItemGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTRACKDAY: {
          if ("layout/item_history_track_day_0".equals(tag)) {
            return new ItemHistoryTrackDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_track_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITECODESHARE: {
          if ("layout/item_invite_code_share_0".equals(tag)) {
            return new ItemInviteCodeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_code_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEFRIEND: {
          if ("layout/item_invite_friend_0".equals(tag)) {
            return new ItemInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_friend is invalid. Received: " + tag);
        }
        // Three map-head layouts at 116, 117 and 118 share the item_lbs_map_head stem. The
        // layoutId alone chooses among them; the tag only confirms that choice and never selects a
        // different case.
        case  LAYOUT_ITEMLBSMAPHEAD: {
          if ("layout/item_lbs_map_head_0".equals(tag)) {
            return new ItemLbsMapHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_map_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLBSMAPHEADGREENDOT: {
          if ("layout/item_lbs_map_head_green_dot_0".equals(tag)) {
            return new ItemLbsMapHeadGreenDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_map_head_green_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLBSMAPHEADSMALL: {
          if ("layout/item_lbs_map_head_small_0".equals(tag)) {
            return new ItemLbsMapHeadSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_map_head_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLBSMAPREDBAG: {
          if ("layout/item_lbs_map_red_bag_0".equals(tag)) {
            return new ItemLbsMapRedBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_map_red_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLBSRANK: {
          if ("layout/item_lbs_rank_0".equals(tag)) {
            return new ItemLbsRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLBSTRACKMAPHEAD: {
          if ("layout/item_lbs_track_map_head_0".equals(tag)) {
            return new ItemLbsTrackMapHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lbs_track_map_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGERLOCATOR: {
          if ("layout/item_manager_locator_0".equals(tag)) {
            return new ItemManagerLocatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manager_locator is invalid. Received: " + tag);
        }
        // message_center appears in five layouts: activity_message_center (28),
        // activity_new_message_center (31), dialog_message_center (70), fragment_message_center
        // (98) and this one (123). The prefix decides which binding class comes back, so the
        // layoutId passed must name the exact variant inflated.
        case  LAYOUT_ITEMMESSAGECENTER: {
          if ("layout/item_message_center_0".equals(tag)) {
            return new ItemMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMENU: {
          if ("layout/item_mine_menu_0".equals(tag)) {
            return new ItemMineMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINCOME: {
          if ("layout/item_my_income_0".equals(tag)) {
            return new ItemMyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYWORDBOOK: {
          if ("layout/item_my_word_book_0".equals(tag)) {
            return new ItemMyWordBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_word_book is invalid. Received: " + tag);
        }
        // item_my_word_book_item (127) ends in a second "item". Its tag is
        // "layout/item_my_word_book_item_0"; a view tagged for item_my_word_book under this
        // layoutId throws here and is not retried against case 126.
        case  LAYOUT_ITEMMYWORDBOOKITEM: {
          if ("layout/item_my_word_book_item_0".equals(tag)) {
            return new ItemMyWordBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_word_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMETHOD: {
          if ("layout/item_pay_method_0".equals(tag)) {
            return new ItemPayMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
        }
        // item_payment_channel (130) directly follows item_pay_method (129) because '_' sorts
        // before 'm'. Keeping the alphabetical numbering when a layout is inserted between them
        // means shifting every later constant, though any unique non-zero value would also work.
        case  LAYOUT_ITEMPAYMENTCHANNEL: {
          if ("layout/item_payment_channel_0".equals(tag)) {
            return new ItemPaymentChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUPWINDOWADD: {
          if ("layout/item_popupwindow_add_0".equals(tag)) {
            return new ItemPopupwindowAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popupwindow_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTDATE: {
          if ("layout/item_select_date_0".equals(tag)) {
            return new ItemSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPMENU: {
          if ("layout/item_shop_menu_0".equals(tag)) {
            return new ItemShopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIONINCOMELOG: {
          if ("layout/item_union_income_log_0".equals(tag)) {
            return new ItemUnionIncomeLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_union_income_log is invalid. Received: " + tag);
        }
        // item_xb_rank_god_animal_item (135) and dialog_rank_list_god_animal (79) share words but
        // differ in prefix and full name, so they have unrelated local numbers, tags and binding
        // classes.
        case  LAYOUT_ITEMXBRANKGODANIMALITEM: {
          if ("layout/item_xb_rank_god_animal_item_0".equals(tag)) {
            return new ItemXbRankGodAnimalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xb_rank_god_animal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXBRANKITEM: {
          if ("layout/item_xb_rank_item_0".equals(tag)) {
            return new ItemXbRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xb_rank_item is invalid. Received: " + tag);
        }
        // layout_title_bar (137) and layout_title_bar_white (138) return LayoutTitleBarBindingImpl
        // and LayoutTitleBarWhiteBindingImpl respectively. Callers that need the specific type
        // cast according to the layoutId they passed, since the method only promises
        // ViewDataBinding.
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARWHITE: {
          if ("layout/layout_title_bar_white_0".equals(tag)) {
            return new LayoutTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_white is invalid. Received: " + tag);
        }
        // The name ends in _item but lacks the item_ prefix, so its number, 139, lies outside the
        // 101 to 136 item range; no code relies on that range, so the placement has no effect.
        case  LAYOUT_UNIONFRIENDRULEITEM: {
          if ("layout/union_friend_rule_item_0".equals(tag)) {
            return new UnionFriendRuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for union_friend_rule_item is invalid. Received: " + tag);
        }
        // Three tab-item widgets take 140, 141 and 142. Small layouts go through the same lookup,
        // tag check and constructor call as whole screens; there is no lighter path for them.
        case  LAYOUT_WIDGETCONTACTTABITEM: {
          if ("layout/widget_contact_tab_item_0".equals(tag)) {
            return new WidgetContactTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_contact_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETMESSAGETABITEM: {
          if ("layout/widget_message_tab_item_0".equals(tag)) {
            return new WidgetMessageTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_message_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPPXTABITEM: {
          if ("layout/widget_ppx_tab_item_0".equals(tag)) {
            return new WidgetPpxTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_ppx_tab_item is invalid. Received: " + tag);
        }
        // Last case, 143, equal to the number of layouts. A layout added later needs its own case;
        // with only a lookup entry, its number would pass the tag check, match no case and fall
        // out of the switch to return null.
        case  LAYOUT_XBINCOMERULELAYOUT: {
          if ("layout/xb_income_rule_layout_0".equals(tag)) {
            return new XbIncomeRuleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xb_income_rule_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every non-zero value in the table returns or
    // throws inside the switch. Null here means this mapper has no binding for the layout; by
    // itself it does not signal an error.
    return null;
  }

  /**
   * Variant for layouts bound from several root views. It repeats the layoutId translation and tag
   * check of the single-view method, but its switch has no cases, so it returns null for every
   * input that passes the checks.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below never runs
    // on an empty array. Example: an array of length 0 with R.layout.item_cash returns null, not
    // an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown layoutId gives 0 and goes straight
    // to return null without touching the array elements.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; views[1] onward are never read. A null views[0]
      // throws NullPointerException here when the layout is known.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This check runs before the empty switch, so for a known layout an untagged first view
        // throws while a tagged one returns null.
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is listed here, so a tagged first view under a known layoutId
      // passes through without a match.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string into the R.layout
   * value that INTERNAL_LAYOUT_ID_LOOKUP knows. Example: "layout/item_order_0" returns
   * R.layout.item_order, which getDataBinder then maps to 128. Unknown tags return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This also means a null tag never triggers
    // the static initializer of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the 143 tag entries are built on the first non-null call rather than when
    // DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException. 0 stands for "not found", the same value SparseIntArray returns
    // for a missing key above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local number into a property name from InnerBrLookup. Example: 7 returns "type" and 13
   * returns "step". Numbers outside 0 to 18 return null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup through its static block; later calls only
    // read the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, null included; there is no fallback name for an unknown number.
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on: one from the
   * androidx.databinding.library.baseAdapters package and two from other packages. A new list
   * holding new instances is built on every call, and the capacity 3 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh ArrayList per call means a caller that changes the returned list affects only its
    // own copy, never a later call's result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of adds sets the list order; nothing in this class reads the list back, so the
    // order matters only to whatever iterates it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    // Each call constructs three new mapper objects, so callers that want to reuse them hold on to
    // this list rather than calling again.
    return result;
  }

  /**
   * Property names by local number, loaded on first use through convertBrIdToString. Keys run from
   * 0 to 18 without gaps.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 against 19 entries; SparseArray grows on its own if more are added, so the
     * number only sizes the initial arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Number 0 maps to "_all"; the remaining 18 names take 1 to 18.
      sKeys.put(0, "_all");
      // Related names are scattered: "item", "itemRight", "itemLeft", "itemNotice1" and
      // "itemNotice2" sit at 1, 8, 10, 16 and 18, so the numbers follow no grouping by name.
      sKeys.put(1, "item");
      // "phoneNew" (2), "phoneOld" (6) and "phone" (12) are three separate entries; a lookup by
      // number returns exactly one of them.
      sKeys.put(2, "phoneNew");
      // "userInfo" at 3 and "userinfo" at 15 are distinct strings differing only in case; each
      // number returns its own spelling unchanged.
      sKeys.put(3, "userInfo");
      sKeys.put(4, "cardInfo");
      sKeys.put(5, "currDayItem");
      sKeys.put(6, "phoneOld");
      sKeys.put(7, "type");
      sKeys.put(8, "itemRight");
      sKeys.put(9, "isHide");
      sKeys.put(10, "itemLeft");
      sKeys.put(11, "goodsItem");
      sKeys.put(12, "phone");
      sKeys.put(13, "step");
      sKeys.put(14, "placeholder");
      sKeys.put(15, "userinfo");
      sKeys.put(16, "itemNotice1");
      sKeys.put(17, "hasAlipay");
      // Last entry, 18, making 19 names in all.
      sKeys.put(18, "itemNotice2");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Keeping it in a nested class makes its static block
   * run on first access to sKeys instead of when DataBinderMapperImpl loads; getDataBinder never
   * touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 143 rounds its table up to 256 buckets, and with the default
     * load factor of 0.75 it resizes only after 192 entries, so the 143 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal the matching case
      // in getDataBinder compares. The value is written as com.ralmelor.sjstudy.modules.ppx.R, the
      // class the unqualified R above resolves to, since this file is in that package and imports
      // no other R.
      sKeys.put("layout/activity_about_ppx_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_about_ppx);
      sKeys.put("layout/activity_add_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_add_friend);
      sKeys.put("layout/activity_address_fill_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_address_fill);
      sKeys.put("layout/activity_alipay_info_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_alipay_info);
      sKeys.put("layout/activity_bind_invite_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_bind_invite);
      sKeys.put("layout/activity_bind_phone_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_cash_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_cash);
      sKeys.put("layout/activity_cash_log_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_cash_log);
      sKeys.put("layout/activity_cash_money_result_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_cash_money_result);
      sKeys.put("layout/activity_contact_customer_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_contact_customer);
      sKeys.put("layout/activity_edit_alipay_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_edit_alipay);
      sKeys.put("layout/activity_edit_phone_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_edit_phone);
      sKeys.put("layout/activity_fen_hong_index_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_fen_hong_index);
      sKeys.put("layout/activity_fen_hong_log_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_fen_hong_log);
      sKeys.put("layout/activity_float_tab_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_float_tab);
      sKeys.put("layout/activity_good_finger_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_good_finger);
      sKeys.put("layout/activity_goods_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_goods_list);
      sKeys.put("layout/activity_history_track_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_history_track);
      sKeys.put("layout/activity_invite_code_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_invite_code);
      sKeys.put("layout/activity_invite_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_invite_friend);
      sKeys.put("layout/activity_location_permission_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_location_permission);
      sKeys.put("layout/activity_locator_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_locator_detail);
      sKeys.put("layout/activity_locator_invest_money_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_locator_invest_money);
      sKeys.put("layout/activity_login_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_login);
      sKeys.put("layout/activity_login_phone_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_login_phone);
      sKeys.put("layout/activity_manager_locator_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_manager_locator);
      sKeys.put("layout/activity_message_center_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_message_center);
      sKeys.put("layout/activity_money_increase_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_money_increase);
      sKeys.put("layout/activity_my_income_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_my_income);
      sKeys.put("layout/activity_new_message_center_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_new_message_center);
      sKeys.put("layout/activity_not_real_name_invite_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_not_real_name_invite_friend);
      sKeys.put("layout/activity_order_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_order_list);
      sKeys.put("layout/activity_ppx_authorize_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_ppx_authorize);
      sKeys.put("layout/activity_ppx_web_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_ppx_web);
      sKeys.put("layout/activity_push_route_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_push_route);
      sKeys.put("layout/activity_real_name_verify_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_real_name_verify);
      sKeys.put("layout/activity_real_name_verify_result_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_real_name_verify_result);
      sKeys.put("layout/activity_setting_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_social_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_setting_social);
      sKeys.put("layout/activity_social_private_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_social_private);
      sKeys.put("layout/activity_splash_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_splash);
      sKeys.put("layout/activity_submit_order_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_submit_order);
      sKeys.put("layout/activity_xb_consult_0", com.ralmelor.sjstudy.modules.ppx.R.layout.activity_xb_consult);
      sKeys.put("layout/dialog_add_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_add_friend);
      sKeys.put("layout/dialog_add_friend_confirm_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_add_friend_confirm);
      sKeys.put("layout/dialog_area_select_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_area_select);
      sKeys.put("layout/dialog_bind_invite_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_bind_invite);
      sKeys.put("layout/dialog_bind_invite_confirm_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_bind_invite_confirm);
      sKeys.put("layout/dialog_bind_invite_food_reward_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_bind_invite_food_reward);
      sKeys.put("layout/dialog_cash_question_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_cash_question);
      sKeys.put("layout/dialog_cash_reward_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_cash_reward);
      sKeys.put("layout/dialog_channel_explain_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_channel_explain);
      sKeys.put("layout/dialog_channel_wechat_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_channel_wechat);
      sKeys.put("layout/dialog_delete_account_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_delete_friend_confirm_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_delete_friend_confirm);
      sKeys.put("layout/dialog_friend_card_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_friend_card);
      sKeys.put("layout/dialog_friend_today_not_track_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_friend_today_not_track);
      sKeys.put("layout/dialog_goods_buy_result_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_goods_buy_result);
      sKeys.put("layout/dialog_invite_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_invite_friend);
      sKeys.put("layout/dialog_invite_friend_result_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_invite_friend_result);
      sKeys.put("layout/dialog_locator_check_question_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_locator_check_question);
      sKeys.put("layout/dialog_locator_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_locator_detail);
      sKeys.put("layout/dialog_locator_shutdown_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_locator_shutdown);
      sKeys.put("layout/dialog_login_phone_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_login_phone);
      sKeys.put("layout/dialog_logout_account_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_logout_account);
      sKeys.put("layout/dialog_look_ad_video_tips_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_look_ad_video_tips);
      sKeys.put("layout/dialog_main_page_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_main_page);
      sKeys.put("layout/dialog_message_center_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_message_center);
      sKeys.put("layout/dialog_money_increase_question_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_money_increase_question);
      // The key here and the literal in the matching case must be identical strings; both are
      // "layout/dialog_new_user_guide_1_0", so getLayoutId and getDataBinder agree on this layout.
      sKeys.put("layout/dialog_new_user_guide_1_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_new_user_guide_1);
      sKeys.put("layout/dialog_new_user_guide_reward_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_new_user_guide_reward);
      sKeys.put("layout/dialog_notice_tips_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_notice_tips);
      sKeys.put("layout/dialog_open_vip_tips_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_open_vip_tips);
      sKeys.put("layout/dialog_pay_method_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_pay_method);
      sKeys.put("layout/dialog_protect_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_protect);
      sKeys.put("layout/dialog_rank_list_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_rank_list);
      sKeys.put("layout/dialog_rank_list_god_animal_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_rank_list_god_animal);
      sKeys.put("layout/dialog_red_bag_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_red_bag);
      sKeys.put("layout/dialog_remarks_contact_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_remarks_contact);
      sKeys.put("layout/dialog_select_day_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_select_day);
      sKeys.put("layout/dialog_select_map_type_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_select_map_type);
      sKeys.put("layout/dialog_speed_explain_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_speed_explain);
      sKeys.put("layout/dialog_tips_message_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_tips_message);
      sKeys.put("layout/dialog_union_target_0", com.ralmelor.sjstudy.modules.ppx.R.layout.dialog_union_target);
      sKeys.put("layout/fragment_friend_apply_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_friend_apply);
      sKeys.put("layout/fragment_invite_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_invite_friend);
      sKeys.put("layout/fragment_main_child_contact_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_child_contact);
      sKeys.put("layout/fragment_main_contact_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_contact);
      sKeys.put("layout/fragment_main_map_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_map);
      sKeys.put("layout/fragment_main_map_look_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_map_look);
      sKeys.put("layout/fragment_main_mine_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_main_mine_look_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_mine_look);
      sKeys.put("layout/fragment_main_new_contact_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_new_contact);
      sKeys.put("layout/fragment_main_shop_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_shop);
      sKeys.put("layout/fragment_main_union_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_main_union);
      sKeys.put("layout/fragment_message_center_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_message_center);
      sKeys.put("layout/fragment_shop_look_0", com.ralmelor.sjstudy.modules.ppx.R.layout.fragment_shop_look);
      sKeys.put("layout/guide_two_friend_mencen_0", com.ralmelor.sjstudy.modules.ppx.R.layout.guide_two_friend_mencen);
      sKeys.put("layout/item_add_one_redbag_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_add_one_redbag);
      sKeys.put("layout/item_cash_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_cash);
      sKeys.put("layout/item_cash_chanel_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_cash_chanel);
      sKeys.put("layout/item_cash_log_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_cash_log);
      sKeys.put("layout/item_contact_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_contact_friend);
      sKeys.put("layout/item_contact_new_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_contact_new_friend);
      sKeys.put("layout/item_fen_hong_log_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_fen_hong_log);
      sKeys.put("layout/item_friend_apply_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_friend_apply);
      sKeys.put("layout/item_game_answer_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_game_answer_detail);
      sKeys.put("layout/item_game_detail_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_game_detail);
      sKeys.put("layout/item_game_head_img_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_game_head_img);
      sKeys.put("layout/item_goods_list_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_goods_list);
      sKeys.put("layout/item_history_track_day_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_history_track_day);
      sKeys.put("layout/item_invite_code_share_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_invite_code_share);
      sKeys.put("layout/item_invite_friend_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_invite_friend);
      sKeys.put("layout/item_lbs_map_head_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_map_head);
      sKeys.put("layout/item_lbs_map_head_green_dot_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_map_head_green_dot);
      sKeys.put("layout/item_lbs_map_head_small_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_map_head_small);
      sKeys.put("layout/item_lbs_map_red_bag_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_map_red_bag);
      sKeys.put("layout/item_lbs_rank_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_rank);
      sKeys.put("layout/item_lbs_track_map_head_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_lbs_track_map_head);
      sKeys.put("layout/item_manager_locator_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_manager_locator);
      sKeys.put("layout/item_message_center_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_message_center);
      sKeys.put("layout/item_mine_menu_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_mine_menu);
      sKeys.put("layout/item_my_income_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_my_income);
      sKeys.put("layout/item_my_word_book_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_my_word_book);
      sKeys.put("layout/item_my_word_book_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_my_word_book_item);
      sKeys.put("layout/item_order_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_order);
      sKeys.put("layout/item_pay_method_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_pay_method);
      sKeys.put("layout/item_payment_channel_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_payment_channel);
      sKeys.put("layout/item_popupwindow_add_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_popupwindow_add);
      sKeys.put("layout/item_select_date_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_select_date);
      sKeys.put("layout/item_shop_menu_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_shop_menu);
      sKeys.put("layout/item_union_income_log_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_union_income_log);
      sKeys.put("layout/item_xb_rank_god_animal_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_xb_rank_god_animal_item);
      sKeys.put("layout/item_xb_rank_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.item_xb_rank_item);
      sKeys.put("layout/layout_title_bar_0", com.ralmelor.sjstudy.modules.ppx.R.layout.layout_title_bar);
      sKeys.put("layout/layout_title_bar_white_0", com.ralmelor.sjstudy.modules.ppx.R.layout.layout_title_bar_white);
      sKeys.put("layout/union_friend_rule_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.union_friend_rule_item);
      sKeys.put("layout/widget_contact_tab_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.widget_contact_tab_item);
      sKeys.put("layout/widget_message_tab_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.widget_message_tab_item);
      sKeys.put("layout/widget_ppx_tab_item_0", com.ralmelor.sjstudy.modules.ppx.R.layout.widget_ppx_tab_item);
      // Last of 143 entries, paired with local number 143 through R.layout.xb_income_rule_layout;
      // after this block the map is only read.
      sKeys.put("layout/xb_income_rule_layout_0", com.ralmelor.sjstudy.modules.ppx.R.layout.xb_income_rule_layout);
    }
  }
}
