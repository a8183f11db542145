/*
 * Rebuilds the view model's region list from loadRegions, then posts a fixed set of hot cities and
 * the full province list.
 */
package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel

fun CityViewModel.initRegion() {
    let { viewModel ->
        kotlin.runCatching {
            // If clearing fails, the block yields null and nothing below runs.
            viewModel.allRegions.clear()
            viewModel.allRegions

        }.getOrNull()?.also { list ->
            kotlin.runCatching {

                //load all regions into the list
                list.addAll(loadRegions())

                //cities
                listOf("北京市", "上海市", "广州市", "深圳市", "南京市", "杭州市", "武汉市",  "苏州市")
                    .mapNotNull { name ->
                        list.firstOrNull {
                            // A name is looked up first among top-level regions, then among all
                            // their direct children; names found in neither are dropped by
                            // mapNotNull.
                            it.name == name
                        } ?: ArrayList<Region>().also { regions ->
                            list.forEach {
                                regions.addAll(it.list ?: emptyList())
                            }
                        }.firstOrNull {
                            it.name == name
                        }
                    }.let { data ->
                        viewModel.hotCities.postValue(data.map { it.copy(list = null) })
                        // Posted only when the whole block succeeds, since any exception is
                        // swallowed by runCatching.
                        viewModel.provinces.postValue(list)
                    }

            }.getOrNull()

        }
    }
}
