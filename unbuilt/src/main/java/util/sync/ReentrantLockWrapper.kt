package util.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLockWrapper(val lock: Lock) : Lockable {
    // the flags value is not used; a new ReentrantLock is always created
    constructor(flags: Int) : this(ReentrantLock())

    /**
     * Left open so subclasses can wrap acquiring the lock. Release always goes straight to
     * lock.unlock().
     */
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
