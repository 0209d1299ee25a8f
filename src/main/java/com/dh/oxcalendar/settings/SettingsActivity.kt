/*
 * Shows the settings screen. It applies the theme, makes the toolbar the action bar with an up
 * button, and places SettingsFragment in the container. Every finish, whether by up or back,
 * reports RESULT_OK to the caller.
 */
package com.dh.oxcalendar.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.settings.SettingsFragment
import app.theme.ThemeHelper

import com.dh.oxcalendar.R

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_settings)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.title = "설정"

        this.supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingsFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow only closes the screen, and the super result is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        setResult(RESULT_OK, Intent())
        super.finish()
    }
}
