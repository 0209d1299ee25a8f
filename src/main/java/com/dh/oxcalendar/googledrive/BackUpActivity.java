/*
 * Backs up the app's local database file to Google Drive. doBackUp starts sign-in in
 * GoogleDriveActivity, which leads to onDriveReady. createBackUpFile then asks the Drive helper
 * for a new remote file, and its success listener passes the returned id to uploadDatabase.
 * uploadDatabase uploads the local oxcalendar.db into that file. onBeforeSignIn puts the screen
 * into a busy state, and the listeners that end the flow call showIdle to undo it.
 */
package com.dh.oxcalendar.googledrive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.databinding.ActivityBackUpBinding;

import drive.DriveServiceHelper;

import java.io.File;

public final class BackUpActivity extends GoogleDriveActivity {
   private ActivityBackUpBinding binding;

   /**
    * Does nothing when getDrive returns null. The failure listener is added to the task that
    * addOnSuccessListener returns. A failed create shows the error and returns the screen to idle;
    * a successful one goes on to the upload, which resets the screen itself.
    */
   private final void createBackUpFile() {
      DriveServiceHelper drive = this.getDrive();
      if (drive != null) {
         final Task<String> createFile = drive.createFile("oxcalendar.db", "*/*");
         if (createFile != null) {
            Task<String> task = createFile.addOnSuccessListener(new OnSuccessListener<String>() {
               @Override
               public final void onSuccess(String it) {
                  uploadDatabase(it);
               }
            });
            if (task != null) {
               task.addOnFailureListener(new OnFailureListener() {
                  @Override
                  public final void onFailure(Exception e) {
                     showIdle();
                     Toast.makeText(BackUpActivity.this, "파일 생성 실패 : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                  }
               });
            }
         }
      }

   }

   private final void uploadDatabase(String fileId) {
      // getDatabasePath gives the full path of the database that Room opens under this name, so
      // the live database file is the one uploaded.
      File localFile = this.getDatabasePath("oxcalendar.db");
      if (fileId.length() == 0) {
         Toast.makeText(this, "fileId가 없습니다", Toast.LENGTH_SHORT).show();
      }

      DriveServiceHelper drive = this.getDrive();
      if (drive != null) {
         // Fills the remote file created by createBackUpFile with the local bytes. On success,
         // only this step's listeners return the screen to idle.
         Task<String> uploadFile = drive.uploadFile(fileId, localFile, "*/*");
         if (uploadFile != null) {
            Task<String> task = uploadFile.addOnSuccessListener(new OnSuccessListener<String>() {
               @Override
               public final void onSuccess(String it) {
                  showIdle();
                  Toast.makeText(BackUpActivity.this, "업로드에 성공했습니다", Toast.LENGTH_SHORT).show();
               }
            });
            if (task != null) {
               task.addOnFailureListener(new OnFailureListener() {
                  @Override
                  public final void onFailure(Exception it) {
                     showIdle();
                     Toast.makeText(BackUpActivity.this, "DB 업로드 실패 : " + it.getMessage(), Toast.LENGTH_SHORT).show();
                  }
               });
            }
         }
      }

   }

   /**
    * Takes a View so it can serve as a click handler. It only starts sign-in; the backup itself
    * follows in onDriveReady.
    */
   public final void doBackUp(View v) {
      this.startSignIn();
   }

   @Override
   protected void onDriveReady() {
      this.createBackUpFile();
   }

   @Override
   public void onBeforeSignIn() {
      // binding is assigned in onCreate, so this must not run before onCreate.
      ActivityBackUpBinding binding = this.binding;
      binding.progress.setVisibility(View.VISIBLE);
      // The window ignores touches while the task runs; showIdle clears the flag.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      binding.button.setEnabled(false);
      binding.button.setTextColor(Color.GRAY);
      binding.button.setText("잠시만 기다려 주세요...");
   }

   @Override
   public void showIdle() {
      ActivityBackUpBinding binding = this.binding;
      binding.progress.setVisibility(View.GONE);
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      binding.button.setEnabled(true);
      binding.button.setTextColor(Color.BLACK);
      binding.button.setText("시작하기");
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // binding is stored before setContentView, so the later callbacks can reach the progress bar
      // and button.
      ActivityBackUpBinding binding = ActivityBackUpBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      this.setContentView(binding.getRoot());
      this.setSupportActionBar(this.binding.toolbar);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setTitle("데이터 백업하기");
   }
}
