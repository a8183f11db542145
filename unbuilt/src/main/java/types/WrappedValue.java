/*
 * Abstract g_2 subclass that passes its single value straight to the superclass constructor.
 */
package types;

import types.g_2;

public abstract class WrappedValue<T> extends g_2<T> {
    public WrappedValue(T value) {
        super(value);
    }

}
