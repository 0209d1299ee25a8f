/*
 * Builds two Glance composables for a calendar grid. The first is a date cell that layers a
 * background resource, a full-size mark image and a bold coloured label taken from a
 * CalendarRecord. The second is a plain weekday header text. Each method opens a restart group,
 * puts in GlanceModifier.Companion when bit 1 of $default is set, emits a centred Box whose
 * content is a composable lambda, and closes the group. When closing yields a scope, a lambda that
 * calls the same method again with the same arguments is registered, so the composer can redraw
 * just that cell.
 */
package calendar;

import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextKt;
import androidx.glance.unit.ColorProvider;

import calendar2.CalendarRecord;
import calendar2.RecordInfo;

import ui.ProviderViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarKt {
   /**
    * Draws one day of the grid. recordDateModel must not be null and supplies the background, the
    * mark image, the label and its colour string, while fontSize is read as sp.
    */
   public static final void DateCell(GlanceModifier modifier, CalendarRecord recordDateModel, int fontSize, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(recordDateModel, "recordDateModel");
      // This group must be closed by endRestartGroup below before the method returns. The fixed
      // key lets the composer match this call across recompositions.
      Composer composer = $composer.startRestartGroup(-2068033096);
      if (($default & 1) != 0) {
         modifier = GlanceModifier.Companion;
      }

      // Content of the Box. It takes two arguments: the composer and its change flags.
      final class DateCellContent extends Lambda implements Function2 {
         DateCellContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o, Object o1) {
            // Unboxes the generic call and forwards it to the typed overload. The result is always
            // Unit.
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(Composer innerComposer, int changed) {
            // Skips drawing only when the bits of changed selected by 0xb equal exactly 2 and
            // innerComposer.getSkipping() is true; any other flag value redraws the image and the text.
            if ((changed & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
               innerComposer.skipToGroupEnd();
            } else {
               GlanceModifier imageModifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);
               // The image fills the whole cell and is emitted before the label in the same Box,
               // so the label sits over it.
               ProviderViewKt.ProviderView(ProviderViewKt.createProvider(recordDateModel.getMarkRes()), null, imageModifier, 0, innerComposer, 56, 8);
               String text = recordDateModel.getLabel();
               // Color.parseColor throws IllegalArgumentException if getColor() is not a
               // colour string it can parse.
               ColorProvider textColor = GlanceCalls.colorProvider(ColorKt.Color(Color.parseColor(recordDateModel.getColor())));
               // With fontSize 14, the label is 14 sp.
               long textSize = TextUnitKt.getSp(fontSize);
               int textAlign = GlanceCalls.center(TextAlign.Companion);
               int fontWeight = GlanceCalls.bold(FontWeight.Companion);
               TextKt.Text(text, null, GlanceCalls.textStyle(textColor, GlanceCalls.boxTextUnit(textSize), GlanceCalls.boxFontWeight(fontWeight), null, GlanceCalls.boxTextAlign(textAlign), null), 0, innerComposer, 0, 10);
            }
         }
      }

      // The background resource is added to the caller's modifier and the content is centred. The
      // lambda is wrapped with composableLambda so it keeps its identity across recompositions.
      BoxKt.Box(GlanceCalls.background(modifier, ProviderViewKt.createProvider(recordDateModel.getBackgroundRes())), Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.composableLambda(composer, -819904204, true, new DateCellContent()), composer, Alignment.$stable << 3 | 0x180, 0);
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Captures the modifier after defaulting, so the restart lambda holds one fixed value.
         GlanceModifier restartModifier = modifier;

         final class DateCellRestart extends Lambda implements Function2 {
            DateCellRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int changed) {
               // Calls DateCell again with the same inputs. OR-ing 1 into $changed forces the call
               // to recompose, and $default is passed on so bit 1 still selects the default
               // modifier.
               CalendarKt.DateCell(restartModifier, recordDateModel, fontSize, innerComposer, $changed | 1, $default);
            }
         }

         scope.updateScope(new DateCellRestart());
      }
   }

   /**
    * One weekday name of the grid's header, centred in its cell in the given colour, as the
    * configure screen's preview draws it.
    */
   public static final void DayOfWeekText(GlanceModifier modifier, String dayOfWeekText, int fontSize, long color, Composer $composer, int $changed, int $default) {
      // Keeps the caller's flags unchanged for the restart call below.
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(dayOfWeekText, "dayOfWeekText");
      Composer composer = $composer.startRestartGroup(-1374580386);
      if (($default & 1) != 0) {
         modifier = GlanceModifier.Companion;
      }

      final class DayOfWeekContent extends Lambda implements Function2 {
         DayOfWeekContent() {
            super(2);
         }

         @Override
         public Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
         }

         public final void invoke(Composer innerComposer, int changed) {
            // With changed 2 the content may skip. With changed 3 the masked value is 3, and 3 XOR
            // 2 is 1, so the header is redrawn.
            if ((changed & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
               innerComposer.skipToGroupEnd();
            } else {
               // color already arrives as a packed Compose colour, so no string is parsed here,
               // unlike the date label.
               ColorProvider textColor = GlanceCalls.colorProvider(color);
               long textSize = TextUnitKt.getSp(fontSize);
               int textAlign = GlanceCalls.center(TextAlign.Companion);
               // No font weight is given, so the header text uses the default weight rather than
               // bold.
               TextKt.Text(dayOfWeekText, null, GlanceCalls.textStyle(textColor, GlanceCalls.boxTextUnit(textSize), null, null, GlanceCalls.boxTextAlign(textAlign), null), 0, innerComposer, 0, 10);
            }
         }
      }

      // No background is added here, and the caller's modifier is used as it is.
      BoxKt.Box(modifier, Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.composableLambda(composer, -819903412, true, new DayOfWeekContent()), composer, Alignment.$stable << 3 | 0x180, 0);
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         GlanceModifier restartModifier = modifier;

         final class DayOfWeekRestart extends Lambda implements Function2 {
            DayOfWeekRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               invoke((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer innerComposer, int changed) {
               // Runs again with the original flags plus the force bit, so the header is redrawn
               // with the same text, size and colour.
               CalendarKt.DayOfWeekText(restartModifier, dayOfWeekText, fontSize, color, innerComposer, $dirty | 1, $default);
            }
         }

         scope.updateScope(new DayOfWeekRestart());
      }
   }
}
