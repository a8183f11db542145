/*
 * Does nothing; MainTabChangeListener runs or stores it for tab "1".
 */
package ui.main

object AlmanacInterAdAction : () -> Unit {
    override fun invoke() = Unit
}
