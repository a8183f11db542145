/*
 * Sends the view model's feedback content, channel, encoded device id, version code and history to
 * the feedback API, then records and uploads a system/feedback statistics event.
 */
package feedback

import ad.manager.ErrorReporter
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.statistics.db.entity.StatisticsEntity
import app.pay.AhzyLib
import app.pay.AppVersionSource
import device.DeviceIdUtil
import statistics.StatisticsLib

suspend fun FeedbackViewModel.submitFeedback() {
    // This throws before any request if content.value is null or app is not an AppVersionSource.
    api.feedback(
        Feedback(
            "YOUR_APP_KEY",
            AhzyLib.getChannel(app),
            content.value!!,
            DeviceIdUtil.getDeviceId(app).let { ErrorReporter.base64Encode2(it) },
            (app as AppVersionSource).getVersionCode(),
            historyContent.value,
        )
    )
    // 上报统计
    StatisticsEntity().apply {
        name = "system"
        action = "feedback"
    }.let {
        StatisticsLib.addDeviceInfo(it)
        StatisticsLib.addStatistics(it, true)
        StatisticsLib.uploadAll()
    }
}
