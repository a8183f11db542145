/*
 * Backs a city picker. On creation it runs initRegion on the IO dispatcher, preselects the region
 * returned by awaitLocation, and turns each settled query into searchResults by searching
 * allRegions recursively. loadRegions parses a tab-separated asset into a province, city and
 * district tree of Region objects, each carrying a display suffix that walks up to "・中国".
 * clearSelection empties regionPair and reports whether its first list held anything.
 */
package com.norbetro.wnlcx.module.weather.citylist.city

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.base.MYBaseCityViewModel
import app.citylist.initRegion
import app.utils.awaitLocation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import okio.buffer
import okio.source

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration.Companion.milliseconds

class CityViewModel(app: Application) : MYBaseCityViewModel(app) {

    // Filled on the IO thread while a search may read it on the main thread.
    internal val allRegions = CopyOnWriteArrayList<Region>()

    val hotCities = MutableLiveData<List<Region>?>(listOf())
    val provinces = MutableLiveData<List<Region>?>(listOf())
    val selectedRegion = MutableLiveData<Region?>(null)

    val queryFlow = MutableStateFlow("")
    val searchResults = MutableLiveData<List<Pair<String, Region>>?>(null)

    val regionPair = MutableLiveData<Pair<List<Region>?, List<Region>?>>(Pair(listOf(), listOf()))

    init {
        // 初始化区域数据
        viewModelScope.launch(Dispatchers.IO) {
            initRegion()
        }

        viewModelScope.launch {
            selectedRegion.value = awaitLocation(app)
        }

        // Only a value that stays unchanged for 300 ms is searched, so typing "北" then "北京"
        // quickly runs one search for "北京"; the StateFlow's initial "" also passes through and
        // sets null.
        val debouncedQueryFlow = queryFlow.debounce(300.milliseconds)
        debouncedQueryFlow.onEach { query ->
            searchResults.value = if (query.isBlank()) {
                // Null means no search is active, while a non-blank query that matches nothing
                // yields an empty list.
                null
            } else {
                // Every match is paired with the query that produced it.
                allRegions.flatMap { it.query(query) }.map { Pair(query, it) }
            }
        }.launchIn(viewModelScope)
    }

    // 解析 assets 中的行政区划文本：省 -> 市 -> 区县
    internal fun loadRegions(): List<Region> {
        // Reads the whole asset as UTF-8, and use closes the source afterwards.
        val text = getApplication<Application>().assets.open("xzqh.txt").source().buffer().use { it.readUtf8() }
        // Splits before each line of six digits, a tab and a non-space character, which marks a
        // province header; the lookahead keeps the header inside its block and the optional
        // newline is consumed. City headers have a space after the tab, so they do not split here.
        val provinceBlocks = Regex("\n?(?=\\d{6}\t\\S+)").split(text).filter { !it.isBlank() }
        val regions = provinceBlocks
            .map { it.substringBefore('\n') to it.substringAfter('\n', "") }
            .map { (header, body) ->
                val suffix = "・" + header.drop(7).trim() + "・中国"
                // A province with no body after its header gets null children.
                val children = body.takeIf { !it.isBlank() }?.let { content ->
                    val cityBlocks = Regex("\n?(?=\\d{6}\t \\S+)").split(content).filter { !it.isBlank() }
                    // With one block, its lines are read directly as districts under the province.
                    if (cityBlocks.size == 1) {
                        // 直辖市等只有一级下属区县
                        cityBlocks.first().split("\n").map {
                            // The first six characters are the code, and the name starts after the
                            // tenth character.
                            Region(it.take(6), it.drop(10).trim(), null, suffix)
                        }
                    } else {
                        cityBlocks
                            .map { it.substringBefore('\n') to it.substringAfter('\n', "") }
                            .map { (cityHeader, cityBody) ->
                                val citySuffix = "・" + cityHeader.drop(8).trim() + suffix
                                // A district's suffix chains city and province, e.g.
                                // "・<city>・<province>・中国".
                                val districts = cityBody.split("\n").map {
                                    Region(it.take(6), it.drop(10).trim(), null, citySuffix)
                                }
                                Region(cityHeader.take(6), cityHeader.drop(8).trim(), districts, suffix)
                            }
                    }
                }
                val code = header.take(6)
                // 下级没有再细分时，省级本身也可选
                val provinceCode = if (children?.firstOrNull()?.list.isNullOrEmpty()) code else null
                Region(provinceCode, header.drop(7).trim(), children, "・中国")
            }
        regions.forEach { println(it) }
        return regions
    }

    // 清除选中状态
    fun clearSelection(): Boolean {
        // Checks before the reset, so the result is true only when a non-empty first list was
        // actually cleared.
        val isEmpty = regionPair.value?.first.isNullOrEmpty()
        regionPair.value = Pair(listOf(), listOf())
        return !isEmpty
    }

    // 递归查找名称包含关键字的区域
    private fun Region.query(query: String): List<Region> {
        // A matching node contributes all of its children, whether or not they match, plus itself
        // only if it has a code. Recursion then adds matches found deeper in the tree, and those
        // are placed before the node's own entries.
        val root: List<Region> = when {
            name.contains(query) -> {
                val self = if (code != null) listOf(this) else listOf()
                list.orEmpty() + self
            }

            else -> listOf()
        }

        val sub = list?.flatMap { it.query(query) }
        return sub.orEmpty() + root
    }

}
