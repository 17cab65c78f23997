package com.obrorex.mahapaypartner.Api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the agent API. The server's address is the "server.url" system property, and
 * that of the server of uploaded photos the "media.url" one, both read here only; without them the
 * app talks to the backend stand-in on this machine.
 */
public class ApiClient {

    public static final String BASE_URL = System.getProperty("server.url", "http://localhost:8080") + "/obrorex_mobapi/";
    public static final String MEDIA_URL = System.getProperty("media.url", "http://localhost:8080");
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks run on the main thread, so they can update views directly.
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }
}
