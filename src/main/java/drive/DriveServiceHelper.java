package drive;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Drive v3 calls of the backup, as the signed-in account. They run off the main thread; the Tasks
 * they return call their listeners on the main thread.
 */
public final class DriveServiceHelper {
   /** Where the Drive client sends its requests: Google's servers, unless set to a stand-in. */
   public static HttpTransport transport = new NetHttpTransport();

   /**
    * A single thread shared by every helper runs the calls one at a time in call order, so an
    * upload queued after a create runs after it.
    */
   private static final Executor executor = Executors.newSingleThreadExecutor();
   private final Drive driveService;

   public DriveServiceHelper(Context context, Account account) {
      // Must match the scope asked for at sign-in, or requests will not be authorised.
      GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
              Collections.singleton(DriveScopes.DRIVE_FILE));
      // Requests are made as this account.
      credential.setSelectedAccount(account);
      this.driveService = new Drive.Builder(transport, GsonFactory.getDefaultInstance(), credential)
              .setApplicationName("oxcalendar")
              .build();
   }

   /** An empty file with this name and type; the Task gives its id. */
   public Task<String> createFile(String name, String mimeType) {
      return Tasks.call(executor, () -> {
         File metadata = new File().setName(name).setMimeType(mimeType);
         File file = this.driveService.files().create(metadata).execute();
         // Throwing here fails the Task, so its failure listeners get the IOException.
         if (file == null || file.getId() == null) {
            throw new IOException("Null result when requesting file creation.");
         }
         return file.getId();
      });
   }

   /** Replaces the content of file fileId with the local file; the Task gives the id. */
   public Task<String> uploadFile(String fileId, java.io.File localFile, String mimeType) {
      // Null metadata changes only the content; the name and type stay. An error from execute
      // fails the Task.
      return Tasks.call(executor, () ->
              this.driveService.files().update(fileId, null, new FileContent(mimeType, localFile)).execute().getId());
   }
}
