/*
 * Suspend function object that builds an Intent for WeChatLoginActivity, adds the channel list and
 * the extra bundle when they are given, and launches it. The scope argument is not used.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/** Opens the login page through [launcher] (channels default to WeChat and QQ). */
class LoginLaunchJob(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val loginChannels: ArrayList<String>?,
    private val extras: android.os.Bundle?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(context, WeChatLoginActivity::class.java)
        loginChannels?.let { intent.putStringArrayListExtra("login_channel_list", it) }
        // The extras are added after the channel list, so a login_channel_list key inside them
        // replaces the list.
        extras?.let { intent.putExtras(it) }
        launcher.launch(intent)
    }
}
