/*
 * Declares a Retrofit call that posts the form field serversrno to dept/getAdvisory.php and
 * returns the raw response body.
 */
package com.example.cropadvisory_using_etl;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdvisoryApiService {
    @FormUrlEncoded
    @POST("dept/getAdvisory.php")
    Call<ResponseBody> getAdvisory(@Field("serversrno") int serverSrno);
}
