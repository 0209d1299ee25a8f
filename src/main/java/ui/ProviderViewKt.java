package ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.Applier;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ProviderViewKt {
    /**
     * Each parameter owns a three-bit group in changed and dirty: provider 14, contentDescription
     * 112, modifier 896, contentScale 7168. The lowest bit is outside all groups.
     */
    public static final void ProviderView(final ImageProvider provider, final String contentDescription, GlanceModifier modifier, int contentScale, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(provider, "provider");
        Composer startedComposer = composer.startRestartGroup(-1947995966);
        // A set defaults bit fills that parameter's dirty group. For modifier and contentScale,
        // the caller's value is then replaced further down.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= startedComposer.changed(provider) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(modifier) ? 256 : 128;
        }
        int contentScaleDefault = defaults & 8;
        if (contentScaleDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.changed(contentScale) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, one value per group. The body is skipped only when the masked
        // dirty bits equal exactly that and getSkipping() holds.
        if ((dirty & 5851) == 1170 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved only here, after the dirty checks, so the restart lambda below
            // captures the resolved values.
            if (modifierDefault != 0) {
                modifier = GlanceModifier.Companion;
            }
            if (contentScaleDefault != 0) {
                contentScale = GlanceCalls.fit();
            }
            ProviderStateFactory providerStateFactory = ProviderStateFactory.INSTANCE;
            startedComposer.startReplaceableGroup(-1115894518);
            startedComposer.startReplaceableGroup(-2103250935);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(new DelegatingThunk(providerStateFactory));
            } else {
                startedComposer.useNode();
            }
            Composer updater = GlanceCalls.updater(startedComposer);
            // Each property reaches the node through its own action. The content scale is boxed
            // with GlanceCalls.box here and unboxed again in SetContentScaleAction.
            GlanceCalls.set(updater, provider, SetProviderAction.INSTANCE);
            // The description goes into the modifier's semantics, so it is set after the modifier.
            GlanceCalls.set(updater, modifier, SetModifierAction.INSTANCE);
            GlanceCalls.set(updater, contentDescription, SetContentDescriptionAction.INSTANCE);
            GlanceCalls.set(updater, GlanceCalls.box(contentScale), SetContentScaleAction.INSTANCE);
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // These copies hold the resolved defaults. The restart passes changed | 1, setting the
        // lowest bit on re-entry.
        final GlanceModifier currentModifier = modifier;
        final int currentContentScale = contentScale;
        // Re-runs this function with the same arguments when the scope is recomposed
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer restartComposer, int unused) {
                ProviderViewKt.ProviderView(provider, contentDescription, currentModifier, currentContentScale, restartComposer, changed | 1, defaults);
            }

            @Override
            public Unit invoke(Composer restartComposer, Integer num) {
                invoke(restartComposer, num.intValue());
                return Unit.INSTANCE;
            }
        });
    }

    public static final ImageProvider createProvider(int resId) {
        return new AndroidResourceImageProvider(resId);
    }
}
