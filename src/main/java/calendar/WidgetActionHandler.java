package calendar;

import android.content.Context;
import android.content.Intent;

import com.dh.oxcalendar.ui.SplashActivity;
import com.dh.oxcalendar.ui.record.RecordActivity;

import app.pairmap.d_2;

import id.g_2;

import wc.w_2;

/**
 * Click callback for widget actions. It turns the widget's action parameters into an activity
 * launch, and the keys declared here are the only names the panel uses to write them.
 */
public final class WidgetActionHandler implements h3.a_2 {
   public static final Keys KEYS = new Keys(null);
   private static final d_2.a_2<Integer> infoIdKey = new d_2.a_2<>("key_info_id");
   private static final d_2.a_2<Boolean> recordableKey = new d_2.a_2<>("key_is_recordable");
   private static final d_2.a_2<Long> dateKey = new d_2.a_2<>("key_date");
   private static final d_2.a_2<String> fromWidgetKey = new d_2.a_2<>("key_from_widget");

   public static final d_2.a_2 getDateKey() {
      return dateKey;
   }

   public static final d_2.a_2 getFromWidgetKey() {
      return fromWidgetKey;
   }

   public static final d_2.a_2 getInfoIdKey() {
      return infoIdKey;
   }

   public static final d_2.a_2 getRecordableKey() {
      return recordableKey;
   }

   // opens the record screen when the widget is recordable, otherwise the splash screen
   @Override
   public Object a(Context context, e3.l_2 widgetId, d_2 parameters, zc.d_2<? super w_2> continuation) {
      Boolean recordableValue = parameters.b(recordableKey);
      // A missing recordable flag counts as false, which sends the user to the splash screen
      // instead of the record screen.
      boolean recordable = recordableValue == null ? false : recordableValue.booleanValue();
      Integer infoId = parameters.b(infoIdKey);
      Long date = parameters.b(dateKey);
      String fromWidget = parameters.b(fromWidgetKey);

      Intent intent;
      if (recordable) {
         intent = new Intent(context, RecordActivity.class);
         // infoId, date or fromWidget may be null when a parameter was not set; the extra is then
         // put as null, and the receiving screen must handle that.
         intent.putExtra("INFO_ID", infoId);
         intent.putExtra("DATE", date);
         intent.putExtra("FROM_WIDGET", fromWidget);
      } else {
         intent = new Intent(context, SplashActivity.class);
      }

      // The app context usually has no activity task, so NEW_TASK is required to start an activity
      // from the widget. CLEAR_TASK drops any existing back stack so the launched screen is the
      // root.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(intent);
      return w_2.a;
   }

   public static final class Keys {
      private Keys() {}

      public Keys(g_2 marker) {
         this();
      }

      public final d_2.a_2<Long> getDateKey() {
         return WidgetActionHandler.getDateKey();
      }

      public final d_2.a_2<String> getFromWidgetKey() {
         return WidgetActionHandler.getFromWidgetKey();
      }

      public final d_2.a_2<Integer> getInfoIdKey() {
         return WidgetActionHandler.getInfoIdKey();
      }

      public final d_2.a_2<Boolean> getRecordableKey() {
         return WidgetActionHandler.getRecordableKey();
      }
   }
}
