/*
 * When invoked, calls execute on the runner of lockWrapper.
 */
package task.lock

class LockReleaseAction(val lockWrapper: TaskHost) :
    () -> Unit {
    override fun invoke() {
        lockWrapper.runner.execute()
    }
}
