/*
 * Holds twelve static h_2.e_2 descriptors, each built by h_2.e or h_2.g from an lb type value, a
 * number and an x_2 kind. a(rb.f_2) hands all twelve to a registry. Eleven use the MESSAGE kind
 * with lb.a_2 or its nested type; field a uses INT32 with Integer. Class initialization finishes
 * before the static method a can run, so every field is set by the time it is registered.
 */
package mb;

import java.util.List;

import lb.c_2;
import lb.f_2;
import lb.k_2;
import lb.m_2;
import lb.p_2;
import lb.r_2;
import lb.t_2;

import rb.h_2;
import rb.x_2;

public final class b_2 {
    public static final h_2.e_2<lb.b_2,      List<lb.a_2>> b;
    public static final h_2.e_2<c_2,  List<lb.a_2>> c;
    public static final h_2.e_2<lb.h_2,   List<lb.a_2>> d;
    public static final h_2.e_2<m_2,   List<lb.a_2>> e;
    public static final h_2.e_2<m_2,   List<lb.a_2>> f;
    public static final h_2.e_2<m_2,   List<lb.a_2>> g;
    public static final h_2.e_2<m_2, lb.a_2.b_2.c_2> h;
    public static final h_2.e_2<f_2, List<lb.a_2>> i;
    public static final h_2.e_2<t_2,   List<lb.a_2>> j;
    public static final h_2.e_2<p_2,   List<lb.a_2>> k;
    public static final h_2.e_2<r_2,  List<lb.a_2>> l;

    public static final h_2.e_2<k_2, Integer> a = h_2.g(
            k_2.x, 0, null, 151, x_2.INT32, Integer.class
    );

    /**
     * Passes each descriptor to registry.a exactly once, in field order a through l.
     */
    public static void a(rb.f_2 registry) {
        registry.a(a);
        registry.a(b);
        registry.a(c);
        registry.a(d);
        registry.a(e);
        registry.a(f);
        registry.a(g);
        registry.a(h);
        registry.a(i);
        registry.a(j);
        registry.a(k);
        registry.a(l);
    }

    static {
        // m_2 has four descriptors with distinct numbers 150 to 153, while 150 is shared by the
        // other container types.
        b = h_2.e(lb.b_2.W, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        c = h_2.e(c_2.v, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        d = h_2.e(lb.h_2.H, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        e = h_2.e(m_2.H, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        f = h_2.e(m_2.H, lb.a_2.t, 152, x_2.MESSAGE, lb.a_2.class);
        g = h_2.e(m_2.H, lb.a_2.t, 153, x_2.MESSAGE, lb.a_2.class);
        // h is the only m_2 descriptor built with h_2.g and a single nested-type value rather than
        // a list; it passes C twice.
        h = h_2.g(m_2.H, lb.a_2.b_2.c_2.C, lb.a_2.b_2.c_2.C, 151, x_2.MESSAGE, lb.a_2.b_2.c_2.class);
        i = h_2.e(f_2.t, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        j = h_2.e(t_2.y, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        k = h_2.e(p_2.G, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
        l = h_2.e(r_2.z, lb.a_2.t, 150, x_2.MESSAGE, lb.a_2.class);
    }
}
