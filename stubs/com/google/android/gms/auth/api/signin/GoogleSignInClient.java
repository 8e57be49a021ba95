// Stand-in for Google Sign-In (play-services-auth), a sign-in service that isn't rebuilt here:
// the sign-in screen's intent; no account picker answers it, so a run hands its result back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
