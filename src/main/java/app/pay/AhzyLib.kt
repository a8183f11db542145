package app.pay

import app.advertising.StoreAdvertisingEventOp
import com.anythink.core.api.ATAdInfo

import android.app.Application
import alipay.AliPayPlugin
import android.app.Activity
import app.log2.LogRouter
import auth.AuthTokenStore
import com.welsalia.common.data.bean.AppUpdateInfo
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import ad.manager.ErrorReporter
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import device.DeviceIdUtil
import kotlinx.coroutines.Dispatchers
import coroutine.ScopeProvider
import kotlinx.coroutines.launch
import net.RequestHeaders
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import prefs.Prefs
import qqlogin.TencentLoginSession
import service.WechatService
import android.content.Context
import android.content.pm.PackageManager

/** The store-review override: an app status forced for review builds. */
class StoreCheck(val appStatus: String?)

class AhzyConfig(
    val application: Application,
    var isDebug: Boolean = false,
    var storeCheck: StoreCheck? = null,
    var deviceLoginEnabled: Boolean = true,
    /** A device or unknown login may sign in again by itself when the token is refused. */
    var allowVisitorReLogin: Boolean = true,
    var testConfig: TestConfig? = null,
)

/**
 * The maker's library facade: channel, login, VIP, pay and store-advertising calls.
 */
object AhzyLib {
    lateinit var config: AhzyConfig

    /** The market channel from the manifest's UMENG_CHANNEL meta-data ("test" is the test channel). */
    fun getMarketChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The channel requests and statistics carry: the test build's chosen one, else the market channel. */
    fun getChannelName(context: Context): String = config.testConfig?.channel?.takeIf { it.isNotEmpty() } ?: getMarketChannel(context)

    fun getChannel(context: Context): String = getChannelName(context)

    // ---------------- account, membership and pay ----------------

    private val api: AhzyApi get() = KoinJavaComponent.get(AhzyApi::class.java)

    /** The WeChat sign-in/pay, Alipay and QQ sign-in plugins the Application registers. */
    var weChatLoginPayPlugin: WechatService? = null
    var aliPayPlugin: AliPayPlugin? = null
    var qqLoginPlugin: TencentLoginSession? = null
    var storeAdEventApi: app.advertising.StoreAdvertisingPlugin? = null
    var searchAdDisplayer: app.searchad.SearchAdDisplayer? = null

    /** Keeps the displayer for the search ad; [showNow] shows it at once. */
    fun loadSearchAd(displayer: app.searchad.SearchAdDisplayer, showNow: Boolean) {
        searchAdDisplayer = displayer
        if (showNow) displayer.show()
    }

    /** The newest version the server told (fetchUpdateInfo). */
    var updateInfo: AppUpdateInfo? = null

    fun getCurrentUser(context: Context): User? = AuthTokenStore.getUser(context)

    fun isLogin(context: Context): Boolean = AuthTokenStore.isLoggedIn(context)

    /** Membership is what the server last said about the stored user (User.mStatus). */
    fun isVip(context: Context): Boolean = getCurrentUser(context)?.mStatus == true

    fun getLastLoginType(): LoginType =
        runCatching { LoginType.valueOf(Prefs.getString(config.application, "sp_last_login_type", null)!!) }.getOrDefault(LoginType.UNKNOWN)

    fun saveLastLoginType(type: LoginType) = Prefs.putString(config.application, "sp_last_login_type", type.name)

    /** Forgets the user and token (a 401 from the server). */
    fun clearLoginState(context: Context) = AuthTokenStore.clear(context)

    /** Asks the server for the signed-in user and keeps the answer. */
    suspend fun queryUserInfo(context: Context): User {
        val user = api.queryUserInfo()
        getCurrentUser(context)?.loginType?.value?.let { user.loginType.postValue(it) }
        AuthTokenStore.save(context, user, null)
        return user
    }

    /** A new token from the refresh token; null when the server refuses it. */
    suspend fun refreshToken(context: Context, refreshToken: String): LoginResp? = runCatching {
        api.refreshToken(refreshToken).also { AuthTokenStore.save(context, it.user_info ?: getCurrentUser(context), AuthTokenInfo.copyFromLoginResp(it)) }
    }.getOrNull()

    suspend fun getGoodList(groupKey: String?, buyTime: String): List<GoodInfo> = api.getGoodList(groupKey, buyTime)

    /** The ids among [goodIds] that still get the renewal discount. */
    suspend fun reportParams(goodIds: List<Long>): List<Long> = api.reportParams(goodIds)

    fun versionCode(context: Context): Int =
        (context.applicationContext as? AppVersionSource)?.getVersionCode()
            ?: context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    suspend fun fetchUpdateInfo(context: Context): AppUpdateInfo =
        api.getUpdateInfo(versionCode(context), getChannelName(context)).also { updateInfo = it }

    /** Offers the update (CheckAppUpdate); true when a dialog was shown. */
    suspend fun checkAppUpdate(activity: Activity, showDialog: Boolean): Boolean {
        if (updateInfo == null) fetchUpdateInfo(activity)
        return withContext(Dispatchers.Main) { CheckAppUpdate(activity.application, showDialog, activity)() }
    }

    fun logError(tag: String, throwable: Throwable?) = LogRouter.e(throwable, "ahzy error: $tag")

    fun uploadRegisterEvent(type: String) = LogRouter.i("register event: $type")

    /** Paid amount in cents. */
    fun uploadPayEvent(amountInCent: Int) = LogRouter.i("pay event: $amountInCent")

    fun reportPayResult(outTradeNo: String, goodsId: String, payName: String) = LogRouter.i("pay result: $outTradeNo $goodsId $payName")

    /** Signs in by device number (no account needed); [callback] hears (success, user, reason). */
    suspend fun deviceNumLogin(callback: suspend (Boolean, User?, String?) -> Unit) {
        val app = config.application
        val result = runCatching {
            val req = LoginReq(
                channel_name = getChannelName(app),
                deviceId = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(app)),
                type = LoginType.DEVICE_NUM.name,
                version_code = versionCode(app),
            )
            val resp = api.deviceLogin(req)
            val user = resp.user_info!!
            val token = AuthTokenInfo.copyFromLoginResp(resp)
            user.loginType.postValue(LoginType.DEVICE_NUM.name)
            AuthTokenStore.save(app, user, token)
            RequestHeaders.headers["Authorization"] = token.finalToken()
            saveLastLoginType(LoginType.DEVICE_NUM)
            user
        }
        callback(result.isSuccess, result.getOrNull(), result.exceptionOrNull()?.message)
    }

    /** Pays [price] yuan for the good [goodsId] with Alipay or WeChat Pay as the signed-in user; [callback] hears (paid, code, message). */
    fun pay2(activity: Activity, channel: PayChannel, goodsId: Long, price: Double, flag: Boolean?, callback: (Boolean, Int?, String?) -> Unit) {
        val user = getCurrentUser(activity) ?: return callback(false, 10000, "please login first")
        ScopeProvider.appScope().launch(Dispatchers.Main) {
            when (channel) {
                PayChannel.WEPAY -> WePayCoroutine2(activity.application, goodsId, user, price, flag, callback).run(this)
                else -> AliPayCoroutine(user, price, goodsId, activity.application, { ok, code, msg -> callback(ok == true, code, msg) }, flag, activity).run()
            }
        }
    }

    /** Pays through Fuiou's Alipay as the signed-in user. */
    fun payByChannel(activity: Activity, name: String, goodsId: Long, price: Double, flag: Boolean?, callback: (Boolean, Int?, String?) -> Unit) {
        val user = getCurrentUser(activity) ?: return callback(false, 10000, "please login first")
        ScopeProvider.appScope().launch(Dispatchers.Main) {
            FuiouAliPay(activity, name, price, callback, activity.application, goodsId, user, flag)()
        }
    }

    /** Pays without sign-in (by device); [callback] hears (paid, order status, code, message). */
    fun payByPlatform(activity: Activity, channel: PayChannel, price: Double, name: String, flag: Boolean?, callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit) {
        ScopeProvider.appScope().launch(Dispatchers.Main) {
            when (channel) {
                PayChannel.WEPAY -> WePayWithoutTokenCoroutine.wePayWithOutTokenCoroutine(activity.application, price, name, flag, callback)
                else -> aliPayWithOutToken(activity.application, price, name, flag, callback, activity)
            }
        }
    }

    // ---- store-advertising attribution and analytics (an ad service: reported to the log only) ----
    /** With no stored token there is no session to restore: the sign-in state starts afresh. */
    fun autoLogin(context: Context) = clearLoginState(context)

    suspend fun updateUserInfo() = queryUserInfo(config.application)

    fun storeAdvertisingUserActiveUpload() = LogRouter.i("store advertising: user active")

    fun storeAdvertisingOpenApp(duration: Long?) = LogRouter.i("store advertising: open app, duration $duration")

    /** The event rules of [type]; none without the attribution service. */
    fun storeAdvertisingEventConfig(type: String): List<StoreAdvertisingEventOp>? = null

    suspend fun uploadStoreEvent(op: StoreAdvertisingEventOp) = LogRouter.i("store advertising: event ${op.type} ${op.opValue}")

    suspend fun uploadAdIncome(adInfo: ATAdInfo) = LogRouter.i("store advertising: ad income ${adInfo.ecpm}")

    fun shieldDevice(type: String) = LogRouter.i("store advertising: shield device $type")

    fun gravityEngineUserRegister() = LogRouter.i("gravity engine: register")

    /** An ad event (1 load, 2 show, 3 click, 4 video start, 5 video end) for analytics. */
    fun fireEvent(type: Int) = LogRouter.i("ad event $type")

    fun pauseBgSplashAd() {
        (config.application as AhzyApplication).splashAdEnabled = false
    }

    fun resumeBgSplashAd() {
        (config.application as AhzyApplication).splashAdEnabled = true
    }
}

