package compass

/**
 * Singleton () -> Unit callback; invoking it does nothing at all.
 */
object DismissAction : () -> Unit {
    override fun invoke() {

    }
}
