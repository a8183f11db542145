package com.welsalia.common.data.bean

/** AhzyApi.getCyteZoMaterial answer: the splash ("open screen") material and the in-app one. */
data class CyteZoMaterialResp(
    var openScreen: CyteZoMaterial? = null,
    var interstitial: CyteZoMaterial? = null,
)
