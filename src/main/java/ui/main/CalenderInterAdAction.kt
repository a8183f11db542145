/*
 * Does nothing; MainTabChangeListener runs or stores it for tab "0".
 */
package ui.main

object CalenderInterAdAction : () -> Unit {
    override fun invoke() = Unit
}
