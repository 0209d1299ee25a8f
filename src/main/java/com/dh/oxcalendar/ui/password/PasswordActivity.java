/*
 * Checks a typed four-digit PIN against the password stored in PreferenceStore and finishes with
 * RESULT_OK on a match. With no stored password it finishes at once without setting a result, so
 * the caller sees RESULT_CANCELED.
 */
package com.dh.oxcalendar.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityPasswordBinding;

import java.util.Objects;

import app.dao.PreferenceStore;

import app.theme.ThemeHelper;

public final class PasswordActivity extends AppCompatActivity implements TextWatcher {
    private ActivityPasswordBinding binding;
    /**
     * Read once when the activity object is constructed, before onCreate, so a change to the
     * stored password while this screen is open is not seen here.
     */
    private String savedPassword = PreferenceStore.INSTANCE.getPassword();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        setTitle("비밀번호 입력");

        if (savedPassword == null || savedPassword.length() == 0) {
            finish();
        } else {
            binding.passwordEditText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null) {
            return;
        }

        if (text.length() >= 4) {
            String pin = text.subSequence(0, 4).toString();

            // A wrong PIN clears the field and shows an error, leaving the user to try again. The
            // clear re-enters this method with empty text, which the length check ignores.
            if (Objects.equals(pin, savedPassword)) {
                binding.errorText.setText("");
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                binding.errorText.setText("비밀번호가 틀립니다");
                binding.passwordEditText.setText("");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable text) {}
}
