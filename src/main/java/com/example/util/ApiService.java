package com.example.util;

import com.example.response.ImageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// Crop photo classifier: the photo as part "image", the user id as part "user_id"
public interface ApiService {
    @Multipart
    @POST("classify_image")
    Call<ImageResponse> classifyImage(@Part MultipartBody.Part image, @Part("user_id") RequestBody userId);
}
