/*
 * Handles an uncaught exception. When an Activity is on top, it starts AhzyCrashActivity in a new
 * task, with the formatted stack trace under the crash_log extra. It then kills the current
 * process in every case and returns true.
 */
package app.pay

import android.content.Intent
import android.os.Process
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import diagnostics.StackTraceFormatter
import utils.FragmentNavigator

class CrashReportHandler(
    private val application: AhzyApplication,
) : (Thread, Throwable) -> Boolean {
    override fun invoke(thread: Thread, e: Throwable): Boolean {
        // 读取到栈顶的Activity，跳转到专门收集崩溃日志的Activity
        val currentActivity = application.activityLifeCycle.currentActivity
        // With no current Activity, no crash screen opens, but the process is still killed below.
        if (currentActivity != null) {
            val crashLog = StackTraceFormatter.format(e)
            val navigator = FragmentNavigator(currentActivity)
            navigator.putExtra("crash_log", crashLog)
            navigator.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            navigator.startActivity(AhzyCrashActivity::class.java, null)
        }
        // 结束程序进程
        Process.killProcess(Process.myPid())
        return true
    }
}
