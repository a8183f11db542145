package app.weather.fetch

import android.app.Application
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.Region
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import app.log2.LogRouter
import org.koin.core.context.GlobalContext
import prefs.Prefs

@OptIn(ExperimentalStdlibApi::class)
object RegionRepository {

    /**
     * Starts from the persisted list. A missing key or JSON that fails to parse gives an empty
     * list.
     */
    val regions: MutableStateFlow<List<Region>> =
        MutableStateFlow(runCatching {
            Prefs.getString(GlobalContext.get().get<Application>(), "region_list", null)?.let {
                GlobalContext.get().get<Moshi>().adapter<List<Region>>().fromJson(it)
            }
        }.getOrNull().orEmpty())
    /**
     * Computed once from the initial value. saveRegions does not update it.
     */
    val hasRegions = MutableStateFlow(regions.value.isNotEmpty())
    /**
     * Emits nothing while the list is empty.
     */
    val firstRegion: Flow<Region>
        get() = regions.mapNotNull { it.firstOrNull() }

    init {
        LogRouter.debug("region${Gson().toJson(regions.value)}")
    }

    /**
     * Replaces the regions with the given list and persists them; errors are ignored.
     */
    fun saveRegions(list: ArrayList<Region>) {
        // update runs before toJson, so a failure can leave the new list in memory without
        // persisting it.
        runCatching {
            // 去重
            regions.update { list.distinctBy { it.code } }
            // 保存到本地
            GlobalContext.get().get<Moshi>().adapter<List<Region>>().toJson(regions.value).let {
                Prefs.putString(GlobalContext.get().get<Application>(), "region_list", it)
            }
        }
    }

    fun addRegion(value: Region) {
        // Put first, so it becomes the region the weather screens show; an older entry with the
        // same code is dropped. The copy's third field is set to null.
        saveRegions(ArrayList(listOf(value.copy(value.component1(), value.component2(), null)) + regions.value))
    }
}
