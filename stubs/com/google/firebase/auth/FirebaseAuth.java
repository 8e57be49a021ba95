// Stand-in for Firebase Authentication, a sign-in service that isn't rebuilt here: nobody is
// ever signed in to Firebase.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Object getCurrentUser() {
        return null;
    }
}
