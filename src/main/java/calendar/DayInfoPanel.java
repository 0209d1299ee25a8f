package calendar;

import android.graphics.Color;

import b2.h_2;
import b2.r_2;

import e5.CalendarRecord;
import e5.RecordInfo;

import f0.i1_2;
import f0.i_2;

import app.pairmap.b_2;
import app.pairmap.d_2;
import app.pairmap.e_2;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import m3.s_2;

import o3.g_2;

import v0.a0_2;
import v0.c0_2;

import wc.w_2;

public final class DayInfoPanel {
   /**
    * Renders the small info panel for the day: finds the first record in the 24 hours from time0
    * and shows the title plus a tinted box with that record's text colour and icon. If no record
    * falls in that window, nothing is drawn and only a restart callback is registered. Bit 0 of
    * defaultFlags means "use the default modifier".
    */
   public static final void showDayInfo(e3.m_2 modifier, long textColor, String infoTitle, int day, List<CalendarRecord> recordDateModels, String month, long time0, String todayText, RecordInfo info, boolean isRecordable, i_2 composer, int changed, int defaultFlags) {
      id.m_2.e(infoTitle, "infoTitle");
      id.m_2.e(recordDateModels, "recordDateModels");
      id.m_2.e(month, "month");
      id.m_2.e(todayText, "todayText");
      id.m_2.e(info, "info");
      i_2 currentComposer = composer.m(-1728185488);
      e3.m_2 currentModifier;
      if ((defaultFlags & 1) != 0) {
         currentModifier = e3.m_2.a_5;
      } else {
         currentModifier = modifier;
      }
      // first record whose time lies within the 24 hours starting at time0
      Object obj = null;
      Iterator<CalendarRecord> iterator = recordDateModels.iterator();

      while (iterator.hasNext()) {
         CalendarRecord record = iterator.next();
         boolean isToday;
         // 86400000 ms is 24 hours, so with time0 at midnight this covers that whole day. Across a
         // daylight-saving change a calendar day is 23 or 25 hours, and this fixed window does not
         // follow that.
         if (record.getDate().getTime() >= time0 && record.getDate().getTime() < 86400000 + time0) {
            isToday = true;
         } else {
            isToday = false;
         }

         if (isToday) {
            obj = record;
            break;
         }
      }

      CalendarRecord todayRecord = (CalendarRecord) obj;
      // With no record for the window, the method returns before drawing anything, but it still
      // registers a restart lambda so later recomposition can draw the panel once a record
      // appears.
      if (todayRecord == null) {
         i1_2 scope = currentComposer.t();
         if (scope != null) {
            // re-invokes this composable on recomposition
            final class VMActivity extends id.n_2 implements hd.p_2 {
               VMActivity() {
                  super(2);
               }

               @Override
               public Object T(Object composerArg, Object changedArg) {
                  invoke((i_2) composerArg, ((Number) changedArg).intValue());
                  return w_2.a;
               }

               public final void invoke(i_2 restartComposer, int restartChanged) {
                  DayInfoPanel.showDayInfo(currentModifier, textColor, infoTitle, day, recordDateModels, month, time0, todayText, info, isRecordable, restartComposer, changed | 1, defaultFlags);
               }
            }
            scope.a(new VMActivity());
         }
         return;
      }

      // Truncates the record's time to local midnight (fields 11-14 are HOUR_OF_DAY, MINUTE,
      // SECOND, MILLISECOND), so the date sent to the click action names the day, not the record's
      // time. For example 14:35:10.250 becomes 00:00:00.000 the same day.
      Calendar dayStart = Calendar.getInstance();
      dayStart.setTimeInMillis(todayRecord.getDate().getTime());
      dayStart.set(11, 0);
      dayStart.set(12, 0);
      dayStart.set(13, 0);
      dayStart.set(14, 0);
      Class<WidgetActionHandler> callbackClass = WidgetActionHandler.class;
      long todayDate = dayStart.getTimeInMillis();
      // These four parameters travel with the click into WidgetActionHandler.a. The keys and value
      // types must match the ones it reads there, or the handler gets null.
      d_2.b_2[] actionParameters = new d_2.b_2[4];
      WidgetActionHandler.Keys keys = WidgetActionHandler.KEYS;
      actionParameters[0] = keys.getInfoIdKey().b(info.getId());
      actionParameters[1] = keys.getDateKey().b(todayDate);
      actionParameters[2] = keys.getRecordableKey().b(isRecordable);
      // The widget size label is passed as a literal; the record screen receives it as the
      // FROM_WIDGET extra.
      actionParameters[3] = keys.getFromWidgetKey().b("small");

      final class VMActivity1 extends id.n_2 implements hd.q_2 {
         VMActivity1() {
            super(3);
         }

         public final void invoke(m3.d_2 $this$Column, i_2 columnComposer, int columnChanged) {
            id.m_2.e($this$Column, "$this$Column");
            CalendarRecord record = todayRecord;
            a0_2 recordColor = null;
            if (record != null) {
               String colorHex = record.getColor();
               if (colorHex != null) {
                  // Color.parseColor throws IllegalArgumentException on a malformed string, so a
                  // bad stored colour breaks this composition rather than falling back. Only a
                  // null colour or a null record uses the default below.
                  recordColor = a0_2.h(c0_2.b(Color.parseColor(colorHex)));
               }
            }
            long color = recordColor == null ? a0_2.b.a() : recordColor.v();
            e3.m_2.a_2 companion = e3.m_2.a_5;
            e3.m_2 titleModifier = m3.n_2.b(s_2.c(companion), h_2.l(8));
            long fontSize = r_2.c(18);
            int align = o3.d_2.b.a();
            int weight = o3.c_2.b.a();
            p3.a_2 titleColor = p3.c_2.a(a0_2.b.a());
            g_2 titleStyle = new g_2(titleColor, b2.q_2.b(fontSize), o3.c_2.c(weight), null, o3.d_2.f(align), null, 40, null);
            // The parent's changed bits are shifted to pass infoTitle's change state through to
            // the text call.
            o3.f_2.a(infoTitle, titleModifier, titleStyle, 1, columnComposer, changed >> 6 & 0xe | 0xc00, 0);
            m3.b_2.a(m3.n_2.f(s_2.b(companion), 0.0F, h_2.l(4), 0.0F, h_2.l(16), 5, null), null,
                  (hd.p_2) m0.c_2.b(columnComposer, -819892801, true, new TodayBoxContent(todayText, color, changed, todayRecord)), columnComposer, 384, 2);
         }

         @Override
         public Object x(Object scopeArg, Object composerArg, Object changedArg) {
            invoke((m3.d_2) scopeArg, (i_2) composerArg, ((Number) changedArg).intValue());
            return w_2.a;
         }
      }
      m3.c_2.a(b_2.a(currentModifier, h3.i_2.a(callbackClass, e_2.a(actionParameters))), 0, m3.a_2.c.b(),
            (hd.q_2) m0.c_2.b(currentComposer, -819892490, true, new VMActivity1()), currentComposer, 3072, 2);
      i1_2 scope = currentComposer.t();
      if (scope != null) {
         // re-invokes this composable on recomposition
         final class VMActivity2 extends id.n_2 implements hd.p_2 {
            VMActivity2() {
               super(2);
            }

            @Override
            public Object T(Object composerArg, Object changedArg) {
               invoke((i_2) composerArg, ((Number) changedArg).intValue());
               return w_2.a;
            }

            public final void invoke(i_2 restartComposer, int restartChanged) {
               DayInfoPanel.showDayInfo(currentModifier, textColor, infoTitle, day, recordDateModels, month, time0, todayText, info, isRecordable, restartComposer, changed | 1, defaultFlags);
            }
         }
         scope.a(new VMActivity2());
      }
   }

   static final class TodayBoxContent extends id.n_2 implements hd.p_2 {
      final String todayText;
      final long color;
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
      public Object T(Object composerArg, Object changedArg) {
         invoke((i_2) composerArg, ((Number) changedArg).intValue());
         return w_2.a;
      }

      public final void invoke(i_2 composer, int changed) {
         // Skips the body when the composer says nothing it depends on changed.
         if ((changed & 0xb ^ 2) == 0 && composer.q()) {
            composer.x();
         } else {
            m3.p_2.a(e3.c_2.b(s_2.b(e3.m_2.a_5), a0_2.l(a0_2.b.c(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)), 0, m3.a_2.c.d(),
                  (hd.q_2) m0.c_2.b(composer, -819892876, true, new TodayRowContent(todayText, color, parentChanged, record)), composer, 3072, 2);
         }
      }
   }

   static final class TodayRowContent extends id.n_2 implements hd.q_2 {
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

      public final void invoke(m3.q_2 $this$Row, i_2 composer, int changed) {
         id.m_2.e($this$Row, "$this$Row");
         e3.m_2.a_2 companion = e3.m_2.a_5;
         e3.m_2 textModifier = $this$Row.a(s_2.a(companion));
         m3.a_2.a_3 alignments = m3.a_2.c;
         m3.a_2 alignment = alignments.a();
         m0.a_2 textContent = m0.c_2.b(composer, -819893677, true, new TodayTextContent(todayText, color, parentChanged));
         int alignmentFlags = m3.a_2.d;
         m3.b_2.a(textModifier, alignment, (hd.p_2) textContent, composer, alignmentFlags << 3 | 0x180, 0);
         m3.b_2.a($this$Row.a(s_2.a(companion)), alignments.a(), (hd.p_2) m0.c_2.b(composer, -819893769, true, new TodayIconContent(record)), composer,
               alignmentFlags << 3 | 0x180, 0);
      }

      @Override
      public Object x(Object scopeArg, Object composerArg, Object changedArg) {
         invoke((m3.q_2) scopeArg, (i_2) composerArg, ((Number) changedArg).intValue());
         return w_2.a;
      }
   }

   static final class TodayTextContent extends id.n_2 implements hd.p_2 {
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
      public Object T(Object composerArg, Object changedArg) {
         invoke((i_2) composerArg, ((Number) changedArg).intValue());
         return w_2.a;
      }

      public final void invoke(i_2 composer, int changed) {
         if ((changed & 0xb ^ 2) == 0 && composer.q()) {
            composer.x();
         } else {
            String text = todayText;
            long fontSize = r_2.c(18);
            int align = o3.d_2.b.a();
            int weight = o3.c_2.b.a();
            p3.a_2 textColorProvider = p3.c_2.a(color);
            // Bits for todayText are taken from the parent's changed mask by shifting it 21
            // places.
            o3.f_2.a(text, null, new g_2(textColorProvider, b2.q_2.b(fontSize), o3.c_2.c(weight), null, o3.d_2.f(align), null, 40, null), 1, composer,
                  parentChanged >> 21 & 0xe | 0xc00, 2);
         }
      }
   }

   static final class TodayIconContent extends id.n_2 implements hd.p_2 {
      final CalendarRecord record;

      TodayIconContent(CalendarRecord record) {
         super(2);
         this.record = record;
      }

      @Override
      public Object T(Object composerArg, Object changedArg) {
         invoke((i_2) composerArg, ((Number) changedArg).intValue());
         return w_2.a;
      }

      public final void invoke(i_2 composer, int changed) {
         if ((changed & 0xb ^ 2) == 0 && composer.q()) {
            composer.x();
         } else {
            CalendarRecord current = record;
            Number iconRes;
            if (current == null) {
               iconRes = null;
            } else {
               iconRes = current.getIconResId();
            }
            // A record without an icon resource leaves the box with text only, with no
            // placeholder.
            if (iconRes != null) {
               e3.p_2.a(e3.p_2.b(iconRes.intValue()), null, null, 0, composer, 56, 12);
            }
         }
      }
   }
}
