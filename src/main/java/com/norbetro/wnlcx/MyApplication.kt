/*
 * Configures the application process in two stages. init() sets the server address, loads Koin
 * modules and forces light mode. It also registers a fullscreen web handler in the main process
 * only, sets up the logger once, and configures the HTTP client before calling super.init().
 * afterAgreePolicy() refuses to run until the stored agreement flag is true. It then registers ad,
 * WeChat, QQ and Alipay plugins in AppLib, starts LitePal and launches default-data seeding, then
 * hands the superclass a block that loads search ads, sets the location key and privacy flags, and
 * runs the caller's continuation last.
 */
package com.norbetro.wnlcx

import app.advertising.StoreAdvertisingPlugin
import alipay.AliPayPlugin
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import config.AppConfig
import appcontext.ContextProvider
import appenders.ConsoleAppender
import appenders.DiskAppender
import com.amap.api.location.AMapLocationClient
import com.rainy.log.Builder
import com.rainy.log.levelName
import ad.manager.AdOptionUtil
import coroutine.ScopeProvider
import app.di2.AppModules
import framework.AppLib
import app.pay.AhzyApplication
import app.pay.AppVersionSource
import app.web.handlers.FullscreenAction
import app.web.handlers.LogErrorAction
import app.web.handlers.LogInfoAction
import handlers.WebHandlerRegistry
import holder.AppHolder
import http.HttpConfig
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import location.LocationOption
import logconfig.LogConfig
import logcore.LogManager
import logger.LoggerHolder
import qqlogin.TencentLoginSession
import org.koin.core.context.loadKoinModules
import network.DefaultHttpFactory
import options.Timeout
import org.litepal.LitePal
import prefs.Prefs
import report.ErrorReporter
import app.searchad.SearchAdDisplayer
import seed.DefaultDataSeeder
import seed.insert
import wechat.WechatApi

class MyApplication : AhzyApplication() {
    /**
     * Kept as fields so the same instances are handed to AppLib in afterAgreePolicy; the WeChat
     * one is also registered with the Application there.
     */
    private val aliPayPlugin = AliPayPlugin()

    private val weChatLoginPayPlugin = WechatApi()

    /**
     * True only when the debuggable manifest flag bit is set in applicationInfo.flags.
     */
    override fun isDebug(): Boolean {
        return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * function0 is called at the end of the block passed to super.afterAgreePolicy, so it runs
     * only when the superclass runs that block.
     */
    override fun afterAgreePolicy(function0: suspend () -> Unit) {


        val storeAdvertisingPlugin = StoreAdvertisingPlugin()
        val application: Application = KoinJavaComponent.inject<Application>(Application::class.java).value
        val prefsFile: String = application.packageName
        // Mode 0 is private; the preferences file is named after the package and holds the
        // agreement flag read next.
        val prefs: SharedPreferences = application.getSharedPreferences(prefsFile, 0)


        // 判断是否同意协议（确保在协议同意后再初始化敏感 SDK）
        if (!prefs.getBoolean("sp_is_agreement", false)) {
            // A Throwable rather than an Exception, so handlers catching only Exception won't
            // catch it; nothing below runs.
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        // 注册广告接口实现
        AppLib.storeAdEventApi = storeAdvertisingPlugin
        (application as AppVersionSource).isDebug()
        // 初始化 SDK（传入 Application 上下文和接口地址）
        AppLib.storeAdEventApi?.initialize(
            application = application,
            baseUrl = "https://app-api.example",
        )
        // The ?. calls do nothing if AppLib.storeAdEventApi reads back as null.
        AppLib.storeAdEventApi?.startRetryWork(5000L)
        AppLib.weChatLoginPayPlugin = weChatLoginPayPlugin
        // Registers against the Koin-provided Application, the same one used for the preferences
        // above.
        weChatLoginPayPlugin.register(KoinJavaComponent.inject<Application>(Application::class.java).value)
        val tencentLoginSession = TencentLoginSession()
        AppLib.qqLoginPlugin = tencentLoginSession
        tencentLoginSession.start()
        AppLib.aliPayPlugin = aliPayPlugin
        // LitePal is initialised with this Application before the seeding coroutine is launched.
        LitePal.initialize(this)

        // 首次启动时写入默认数据
        ScopeProvider.appScope().launch {
            // Seeding repeats on each call while misinit is false or absent, inserting all twelve
            // entries each time.
            if (!Prefs.getBoolean(ContextProvider.get(), "misinit", false)) {
                val compass1Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass1Entry)
                val compass2Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass2Entry)
                val compass3Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass3Entry)
                val compass4Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass4Entry)
                val compass5Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass5Entry)
                val compass6Rows = DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass6Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass7Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass8Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass9Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass10Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass11Entry)
                DefaultDataSeeder.dao().insert(DefaultDataSeeder.compass12Entry)
                // Stores true only if each of the first six inserts returned 1; entries 7 to 12
                // are not checked. For example, results 1,1,1,1,1,0 leave misinit false, so the
                // branch runs again next time.
                Prefs.putBoolean(ContextProvider.get(), "misinit", listOf(compass1Rows, compass2Rows, compass3Rows, compass4Rows, compass5Rows, compass6Rows).all { it == 1 })
            }
            // Runs on every launch, after any inserts, because it sits in the same coroutine
            // outside the if.
            DefaultDataSeeder.load()
        }


        super.afterAgreePolicy {
            AppLib.loadSearchAd(SearchAdDisplayer(), false)
            val key = AdOptionUtil.getAdUrlBySource("gaode_key")
            // A failure setting the key is reported under AMClt/sKey and setup continues, so the
            // privacy calls and function0 still run.
            try {
                LocationOption.apiKey = key
            } catch (e: Throwable) {
                ErrorReporter.report("AMClt", "sKey", e)
            }
            // Both privacy flags are set before function0, so the caller's code runs with them
            // already in place.
            AMapLocationClient.updatePrivacyShow(this@MyApplication, true, true)
            AMapLocationClient.updatePrivacyAgree(this@MyApplication, true)
            function0()

        }
    }
    /**
     * 无需处理
     */
    override fun prepareSplash() {
    }

    override fun init() {
        AppConfig.scheme = "https"
        AppConfig.host = "app-api.example"
        AppConfig.port = "443".toInt()


        val modules = listOf(AppModules.viewModelModule, AppModules.networkModule)
        // loadKoinModules needs a Koin context that is already started.
        loadKoinModules(modules)


        val baseUrl = "${AppConfig.scheme}://${AppConfig.host}:${AppConfig.port}/"

        // Looks up this pid among the running processes and compares that process's name with the
        // package name, so secondary processes such as ":remote" give false. An exception or no
        // match also gives false.
        fun isMainProcess(context: Context): Boolean {
            try {
                val pid = Process.myPid()
                val activityManager = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (appProcess in activityManager.runningAppProcesses) {

                    if (appProcess.pid == pid) {

                        return context.packageName == appProcess.processName
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
            return false
        }

        // Only the main process sets AppHolder.context and adds the fullscreen handler; other
        // processes get neither.
        if (isMainProcess(this)) {
            AppHolder.context = applicationContext
            WebHandlerRegistry.handlers.add(FullscreenAction(true, true))
        }


        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)


        //日志库初始化
        val created = LoggerHolder.created
        // The created flag makes the builder get constructed once per process; later calls reuse
        // it.
        if (!created.get()) {
            LoggerHolder.builder = Builder(this)
            created.getAndSet(true)
        }
        val builder = LoggerHolder.builder
        builder.level = 3
        builder.diskLogOpen = true
        builder.consoleLogOpen = true
        builder.prefixName = "rainy" + "_"
        builder.prefixTagName = "RAINY_TAG" + "_"
        // 10 * 1048576 bytes is 10 MiB; it is logged below as 10M by dividing back by 1048576.
        builder.singleFileSize = 10 * 1048576L
        // compareAndSet lets only the first init build the log config and appenders. Later calls
        // just warn, even though the builder fields above were already reassigned.
        if (!builder.initialized.compareAndSet(false, true)) {
            Log.w("Logger", "Logger is already init")
        } else {
            Log.i("Logger", "=====================================")
            Log.i("Logger", "level:" + levelName(builder.level))
            Log.i("Logger", "log path:" + builder.logPath)
            Log.i("Logger", "prefix name:" + builder.prefixName)
            Log.i("Logger", "prefix tag name:" + builder.prefixTagName)
            Log.i("Logger", "console log open:" + builder.consoleLogOpen)
            Log.i("Logger", "disk log open:" + builder.diskLogOpen)
            Log.i("Logger", "single file size:" + builder.singleFileSize / 1048576L + "M")
            Log.i("Logger", "max file size:" + builder.maxFileSize)
            Log.i("Logger", "=====================================")
            LogManager.config = LogConfig(
                builder.level,
                builder.maxFileSize,
                builder.singleFileSize,
                builder.logPath,
                builder.prefixName,
                builder.prefixTagName
            )
            // Cleared first so a repeated setup would not stack appenders. builder.appenders keeps
            // any earlier entries too; with both flags on, console then disk are appended and
            // copied one at a time.
            LogManager.appenders.clear()
            val appenders = builder.appenders
            if (builder.consoleLogOpen) {
                appenders.add(ConsoleAppender())
            }
            if (builder.diskLogOpen) {
                appenders.add(DiskAppender())
            }
            for (appender in appenders) {
                LogManager.appenders.addAll(listOf(appender))
            }
        }


        val options = HttpConfig.options
        // The base URL and 10-second read, write and connect timeouts are set before the factory
        // is initialised below.
        options.baseUrl = baseUrl
        HttpConfig.httpFactory = DefaultHttpFactory()
        val timeUnit = TimeUnit.SECONDS
        options.readTimeout = Timeout(10L, timeUnit)
        options.writeTimeout = Timeout(10L, timeUnit)
        options.connectTimeout = Timeout(10L, timeUnit)
        //设置日志处理
        HttpConfig.infoLogActions.add(LogInfoAction)
        HttpConfig.errorLogAction = LogErrorAction
        HttpConfig.logEnabled = true
        val factory = HttpConfig.httpFactory
        // With INTERNET granted, the factory is initialised with this context and an early return
        // calls super.init(). Otherwise the error goes to errorLogAction (LogErrorAction, set
        // above) and super.init() still runs.
        val error: Throwable
        if (factory == null) {
            error = Throwable("factory is must set")
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            HttpConfig.context = this
            factory.initialize(this)
            super.init()
            return
        } else {
            error = Throwable("missing INTERNET permission")
        }
        HttpConfig.errorLogAction?.invoke(error)
        super.init()

    }


    override fun getAppId() = "YOUR_AHZY_APP_KEY"

    override fun getPacketSha() = "YOUR_AHZY_APP_KEY"

    /**
     * Reads the int versionCode and returns 0 if the package lookup fails.
     */
    override fun getVersionCode() =
        try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        }catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }


    /**
     * Left empty, so this hook adds no behaviour.
     */
    override fun onReady() {
    }
}
