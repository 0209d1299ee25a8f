package app.theme

import android.app.Activity
import app.dao.PreferenceStore
import com.dh.oxcalendar.R

/**
 * Applies the colour theme stored under "themeColor" ("0".."10", as ThemePickerDialog sends it);
 * activities call it before super.onCreate.
 */
object ThemeHelper {
    private val themes = intArrayOf(
        R.style.AppTheme_Color0, R.style.AppTheme_Color1, R.style.AppTheme_Color2,
        R.style.AppTheme_Color3, R.style.AppTheme_Color4, R.style.AppTheme_Color5,
        R.style.AppTheme_Color6, R.style.AppTheme_Color7, R.style.AppTheme_Color8,
        R.style.AppTheme_Color9, R.style.AppTheme_Color10
    )

    fun applyTheme(activity: Activity) {
        // The stored code is parsed as an array index: "3" picks AppTheme_Color3. A non-numeric
        // code or one outside "0".."10" throws.
        activity.setTheme(themes[PreferenceStore.INSTANCE.themeColor.toInt()])
    }
}
