/*
 * Does nothing; MainTabChangeListener runs or stores it for tab "2".
 */
package ui.main

object WeatherInterAdAction : () -> Unit {
    override fun invoke() = Unit
}
