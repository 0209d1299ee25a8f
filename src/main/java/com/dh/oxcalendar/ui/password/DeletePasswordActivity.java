package com.dh.oxcalendar.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dh.oxcalendar.R;

import app.dao.PreferenceStore;

/**
 * Asks for the stored PIN through PasswordActivity and, only on success, removes the stored
 * password key.
 */
public final class DeletePasswordActivity extends AppCompatActivity {
    private static final int REQ_DELETE = 12000;

    static {
        new Companion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed check leaves the password in place and closes this screen.
        if (requestCode == REQ_DELETE && resultCode == RESULT_OK) {
            PreferenceStore.INSTANCE.removeKey(getString(R.string.spkey_password));

            Toast.makeText(this, "비밀번호가 해제되었습니다.", Toast.LENGTH_LONG).show();

            setResult(RESULT_OK, new Intent());
            finish();
        } else if (requestCode == REQ_DELETE) {
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // PasswordActivity finishes at once when no password is saved, so without a stored PIN
        // this screen closes too.
        startActivityForResult(new Intent(this, PasswordActivity.class), REQ_DELETE);
    }

    public static final class Companion {
        private Companion() {}
    }
}
