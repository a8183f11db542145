/*
 * Flow collector that discards every emitted value and returns Unit at once, so emit never
 * suspends; INSTANCE is a shared copy.
 */
package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
        public static final NoOpCollector INSTANCE = new NoOpCollector();

        public NoOpCollector() {
        }

        @Override
        public Object emit(final Object t, final Continuation<? super Unit> continuation) {
            return Unit.INSTANCE;
        }
    }
