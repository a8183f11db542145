/*
 * Marks one compass as the one in use. Every other type-0 compass whose use type is not 2 drops to
 * use type 1. The view model then shows the chosen compass's image and pointer, and the choice is
 * saved through the seeder.
 */
package compass

import com.norbetro.wnlcx.data.bean.LuoCompass
import com.norbetro.wnlcx.module.compass.CompassFragment
import seed.DefaultDataSeeder

suspend fun usageItemCoroutine(fragment: CompassFragment, compass: LuoCompass) {
    DefaultDataSeeder.compassList.filter { it.type == 0 && it.mUseType.get() != 2 }.forEach { it.mUseType.set(1) }
    fragment.viewModel.compassImage.value = compass.compass
    fragment.viewModel.compassPointer.value = compass.compass_point
    compass.mUseType.set(0)
    DefaultDataSeeder.saveCompass(compass)
}
