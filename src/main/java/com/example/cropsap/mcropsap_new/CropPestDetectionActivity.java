/*
 * Photographs a crop with the device camera app and asks a remote classifier which crop it shows.
 * A button tap starts the capture, and the returned bitmap is kept in a field. That bitmap is
 * JPEG-encoded and posted as a multipart upload together with the user id. If the answer reports
 * that a plant was identified, the crop type is shown beside the photo; otherwise a toast appears.
 * The bitmap field is the state that links the capture to the later network callback.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.response.ImageResponse;
import com.example.util.ApiService;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// The pests tile of WelcomeScreen: a photo of the crop is taken and sent to the classifier,
// which names the crop.
public class CropPestDetectionActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imageViewCamera;
    TextView tv_cropName;
    Bitmap imageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiles_crop_pest_detection);
        imageViewCamera = findViewById(R.id.imageViewCamera);
        tv_cropName = findViewById(R.id.tv_cropName);
        Button btnCamera = findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed, resolveActivity returns null and the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Request code 1 is what onActivityResult checks for.
            startActivityForResult(takePictureIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture has a result other than RESULT_OK. The && stops before data is
        // touched.
        if (requestCode == 1 && resultCode == RESULT_OK && data.getExtras() != null) {
            // Without EXTRA_OUTPUT, the capture intent returns only a small thumbnail bitmap under
            // the "data" extra.
            imageBitmap = (Bitmap) data.getExtras().get("data");
            if (imageBitmap == null) {
                Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show();
            } else {
                classifyImage();
            }
        }
    }

    private void classifyImage() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The user id is stored under a key equal to the username value (as in WelcomeScreen)
        String userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 encodes the whole thumbnail into memory as JPEG bytes.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // The part name "image" and the file name image.jpg are what the request sends for the
        // picture.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", "image.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOutputStream.toByteArray()));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(sharedPreferences.getString("server_url", "http://203.0.113.10/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The user id travels as a separate plain-text part next to the image.
        apiService.classifyImage(imagePart, RequestBody.create(MediaType.parse("text/plain"), userid_sharepref))
                .enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                ImageResponse responseData = response.body();
                // Either the message or the result field may carry the exact, case-sensitive text
                // "Plant identified". A null body from an HTTP error also lands in the else
                // branch.
                if (responseData != null && responseData.getData() != null
                        && ("Plant identified".equals(responseData.getData().getMessage())
                        || "Plant identified".equals(responseData.getData().getResult()))) {
                    tv_cropName.setText(responseData.getData().getCropType());
                    // The photo is shown only on success, so a rejected picture does not replace
                    // the last identified one.
                    imageViewCamera.setImageBitmap(imageBitmap);
                } else {
                    Toast.makeText(CropPestDetectionActivity.this, "Invalid Image", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable throwable) {
                // Called for I/O failures, such as no connection or a timeout. HTTP error codes
                // reach onResponse instead.
                Toast.makeText(CropPestDetectionActivity.this, "Network error: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
