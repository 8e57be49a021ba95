// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// a login signs in the account that the facebook_account setting (a system property) names, and
// ends in the registered callback's onError when the setting is unset.
package com.facebook.login;

import android.app.Activity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String account = System.getProperty("facebook_account");
        if (callback == null) return;
        if (account == null) callback.onError(new FacebookException("Facebook login is not available in this build"));
        else callback.onSuccess(new LoginResult(new AccessToken(account)));
    }
}
