// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// its error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
