/*
 * Declares the Retrofit endpoints for agent login and OTP checks, the dashboard and profile, the
 * merchant list, QR lookup, the MCC and KYC lists, saving and editing merchants, and monthly score
 * cards. Each method returns a Call that sends nothing until the caller runs execute or enqueue,
 * and each sends the same fixed KeySign header. GET methods put their arguments in the query
 * string, and POST methods send form-encoded fields. Responses are parsed into the Data and
 * Response classes, and the three save and update methods share DataRegistration as their result.
 */
package com.obrorex.mahapaypartner.Api;

import com.obrorex.mahapaypartner.Data.DataActiveList;
import com.obrorex.mahapaypartner.Data.DataCheckQR;
import com.obrorex.mahapaypartner.Data.DataKYC;
import com.obrorex.mahapaypartner.Data.DataMCC;
import com.obrorex.mahapaypartner.Data.DataMerchantEdit;
import com.obrorex.mahapaypartner.Data.DataRegistration;
import com.obrorex.mahapaypartner.Data.DataScoreCard;
import com.obrorex.mahapaypartner.Response.DashBoardProfileResponse;
import com.obrorex.mahapaypartner.Response.LoginResponse;
import com.obrorex.mahapaypartner.Response.ProfileViewResponse;
import com.obrorex.mahapaypartner.Response.ResendOtpResponse;
import com.obrorex.mahapaypartner.Response.VerifyOtpResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    @Headers("KeySign:YOUR_KEY_SIGN")
    @POST("api/Agent/Login")
    @FormUrlEncoded
    Call<LoginResponse> loginWithMobile(@FieldMap Map<String, String> params);

    @Headers("KeySign:YOUR_KEY_SIGN")
@POST("api/Agent/VerifyOtp")
@FormUrlEncoded
    Call<VerifyOtpResponse> verifyOtp(@FieldMap Map<String, String> params);

    @Headers("KeySign:YOUR_KEY_SIGN")
    @POST("api/Agent/ResendOtp")
    @FormUrlEncoded
    Call<ResendOtpResponse> resendOtp(@Field("Mobile") String mobile);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Agent/GetAgentAppDashboardDetails")
    Call<DashBoardProfileResponse> dashboardProfile(@Query("agentId") String agentId);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Agent/GetAgentProfile?")
    Call<ProfileViewResponse> viewProfile(@Query("agentId") String agentId);

    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Merchant/GetAppMerchantList?")
    Call<DataActiveList> viewList(@Query("VstausId") String  VstausId,
                                  @Query("AgentId" ) String AgentId,
                                  @Query("StartIndex") int StartIndex,
                                  @Query("EndIndex") int EndIndex,
                                  @Query("SearchText") String SearchText);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Merchant/CheckQrCode?")
    Call<DataCheckQR> checkQRcode(@Query("QrRefId") String QrRefId);

    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Merchant/GetMccCategory")
    Call<DataMCC> createMCC();


    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Merchant/GetKycTypes")
    Call<DataKYC> createKYC();

    @Headers("KeySign:YOUR_KEY_SIGN")
    @POST("api/Merchant/SaveMerchant")
    @FormUrlEncoded
    Call<DataRegistration> createRegistration(@FieldMap Map<String, String> params);

    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Merchant/GetMerchantDetailsByIdForApp?")
    Call<DataMerchantEdit> viewMerchant(@Query("McId") String McId);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @POST("api/Merchant/UpdateMerchantFDFromApp")
    @FormUrlEncoded
    Call<DataRegistration> createEditRegistration(@FieldMap Map<String, String> params);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @GET("api/Agent/GetMonthlyScoreCardDetails?")
    Call<DataScoreCard> viewScoreCardList(@Query("agentId") String agentId,
                                          @Query("year") String year);


    @Headers("KeySign:YOUR_KEY_SIGN")
    @POST("api/Merchant/UpdateMerchantFromApp")
    @FormUrlEncoded
    Call<DataRegistration> createQRRegistration(@FieldMap Map<String, String> params);


}
