package net

/** Headers added to every request of the app's OkHttpClient (e.g. Authorization: the signed-in user's token). */
object RequestHeaders {
    val headers: MutableMap<String, String?> = java.util.Collections.synchronizedMap(LinkedHashMap<String, String?>())
}
