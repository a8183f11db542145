/*
 * Abstract strategy that decides whether it accepts a CallContext and returns the candidate
 * continuations for it.
 */
package coroutine;

import kotlin.coroutines.Continuation;

public abstract class ResolutionStrategy<F> {
    public abstract Continuation[] resolveCandidates(CallContext cont);

    public abstract boolean accepts(CallContext context);
}
