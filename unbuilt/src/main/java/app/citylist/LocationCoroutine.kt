/*
 * Obtains one location result and stores it as the selected region. It starts the location helper,
 * suspends until a result reaches a consumer registered in the helper's consumer list, then builds
 * a Region from the result's code and district. Any exception is printed, and selectedRegion is
 * left unchanged.
 */
package app.citylist

import app.utils.LocationHelper
import app.utils.LocationResult
import com.amap.api.location.AMapLocationClient
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 定位当前位置
 */
suspend fun CityViewModel.locate() {
    let { viewModel ->
        kotlin.runCatching {
            AMapLocationClient.f(viewModel.application)
            AMapLocationClient.e(viewModel.application)
            LocationHelper.start(viewModel.application)
            val result = suspendCoroutine<LocationResult> { continuation ->
                // the consumer unregisters itself once the first location arrives
                lateinit var consumer: (LocationResult) -> Unit
                // The listener removes itself before resuming, so later results cannot resume the
                // same continuation twice.
                val listener: (LocationResult) -> Unit = { location ->
                    LocationHelper.consumers.remove(consumer)
                    continuation.resume(location)
                }
                LocationHelper.consumers.add(listener)
                consumer = listener
            }
            // The region is flagged as a location result so it can be told apart from regions
            // picked from the list.
            viewModel.selectedRegion.value = Region(result.code, result.district, isLocation = true)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
