/*
 * Shows the pest advisories stored for one crop in a local SQLite database and lets the user check
 * rows to have them removed. onCreate opens the database, reads the language, crop code, user
 * status and any earlier selection from the default shared preferences, and then starts a
 * background task. That task runs getcropadvisory on a worker thread and setAdapter on the UI
 * thread. getcropadvisory first deletes the rows whose srno values were saved as "arraysrno", then
 * fills parallel lists from the new ('C') and old ('O') queries and builds the list the adapter
 * shows. A long click starts selection mode, where prepareSelection records each checked row in
 * the preferences; pressing Back in that mode restarts the activity, and the reload deletes the
 * saved ids.
 */
package com.example.pestmessenger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Third extends AppCompatActivity implements View.OnLongClickListener {
    /**
     * Rows the adapter shows, new advisories first and old ones after them. It is static and
     * cleared in each onCreate, and the positions passed to prepareSelection are indexes into it.
     */
    static ArrayList<FeedMessageProperties> finalarraylist;
    static ArrayList<FeedoldMessageProperties> oldfinalarraylist;
    Context context;
    Toolbar toolbar;
    TextView title, counter_text_view, title_text, msgstatus;
    private ArrayList<Object> objects = new ArrayList<>();
    RecyclerView.Adapter adapter, myadapter;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RelativeLayout relativeLayout;
    /**
     * counter is the number of rows checked in selection mode; updateCounter displays it and
     * clearActionMode resets it to 0.
     */
    int counter = 0, pos = 0;
    /**
     * True from onLongClick until clearActionMode; onBackPressed uses it to choose between
     * restarting the activity and leaving.
     */
    boolean is_in_actionmode = false;
    Activity activity;
    CardView cardView;
    ArrayList<Message> message, selection_arraylist;
    ProgressDialog mDialog, progressDialog;
    ArrayList arrayList, datelist, statelist, talukalist, districtlist, srnoarray;
    ArrayList oldstatelist, old_taluka_name_regional, old_taluka_name, oldfinaltalukacodewf, oldfinaldistrictcodewf, oldfinalmsgregional, oldfinalid;
    ArrayList final_district_name, final_district_name_regional, final_taluka_name, final_taluka_name_regional, old_district_name, old_district_name_regional;
    ArrayList oldfinalmsg, oldfinaltalcode, oldfinaldiscode, oldfinaldate, finalid, totalcountarray;
    ArrayList finaltalukacodewf, finaldistrictcodewf, finalmsgregional;
    /**
     * wholearraylist holds the row objects checked in selection mode. onOptionsItemSelected hands
     * it to the adapter, and clearActionMode empties it.
     */
    ArrayList demodeletedlist, seldeletedpos, wholearraylist, arrayid;
    TreeSet msgset, talukaset, districtset, msgregionalset, stateset, talukacodewfset, districtcodewfset, dateset;
    ArrayList finalmsg, finaltalcode, finaldiscode, finaldate;
    Button b;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    public SQLiteDatabase db;
    /**
     * msg_txt is the preference "msg" read in onCreate; when it is non-empty, the load deletes the
     * rows listed in "arraysrno". code picks the Up target and msg_status picks the query variant.
     */
    String selectedlanguage, code, msg, msg_txt, colorcode, currentdate, flag, msg_status, fltext, newmsgmaxsrno, oldmsgmaxsrno;
    /**
     * Selected texts, dates and srnos that prepareSelection collects across checks and writes to
     * the preferences as "posset", "arrayid" and "arraysrno".
     */
    Set<String> set, setid, setsrno;
    Set setsrno_sharepref;
    List listsrno;
    File root;
    Cursor cursor, cursorold;
    /**
     * reg_taluka_code and reg_district_code are read from the registration table and filter only
     * the SelectedCrop queries.
     */
    int cropcode, demopos, posi, reg_taluka_code, reg_district_code, gettedpos;
    String app_directory = "/M-cropsap";
    String cudate, datemsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity);
        try {
            // The database file sits in the M-CropSap folder in the app's files folder, and the
            // folder is created when absent.
            root = new File(getFilesDir() + app_directory);
            boolean success = true;
            if (!root.exists()) {
                success = root.mkdir();
            }
            if (success || root.exists()) {
            } else {
                root.mkdir();
            }
            // The handle stays open for the life of the activity and is used from the worker
            // thread in getcropadvisory.
            db = openOrCreateDatabase(root.getPath() + "/M-CropSap.db", Context.MODE_PRIVATE, null);

            context = getApplicationContext();
            activity = Third.this;
            counter_text_view = findViewById(R.id.toolbartext);
            counter_text_view.setVisibility(View.GONE);
            selection_arraylist = new ArrayList<>();
            message = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            title_text = findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#16CB73")));
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#000000" + "\">" + getString(R.string.app_name_pest) + "</font>"));
            recyclerView = findViewById(R.id.messagerecyclerview);

            wholearraylist = new ArrayList<>();
            relativeLayout = findViewById(R.id.mesage_main);
            arrayList = new ArrayList<>();
            datelist = new ArrayList<>();

            statelist = new ArrayList<>();
            talukalist = new ArrayList<>();
            districtlist = new ArrayList<>();

            finalarraylist = new ArrayList<>();
            finaltalukacodewf = new ArrayList<>();
            finaldistrictcodewf = new ArrayList<>();
            finalmsgregional = new ArrayList<>();
            msgset = new TreeSet();
            talukaset = new TreeSet();
            districtset = new TreeSet();
            msgregionalset = new TreeSet();
            stateset = new TreeSet();
            talukacodewfset = new TreeSet();
            districtcodewfset = new TreeSet();
            dateset = new TreeSet();
            demodeletedlist = new ArrayList<>();
            cardView = findViewById(R.id.msgcard_view);
            seldeletedpos = new ArrayList<>();
            finalid = new ArrayList<>();

            oldfinalmsg = new ArrayList<>();
            oldfinaltalcode = new ArrayList<>();
            oldfinaldiscode = new ArrayList<>();
            oldfinaldate = new ArrayList<>();
            old_district_name = new ArrayList<>();
            old_district_name_regional = new ArrayList<>();
            oldstatelist = new ArrayList<>();
            old_taluka_name = new ArrayList<>();
            old_taluka_name_regional = new ArrayList<>();
            oldfinaltalukacodewf = new ArrayList<>();
            oldfinaldistrictcodewf = new ArrayList<>();
            oldfinalmsgregional = new ArrayList<>();
            oldfinalarraylist = new ArrayList<>();
            oldfinalid = new ArrayList<>();
            srnoarray = new ArrayList<>();
            totalcountarray = new ArrayList<>();
            set = new HashSet<>();
            setid = new HashSet<>();
            setsrno = new HashSet<>();
            arrayid = new ArrayList<>();
            // finalarraylist is static, so without this clear the rows of an earlier instance
            // would remain in front of the new load.
            finalarraylist.clear();
            oldfinalarraylist.clear();
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            pref = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            editor = pref.edit();
            selectedlanguage = sharedPreferences.getString("language", null);
            if (sharedPreferences.contains("msg")) {
                msg_txt = sharedPreferences.getString("msg", null);
            }
            colorcode = sharedPreferences.getString("colorcode", null);
            currentdate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

            // If "cropcode" is missing, parseInt throws; the catch then shows a toast and the
            // loading task is never started.
            cropcode = Integer.parseInt(sharedPreferences.getString("cropcode", null));
            msg_status = sharedPreferences.getString("user_status", null);
            code = sharedPreferences.getString("code", null);

            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            // listsrno is created only when "msg" is non-empty, which is also the only case in
            // which getcropadvisory reads it. If "arraysrno" is absent, the ArrayList constructor
            // throws and the catch shows a toast instead of loading.
            if (!TextUtils.isEmpty(msg_txt)) {
                setsrno_sharepref = sharedPreferences.getStringSet("arraysrno", null);
                listsrno = new ArrayList<>(setsrno_sharepref);
            }

            // The runner starts last because its background step reads db, the preferences and
            // listsrno, and its post step uses the recycler view and layout manager set above.
            AsyncTaskRunner runner = new AsyncTaskRunner();
            runner.execute();

        } catch (Exception e) {
            Toast.makeText(getBaseContext(), "Please try again later=" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

            // menu_default is the normal toolbar menu; onLongClick replaces it with menu_main
            // during selection mode.
            getMenuInflater().inflate(R.menu.menu_default, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item, Up included, first hands the checked rows to the adapter and then leaves
        // selection mode. A failed cast or a null adapter is caught here and ignored.
        try {
            MainAdapter messageAdapter = (MainAdapter) adapter;
            messageAdapter.updateAdapter(wholearraylist);
        } catch (Exception e) {

        }

        // This runs after updateAdapter has been given wholearraylist, and then empties that same
        // list.
        clearActionMode();
        // Up starts Regcrops when code is "r" and Second when code is "c"; any other code starts
        // nothing. This activity is not finished in either case, and every item returns true.
        if (id == android.R.id.home) {
            if (code.equals("r")) {
                Intent i = new Intent(this, Regcrops.class);
                startActivity(i);
            }
            if (code.equals("c")) {
                Intent i = new Intent(this, Second.class);
                startActivity(i);

            }
        }

        return true;
    }

    /* Loads the crop advisories in the background and then sets the adapter */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // getcropadvisory runs here on the worker thread and shows its own error toasts
            // through runOnUiThread.
            getcropadvisory(cropcode);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // This runs on the UI thread even when the load failed, so the adapter is built from
            // whatever the lists hold.
            setAdapter();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user can't cancel the dialog; setAdapter dismisses it once the adapter is
            // attached.
            mDialog = new ProgressDialog(Third.this);
            mDialog.setMessage("Loading\nPlease Wait...");
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // In selection mode, Back restarts this activity with its own intent instead of leaving.
        // The new onCreate finds the "msg" and "arraysrno" preferences written by prepareSelection
        // and deletes those rows before it lists the rest.
        if (is_in_actionmode) {
            clearActionMode();
            adapter.notifyDataSetChanged();
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        } else
            super.onBackPressed();
    }

    /**
     * Restores the normal toolbar after selection mode: it clears the menu, shows the title, hides
     * the counter, resets it to 0 and empties the checked-row list. The preferences written by
     * prepareSelection are left in place, so their ids stay queued for deletion on the next load.
     * Any exception is ignored.
     */
    public void clearActionMode() {
        try {
            is_in_actionmode = false;
            toolbar.getMenu().clear();
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbar.setTitle("Pest Messenger");
            toolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));

            counter_text_view.setVisibility(View.GONE);
            title_text.setVisibility(View.VISIBLE);
            counter_text_view.setText("0 item selected");
            counter = 0;

            wholearraylist.clear();
            Log.i("GGGGYY", "RTRT DATA Deleted");

        } catch (Exception e) {

        }
    }

    /**
     * Starts selection mode: the toolbar gets menu_main, the counter replaces the title and the
     * navigation icon is removed. notifyDataSetChanged makes the adapter bind its rows again while
     * is_in_actionmode is true. Returning true consumes the long click.
     */
    @Override
    public boolean onLongClick(View v) {
        try {
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_main);
            counter_text_view.setVisibility(View.VISIBLE);
            title_text.setVisibility(View.INVISIBLE);

            toolbar.setNavigationIcon(null);
            is_in_actionmode = true;
            adapter.notifyDataSetChanged();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
        }
        return true;

    }

    //method to add selection

    public void prepareSelection(View view, int position, String selmsg) {
        // view is the row's CheckBox, and its state after the click decides between adding and
        // removing the row. selmsg "N" marks a new advisory and "O" an old one; any other value
        // changes nothing.
        CheckBox checkBox = (CheckBox) view;
        boolean checked;
        try {
            checked = checkBox.isChecked();
        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
            return;
        }
        // Checking a row appends its text, date and srno to the running lists and merges them into
        // the three sets, so duplicates collapse and earlier selections stay stored; unchecking a
        // row takes its srno out of setsrno again. The srno is read from finalarraylist, the list
        // the adapter shows, which loses the deleted rows; the parallel lists keep them. msg keeps
        // its previous value when the language is neither "en" nor "mr".
        if (checked) {
            try {
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                // New rows fill finalarraylist from index 0, so position is also their index in
                // finalmsg, finalmsgregional and finaldate.
                if (selmsg.equals("N")) {
                    wholearraylist.add(finalarraylist.get(position));
                    gettedpos = position;
                    if (selectedlanguage.equals("en")) {
                        msg = String.valueOf(finalmsg.get(position));
                    }
                    if (selectedlanguage.equals("mr")) {
                        msg = String.valueOf(finalmsgregional.get(position));
                    }
                    String datemsg = (String) finaldate.get(position);
                    String id = finalarraylist.get(position).getSrno();
                    demopos = position;
                    arrayid.add(datemsg);
                    arrayList.add(msg);
                    srnoarray.add(id);
                    // Example: checking srno "12" and then "15" leaves srnoarray as ["12","15"]
                    // and setsrno as {"12","15"}, which is stored as "arraysrno".
                    set.addAll(arrayList);
                    setid.addAll(arrayid);
                    setsrno.addAll(srnoarray);


                    // commit writes synchronously, so the selection is stored before a Back press
                    // can restart the activity.
                    pref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    editor = pref.edit();
                    editor.putInt("pos", demopos);
                    editor.putString("msg", msg);
                    editor.putStringSet("posset", set);
                    editor.putStringSet("arrayid", setid);
                    editor.putStringSet("arraysrno", setsrno);
                    editor.commit();


                    // posi is the 1-based position; gettedpos and demopos hold the 0-based one,
                    // and demopos is also saved as "pos".
                    counter = counter + 1;
                    posi = position + 1;
                    updateCounter(counter);

                }
                // Old rows come after the new ones in finalarraylist, so their texts are found by
                // srno in oldfinalid. indexOf returns -1 when the id is absent; the next get then
                // throws into the catch, after the row was already added to wholearraylist.
                if (selmsg.equals("O")) {
                    wholearraylist.add(finalarraylist.get(position));
                    int oldpos = oldfinalid.indexOf(finalarraylist.get(position).getSrno());
                    // srnoarray is cleared first, so only this row's id is merged; setsrno still
                    // holds the ids checked earlier.
                    srnoarray.clear();

                    gettedpos = position;
                    if (selectedlanguage.equals("en")) {
                        msg = String.valueOf(oldfinalmsg.get(oldpos));
                    }
                    if (selectedlanguage.equals("mr")) {
                        msg = String.valueOf(oldfinalmsgregional.get(oldpos));
                    }


                    String datemsg = (String) oldfinaldate.get(oldpos);
                    String id = (String) oldfinalid.get(oldpos);
                    demopos = position;
                    arrayid.add(datemsg);
                    arrayList.add(msg);
                    srnoarray.add(id);
                    set.addAll(arrayList);
                    setid.addAll(arrayid);
                    setsrno.addAll(srnoarray);

                    pref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    editor = pref.edit();
                    editor.putInt("pos", demopos);
                    editor.putString("msg", msg);
                    editor.putStringSet("posset", set);
                    editor.putStringSet("arrayid", setid);
                    editor.putStringSet("arraysrno", setsrno);
                    editor.commit();

                    counter = counter + 1;
                    posi = position + 1;
                    updateCounter(counter);
                }
            } catch (Exception e) {
                Log.e("Error", "Error=" + e.getMessage());

            }

        } else {
            // Unchecking takes the row's srno out of setsrno and stores the rest as "arraysrno",
            // with "msg" kept, so the next load deletes only the rows still checked or deleted.
            // pos, posset and arrayid are removed. arrayList and srnoarray are cleared, but set,
            // setid and arrayid keep their contents and are written back on the next check.
            try {
                if (selmsg.equals("N")) {
                    // The srno removed here comes from finalarraylist, the same value that was
                    // added at check time for both new and old rows.
                    wholearraylist.remove(finalarraylist.get(position));
                    setsrno.remove(finalarraylist.get(position).getSrno());

                    pref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    editor = pref.edit();
                    editor.remove("pos");
                    editor.putString("msg", msg);
                    editor.remove("posset");
                    editor.remove("arrayid");
                    editor.putStringSet("arraysrno", setsrno);
                    arrayList.clear();
                    srnoarray.clear();
                    editor.commit();


                    // Each uncheck lowers the count by one. Example: three checks and one uncheck
                    // show "2  items selected".
                    counter = counter - 1;
                    updateCounter(counter);
                }
                // This mirrors the new-row case; the preference changes are the same for both row
                // kinds.
                if (selmsg.equals("O")) {
                    wholearraylist.remove(finalarraylist.get(position));
                    setsrno.remove(finalarraylist.get(position).getSrno());

                    pref = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());
                    editor = pref.edit();
                    editor.remove("pos");
                    editor.putString("msg", msg);
                    editor.remove("posset");
                    editor.remove("arrayid");
                    editor.putStringSet("arraysrno", setsrno);
                    arrayList.clear();
                    srnoarray.clear();
                    editor.commit();


                    counter = counter - 1;
                    updateCounter(counter);
                }

            } catch (Exception e) {
                Log.e("Error", "Error=" + e.getMessage());
            }
        }
    }

    // set counter in action mode
    public void updateCounter(int counter) {
        // Zero shows "0 item selected" and any other count uses the plural with two spaces; for
        // example, 3 gives "3  items selected".
        if (counter == 0) {
            counter_text_view.setText("0 item selected");
        } else {
            counter_text_view.setText(counter + "  items selected");
        }
    }

    // method to get old and new crop advisory
    public void getcropadvisory(int cropCode) {
        Long dbsrno = Long.valueOf(0);
        try {
            int i, y;
            // Pref "msg" is written once a row is checked in prepareSelection. A non-empty value
            // therefore means the ids in "arraysrno" were left selected, and those rows are
            // deleted here before any query, so they never reach the list.
            if (!TextUtils.isEmpty(msg_txt)) {
                Log.i("NNNNN", "PPPPP  deleting data selected" +
                        "" + "listsrno=" +
                        listsrno.toString());

                // delete the previously selected advisories; stops at the first failure
                for (y = 0; y < listsrno.size(); y++) {
                    try {
                        // Each entry is stripped of "[" and "]" before parsing, so "[15]" and "15"
                        // both delete srno 15. A non-numeric entry throws and ends the loop.
                        String srno = (String) listsrno.get(y);
                        Integer no = Integer.parseInt(srno.toString()
                                .replace("[", "").
                                        replace("]", ""));
                        // The delete runs only when the language is "en" or "mr", and both
                        // branches run the same statement; for any other language the selected
                        // rows stay.
                        if (selectedlanguage.equals("en")) {
                            db.execSQL("delete  from crop_pest_advisory_issued where srno=" + no);
                        }
                        if (selectedlanguage.equals("mr")) {
                            db.execSQL("delete  from crop_pest_advisory_issued where srno=" + no);
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error=" + e.getMessage());
                        break;
                    }
                }

            }
            // If several registration rows exist, the last one read wins. If there are none, the
            // codes keep their earlier values, which are 0 on a fresh instance.
            Cursor sr = db.rawQuery("select  * from mobile_app_user_registration", null);
            while (sr.moveToNext()) {
                reg_district_code = sr.getInt(sr.getColumnIndex("district_code"));
                reg_taluka_code = sr.getInt(sr.getColumnIndex("taluka_code"));
            }
            // "AllCrop" filters by crop only, through crop_master. "SelectedCrop" also limits the
            // rows to the registered district and taluka. Any other status uses the AllCrop
            // conditions and also selects district_code_wf. A null status throws into the outer
            // catch, which leaves the list empty.
            if (msg_status.equals("AllCrop")) {
                cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional,ciai.detail_advisory_regional,ciai.srno from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code   " +
                        " AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code AND ciai.flag='C' AND c.srno=" + cropCode + " order by ciai.srno desc", null);
            } else if(msg_status.equals("SelectedCrop")) {
                cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno," +
                        "t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where ciai.district_code=" + reg_district_code + " AND ciai.taluka_code=" + reg_taluka_code + " " +
                        "AND t.taluka_code= " + reg_taluka_code + " AND t.district_code= " + reg_district_code + " AND dis.district_code= " + reg_district_code + " " +
                        "AND ciai.flag='C'  AND ciai.crop_code = " + cropCode + " order by ciai.srno desc", null);
            }
            else
            {
                cursor = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional,t" +
                        ".district_code_wf,ciai.detail_advisory_regional,ciai.srno from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code   " +
                        " AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code AND ciai.flag='C' AND c.srno=" + cropCode + " order by ciai.srno desc", null);
            }
            // Columns are read by name below, so the different column orders of the queries don't
            // matter, as long as each query names the eleven columns that are read.
            int newcount = cursor.getCount();
            // The old-advisory queries match the new ones except for flag 'O', and all three
            // variants select the same columns.
            if (msg_status.equals("AllCrop")) {
                cursorold = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno,t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code   " +
                        " AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code AND ciai.flag='O' AND c.srno=" + cropCode + " order by ciai.srno desc", null);
            } else if(msg_status.equals("SelectedCrop")) {
                cursorold = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno,t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where ciai.district_code=" + reg_district_code + " AND ciai.taluka_code=" + reg_taluka_code + " " +
                        "AND t.taluka_code= " + reg_taluka_code + " AND t.district_code= " + reg_district_code + " AND dis.district_code= " + reg_district_code + " " +
                        "AND ciai.flag='O'  AND ciai.crop_code = " + cropCode + " order by ciai.srno desc", null);
            }
            else
            {
                cursorold = db.rawQuery("select  distinct ciai.detail_advisory,ciai.taluka_code,ciai.district_code,ciai.advisory_date,ciai.state_code,ciai.detail_advisory_regional,ciai.srno,t.taluka_name,t.taluka_name_regional,dis.district_name,dis.district_name_regional from crop_pest_advisory_issued ciai, crop_master c,district dis,taluka t " +
                        "  where c.srno=ciai.crop_code  AND dis.district_code=ciai.district_code   " +
                        " AND t.state_code=ciai.state_code AND t.district_code=dis.district_code AND t.taluka_code=ciai.taluka_code AND ciai.flag='O' AND c.srno=" + cropCode + " order by ciai.srno desc", null);
            }
            int oldcount = cursorold.getCount();
            try {
                // max over no matching rows still returns one row with a NULL srno, so the string
                // stays null in that case. Both values are only passed on to the adapter.
                final Cursor cursormaxnew = db.rawQuery("select max(srno) as srno from crop_pest_advisory_issued where flag='C' AND crop_code=" + cropCode, null);
                final Cursor cursormaxold = db.rawQuery("select max(srno) as srno from crop_pest_advisory_issued where flag='O' AND crop_code=" + cropCode, null);
                while (cursormaxnew.moveToNext()) {
                    newmsgmaxsrno = cursormaxnew.getString(cursormaxnew.getColumnIndex("srno"));
                }
                while (cursormaxold.moveToNext()) {
                    oldmsgmaxsrno = cursormaxold.getString(cursormaxold.getColumnIndex("srno"));

                }
            } catch (Exception e) {
                Log.e("Error", "Error=" + e.getMessage());
                // This runs on the worker thread, so the toast is posted to the UI thread.
                runOnUiThread(() -> Toast.makeText(getBaseContext(), "error in max srno=" + e.getMessage(), Toast.LENGTH_LONG).show());
            }
            // flag becomes "O" when any old advisory of this crop has msgread 'R'; otherwise it
            // keeps its earlier value, null on a fresh instance. It is passed to the adapter.
            Cursor d = db.rawQuery("select flag from crop_pest_advisory_issued where msgread='R'and flag='O' and crop_code=" + cropCode, null);
            while (d.moveToNext()) {
                flag = d.getString(d.getColumnIndex("flag"));
            }

            // These lists are created fresh here, while statelist, finalmsgregional and finalid
            // come from onCreate. They stay index-aligned because onCreate runs this method only
            // once per activity instance.
            finaldiscode = new ArrayList();
            finalmsg = new ArrayList();
            finaltalcode = new ArrayList();
            finaldate = new ArrayList();
            final_district_name = new ArrayList();
            final_district_name_regional = new ArrayList();
            final_taluka_name = new ArrayList();
            final_taluka_name_regional = new ArrayList();
            msgset = new TreeSet();
            talukaset = new TreeSet();
            districtset = new TreeSet();
            msgregionalset = new TreeSet();
            stateset = new TreeSet();
            talukacodewfset = new TreeSet();
            districtcodewfset = new TreeSet();
            dateset = new TreeSet();

            // Each row adds one value to each of the eleven lists, so index i in all of them
            // describes the same advisory.
            while (cursor.moveToNext()) {
                finalmsg.add(cursor.getString(cursor.getColumnIndex("detail_advisory")));
                finaltalcode.add(cursor.getString(cursor.getColumnIndex("taluka_code")));
                finaldiscode.add(cursor.getString(cursor.getColumnIndex("district_code")));
                finaldate.add(cursor.getString(cursor.getColumnIndex("advisory_date")));
                statelist.add(cursor.getString(cursor.getColumnIndex("state_code")));
                finalmsgregional.add(cursor.getString(cursor.getColumnIndex("detail_advisory_regional")));
                finalid.add(cursor.getString(cursor.getColumnIndex("srno")));
                final_district_name.add(cursor.getString(cursor.getColumnIndex("district_name")));
                final_district_name_regional.add(cursor.getString(cursor.getColumnIndex("district_name_regional")));
                final_taluka_name.add(cursor.getString(cursor.getColumnIndex("taluka_name")));
                final_taluka_name_regional.add(cursor.getString(cursor.getColumnIndex("taluka_name_regional")));
            }
            // The old lists are also created in onCreate, and each old row likewise adds one value
            // to each of them.
            while (cursorold.moveToNext()) {
                oldfinalmsg.add(cursorold.getString(cursorold.getColumnIndex("detail_advisory")));
                oldfinaltalcode.add(cursorold.getString(cursorold.getColumnIndex("taluka_code")));
                oldfinaldiscode.add(cursorold.getString(cursorold.getColumnIndex("district_code")));
                oldfinaldate.add(cursorold.getString(cursorold.getColumnIndex("advisory_date")));
                oldstatelist.add(cursorold.getString(cursorold.getColumnIndex("state_code")));
                oldfinalmsgregional.add(cursorold.getString(cursorold.getColumnIndex("detail_advisory_regional")));
                oldfinalid.add(cursorold.getString(cursorold.getColumnIndex("srno")));
                old_district_name.add(cursorold.getString(cursorold.getColumnIndex("district_name")));
                old_district_name_regional.add(cursorold.getString(cursorold.getColumnIndex("district_name_regional")));
                old_taluka_name.add(cursorold.getString(cursorold.getColumnIndex("taluka_name")));
                old_taluka_name_regional.add(cursorold.getString(cursorold.getColumnIndex("taluka_name_regional")));
            }
            // New ('C') rows are appended before old ('O') rows, so finalarraylist holds the new
            // advisories at indexes 0 to newcount-1, followed by the old ones. Both groups keep the
            // srno-descending order of their queries.
            if (newcount != 0) {

                for (i = 0; i < finalmsg.size(); i++) {
                    final FeedMessageProperties fb = new FeedMessageProperties();
                    // setMsgdate gets 3+i here and 4+i for old rows, so two new and two old rows
                    // get 3, 4, 4, 5. msgtype is 1 for new rows and 2 for old ones.
                    fb.setMsgdate(3 + i);
                    fb.setDate((String) finaldate.get(i));
                    fb.setMessage((String) finalmsg.get(i));
                    fb.setTaluka((String) finaltalcode.get(i));
                    fb.setDistrict((String) finaldiscode.get(i));
                    fb.setStatecode(String.valueOf(statelist.get(i)));
                    fb.setRegionaladvisory(String.valueOf(finalmsgregional.get(i)));
                    fb.setMsgtype(1);
                    fb.setSrno((String) finalid.get(i));
                    fb.setDistrictName((String) final_district_name.get(i));
                    fb.setDistrictNameRegional((String) final_district_name_regional.get(i));
                    fb.setTalukaName((String) final_taluka_name.get(i));
                    fb.setTalukaNameRegional((String) final_taluka_name_regional.get(i));
                    finalarraylist.add(fb);
                    // totalcountarray gets the same objects as finalarraylist and is passed to the
                    // adapter alongside it.
                    totalcountarray.add(fb);

                }

            }

            if (oldcount != 0) {

                for (i = 0; i < oldfinalmsg.size(); i++) {
                    final FeedMessageProperties fb = new FeedMessageProperties();
                    fb.setMsgdate(4 + i);
                    fb.setDate((String) oldfinaldate.get(i));
                    fb.setMessage((String) oldfinalmsg.get(i));
                    fb.setTaluka((String) oldfinaltalcode.get(i));
                    fb.setDistrict((String) oldfinaldiscode.get(i));
                    fb.setStatecode(String.valueOf(oldstatelist.get(i)));
                    fb.setRegionaladvisory(String.valueOf(oldfinalmsgregional.get(i)));
                    fb.setDistrictName((String) old_district_name.get(i));
                    fb.setDistrictNameRegional((String) old_district_name_regional.get(i));
                    fb.setTalukaName((String) old_taluka_name.get(i));
                    fb.setTalukaNameRegional((String) old_taluka_name_regional.get(i));

                    fb.setMsgtype(2);
                    fb.setSrno((String) oldfinalid.get(i));
                    finalarraylist.add(fb);
                    totalcountarray.add(fb);

                }

            }


        } catch (Exception e) {

            // A failure leaves the lists partly filled; onPostExecute still calls setAdapter with
            // whatever was added.
            Log.e("Error", "Error=" + e.getMessage());

            runOnUiThread(() -> Toast.makeText(getBaseContext(),"Please try again later"+ e.getMessage(), Toast.LENGTH_LONG).show());
        }
    }


    public void setAdapter() {
        try {

            // With no rows, the titleadvisory view shows a no-advisory message in English for "en"
            // and in the regional text for "mr"; other languages leave it unchanged. The adapter
            // is still created for the empty list.
            if (finalarraylist.isEmpty()) {
                title = findViewById(R.id.titleadvisory);
                if (selectedlanguage.equals("en")) {
                    title.setText("No Advisory Available");
                }
                if (selectedlanguage.equals("mr")) {
                    title.setText("संदेश उपलब्ध नाही");
                }
            }
            Log.d("ARRAY CHECKING", "ANS: " + final_taluka_name_regional.toString());
            // The cast holds because onCreate sets activity to this instance. The adapter receives
            // the shown rows, the language, code and colour, the old list, the read flag, all rows
            // and both max srnos.
            adapter = new MainAdapter(context, finalarraylist, (Third) activity, selectedlanguage, code, colorcode, oldfinalarraylist, flag, totalcountarray,newmsgmaxsrno,oldmsgmaxsrno );

            recyclerView.setAdapter(adapter);

            // The loading dialog from onPreExecute is dismissed only after the adapter is
            // attached.
            mDialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
