/*
 * ClassVisitor that forwards every visit to a wrapped CollectingClassVisitor and, when the visit
 * ends, reports the collected elements under a fixed key. The caller supplies the elements list.
 * Whatever the list holds at visitEnd is turned into a ValueList and handed to the callback with
 * key.
 */
package app.collections;

import java.util.ArrayList;

import naming.ClassId;
import naming.Name;

import lists.ListUtils;

import elements.Element;

import values.TypeDescriptor;
import values.ValueList;

public final class DelegatingClassVisitor implements ClassSource.ClassVisitor {
    public final ClassSource.ClassVisitor delegate;
    public final ElementProcessor.ElementCallback callback;
    public final ArrayList<Element> elements;
    public final Name key;
    public final ClassSource.ClassVisitor visitor;

    public DelegatingClassVisitor(CollectingClassVisitor classVisitor, ElementProcessor.ElementCallback callback, Name key, ArrayList arrayList) {
        this.visitor = classVisitor;
        this.callback = callback;
        this.key = key;
        this.elements = arrayList;
        // visitor and delegate both hold the same wrapped visitor.
        this.delegate = classVisitor;
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final void visitEnd() {
        // The wrapped visitor ends first, so anything it adds to elements during that call is in
        // the reported list.
        this.visitor.visitEnd();
        ValueList valueList = new ValueList(ListUtils.toList(this.elements));
        // The callback fires once per visitEnd call; calling visitEnd twice reports the list
        // twice.
        this.callback.accept(this.key, valueList);
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final void visitValue(Object obj, Name name) {
        this.delegate.visitValue(obj, name);
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final ClassSource.ClassVisitor visitInner(ClassId classId, Name name) {
        return this.delegate.visitInner(classId, name);
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final ClassSource.MemberVisitor visitMethod(Name name) {
        return this.delegate.visitMethod(name);
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final void visitProperty(Name name, TypeDescriptor typeDescriptor) {
        this.delegate.visitProperty(name, typeDescriptor);
    }

    @Override // app.collections.ClassSource.ClassVisitor
    public final void visitEnumEntry(Name name, ClassId classId, Name entryName) {
        this.delegate.visitEnumEntry(name, classId, entryName);
    }
}
