/*
 * Pair of callbacks, each given a ClassDescriptor; the type parameter T appears in neither.
 */
package app.collections;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface ResultListener<T> {
    void onFinish(ClassDescriptor classDescriptor);
    void onStart(ClassDescriptor classDescriptor);
}
