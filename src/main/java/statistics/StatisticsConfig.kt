/*
 * Holds the settings StatisticsLib reads: how many rows to upload per batch, how many to keep,
 * whether to add device info, and the helper that uploads and supplies user and version.
 */
package statistics

data class StatisticsConfig(
    /**
     *   网络上传时间间隔
     */
    val gapMillSeconds: Long = 60 * 1000,

    /**
     * 一次上传数量
     */
    val maxCountOfUpload: Int = 100,

    /**
     * 库里最大的存放数量
     */
    val maxCountOfLive: Int = 1000,

    /**
     * 是否在crash时候，关闭所有activity
     */
    val isNeedCloseActivityWhenCrash: Boolean = true,

    val exceptionHandler: ((Thread, Throwable) -> Boolean)?,

    /**
     *   是否需要加设备信息，默认和关闭
     */
    val isNeedDeviceInfo: Boolean = false,

    val statisticsHelper: StatisticsHelper,
)
