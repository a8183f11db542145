/*
 * Pairs a coroutine context with a throwable. Every context operation is forwarded unchanged to
 * the wrapped context, so the throwable is only reachable through the public field and never
 * through fold, get, minusKey or plus.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    // Throwable carried alongside the wrapped context; all lookups go to the delegate
    public final Throwable exception;
    public final CoroutineContext delegate;

    public ExceptionContext(final CoroutineContext delegate, final Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public <R> R fold(final R initial, final Function2<? super R, ? super Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public <E extends Element> E get(final Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(final Key<?> key) {
        return delegate.minusKey(key);
    }

    /**
     * plus and minusKey return whatever the delegate returns, so the resulting context is no
     * longer an ExceptionContext and the exception field is not carried over.
     */
    @Override
    public CoroutineContext plus(final CoroutineContext context) {
        return delegate.plus(context);
    }
}
