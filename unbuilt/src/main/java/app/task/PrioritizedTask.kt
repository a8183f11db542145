package app.task

import app.ui.events.PageStateHelper

abstract class PrioritizedTask : Comparable<PrioritizedTask> {
    abstract fun onTie()
    abstract fun compareTiedKey()

    final override fun compareTo(other: PrioritizedTask): Int {
        compareTiedKey()
        other.compareTiedKey()
        val result = PageStateHelper.compare(2, 2)
        // onTie runs during the comparison itself whenever the result is zero.
        if (result == 0) onTie()
        return result
    }
}
