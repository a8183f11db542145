package compass

import com.norbetro.wnlcx.data.bean.LuoCompass
import com.norbetro.wnlcx.module.compass.CompassFragment
import repository.CompassRepository

suspend fun usageItemCoroutine(fragment: CompassFragment, compass: LuoCompass) {
    // Runs first: other type-0 compasses not at 2 drop to 1, and the chosen one is set back to 0
    // below.
    CompassRepository.compasses.filter { it.type == 0 && it.mUseType.get() != 2 }.forEach { it.mUseType.set(1) }
    fragment.getViewModel().compass.value = compass.compass
    fragment.getViewModel().compassPoint.value = compass.compass_point
    compass.mUseType.set(0)
    CompassRepository.saveCompass(compass)
}
