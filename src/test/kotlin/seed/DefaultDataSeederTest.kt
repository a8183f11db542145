/*
 * Seeds the twelve compass entries through the seeder's dao, expecting each create to return 1. It
 * then loads them back and checks the count, the first entry's dial and pointer names, and the
 * mUseType pattern: 0, then five 1s, then six 2s.
 */
package seed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.DatabaseDef
import com.norbetro.wnlcx.data.db.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The compass table as seeded: twelve dials, the first in use, five usable, the rest VIP-only. */
@RunWith(RobolectricTestRunner::class)
class DefaultDataSeederTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * with(DefaultDataSeeder) puts the entries and dao() in scope; map keeps the create results in
     * entry order.
     */
    private fun seed() = with(DefaultDataSeeder) {
        listOf(compass1Entry, compass2Entry, compass3Entry, compass4Entry, compass5Entry, compass6Entry, compass7Entry,
            compass8Entry, compass9Entry, compass10Entry, compass11Entry, compass12Entry).map { dao().create(it) }
    }

    @Test
    fun seedGivesTwelveDialsFirstInUseSomeUsableRestVipOnly() {
        assertEquals(List(12) { 1 }, seed())
        DefaultDataSeeder.load()
        val list = DefaultDataSeeder.compassList
        assertEquals(12, list.size)
        assertEquals("compass1" to "compass1_pointer", list[0].compass to list[0].compass_point)
        assertEquals(listOf(0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2), list.map { it.mUseType.get() })
    }
}
