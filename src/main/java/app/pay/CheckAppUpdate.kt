/*
 * Decides whether to show an update dialog by comparing the installed version code with the
 * version in AhzyLib.updateInfo, and returns true only when a dialog was shown. A newer version is
 * handled in one of three ways: it is always shown when the caller asks for a dialog, shown as a
 * forced update when the installed version is inside the configured bounds, or shown as a reminder
 * limited by a counter and timestamp kept in SharedPreferences. AhzyLib.updateInfo must already be
 * loaded before invoke runs.
 */
package app.pay

import android.app.Activity
import android.app.Application
import android.content.Context
import dialog.UpdateDialog
import java.util.Calendar
import java.util.Locale

class CheckAppUpdate(
    private val application: Application,
    private val showDialog: Boolean,
    private val activity: Activity
) {

    /**
     * Every path that returns true has just shown an UpdateDialog, so the result tells the caller
     * whether the user was prompted.
     */
    suspend operator fun invoke(): Boolean {

        val versionCode = AhzyLib.versionCode(application)

        // The !! throws a NullPointerException if no update info has been loaded.
        val updateInfo = AhzyLib.updateInfo!!

        // An equal or older server version skips every branch and falls through to return false.
        if (updateInfo.versionCode > versionCode) {
            // 有更新
            if (showDialog) {
                // With showDialog set, the dialog is shown without checking the force flag or the
                // reminder limits.
                UpdateDialog(
                    activity,
                    updateInfo.content,
                    updateInfo.versionCode,
                    false,
                    updateInfo.installPackageSwitch,
                    updateInfo.url
                ).show()
                return true
            } else {
                // 如果是强制更新 并且满足上限下限则弹出更新框
                if (updateInfo.forceStatus && versionCode >= (updateInfo.lowerLimit ?: 0) && versionCode <= (updateInfo.upperLimit
                        ?: Int.MAX_VALUE)
                ) {
                    // The bounds are inclusive, and missing limits become 0 and Int.MAX_VALUE;
                    // with limits 5 and 10, installed version 10 gets the dialog, while 11 moves
                    // on to the reminder check.
                    UpdateDialog(
                        activity,
                        updateInfo.content,
                        updateInfo.versionCode,
                        true,
                        updateInfo.installPackageSwitch,
                        updateInfo.url
                    ).show()
                    return true
                } else if (updateInfo.recommendStatus) {
                    // 如果可提醒 && 还没有超过提醒次数

                    val remindCount = updateInfo.remindCount

                    // The reminder counter and the last reminder time survive restarts in a
                    // private preferences file named after the package.
                    val sp = activity.getSharedPreferences(
                        activity.packageName, Context.MODE_PRIVATE
                    )
                    val editor = sp.edit()
                    val remindTimes = sp.getInt("sp_update_dialog_tip_times", 0)
                    val lastRemindTime = sp.getLong("sp_update_dialog_tip_last_time", 0L)

                    // 直接提醒
                    val remind = if (remindTimes < remindCount) {
                        // Below the limit, the count goes up and the time is stamped; with
                        // remindCount 3 and a stored count of 2, this writes 3 and shows the
                        // dialog, and the next call waits for the day rule.
                        editor.putInt("sp_update_dialog_tip_times", remindTimes + 1)
                            .apply()
                        editor.putLong(
                            "sp_update_dialog_tip_last_time",
                            Calendar.getInstance(Locale.CHINA).timeInMillis
                        )
                        editor.apply()
                        true
                    } else {
                        // 需要隔一天才可以重新计时
                        if (Calendar.getInstance(Locale.CHINA).timeInMillis - lastRemindTime > 24 * 60 * 60 * 1000) {
                            // After more than 86,400,000 ms, the count is reset to 0 and the
                            // dialog is shown, so the next calls show it again until the limit is
                            // reached; with remindCount 0, the dialog is shown at most once a day.
                            editor.putInt("sp_update_dialog_tip_times", 0)
                            editor.putLong(
                                "sp_update_dialog_tip_last_time",
                                Calendar.getInstance(Locale.CHINA).timeInMillis
                            )
                            editor.apply()
                            true
                        } else {
                            false
                        }
                    }
                    if (remind) {
                        UpdateDialog(
                            activity,
                            updateInfo.content,
                            updateInfo.versionCode,
                            false,
                            updateInfo.installPackageSwitch,
                            updateInfo.url
                        ).show()
                        return true
                    } else {
                        // The limit is reached and less than a day has passed, so nothing is
                        // shown.
                        return false
                    }
                } else {
                    return false
                }
            }
        }

        return false
    }
}
