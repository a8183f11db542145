/*
 * Stand-in for the maker's account/membership/pay server (app-api.example, paths of com.welsalia.common.net.AhzyApi)
 * and for WeChat's sign-in server (api.weixin.qq.com/sns/...). Answers are computed from the request and
 * from what earlier requests stored here (signed-in users, bound accounts). Orders stay unpaid and users are not
 * members: only a test's own call (setVip / setPaid) changes that. The update check offers latestVersionCode to an
 * app below it.
 */
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object MineEndpoints : Endpoints {
    /** Members (by packetId) and paid orders; empty unless a test puts something in. */
    private val vipUsers = ConcurrentHashMap.newKeySet<Long>()
    private var paid = false

    /** token -> packetId of signed-in users; packetId -> user JSON. */
    private val tokens = ConcurrentHashMap<String, Long>()
    private val users = ConcurrentHashMap<Long, JSONObject>()
    /** "TYPE:openid" -> packetId of the user the account belongs to. */
    private val accounts = ConcurrentHashMap<String, Long>()

    /** Bodies received on the feedback / complaint / statistics paths, newest last. */
    val received = java.util.Collections.synchronizedList(mutableListOf<Pair<String, String>>())

    /** A test's own switch: the user with this packetId becomes (or stops being) a member. */
    fun setVip(packetId: Long, vip: Boolean) { if (vip) vipUsers.add(packetId) else vipUsers.remove(packetId) }

    /** A test's own switch: orders count as paid. */
    fun setPaid(value: Boolean) { paid = value }

    /** The newest version the update check knows; by default the app's own (1, AndroidManifest), so none is offered. Tests set what they need. */
    @Volatile
    var latestVersionCode = 1

    fun reset() { vipUsers.clear(); paid = false; tokens.clear(); users.clear(); accounts.clear(); received.clear(); latestVersionCode = 1 }

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val path = url.encodedPath
        val body = request.body.clone().readUtf8()
        return when {
            path == "/sns/oauth2/access_token" -> wxToken(url.queryParameter("code"))
            path == "/sns/userinfo" -> wxUserInfo(url.queryParameter("openid"))
            !path.startsWith("/ahzy/") -> null
            path == "/ahzy/goods/list" -> StandInServer.json(goodList(url.queryParameter("buyTime")))
            path == "/ahzy/goods/info" -> StandInServer.json(good(url.queryParameter("goodId")?.toLongOrNull() ?: 0L))
            path == "/ahzy/vip/agreement" -> StandInServer.json(JSONObject.quote("{\$}会员服务协议：会员在有效期内可去除广告并使用全部功能。"))
            path == "/ahzy/user/info" -> userOf(request)?.let { StandInServer.json(userJson(it)) } ?: unauthorized()
            path == "/ahzy/login/device" -> login(JSONObject(body).put("type", "DEVICE_NUM"), JSONObject(body).optString("deviceId"))
            path.startsWith("/ahzy/login/") -> login(JSONObject(body), path.removePrefix("/ahzy/login/"))
            path == "/ahzy/token/refresh" -> refresh(url.queryParameter("refreshToken"))
            path == "/ahzy/account/bind" -> bind(request, JSONObject(body))
            path == "/ahzy/feedback" -> record(path, body).let { StandInServer.json(JSONObject(body).optString("content").length) }
            path == "/ahzy/vip/complaint" -> record(path, body).let {
                StandInServer.json(JSONObject().put("id", JSONObject(body).optString("id")).put("status", 0))
            }
            path == "/ahzy/statistics" -> record(path, body).let { StandInServer.json(JSONArray(body).length()) }
            path == "/ahzy/app/update" -> StandInServer.json(update(url.queryParameter("versionCode")?.toIntOrNull() ?: 0))
            path == "/ahzy/pay/renewal/params" -> StandInServer.json(JSONArray(body))
            path.startsWith("/ahzy/pay/") -> pay(path, url, body)
            else -> null
        }
    }

    private fun record(path: String, body: String) = received.add(path to body)

    private fun unauthorized() = MockResponse().setResponseCode(401)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("code", 401).put("msg", "unauthorized").toString())

    /** Goods of one buy time: months from the name, price 15 yuan a month less 1 a month after the first. */
    private fun goodList(buyTime: String?): JSONArray {
        val months = when (buyTime) { "MONTH" -> 1; "QUARTER" -> 3; "YEAR" -> 12; else -> buyTime?.toIntOrNull() ?: 1 }
        return JSONArray().put(good(months.toLong()))
    }

    private fun good(id: Long): JSONObject {
        val months = if (id in 1..12) id else id % 12 + 1
        val real = 15.0 * months - (months - 1)
        return JSONObject()
            .put("id", id)
            .put("name", if (months == 12L) "年度会员" else "${months}个月会员")
            .put("realPrice", real)
            .put("discountPrice", real - 5)
            .put("originalPrice", real * 2)
            .put("reducedPrice", 5.0)
            .put("angleCopy", if (months == 12L) "最划算" else "")
            .put("isAlipayRenewal", false)
            .put("memberType", "1")
            .put("selectedSwitch", months == 12L)
    }

    private fun userOf(request: RecordedRequest): Long? =
        request.getHeader("Authorization")?.substringAfter(' ')?.let { tokens[it] }

    private fun userJson(packetId: Long): JSONObject = JSONObject(users.getValue(packetId).toString()).apply {
        val vip = packetId in vipUsers
        put("mStatus", vip)
        put("expireTime", if (vip) "2099-12-31 23:59:59" else JSONObject.NULL)
    }

    private fun loginResp(packetId: Long): MockResponse {
        val token = "tk-$packetId-${tokens.size + 1}"
        tokens[token] = packetId
        return StandInServer.json(
            JSONObject().put("access_token", token).put("token_type", "Bearer").put("refresh_token", "rf-$token")
                .put("expires_in", 7200).put("user_info", userJson(packetId))
        )
    }

    /** The account (type + loginId) gets a user on first sign-in; nickname and avatar come from the request. */
    private fun login(req: JSONObject, loginId: String): MockResponse {
        val type = req.optString("type")
        if (loginId.isEmpty()) return MockResponse().setResponseCode(400)
        val packetId = accounts.getOrPut("$type:$loginId") { 1000L + accounts.size + 1 }
        val user = users.getOrPut(packetId) { JSONObject().put("packetId", packetId) }
        req.optString("wechat_name").takeIf { it.isNotEmpty() }?.let { user.put("nickName", it) }
        req.optString("wechat_pic").takeIf { it.isNotEmpty() }?.let { user.put("avatarUrl", it) }
        if (!user.has("nickName")) user.put("nickName", "用户$packetId")
        return loginResp(packetId)
    }

    private fun refresh(refreshToken: String?): MockResponse =
        refreshToken?.removePrefix("rf-")?.let { tokens[it] }?.let { loginResp(it) } ?: unauthorized()

    /** Binding succeeds (status 0) unless the account already belongs to another user (status 1). */
    private fun bind(request: RecordedRequest, req: JSONObject): MockResponse {
        val packetId = userOf(request) ?: return unauthorized()
        val key = "${req.optString("type")}:${req.optString("openid")}"
        val owner = accounts.putIfAbsent(key, packetId)
        val status = if (owner == null || owner == packetId) 0 else 1
        if (status == 0) users[packetId]?.put("nickName", req.optString("nickname"))?.put("avatarUrl", req.optString("avatar"))
        return StandInServer.json(JSONObject().put("status", status))
    }

    /** The newest version is latestVersionCode; it is offered when the asking version is below it. */
    private fun update(versionCode: Int): JSONObject {
        val newest = latestVersionCode
        return JSONObject().put("versionCode", newest).put("content", "版本 $newest").put("url", "http://app-api.example/app-$newest.apk")
            .put("forceStatus", false).put("recommendStatus", newest > versionCode).put("remindCount", 1)
            .put("installPackageSwitch", false)
    }

    private fun pay(path: String, url: okhttp3.HttpUrl, body: String): MockResponse? {
        val req = if (body.startsWith("{")) JSONObject(body) else JSONObject()
        val outTradeNo = "ord${(req.optLong("goodsId") + req.optDouble("amount", 0.0).toLong() * 100)}x${req.optString("channelName")}"
        return when (path) {
            "/ahzy/pay/alipay/order", "/ahzy/pay/alipay/order-without-token", "/ahzy/pay/fuiou/order" -> StandInServer.json(
                JSONObject().put("body", "alipay_sdk=stand-in&biz_content=%7B%22out_trade_no%22%3A%22$outTradeNo%22%2C%22total_amount%22%3A%22${req.optDouble("amount", 0.0)}%22%7D")
            )
            "/ahzy/pay/alipay/sign" -> StandInServer.json(
                JSONObject().put("sign", "alipays://platformapi/startapp?appId=60000157&sign=$outTradeNo").put("recordId", req.optLong("goodsId"))
            )
            "/ahzy/pay/wepay/order", "/ahzy/pay/wepay/order-without-token" -> StandInServer.json(
                JSONObject().put("outTradeNo", outTradeNo).put(
                    "signMap", JSONObject().put("appid", req.optString("appId")).put("partnerid", "stand-in")
                        .put("prepayid", "wx$outTradeNo").put("nonceStr", outTradeNo.reversed()).put("timeStamp", "${outTradeNo.length}")
                        .put("package", "Sign=WXPay").put("sign", outTradeNo.hashCode().toString(16))
                )
            )
            "/ahzy/pay/order/paid", "/ahzy/pay/wepay/paid" -> StandInServer.json(paid)
            "/ahzy/pay/order/status" -> StandInServer.json(
                JSONObject().put("outTradeNo", url.queryParameter("outTradeNo")).put("paid", paid)
            )
            else -> null
        }
    }

    /** WeChat: the openid is made from the code, the token from the openid; an empty code is WeChat's 40029. */
    private fun wxToken(code: String?): MockResponse {
        if (code.isNullOrEmpty()) return StandInServer.json(JSONObject().put("errcode", 40029).put("errmsg", "invalid code"))
        val openid = "o" + code.hashCode().toUInt().toString(16)
        return StandInServer.json(
            JSONObject().put("access_token", "wxat-$openid").put("expires_in", 7200).put("refresh_token", "wxrt-$openid")
                .put("openid", openid).put("scope", "snsapi_userinfo").put("unionid", "u$openid")
        )
    }

    private fun wxUserInfo(openid: String?): MockResponse = StandInServer.json(
        JSONObject().put("openid", openid).put("nickname", "微信用户${openid?.takeLast(4)}")
            .put("headimgurl", "http://wx.example/head/$openid.png").put("sex", 0).put("unionid", "u$openid")
            .put("privilege", JSONArray())
    )
}
