/*
 * LookupSession that answers each visitClass by asking the MemberProvider cache for a visitor. It
 * passes along the class id, the header and a values list shared with whoever built this
 * collector. complete does nothing.
 */
package app.collections;

import java.util.ArrayList;

import naming.ClassId;

import binary.ClassHeader;

public final class ResultCollector implements ClassSource.LookupSession {
    public final MemberProvider<Object, MemberProvider.Entry<Object>> cache;
    public final ArrayList<Object> values;

    public ResultCollector(MemberProvider<Object, MemberProvider.Entry<Object>> cache, ArrayList<Object> values) {
        this.cache = cache;
        this.values = values;
    }

    @Override // app.collections.ClassSource.LookupSession
    public final void complete() {
    }

    @Override // app.collections.ClassSource.LookupSession
    public final ClassSource.ClassVisitor visitClass(ClassId classId, ClassHeader classHeader) {
        return this.cache.lookup(classId, classHeader, this.values);
    }
}
