/*
 * Registers the ppx module's navigation table: load makes one Router.addRoute call per path,
 * binding a path string to a screen or handler class plus an optional array of interceptor names.
 * A path becomes reachable through Router only after this call has run, and each route needs its
 * class imported here. Paths mix flat camel-case names with slash-separated ones, and no path
 * appears twice in this list.
 */
package ezy.arch.router.generated

import com.ralmelor.sjstudy.modules.ppx.ui.PpxWebActivity
import com.ralmelor.sjstudy.modules.ppx.ui.PushRouteActivity
import com.ralmelor.sjstudy.modules.ppx.ui.SplashActivity
import com.ralmelor.sjstudy.modules.ppx.ui.alipay.AlipayHandler
import com.ralmelor.sjstudy.modules.ppx.ui.alipay.AlipayInfoActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.AddFriendActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.GoodFingerActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.HistoryTrackActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.LocationPermissionActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.LocatorDetailActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.LocatorInvestMoneyActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.ManagerLocatorActivity
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.MoneyIncreaseActivity
import com.ralmelor.sjstudy.modules.ppx.ui.login.LoginActivity
import com.ralmelor.sjstudy.modules.ppx.ui.login.LoginByPhoneActivity
import com.ralmelor.sjstudy.modules.ppx.ui.login.LogoutHandler
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.AddressFillActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.GoodsDetailActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.GoodsListActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.OrderDetailActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.OrderListActivity
import com.ralmelor.sjstudy.modules.ppx.ui.shop.SubmitOrderActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.AboutPpxActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.AppFloatTabActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.BindInviteActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.BindPhoneActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.CashActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.CashLogActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.CashMoneyResultActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.ContactCustomerActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.EditAlipayActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.EditNicknameActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.EditPhoneActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.FenHongIndexActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.FenHongLogActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.InviteCodeActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.InviteFriendActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.MessageCenterActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.MyIncomeActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.NewMessageCenterActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.NotRealNameInviteFriendActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.PhoneHandler
import com.ralmelor.sjstudy.modules.ppx.ui.user.PpxAuthorizeActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.QiYuConsultActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.RealNameVerifyActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.RealNameVerifyResultActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.SettingActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.SettingSocialActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.SocialPrivateActivity
import com.ralmelor.sjstudy.modules.ppx.ui.user.UserInfoActivity

import ezy.arch.router.Router
import ezy.arch.router.loader.Loader

/**
 * 生成的路由加载器（请勿修改）
 */
class RouteLoader_ppx : Loader {

    /**
     * Makes 52 addRoute calls and keeps no state of its own, so what a repeated call does depends
     * only on how Router.addRoute treats a path it already holds.
     */
    override fun load() {

        // Only this route and "user/phone" pass a third argument: the "login" interceptor that
        // RouterInit adds. Every other route passes null.
        Router.addRoute("user/alipay",AlipayHandler::class.java, arrayOf("login"))
		// Shares the "user/alipay" prefix with the guarded route above but passes null, so this
		// info screen applies no "login" interceptor of its own.
		Router.addRoute("user/alipay/info",AlipayInfoActivity::class.java, null)
		// The lbs screens from here to "moneyIncrease" use flat camel-case paths without a section
		// prefix.
		Router.addRoute("addFriend",AddFriendActivity::class.java, null)
		Router.addRoute("goodFinger",GoodFingerActivity::class.java, null)
		Router.addRoute("historyTrack",HistoryTrackActivity::class.java, null)
		Router.addRoute("locationPermission",LocationPermissionActivity::class.java, null)
		Router.addRoute("locatorDetail",LocatorDetailActivity::class.java, null)
		Router.addRoute("locatorInvestMoney",LocatorInvestMoneyActivity::class.java, null)
		Router.addRoute("managerLocator",ManagerLocatorActivity::class.java, null)
		Router.addRoute("moneyIncrease",MoneyIncreaseActivity::class.java, null)
		// "login" here is a path, distinct from the "login" interceptor name that the two guarded
		// routes pass; the login screens themselves carry no interceptor.
		Router.addRoute("login",LoginActivity::class.java, null)
		Router.addRoute("login/phone",LoginByPhoneActivity::class.java, null)
		// Logout is bound to a class named as a handler, like AlipayHandler and PhoneHandler,
		// rather than to an Activity.
		Router.addRoute("logout",LogoutHandler::class.java, null)
		Router.addRoute("main",MainActivity::class.java, null)
		Router.addRoute("ppx/web",PpxWebActivity::class.java, null)
		Router.addRoute("pushRoute",PushRouteActivity::class.java, null)
		Router.addRoute("addressFill",AddressFillActivity::class.java, null)
		Router.addRoute("goodsDetail",GoodsDetailActivity::class.java, null)
		Router.addRoute("goodsList",GoodsListActivity::class.java, null)
		Router.addRoute("orderDetail",OrderDetailActivity::class.java, null)
		// The order list uses "shop/order" while the other shop routes use flat names, so callers
		// must use this exact string.
		Router.addRoute("shop/order",OrderListActivity::class.java, null)
		Router.addRoute("submitOrder",SubmitOrderActivity::class.java, null)
		Router.addRoute("splash",SplashActivity::class.java, null)
		Router.addRoute("app/about",AboutPpxActivity::class.java, null)
		Router.addRoute("floatTab",AppFloatTabActivity::class.java, null)
		Router.addRoute("bindInvite",BindInviteActivity::class.java, null)
		Router.addRoute("bindPhone",BindPhoneActivity::class.java, null)
		// Wallet and money-record screens sit under "user/" even though they are CashActivity and
		// CashLogActivity.
		Router.addRoute("user/wallet",CashActivity::class.java, null)
		Router.addRoute("user/money/record",CashLogActivity::class.java, null)
		Router.addRoute("cash/moneyResult",CashMoneyResultActivity::class.java, null)
		Router.addRoute("contact/customer",ContactCustomerActivity::class.java, null)
		Router.addRoute("user/edit/alipay",EditAlipayActivity::class.java, null)
		Router.addRoute("user/edit/nickname",EditNicknameActivity::class.java, null)
		// "user/edit/phone" and the guarded "user/phone" are separate paths bound to different
		// classes.
		Router.addRoute("user/edit/phone",EditPhoneActivity::class.java, null)
		Router.addRoute("fenHongIndex",FenHongIndexActivity::class.java, null)
		Router.addRoute("fenHongLog",FenHongLogActivity::class.java, null)
		Router.addRoute("user/invitation",InviteCodeActivity::class.java, null)
		Router.addRoute("user/friend",InviteFriendActivity::class.java, null)
		// MessageCenterActivity is registered as "user/oldMessage" and NewMessageCenterActivity as
		// "user/message", so the plain message path opens the newer screen.
		Router.addRoute("user/oldMessage",MessageCenterActivity::class.java, null)
		Router.addRoute("myIncome",MyIncomeActivity::class.java, null)
		Router.addRoute("user/message",NewMessageCenterActivity::class.java, null)
		Router.addRoute("notRealName/invite/friend",NotRealNameInviteFriendActivity::class.java, null)
		// PhoneHandler is guarded while EditPhoneActivity and BindPhoneActivity pass null, so only
		// this phone entry point goes through the "login" interceptor.
		Router.addRoute("user/phone",PhoneHandler::class.java, arrayOf("login"))
		Router.addRoute("authorize",PpxAuthorizeActivity::class.java, null)
		Router.addRoute("help/customer",QiYuConsultActivity::class.java, null)
		// The verify screen and its result screen share the "user/aLiAuthentication" prefix; the
		// longer result path is registered right after it.
		Router.addRoute("user/aLiAuthentication",RealNameVerifyActivity::class.java, null)
		Router.addRoute("user/aLiAuthentication/verifyResult",RealNameVerifyResultActivity::class.java, null)
		Router.addRoute("user/setting",SettingActivity::class.java, null)
		// Social settings live under "app/setting/social", not under "user/setting" like the main
		// settings screen.
		Router.addRoute("app/setting/social",SettingSocialActivity::class.java, null)
		Router.addRoute("social/private",SocialPrivateActivity::class.java, null)
		// This is the last registration; a new screen needs its own addRoute line and an import,
		// since nothing else in load discovers classes.
		Router.addRoute("user/info",UserInfoActivity::class.java, null)
    }

}
