package pagestate

/** A page that tells whether it is resumed (1) or paused (2). */
interface PageStateHolder {
    val pageState: Int
}
