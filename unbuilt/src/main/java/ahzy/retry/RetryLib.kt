/*
 * Keeps stored retry entries, each with a tag, and an in-memory map from tag to the action that
 * retries it. addRetryData registers an action and stores an entry, and processRetries tries every
 * stored entry. mRetryDao must be set before either runs.
 */
package ahzy.retry

import com.welsalia.retry.db.entity.RetryEntity
import dao.RetryDao
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log2.LogRouter
import kotlin.time.Duration

object RetryLib {
    lateinit var mRetryDao: RetryDao
    /**
     * Keys may be null; registering again with the same tag replaces the action for every stored
     * entry with that tag.
     */
    internal val retryActions = mutableMapOf<String?, RetryAction>()

    // Drops expired entries, then runs the action registered for each stored tag.
    // An entry is removed once its action succeeds or its retries are used up.
    suspend fun processRetries() {
        mRetryDao.deleteExpired(System.currentTimeMillis())
        val entityList = mRetryDao.getAll()
        for (entity in entityList) {
            val success = runCatching {
                // A tag with no registered action throws here; runCatching turns that, or any
                // exception from the action, into a failed attempt.
                retryActions[entity.tag]!!.execute(entity.data)
            }.getOrDefault(false)
            if (success) {
                mRetryDao.delete(entity.id!!)
            } else {
                // With the retryMaxCount of 10 set below, failures at counts 0 through 8 bump the
                // count, and the failure at count 9 deletes the entry, so it gets 10 attempts.
                if (entity.retryCount < entity.retryMaxCount - 1) {
                    entity.retryCount++
                    mRetryDao.update(entity)
                } else {
                    mRetryDao.delete(entity.id!!)
                }
            }
        }
    }

    fun addRetryData(
        data: String?,
        tag: String?,
        retryAction: RetryAction,
    ) {
        retryActions[tag] = retryAction
        // Returns at once, and the insert runs later, so a processRetries pass started right after
        // may not see the entry.
        GlobalScope.launch {
            runCatching {
                val currentTimeMillis = System.currentTimeMillis()
                val expireDurationMillis = Duration.INFINITE.inWholeMilliseconds
                // An infinite duration never expires instead of overflowing the sum
                val expireAt = if (expireDurationMillis == Duration.INFINITE.inWholeMilliseconds) {
                    Long.MAX_VALUE
                } else {
                    currentTimeMillis + expireDurationMillis
                }
                val entity = RetryEntity(
                    null,
                    data,
                    tag,
                    0,
                    10,
                    currentTimeMillis,
                    expireAt
                )
                mRetryDao.insert(entity)
            }.onSuccess {
                LogRouter.log(
                    "addRetryData success"
                )
            }.onFailure {
                LogRouter.log(
                    "addRetryData fail: $it"
                )
            }
        }
    }


    interface RetryAction {
        suspend fun execute(data: String): Boolean
    }
}
