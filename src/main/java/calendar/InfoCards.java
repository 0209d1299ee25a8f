/*
 * Provides two Glance composables written directly against the Compose runtime. showInfoCard draws
 * a full-size box in a fixed colour, parsed from a hex string, around a centred column with a bold
 * white title, a 20 dp gap and a fixed white message line. showDivider draws a full-size black box
 * around shared content from ComposableSingletons. Each one builds a dirty mask from changed and
 * defaultFlags to decide whether to skip, and registers a restart lambda that re-enters itself
 * with the force bit set. InfoCardColumn is the card's column body and receives the title and the
 * card's dirty bits.
 */
package calendar;

import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.BackgroundKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.layout.SpacerKt;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoCards {
   public static final void showInfoCard(GlanceModifier modifier, String infoTitle, Composer composer, int changed, int defaultFlags) {
      Intrinsics.checkNotNullParameter(infoTitle, "infoTitle");
      Composer currentComposer = composer.startRestartGroup(1917912103);
      // Bit 0 of defaultFlags means the modifier was omitted. OR-ing 6 sets slot 0 (bits 1 to 3)
      // to the static pattern, so it never counts as changed.
      int modifierDefault = defaultFlags & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         // Runs only when the caller sent no information for slot 0. The composer compares the
         // modifier with the last one: 4 means different, 2 means same.
         dirty = (currentComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Bit 1 of defaultFlags marks infoTitle as defaulted, and 0x30 makes slot 1 static.
      // Otherwise, when bits 4 to 6 are empty, the title is compared: 32 means different, 16 means
      // same.
      if ((defaultFlags & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x70) == 0) {
         dirty |= currentComposer.changed(infoTitle) ? 32 : 16;
      }

      // This tests (dirty & 0x5b) == 0x12: bit 0 clear and both slots reading "same". For example,
      // modifier same (2) and title same (16) give 0x12 and skip while the composer is skipping. A
      // changed title gives 0x22 and redraws.
      if ((dirty & 0x5b ^ 0x12) == 0 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         // The default is applied only on the drawing path. On the skip path modifier keeps the
         // passed value, and a restart re-applies the default because it passes the same
         // defaultFlags.
         if (modifierDefault != 0) {
            modifier = GlanceModifier.Companion;
         }
         // dirty is reassigned above, so the local class cannot capture it. This copy is
         // effectively final and can be captured.
         int dirtyFlags = dirty;
         final class InfoCardBox extends Lambda implements Function2 {
            InfoCardBox() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer boxComposer, int boxChanged) {
               if ((boxChanged & 0xb ^ 2) == 0 && boxComposer.getSkipping()) {
                  boxComposer.skipToGroupEnd();
               } else {
                  // The column body is InfoCardColumn, given the card's dirty bits so it can
                  // forward infoTitle's slot to Text.
                  GlanceCalls.column(null, 0, 0, (Function3) ComposableLambdaKt.composableLambda(boxComposer, -819894895, true, new InfoCardColumn(infoTitle, dirtyFlags)), boxComposer, 3072, 7);
               }
            }
         }
         // The background is applied to the caller's modifier before fillMaxSize, and the colour
         // string is parsed again on each drawing pass.
         BoxKt.Box(SizeModifiersKt.fillMaxSize(BackgroundKt.background(modifier, GlanceCalls.colorProvider(ColorKt.Color(Color.parseColor("#4CAF50"))))), Alignment.Companion.getCenter(),
               (Function2) ComposableLambdaKt.composableLambda(currentComposer, -819894912, true, new InfoCardBox()), currentComposer, Alignment.$stable << 3 | 0x180, 0);
      }

      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         // modifier may be reassigned above, so this effectively final copy is what the restart
         // lambda captures.
         GlanceModifier restartModifier = modifier;
         // re-invokes this composable on recomposition
         final class InfoCardUpdate extends Lambda implements Function2 {
            InfoCardUpdate() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
               // changed | 1 sets bit 0, so on re-entry dirty & 0x5b can never equal 0x12 and the
               // card is redrawn instead of skipped.
               InfoCards.showInfoCard(restartModifier, infoTitle, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.updateScope(new InfoCardUpdate());
      }
   }

   /**
    * Has only one parameter slot, so its skip mask is 0xb instead of the card's 0x5b.
    */
   public static final void showDivider(GlanceModifier modifier, Composer composer, int changed, int defaultFlags) {
      Composer currentComposer = composer.startRestartGroup(-302777711);
      int modifierDefault = defaultFlags & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (currentComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // Skips only when bit 0 is clear, slot 0 reads "same" (2) and the composer is skipping.
      if ((dirty & 0xb ^ 2) == 0 && currentComposer.getSkipping()) {
         currentComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = GlanceModifier.Companion;
         }
         // Fills the caller's modifier with a black background. The box's content lambda comes
         // from ComposableSingletons, not from this class.
         BoxKt.Box(SizeModifiersKt.fillMaxSize(GlanceCalls.background(modifier, GlanceCalls.black(androidx.compose.ui.graphics.Color.Companion))), Alignment.Companion.getCenter(), ComposableSingletons.INSTANCE.getContent(), currentComposer, Alignment.$stable << 3 | 0x180, 0);
      }

      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         GlanceModifier restartModifier = modifier;
         // re-invokes this composable on recomposition
         final class DividerUpdate extends Lambda implements Function2 {
            DividerUpdate() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
               // Re-enters with bit 0 set, which makes the skip test above fail.
               InfoCards.showDivider(restartModifier, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.updateScope(new DividerUpdate());
      }
   }

   /**
    * Card body: a bold white centred title, a 20 dp spacer, then a fixed centred white message
    * line.
    */
   static final class InfoCardColumn extends Lambda implements Function3 {
      final String infoTitle;
      /**
       * The card's dirty mask. Only infoTitle's slot, bits 4 to 6, is read from it.
       */
      final int parentDirty;

      InfoCardColumn(String infoTitle, int parentDirty) {
         super(3);
         this.infoTitle = infoTitle;
         this.parentDirty = parentDirty;
      }

      public final void invoke(ColumnScope $this$Column, Composer composer, int changed) {
         Intrinsics.checkNotNullParameter($this$Column, "$this$Column");
         GlanceModifier.Companion companion = GlanceModifier.Companion;
         GlanceModifier titleModifier = SizeModifiersKt.fillMaxWidth(companion);
         androidx.compose.ui.graphics.Color.Companion colors = androidx.compose.ui.graphics.Color.Companion;
         ColorProvider titleColor = GlanceCalls.colorProvider(GlanceCalls.white(colors));
         TextAlign.Companion alignments = TextAlign.Companion;
         int align = GlanceCalls.center(alignments);
         int weight = GlanceCalls.bold(FontWeight.Companion);
         TextStyle titleStyle = GlanceCalls.textStyle(titleColor, null, GlanceCalls.boxFontWeight(weight), null, GlanceCalls.boxTextAlign(align), null);
         // parentDirty >> 3 & 0xe moves infoTitle's bits 4 to 6 into Text's slot at bits 1 to 3.
         // Default mask 8 leaves maxLines at its default.
         TextKt.Text(infoTitle, titleModifier, titleStyle, 0, composer, parentDirty >> 3 & 0xe, 8);
         SpacerKt.Spacer(GlanceCalls.height(companion, GlanceCalls.dp(20)), composer, 0, 0);
         // The text is a fixed literal, so changed = 6 marks its slot static. Unlike the title, no
         // font weight is set.
         TextKt.Text("\uc774\ubbf8 \uc644\ub8cc\ub41c \ud560 \uc77c \uc785\ub2c8\ub2e4.", SizeModifiersKt.fillMaxWidth(companion),
               GlanceCalls.textStyle(GlanceCalls.colorProvider(GlanceCalls.white(colors)), null, null, null, GlanceCalls.boxTextAlign(GlanceCalls.center(alignments)), null), 0, composer, 6, 8);
      }

      @Override
      public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
         invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
         return Unit.INSTANCE;
      }
   }
}
