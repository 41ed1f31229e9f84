// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine, written from
// the app's api/*.kt interfaces and data classes. It keeps its state in memory and answers each request
// from what it holds. Compiled for the tests and the start command only.
package server

import com.ralmelor.sjstudy.modules.ppx.data.AlipayAuth
import com.ralmelor.sjstudy.modules.ppx.data.AlipayUser
import com.ralmelor.sjstudy.modules.ppx.data.BindPhoneStateInfo
import com.ralmelor.sjstudy.modules.ppx.data.CashIndex
import com.ralmelor.sjstudy.modules.ppx.data.CashMoneyResult
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.data.IncomeInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.data.MoneyIncreaseInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.data.PpxUnionIndex
import com.ralmelor.sjstudy.modules.ppx.data.SmsCode
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryDateInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import me.dradalin.framework.BuildConfig
import me.dradalin.framework.data.CashLog
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.network.Session
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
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
        /** The bound Alipay account (from its auth code), and the SMS-checked credential for changing it. */
        var alipay: String? = null
        var alipayCredential: String? = null
        /** Times the new-user cash-out tier may still be used. */
        var newUserCashes = 1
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
        "user/home" to { r -> MineIndex("%.2f".format(r.user!!.balance), userInfo(r.user), MineIndex.AliPayAuth(if (r.user.alipay != null) 1 else 0, 0), emptyList()) },
        "balance/surplus" to { r -> mapOf("balance" to r.user!!.balance) },
        "trace/log" to { r -> trace(r.user!!, listOf(moshi.adapter(LbsUploadInfo::class.java).fromJsonValue(r.params.mapValues { (k, v) -> if (k == "power" || k == "isCharge") v.toInt() else v })!!)) },
        "trace/batLog" to { r -> trace(r.user!!, moshi.adapter<List<LbsUploadInfo>>(Types.newParameterizedType(List::class.java, LbsUploadInfo::class.java)).fromJson(r.params["data"] ?: "[]")!!) },
        "trace/my/location" to { r -> mapIndex(r.user!!) },
        "trace/novice/guide" to { r -> synchronized(this) { NewUserGuideInfo(r.user!!.noviceStep, located(r.user).take(2).map { NewUserGuideInfo.FriendInfo(it.userId, it.avatar, it.nickname, it.traces.last().longitude.toDouble(), it.traces.last().latitude.toDouble()) }) } },
        "privilege/items" to { r -> page(goods, r.params["page"]?.toInt() ?: 1, r.params["pageSize"]?.toInt() ?: 20) },
        "trace/playback/date" to { r -> playbackDates(r.user!!, r.params["fUserId"], r.params["month"]) },
        "trace/playback" to { r -> playback(r.user!!, r.params["fUserId"], r.params["date"]) },
        "user/balance/stock" to { r -> balanceStock(r.user!!) },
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

    private fun userInfo(user: User) = UserInfo(user.userId.toString(), user.nickname, user.avatar, if (user.alipay != null) 1 else 0, user.phone, user.isVIP, user.alipay != null, user.noviceStep)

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
