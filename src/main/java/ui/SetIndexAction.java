package ui;

import hd.p_2;

import id.m_2;
import id.n_2;

import wc.w_2;

final class SetIndexAction extends n_2 implements p_2<ProviderBuilder, m3.f_2, w_2> {
    public static final SetIndexAction INSTANCE = new SetIndexAction();

    SetIndexAction() {
        super(2);
    }

    /**
     * Receives the boxed m3.f_2 and unboxes it with j() before handing the int to g.
     */
    @Override
    public w_2 T(ProviderBuilder providerBuilder, m3.f_2 boxed) {
        apply(providerBuilder, boxed.j());
        return w_2.a;
    }

    public final void apply(ProviderBuilder set, int value) {
        m_2.e(set, "$this$set");
        set.g(value);
    }
}
