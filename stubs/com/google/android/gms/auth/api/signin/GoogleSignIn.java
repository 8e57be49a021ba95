// Stand-in for Google Sign-In (play-services-auth), a sign-in service that isn't rebuilt here:
// the sign-in result is the account that the google_account setting (a system property) names as
// "id,e-mail,name" (the e-mail may be empty), and a cancelled one when the setting is unset.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = System.getProperty("google_account");
        if (account == null) return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        String[] parts = account.split(",", 3);
        return Tasks.forResult(new GoogleSignInAccount(parts[0], parts.length > 1 && !parts[1].isEmpty() ? parts[1] : null, parts.length > 2 ? parts[2] : null));
    }
}
