/*
 * Shows received advisories as cards in a RecyclerView and collects a farmer's "useful" feedback
 * on each. Binding fills a card from a RecievedAdvisoryProperties item and wires its feedback
 * label to a Marathi or English yes/no dialog. A "yes" answer sets farmer_feedback to 'Y' in the
 * local advisory table and then calls sendDataToServer. That method reads the row back and posts
 * it with Volley to the configured server. Most state lives in static fields shared by every
 * instance, so creating a new adapter replaces the context, list and language for all of them.
 */
package com.example.cropsap.mcropsap_new;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.SSLUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecievedAdvisoryAdapter extends RecyclerView.Adapter<RecievedAdvisoryAdapter.ViewHolder> {
    public static TextView feedbacklabel;
    int public_survey_code;
    static SharedPreferences pref; SharedPreferences sharedPreferences; static SharedPreferences.Editor editor;
    /**
     * Static, so these lists are shared: list and mylist both point to the constructor's items,
     * and this.subject and this.date write the same static fields.
     */
    static ArrayList list, mylist,subject,date;
    static String sellang,colcode;
    static String feedbackstring,crop_srno,dir;
    static Context context; static Cursor cursor;
    public static SQLiteDatabase db;
    File root;
    RequestQueue requestQueue;

    StringRequest stringRequest;
    /**
     * Default values are posted as they stand when sendDataToServer finds no row for capsul_srno;
     * found rows overwrite them.
     */
    String url,current_user="F",farmer_feedback="N",lastupdatedby="1",lastupdateddatetime;
    int capsul_srno;




    /**
     * The language code decides the dialog text: "mr" gives Marathi and any other value gives
     * English.
     */
    RecievedAdvisoryAdapter(Context c, ArrayList items,String selectedlanguage,ArrayList subject,ArrayList date) {
        context = c;
        list = items;
        mylist = items;
        this.subject=subject;
        this.date=date;
        sellang=selectedlanguage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                View v;

                // create a new view
           
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.advisory_cardlayout, parent, false);
                return new ViewHolder(v);
            }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try{
        // Each item must be a RecievedAdvisoryProperties; a wrong type throws ClassCastException,
        // which the outer catch drops, leaving that card unfilled.
        final RecievedAdvisoryProperties advisoryItem = (RecievedAdvisoryProperties)
                list.get(position);
        holder.advisoryText.setText(advisoryItem.getTitle());
        holder.subject.setText(advisoryItem.getSubject());
        holder.date.setText(advisoryItem.getDate());
        // This shared field ends up holding the last bound item's number, which is why the dialog
        // handler reads it again from its own item.
        capsul_srno=advisoryItem.getCapsul_srno();
        holder.feed = advisoryItem;
        holder.feedbacklabel.setText("अभिप्राय / Feedback ");


        holder.feedbacklabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(v.getContext());
              String  feedback_title,feedback_message;
              String  feedback_yes,feedback_no;
                // sellang must be non-null here, or equals throws inside the click and the dialog
                // never opens.
                if (sellang.equals("mr")) {feedback_title="अभिप्राय";feedback_message="आपणास ही माहिती उपयुक्त वाटते काय?";feedback_yes="होय";feedback_no="नाही";}
                else {feedback_title="Feedback";feedback_message="Do you find this information useful?";feedback_yes="Yes";feedback_no="No";}

// Setting Dialog Title
                alertDialog.setTitle(feedback_title);

// Setting Dialog Message
                alertDialog.setMessage(feedback_message);



// "No" only closes the dialog
                alertDialog.setPositiveButton(feedback_no,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
// "Yes" marks the advisory as useful and uploads the feedback
                alertDialog.setNegativeButton(feedback_yes,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                            // Resets capsul_srno from this card's item so the update and upload
                            // use the advisory the user tapped, not the last one bound.
                            capsul_srno = advisoryItem.getCapsul_srno();
                            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            // Without the preference, public_survey_code keeps its earlier value,
                            // which is 0 on a new adapter.
                            if (sharedPreferences.contains("public_survey_code")) {
                                public_survey_code = sharedPreferences.getInt("public_survey_code", 0);
                            }
                        root = new File(context.getFilesDir() + "/M-cropsap");

                        if (!root.exists()) {
                            root.mkdir();
                        } else if (!root.exists()) {
                            root.mkdir();
                        }
                        dir = root.getPath();

                        db = context.openOrCreateDatabase(dir + "/M-CropSap.db", Context.MODE_PRIVATE, null);

                        // The values are built into the SQL text, e.g. srno 12 and survey code 5
                        // give "where srno=12 and public_survey_code=5"; the update matches no row
                        // if the code differs.
                        db.execSQL("UPDATE  crop_pest_situation_advisory_capsu_master_server set farmer_feedback='Y' where srno="+capsul_srno+" and public_survey_code="+public_survey_code+" ");
                        sendDataToServer();

                    }
                });

// Showing Alert Message
                AlertDialog dialog = alertDialog.create();
                dialog.show();

            }
        });
        }catch (Exception e){}


    }

    /**
     * Uploads the feedback for the current capsul_srno. It first reads the local row so the post
     * carries stored values, and it returns right after queueing the request, before any reply.
     */
    public void sendDataToServer() {
        try{
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            current_user = sharedPreferences.getString("current_user", null);
             root = new File(context.getFilesDir() + "/M-cropsap");

            if (!root.exists()) {
                root.mkdir();
            } else if (!root.exists()) {
                root.mkdir();
            }
            dir = root.getPath();

            db = context.openOrCreateDatabase(dir + "/M-CropSap.db", Context.MODE_PRIVATE, null);
            // If several rows share this srno, the loop leaves the last row's values in the
            // fields. An empty cursor leaves the earlier values in place.
            Cursor result = db.rawQuery("select * from crop_pest_situation_advisory_capsu_master_server where srno=" + capsul_srno+ " ", null);
            if (result.getCount()>0) {

                while (result.moveToNext()) {
                    result.getString(result.getColumnIndex("srno"));
                     public_survey_code=result.getInt(result.getColumnIndex("public_survey_code"));
                    farmer_feedback=result.getString(result.getColumnIndex("farmer_feedback")).toString();
                    lastupdatedby=result.getString(result.getColumnIndex("lastupdatedby")).toString();

                    }

            }

            // The timestamp uses the device's local time in 24-hour "yyyy-MM-dd HH:mm:ss" form.
            lastupdateddatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // The path is appended directly, so a stored server_url must end with "/" to form a
            // valid address.
            url = sharedPreferences.getString("server_url", "https://advisory.example/") + "dept/ws_mobileapp.php";
            requestQueue = Volley.newRequestQueue(context);
            SSLUtil.SSLCheck();



            // Volley delivers both callbacks on the main thread, which is why they can show Toasts
            // directly.
            stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject json = new JSONObject(response);
                        String error=json.getString("error");
                        // org.json returns the text "null" from getString when the field holds
                        // JSON null, so that string counts as success; a missing "error" key
                        // throws and lands in the catch.
                        if (error.equals("null")) {

                            Toast.makeText(context,"Feedback Uploaded Successfully !", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Sorry !!! Feedback Not Uploaded !!", Toast.LENGTH_LONG).show();

                        }

                    } catch (Exception e) {
                        Toast.makeText(context, "Sorry !!! Feedback Not Uploaded !!", Toast.LENGTH_LONG).show();

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Toast.makeText(context,"Please check your internet connection "+error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            })
            {

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("srno", String.valueOf(capsul_srno));
                    params.put("public_survey_code", String.valueOf(public_survey_code));
                    params.put("farmer_feedback", farmer_feedback);
                    params.put("lastupdatedby",String.valueOf(lastupdatedby));
                    params.put("lastupdateddatetime",String.valueOf(lastupdateddatetime));
                    params.put("current_user",String.valueOf(current_user));
                    params.put("action", "upload_feedback");
                    params.put("ws_request", "CPDAS");
                    return params;
                }

            };

            // Each attempt waits 5000 ms, with one retry, and the timeout grows by Volley's
            // default backoff multiplier between attempts.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);

        }catch (Exception e){
            // The Toast includes the exception message and the line number of its top stack frame.
            Toast.makeText(context,"Please check your internet connection "+e.getMessage()+" Line No : "+e.getStackTrace()[0].getLineNumber(), Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so all adapters report the most recently
        // supplied items.
        return list.size();
    }

    /**
     * Holds the card's views; feed keeps the bound item, and the feedback label's click handling
     * is set in onBindViewHolder rather than here.
     */
    public static  class ViewHolder extends RecyclerView.ViewHolder {


        public TextView advisoryText,counttext,date,subject,feedbacklabel;

        public ImageView image,imagesrno;

        CardView cardView;

        public RecievedAdvisoryProperties feed;

//Initializing Variables

        public ViewHolder(View itemView) {

            super(itemView);

            advisoryText = itemView.findViewById(R.id.mytext);
            subject = itemView.findViewById(R.id.subject);
            date = itemView.findViewById(R.id.date);
            feedbacklabel = itemView.findViewById(R.id.feedback);
            cardView = itemView.findViewById(R.id.mycard_view);
            // The label text is set again on every bind, so this initial value only shows before
            // the first bind.
            feedbacklabel.setText("अभिप्राय / Feedback ");


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    advisoryText.getText().toString();


                }
            });
        }


    }// RecyclerViewHolder


}
