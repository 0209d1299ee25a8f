/*
 * Runs Google sign-in with email and the Drive file scope and, once an account comes back, builds
 * a DriveServiceHelper for it and calls onDriveReady. Subclasses supply three hooks:
 * onBeforeSignIn just before the sign-in screen opens, onDriveReady after success, showIdle after
 * failure. getDrive returns null until a sign-in has succeeded in this activity instance.
 */
package com.dh.oxcalendar.googledrive;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.services.drive.DriveScopes;

import app.theme.ThemeHelper;

import drive.DriveServiceHelper;

/**
 * Base of the backup and restore screens: Google sign-in with the Drive file scope, then the
 * screen's own work from onDriveReady. showIdle puts the screen back to idle.
 */
public abstract class GoogleDriveActivity extends AppCompatActivity {
   /**
    * Marks the sign-in result so onActivityResult can tell it from other results.
    */
   private static final int REQUEST_CODE_SIGN_IN = 10001;
   private DriveServiceHelper drive;

   protected final DriveServiceHelper getDrive() {
      return this.drive;
   }

   public abstract void onBeforeSignIn();

   public abstract void showIdle();

   protected abstract void onDriveReady();

   public final void startSignIn() {
      this.onBeforeSignIn();
      GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
              .requestEmail()
              .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
              .build();
      this.startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_CODE_SIGN_IN);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CODE_SIGN_IN) {
         // The task reports later; a cancelled or failed sign-in goes to the failure listener,
         // which restores the idle screen and shows the exception's message.
         GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(account -> {
            this.drive = new DriveServiceHelper(this, account.getAccount());
            this.onDriveReady();
         }).addOnFailureListener(e -> {
            this.showIdle();
            Toast.makeText(this, "구글 로그인에 실패했습니다 : " + e.getMessage(), Toast.LENGTH_SHORT).show();
         });
      } else {
         // Results of other requests go to the default handling.
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // The theme has to be set before super.onCreate so the views created there use it.
      ThemeHelper.INSTANCE.applyTheme(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow closes the screen.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
