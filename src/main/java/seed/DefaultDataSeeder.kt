package seed

import androidx.databinding.ObservableInt
import com.j256.ormlite.dao.Dao
import com.norbetro.wnlcx.data.bean.LuoCompass
import com.norbetro.wnlcx.data.db.Database
import org.koin.java.KoinJavaComponent

/**
 * The compass data (the code also names it CompassData and CompassRepository): the ORMLite table
 * compass, seeded once at start with twelve dials (MyApplication), loaded at every start into
 * compassList, and the chosen dial (mUseType 0) saved. mUseType: 0 in use, 1 usable, 2 VIP only.
 */
object DefaultDataSeeder {

    /** Filled by load(); the compass page and its list read it. */
    val compassList: MutableList<LuoCompass> = ArrayList()

    fun dao(): Dao<LuoCompass, Int> =
        KoinJavaComponent.get<Database>(Database::class.java).getDao<Dao<LuoCompass, Int>, LuoCompass>(LuoCompass::class.java)

    val compass1Entry = entry(1, 0)
    val compass2Entry = entry(2, 1)
    val compass3Entry = entry(3, 1)
    val compass4Entry = entry(4, 1)
    val compass5Entry = entry(5, 1)
    val compass6Entry = entry(6, 1)
    val compass7Entry = entry(7, 2)
    val compass8Entry = entry(8, 2)
    val compass9Entry = entry(9, 2)
    val compass10Entry = entry(10, 2)
    val compass11Entry = entry(11, 2)
    val compass12Entry = entry(12, 2)

    private fun entry(number: Int, useType: Int) =
        LuoCompass(compass = "compass$number", type = 0, compass_point = "compass${number}_pointer", mUseType = ObservableInt(useType))

    fun load() {
        val saved = dao().queryForAll()
        compassList.clear()
        compassList.addAll(saved)
    }

    /** The others were set back to 1 in memory before this call, so the whole list is written. */
    fun saveCompass(compass: LuoCompass) {
        dao().update(compass)
        compassList.filter { it !== compass }.forEach { dao().update(it) }
    }
}

/** Stores one seed row (ORMLite's create); 1 when it was written. */
fun Dao<LuoCompass, Int>.insert(entry: LuoCompass): Int = create(entry)
