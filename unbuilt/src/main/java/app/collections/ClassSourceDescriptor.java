/*
 * Descriptor wrapping a ClassSource: describe quotes the source's relative class name, dispose
 * does nothing, and toString names this class and the source.
 */
package app.collections;

import descriptions.Descriptor;

public final class ClassSourceDescriptor implements Descriptor {
    public final ClassSource source;

    public ClassSourceDescriptor(ClassSource classSource, int abiStability) {
        androidx.recyclerview.widget.a_2.d(abiStability, "abiStability");
        this.source = classSource;
    }

    @Override // descriptions.Descriptor
    public final String describe() {
        // For a relative name Outer.Inner this yields Class 'Outer.Inner'.
        return "Class '" + this.source.getClassId().getRelativeClassName().asString() + "'";
    }

    @Override // descriptions.Descriptor
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return ClassSourceDescriptor.class.getSimpleName() + ": " + this.source;
    }
}
