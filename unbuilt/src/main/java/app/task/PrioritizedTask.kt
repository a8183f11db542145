/*
 * Orders tasks by compareTiedKey through PageStateHelper.compare, and calls the receiver's onTie
 * whenever that comparison returns zero.
 */
package app.task

import app.ui.events.PageStateHelper

abstract class PrioritizedTask : Comparable<PrioritizedTask> {
    abstract fun onTie()
    abstract fun compareTiedKey(): Int

    final override fun compareTo(other: PrioritizedTask): Int {
        val result = PageStateHelper.compare(compareTiedKey(), other.compareTiedKey())
        if (result == 0) onTie()
        return result
    }
}
