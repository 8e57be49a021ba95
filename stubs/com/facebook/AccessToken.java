// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the token of a login, which the stand-in never hands out.
package com.facebook;

public class AccessToken {
    public String getApplicationId() {
        return null;
    }
}
