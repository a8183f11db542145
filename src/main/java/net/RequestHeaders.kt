package net

/** Headers added to every request of the app's OkHttpClient (e.g. Authorization). */
object RequestHeaders {
    val headers: MutableMap<String, String> = LinkedHashMap()
}
