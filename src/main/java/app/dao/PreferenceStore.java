/*
 * Wraps the app's default SharedPreferences in a singleton with typed getters and setters, each
 * bound to a fixed key and default. The preferences object is fetched once in a static initializer
 * from the App context, so that context must be available before this class is first used. Setters
 * write through apply(), which updates the in-memory values immediately and saves them to disk in
 * the background. getAll and removeKey let Migration1To2 find keys by pattern and delete them.
 */
package app.dao;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.dh.oxcalendar.App;

import java.util.Calendar;
import java.util.Map;

public final class PreferenceStore {
    /**
     * INSTANCE is built before the static block assigns prefs; this works only because the
     * constructor never touches prefs.
     */
    public static final PreferenceStore INSTANCE =new PreferenceStore();
    /**
     * Static and shared by every call; INSTANCE itself holds no state.
     */
    private static final SharedPreferences prefs;

    private PreferenceStore() {
    }

    static {
        prefs = PreferenceManager.getDefaultSharedPreferences(App.Companion.getContext());
    }

    public final int getAlarmHour() {
        return prefs.getInt("alarmHour", 0);
    }

    public final void setAlarmHour(int value) {
        prefs.edit().putInt("alarmHour", value).apply();
    }

    public final int getAlarmMinute() {
        return prefs.getInt("alarmMinute", 0);
    }

    public final void setAlarmMinute(int value) {
        prefs.edit().putInt("alarmMinute", value).apply();
    }

    public final boolean isAdsRemoved() {
        return prefs.getBoolean("adsRemoved", false);
    }

    public final void setAdsRemoved(boolean value) {
        prefs.edit().putBoolean("adsRemoved", value).apply();
    }

    public final boolean isFillCalendar() {
        return prefs.getBoolean("fillCalendar", false);
    }

    public final void setFillCalendar(boolean value) {
        prefs.edit().putBoolean("fillCalendar", value).apply();
    }

    /**
     * Returns null when no password has been stored.
     */
    public final String getPassword() {
        return prefs.getString("password", null);
    }

    public final void setPassword(String value) {
        prefs.edit().putString("password", value).apply();
    }

    /**
     * The default is the java.util.Calendar constant, so stored values follow that numbering, from
     * SUNDAY = 1 to SATURDAY = 7.
     */
    public final int getStartDayOfWeek() {
        return prefs.getInt("startDayOfWeek", Calendar.SUNDAY);
    }

    public final void setStartDayOfWeek(int value) {
        prefs.edit().putInt("startDayOfWeek", value).apply();
    }

    public final String getThemeColor() {
        // The null check keeps the result non-null even though the default is already "0".
        String value = prefs.getString("themeColor", "0");
        return value != null ? value : "0";
    }

    public final void setThemeColor(String value) {
        prefs.edit().putString("themeColor", value).apply();
    }

    public final boolean isStartWithToday() {
        return prefs.getBoolean("startWithToday", false);
    }

    public final void setStartWithToday(boolean value) {
        prefs.edit().putBoolean("startWithToday", value).apply();
    }

    public final boolean isSeeAllInfos() {
        return prefs.getBoolean("seeAllInfos", false);
    }

    public final void setSeeAllInfos(boolean value) {
        prefs.edit().putBoolean("seeAllInfos", value).apply();
    }

    public final boolean isGoalAfterTitle() {
        return prefs.getBoolean("goalAfterTitle", false);
    }

    public final void setGoalAfterTitle(boolean value) {
        prefs.edit().putBoolean("goalAfterTitle", value).apply();
    }

    public final boolean isNotifyOnOff() {
        return prefs.getBoolean("notifyOnOff", false);
    }

    public final void setNotifyOnOff(boolean value) {
        prefs.edit().putBoolean("notifyOnOff", value).apply();
    }

    public final void setSelectedInfoId(int value) {
        prefs.edit().putInt("selectedInfoId", value).apply();
    }

    /**
     * This is the raw map from SharedPreferences.getAll, returned as-is; under that API's contract
     * it must not be modified, so use the setters or removeKey instead.
     */
    public final Map<String, Object> getAll() {
        Map all = prefs.getAll();
        return all;
    }

    public final void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
