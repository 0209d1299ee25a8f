package calendar;

import android.graphics.Color;

import b2.h_2;

import f0.i1_2;
import f0.i_2;

import m3.b_2;
import m3.d_2;
import m3.s_2;
import m3.t_2;

import o3.f_2;
import o3.g_2;

import p3.c_2;

import v0.a0_2;
import v0.c0_2;

import wc.w_2;

public final class InfoCards {
   /**
    * Shows a green card with the given title and a fixed message below it. Bit 0 of defaultFlags
    * selects the default modifier and bit 1 marks the title as defaulted. The dirty bits record,
    * per parameter, whether it is known to be unchanged.
    */
   public static final void showInfoCard(e3.m_2 modifier, String infoTitle, i_2 composer, int changed, int defaultFlags) {
      id.m_2.e(infoTitle, "infoTitle");
      i_2 currentComposer = composer.m(1917912103);
      int modifierDefault = defaultFlags & 1;
      int dirty;
      if (modifierDefault != 0) {
         // A defaulted modifier is treated as static (bits 0b110), so it never triggers
         // recomposition of this call.
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         // 4 means the modifier changed since the last composition and 2 means it is the same;
         // this is asked only when the caller gave no information (bits 0xe clear).
         dirty = (currentComposer.L(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((defaultFlags & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= currentComposer.L(infoTitle) ? 32 : 16;
      }

      // Skips only when both parameters are known to be unchanged and the composer allows
      // skipping; 0x5b masks the two parameter slots plus the force bit.
      if ((dirty & 0x5b ^ 0x12) == 0 && currentComposer.q()) {
         currentComposer.x();
      } else {
         if (modifierDefault != 0) {
            modifier = e3.m_2.a_5;
         }
         // Copied into a final local so the nested lambda can capture the dirty state and hand
         // infoTitle's bits on to the column.
         int dirtyFlags = dirty;
         final class InfoCards2 extends id.n_2 implements hd.p_2 {
            InfoCards2() {
               super(2);
            }

            @Override
            public Object T(Object composerArg, Object changedArg) {
               invoke((i_2) composerArg, ((Number) changedArg).intValue());
               return w_2.a;
            }

            public final void invoke(i_2 boxComposer, int boxChanged) {
               if ((boxChanged & 0xb ^ 2) == 0 && boxComposer.q()) {
                  boxComposer.x();
               } else {
                  m3.c_2.a(null, 0, 0, (hd.q_2) m0.c_2.b(boxComposer, -819894895, true, new InfoCardColumn(infoTitle, dirtyFlags)), boxComposer, 3072, 7);
               }
            }
         }
         // parseColor runs on every composition. The literal is well formed, so it does not throw
         // here.
         b_2.a(s_2.b(e3.c_2.a(modifier, c_2.a(c0_2.b(Color.parseColor("#4CAF50"))))), m3.a_2.c.a(),
               (hd.p_2) m0.c_2.b(currentComposer, -819894912, true, new InfoCards2()), currentComposer, m3.a_2.d << 3 | 0x180, 0);
      }

      i1_2 scope = currentComposer.t();
      if (scope != null) {
         e3.m_2 restartModifier = modifier;
         // re-invokes this composable on recomposition
         final class InfoCardUpdate extends id.n_2 implements hd.p_2 {
            InfoCardUpdate() {
               super(2);
            }

            @Override
            public Object T(Object composerArg, Object changedArg) {
               invoke((i_2) composerArg, ((Number) changedArg).intValue());
               return w_2.a;
            }

            public final void invoke(i_2 restartComposer, int restartChanged) {
               // changed | 1 forces this call to run, not skip, when the scope restarts it.
               InfoCards.showInfoCard(restartModifier, infoTitle, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.a(new InfoCardUpdate());
      }
   }

   public static final void showDivider(e3.m_2 modifier, i_2 composer, int changed, int defaultFlags) {
      i_2 currentComposer = composer.m(-302777711);
      int modifierDefault = defaultFlags & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (currentComposer.L(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Only the modifier slot matters here, so 0xb masks the force bit and that slot.
      if ((dirty & 0xb ^ 2) == 0 && currentComposer.q()) {
         currentComposer.x();
      } else {
         if (modifierDefault != 0) {
            modifier = e3.m_2.a_5;
         }
         b_2.a(s_2.b(e3.c_2.b(modifier, a0_2.b.a())), m3.a_2.c.a(), ComposableSingletons.INSTANCE.getContent(), currentComposer, m3.a_2.d << 3 | 0x180, 0);
      }

      i1_2 scope = currentComposer.t();
      if (scope != null) {
         e3.m_2 restartModifier = modifier;
         // re-invokes this composable on recomposition
         final class DividerUpdate extends id.n_2 implements hd.p_2 {
            DividerUpdate() {
               super(2);
            }

            @Override
            public Object T(Object composerArg, Object changedArg) {
               invoke((i_2) composerArg, ((Number) changedArg).intValue());
               return w_2.a;
            }

            public final void invoke(i_2 restartComposer, int restartChanged) {
               InfoCards.showDivider(restartModifier, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.a(new DividerUpdate());
      }
   }

   static final class InfoCardColumn extends id.n_2 implements hd.q_2 {
      final String infoTitle;
      final int parentDirty;

      InfoCardColumn(String infoTitle, int parentDirty) {
         super(3);
         this.infoTitle = infoTitle;
         this.parentDirty = parentDirty;
      }

      public final void invoke(d_2 $this$Column, i_2 composer, int changed) {
         id.m_2.e($this$Column, "$this$Column");
         e3.m_2.a_2 companion = e3.m_2.a_5;
         e3.m_2 titleModifier = s_2.c(companion);
         a0_2.a_2 colors = a0_2.b;
         p3.a_2 titleColor = c_2.a(colors.g());
         o3.d_2.a_2 alignments = o3.d_2.b;
         int align = alignments.a();
         int weight = o3.c_2.b.a();
         g_2 titleStyle = new g_2(titleColor, null, o3.c_2.c(weight), null, o3.d_2.f(align), null, 42, null);
         f_2.a(infoTitle, titleModifier, titleStyle, 0, composer, parentDirty >> 3 & 0xe, 8);
         t_2.a(s_2.d(companion, h_2.l(20)), composer, 0, 0);
         f_2.a("\uc774\ubbf8 \uc644\ub8cc\ub41c \ud560 \uc77c \uc785\ub2c8\ub2e4.", s_2.c(companion),
               new g_2(c_2.a(colors.g()), null, null, null, o3.d_2.f(alignments.a()), null, 46, null), 0, composer, 6, 8);
      }

      @Override
      public Object x(Object scopeArg, Object composerArg, Object changedArg) {
         invoke((d_2) scopeArg, (i_2) composerArg, ((Number) changedArg).intValue());
         return w_2.a;
      }
   }
}
