/*
 * A shared two-argument function that stores an ImageProvider on an EmittableImage. apply rejects
 * a null image or provider before calling setProvider.
 */
package ui;

import androidx.glance.EmittableImage;
import androidx.glance.ImageProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetProviderAction extends Lambda<Unit> implements Function2<EmittableImage, ImageProvider, Unit> {
    /**
     * Holds no state, so the single INSTANCE can be reused by every caller.
     */
    public static final SetProviderAction INSTANCE = new SetProviderAction();

    SetProviderAction() {
        super(2);
    }

    @Override
    public Unit invoke(EmittableImage image, ImageProvider imageProvider) {
        apply(image, imageProvider);
        return Unit.INSTANCE;
    }

    /**
     * Passes the provider to the builder through setProvider. invoke adapts this to the two-argument form and
     * returns Unit.INSTANCE.
     */
    public final void apply(EmittableImage image, ImageProvider it) {
        // The check names are the ones reported in the exception if either argument is null.
        Intrinsics.checkNotNullParameter(image, "$this$set");
        Intrinsics.checkNotNullParameter(it, "it");
        image.setProvider(it);
    }
}
