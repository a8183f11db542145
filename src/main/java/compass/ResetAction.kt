package compass

/**
 * Singleton () -> Unit callback; invoking it does nothing at all.
 */
object ResetAction : () -> Unit {
    override fun invoke() {

    }
}
