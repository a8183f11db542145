/*
 * Continuation that ignores every result it is resumed with and reports the empty coroutine
 * context; INSTANCE is a shared ready-made copy.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    public EmptyContinuation() {
    }

    @Override
    public void resumeWith(Object result) {
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
