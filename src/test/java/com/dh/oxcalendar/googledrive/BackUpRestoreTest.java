/*
 * Drives the backup and restore screens through Google sign-in. Each button click starts a sign-in
 * activity for result, and the test answers it with a cancel or with a signed-in account. Backup
 * uploads the database file to an in-memory Drive, which the Drive helper is pointed at before
 * each test. Restore then asks for a document and puts its content in place of the database. Token
 * requests are answered by a Robolectric shadow of GoogleAuthUtil. Any open RoomDB instance is
 * closed and cleared after each test.
 */
package com.dh.oxcalendar.googledrive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import calendar2.RecordInfo;

import com.dh.oxcalendar.App;
import com.dh.oxcalendar.R;
import com.dh.oxcalendar.data.RoomDB;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import drive.DriveServiceHelper;
import drive.server.InMemoryDrive;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Backup to Drive and restore from a picked file, behind Google sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackUpRestoreTest.ShadowGoogleAuthUtil.class)
public class BackUpRestoreTest {
    /** Play services' token service, answered here as the host would for the signed-in account. */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowGoogleAuthUtil {
        /**
         * Returns a token built from the account name, so Drive requests carry a token without
         * Play services.
         */
        @Implementation
        public static String getToken(Context context, String accountName, String scope) {
            return "token-of-" + accountName;
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();
    private final InMemoryDrive drive = new InMemoryDrive();

    @Before
    public void pointDriveClientAtStandIn() {
        // A static field, so every Drive request the helper makes in this test goes to this drive.
        DriveServiceHelper.transport = drive;
    }

    @After
    public void closeDatabase() {
        // Skipped when no test step opened the database.
        if (RoomDB.getInstance() != null) {
            RoomDB.getInstance().close();
            RoomDB.setInstance(null);
        }
    }

    /** What the sign-in screen hands back when the user picks an account. */
    private static Intent signedIn() {
        Account account = new Account("user@example.com", "com.google");
        // GoogleSignInAccount.fromAccount wraps the account, so it can travel back in the result
        // intent.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(account));
    }

    private static int addInfo(String title) {
        // The goal spans day 0 to one day later, with goal 80 and seq 1.
        RecordInfo info = new RecordInfo(0, title, 0L, 86400000L, "why", 80, 0, 0, 1);
        return App.dao().insertInfo(info).subscribeOn(Schedulers.io()).blockingGet().intValue();
    }

    private static RecordInfo findInfo(int id) {
        return App.dao().findInfo(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Sign-in through the screen's button; returns the sign-in intent it started. */
    private static Intent clickAndSignIn(Activity activity) {
        activity.findViewById(R.id.button).performClick();
        // Pops the sign-in intent the click started, so the test can answer it with receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void backUpUploadsTheDatabaseAfterSignIn() throws Exception {
        addInfo("run");
        BackUpActivity activity = Robolectric.buildActivity(BackUpActivity.class).setup().get();
        Button button = activity.findViewById(R.id.button);

        Intent signIn = clickAndSignIn(activity);
        // While sign-in is pending, the button is disabled and shows a waiting label.
        assertEquals("잠시만 기다려 주세요...", button.getText().toString());
        assertFalse(button.isEnabled());
        // A cancelled sign-in puts the button back, hides the progress view and uploads nothing.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        assertEquals("시작하기", button.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertTrue(drive.files().isEmpty());

        signIn = clickAndSignIn(activity);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signedIn());
        // The upload finishes off the main thread, so the test polls: it sleeps 10 ms and drains
        // the looper until the button is enabled again, at most 500 times (about 5 seconds).
        for (int i = 0; i < 500 && !button.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("업로드에 성공했습니다", ShadowToast.getTextOfLatestToast());
        List<InMemoryDrive.StoredFile> files = drive.files();
        assertEquals(1, files.size());
        assertEquals("oxcalendar.db", files.get(0).name);
        // The uploaded content must match the database file on disk byte for byte.
        byte[] database = Files.readAllBytes(context.getDatabasePath("oxcalendar.db").toPath());
        assertArrayEquals(database, files.get(0).content);
    }

    @Test
    public void restoreReplacesTheDatabaseWithThePickedFile() throws Exception {
        int id = addInfo("restored goal");
        // The file is copied while the goal exists. The goal is then deleted, so only the restore
        // can bring it back.
        byte[] backup = Files.readAllBytes(context.getDatabasePath("oxcalendar.db").toPath());
        App.dao().deleteInfo(findInfo(id)).subscribeOn(Schedulers.io()).blockingAwait();
        RestoreActivity activity = Robolectric.buildActivity(RestoreActivity.class).setup().get();

        shadowOf(activity).receiveResult(clickAndSignIn(activity), Activity.RESULT_OK, signedIn());
        // After sign-in, the screen goes on to start a document picker, read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Cancelling the picker shows the failure toast and leaves the button usable.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("파일 열기에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.button).isEnabled());

        // A picked document whose provider fails to deliver it.
        shadowOf(activity).receiveResult(clickAndSignIn(activity), Activity.RESULT_OK, signedIn());
        shadowOf(Looper.getMainLooper()).idle();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri unreadable = Uri.parse("content://com.example.documents/unreadable.db");
        // This stream throws on its first read, so opening the document succeeds but copying it
        // fails.
        shadowOf(context.getContentResolver()).registerInputStream(unreadable, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("not available");
            }
        });
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(unreadable));
        assertEquals("복원에 실패했습니다", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        // The screen stays open after a failed restore, so the user can try again.
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(clickAndSignIn(activity), Activity.RESULT_OK, signedIn());
        shadowOf(Looper.getMainLooper()).idle();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://com.example.documents/oxcalendar-backup.db");
        // The saved bytes are served under the picked URI, as a document provider would serve
        // them.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(backup));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("복원이 끝났습니다", ShadowToast.getTextOfLatestToast());
        // A successful restore closes the screen.
        assertTrue(activity.isFinishing());
        // The deleted goal is readable again through App.dao, so the restored file is the one now
        // in use.
        assertEquals("restored goal", findInfo(id).getTitle());
    }
}
