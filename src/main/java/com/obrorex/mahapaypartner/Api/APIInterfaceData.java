/*
 * Declares a Retrofit endpoint that uploads one file as a multipart POST and returns the raw
 * response body without parsing it.
 */
package com.obrorex.mahapaypartner.Api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIInterfaceData {

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and not under
     * any path in the base URL, unlike the relative api/ paths elsewhere.
     */
    @Headers("KeySign:YOUR_KEY_SIGN")
    @Multipart
    @POST("/obrorex_mobapi/api/Merchant/UploadFile")
    Call<ResponseBody> add_new_image(
            @Part MultipartBody.Part  uploadfile
    );


}
