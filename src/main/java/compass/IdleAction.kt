package compass

/**
 * Singleton () -> Unit callback; invoking it does nothing at all.
 */
object IdleAction : () -> Unit {
    override fun invoke() {

    }
}
