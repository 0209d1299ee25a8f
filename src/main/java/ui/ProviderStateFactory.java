package ui;

import hd.a_2;

/**
 * Returns a new ProviderBuilder on every n(). Its single INSTANCE is wrapped by DelegatingThunk in
 * ProviderView.
 */
final class ProviderStateFactory extends id.k_2 implements a_2<ProviderBuilder> {
    public static final ProviderStateFactory INSTANCE = new ProviderStateFactory();

    ProviderStateFactory() {
        super(0, ProviderBuilder.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final ProviderBuilder n() {
        return new ProviderBuilder();
    }
}
