package response

/** Server codes that need no handling of their own. */
object ResponseCodes {
    val codes = listOf<Int?>()
}
