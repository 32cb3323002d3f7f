/*
 * Fetches the logged-in user's advisories once, when the screen opens, and lists them. The user id
 * comes from the default shared preferences and is sent to the advisory service, which is built on
 * the stored server_url. The raw JSON reply is parsed into AdvisoryData items for
 * CropAdvisoryItemAdapter. Every failure ends in a short toast: setup errors show their message,
 * network failures ask for a connection, and empty or unreadable replies say "No advisory".
 */
package com.example.cropAdvisory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropadvisory_using_etl.AdvisoryApiService;
import com.example.cropadvisory_using_etl.AdvisoryData;
import com.example.cropadvisory_using_etl.CropAdvisoryItemAdapter;
import com.example.cropsap.mcropsap_new.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// The advisory tile of WelcomeScreen: the ETL advisories of the logged-in user, each switchable
// between its short and its detail advisory (cropadvisory_using_etl).
public class ShowAdvisory extends AppCompatActivity {

    RecyclerView recyclerView;
    String userid_sharepref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiles_show_advisory);
        recyclerView = findViewById(R.id.recyclerview);
        // The layout manager is set now so the list can draw. The adapter only arrives later, from
        // the network callback.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The user id is stored under a key equal to the username value (as in WelcomeScreen)
            userid_sharepref = sharedPreferences.getString(sharedPreferences.getString("username", null), null);

            // No converter factory is added because the call returns a raw ResponseBody, which
            // Retrofit handles by itself. A server_url that does not end in "/" makes build()
            // throw, and the outer catch reports it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(sharedPreferences.getString("server_url", "https://cropsap.maharashtra.gov.in/"))
                    .build();
            AdvisoryApiService apiService = retrofit.create(AdvisoryApiService.class);
            // A missing or non-numeric user id throws NumberFormatException here, before any
            // request is made. The call runs in the background, and Retrofit delivers its
            // callbacks on the main thread, so they may touch views.
            apiService.getAdvisory(Integer.parseInt(userid_sharepref)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body (any non-2xx reply) or text that is not a JSON array throws
                        // here. The catch below turns that into the same toast as an empty list.
                        List<AdvisoryData> advisoryDataList = new Gson().fromJson(response.body().string(),
                                new TypeToken<List<AdvisoryData>>() {}.getType());
                        if (advisoryDataList.isEmpty()) {
                            Toast.makeText(ShowAdvisory.this, "No advisory", Toast.LENGTH_SHORT).show();
                        }
                        // An empty list is still set, so the screen shows no rows rather than
                        // stale ones.
                        recyclerView.setAdapter(new CropAdvisoryItemAdapter(advisoryDataList));
                    } catch (Exception e) {
                        Toast.makeText(ShowAdvisory.this, "No advisory", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    Toast.makeText(ShowAdvisory.this, "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches setup failures only. Errors inside the callbacks happen later and are
            // handled there.
            Toast.makeText(this, "Error is in ShowAdvisory class " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
