package ui;

import hd.p_2;

import id.m_2;
import id.n_2;

import wc.w_2;

final class SetModifierAction extends n_2 implements p_2<ProviderBuilder, Modifier, w_2> {
    public static final SetModifierAction INSTANCE = new SetModifierAction();

    SetModifierAction() {
        super(2);
    }

    @Override
    public w_2 T(ProviderBuilder providerBuilder, Modifier modifier) {
        apply(providerBuilder, modifier);
        return w_2.a;
    }

    /**
     * Sets the modifier through b. ProviderView passes Modifier.Companion here when the modifier
     * is defaulted.
     */
    public final void apply(ProviderBuilder set, Modifier it) {
        m_2.e(set, "$this$set");
        m_2.e(it, "it");
        set.b(it);
    }
}
