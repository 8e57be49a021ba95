// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the profile request, which is only made after a login and so never completes here.
package com.facebook;

import android.os.Bundle;
import org.json.JSONObject;

public class GraphRequest {
    private Bundle parameters = new Bundle();

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest();
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject json, GraphResponse response);
    }
}
