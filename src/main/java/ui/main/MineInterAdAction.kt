/*
 * Does nothing; MainTabChangeListener runs or stores it for tab "3".
 */
package ui.main

object MineInterAdAction : () -> Unit {
    override fun invoke() = Unit
}
