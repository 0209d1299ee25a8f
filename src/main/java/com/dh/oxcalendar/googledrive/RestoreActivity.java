/*
 * Restores the app's database by copying a user-picked document over the local oxcalendar.db file.
 * doRestore starts sign-in, and onDriveReady opens the system document picker with request code
 * 10002. onActivityResult then passes the chosen Uri to copyToDatabase, which reads it through the
 * ContentResolver and overwrites the file. onBeforeSignIn sets a busy state that showIdle undoes
 * when the flow ends, and a completed copy also closes the activity.
 */
package com.dh.oxcalendar.googledrive;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.databinding.ActivityRestoreBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RestoreActivity extends GoogleDriveActivity {
   private ActivityRestoreBinding binding;

   /**
    * Reads the whole source into memory in 1024-byte chunks, then writes it to targetFile in one
    * call. For example, a 2500-byte file is read as 1024, 1024 and 452 bytes before read returns
    * -1. A non-null input stream is closed when the try block is left.
    */
   private final void copyToDatabase(ContentResolver contentResolver, Uri originFile, File targetFile) {
      try (InputStream inputStream = contentResolver.openInputStream(originFile)) {
         if (inputStream == null) {
            this.showIdle();
            Toast.makeText(this, "원격파일에 연결하는데 실패했습니다.", Toast.LENGTH_SHORT).show();
         } else {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int len;
            while((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
               byteBuffer.write(buffer, 0, len);
            }

            // FileOutputStream without append truncates the existing database file before the new
            // bytes are written.
            try (FileOutputStream fos = new FileOutputStream(targetFile)) {
               fos.write(byteBuffer.toByteArray());
               fos.flush();
            }
            this.showIdle();
            Toast.makeText(this, "복원이 끝났습니다", Toast.LENGTH_SHORT).show();
            this.finish();
         }
      } catch (IOException e) {
         // A failed read or write returns the screen to idle and keeps it open.
         this.showIdle();
         Toast.makeText(this, "복원에 실패했습니다", Toast.LENGTH_SHORT).show();
      } catch (Throwable thrown) {
         // Other checked exceptions propagate unchecked.
         throw rethrow(thrown);
      }
   }

   private final void openDocumentPicker() {
      // onActivityResult matches 10002 to tell this picker's result apart from others, which it
      // passes to the superclass.
      this.startActivityForResult(this.createOpenDocumentIntent("*/*"), 10002);
   }

   public final void doRestore(View v) {
      this.startSignIn();
   }

   @Override
   protected void onDriveReady() {
      this.openDocumentPicker();
   }

   @Override
   public void onBeforeSignIn() {
      ActivityRestoreBinding binding = this.binding;
      binding.progress.setVisibility(View.VISIBLE);
      // Touches are blocked until showIdle clears the flag.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      binding.button.setEnabled(false);
      binding.button.setTextColor(Color.GRAY);
      binding.button.setText("잠시만 기다려 주세요...");
   }

   @Override
   public void showIdle() {
      ActivityRestoreBinding binding = this.binding;
      binding.progress.setVisibility(View.GONE);
      this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      binding.button.setEnabled(true);
      binding.button.setTextColor(Color.BLACK);
      binding.button.setText("시작하기");
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
      if (requestCode == 10002) {
         // Cancelling or returning no data resets the screen.
         if (resultCode != RESULT_OK || resultData == null) {
            this.showIdle();
            Toast.makeText(this, "파일 열기에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
         }

         Uri uri = resultData.getData();
         if (uri != null) {
            // This is the path Room uses for oxcalendar.db, so the restored bytes replace the
            // app's database file in place.
            File targetFile = this.getDatabasePath("oxcalendar.db");
            ContentResolver contentResolver = this.getContentResolver();
            this.copyToDatabase(contentResolver, uri, targetFile);
         }
      } else {
         super.onActivityResult(requestCode, resultCode, resultData);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityRestoreBinding binding = ActivityRestoreBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      this.setContentView(binding.getRoot());
      this.setSupportActionBar(this.binding.toolbar);
      ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setTitle("데이터 복원하기");
   }

   public final Intent createOpenDocumentIntent(String mimeType) {
      Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType(mimeType);
      return intent;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
