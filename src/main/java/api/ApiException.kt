package api

/** A failure the maker's server reported in its envelope; [response] is that envelope. */
class ApiException(val code: Int, val response: ApiResponse? = null, message: String? = null) : Exception(message)

/** The maker's envelope {code, msg}. */
open class ApiResponse(val code: String? = null, val msg: String? = null)
