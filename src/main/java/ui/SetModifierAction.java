/*
 * A shared two-argument function that stores a GlanceModifier on an EmittableImage. invoke
 * forwards to apply and returns Unit.INSTANCE.
 */
package ui;

import androidx.glance.EmittableImage;
import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SetModifierAction extends Lambda<Unit> implements Function2<EmittableImage, GlanceModifier, Unit> {
    /**
     * A stateless singleton, so one instance serves every update.
     */
    public static final SetModifierAction INSTANCE = new SetModifierAction();

    SetModifierAction() {
        super(2);
    }

    @Override
    public Unit invoke(EmittableImage image, GlanceModifier modifier) {
        apply(image, modifier);
        return Unit.INSTANCE;
    }

    /**
     * Sets the modifier through setModifier. ProviderView passes GlanceModifier.Companion here when
     * the modifier is defaulted.
     */
    public final void apply(EmittableImage image, GlanceModifier it) {
        // Both the image and the modifier must be non-null, or the call throws before anything is
        // set.
        Intrinsics.checkNotNullParameter(image, "$this$set");
        Intrinsics.checkNotNullParameter(it, "it");
        image.setModifier(it);
    }
}
