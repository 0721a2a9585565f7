/*
 * Builds a Retrofit client on each call and sends the JSON body as a blocking POST. It returns the
 * body as parsed by Gson, or null.
 */
package com.galvalio.tribune.utils;

import com.galvalio.tribune.interfaces.PostAPI;
import com.galvalio.tribune.interfaces.ResponseListener;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Posts requests to the news API's host (the host of the system property tribune.api.url, else
 * the app's own API host) through PostAPI.
 */
public final class ApiClient {
    private static final String DEFAULT_API_URL = "https://newsdesk-api.example/api/";

    private ApiClient() {
    }

    /**
     * A synchronous POST of body to endpoint (relative to the host). Returns the parsed answer, or
     * null when the call fails; the caller handles the answer, so the listener is not called.
     */
    public static Object request(String endpoint, JSONObject body, String token, Object tag, ResponseListener listener) {
        try {
            // resolve("/") drops any path from the configured URL and keeps only its scheme, host
            // and port. If the value cannot be parsed, HttpUrl.get throws and the call returns
            // null.
            HttpUrl host = HttpUrl.get(System.getProperty("tribune.api.url", DEFAULT_API_URL)).resolve("/");
            PostAPI api = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PostAPI.class);
            RequestBody requestBody = RequestBody.create(body.toString(), MediaType.get("application/json"));
            // The endpoint is resolved against the host root, so a/b and /a/b both reach /a/b.
            Response<Object> response = api.getFeed(host.resolve(endpoint).toString(), requestBody).execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
