package app.network

import network.ApiConfig

/** Retrofit config of the maker's release servers. */
class ReleaseApiConfig : ApiConfig()
