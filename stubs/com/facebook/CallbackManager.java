// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the manager that activity results are handed to; it answers none of them.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
