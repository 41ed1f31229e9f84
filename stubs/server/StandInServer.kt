// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine, written from
// the app's api/*.kt interfaces and data classes. It keeps its state in memory and answers each request
// from what it holds. Compiled for the tests and the start command only.
package server

import com.ralmelor.sjstudy.modules.ppx.data.BindPhoneStateInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.data.InviteCodeIndex
import com.ralmelor.sjstudy.modules.ppx.data.InviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.data.MoneyIncreaseInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderDetailInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderListInfo
import com.ralmelor.sjstudy.modules.ppx.data.OrderPayState
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.data.PayMoney
import com.ralmelor.sjstudy.modules.ppx.data.PpxAuthResult
import com.ralmelor.sjstudy.modules.ppx.data.SmsCode
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviteInfo
import com.ralmelor.sjstudy.modules.ppx.data.UnionInviterInfo
import com.ralmelor.sjstudy.modules.ppx.data.UserAddressInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import me.dradalin.framework.BuildConfig
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.network.Session
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class StandInServer(private val port: Int = URI(BuildConfig.API_HOST).port) {

    class User(val userId: Int, val phone: String, var nickname: String, val inviteCode: String, var avatar: String = "", var isVIP: Int = 0) {
        var balance = 0.0
        var redPackets = 0
        var noviceStep = 1
        val friends = LinkedHashSet<User>()
        val traces = ArrayList<LbsUploadInfo>()
        val credits = ArrayList<Credit>()
        val messages = ArrayList<Message>()
        var address: UserAddressInfo? = null
        /** Whose invite code this user bound (once). */
        var inviter: User? = null
        /** Whether the user has verified its real name (the verification sets it). */
        var realName = false
    }

    /** A change of a user's balance, as the server recorded it (positive: credited). */
    class Credit(val amount: Double, val title: String, val time: Long = System.currentTimeMillis())

    /** What the server tells a user about another (newest last). */
    class Message(val from: User, val text: String, val time: Long = System.currentTimeMillis())

    /** A token stops being accepted after [tokenLifetime] ms; it can still be refreshed. */
    class Token(val user: User, val issued: Long)

    class Request(val path: String, val params: Map<String, String>, val token: String?, val user: User?)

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
        "user/home" to { r -> MineIndex("%.2f".format(r.user!!.balance), userInfo(r.user), MineIndex.AliPayAuth(0, 0), emptyList()) },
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
        "user/myInviteCode" to { r -> synchronized(this) { InviteCodeIndex(r.user!!.inviteCode, r.user.inviter?.let { inviterInfo(it) }) } },
        "user/getInfoByInviteCode" to { r -> inviterInfo(byInviteCode(r.params["inviteCode"])) },
        "user/myInviter" to { r -> inviterInfo(synchronized(this) { r.user!!.inviter } ?: throw Refused(404, "你还没有绑定邀请人")) },
        "user/bindMyInviter" to { r -> bindInviter(r.user!!, r.params["inviteCode"]) },
        "lianmeng/getInvite" to { r -> bindReward(r.user!!, r.params["inviteCode"]) },
        "privilege/income/log" to { r -> page(synchronized(this) { invites.filter { it.user == r.user && it.level.toString() == r.params["type"] }.reversed().map { inviteInfo(it) } }, r.params["page"]?.toInt() ?: 1, 20) },
        "lianmeng/notAliFriend" to { r -> notRealName(r.user!!, r.params["next"]?.toInt() ?: 1) },
        "auth/authCode" to { r -> authCode(r.user!!) },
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
        return emptyMap()
    }

    private fun located(user: User) = user.friends.filter { it.traces.isNotEmpty() }

    /** The user's balance and red bags, and each friend with a position at the last one uploaded. */
    @Synchronized
    private fun mapIndex(user: User) = MapIndex(user.userId, user.balance, false, user.redPackets, MapIndex.OneKeyInfo(0, 0), list = located(user).map {
        val last = it.traces.last()
        LbsMarkerInfo(it.userId, it.avatar, it.nickname, "", last.longitude.toDouble(), last.latitude.toDouble(), it.redPackets, 0, 0, true)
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

    private fun inviterInfo(user: User) = InviterInfo(user.avatar, user.nickname)

    /** Binds once, never to oneself nor to one's own invitee; credits each level of inviters. */
    @Synchronized
    fun bindInviter(user: User, code: String?): Map<String, Any> {
        val inviter = byInviteCode(code)
        if (inviter === user) throw Refused(400, "不能绑定自己的邀请码")
        if (user.inviter != null) throw Refused(400, "你已经绑定过邀请人了")
        if (inviter.inviter === user) throw Refused(400, "不能绑定你邀请的好友")
        user.inviter = inviter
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

    private fun userInfo(user: User) = UserInfo(user.userId.toString(), user.nickname, user.avatar, 0, user.phone, user.isVIP, false, user.noviceStep)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val params = parse(exchange.requestURI.rawQuery) + parse(String(exchange.requestBody.readBytes()))
        var status = 200
        val body = try {
            val route = routes[path] ?: throw Refused(404, "not found: $path")
            val user = synchronized(this) {
                tokens[exchange.requestHeaders.getFirst("token")]?.takeIf { System.currentTimeMillis() - it.issued < tokenLifetime }?.user
            }
            if (user == null && path !in open) throw Refused(401, "登录已失效，请重新登录")
            moshi.adapter(Any::class.java).toJson(route(Request(path, params, exchange.requestHeaders.getFirst("token"), user)))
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
}
