package ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards invoke() to the wrapped Function0, so each call yields whatever the delegate produces.
 */
public final class DelegatingThunk extends Lambda implements Function0 {
    final Function0 delegate;

    public DelegatingThunk(Function0 delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return delegate.invoke();
    }

}
