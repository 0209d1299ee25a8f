/*
 * Draws a clickable Glance widget panel for one day, with each composable body written as an
 * explicit Lambda class on the Compose runtime. showDayInfo picks the day's record, builds the
 * click-action parameters and lays out a column. The column hands off to TodayBoxContent, which
 * draws a tinted row. TodayRowContent splits that row into two equal-weight boxes, filled by
 * TodayTextContent (the day text in the record's colour) and TodayIconContent (the record's mark
 * icon). The record, the colour and the caller's changed bits are handed down through constructor
 * fields, and a tap runs WidgetActionHandler with the parameters built here.
 */
package calendar;

import android.graphics.Color;
import android.text.format.DateUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionKt;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.RunCallbackActionKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextKt;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import calendar2.CalendarRecord;
import calendar2.RecordInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.ProviderViewKt;

/**
 * Holds no state of its own: everything a composable needs arrives as a parameter or a captured
 * constructor field.
 */
public final class DayInfoPanel {
   /**
    * Renders the small info panel for the day: finds the first record in the 24 hours from
    * todayMillis and shows the title plus a tinted box with that record's text colour and icon. If
    * no record falls in that window, nothing is drawn and only a restart callback is registered.
    * Bit 0 of defaultFlags means "use the default modifier".
    */
   public static final void showDayInfo(GlanceModifier modifier, long textColor, String infoTitle, int day, List<CalendarRecord> recordDateModels, String month, long todayMillis, String todayText, RecordInfo info, boolean isRecordable, Composer composer, int changed, int defaultFlags) {
      Intrinsics.checkNotNullParameter(infoTitle, "infoTitle");
      Intrinsics.checkNotNullParameter(recordDateModels, "recordDateModels");
      Intrinsics.checkNotNullParameter(month, "month");
      Intrinsics.checkNotNullParameter(todayText, "todayText");
      Intrinsics.checkNotNullParameter(info, "info");
      // The restart group opened here must be closed by endRestartGroup on every path out of the
      // method, which is why the no-record branch below ends it before returning.
      Composer currentComposer = composer.startRestartGroup(-1728185488);
      GlanceModifier currentModifier;
      // The default is resolved before the restart lambdas capture currentModifier, so a restart
      // passes the resolved modifier back in together with the same defaultFlags.
      if ((defaultFlags & 1) != 0) {
         currentModifier = GlanceModifier.Companion;
      } else {
         currentModifier = modifier;
      }
      // first record whose time lies within the 24 hours starting at todayMillis
      Object obj = null;
      // The first match in list order wins, not the earliest in time. The window is half-open:
      // with todayMillis = 1,000,000,000 it is [1,000,000,000, 1,086,400,000), so a record at
      // exactly 1,086,400,000 is left for the next day.
      Iterator<CalendarRecord> iterator = recordDateModels.iterator();

      while (iterator.hasNext()) {
         CalendarRecord record = iterator.next();
         boolean isToday;
         // DAY_IN_MILLIS is 24 hours, so with todayMillis at midnight this covers that whole day.
         // Across a daylight-saving change a calendar day is 23 or 25 hours, and this fixed window
         // does not follow that.
         if (record.getRecord().getDate() >= todayMillis && record.getRecord().getDate() < DateUtils.DAY_IN_MILLIS + todayMillis) {
            isToday = true;
         } else {
            isToday = false;
         }

         if (isToday) {
            obj = record;
            break;
         }
      }

      // obj stays null when the list is empty or no record matched.
      CalendarRecord todayRecord = (CalendarRecord) obj;
      if (todayRecord == null) {
         // Ending the group before the early return keeps the start/end pairing balanced even
         // though nothing was emitted inside it.
         ScopeUpdateScope scope = currentComposer.endRestartGroup();
         if (scope != null) {
            // re-invokes this composable on recomposition
            final class NoRecordRestart extends Lambda implements Function2 {
               NoRecordRestart() {
                  super(2);
               }

               @Override
               public Object invoke(Object composerArg, Object changedArg) {
                  invoke((Composer) composerArg, ((Number) changedArg).intValue());
                  return Unit.INSTANCE;
               }

               public final void invoke(Composer restartComposer, int restartChanged) {
                  // changed | 1 sets bit 0, the runtime's force flag, so the re-run is treated as
                  // a forced recomposition rather than an unchanged call.
                  DayInfoPanel.showDayInfo(currentModifier, textColor, infoTitle, day, recordDateModels, month, todayMillis, todayText, info, isRecordable, restartComposer, changed | 1, defaultFlags);
               }
            }
            // The runtime calls this lambda with the same captured arguments whenever this scope
            // is invalidated.
            scope.updateScope(new NoRecordRestart());
         }
         return;
      }

      // Truncates the record's time to local midnight, so the date sent to the click action names
      // the day, not the record's time. For example 14:35:10.250 becomes 00:00:00.000 the same day.
      Calendar dayStart = Calendar.getInstance();
      // Calendar.getInstance uses the device's default time zone, so the truncation below yields
      // local midnight in that zone.
      dayStart.setTimeInMillis(todayRecord.getRecord().getDate());
      dayStart.set(Calendar.HOUR_OF_DAY, 0);
      dayStart.set(Calendar.MINUTE, 0);
      dayStart.set(Calendar.SECOND, 0);
      dayStart.set(Calendar.MILLISECOND, 0);
      Class<WidgetActionHandler> callbackClass = WidgetActionHandler.class;
      // This can differ from todayMillis when todayMillis is not itself local midnight, because it
      // is derived from the record's own time.
      long todayDate = dayStart.getTimeInMillis();
      // These four parameters travel with the click into WidgetActionHandler.onAction. The keys and value
      // types must match the ones it reads there, or the handler gets null.
      ActionParameters.Pair[] actionParameters = new ActionParameters.Pair[4];
      WidgetActionHandler.Keys keys = WidgetActionHandler.KEYS;
      // info.getId() must yield an Integer, matching the Key<Integer> type the handler reads back.
      actionParameters[0] = keys.getInfoIdKey().to(info.getId());
      actionParameters[1] = keys.getDateKey().to(todayDate);
      actionParameters[2] = keys.getRecordableKey().to(isRecordable);
      // The handler forwards this constant unchanged as the FROM_WIDGET extra.
      actionParameters[3] = keys.getFromWidgetKey().to("small");

      // Column body: a single-line bold centred title, then a box filling the remaining space that
      // holds TodayBoxContent.
      final class PanelColumn extends Lambda implements Function3 {
         PanelColumn() {
            super(3);
         }

         public final void invoke(ColumnScope $this$Column, Composer columnComposer, int columnChanged) {
            Intrinsics.checkNotNullParameter($this$Column, "$this$Column");
            CalendarRecord record = todayRecord;
            androidx.compose.ui.graphics.Color recordColor = null;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // getColor must return a form it accepts, such as "#RRGGBB". A null string leaves
            // recordColor null.
            if (record != null) {
               String colorHex = record.getColor();
               if (colorHex != null) {
                  recordColor = GlanceCalls.boxColor(ColorKt.Color(Color.parseColor(colorHex)));
               }
            }
            // The record's colour if it had one, otherwise black. This value tints the day text in
            // TodayTextContent.
            long color = recordColor == null ? GlanceCalls.black(androidx.compose.ui.graphics.Color.Companion) : GlanceCalls.unboxColor(recordColor);
            GlanceModifier.Companion companion = GlanceModifier.Companion;
            // The title spans the column width with 8 dp of padding.
            GlanceModifier titleModifier = GlanceCalls.padding(SizeModifiersKt.fillMaxWidth(companion), GlanceCalls.dp(8));
            long fontSize = TextUnitKt.getSp(18);
            int align = GlanceCalls.center(TextAlign.Companion);
            int weight = GlanceCalls.bold(FontWeight.Companion);
            ColorProvider titleColor = GlanceCalls.colorProvider(GlanceCalls.black(androidx.compose.ui.graphics.Color.Companion));
            TextStyle titleStyle = GlanceCalls.textStyle(titleColor, GlanceCalls.boxTextUnit(fontSize), GlanceCalls.boxFontWeight(weight), null, GlanceCalls.boxTextAlign(align), null);
            // maxLines is 1. changed >> 6 & 0xe takes infoTitle's three bits (third parameter,
            // bits 7 to 9) and moves them to bits 1 to 3, the slot Text reads for its first
            // argument. 0xc00 marks the fourth argument, the literal 1, as static.
            TextKt.Text(infoTitle, titleModifier, titleStyle, 1, columnComposer, changed >> 6 & 0xe | 0xc00, 0);
            // The content lambda receives the same changed value, so TodayTextContent can later
            // pick out todayText's bits from it.
            BoxKt.Box(GlanceCalls.padding(SizeModifiersKt.fillMaxSize(companion), 0.0F, GlanceCalls.dp(4), 0.0F, GlanceCalls.dp(16)), null,
                  (Function2) ComposableLambdaKt.composableLambda(columnComposer, -819892801, true, new TodayBoxContent(todayText, color, changed, todayRecord)), columnComposer, 384, 2);
         }

         @Override
         public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
            invoke((ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         }
      }
      // The whole column is clickable. A tap anywhere in the panel runs
      // WidgetActionHandler.onAction with the four parameters built above. Children are centred
      // horizontally.
      GlanceCalls.column(ActionKt.clickable(currentModifier, RunCallbackActionKt.actionRunCallback(callbackClass, ActionParametersKt.actionParametersOf(actionParameters))), 0, GlanceCalls.centerHorizontally(Alignment.Companion),
            (Function3) ComposableLambdaKt.composableLambda(currentComposer, -819892490, true, new PanelColumn()), currentComposer, 3072, 2);
      // Same restart registration as the no-record branch, reached only after the panel was drawn.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if (scope != null) {
         // re-invokes this composable on recomposition
         final class PanelRestart extends Lambda implements Function2 {
            PanelRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
               DayInfoPanel.showDayInfo(currentModifier, textColor, infoTitle, day, recordDateModels, month, todayMillis, todayText, info, isRecordable, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.updateScope(new PanelRestart());
      }
   }

   /**
    * Box content: a full-size row on a gray background at 0.2 alpha, vertically centred, whose
    * children come from TodayRowContent.
    */
   static final class TodayBoxContent extends Lambda implements Function2 {
      final String todayText;
      final long color;
      /**
       * showDayInfo's changed value, carried down unchanged so TodayTextContent can extract
       * todayText's bits.
       */
      final int parentChanged;
      final CalendarRecord record;

      TodayBoxContent(String todayText, long color, int parentChanged, CalendarRecord record) {
         super(2);
         this.todayText = todayText;
         this.color = color;
         this.parentChanged = parentChanged;
         this.record = record;
      }

      @Override
      public Object invoke(Object composerArg, Object changedArg) {
         invoke((Composer) composerArg, ((Number) changedArg).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int changed) {
         // & binds tighter than ^, so this tests (changed & 0xb) == 2. For example, changed = 2
         // skips if the composer is skipping, while changed = 3 (force bit set) gives 3 and
         // redraws.
         if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            GlanceCalls.row(GlanceCalls.background(SizeModifiersKt.fillMaxSize(GlanceModifier.Companion), GlanceCalls.copy(GlanceCalls.gray(androidx.compose.ui.graphics.Color.Companion), 0.2F)), 0, GlanceCalls.centerVertically(Alignment.Companion),
                  (Function3) ComposableLambdaKt.composableLambda(composer, -819892876, true, new TodayRowContent(todayText, color, parentChanged, record)), composer, 3072, 2);
         }
      }
   }

   /**
    * Row content: two boxes of equal weight, so the row is split in half, with the text on the
    * left and the icon on the right.
    */
   static final class TodayRowContent extends Lambda implements Function3 {
      final String todayText;
      final long color;
      final int parentChanged;
      final CalendarRecord record;

      TodayRowContent(String todayText, long color, int parentChanged, CalendarRecord record) {
         super(3);
         this.todayText = todayText;
         this.color = color;
         this.parentChanged = parentChanged;
         this.record = record;
      }

      public final void invoke(RowScope $this$Row, Composer composer, int changed) {
         Intrinsics.checkNotNullParameter($this$Row, "$this$Row");
         GlanceModifier.Companion companion = GlanceModifier.Companion;
         // defaultWeight from RowScope shares the row's width among weighted children. With both
         // boxes weighted the same, each gets half.
         GlanceModifier textModifier = $this$Row.defaultWeight(SizeModifiersKt.fillMaxHeight(companion));
         Alignment.Companion alignments = Alignment.Companion;
         Alignment alignment = alignments.getCenter();
         ComposableLambda textContent = ComposableLambdaKt.composableLambda(composer, -819893677, true, new TodayTextContent(todayText, color, parentChanged));
         int alignmentFlags = Alignment.$stable;
         BoxKt.Box(textModifier, alignment, (Function2) textContent, composer, alignmentFlags << 3 | 0x180, 0);
         // This box is still laid out when TodayIconContent draws nothing, so the right half then
         // stays empty.
         BoxKt.Box($this$Row.defaultWeight(SizeModifiersKt.fillMaxHeight(companion)), alignments.getCenter(), (Function2) ComposableLambdaKt.composableLambda(composer, -819893769, true, new TodayIconContent(record)), composer,
               alignmentFlags << 3 | 0x180, 0);
      }

      @Override
      public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
         invoke((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * Draws todayText on one line, bold, 18 sp, centred, in the colour chosen in PanelColumn.
    */
   static final class TodayTextContent extends Lambda implements Function2 {
      final String todayText;
      final long color;
      final int parentChanged;

      TodayTextContent(String todayText, long color, int parentChanged) {
         super(2);
         this.todayText = todayText;
         this.color = color;
         this.parentChanged = parentChanged;
      }

      @Override
      public Object invoke(Object composerArg, Object changedArg) {
         invoke((Composer) composerArg, ((Number) changedArg).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int changed) {
         // Same skip test as TodayBoxContent: redraw unless the force bit is clear, bits 1 and 3
         // read 2, and the composer is skipping.
         if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.getSp(18);
            int align = GlanceCalls.center(TextAlign.Companion);
            int weight = GlanceCalls.bold(FontWeight.Companion);
            ColorProvider textColorProvider = GlanceCalls.colorProvider(color);
            // todayText is showDayInfo's eighth parameter, at bits 22 to 24, so >> 21 & 0xe moves
            // them to Text's slot at bits 1 to 3. The default mask 2 leaves Text's modifier at its
            // default.
            TextKt.Text(todayText, null, GlanceCalls.textStyle(textColorProvider, GlanceCalls.boxTextUnit(fontSize), GlanceCalls.boxFontWeight(weight), null, GlanceCalls.boxTextAlign(align), null), 1, composer,
                  parentChanged >> 21 & 0xe | 0xc00, 2);
         }
      }
   }

   /**
    * Draws the record's mark icon, if it has one, inside the right-hand box.
    */
   static final class TodayIconContent extends Lambda implements Function2 {
      final CalendarRecord record;

      TodayIconContent(CalendarRecord record) {
         super(2);
         this.record = record;
      }

      @Override
      public Object invoke(Object composerArg, Object changedArg) {
         invoke((Composer) composerArg, ((Number) changedArg).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int changed) {
         if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CalendarRecord current = record;
            Number iconRes;
            if (current == null) {
               iconRes = null;
            } else {
               iconRes = current.getMarkRes();
            }
            // A null record, a null mark or resource id 0 draws nothing. 0 is never a valid
            // Android resource id.
            if (iconRes != null && iconRes.intValue() != 0) {
               ProviderViewKt.ProviderView(ProviderViewKt.createProvider(iconRes.intValue()), null, null, 0, composer, 56, 12);
            }
         }
      }
   }
}
