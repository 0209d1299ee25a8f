package ui;

import androidx.glance.EmittableImage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Returns a new EmittableImage on every invoke(). Its single INSTANCE is wrapped by
 * DelegatingThunk in ProviderView.
 */
final class ProviderStateFactory extends FunctionReferenceImpl implements Function0 {
    public static final ProviderStateFactory INSTANCE = new ProviderStateFactory();

    ProviderStateFactory() {
        super(0, EmittableImage.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final EmittableImage invoke() {
        return new EmittableImage();
    }
}
