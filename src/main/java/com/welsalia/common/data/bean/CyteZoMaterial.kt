package com.welsalia.common.data.bean

/** One audit-mode ("CyteZo") material: the image url, and where a tap goes (materialConfType "0" web page, "1" browser). */
data class CyteZoMaterial(
    var material: String? = null,
    var materialConf: String? = null,
    var materialConfType: String? = null,
)
