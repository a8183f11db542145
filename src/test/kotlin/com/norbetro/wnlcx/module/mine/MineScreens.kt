package com.norbetro.wnlcx.module.mine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.norbetro.wnlcx.wxapi.WXEntryActivity
import com.norbetro.wnlcx.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import navigation.FragmentContainerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import wechat.WechatUtil

/** Opening the mine-area screens as the app does, and what the device around them does. */
object MineScreens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun open(fragment: Class<*>, args: Bundle? = null): FragmentContainerActivity = Robolectric.buildActivity(
        FragmentContainerActivity::class.java,
        Intent(app, FragmentContainerActivity::class.java).putExtra(FragmentContainerActivity.FRAGMENT_CLASS, fragment.name)
            .putExtra(FragmentContainerActivity.FRAGMENT_ARGS, args)
    ).setup().get()

    /** The next screen the app started for [cls] (the hot-start splash may come first when a test opens a page directly). */
    fun started(cls: Class<*>, fragment: Class<*>? = null): Intent {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: error("${cls.simpleName} was not started")
            if (next.component?.className == cls.name &&
                (fragment == null || next.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS) == fragment.name)) return next
        }
    }

    /** The screen an intent the app started opens. */
    fun <A : Activity> follow(intent: Intent, cls: Class<A>): A = Robolectric.buildActivity(cls, intent).setup().get()

    /** The clickable row (or button) that shows [text]. */
    fun clickable(root: View, text: String): View {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no \"$text\" on screen")
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    fun texts(activity: Activity) = com.norbetro.wnlcx.Screens.visibleTexts(activity.window.decorView)

    /**
     * The WeChat app on the device, which the WeChat SDK talks to: it is installed, takes the app's
     * requests ([requests]) and answers a sign-in with a code through the app's WXEntryActivity.
     */
    class WeChatOnDevice {
        val requests = mutableListOf<BaseReq>()

        init {
            WechatUtil.api = java.lang.reflect.Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
                when (m.name) {
                    "isWXAppInstalled" -> true
                    "sendReq" -> requests.add(args[0] as BaseReq)
                    "handleIntent" -> {
                        val extras = (args[0] as Intent).extras!!
                        (args[1] as IWXAPIEventHandler).onResp(if (extras.getInt("_wxapi_command_type") == 5) PayResp(extras) else SendAuth.Resp(extras))
                        true
                    }
                    else -> if (m.returnType == Boolean::class.javaPrimitiveType) false else null
                }
            } as IWXAPI
        }

        /** The user agrees in WeChat: the sign-in code comes back to the app. */
        fun agree(code: String) {
            val resp = SendAuth.Resp().apply { this.code = code; errCode = 0 }
            val extras = Bundle().also { resp.toBundle(it) }
            Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java).putExtras(extras)).setup()
        }

        /** The user leaves WeChat's pay sheet: WeChat answers the pay with [errCode] through WXPayEntryActivity. */
        fun answerPay(errCode: Int) {
            val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
            Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java).putExtras(extras)).setup()
        }
    }
}
