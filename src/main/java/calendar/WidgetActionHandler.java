/*
 * Handles taps on the widget panel. The four typed parameter keys that the panel's click action
 * writes are exposed through Keys, and onAction reads them back and starts an activity in a new,
 * cleared task. When the recordable flag is true, the record screen receives the id, the day-start
 * date and the source tag as extras; otherwise the splash screen opens with no extras.
 */
package calendar;

import android.content.Context;
import android.content.Intent;

import com.dh.oxcalendar.ui.SplashActivity;
import com.dh.oxcalendar.ui.record.RecordActivity;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WidgetActionHandler implements ActionCallback {
   /**
    * The single entry point other classes use to reach the keys. DayInfoPanel writes its
    * parameters through it.
    */
   public static final Keys KEYS = new Keys(null);
   /**
    * The writer and the reader use these same Key objects, so both sides see a renamed key string
    * at once. The value types must still match what each side puts and gets.
    */
   private static final ActionParameters.Key<Integer> infoIdKey = new ActionParameters.Key<>("key_info_id");
   private static final ActionParameters.Key<Boolean> recordableKey = new ActionParameters.Key<>("key_is_recordable");
   private static final ActionParameters.Key<Long> dateKey = new ActionParameters.Key<>("key_date");
   private static final ActionParameters.Key<String> fromWidgetKey = new ActionParameters.Key<>("key_from_widget");

   public static final ActionParameters.Key getDateKey() {
      return dateKey;
   }

   public static final ActionParameters.Key getFromWidgetKey() {
      return fromWidgetKey;
   }

   public static final ActionParameters.Key getInfoIdKey() {
      return infoIdKey;
   }

   public static final ActionParameters.Key getRecordableKey() {
      return recordableKey;
   }

   // opens the record screen when the widget is recordable, otherwise the splash screen
   @Override
   public Object onAction(Context context, GlanceId widgetId, ActionParameters parameters, Continuation<? super Unit> continuation) {
      Boolean recordableValue = parameters.get(recordableKey);
      // A missing flag counts as false and leads to the splash screen.
      boolean recordable = recordableValue == null ? false : recordableValue.booleanValue();
      Integer infoId = parameters.get(infoIdKey);
      Long date = parameters.get(dateKey);
      String fromWidget = parameters.get(fromWidgetKey);

      Intent intent;
      if (recordable) {
         intent = new Intent(context, RecordActivity.class);
         // The id, date and source tag are passed as read, with no check that the parameters were
         // present.
         intent.putExtra("INFO_ID", infoId);
         intent.putExtra("DATE", date);
         intent.putExtra("FROM_WIDGET", fromWidget);
      } else {
         intent = new Intent(context, SplashActivity.class);
      }

      // NEW_TASK is needed because startActivity is called from a Context that need not be an
      // Activity. CLEAR_TASK empties any existing task, so the launched screen becomes its root.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(intent);
      // Finishes without suspending, so the continuation is never used.
      return Unit.INSTANCE;
   }

   /**
    * Typed view of the four keys: each getter forwards to the raw static getter and restores the
    * Key's value type.
    */
   public static final class Keys {
      private Keys() {}

      public Keys(DefaultConstructorMarker marker) {
         this();
      }

      public final ActionParameters.Key<Long> getDateKey() {
         return WidgetActionHandler.getDateKey();
      }

      public final ActionParameters.Key<String> getFromWidgetKey() {
         return WidgetActionHandler.getFromWidgetKey();
      }

      public final ActionParameters.Key<Integer> getInfoIdKey() {
         return WidgetActionHandler.getInfoIdKey();
      }

      public final ActionParameters.Key<Boolean> getRecordableKey() {
         return WidgetActionHandler.getRecordableKey();
      }
   }
}
