/*
 * Sets a new four-digit password by asking for it twice. The first four characters typed are held
 * in firstPin and the field is cleared. A second entry of four must then match before
 * PreferenceStore saves it and the activity returns RESULT_OK. A mismatch drops the held PIN and
 * starts over from the first entry.
 */
package com.dh.oxcalendar.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ActivityPasswordBinding;

import java.util.Objects;

import app.dao.PreferenceStore;

import app.theme.ThemeHelper;

public final class NewPasswordActivity extends AppCompatActivity implements TextWatcher {
    private ActivityPasswordBinding binding;

    /**
     * Null or empty while waiting for the first entry; holds that entry while waiting for the
     * confirmation.
     */
    private String firstPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.INSTANCE.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        setTitle("비밀번호 설정");

        binding.passwordEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text == null) {
            return;
        }

        // Only the first four characters count. Clearing the field below re-enters this method
        // with empty text, which fails this check and does nothing.
        if (text.length() >= 4) {
            String pin = text.subSequence(0, 4).toString();

            if (firstPin == null || firstPin.length() == 0) {
                firstPin = pin;
                binding.errorText.setText("");
                binding.titleTextView.setText("한번 더 입력해 주세요");
                binding.passwordEditText.setText("");
            } else {
                if (Objects.equals(firstPin, pin)) {
                    PreferenceStore.INSTANCE.setPassword(firstPin);
                    binding.errorText.setText("");

                    Toast.makeText(this, "비밀번호가 설정되었습니다.", Toast.LENGTH_LONG).show();

                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // Reset to null so the next four characters are taken as a fresh first entry
                    // rather than a second try at confirming.
                    firstPin = null;
                    binding.errorText.setText("비밀번호가 일치하지 않습니다.");
                    binding.titleTextView.setText("비밀번호를 입력해 주세요\n(4자리 숫자)");
                    binding.passwordEditText.setText("");
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable text) {}
}
