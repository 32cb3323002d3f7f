/*
 * Lists crops as cards, each showing a name and an image from a FeedCropProperties item. On a tap
 * it finds the crop's code in a local SQLite database, saves it to the default shared preferences
 * and opens InsectListActivity. The constructor creates the app folder and opens M-CropSap.db into
 * a static field that all holders share, so an adapter must exist before any card is tapped. The
 * shown name is expected as two parts joined by a hyphen, and the first part is the lookup key.
 */
package com.example.cropclinic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.io.File;
import java.util.ArrayList;

public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.ViewHolder> {
    String app_directory = "/M-cropsap";
    /**
     * Both names refer to the list passed to the constructor; binding and getItemCount read list.
     */
    ArrayList mylist,list;
    static Context context;
    TextView name_text;
    File root;
    /**
     * Static so the static ViewHolder's click handler can query it; each new adapter replaces it
     * for every holder.
     */
    public static SQLiteDatabase db ;
    String path;
    static Cursor cursor;
    static String crop_code,sellang;
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;
    CropListAdapter(Context context,ArrayList list)
    {
        this.context=context;
        this.list=list;
        this.mylist=list;
        // mkdir creates only the last folder, which is enough because the app's files directory
        // already exists.
        root = new File(context.getFilesDir()
                + app_directory);
        if (!root.exists()) {
            root.mkdir(); // this will create folder.
        }
        path = root.getPath();
        // Opens or creates the database file in that folder; tables such as
        // crop_master_for_crop_clinic are read on tap, not created here.
        db = context.openOrCreateDatabase(path + "/M-CropSap.db", Context.MODE_PRIVATE, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on card_layout's root are dropped and the
        // RecyclerView supplies defaults.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            // A non-FeedCropProperties item or a null logo throws and is only logged, so the row
            // may keep what it showed before; bytes that do not decode give a null bitmap and an
            // empty image.
            FeedCropProperties fp = (FeedCropProperties) list.get(position);
            holder.name_text.setText(fp.getCrop_name());
            byte[] imageBytes = fp.getPestlogo();
            holder.image.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            holder.feed = fp;

        }
        catch(Exception e)
        {
            Log.e("Error", "Error bind=" + e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click handler is attached once per holder and reads the holder's current text, so it
     * follows whichever item was last bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        public TextView name_text;
        public ImageView image;
        public TextView counttext;
        public TextView msgno;
        public ImageView imagesrno;

        public FeedCropProperties feed;
String app_directory="/M-cropsap";

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                name_text = itemView.findViewById(R.id.mytext);
                image = itemView.findViewById(R.id.imageView);
                cardView = itemView.findViewById(R.id.mycard_view);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Splits the shown name at hyphens: a text "Cotton-XYZ" gives crop_name
                        // "Cotton"; a name with no hyphen makes cropArray[1] throw.
                        String[] cropArray = name_text.getText().toString().split("-");
                        String crop_name = cropArray[0];
                        String crop_name_regional = cropArray[1];
                        // LIKE without wildcards matches the whole name, ignoring ASCII case in
                        // SQLite; the bound argument keeps the text out of the SQL string.
                        cursor = db
                                .rawQuery(
                                        "SELECT * FROM  crop_master_for_crop_clinic where crop_name like ?;",
                                        new String[]{crop_name});
                        // With several matches the last row's srno wins; with none, crop_code
                        // keeps its earlier static value, and a null there is stored as the text
                        // "null" by String.valueOf.
                        while (cursor.moveToNext()) {
                            crop_code = cursor.getString(cursor
                                    .getColumnIndex("srno"));
                        }
                        pref = PreferenceManager
                                .getDefaultSharedPreferences(context
                                        .getApplicationContext());
                        editor = pref.edit();
                        editor.putString("cropcode", String.valueOf(crop_code));
                        editor.putString("user_status", "SelectedCrop");
                        // commit writes before the next activity starts, so InsectListActivity can
                        // read cropcode and user_status at once.
                        editor.commit();
                        Intent i = new Intent(v.getContext(),
                                InsectListActivity.class);
                        i.putExtra("code", "c");
                        // NEW_TASK lets the start succeed even when the view's context is not an
                        // Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(i);
                    }
                });
            }
            catch(Exception e)
            {
                Log.e("Error", "Error=" + e.getMessage());
            }
        }
    }
}
