/*
 * Singleton g1_2 subclass built with the name protected_static and flag true. Its b method returns
 * the fixed display text, and c returns f1_2.g_2.c.
 */
package modifier;

import ra.f1_2;
import ra.g1_2;

public final class ProtectedStaticModifier extends g1_2 {
    @Override
    public final g1_2 c() {
        return f1_2.g_2.c;
    }

    @Override
    public final String b() {
        return "protected/*protected static*/";
    }

    public static final ProtectedStaticModifier INSTANCE = new ProtectedStaticModifier();

    public ProtectedStaticModifier() {
        super("protected_static", true);
    }
}
