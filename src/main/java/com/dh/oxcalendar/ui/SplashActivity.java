/*
 * Routes app start: when a non-empty password is stored, it launches the password screen for a
 * result and opens the main screen only on RESULT_OK. With no password it opens the main screen at
 * once, and on every path this activity finishes itself.
 */
package com.dh.oxcalendar.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dao.PreferenceStore;

import com.dh.oxcalendar.ui.password.PasswordActivity;

/**
 * The launcher: asks for the password first when one is set, then opens the main screen.
 */
public final class SplashActivity extends AppCompatActivity {
    /**
     * Tag that onActivityResult checks to pick out the password screen's result from any other.
     */
    private static final int REQUEST_PASSWORD = 12001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String password = PreferenceStore.INSTANCE.getPassword();
        if (password != null && password.length() > 0) {
            startActivityForResult(new Intent(this, PasswordActivity.class), REQUEST_PASSWORD);
        } else {
            openMain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PASSWORD) {
            if (resultCode == RESULT_OK) {
                openMain();
            } else {
                // Any other result, including the RESULT_CANCELED of a back press on the password
                // screen, ends here without opening the main screen.
                finish();
            }
        }
    }

    private void openMain() {
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }
}
