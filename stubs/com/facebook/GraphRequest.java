// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the profile request, answered on the main thread from the signed-in account that the token holds.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers the account's id and name, and its e-mail where it has one; no token answers nothing.
     */
    public void executeAsync() {
        JSONObject me = null;
        if (token != null) {
            try {
                me = new JSONObject().put("id", token.userId).put("name", token.name);
                if (!token.email.isEmpty()) me.put("email", token.email);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        JSONObject json = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(json, new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject json, GraphResponse response);
    }
}
