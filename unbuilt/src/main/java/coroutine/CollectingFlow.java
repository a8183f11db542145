/*
 * Flow whose collect wraps the caller's continuation in a CatchingCoroutine that shares the
 * caller's context. It then starts a CollectingFlowBlock over the stored source and the given
 * collector through ab.l_2.C.
 */
package coroutine;

import ca.q_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow {

    public final q_2 source;
    public CollectingFlow(final kotlinx.coroutines.flow.k_2 source) {
        this.source = source;
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CatchingCoroutine safeCont = new CatchingCoroutine(continuation, context);
        // The catching coroutine is passed twice, once as the receiver and once as the completion,
        // so the block's outcome goes through its H override.
        Object result = ab.l_2.C(safeCont, safeCont, new CollectingFlowBlock(source, collector, null));
        // Pass the suspension marker through; otherwise completion yields Unit
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
