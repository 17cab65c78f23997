package com.obrorex.mahapaypartner.Api;

import retrofit2.Retrofit;

/**
 * The Retrofit for file uploads: the same server as ApiClient.
 */
public class APIClientz {

    public static Retrofit getRetrofitInstance() {
        return ApiClient.getClient();
    }
}
