package net

/** Headers every call to the maker's server carries (Authorization: the signed-in user's token). */
object RequestHeaders {
    val headers: MutableMap<String, String?> = java.util.Collections.synchronizedMap(LinkedHashMap<String, String?>())
}
