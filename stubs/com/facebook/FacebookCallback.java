// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the callback of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
