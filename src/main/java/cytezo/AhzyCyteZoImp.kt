package cytezo

import com.welsalia.common.data.bean.CyteZoMaterialResp
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

class AhzyCyteZoImp {

    var materialResp: CyteZoMaterialResp? = null

    /**
     * If the call throws, materialResp keeps its previous value.
     */
    suspend fun requestCyteZo() {
        materialResp = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java, null, null).getCyteZoMaterial()
    }

}
