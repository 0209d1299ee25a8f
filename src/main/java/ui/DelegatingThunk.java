package ui;

import hd.a_2;

import id.n_2;

/**
 * Forwards n() to the wrapped a_2, so each call yields whatever the delegate produces.
 */
public final class DelegatingThunk extends n_2 implements a_2 {
    final a_2 delegate;

    public DelegatingThunk(a_2 delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object n() {
        return delegate.n();
    }

}
