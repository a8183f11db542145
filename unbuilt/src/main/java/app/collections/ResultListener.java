package app.collections;

import descriptors.ClassDescriptor;

/**
 * Receives a ClassDescriptor at start and at finish. Neither method uses T.
 */
public interface ResultListener<T> {
    void onFinish(ClassDescriptor classDescriptor);
    void onStart(ClassDescriptor classDescriptor);
}
