// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine, written from
// the app's api/*.kt interfaces and data classes. It keeps its state in memory and answers each request
// from what it holds. Compiled for the tests and the start command only.
package server

import com.ralmelor.sjstudy.modules.ppx.data.BindPhoneStateInfo
import com.ralmelor.sjstudy.modules.ppx.data.GoodsInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.MineIndex
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.data.SmsCode
import com.ralmelor.sjstudy.modules.ppx.data.UserPrivacy
import com.ralmelor.sjstudy.modules.ppx.data.VerifyPhoneInfo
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
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class StandInServer(private val port: Int = URI(BuildConfig.API_HOST).port) {

    class User(val userId: Int, var phone: String, var nickname: String, val inviteCode: String, var avatar: String = "", var isVIP: Int = 0) {
        var balance = 0.0
        var redPackets = 0
        var noviceStep = 1
        val friends = LinkedHashSet<User>()
        val traces = ArrayList<LbsUploadInfo>()
        val credits = ArrayList<Credit>()
        val messages = ArrayList<Message>()
        var wx = ""
        var qq = ""
        var isDisplayInviter = 1
        var isDisplayFriend = 1
        var isDisplayLocation = 1
        var avatarImage: ByteArray? = null
        /** Given once the current phone's code is checked; a phone change needs it. */
        var phoneCredential: String? = null
    }

    /** A change of a user's balance, as the server recorded it (positive: credited). */
    class Credit(val amount: Double, val title: String, val time: Long = System.currentTimeMillis())

    /** What the server tells a user about another (newest last). */
    class Message(val from: User, val text: String, val time: Long = System.currentTimeMillis())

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
        "user/home" to { r -> MineIndex("%.2f".format(r.user!!.balance), userInfo(r.user), MineIndex.AliPayAuth(0, 0), emptyList()) },
        "balance/surplus" to { r -> mapOf("balance" to r.user!!.balance) },
        "trace/log" to { r -> trace(r.user!!, listOf(moshi.adapter(LbsUploadInfo::class.java).fromJsonValue(r.params.mapValues { (k, v) -> if (k == "power" || k == "isCharge") v.toInt() else v })!!)) },
        "trace/batLog" to { r -> trace(r.user!!, moshi.adapter<List<LbsUploadInfo>>(Types.newParameterizedType(List::class.java, LbsUploadInfo::class.java)).fromJson(r.params["data"] ?: "[]")!!) },
        "trace/my/location" to { r -> mapIndex(r.user!!) },
        "trace/novice/guide" to { r -> synchronized(this) { NewUserGuideInfo(r.user!!.noviceStep, located(r.user).take(2).map { NewUserGuideInfo.FriendInfo(it.userId, it.avatar, it.nickname, it.traces.last().longitude.toDouble(), it.traces.last().latitude.toDouble()) }) } },
        "privilege/items" to { r -> page(goods, r.params["page"]?.toInt() ?: 1, r.params["pageSize"]?.toInt() ?: 20) },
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

    private fun located(user: User) = user.friends.filter { it.traces.isNotEmpty() && it.isDisplayFriend == 1 }

    /** The user's balance and red bags, and each friend with a position at the last one uploaded. */
    @Synchronized
    private fun mapIndex(user: User) = MapIndex(user.userId, user.balance, false, user.redPackets, MapIndex.OneKeyInfo(0, 0), list = located(user).map {
        val last = it.traces.last()
        LbsMarkerInfo(it.userId, it.avatar, it.nickname, "", last.longitude.toDouble(), last.latitude.toDouble(), it.redPackets, 0, 0, true)
    })

    /** A DataPage, as a map: Moshi writes a generic class only through its runtime type. */
    private fun <T> page(all: List<T>, page: Int, size: Int) =
        mapOf("next" to page + 1, "hasMore" to (page * size < all.size), "list" to all.drop((page - 1) * size).take(size))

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

    private fun userInfo(user: User) = UserInfo(user.userId.toString(), user.nickname, user.avatar, 0, user.phone, user.isVIP, false, user.noviceStep)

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
        users.values.forEach { it.friends.remove(user) }
    }
}
