/*
 * createOutProjection builds its result from the erased upper bound alone and ignores its other
 * arguments. unsupported throws NullPointerException whatever it is given.
 */
package app.types

import hc.a0_2
import hc.h0_2
import hc.j1_2
import hc.m1_2
import hc.o1_2
import hc.y1_2
import ra.y0_2
import java.util.ArrayList

open class TypeProjectionFactory {

    open fun unsupported(basic: ArrayList<*>?, basic1: Boolean) {
        throw (NullPointerException())
    }

    open fun createOutProjection(
        parameter: y0_2?,
        typeAttr: a0_2,
        typeParameterUpperBoundEraser: j1_2,
        erasedUpperBound: h0_2
    ): m1_2 =
        o1_2(erasedUpperBound, y1_2.OUT_VARIANCE)
}
