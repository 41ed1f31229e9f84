// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine, written from
// the app's api/*.kt interfaces and data classes. It keeps its state in memory and answers each request
// from what it holds. Compiled for the tests and the start command only.
package server

import com.ralmelor.sjstudy.modules.ppx.data.AlipayAuth
import com.ralmelor.sjstudy.modules.ppx.data.AlipayUser
import com.ralmelor.sjstudy.modules.ppx.data.BindPhoneStateInfo
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.data.CashMoneyResult
import com.ralmelor.sjstudy.modules.ppx.data.ContactInfo
import com.ralmelor.sjstudy.modules.ppx.data.FriendApplyInfo
import com.ralmelor.sjstudy.modules.ppx.data.FriendCardInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.data.InviteCodeIndex
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MainDialogInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapAdRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapAllRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapFindRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.MapRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MessageInfo
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.data.MoneyIncreaseInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserRewardBalanceInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderListInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderPayState
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.data.PayMoney
import com.ralmelor.sjstudy.modules.ppx.data.PpxAuthResult
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex
import com.ralmelor.sjstudy.modules.ppx.data.ShopIndex
import com.ralmelor.sjstudy.modules.ppx.data.ShopRankInfo
import com.ralmelor.sjstudy.modules.ppx.data.SmsCode
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.UserAddressInfo
import com.ralmelor.sjstudy.modules.ppx.data.UserPrivacy
import com.ralmelor.sjstudy.modules.ppx.data.VerifyPhoneInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.hypot
import me.dradalin.framework.BuildConfig
import me.dradalin.framework.data.AdInfo
import me.dradalin.framework.data.CashLog
import me.dradalin.framework.data.ContactIndex
import me.dradalin.framework.data.ShareInfo
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.network.Session

class StandInServer(private val port: Int = URI(BuildConfig.API_HOST).port) {

    class User(val userId: Int, var phone: String, var nickname: String, val inviteCode: String, var avatar: String = "", var isVIP: Int = 0) {
        var balance = 0.0
        var redPackets = 0
        var noviceStep = 1
        val friends = LinkedHashSet<User>()
        val traces = ArrayList<LbsUploadInfo>()
        val credits = ArrayList<Credit>()
        val messages = ArrayList<Message>()
        var address: UserAddressInfo? = null
        var wx = ""
        var qq = ""
        var isDisplayInviter = 1
        var isDisplayFriend = 1
        var isDisplayLocation = 1
        var avatarImage: ByteArray? = null
        /** Given once the current phone's code is checked; a phone change needs it. */
        var phoneCredential: String? = null
        /** Friends' remarks (at most five characters) and the friends marked 亲密好友. */
        val remarks = HashMap<User, String>()
        val special = LinkedHashSet<User>()
        /** Friend requests waiting for this user's answer (newest last). */
        val requests = ArrayList<User>()
        /** Users who joined through this user's invitation and were not yet announced to them. */
        val invited = ArrayList<User>()
        var cashPrompted = false
        var noticeSeen = false
        /** Whose invite code this user bound (once). */
        var inviter: User? = null
        /** Whether the user has verified its real name (the verification sets it). */
        var realName = false
        /** The bound Alipay account (from its auth code), and the SMS-checked credential for changing it. */
        var alipay: String? = null
        var alipayCredential: String? = null
        /** Times the new-user cash-out tier may still be used. */
        var newUserCashes = 1
        /** When each pending friend request (by its sender) was made. */
        val requestedAt = HashMap<User, Long>()
    }

    /** A change of a user's balance, as the server recorded it (positive: credited). */
    class Credit(val amount: Double, val title: String, val time: Long = System.currentTimeMillis())

    /** What the server tells a user about another (newest last), with where the other was then. */
    class Message(val from: User, val text: String, val time: Long = System.currentTimeMillis(), val at: LbsUploadInfo? = from.traces.lastOrNull())

    /** A token stops being accepted after [tokenLifetime] ms; it can still be refreshed. */
    class Token(val user: User, val issued: Long)

    class Request(val path: String, val params: Map<String, String>, val token: String?, val user: User?, val body: ByteArray = ByteArray(0))

    class Refused(val status: Int, message: String) : Exception(message)

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val ids = AtomicInteger(10000)
    private val random = SecureRandom()
    private lateinit var http: HttpServer

    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, Token>()
    var tokenLifetime = 2 * 60 * 60 * 1000L
    val config = mutableMapOf<String, Any>("androidAppVersion" to "")

    /** The SMS gateway: the last code sent to each phone, until it is used. */
    val codes = HashMap<String, String>()

    /** Endpoints that answer without a session. */
    private val open = setOf("app/config", "auth/refresh", "login/smsCode", "sms/sendLoginCode", "sms/mobileCheck", "auth/login", "auth/phone")

    private val routes = mapOf<String, (Request) -> Any>(
        "app/config" to { _ -> config },
        "auth/refresh" to { r -> refresh(r.params["refreshToken"] ?: "") },
        "login/smsCode" to { r -> sendCode(r.params["phone"]).let { emptyMap<String, Any>() } },
        "sms/sendLoginCode" to { r -> sendCode(r.params["mobile"]).let { SmsCode(0) } },
        "sms/mobileCheck" to { r -> BindPhoneStateInfo(synchronized(this) { r.params["mobile"] in users }) },
        "auth/login" to { r -> login(r.params["account"], r.params["code"]) },
        "auth/phone" to { r -> login(r.params["phone"], r.params["code"]) },
        "auth/logout" to { r -> synchronized(this) { tokens.remove(r.token) }.let { emptyMap<String, Any>() } },
        "user/info" to { r -> userInfo(r.user!!) },
        "user/home" to { r -> MineIndex.AliPayAuth(if (r.user!!.alipay != null) 1 else 0, 0).let { MineIndex("%.2f".format(r.user!!.balance), userInfo(r.user), it, mineMenu(r.user, it)) } },
        "balance/surplus" to { r -> mapOf("balance" to r.user!!.balance) },
        "trace/log" to { r -> trace(r.user!!, listOf(moshi.adapter(LbsUploadInfo::class.java).fromJsonValue(r.params.mapValues { (k, v) -> if (k == "power" || k == "isCharge") v.toInt() else v })!!)) },
        "trace/batLog" to { r -> trace(r.user!!, moshi.adapter<List<LbsUploadInfo>>(Types.newParameterizedType(List::class.java, LbsUploadInfo::class.java)).fromJson(r.params["data"] ?: "[]")!!) },
        "trace/my/location" to { r -> mapIndex(r.user!!) },
        "trace/novice/guide" to { r -> synchronized(this) { NewUserGuideInfo(r.user!!.noviceStep, located(r.user).take(2).map { NewUserGuideInfo.FriendInfo(it.userId, it.avatar, it.nickname, it.traces.last().longitude.toDouble(), it.traces.last().latitude.toDouble()) }) } },
        "privilege/items" to { r -> page(goods, r.params["page"]?.toInt() ?: 1, r.params["pageSize"]?.toInt() ?: 20) },
        "trace/playback/date" to { r -> playbackDates(r.user!!, r.params["fUserId"], r.params["month"]) },
        "trace/playback" to { r -> playback(r.user!!, r.params["fUserId"], r.params["date"]) },
        "user/balance/stock" to { r -> balanceStock(r.user!!) },
        "privilege/item/detail" to { r -> goodsDetail(r.params["itemId"]) },
        "privilege/user/address" to { r -> r.user!!.address ?: emptyMap<String, Any>() },
        "privilege/user/address/save" to { r -> saveAddress(r.user!!, r.params) },
        "privilege/payment" to { _ -> payments },
        "privilege/submit/order" to { r -> submitOrder(r.user!!, r.params["addressId"]?.toIntOrNull(), r.params["itemId"], r.params["paymentId"]?.toIntOrNull()) },
        "payment/state" to { r -> OrderPayState(order(r.user!!, r.params["orderSn"]).state == Order.PAID) },
        "privilege/order/list" to { r -> page(synchronized(this) { orders.values.filter { it.user == r.user }.reversed().map { it.listInfo() } }, r.params["page"]?.toInt() ?: 1, r.params["pageSize"]?.toInt() ?: 20) },
        "privilege/order/detail" to { r -> order(r.user!!, r.params["orderSn"]).detailInfo() },
        "users/nickname" to { r -> simple(nickname(r.user!!, r.params["nickname"].orEmpty())) },
        "users/avatar" to { r -> simple(avatar(r.user!!, r.body)) },
        "users/editContact" to { r -> synchronized(this) { r.user!!.wx = r.params["wxName"].orEmpty(); r.user.qq = r.params["qqName"].orEmpty() }.let { simple(true) } },
        "user/privacy" to { r -> synchronized(this) { r.user!!.run { UserPrivacy(isDisplayInviter, isDisplayFriend, isDisplayLocation, wx, qq) } } },
        "user/savePrivacy" to { r -> savePrivacy(r.user!!, r.params).let { emptyMap<String, Any>() } },
        "sms/send" to { r -> sendCode(r.params["mobile"]).let { SmsCode(0) } },
        "user/bindPhone" to { r -> bindPhone(r.user!!, r.params["mobile"].orEmpty(), r.params["code"]).let { emptyMap<String, Any>() } },
        "user/checkOriginPhone" to { r -> VerifyPhoneInfo(checkOriginPhone(r.user!!, r.params["code"])) },
        "user/modifyPhone" to { r -> modifyPhone(r.user!!, r.params["mobile"].orEmpty(), r.params["code"], r.params["credential"]).let { emptyMap<String, Any>() } },
        "user/cancelAccount" to { r -> cancelAccount(r.user!!).let { emptyMap<String, Any>() } },
        "trace/find/red/packet" to { r -> findRedBag(r.user!!, r.params["index"]?.toInt() ?: 0) },
        "trace/claim/red/packet" to { r -> openRedBag(r.user!!, friend(r)) },
        "trace/claim/all" to { r -> openAllRedBags(r.user!!) },
        "trace/claim/ad" to { r -> openAdRedBag(r.user!!, r.params["id"]?.toIntOrNull()) },
        "trace/guide/claim" to { r -> claimGuide(r.user!!, r.params["step"]?.toIntOrNull()) },
        "video/ad/load" to { r -> loadAd(r.user!!, r.params["eventId"]?.toInt() ?: 0) },
        "video/ad/reward" to { r -> synchronized(this) { ads[r.params["id"]]?.takeIf { it.first == r.user }?.let { rewarded.add(r.params["id"]!!) } }.let { emptyMap<String, Any>() } },
        "config/popupNotice" to { r -> synchronized(this) { popupNotice?.takeUnless { r.user!!.noticeSeen }?.also { r.user!!.noticeSeen = true } ?: MainDialogInfo(false, "", "") } },
        "user/friend/my" to { r -> contacts(r.user!!, r.params["tab"]?.toInt() ?: 1, r.params["page"]?.toInt() ?: 1, r.params["pageSize"]?.toInt() ?: 20) },
        "user/friend/set" to { r -> setFriend(r.user!!, friend(r), r.params["remark"] ?: "", r.params["isSpecial"]?.toIntOrNull() ?: -1) },
        "user/friend/del" to { r -> deleteFriend(r.user!!, friend(r)) },
        "user/friend/name/card" to { r -> friendCard(friend(r)) },
        "user/friend/wakeup" to { r -> tell(friend(r), r.user!!, r.user.nickname + "提醒你上线领红包").let { emptyMap<String, Any>() } },
        "user/friend/share" to { r -> listOf(ShareInfo(r.user!!.avatar, "你在哪", "和好友一起在地图上领红包，邀请码 " + r.user.inviteCode, BuildConfig.API_HOST + "h5/invite?code=" + r.user.inviteCode)) },
        "privilege/index" to { r -> ShopIndex(r.user!!.isVIP, BuildConfig.API_HOST + "h5/privilege/rule", income(r.user, 1), income(r.user, 2), income(r.user, 0), emptyList()) },
        "privilege/rank" to { r -> synchronized(this) { page(users.values.sortedByDescending { earned(it, 0) }.map { ShopRankInfo(it.nickname, it.avatar, income(it, 0)) }, r.params["page"]?.toInt() ?: 1, 20) } },
        "user/myInviteCode" to { r -> synchronized(this) { InviteCodeIndex(r.user!!.inviteCode, r.user.inviter?.let { inviterInfo(it) }) } },
        "user/getInfoByInviteCode" to { r -> inviterInfo(byInviteCode(r.params["inviteCode"])) },
        "user/friend/request" to { r -> requestFriend(r.user!!, byInviteCode(r.params["fUserId"])) },
        "user/friend/request/list" to { r -> page(synchronized(this) { r.user!!.requests.reversed().map { FriendApplyInfo(it.userId, it.userId, it.avatar, it.nickname, "申请添加你为好友", timeDesc(r.user.requestedAt[it])) } }, r.params["page"]?.toInt() ?: 1, 20) },
        "user/friend/handle/request" to { r -> handleRequest(r.user!!, r.params["id"]?.toIntOrNull(), r.params["state"]?.toIntOrNull()) },
        "user/msg" to { r -> page(synchronized(this) { r.user!!.messages.reversed().map { message(it) } }, r.params["page"]?.toInt() ?: 1, 20) },
        "user/myInviter" to { r -> inviterInfo(synchronized(this) { r.user!!.inviter } ?: throw Refused(404, "你还没有绑定邀请人")) },
        "user/bindMyInviter" to { r -> bindInviter(r.user!!, r.params["inviteCode"]) },
        "lianmeng/getInvite" to { r -> bindReward(r.user!!, r.params["inviteCode"]) },
        "privilege/income/log" to { r -> page(synchronized(this) { invites.filter { it.user == r.user && it.level.toString() == r.params["type"] }.reversed().map { inviteInfo(it) } }, r.params["page"]?.toInt() ?: 1, 20) },
        "lianmeng/notAliFriend" to { r -> notRealName(r.user!!, r.params["next"]?.toInt() ?: 1) },
        "auth/authCode" to { r -> authCode(r.user!!) },
        "user/balance/info" to { r -> cashIndex(r.user!!) },
        "user/balance/applyCash" to { r -> applyCash(r.user!!, r.params["channel"], r.params["amount"]) },
        "user/balance/logs" to { r -> page(cashLogs(r.user!!), r.params["page"]?.toIntOrNull() ?: 1, 20) },
        "lianmeng/earnings" to { r -> page(earnings(r.user!!), r.params["next"]?.toIntOrNull() ?: 1, 20) },
        "lianmeng/index" to { r -> unionIndex(r.user!!) },
        "user/aliPayAuth" to { r -> AlipayAuth("apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=${r.user!!.userId}") },
        "user/bindAliPay" to { r -> bindAlipay(r.user!!, r.params["credential"]) },
        "alipay/user" to { r -> if (r.user!!.alipay != null) AlipayUser(10000, null) else AlipayUser(40004, "未绑定支付宝") },
        "sms/code" to { r -> sendCode(r.user!!.phone).let { mapOf("data" to "") } },
        "alipay/check" to { r -> checkAlipayCode(r.user!!, r.params["code"]) },
        "alipay/edit" to { r -> editAlipay(r.user!!, r.params["authCode"], r.params["credential"]) },
    )

    /** The goods catalogue (goods.json beside this file). */
    val goods: List<GoodsInfo> = moshi.adapter<List<GoodsInfo>>(Types.newParameterizedType(List::class.java, GoodsInfo::class.java))
        .fromJson(javaClass.getResource("/goods.json")!!.readText())!!

    @Synchronized
    fun befriend(a: String, b: String) {
        users.getValue(a).friends.add(users.getValue(b))
        users.getValue(b).friends.add(users.getValue(a))
    }

    /** Changes the balance and records why. */
    @Synchronized
    fun credit(user: User, amount: Double, title: String) {
        user.balance += amount
        user.credits.add(Credit(amount, title))
    }

    @Synchronized
    fun tell(user: User, from: User, text: String) {
        user.messages.add(Message(from, text))
    }

    @Synchronized
    private fun trace(user: User, points: List<LbsUploadInfo>): Map<String, Any> {
        user.traces.addAll(points)
        if (user.isDisplayFriend == 1 && points.isNotEmpty()) user.friends.forEach { tell(it, user, "更新了位置") }
        // Each upload places one more red bag around the position sent, up to MAX_RED_BAGS
        user.redPackets = minOf(MAX_RED_BAGS, user.redPackets + 1)
        return emptyMap()
    }

    private fun located(user: User) = user.friends.filter { it.traces.isNotEmpty() && it.isDisplayFriend == 1 }

    /** The user's balance, the friends' red bags it can open, and each friend with a position at the last one uploaded. */
    @Synchronized
    private fun mapIndex(user: User) = MapIndex(user.userId, user.balance, false, located(user).sumOf { it.redPackets }, MapIndex.OneKeyInfo(0, 0),
        cashPrompt(user), adBagsLeft(user).takeIf { it > 0 }?.let { MapIndex.AdRedPacket(1, it, AD_RED_BAG_EVENT) }, located(user).map {
        val last = it.traces.last()
        LbsMarkerInfo(it.userId, it.avatar, it.nickname, user.remarks[it] ?: "", last.longitude.toDouble(), last.latitude.toDouble(), it.redPackets, 0, 0, true)
    })

    /** Days (yyyyMMdd) a user without the privilege may replay: today and the [freeDays] - 1 before. */
    val freeDays = 7

    /** yyyyMMdd of a time, [daysBefore] days earlier, in this machine's time zone. */
    private fun day(time: Long, daysBefore: Int = 0): Int = Calendar.getInstance().let {
        it.timeInMillis = time
        it.add(Calendar.DAY_OF_MONTH, -daysBefore)
        SimpleDateFormat("yyyyMMdd").format(it.time).toInt()
    }

    /** Whose track a user may replay: its own and its friends'. */
    private fun traced(user: User, fUserId: String?): User {
        val target = users.values.find { it.userId.toString() == fUserId } ?: throw Refused(404, "用户不存在")
        if (target !== user && target !in user.friends) throw Refused(403, "TA还不是你的好友，无法查看轨迹")
        return target
    }

    /** The days of a month (yyyyMM) on which the user holds points; hasMore: points in earlier months. */
    @Synchronized
    private fun playbackDates(user: User, fUserId: String?, month: String?): TrackHistoryDateInfo {
        val target = traced(user, fUserId)
        val m = month?.toIntOrNull() ?: throw Refused(400, "月份格式错误")
        val days = target.traces.map { day(it.locateTime.toLong()) }
        return TrackHistoryDateInfo(days.any { it / 100 < m }, target.avatar, target.nickname, days.filter { it / 100 == m }.distinct().sorted())
    }

    /** A day's (yyyyMMdd) points in time order; days before the free range need the privilege. */
    @Synchronized
    private fun playback(user: User, fUserId: String?, date: String?): TrackHistoryInfo {
        val target = traced(user, fUserId)
        val d = date?.toIntOrNull() ?: throw Refused(400, "日期格式错误")
        if (user.isVIP != 1 && d < day(System.currentTimeMillis(), freeDays - 1)) throw Refused(403, "开通会员特权即可查询好友的所有轨迹")
        val points = target.traces.filter { day(it.locateTime.toLong()) == d }.sortedBy { it.locateTime.toLong() }
        return TrackHistoryInfo(false, 0, points.map { TrackHistoryInfo.TrackInfo(it.locateTime.toLong(), it.longitude.toDouble(), it.latitude.toDouble()) })
    }

    /**
     * The balance's growth over the last 7 days from the recorded credits: each day's credits as a share of
     * the balance at that day's end (0 while it is 0); todayPercent is today's share in percent.
     */
    @Synchronized
    private fun balanceStock(user: User): MoneyIncreaseInfo {
        val list = (6 downTo 0).map { day(System.currentTimeMillis(), it) }.map { d ->
            val end = user.credits.filter { day(it.time) <= d }.sumOf { it.amount }
            val gained = user.credits.filter { day(it.time) == d }.sumOf { it.amount }
            MoneyIncreaseInfo.IncreaseInfo(d, if (end > 0) (gained / end).toFloat() else 0f)
        }
        val week = user.credits.filter { day(it.time) >= list.first().date }.sumOf { it.amount }
        return MoneyIncreaseInfo(Math.round(list.last().percent * 1000) / 10f, "近7日共入账%.2f元".format(week), list.toMutableList(), emptyList())
    }

    /** A DataPage, as a map: Moshi writes a generic class only through its runtime type. */
    private fun <T> page(all: List<T>, page: Int, size: Int) =
        mapOf("next" to page + 1, "hasMore" to (page * size < all.size), "list" to all.drop((page - 1) * size).take(size))

    // The main screen, full version: red bags, the guide, ads, friends, the privilege centre and the "me" tab.

    /** The caller's friend named by the fUserId parameter. */
    @Synchronized
    private fun friend(r: Request) = r.user!!.friends.firstOrNull { it.userId.toString() == r.params["fUserId"] } ?: throw Refused(404, "好友不存在")

    /** A red bag's amount in cents: 1 to 20. */
    private fun cents() = 1 + random.nextInt(20)

    /** Located friends with red bags, the nearest to the user's last position first. */
    private fun withBags(user: User): List<User> {
        val here = user.traces.lastOrNull()
        return located(user).filter { it.redPackets > 0 }.sortedBy { friend ->
            here?.let { hypot(it.latitude.toDouble() - friend.traces.last().latitude.toDouble(), it.longitude.toDouble() - friend.traces.last().longitude.toDouble()) } ?: 0.0
        }
    }

    @Synchronized
    private fun findRedBag(user: User, index: Int): MapFindRedBagInfo {
        val friends = withBags(user)
        if (friends.isEmpty()) throw Refused(400, "附近没有红包了，邀请好友一起领吧")
        val i = index % friends.size
        val last = friends[i].traces.last()
        return MapFindRedBagInfo(0, 0, i, friends[i].userId, last.longitude.toDouble(), last.latitude.toDouble())
    }

    @Synchronized
    private fun openRedBag(user: User, friend: User): MapRedBagInfo {
        if (friend.redPackets == 0) throw Refused(400, "红包已被领取")
        friend.redPackets--
        tell(friend, user, "领取了你的红包")
        val amount = cents() / 100.0
        credit(user, amount, "好友红包")
        return MapRedBagInfo(amount, friend.redPackets, 0, withBags(user).isEmpty())
    }

    @Synchronized
    private fun openAllRedBags(user: User): MapAllRedBagInfo {
        val friends = withBags(user)
        if (friends.isEmpty()) throw Refused(400, "没有可领取的红包")
        val count = friends.sumOf { it.redPackets }
        val amount = (1..count).sumOf { cents() } / 100.0
        friends.forEach { it.redPackets = 0; tell(it, user, "领取了你的红包") }
        credit(user, amount, "一键领取红包")
        return MapAllRedBagInfo(amount, friends.map { it.avatar }, count)
    }

    /** Video ads handed out (id: user and event), and the ids the ad SDK reported as watched. */
    private val ads = HashMap<String, Pair<User, Int>>()
    private val rewarded = HashSet<String>()

    @Synchronized
    private fun loadAd(user: User, eventId: Int) = UUID.randomUUID().toString().let {
        ads[it] = user to eventId
        AdInfo(1, "rewardVideo", it)
    }

    private fun adBagsLeft(user: User) = AD_RED_BAGS_A_DAY - user.credits.count { it.title == AD_RED_BAG && date(it.time) == LocalDate.now() }

    /** An ad red bag is paid only for an ad of its event watched to the end. */
    @Synchronized
    private fun openAdRedBag(user: User, eventId: Int?): MapAdRedBagInfo {
        val watched = rewarded.firstOrNull { ads[it] == user to eventId } ?: throw Refused(400, "请先看完视频再领取")
        if (adBagsLeft(user) <= 0) throw Refused(400, "今天的广告红包已领完")
        rewarded.remove(watched)
        val amount = cents() / 100.0
        credit(user, amount, AD_RED_BAG)
        return MapAdRedBagInfo(amount)
    }

    /** The newbie guide moves one step at a time; each step's reward is paid once. */
    @Synchronized
    private fun claimGuide(user: User, step: Int?): NewUserRewardBalanceInfo {
        if (step == null || step != user.noviceStep + 1 || step > 5) throw Refused(400, "新手奖励已领取")
        user.noviceStep = step
        credit(user, GUIDE_REWARD, "新手红包")
        return NewUserRewardBalanceInfo(user.balance, GUIDE_REWARD)
    }

    /** Told once, when the balance first reaches what can be cashed out. */
    private fun cashPrompt(user: User) = if (!user.cashPrompted && user.balance >= CASH_MIN) {
        user.cashPrompted = true
        MapIndex.CashReward("%.2f".format(user.balance), "余额已满%.2f元，可以提现啦".format(CASH_MIN))
    } else null

    /** The home pop-up notice the operator set (none at first), shown to each user once. */
    var popupNotice: MainDialogInfo? = null

    @Synchronized
    private fun contacts(user: User, tab: Int, page: Int, size: Int): Map<String, Any> {
        val friends = if (tab == 2) user.special.filter { it in user.friends } else user.friends.toList()
        val prompt = if (page == 1 && user.invited.isNotEmpty()) ContactIndex.Prompt(user.invited.size, user.invited.map { it.avatar }, user.invited.first().nickname)
            .also { user.invited.clear() } else ContactIndex.Prompt(0, emptyList(), "")
        return page(friends.map { contact(user, it) }, page, size) +
            mapOf("requestList" to ContactIndex.RequestInfo(user.requests.size, user.requests.takeLast(5).map { it.avatar }), "prompt" to prompt)
    }

    private fun contact(user: User, friend: User): ContactInfo {
        val last = friend.traces.lastOrNull()
        val time = last?.locateTime?.toLongOrNull()
        return ContactInfo(friend.userId, friend.avatar, friend.nickname, friend.isVIP, if (friend in user.special) 1 else 0, user.remarks[friend] ?: "",
            last?.longitude?.toDouble() ?: 0.0, last?.latitude?.toDouble() ?: 0.0, "", timeDesc(time), true, false, last?.power ?: 0, false,
            time != null && date(time) == LocalDate.now(), false, ContactInfo.RedBagInfo(friend.redPackets >= MAX_RED_BAGS, friend.redPackets, 0, 0))
    }

    private fun timeDesc(time: Long?): String {
        val minutes = (System.currentTimeMillis() - (time ?: return "暂无位置")) / 60_000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            else -> "${minutes / 60 / 24}天前"
        }
    }

    @Synchronized
    private fun setFriend(user: User, friend: User, remark: String, special: Int): Map<String, Any> {
        if (remark.length > 5) throw Refused(400, "备注最多5个字")
        if (remark.isEmpty()) user.remarks.remove(friend) else user.remarks[friend] = remark
        when (special) {
            1 -> user.special.add(friend)
            0 -> user.special.remove(friend)
        }
        return emptyMap()
    }

    @Synchronized
    private fun deleteFriend(user: User, friend: User): Map<String, Any> {
        for ((a, b) in listOf(user to friend, friend to user)) {
            a.friends.remove(b)
            a.special.remove(b)
            a.remarks.remove(b)
        }
        return emptyMap()
    }

    /** A friend seen more than ten minutes ago (or never) can be reminded to come online. */
    @Synchronized
    private fun friendCard(friend: User): FriendCardInfo {
        val last = friend.traces.lastOrNull()
        val time = last?.locateTime?.toLongOrNull()
        val away = time == null || System.currentTimeMillis() - time > 10 * 60_000
        return FriendCardInfo(friend.qq, friend.wx, last?.longitude?.toDouble() ?: 0.0, last?.latitude?.toDouble() ?: 0.0, timeDesc(time), if (away) 1 else 0, friend.isDisplayLocation)
    }

    private fun date(time: Long) = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

    /** What a user received in credits: in all (0), today (1) or this month (2). */
    @Synchronized
    private fun earned(user: User, period: Int) = user.credits.filter {
        it.amount > 0 && when (period) {
            1 -> date(it.time) == LocalDate.now()
            2 -> date(it.time).withDayOfMonth(1) == LocalDate.now().withDayOfMonth(1)
            else -> true
        }
    }.sumOf { it.amount }

    private fun income(user: User, period: Int) = "%.2f".format(earned(user, period))

    /** The "me" tab's menu: the app's own routes. */
    private fun mineMenu(user: User, auth: MineIndex.AliPayAuth) = listOf(
        MineIndex.Menu("", "我的钱包", "user/wallet", "¥%.2f".format(user.balance)),
        MineIndex.Menu("", "邀请好友", "user/invitation"),
        MineIndex.Menu("", "消息中心", "user/message"),
        MineIndex.Menu("", "我的订单", "shop/order"),
        MineIndex.Menu("", "实名认证", "user/aLiAuthentication", if (auth.isCertified == 1) "已认证" else "未认证"),
        MineIndex.Menu("", "联系客服", "contact/customer"),
        MineIndex.Menu("", "设置", "user/setting"),
        MineIndex.Menu("", "关于我们", "app/about"),
    )

    // Friends: adding by invite code, friend requests and the messages the server writes.

    /** A request waits for the other user's answer; a repeated one becomes the newest. */
    @Synchronized
    private fun requestFriend(user: User, target: User): Map<String, Any> {
        if (target === user) throw Refused(400, "不能添加自己为好友")
        if (target in user.friends) throw Refused(400, "TA已经是你的好友了")
        target.requests.remove(user)
        target.requests.add(user)
        target.requestedAt[user] = System.currentTimeMillis()
        tell(target, user, "申请添加你为好友")
        return emptyMap()
    }

    /** A request (id: its sender's userId) agreed (1) makes the two friends; refused (2) it is dropped. */
    @Synchronized
    private fun handleRequest(user: User, id: Int?, state: Int?): Map<String, Any> {
        val from = user.requests.firstOrNull { it.userId == id } ?: throw Refused(404, "好友申请不存在")
        if (state != 1 && state != 2) throw Refused(400, "参数错误")
        user.requests.remove(from)
        user.requestedAt.remove(from)
        if (state == 1) {
            user.friends.add(from)
            from.friends.add(user)
            from.requests.remove(user)
            from.requestedAt.remove(user)
            tell(from, user, "同意了你的好友申请")
        }
        return emptyMap()
    }

    private fun message(m: Message) = MessageInfo(m.from.userId, m.from.avatar, m.from.nickname, m.at?.longitude?.toDouble() ?: 0.0,
        m.at?.latitude?.toDouble() ?: 0.0, timeDesc(m.time) + m.text, m.from.isDisplayLocation)

    private companion object {
        const val MAX_RED_BAGS = 5
        const val AD_RED_BAGS_A_DAY = 3
        const val AD_RED_BAG_EVENT = 1
        const val AD_RED_BAG = "广告红包"
        const val GUIDE_REWARD = 0.1
        const val CASH_MIN = 0.3
    }

    // The privilege shop: addresses, orders and their payment.

    /** An order as the server holds it; it stays unpaid until the payment service (in tests, the test) sets it paid. */
    class Order(val orderSn: String, val user: User, val item: GoodsInfo, val address: UserAddressInfo, val paymentId: Int, val createdAt: String) {
        /** A paid order's privilege item makes its buyer a VIP. */
        var state = UNPAID
            set(value) {
                field = value
                if (value == PAID) user.isVIP = 1
            }

        private val itemInfo get() = listOf(OrderDetailInfo.ItemInfo(item.itemId.toInt(), item.title, item.mainImg, item.salePrice))

        fun listInfo() = OrderListInfo(orderSn, item.salePrice, state, createdAt, itemInfo)

        fun detailInfo() = OrderDetailInfo(orderSn, item.salePrice, state, createdAt, itemInfo,
            OrderDetailInfo.AddressInfo(address.name!!, address.phone!!, address.province + address.city + address.district + address.detail),
            OrderDetailInfo.DeliverInfo("", "", 0))

        companion object {
            const val UNPAID = 0
            const val PAID = 1
        }
    }

    /** Orders by order number, oldest first. */
    val orders = LinkedHashMap<String, Order>()

    /** The payment services (id 2 pays by WeChat, any other by Alipay). */
    private val payments = listOf(PayMethodInfo(1, "支付宝", false, ""), PayMethodInfo(2, "微信支付", false, ""))

    private fun goodsDetail(itemId: String?) = goods.find { it.itemId == itemId }
        ?.let { GoodsDetailInfo(it.itemId, it.title, it.price, it.salePrice, 1, it.mainImg, null, it.sales, emptyList()) }
        ?: throw Refused(404, "商品不存在")

    /** One address a user; saving again replaces it under the same id. */
    @Synchronized
    private fun saveAddress(user: User, p: Map<String, String>): Map<String, Any> {
        val fields = listOf("name", "phone", "areaId", "province", "city", "district", "detail").map { p[it]?.trim().orEmpty() }
        if (fields.any { it.isEmpty() }) throw Refused(400, "请填写完整的收货信息")
        if (!fields[1].matches(Regex("\\d{11}"))) throw Refused(400, "手机号格式错误")
        user.address = UserAddressInfo(user.address?.addressId ?: ids.incrementAndGet(), fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6])
        return emptyMap()
    }

    @Synchronized
    private fun submitOrder(user: User, addressId: Int?, itemId: String?, paymentId: Int?): PayMoney {
        val address = user.address?.takeIf { it.addressId == addressId } ?: throw Refused(400, "请先填写收货地址")
        val item = goods.find { it.itemId == itemId } ?: throw Refused(404, "商品不存在")
        if (payments.none { it.id == paymentId }) throw Refused(400, "请选择支付方式")
        val now = Date()
        val orderSn = SimpleDateFormat("yyyyMMddHHmmss").format(now) + ids.incrementAndGet()
        orders[orderSn] = Order(orderSn, user, item, address, paymentId!!, SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now))
        // What the payment service is handed to collect the amount
        return PayMoney(paymentId, "orderSn=$orderSn&amount=${item.salePrice}&subject=${item.title}", orderSn)
    }

    /** Only the owner sees an order. */
    @Synchronized
    private fun order(user: User, orderSn: String?): Order =
        orders[orderSn]?.takeIf { it.user == user } ?: throw Refused(404, "订单不存在")

    // Invitations: binding an inviter's code, the rewards a binding credits, the invited lists; auth codes for other apps.

    /** A binding as its [level]-th inviter (1: direct, 2: the inviter's inviter) sees it, with what it was credited. */
    class Invite(val user: User, val invitee: User, val level: Int, val reward: Double, val time: Long = System.currentTimeMillis())

    /** Bindings, oldest first. */
    val invites = ArrayList<Invite>()

    /** What a binding credits the direct inviter and the inviter's inviter. */
    val inviteRewards = listOf(1.0, 0.5)

    /** Auth codes handed to other apps, each tied to the user who authorized it. */
    val authCodes = HashMap<String, User>()

    @Synchronized
    private fun byInviteCode(code: String?) = users.values.find { it.inviteCode == code } ?: throw Refused(404, "邀请码不存在")

    private fun inviterInfo(user: User) = InviterInfo(user.avatar, user.nickname, user.wx, user.qq)

    /** Binds once, never to oneself nor to one's own invitee; credits each level of inviters. */
    @Synchronized
    fun bindInviter(user: User, code: String?): Map<String, Any> {
        val inviter = byInviteCode(code)
        if (inviter === user) throw Refused(400, "不能绑定自己的邀请码")
        if (user.inviter != null) throw Refused(400, "你已经绑定过邀请人了")
        if (inviter.inviter === user) throw Refused(400, "不能绑定你邀请的好友")
        user.inviter = inviter
        inviter.invited.add(user)
        generateSequence(inviter) { it.inviter }.take(inviteRewards.size).forEachIndexed { i, it ->
            invites.add(Invite(it, user, i + 1, inviteRewards[i]))
            credit(it, inviteRewards[i], if (i == 0) "邀请好友奖励" else "扩散好友奖励")
        }
        return emptyMap()
    }

    /** The inviter whose code the user bound, with what the binding credited that inviter. */
    @Synchronized
    private fun bindReward(user: User, code: String?): UnionInviterInfo {
        val invite = invites.find { it.invitee == user && it.level == 1 && it.user.inviteCode == code } ?: throw Refused(404, "没有绑定这个邀请码")
        return UnionInviterInfo(invite.user.avatar, invite.user.nickname, "%.2f".format(invite.reward))
    }

    /** An invited user's row: what the binding credited, and what the invitee paid in the shop. */
    private fun inviteInfo(invite: Invite) = UnionInviteInfo(invite.invitee.userId, invite.invitee.avatar, invite.invitee.nickname,
        "%.2f".format(orders.values.filter { it.user == invite.invitee && it.state == Order.PAID }.sumOf { it.item.salePrice.toDouble() }),
        "%.2f".format(invite.reward), SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(invite.time)))

    /** Directly invited users who have not verified their real name, newest first, 20 a page. */
    @Synchronized
    private fun notRealName(user: User, next: Int): Map<String, Any> {
        val all = invites.filter { it.user == user && it.level == 1 && !it.invitee.realName }.reversed().map { inviteInfo(it) }
        return mapOf("hasMore" to (next * 20 < all.size), "items" to all.drop((next - 1) * 20).take(20))
    }

    @Synchronized
    private fun authCode(user: User): PpxAuthResult {
        val code = UUID.randomUUID().toString().replace("-", "")
        authCodes[code] = user
        return PpxAuthResult(code)
    }

    fun start() = apply {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.createContext("/avatar/") { exchange -> serveAvatar(exchange) }
        http.start()
    }

    fun stop() = http.stop(0)

    /** Signs a phone in: the user is created on first sign-in, with an invite code of its own. */
    @Synchronized
    fun signIn(phone: String): Session.Token {
        val user = users.getOrPut(phone) {
            User(ids.incrementAndGet(), phone, "用户" + phone.takeLast(4), (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString(""))
        }
        return issue(user)
    }

    @Synchronized
    private fun sendCode(phone: String?): String {
        if (phone.isNullOrBlank() || phone.length != 11) throw Refused(400, "手机号格式错误")
        val code = (100000 + random.nextInt(900000)).toString()
        codes[phone] = code
        println("SMS to $phone: 您的验证码是 $code")
        return code
    }

    @Synchronized
    private fun login(phone: String?, code: String?): Session.Token {
        val sent = codes[phone] ?: throw Refused(400, "请先获取验证码")
        if (sent != code) throw Refused(400, "验证码错误")
        codes.remove(phone)
        return signIn(phone!!)
    }

    private fun issue(user: User): Session.Token {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = Token(user, System.currentTimeMillis())
        return Session.Token(user.userId, token, false)
    }

    @Synchronized
    private fun refresh(old: String): Session.Token {
        val token = tokens.remove(old) ?: throw Refused(401, "登录已失效，请重新登录")
        return issue(token.user)
    }

    private fun userInfo(user: User) = UserInfo(user.userId.toString(), user.nickname, user.avatar, if (user.alipay != null) 1 else 0, user.phone, user.isVIP, user.alipay != null, user.noviceStep)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val raw = exchange.requestBody.readBytes()
        val multipart = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")
        val params = parse(exchange.requestURI.rawQuery) + if (multipart) emptyMap() else parse(String(raw))
        var status = 200
        val body = try {
            val route = routes[path] ?: throw Refused(404, "not found: $path")
            val user = synchronized(this) {
                tokens[exchange.requestHeaders.getFirst("token")]?.takeIf { System.currentTimeMillis() - it.issued < tokenLifetime }?.user
            }
            if (user == null && path !in open) throw Refused(401, "登录已失效，请重新登录")
            moshi.adapter(Any::class.java).toJson(route(Request(path, params, exchange.requestHeaders.getFirst("token"), user, raw)))
        } catch (e: Refused) {
            status = e.status
            moshi.adapter(Any::class.java).toJson(mapOf("code" to e.status, "message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            moshi.adapter(Any::class.java).toJson(mapOf("code" to 500, "message" to e.toString()))
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parse(form: String?): Map<String, String> = form.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    // Settings and profile: nickname, avatar, contacts and privacy, binding and changing the phone, closing the account.

    /** A SimpleData, as a map (see page). */
    private fun simple(data: Any) = mapOf("data" to data)

    @Synchronized
    private fun nickname(user: User, nickname: String): String {
        if (nickname.trim().length !in 2..6) throw Refused(400, "请输入2-6个字符的昵称")
        user.nickname = nickname.trim()
        return user.nickname
    }

    /** Keeps the image of a multipart upload (its one part) and returns where it is served. */
    @Synchronized
    private fun avatar(user: User, body: ByteArray): String {
        val text = String(body, Charsets.ISO_8859_1)
        val delimiter = "\r\n" + text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n") + 4
        val end = text.indexOf(delimiter, start)
        if (start < 4 || end <= start) throw Refused(400, "请选择图片")
        user.avatarImage = text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
        user.avatar = "http://127.0.0.1:$port/avatar/${user.userId}?t=${System.currentTimeMillis()}"
        return user.avatar
    }

    private fun serveAvatar(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/').toIntOrNull()
        val image = synchronized(this) { users.values.firstOrNull { it.userId == id }?.avatarImage }
        if (image == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, image.size.toLong())
        exchange.responseBody.use { it.write(image) }
    }

    @Synchronized
    private fun savePrivacy(user: User, params: Map<String, String>) {
        val flags = listOf("isDisplayInviter", "isDisplayFriend", "isDisplayLocation").map {
            params[it]?.toIntOrNull()?.takeIf { flag -> flag == 0 || flag == 1 } ?: throw Refused(400, "参数错误")
        }
        user.isDisplayInviter = flags[0]
        user.isDisplayFriend = flags[1]
        user.isDisplayLocation = flags[2]
        user.wx = params["wx"].orEmpty()
        user.qq = params["qq"].orEmpty()
    }

    /** Uses up the code sent to the phone. */
    private fun useCode(phone: String, code: String?) {
        val sent = codes[phone] ?: throw Refused(400, "请先获取验证码")
        if (sent != code) throw Refused(400, "验证码错误")
        codes.remove(phone)
    }

    /** Moves the user to a phone that no other user has, once the code sent to it is given. */
    private fun movePhone(user: User, phone: String, code: String?) {
        if (phone.length != 11) throw Refused(400, "手机号格式错误")
        if (users[phone].let { it != null && it !== user }) throw Refused(400, "该手机号已被其他账号绑定")
        useCode(phone, code)
        users.values.remove(user)
        user.phone = phone
        users[phone] = user
    }

    @Synchronized
    private fun bindPhone(user: User, phone: String, code: String?) {
        if (user.phone.isNotBlank()) throw Refused(400, "已绑定手机号")
        movePhone(user, phone, code)
    }

    @Synchronized
    private fun checkOriginPhone(user: User, code: String?): String {
        useCode(user.phone, code)
        return UUID.randomUUID().toString().also { user.phoneCredential = it }
    }

    @Synchronized
    private fun modifyPhone(user: User, phone: String, code: String?, credential: String?) {
        if (user.phoneCredential == null || user.phoneCredential != credential) throw Refused(400, "请先验证当前手机号")
        movePhone(user, phone, code)
        user.phoneCredential = null
    }

    /** Closes the account: the user, its tokens and its place in friends' lists are dropped. */
    @Synchronized
    private fun cancelAccount(user: User) {
        users.values.remove(user)
        tokens.values.removeAll { it.user === user }
        users.values.forEach { it.friends.remove(user); it.special.remove(user); it.remarks.remove(user); it.requests.remove(user) }
    }

    // ---- Wallet: cash-out, its records, income and the union's index; Alipay binding ----

    /** Cash-out tiers: the new-user tier once, the others from [minCash] up. */
    val newUserCash = "0.3"
    val cashTiers = listOf("1", "5", "10", "20", "50", "100")
    val minCash = 1.0
    val cashNotice = listOf("1. 新人专享提现每人仅限一次", "2. 单笔提现不低于1元", "3. 提现到支付宝需先绑定支付宝", "4. 提现申请提交后1-3个工作日到账")
    val cashTips = listOf("余额来自红包与奖励，累计收益为历来入账之和", "提现申请提交后即从余额中扣除")
    val unionSpeedTip = "联盟好友越多，分红越快：每位联盟好友都为你的分红加速。"
    val unionChannelTip = "成为渠道可获得更高的分红比例，详情请联系渠道微信。"
    val unionWx = "qudao_kefu"

    private fun money(amount: Double) = "%.2f".format(amount)

    private fun time(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm").format(time)

    /** The balance and all credited income; the tiers (1: the balance covers it; new user: times left); Alipay (2) or WeChat (1). */
    @Synchronized
    private fun cashIndex(user: User) = CashIndex(
        if (user.alipay != null) 1 else 0, money(user.balance), money(user.credits.filter { it.amount > 0 }.sumOf { it.amount }), cashNotice, cashTips,
        CashIndex.AmountList(CashIndex.MoreOrLess(cashTiers.map { CashIndex.AmountInfo(it, if (user.balance >= it.toDouble()) 1 else 0) }),
            CashIndex.MoreOrLess(listOf(CashIndex.AmountInfo(newUserCash, user.newUserCashes)))),
        listOf(CashIndex.Channel(2, true), CashIndex.Channel(1, false)))

    /** An accepted cash-out is debited at once: a credit of minus the amount, titled 提现到<channel>. */
    @Synchronized
    private fun applyCash(user: User, channel: String?, amount: String?): CashMoneyResult {
        val name = when (channel) { "2" -> "支付宝"; "1" -> "微信"; else -> throw Refused(400, "提现方式错误") }
        if (channel == "2" && user.alipay == null) throw Refused(403, "请先绑定支付宝")
        // WeChat sign-in is not available here, so no user holds a WeChat account to be paid to
        if (channel == "1") throw Refused(403, "请先绑定微信")
        val value = amount?.toDoubleOrNull() ?: throw Refused(400, "提现金额错误")
        val isNew = amount == newUserCash
        if (isNew && user.newUserCashes <= 0) throw Refused(403, "新人专享提现仅限一次")
        if (!isNew && value < minCash) throw Refused(400, "单笔提现不能低于1元")
        if (!isNew && amount !in cashTiers) throw Refused(400, "请选择提现金额")
        if (value > user.balance) throw Refused(403, "余额不足")
        if (isNew) user.newUserCashes--
        credit(user, -value, "提现到$name")
        return CashMoneyResult("提现申请已提交", "预计1-3个工作日到账", money(value), "0.00", name)
    }

    /** The cash-outs, newest first; the server pays none out itself, so each stays under review. */
    @Synchronized
    private fun cashLogs(user: User) = user.credits.filter { it.title.startsWith("提现到") }.reversed().map { CashLog(it.title, time(it.time), "审核中", -it.amount) }

    /** What the balance was credited (red bags, rewards), newest first. */
    @Synchronized
    private fun earnings(user: User) = user.credits.filter { it.amount > 0 }.reversed().map { IncomeInfo(it.title, money(it.amount), time(it.time)) }

    @Synchronized
    private fun unionIndex(user: User): PpxUnionIndex {
        val income = user.credits.filter { it.amount > 0 }
        val today = day(System.currentTimeMillis())
        return PpxUnionIndex(money(income.sumOf { it.amount }), money(income.filter { day(it.time) == today }.sumOf { it.amount }), user.friends.size, unionSpeedTip, unionChannelTip, unionWx)
    }

    /** Binds the Alipay account that an auth code names. */
    @Synchronized
    private fun bindAlipay(user: User, authCode: String?): AlipayUser {
        if (authCode.isNullOrBlank()) throw Refused(400, "支付宝授权失败")
        user.alipay = authCode
        user.realName = true
        return AlipayUser(10000, null)
    }

    /** The SMS code sent to the user's phone gives a credential for one change of the bound account. */
    @Synchronized
    private fun checkAlipayCode(user: User, code: String?): Map<String, String> {
        val sent = codes[user.phone] ?: throw Refused(400, "请先获取验证码")
        if (sent != code) throw Refused(400, "验证码错误")
        codes.remove(user.phone)
        val credential = UUID.randomUUID().toString()
        user.alipayCredential = credential
        return mapOf("data" to credential)
    }

    @Synchronized
    private fun editAlipay(user: User, authCode: String?, credential: String?): AlipayUser {
        if (credential == null || credential != user.alipayCredential) throw Refused(403, "验证已失效，请重新获取验证码")
        user.alipayCredential = null
        return bindAlipay(user, authCode)
    }
}
