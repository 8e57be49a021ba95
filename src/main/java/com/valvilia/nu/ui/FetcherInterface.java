/*
 * Two-way callback: success gets a status code, failure a throwable, each with a JSONObject.
 */
package com.valvilia.nu.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface FetcherInterface
{
    void onFailure(Throwable throwable, JSONObject response) throws JSONException;

    void onSuccess(int statusCode, JSONObject response) throws JSONException;
}
