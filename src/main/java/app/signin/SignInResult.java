/*
 * Pairs a GoogleSignInAccount with the Status of a sign-in attempt, so the two can travel together
 * wherever a Result is expected.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public class SignInResult implements Result {
    private GoogleSignInAccount account;
    private Status status;

    /**
     * Stores both arguments as given, with no checks, so a null passed in comes back from its
     * getter.
     */
    public SignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.account = signInAccount;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return this.account;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
