package calendar;

import android.graphics.Color;

import b2.h_2;
import b2.k_2;
import b2.r_2;

import calendar2.CalendarRecord;
import calendar2.RecordInfo;

import ui.c_2;

import f0.i1_2;
import f0.i_2;

import app.pairmap.e_2;

import java.util.List;

import m3.b_2;
import m3.s_2;

import o3.d_2;
import o3.g_2;

import v0.a0_2;
import v0.c0_2;

import wc.w_2;

public final class CalendarKt {
   public static final void DateCell(e3.m_2 modifier, CalendarRecord recordDateModel, int fontSize, i_2 $composer, int $changed, int $default) {
      id.m_2.e(recordDateModel, "recordDateModel");
      i_2 composer = $composer.m(-2068033096);
      // Bit 0 of $default marks a caller that passed no modifier, so the default replaces it.
      if (($default & 1) != 0) {
         modifier = e3.m_2.a_5;
      }

      final class DateCellContent extends id.n_2 implements hd.p_2 {
         DateCellContent() {
            super(2);
         }

         @Override
         public Object T(Object o, Object o1) {
            invoke((i_2) o, ((Number) o1).intValue());
            return w_2.a;
         }

         public final void invoke(i_2 innerComposer, int changed) {
            // Skips drawing only when the bits of changed selected by 0xb equal exactly 2 and
            // innerComposer.q() is true; any other flag value redraws the image and the text.
            if ((changed & 0xb ^ 2) == 0 && innerComposer.q()) {
               innerComposer.x();
            } else {
               e3.m_2 imageModifier = s_2.b(e3.m_2.a_5);
               e3.p_2.a(e3.p_2.b(recordDateModel.getImageRes()), null, imageModifier, 0, innerComposer, 56, 8);
               String text = recordDateModel.getDayText();
               // Color.parseColor throws IllegalArgumentException if getTextColor() is not a
               // colour string it can parse.
               p3.a_2 textColor = p3.c_2.a(c0_2.b(Color.parseColor(recordDateModel.getTextColor())));
               long textSize = r_2.c(fontSize);
               int fontWeight = d_2.b.a();
               int textAlign = o3.c_2.b.a();
               o3.f_2.a(text, null, new g_2(textColor, b2.q_2.b(textSize), o3.c_2.c(textAlign), null, d_2.f(fontWeight), null, 40, null), 0, innerComposer, 0, 10);
            }
         }
      }

      b_2.a(c_2.d(modifier, e3.p_2.b(recordDateModel.getBackgroundRes()), 0, 2, null), m3.a_2.c.a(), (hd.p_2) m0.c_2.b(composer, -819904204, true, new DateCellContent()), composer, m3.a_2.d << 3 | 0x180, 0);
      i1_2 scope = composer.t();
      if (scope != null) {
         // modifier is reassigned above, so the local class can only capture it through this
         // unchanged copy.
         e3.m_2 restartModifier = modifier;

         final class DateCellRestart extends id.n_2 implements hd.p_2 {
            DateCellRestart() {
               super(2);
            }

            @Override
            public Object T(Object o, Object o1) {
               invoke((i_2) o, ((Number) o1).intValue());
               return w_2.a;
            }

            public final void invoke(i_2 innerComposer, int changed) {
               // Re-runs DateCell with the same arguments and $changed with bit 0 set.
               CalendarKt.DateCell(restartModifier, recordDateModel, fontSize, innerComposer, $changed | 1, $default);
            }
         }

         scope.a(new DateCellRestart());
      }
   }

   public static final void DayOfWeekText(e3.m_2 modifier, String dayOfWeekText, int fontSize, long color, i_2 $composer, int $changed, int $default) {
      int $dirty = $changed;
      id.d_2Check.dummy();
   }
}
