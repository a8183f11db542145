/*
 * Coroutine subclass of r_2 whose H override hands the throwable to D and returns D's answer
 * unchanged.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.r_2;

public final class CatchingCoroutine<T> extends r_2<T> {
    public CatchingCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    public final boolean H(Throwable cause) {
        return D(cause);
    }
}
