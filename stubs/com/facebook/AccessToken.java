// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the token of a login, holding the account that the facebook_account setting names.
package com.facebook;

public class AccessToken {
    final String userId;
    final String email;
    final String name;

    /**
     * The account from the setting "id,e-mail,name" (the e-mail may be empty).
     */
    public AccessToken(String account) {
        String[] parts = account.split(",", 3);
        userId = parts[0];
        email = parts.length > 1 ? parts[1] : "";
        name = parts.length > 2 ? parts[2] : "";
    }

    public String getApplicationId() {
        return null;
    }
}
