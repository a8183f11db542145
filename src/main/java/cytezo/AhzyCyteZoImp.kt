package cytezo

import com.welsalia.common.data.bean.CyteZoMaterialResp
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent as ServiceLocator

class AhzyCyteZoImp {

    var material: CyteZoMaterialResp? = null

    /**
     * If the call throws, material keeps its previous value.
     */
    suspend fun requestCyteZo() {
        val new = ServiceLocator.get<AhzyApi>(AhzyApi::class.java, null, null)
        material = new.getCyteZoMaterial()
    }

}
