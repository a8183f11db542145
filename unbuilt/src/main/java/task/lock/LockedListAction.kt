/*
 * When invoked, passes lockWrapper's runner and items to TaskLoader.load.
 */
package task.lock

class LockedListAction(
    val lockWrapper: TaskHost,
    val items: List<*>
) : () -> Unit {
    override fun invoke() {
        TaskLoader.load(lockWrapper.runner, items)
    }
}
