// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// a login's result.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    public AccessToken getAccessToken() {
        return null;
    }
}
