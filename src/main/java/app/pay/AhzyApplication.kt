/*
 * Base Application that starts Koin and then runs startup in two stages. init() covers the work
 * done before the user agrees to the policy: cached and refreshed privacy-policy links, lifecycle
 * tracking, the WebView data-directory suffix, UMeng pre-init and AutoSize exclusions.
 * afterAgreePolicy() does the rest: it stores the signing digest, sets the auth header, installs
 * the crash handler, initialises UMeng and the TopOn ad SDK, and runs several server requests in
 * parallel before calling its callback on the main thread. The activityLifeCycle tracker shares
 * lastBackgroundTime, firstResumed and needsDensityReconvert with the application. It uses them to
 * trigger afterAgreePolicy on the first resume, to open SplashActivity as a hot-start ad, and to
 * re-apply AutoSize density. Subclasses supply prepareSplash, which runs before splash-related
 * steps.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import cytezo.AhzyCyteZoImp as AhzyCyteZo
import auth.AuthTokenStore
import app.ui.events.ActivityVisibilityTracker as ActivityLifecycleTracker
import base.BaseApplication
import com.welsalia.common.R
import com.welsalia.common.data.bean.CyteZoMaterial
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PrivacyPolicyLink
import com.welsalia.common.data.bean.PrivacyPolicyLinkResp
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.TopOnAccount
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.net.AhzyApi
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.app.security.check.SHA1
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.rainy.dialog.bindDialog
import com.squareup.moshi.Moshi
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.norbetro.wnlcx.module.splash.SplashActivity
import config.AppConfig
import crash.ConfigCrashListener
import crash.CrashActivityCallbacks
import crash.CrashConfig
import crash.CrashMonitor
import crash.uploadCrashLog
import app.di.AppModules.viewModelModule as appModule
import app.di.AppModules.networkModule as dataModule
import event.ResponseExceptionEvent
import app.crash.ChainedExceptionHandler as CrashHandler
import helper.DeviceUtils
import navigation.FragmentNavigator as IntentBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logimpl.AppLogger
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import app.network.DynamicApi as HttpService
import net.RequestHeaders
import org.greenrobot.eventbus.EventBus
import adevent.AdEventHub
import app.advertising.AdStatusCallback
import app.log2.LogRouter
import statistics.StatisticsConfig
import statistics.StatisticsLib
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import prefs.Prefs as SharedPreferencesUtils
import topon.TopOnConfig
import ad.manager.AdOptionUtil as AdOptionManager
import util.WebUtils
import util.createUuid
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 应用基类
 */
abstract class AhzyApplication : BaseApplication(), AppVersionSource {

    /**
     * 审核广告请求
     */
    val cyteZoRequester = AhzyCyteZo()

    /**
     * Resolved from Koin on first read, so it only works after startKoin in onCreate;
     * afterAgreePolicy first reads it inside a coroutine.
     */
    val api: AhzyApi by lazy {
        inject<AhzyApi>().value
    }

    /**
     * Final so that no subclass can skip the Koin setup; subclasses extend init() instead, which
     * runs last.
     */
    final override fun onCreate() {
        super.onCreate()
        // Must run before init(), because init() and its coroutines inject Moshi and HttpService
        // through Koin.
        startKoin {
            androidContext(this@AhzyApplication)
            modules(listOf(appModule, dataModule))
        }
        init()
    }

    /** 初始化：预加载隐私政策链接、注册生命周期回调、友盟预初始化及 AutoSize 配置 */
    @CallSuper
    open fun init() {
        require("YOUR_AHZY_APP_KEY".isNotEmpty()) { "AHZY_APP_KEY is empty" }
        // Assigned before anything else, because later steps read AhzyLib.config (testConfig,
        // isDebug, storeCheck, deviceLoginEnabled).
        AhzyLib.config = AhzyConfig(this, isDebug())
        // the test build's config chosen at an earlier start (TestConfigClickListener)
        AhzyLib.config.testConfig = SharedPreferencesUtils.getString(this, "testConfig", null)
            ?.let { inject<Moshi>().value.adapter(TestConfig::class.java).fromJson(it) }
        // showResponseException below hears the server's error messages
        EventBus.getDefault().register(this)
        // The exception handler is left null here; the uncaught-exception handler is installed
        // later, in afterAgreePolicy.
        StatisticsLib.init(this, StatisticsConfig(exceptionHandler = null, statisticsHelper = StatisticsUploader(this)))
        val marketChannel = AhzyLib.getMarketChannel(this)
        // The cached link is applied first, so AppConfig has URLs before the network answers; a
        // successful response then overwrites both the cache and AppConfig.
        GlobalScope.launch {
            // 先使用缓存的隐私政策链接
            val cacheMoshi = inject<Moshi>().value
            val cachedJson = SharedPreferencesUtils.getString(this@AhzyApplication, "sp_privacy_policy_link", null)
            val cachedLink = if (cachedJson != null) {
                // fromJson can also return null; in that case, as with no stored JSON, AppConfig
                // keeps its current URLs.
                cacheMoshi.adapter(PrivacyPolicyLink::class.java).fromJson(cachedJson)
            } else {
                null
            }
            if (cachedLink != null) {
                AppConfig.privacyPolicyUrl = cachedLink.privacyPolicy
                AppConfig.userAgreementUrl = cachedLink.userAgreement
                cachedLink.childrenPrivacyPolicy
            }

            // 请求最新的隐私政策链接
            val url = "${AppConfig.scheme}://${AppConfig.host}:${AppConfig.port}/product-config/app/ad_op/agreement/link"
            // Insertion-ordered maps, so the query and headers go out in the order they are
            // written here.
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            headers["appId"] = "YOUR_AHZY_APP_KEY"
            headers["channel"] = marketChannel
            headers["versionCode"] = getVersionCode().toString()
            params["packetSha"] = "YOUR_AHZY_APP_KEY"
            params["versionNum"] = getVersionCode()
            params["channel"] = marketChannel
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            runCatching {
                val httpService = KoinJavaComponent.inject<HttpService>(HttpService::class.java).value
                // getWithQuery takes string values, so the Int version number is converted, e.g.
                // 123 becomes "123".
                val response = httpService.getWithQuery(url, params.mapValues { it.value.toString() }, headers)
                // use closes the body either way; a null body throws, which lands in onFailure, so
                // only a log line is written and the cached links stay in effect.
                val text = response.body().use { body ->
                    body?.string()
                        ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
                }
                // A null parse result becomes an exception here and is also handled by onFailure.
                moshi.adapter(PrivacyPolicyLinkResp::class.java).fromJson(text)!!
            }.onSuccess { resp ->
                resp.data?.let { data ->
                    val json = inject<Moshi>().value.adapter(PrivacyPolicyLink::class.java).toJson(data)
                    // Only a response whose data is non-null replaces the stored JSON; a null data
                    // field leaves the earlier cache untouched.
                    SharedPreferencesUtils.putString(this@AhzyApplication, "sp_privacy_policy_link", json)
                    AppConfig.privacyPolicyUrl = data.privacyPolicy
                    AppConfig.userAgreementUrl = data.userAgreement
                    data.childrenPrivacyPolicy
                }
            }.onFailure {
                AppLogger.error(it, "getPrivacyPolicyLink error")
            }
        }

        // Registered before consent, so the tracker already sees the very first activity resume
        // and can set firstResumed.
        registerActivityLifecycleCallbacks(activityLifeCycle)

        // Android 9.0 及以上非主进程需设置 WebView 数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version guard; a
            // WebView in a secondary process needs its own data-directory suffix.
            val processName = Application.getProcessName()
            if (packageName != processName) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // 获取 UMeng 的 appKey
        val umengAppKey = try {
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                packageName, PackageManager.GET_META_DATA
            )
            // A missing meta-data bundle or key yields an empty string, and the require below then
            // throws IllegalArgumentException and stops startup.
            applicationInfo.metaData?.getString("UMENG_APPKEY") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        require(umengAppKey.isNotEmpty()) { "UMENG_APPKEY is empty" }
        // Only pre-initialisation here; the full UMConfigure.init call waits until
        // afterAgreePolicy.
        UMConfigure.preInit(this, umengAppKey, marketChannel)

        // 设置 autoSize 配置
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            .run {
                // Inside run the receiver is the ExternalAdaptManager returned by the chain, so
                // SplashActivity joins the ad SDK activities that AutoSize leaves unadapted;
                // prepareSplash is invoked before the splash class is referenced.
                prepareSplash()
                addCancelAdaptOfActivity(SplashActivity::class.java)
                prepareSplash()
                addCancelAdaptOfActivity(SplashActivity::class.java)
            }

    }

    /**
     * The code shown never adds keys; onActivityActive only flips the values of keys already
     * present to true.
     */
    val activityFlagMap: Lazy<MutableMap<String, Boolean>> = lazy {
        mutableMapOf()
    }

    /**
     * Time is in epoch milliseconds; PauseDelayTask sets it when the app goes to the background.
     * While this stays 0, the elapsed time in onActivityActive equals the current time, so any
     * interval is exceeded.
     */
    var lastBackgroundTime: Long = 0

    /**
     * Set on the first onActivityResumed, so afterAgreePolicy is triggered from the tracker at
     * most once per process.
     */
    var firstResumed = false

    /**
     * Set when an activity excluded from AutoSize stops; the next resumed activity that AutoSize
     * adapts clears it and re-applies density.
     */
    var needsDensityReconvert = false

    /**
     * Activity 生命周期回调：热启动闪屏与 AutoSize 适配
     */
    val activityLifeCycle: ActivityLifecycleTracker = object : ActivityLifecycleTracker(), PauseTimerHost {
        // Implements PauseTimerHost, giving the tracker's helpers access to the outer application,
        // e.g. to store lastBackgroundTime.
        override val app get() = this@AhzyApplication

        // A hot-start splash needs three things: the stored agreement flag, the "bg_splash_ad"
        // option and splashAdEnabled. Example: an option value of 30 gives 30000 ms, so returning
        // after 45 s (45000 > 30000) opens the splash. A missing value counts as 0, so any elapsed
        // time qualifies.
        override fun onActivityActive(activity: Activity) {
            val sharedPreferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
            val isAgreement = sharedPreferences.getBoolean("sp_is_agreement", false)
            if (isAgreement && AdOptionManager.isEnabled("bg_splash_ad") && splashAdEnabled) {
                // 距上次进入后台的时间
                val time = System.currentTimeMillis() - lastBackgroundTime
                // 热启动时间间隔
                val interval = AdOptionManager.getIntValue("bg_splash_ad") ?: 0
                if (time > (interval * 1000)) {
                    // 当前界面不是闪屏页
                    val currentName = activityLifeCycle.currentActivity?.javaClass?.name
                    prepareSplash()
                    // Skipped when the splash is already the current activity, so it never opens
                    // on top of itself, and also when the activity being shown is listed in
                    // excludedActivityNames.
                    if (currentName != SplashActivity::class.java.name) {
                        val currentNameAgain = activityLifeCycle.currentActivity?.javaClass?.name
                        prepareSplash()
                        if (currentNameAgain != SplashActivity::class.java.name &&
                            !excludedActivityNames.contains(activity.javaClass.name)
                        ) {
                            prepareSplash()
                            // The "hot_launch" extra marks this start as a return from background
                            // rather than a cold launch.
                            IntentBuilder(activity).apply {
                                putExtra("hot_launch", true)
                            }.startActivity(SplashActivity::class.java, null)
                            // The splash fades in with R.anim.alpha_in, and the current activity
                            // gets no exit animation.
                            activity.overridePendingTransition(R.anim.alpha_in, 0)
                        }
                    }
                }
            }

            // 将 activityFlagMap 内的数据设置为 true
            activityFlagMap.value.forEach {
                // Replacing the value of an existing key is not a structural change, so writing
                // during forEach over this LinkedHashMap does not throw
                // ConcurrentModificationException.
                activityFlagMap.value[it.key] = true
            }
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            if (!firstResumed) {
                firstResumed = true
                // When the first resumed activity is an AhzySplashActivity, afterAgreePolicy is
                // not called from here; otherwise it runs with an empty callback.
                if (activity !is AhzySplashActivity) {
                    afterAgreePolicy {
                    }
                }
            }
            // Only activities that AutoSize adapts consume the flag; an excluded activity resuming
            // leaves it set for the next adapted one.
            if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)
                && needsDensityReconvert
            ) {
                needsDensityReconvert = false
                val externalAdaptInfo =
                    AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(activity.javaClass)
                // A per-activity adapt setting takes precedence; otherwise the global design size
                // is applied.
                if (externalAdaptInfo != null) {
                    AutoSize.autoConvertDensityOfExternalAdaptInfo(activity, externalAdaptInfo)
                } else {
                    AutoSize.autoConvertDensityOfGlobal(activity)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Stopping an adapted activity never sets the flag; only activities on the cancel list
            // do.
            if (AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)) {
                needsDensityReconvert = true
            }
        }
    }

    @CallSuper
    open fun afterAgreePolicy(done: suspend () -> Unit) {
        // 读取 SHA1
        val storeType = StoreType.ERMA
        run {
            var signValue: String? = null
            try {
                // Uses the first signature of the installed package; its certificate bytes are
                // SHA-1 hashed below.
                val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val sign = info.signatures[0]
                val signStream = sign.toByteArray()
                val certFactory = MessageDigest.getInstance("SHA1")
                val publicKey = certFactory.digest(signStream)
                val builder = StringBuilder()
                for (b in publicKey) {
                    // Masking with 0xFF drops sign extension, so byte -1 gives "ff" rather than
                    // "ffffffff".
                    val str: String = Integer.toHexString(0xFF and b.toInt())
                    // One-digit values are zero-padded, e.g. 0x0a gives "a" and then "0a", so a
                    // 20-byte digest becomes 40 hex characters.
                    builder.append(if (str.lowercase(Locale.US).length == 1) "0$str" else str)
                }
                signValue = builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // After either caught exception signValue stays null, and SHA1 is left unset.
            if (signValue.isNullOrEmpty().not())
                SHA1.set(signValue!!, storeType.ordinal)
        }

        // 设置token
        AuthTokenStore.getAuthTokenInfo(this)?.let {
            // A stored token becomes the Authorization header for later requests; with no stored
            // token, autoLogin is started instead.
            RequestHeaders.headers["Authorization"] = it.finalToken()
        } ?: AhzyLib.autoLogin(this)

        // 捕获异常
        val crashListener = CrashListener(this)
        // The debug crash listener exists only on the "test" market channel; elsewhere CrashConfig
        // gets null for it.
        val debugCrashListener = if (AhzyLib.getMarketChannel(this) == "test") DebugCrashListener(this) else null
        val crashConfig = CrashConfig(debugCrashListener, crashListener)
        CrashMonitor.application = this
        CrashMonitor.config = crashConfig
        registerActivityLifecycleCallbacks(CrashActivityCallbacks())
        val crashHandler = CrashHandler()
        crashHandler.filter = ConfigCrashListener(crashConfig)
        // The previous default handler is read before the new one is installed; reading it
        // afterwards would return crashHandler itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // Runs independently of the statistics upload below; neither coroutine waits for the
        // other.
        GlobalScope.launch {
            CrashMonitor.reportPendingCrash()
        }
        // 上报已记录的错误统计
        GlobalScope.launch {
            UploadErrorStatisticsTask().run()
        }

        // 设置是否输出 Log
        UMConfigure.setLogEnabled(false)
        if (AhzyLib.getMarketChannel(this) == "test")
            // On the "test" channel, UMCrash's Java, native and ANR log collection is switched
            // off.
            UMCrash.initConfig(bundleOf("enableJavaLog" to false, "enableNativeLog" to false, "enableANRLog" to false))
        // UMEng 初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")

        // TopOn SDK 初始化
        // 获取渠道
        val channel = AhzyLib.getMarketChannel(this)
        TopOnAccount.ERMA.run {
            // An empty TopOn key throws here and stops the rest of afterAgreePolicy, including the
            // server requests below.
            if (topOnKey.isEmpty()) {
                throw IllegalArgumentException("TopOn appKey or appId is empty")
            }
            // TopOn 初始化
            ATSDK.init(this@AhzyApplication, "YOUR_TOPON_APP_ID", topOnKey)
            // 子渠道
            TopOnConfig.subChannel = null
            ATSDK.setChannel(channel)
            TopOnConfig.subChannel?.let {
                ATSDK.setSubChannel(it)
            }
            // A single AdEventListener serves both as the TopOn listener and as the AdEventHub
            // callback.
            TopOnConfig.listener = AdEventListener(this@AhzyApplication).also { AdEventHub.callback = it }
        }

        // The child launch below is not part of awaitAll, so done() can run before the activation
        // or open-app report finishes.
        GlobalScope.launch {
            try {
                // 激活或打开应用事件上报
                launch {
                    if (AdOptionManager.isFirstActivation()) {
                        AhzyLib.storeAdvertisingUserActiveUpload()
                    } else {
                        // A duration of 0 is sent as null.
                        val duration = AdOptionManager.getOpenAppDuration().takeIf { it != 0L }
                        AhzyLib.storeAdvertisingOpenApp(duration)
                    }
                }

                // Each async wraps its work in runCatching, so one failing request is only logged
                // and does not cancel its siblings through awaitAll; the outer try catches
                // anything else.
                awaitAll(
                    // 获取审核状态
                    async {
                        val result = runCatching {
                            val ahzyApi = api
                            val versionCode = getVersionCode()
                            val deviceId = DeviceUtils.getDeviceId(this@AhzyApplication)
                            val uuid = createUuid(deviceId)
                            val reviewInfo = ahzyApi.getAdOptionInfo("YOUR_AHZY_APP_KEY", versionCode, channel, uuid)
                            // The status overrides apply in order: the storeCheck value first,
                            // then "AUDITING" in debug builds, so debug wins.
                            AhzyLib.config.storeCheck?.appStatus?.let {
                                reviewInfo.setAppStatus(it)
                            }
                            if (AhzyLib.config.isDebug) {
                                reviewInfo.setAppStatus("AUDITING")
                            }
                            reviewInfo
                        }
                        // On failure getOrNull yields null, so adOptionInfo is cleared rather than
                        // kept from an earlier run.
                        result.onFailure {
                            AppLogger.logError("getAdOptionInfo error: " + it.message)
                        }
                        // 保存审核配置
                        AdOptionManager.adOptionInfo = result.getOrNull()
                    },
                    async {
                        runCatching {
                            // Reads the shield type saved by a previous run; without one, nothing
                            // is shielded.
                            val shieldType = SharedPreferencesUtils.getString(
                                KoinJavaComponent.get<Application>(Application::class.java),
                                "lastDeviceShieldType", null
                            )
                            if (shieldType != null) {
                                AhzyLib.shieldDevice(shieldType)
                            }
                        }.onFailure {
                            AppLogger.logError("shieldDevice error: " + it.message)
                        }
                    },
                    async {
                        runCatching {
                            AhzyLib.gravityEngineUserRegister()
                        }.onFailure {
                            AppLogger.logError("gravityEngineUserRegister error: " + it.message)
                        }
                    },
                    // 自动登录
                    async {
                        runCatching {
                            if (AhzyLib.isLogin(this@AhzyApplication)) {
                                AhzyLib.updateUserInfo()
                            } else if (AhzyLib.config.deviceLoginEnabled) {
                                // Device-number login runs only when the last login type was
                                // unknown or device number; users of other login types stay logged
                                // out.
                                if (AhzyLib.getLastLoginType() == LoginType.UNKNOWN ||
                                    AhzyLib.getLastLoginType() == LoginType.DEVICE_NUM
                                ) {
                                    AhzyLib.deviceNumLogin { success, _, message ->
                                        if (!success) {
                                            AppLogger.logError("deviceNumLogin fail: $message")
                                        }
                                    }
                                }
                            }
                        }.onFailure {
                            AppLogger.logError("autoLogin error: " + it.message)
                        }
                    },
                    async {
                        runCatching {
                            cyteZoRequester.requestCyteZo()
                        }.onFailure {
                            AppLogger.logError("requestCyteZo error: " + it.message)
                        }
                    }
                )
            } catch (e: Exception) {
                AppLogger.logError("afterAgreePolicy error:  " + e.message)
            }
            // Reached even when the try block caught an exception, so the caller's callback always
            // runs, on the main thread.
            withContext(Dispatchers.Main) {
                done()
            }
        }

        // 判断日志是否开启
        if (AdOptionManager.isEnabled("upload_log")) {
            GlobalScope.launch {
                uploadCrashLog()
            }
        }
    }


    /** Collects the income of a shown ad for the store-advertising plugin (an ad service: logged only). */
    fun storeAdvertisingCollectAdIncome(adInfo: ATAdInfo?, adType: AdStatusCallback.AdFormat) {
        // Only writes a log line; no income is uploaded from here.
        LogRouter.i("store advertising: collect ${adType.name} income ${adInfo?.ecpm}")
    }

    /**
     * 广告显示
     * adInfo 当为 null 时,代表仅增加次数
     */
    fun recordAdShow(adInfo: ATAdInfo?) {
        // The count persists in preferences across launches and rises by one on each call.
        var value = SharedPreferencesUtils.getInt(this, "sp_ad_show_count", 0)
        value++
        SharedPreferencesUtils.putInt(this, "sp_ad_show_count", value)
        // Every event config whose opValue is at or below the new count is uploaded, e.g. with a
        // count of 5, thresholds 3 and 5 upload and 10 does not; a null config list skips this
        // step.
        AhzyLib.storeAdvertisingEventConfig("AD_UP")?.forEach {
            // 上传满足条件的广告事件
            if (value >= it.opValue) {
                GlobalScope.launch {
                    AhzyLib.uploadStoreEvent(it)
                }
            }
        }

        // A null adInfo only raises the count; no income upload is made.
        adInfo?.let {
            GlobalScope.launch {
                AhzyLib.uploadAdIncome(it)
            }
        }
    }

    /**
     * 打开审核广告素材：类型 "0" 用内置网页打开，类型 "1" 用浏览器打开
     */
    fun openCyteZoMaterial(context: FragmentActivity, cyteZoMaterial: CyteZoMaterial) {
        // A null or empty config does nothing, and type values other than "0" and "1" are ignored.
        val materialConf = cyteZoMaterial.materialConf
        if (!materialConf.isNullOrEmpty()) {
            if (cyteZoMaterial.materialConfType == "0") {
                WebPageFragment.start(context, materialConf)
            } else if (cyteZoMaterial.materialConfType == "1") {
                WebUtils.openUrl(context, null, materialConf, true)
            }
        }
    }

    /** The hot-start tracker's way back to the Application (PauseDelayTask stores the background time). */
    interface PauseTimerHost {
        val app: AhzyApplication
    }

    /**
     * 是否开启热启动闪屏广告
     */
    var splashAdEnabled: Boolean = true

    /**
     * 不启动闪屏的 activity 名称
     */
    open val excludedActivityNames = arrayOf("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity")

    /**
     * 由子类实现，在使用闪屏页前调用
     */
    abstract fun prepareSplash()

    /**
     * Delivered on the main thread because it shows a dialog; the subscription is registered in
     * init().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
        // On every channel except "test" the event is dropped, so users of released builds never
        // see this dialog.
        if (AhzyLib.getMarketChannel(this) != "test") {
            // 不是测试渠道
            return
        }
        (activityLifeCycle.currentActivity as? FragmentActivity)?.let { activity ->
            bindDialog<com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding> {
                setResId(R.layout.ahzy_dialog_response_exception)
                setBindView(ResponseMessageBinder(responseExceptionEvent))
            }.show(activity)
        }
    }
}
