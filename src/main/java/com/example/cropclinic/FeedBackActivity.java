/*
 * Collects feedback of name, email, mobile, suggestion and a rating, checks it field by field, and
 * posts it with Volley to the Crop Clinic web service. Checks stop at the first failure with a
 * toast; picking a rating from a dialog sets both the button text and a 1-based code. With no
 * active network a custom dialog offers the wireless settings; otherwise a progress dialog that
 * cannot be cancelled shows until the response or error callback dismisses it. The reply counts as
 * success only when its JSON error field reads null, which closes the screen.
 */
package com.example.cropclinic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.cropsap.mcropsap_new.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {
    /**
     * Stays 0 until a rating is picked, then holds 1 to 5.
     */
    int rating_code;
    String url;
    EditText email_txt_field;
    StringRequest stringRequest;
    String name, email, phone, suggestion, selectedlanguage, unique_id, device_id;
    String app_directory = "/M-cropsap";
    Button submit_button, rating_button;
    RequestQueue requestQueue;
    EditText name_txt_field;
    EditText phone_txt_field;
    EditText suggestion_txt_field;
    AlertDialog levelDialog;
    String rating_selected, rating_title;
    String[] rating_array;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_cropclinic);
        try {
            getSupportActionBar().setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor("#16CB73")));
            getSupportActionBar().setTitle(
                    Html.fromHtml("<font color=\"" + "#000000" + "\">"
                            + getString(R.string.appname_cropclinic)
                            + "</font>"));

            submit_button = findViewById(R.id.submit_button);
            rating_button = findViewById(R.id.rating_button);

            name_txt_field = findViewById(R.id.name_txt_field);
            email_txt_field = findViewById(R.id.email_txt_field);
            phone_txt_field = findViewById(R.id.mobile_txt_field);
            suggestion_txt_field = findViewById(R.id.suggestion_txt_field);
            selectedlanguage = PreferenceManager.getDefaultSharedPreferences(
                    getApplicationContext()).getString("language", null);
            progressDialog = new ProgressDialog(this);

            // Order matters: item i is sent as rating i+1, so Bad is 1 and Very Useful is 5.
            rating_array = new String[]{" Bad ", " Good ", " Better ",
                    "Best", " Very Useful "};

            rating_title = "Select Rating";

            rating_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedBackActivity.this);
                    builder.setTitle(rating_title);
                    // -1 starts with no item checked; a new builder on each click means an earlier
                    // pick is not shown as checked.
                    builder.setSingleChoiceItems(rating_array, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // e.g. tapping the third item, index 2, gives rating_code 3 and the
                            // button text " Better ".
                            rating_code = item + 1;
                            rating_selected = rating_array[item];
                            rating_button.setText(rating_selected);
                            // Closing on the first tap makes the list a pick-one menu; levelDialog
                            // is assigned below before any item can be tapped.
                            levelDialog.dismiss();
                        }
                    });
                    levelDialog = builder.create();
                    levelDialog.show();
                }
            });

            submit_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    name = name_txt_field.getText().toString();
                    email = email_txt_field.getText().toString();
                    phone = phone_txt_field.getText().toString();
                    suggestion = suggestion_txt_field.getText().toString();
                    // Fields are not trimmed, so a value of only spaces passes the empty checks.
                    if (name.isEmpty()) {
                        Toast.makeText(getBaseContext(), "Please Enter Name",
                                Toast.LENGTH_SHORT).show();
                    } else if (phone.isEmpty()) {
                        Toast.makeText(getBaseContext(),
                                "Please Enter Mobile Number",
                                Toast.LENGTH_SHORT).show();
                    } else if (email.isEmpty()) {
                        Toast.makeText(getBaseContext(),
                                "Please Enter Email Address",
                                Toast.LENGTH_SHORT).show();
                    } else if (!isValidEmail(email)) {
                        email_txt_field.setError("Enter Valid email address");
                        Toast.makeText(getBaseContext(),
                                "Please Enter Valid email address",
                                Toast.LENGTH_SHORT).show();
                    } else if (suggestion.isEmpty()) {
                        Toast.makeText(getBaseContext(),
                                "Please Enter Suggestion",
                                Toast.LENGTH_SHORT).show();
                    } else if (rating_button.getText().toString()
                            .equals("Select Rating")
                            || rating_button.getText().toString()
                            .equals("रेटिंग निवडा")) {
                        // Reached while the button still shows either placeholder text, meaning no
                        // rating was picked; any other label passes.
                        Toast.makeText(getBaseContext(),
                                "Please Select Rating",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // getActiveNetworkInfo is null with no network, and a connecting network
                        // counts, so the request can still fail and reach the error listener.
                        boolean isConnected = activeNetwork != null
                                && activeNetwork.isConnectedOrConnecting();
                        if (!isConnected) {
                            customAlert();
                        }
                        if (isConnected) {
                            int[] colorcode = {R.color.colorgreen,
                                    R.color.lightc};

                            progressDialog
                                    .setMessage("Loading\nPlease Wait...");
                            // Blocks the screen until a callback dismisses it; the response and
                            // error listeners both do.
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            sendDataToServer();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Alert Dialog for enabling internet
     */
    public AlertDialog onDetectNetworkState() {
        // Returns the dialog without showing it; the caller must call show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to enable internet?").setTitle("Internet is Disabled");

        // Add the buttons
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Opens the system wireless settings; the form keeps its values, and the
                        // user must tap submit again on return.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Create the AlertDialog
        return builder.create();
    }

    public static boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target)
                && android.util.Patterns.EMAIL_ADDRESS.matcher(target)
                .matches();
    }

    /** Crop Clinic's service address, from the server_url setting. */
    static String clinicUrl(Context context) {
        // The path is appended directly, so a stored server_url must end with a slash or the two
        // parts run together.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("server_url", "https://cropsap.maharashtra.gov.in/") + "cropclinic/ws_mobileapp.php";
    }

    public void sendDataToServer() {
        // URL and device id are read on each send, so a changed server_url applies to the next
        // submit; each submit also makes a new request queue.
        url = clinicUrl(this);
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        requestQueue = Volley.newRequestQueue(this);
        stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // getString turns a JSON null into the text "null", so both forms count as
                    // success; a missing key or a non-JSON reply throws and shows the failure
                    // toast.
                    if (new JSONObject(response).getString("error").equals("null")) {
                        Toast.makeText(getBaseContext(), "Feedback Sent Successfully !", Toast.LENGTH_LONG).show();
                        // Only success closes the form; on failure the fields stay filled for
                        // another try.
                        finish();
                    } else {
                        Toast.makeText(getBaseContext(), "Sorry !!! Feedback Not Sent !!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), "Sorry !!! Feedback Not Sent !!", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Any Volley error, such as a timeout or an error status from the server, shows
                // this connection message.
                Toast.makeText(getBaseContext(), "Please check your internet connection ", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when building the form body, so it reads the fields as set at
                // submit time; String.valueOf turns a null device id into the text "null".
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "feedback");
                params.put("name", name);
                params.put("email", email);
                params.put("mobile", phone);
                params.put("suggestion", suggestion);
                params.put("rating", String.valueOf(rating_code));
                params.put("device_id", String.valueOf(device_id));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    public void customAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater
                .from(FeedBackActivity.this);
        View layout = inflater.inflate(R.layout.custom_layout, null);

        TextView title = layout.findViewById(R.id.title);
        TextView text = layout.findViewById(R.id.user_msg);
        ImageButton image = layout.findViewById(R.id.image);
        title.setText("No Internet!");
        image.setImageResource(R.drawable.wifi);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(
                                Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // The custom layout fills the dialog body, while the Yes and No buttons still come from
        // the builder.
        builder.setView(layout);
        builder.show();
    }

}
