package ui;

import f0.d2_2;
import f0.h_2;
import f0.i1_2;
import f0.i_2;

import hd.p_2;

import id.m_2;

import wc.w_2;

public final class ProviderViewKt {
    /**
     * Each parameter owns a three-bit group in changed and dirty: provider 14, title 112, modifier
     * 896, index 7168. The lowest bit is outside all groups.
     */
    public static final void ProviderView(final ImageProvider provider, final String title, Modifier modifier, int index, i_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        m_2.e(provider, "provider");
        i_2 startedComposer = composer.m(-1947995966);
        // A set defaults bit fills that parameter's dirty group. For modifier and index, the
        // caller's value is then replaced further down.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            dirty |= startedComposer.L(provider) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.L(title) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.L(modifier) ? 256 : 128;
        }
        int indexDefault = defaults & 8;
        if (indexDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.h(index) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, one value per group. The body is skipped only when the masked
        // dirty bits equal exactly that and q() holds.
        if ((dirty & 5851) == 1170 && startedComposer.q()) {
            startedComposer.x();
        } else {
            // Defaults are resolved only here, after the dirty checks, so the restart lambda below
            // captures the resolved values.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (indexDefault != 0) {
                index = m3.f_2.b.c();
            }
            ProviderStateFactory providerStateFactory = ProviderStateFactory.INSTANCE;
            startedComposer.d(-1115894518);
            startedComposer.d(-2103250935);
            if (!(startedComposer.s() instanceof ProviderNode)) {
                h_2.c();
            }
            startedComposer.u();
            if (startedComposer.k()) {
                startedComposer.o(new DelegatingThunk(providerStateFactory));
            } else {
                startedComposer.C();
            }
            i_2 updater = d2_2.a(startedComposer);
            // Each property reaches the node through its own action. The index is boxed with
            // m3.f_2.d here and unboxed again in SetIndexAction.
            d2_2.c(updater, provider, SetProviderAction.INSTANCE);
            d2_2.c(updater, title, SetTitleAction.INSTANCE);
            d2_2.c(updater, modifier, SetModifierAction.INSTANCE);
            d2_2.c(updater, m3.f_2.d(index), SetIndexAction.INSTANCE);
            startedComposer.J();
            startedComposer.I();
            startedComposer.I();
        }
        i1_2 scope = startedComposer.t();
        if (scope == null) {
            return;
        }
        // These copies hold the resolved defaults. The restart passes changed | 1, setting the
        // lowest bit on re-entry.
        final Modifier currentModifier = modifier;
        final int currentIndex = index;
        // Re-runs this function with the same arguments when the scope is recomposed
        scope.a(new p_2<i_2, Integer, w_2>() {
            public final void invoke(i_2 restartComposer, int unused) {
                ProviderViewKt.ProviderView(provider, title, currentModifier, currentIndex, restartComposer, changed | 1, defaults);
            }

            @Override
            public w_2 T(i_2 restartComposer, Integer num) {
                invoke(restartComposer, num.intValue());
                return w_2.a;
            }
        });
    }

    public static final ImageProvider createProvider(int i) {
        return new ProviderImpl(i);
    }
}
