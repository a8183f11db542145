package event

/** Asks the main screen to switch to the tab at [position] (the almanac by default) showing [time]. */
class SwitchTabEvent(val position: Int = 1, val time: String)

/** Tells the tabs that the main screen switched tab and date (MainActivity.selectedDate). */
class ChangeTabEvent
