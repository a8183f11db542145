package client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The app's Moshi, shared by Retrofit and the Koin definition. */
object RetrofitClient {
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
