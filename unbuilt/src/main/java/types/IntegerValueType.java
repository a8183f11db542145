/*
 * g1_2 implementation with fixed answers: parameters come from r9.w.n, k and n return null, and o
 * returns false. m throws a NullPointerException, since throwing null does that in Java.
 */
package types;

import hc.g1_2;
import hc.h0_2;

import java.util.Collection;
import java.util.List;

import ra.y0_2;

public final class IntegerValueType implements g1_2 {
    public final List<y0_2> getParameters() {
        return r9.w.n;
    }

    public final Collection<h0_2> k() {
        return null;
    }

    @Override
    public final ra.g_2 n() {
        return null;
    }

    @Override
    public final oa.k_2 m() {
        throw null;
    }

    @Override
    public final boolean o() {
        return false;
    }

    public final String toString() {
        return "IntegerValueType(0)";
    }
}
