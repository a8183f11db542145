/*
 * Builds the login page in code and connects it to callers that need a signed-in user. The
 * activity shows one button per channel the view model lists. Its loginCallback ends the page with
 * RESULT_OK on success, or shows the message on failure. LoginResultLauncherLifecycleObserver
 * registers a result launcher when its owner is created. The companion launch either runs the
 * action at once or stores it in onSuccess and starts WeChatLoginActivity, so the observer must be
 * on a lifecycle first.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.pay.AhzyLib
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.login.SwitchResultCallback

/**
 * The login page: 微信登录 and QQ登录 (the channels of extra login_channel_list). A sign-in ends the page
 * with RESULT_OK; a failure shows its message and keeps the page.
 */
open class AhzyLoginActivity : AppCompatActivity() {

    /**
     * Koin builds the view model from the intent extras, or from an empty Bundle when there are
     * none, so login_channel_list reaches it.
     */
    val viewModel by viewModel<WeChatLoginViewModel> { parametersOf(intent.extras ?: Bundle()) }

    var weChatButton: Button? = null
    var qqButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "登录"
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        root.addView(TextView(this).apply { text = "登录后可同步会员权益" })
        // Buttons appear only for channel names in the list; a list with neither WECHAT nor QQ
        // leaves only the text.
        if ("WECHAT" in viewModel.loginChannels) {
            weChatButton = Button(this).apply {
                text = "微信登录"
                setOnClickListener { viewModel.loginByWeChat() }
            }.also { root.addView(it) }
        }
        if ("QQ" in viewModel.loginChannels) {
            qqButton = Button(this).apply {
                text = "QQ登录"
                setOnClickListener { viewModel.loginByQQ(this@AhzyLoginActivity) }
            }.also { root.addView(it) }
        }
        setContentView(root)
        // This is set before the first frame, so no click can come earlier. runOnUiThread lets the
        // callback arrive from any thread.
        viewModel.loginCallback = { success, _, _, message ->
            runOnUiThread {
                if (success) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    Toast.makeText(this, message ?: "登录失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Starts the login page for a result from a page's lifecycle; the page's action runs on
     * RESULT_OK ([onSuccess]), [onFailure] otherwise.
     */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {
        /**
         * launch overwrites this on every call, so only the most recent action is kept.
         */
        var onSuccess: (() -> Unit)? = null
        var onFailure: (() -> Unit)? = null
        var launcher: ActivityResultLauncher<Intent>? = null

        override fun onCreate(owner: LifecycleOwner) {
            // The key includes the owner's hash code so that each owner gets its own entry.
            // Registering with a LifecycleOwner must happen before STARTED, which onCreate
            // satisfies, and the entry is removed when the owner is destroyed.
            @Suppress("UNCHECKED_CAST")
            launcher = registry.register("ahzy_login_${owner.hashCode()}", owner, ActivityResultContracts.StartActivityForResult(),
                SwitchResultCallback(0, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
        }
    }

    companion object {
        /** Runs [action] at once when signed in, else after the login page signs the user in. */
        fun launch(observer: LoginResultLauncherLifecycleObserver, context: Context, action: () -> Unit) {
            // When already signed in, the action runs right away on the calling thread and no page
            // opens.
            if (AhzyLib.isLogin(context)) {
                action()
                return
            }
            observer.onSuccess = action
            // If the launcher is still null because the observer was never created, nothing
            // starts, but onSuccess stays stored.
            observer.launcher?.launch(Intent(context, WeChatLoginActivity::class.java))
        }
    }
}
