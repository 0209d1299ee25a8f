package ui;

import hd.p_2;

import id.m_2;
import id.n_2;

import wc.w_2;

final class SetProviderAction extends n_2 implements p_2<ProviderBuilder, ImageProvider, w_2> {
    public static final SetProviderAction INSTANCE = new SetProviderAction();

    SetProviderAction() {
        super(2);
    }

    @Override
    public w_2 T(ProviderBuilder providerBuilder, ImageProvider imageProvider) {
        apply(providerBuilder, imageProvider);
        return w_2.a;
    }

    /**
     * Passes the provider to the builder through h. T adapts this to the two-argument form and
     * returns w_2.a.
     */
    public final void apply(ProviderBuilder set, ImageProvider it) {
        m_2.e(set, "$this$set");
        m_2.e(it, "it");
        set.h(it);
    }
}
