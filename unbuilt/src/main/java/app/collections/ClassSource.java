/*
 * Visitor-style view of a class's contents. accept takes a LookupSession, whose visitClass returns
 * the ClassVisitor for a class. ClassVisitor and MemberVisitor receive properties, enum entries,
 * values, annotations, parameters and constants, and visitInner, visitMethod and visitOverload
 * return further visitors for nested structure. The source also exposes its metadata, ClassId and
 * location, and a listener setter.
 */
package app.collections;

import meta.Metadata;

import naming.ClassId;
import naming.Name;

import values.TypeDescriptor;

import binary.ClassHeader;

public interface ClassSource {

    public interface LookupSession {

        void complete();

        ClassVisitor visitClass(ClassId classId, ClassHeader classHeader);
    }

    public interface ClassVisitor {
        void visitEnd();

        ClassVisitor visitInner(ClassId classId, Name name);

        MemberVisitor visitMethod(Name name);

        void visitProperty(Name name, TypeDescriptor typeDescriptor);

        void visitEnumEntry(Name name, ClassId classId, Name entryName);
        void visitValue(Object obj, Name name);
    }

    public interface MemberVisitor {
        void visitEnd();

        void visitAnnotation(TypeDescriptor typeDescriptor);

        void visitParameter(ClassId classId, Name name);

        void visitConstant(Object value);

        ClassVisitor visitOverload(ClassId classId);
    }

    void accept(LookupSession visitor);

    Metadata getMetadata();

    ClassId getClassId();

    String getLocation();

    void setListener(ClassListener listener);

}
