package ui;

import hd.p_2;

import id.m_2;
import id.n_2;

import wc.w_2;

final class SetTitleAction extends n_2 implements p_2<ProviderBuilder, String, w_2> {
    public static final SetTitleAction INSTANCE = new SetTitleAction();

    SetTitleAction() {
        super(2);
    }

    @Override
    public w_2 T(ProviderBuilder providerBuilder, String str) {
        apply(providerBuilder, str);
        return w_2.a;
    }

    /**
     * Passes the title to f. Only the builder goes through m_2.e here; the title itself does not.
     */
    public final void apply(ProviderBuilder set, String it) {
        m_2.e(set, "$this$set");
        set.f(it);
    }
}
