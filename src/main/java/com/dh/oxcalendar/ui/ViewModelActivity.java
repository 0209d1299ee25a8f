package com.dh.oxcalendar.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity whose view model is injected before onCreate; errors close it after a dialog.
 */
public abstract class ViewModelActivity extends AppCompatActivity {
    public abstract BaseViewModel getViewModel();

    public void showErrorDialog(String message) {
        // The dialog cannot be cancelled, so its button, which finishes the activity, is the only
        // way out.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인", (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }
}
