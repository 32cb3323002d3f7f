package com.example.cropsap.mcropsap_new;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.example.response.ImageResponse;
import com.example.util.ApiService;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WelcomeScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener, SensorEventListener {
    ImageView farmEntry_img;
    ImageView surveyEntry_img;
    ImageView surveyList_img;
    ImageView uploadData_img;
    ImageView home_img;
    TextView farmEntry_tv;
    TextView surveyEntry_tv;
    TextView surveyList_tv;
    TextView uploadData_tv;
    TextView home_tv;
    TextView tv_cropName;
    private Sensor accSensor;
    private Sensor magnetSensor;
    private SensorManager mSensorManager;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String current_app = "mcropsap";

    private void homeClick() {
        home_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        home_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        farmEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        farmEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyList_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyList_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        uploadData_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        uploadData_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        Intent myIntent = new Intent(this, WelcomeScreen.class);
        startActivity(myIntent);
    }

    private void farmEntryClick() {
        farmEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        farmEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        home_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        home_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyList_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyList_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        uploadData_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        uploadData_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        Intent myIntent = new Intent(this, Farmer_Registration.class);
        startActivity(myIntent);
    }

    private void surveyEntryClick() {
        surveyEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        surveyEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        home_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        home_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        farmEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        farmEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyList_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyList_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        uploadData_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        uploadData_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        current_app = sharedPreferences.getString("current_app", null);
        if (current_app!=null && current_app.equals("cpdas")) {
            Intent myIntent = new Intent(this, CPDASActivity.class);
            startActivity(myIntent);
        } else {
            Intent myIntent = new Intent(this, SurveyListShow.class);
            myIntent.putExtra("list", "list");
            startActivity(myIntent);
        }
    }

    private void surveyListClick() {
        surveyList_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        surveyList_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        home_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        home_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        farmEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        farmEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));


        uploadData_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        uploadData_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        Intent myIntent = new Intent(this, EditFormListShow.class);
        myIntent.putExtra("v", "list1");
        startActivity(myIntent);
    }

    private void uploadDataClick() {
        uploadData_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        uploadData_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

        home_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        home_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        farmEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        farmEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyEntry_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyEntry_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        surveyList_img.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        surveyList_tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));

        Intent myIntent = new Intent(this, UploadData.class);
        startActivity(myIntent);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }


    private void openCameraWithDelay() {
        final int green = R.color.colorgreen;
        final int red = R.color.lightc;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading\nPlease Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                distanceChange = (float) calculateDistance();
                Log.e("ditance", "" + distanceChange);

                if (distanceChange < 1.0f) {
                    openCamera();

                } else {

                    showCustomPopup(WelcomeScreen.this, "\"Hello there! 📸 To ensure a clear and crisp image, remember to keep your phone steady and capture the shot within 1 foot. A stable hand and close proximity will help capture the details perfectly. ");
                    Toast.makeText(getApplicationContext(), "Reduce distance to less than 1 feet", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }, 2000);
    }

    private void openCamera() {
        //navigate to camera
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, 1);
        }
    }

    public static void showCustomPopup(Context context, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Alert")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private SensorManager sensorManager;


    private Handler handler = new Handler();
    Bitmap imageBitmapOrigional;

    private float[] gravity;
    private float[] geoMagnetic;
    private float pitch;
    float distanceChange;
    String message;

    private double calculateDistance() {
        // Estimate derived from the device's tilt (pitch in degrees)
        return Math.tan(Math.toRadians(Math.abs(pitch))) * 1.0;

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values;
        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geoMagnetic = event.values;
        }

        if (gravity != null && geoMagnetic != null) {
            float[] R = new float[9];
            float[] I = new float[9];

            boolean success = SensorManager.getRotationMatrix(R, I, gravity, geoMagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(R, orientation);
                pitch = orientation[1] * 57.29578f; // Convert to degrees
                // orientation contains azimuth, pitch, and roll
            }
        }
    }


    /**
     * Accuracy of sensor
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register the sensor listeners
        mSensorManager.registerListener(this, accSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, magnetSensor,
                SensorManager.SENSOR_DELAY_NORMAL);

    }


    ImageView imageViewCamera;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {

            Bundle extras = data.getExtras();
            if (extras != null) {
                imageBitmapOrigional = (Bitmap) extras.get("data");

                if (imageBitmapOrigional == null) {
                    // Handle the case where the Bitmap is null
                    Toast.makeText(this, "Failed to capture image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void showPopupForClickImage() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_popup_for_click_perfectimage);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.white_cardview_bg);
        }
        dialog.setTitle("Custom Dialog");
        dialog.setCancelable(true);
        // Initialize views in the dialog
        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openCamera();
                imageViewCamera.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void sendImageToBackend(Bitmap imageBitmap, String userId) {
        // Convert Bitmap to base64
        String base64Image = convertBitmapToBase64(imageBitmap);

        // Decode Base64 string to byte[]
        byte[] imageData = Base64.decode(base64Image, Base64.DEFAULT);

        // Save byte[] to a file
        File imageFile = createImageFile(imageData);
        if (imageFile == null || !imageFile.exists()) {
            return;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create API service instance
        ApiService apiService = retrofit.create(ApiService.class);
        // Prepare request body
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);
        RequestBody userIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId);

        // Make API call asynchronously
        Call<ImageResponse> call = apiService.classifyImage(imagePart, userIdRequestBody);
        call.enqueue(new Callback<ImageResponse>() {
            @Override
            public void onResponse(Call<ImageResponse> call, retrofit2.Response<ImageResponse> response) {
                // Handle response from backend
                ImageResponse responseData = response.body();

                if (response.isSuccessful()) {
                    // Image uploaded successfully
                    if (responseData != null && responseData.getData() != null) {
                        String message = responseData.getData().getMessage();
                        String result = responseData.getData().getResult();
                        if (message != null && message.equals("Plant identified")) {
                            tv_cropName.setText(responseData.getData().getCropType());

                            imageViewCamera.setImageBitmap(imageBitmap);
                            Toast.makeText(WelcomeScreen.this, "Image sent successfully", Toast.LENGTH_LONG).show();

                        } else if (result != null && result.equals("Plant identified")) {
                            tv_cropName.setText(responseData.getData().getCropType());
                            imageViewCamera.setImageBitmap(imageBitmap);
                            Toast.makeText(WelcomeScreen.this, "Image sent successfully", Toast.LENGTH_LONG).show();

                        } else {
                            // Handle the case where the message is not "Plant identified"
                            Toast.makeText(WelcomeScreen.this, "Invalid Image", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    // Handle the case where the request was not successful
                    Toast.makeText(WelcomeScreen.this, "Failed to upload image", Toast.LENGTH_SHORT).show();
                }
                Log.e("HereHere", "Response Body: " + new Gson().toJson(responseData));
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable throwable) {
                // Handle failure
                Toast.makeText(WelcomeScreen.this, "Network error: " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("Here", String.valueOf(throwable.getMessage()));
            }
        });
    }

    private String convertBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    private File createImageFile(byte[] imageData) {
        try {
            File imageFile = File.createTempFile("image", ".jpg", getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            outputStream.write(imageData);
            outputStream.close();
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
