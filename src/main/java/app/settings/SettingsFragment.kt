/*
 * Builds the settings screen from the settings preference XML and connects each entry to a
 * handler. A handler either writes the chosen value into the shared PreferenceStore singleton,
 * reschedules alarms when notification settings change, or launches another activity. Summaries
 * are filled from the store when the screen is created and rewritten by the handlers after each
 * change. The password entry is the only one whose title and action depend on stored state. Its
 * set and delete activities come back through onActivityResult under one request code, which
 * re-reads the store and rebinds the entry.
 */
package app.settings

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TimePicker
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dao.PreferenceStore
import app.theme.ThemePickerDialog
import com.dh.oxcalendar.R
import com.dh.oxcalendar.admobUtil.AdsRemoveActivity
import com.dh.oxcalendar.googledrive.BackUpActivity
import com.dh.oxcalendar.googledrive.RestoreActivity
import com.dh.oxcalendar.settings.SettingsActivity
import com.dh.oxcalendar.ui.password.DeletePasswordActivity
import com.dh.oxcalendar.ui.password.NewPasswordActivity
import calendar.WeekDayNames
import alarm.AlarmHelper

class SettingsFragment : PreferenceFragmentCompat() {
	companion object {
		/**
		 * Shared by both password activities; onActivityResult checks only this code, so either
		 * screen returning RESULT_OK triggers the same refresh of the password entry.
		 */
		private const val REQUEST_CODE_PASSWORD = 12002
	}

	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		val ctx = requireContext()
		// Preferences must be inflated before any findPreference call below; every lookup uses ?.
		// so a key missing from the XML is skipped rather than crashing.
		addPreferencesFromResource(R.xml.settings)

		// 알림 토글
		findPreference<Preference>(ctx.getString(R.string.spkey_notifyOnOff))?.setOnPreferenceChangeListener { pref, newValue ->
			onNotifyToggled(pref, newValue)
		}

		// 알림 시간
		val notifyTimePref = findPreference<Preference>("notifyTime")
		// Minutes are not zero-padded: with hour 7 and minute 5 the summary reads "7시 5분에 기록시간임을
		// 알립니다".
		notifyTimePref?.summary = "${PreferenceStore.INSTANCE.alarmHour}시 ${PreferenceStore.INSTANCE.alarmMinute}분에 기록시간임을 알립니다"
		notifyTimePref?.setOnPreferenceClickListener { showNotifyTimePicker(it) }

		// 테마
		findPreference<Preference>("themeColor")?.setOnPreferenceClickListener { showThemeDialog(it) }

		// 시작 옵션
		findPreference<CheckBoxPreference>("startWithToday")?.setOnPreferenceChangeListener { pref, newValue ->
			onStartWithTodayChanged(pref, newValue)
		}
		// Each change handler returns true, which lets the checkbox keep and show the new value;
		// returning false would reject the change.
		findPreference<CheckBoxPreference>("fillCalendar")?.setOnPreferenceChangeListener { pref, newValue ->
			onFillCalendarChanged(pref, newValue)
		}
		findPreference<CheckBoxPreference>("goalAfterTitle")?.setOnPreferenceChangeListener { pref, newValue ->
			onGoalAfterTitleChanged(pref, newValue)
		}
		findPreference<CheckBoxPreference>("seeAllInfos")?.setOnPreferenceChangeListener { pref, newValue ->
			onSeeAllInfosChanged(pref, newValue)
		}

		// 주 시작요일
		findPreference<Preference>("startDayOfWeek")?.setOnPreferenceClickListener { showWeekStartDialog(it) }
		// Set from the stored day number at creation; showWeekStartDialog rewrites it after a new
		// day is picked.
		findPreference<Preference>("startDayOfWeek")?.summary = WeekDayNames.getName(PreferenceStore.INSTANCE.startDayOfWeek)

		// 백업/복원
		findPreference<Preference>("backUpData")?.setOnPreferenceClickListener { startBackUp(it) }
		findPreference<Preference>("restoreData")?.setOnPreferenceClickListener { startRestore(it) }

		// 비번 토글
		if (PreferenceStore.INSTANCE.password.isNullOrEmpty()) {
			// With no stored password (null or empty), the entry offers to set one and opens
			// NewPasswordActivity for a result.
			findPreference<Preference>("password")?.title = "비밀번호 설정"
			findPreference<Preference>("password")?.summary = "앱 시작시 비밀번호를 사용합니다"
			findPreference<Preference>("password")?.setOnPreferenceClickListener { openSetPassword(it) }
		} else {
			// With a stored password, the entry offers removal through DeletePasswordActivity,
			// also for a result.
			findPreference<Preference>("password")?.title = "비밀번호 해제"
			findPreference<Preference>("password")?.summary = "앱 시작시 비밀번호를 사용하지 않습니다"
			findPreference<Preference>("password")?.setOnPreferenceClickListener { openDeletePassword(it) }
		}

		// 기타
		findPreference<Preference>("removeAds")?.setOnPreferenceClickListener { openRemoveAds(it) }
		findPreference<Preference>("opensource")?.setOnPreferenceClickListener { openOpenSourceLicenses(it) }
		findPreference<Preference>("privacy")?.setOnPreferenceClickListener { openPrivacyPolicy(it) }
		// The version title is a fixed string, so it changes only when this line is edited.
		findPreference<Preference>("version")?.title = "버전 1.4.5"
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only a successful return refreshes the entry; on cancel the old title and listener stay.
		// The store is re-read rather than inferred from which screen was opened, so the label
		// follows whatever is stored now.
		if (requestCode == REQUEST_CODE_PASSWORD && resultCode == Activity.RESULT_OK) {
			if (PreferenceStore.INSTANCE.password.isNullOrEmpty()) {
				findPreference<Preference>("password")?.title = "비밀번호 설정"
				findPreference<Preference>("password")?.summary = "앱 시작시 비밀번호를 사용합니다"
				// The launch methods start the same activities with the same request code, so each
				// later round trip comes back through this method again.
				findPreference<Preference>("password")?.setOnPreferenceClickListener { launchNewPassword(it) }
			} else {
				findPreference<Preference>("password")?.title = "비밀번호 해제"
				findPreference<Preference>("password")?.summary = "앱 시작시 비밀번호를 사용하지 않습니다"
				findPreference<Preference>("password")?.setOnPreferenceClickListener { launchDeletePassword(it) }
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	private fun launchNewPassword(preference: Preference): Boolean {
		val intent = Intent(activity, NewPasswordActivity::class.java)
		startActivityForResult(intent, REQUEST_CODE_PASSWORD)
		return true
	}

	private fun launchDeletePassword(preference: Preference): Boolean {
		val intent = Intent(activity, DeletePasswordActivity::class.java)
		startActivityForResult(intent, REQUEST_CODE_PASSWORD)
		return true
	}

	private fun onNotifyToggled(preference: Preference, newValue: Any): Boolean {
		// The flag is written before setAlarms is called with the application context; no
		// rescheduling happens while the fragment has no activity.
		PreferenceStore.INSTANCE.setNotifyOnOff(newValue as Boolean)
		activity?.let { AlarmHelper.setAlarms(it.applicationContext) }
		return true
	}

	private fun onSeeAllInfosChanged(preference: Preference, newValue: Any): Boolean {
		PreferenceStore.INSTANCE.setSeeAllInfos(newValue as Boolean)
		return true
	}

	private fun showWeekStartDialog(preference: Preference): Boolean {
		// If the fragment is detached no dialog opens, yet the click is still reported as handled.
		activity?.let { ctx ->
			WeekDayPickerDialog(ctx, object : WeekDayPickerDialog.WeekDayListener {
				override fun onDaySelected(dialog: WeekDayPickerDialog, dayOfWeek: Int) {
					PreferenceStore.INSTANCE.setStartDayOfWeek(dayOfWeek)
					// Re-read from the store instead of using dayOfWeek directly, so the summary
					// shows the value that was saved.
					findPreference<Preference>("startDayOfWeek")?.summary = WeekDayNames.getName(PreferenceStore.INSTANCE.startDayOfWeek)
					dialog.dismiss()
				}
			}).show()
		}
		return true
	}

	private fun startBackUp(preference: Preference): Boolean {
		// Backup and restore are started without a result, so nothing on this screen updates when
		// they finish.
		startActivity(Intent(activity, BackUpActivity::class.java))
		return true
	}

	private fun startRestore(preference: Preference): Boolean {
		startActivity(Intent(activity, RestoreActivity::class.java))
		return true
	}

	private fun openSetPassword(preference: Preference): Boolean {
		val intent = Intent(activity, NewPasswordActivity::class.java)
		startActivityForResult(intent, REQUEST_CODE_PASSWORD)
		return true
	}

	private fun openDeletePassword(preference: Preference): Boolean {
		val intent = Intent(activity, DeletePasswordActivity::class.java)
		startActivityForResult(intent, REQUEST_CODE_PASSWORD)
		return true
	}

	private fun openRemoveAds(preference: Preference): Boolean {
		startActivity(Intent(activity, AdsRemoveActivity::class.java))
		return true
	}

	/**
	 * Hands the page URI to whichever app handles ACTION_VIEW.
	 */
	private fun openOpenSourceLicenses(preference: Preference): Boolean {
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/opensource.html")))
		return true
	}

	private fun openPrivacyPolicy(preference: Preference): Boolean {
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy.html")))
		return true
	}

	private fun showNotifyTimePicker(preference: Preference): Boolean {
		val listener = TimePickerDialog.OnTimeSetListener { v, h, m -> onNotifyTimeSet(v, h, m) }
		// The final true selects 24-hour mode, so the hour arrives as 0–23; the picker opens at
		// the stored alarm time.
		TimePickerDialog(activity, listener, PreferenceStore.INSTANCE.alarmHour, PreferenceStore.INSTANCE.alarmMinute, true).show()
		return true
	}

	private fun onNotifyTimeSet(view: TimePicker, hour: Int, minute: Int) {
		PreferenceStore.INSTANCE.setAlarmHour(hour)
		PreferenceStore.INSTANCE.setAlarmMinute(minute)
		// Hour and minute are both stored before alarms are rescheduled.
		activity?.let { AlarmHelper.setAlarms(it.applicationContext) }
		// Uses the picked values directly; hour 21 and minute 5 give "21시 5분에 기록시간임을 알립니다".
		findPreference<Preference>("notifyTime")?.summary = "${hour}시 ${minute}분에 기록시간임을 알립니다"
	}

	private fun showThemeDialog(preference: Preference): Boolean {
		// Without an attached activity the click is still consumed but nothing opens.
		val act = activity ?: return true
		ThemePickerDialog(act, object : ThemePickerDialog.ThemeListener {
			override fun onThemeSelected(themeCode: String) {
				// 선택 값이 없으면 기본 테마 "0"
				PreferenceStore.INSTANCE.setThemeColor(themeCode ?: "0")
				// After the theme code is saved, a fresh SettingsActivity is started and the
				// current one finished, so the settings screen is created anew.
				val i = Intent(act.applicationContext, SettingsActivity::class.java)
				startActivity(i)
				act.finish()
			}
		}).show()
		return true
	}

	private fun onStartWithTodayChanged(preference: Preference, newValue: Any): Boolean {
		// As with the other checkbox handlers, the cast expects a Boolean, which a
		// CheckBoxPreference supplies, and the value goes straight into the store.
		PreferenceStore.INSTANCE.setStartWithToday(newValue as Boolean)
		return true
	}

	private fun onFillCalendarChanged(preference: Preference, newValue: Any): Boolean {
		PreferenceStore.INSTANCE.setFillCalendar(newValue as Boolean)
		return true
	}

	private fun onGoalAfterTitleChanged(preference: Preference, newValue: Any): Boolean {
		PreferenceStore.INSTANCE.setGoalAfterTitle(newValue as Boolean)
		return true
	}
}
