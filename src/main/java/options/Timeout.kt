package options

import java.util.concurrent.TimeUnit

/** One HTTP timeout: [duration] in [unit]. */
class Timeout(val duration: Long, val unit: TimeUnit)
