/*
 * Offers two static helpers: one throws NullPointerException naming the argument when the int is
 * zero, one writes four values into a map.
 */
package com.anythink.basead.exoplayer.f


object f_2 {
    @JvmStatic
    fun a(value: Int, name: String) {
        if (value == 0) {
            val e = NullPointerException(name + " must not be null")
            throw e
        }
    }


    @JvmStatic
    fun b(key: Int, intArrayMap: HashMap<String, Int>, name1: String, value: Int, name2: String, max: Int, name3: String, value3: Int, name4: String) {
        // Duplicate keys overwrite, so a later name's value wins.
        intArrayMap[name1] = key
        intArrayMap[name2] = value
        intArrayMap[name3] = max
        intArrayMap[name4] = value3
    }
}
