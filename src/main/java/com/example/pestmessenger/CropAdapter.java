/*
 * Binds each FeedProperties in arraylist to a crop card and takes the new-advisory badge from
 * newmsgno at the same index, so the two lists must be built in step. On a tap it looks up the
 * crop's srno in crop_master by the shown title. It stores that srno, user_status, code and a
 * colour in the default SharedPreferences, then starts Third, which reads them. The defaults are
 * "SelectedCrop" and "c". Regcrops overrides both after construction.
 */
package com.example.pestmessenger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.util.ArrayList;

/**
 * The crop cards of Second (and of Regcrops): the crop's picture, name and count of new advisories.
 * A tap stores the crop and how Third is to filter it, then opens Third.
 */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {
    Context context;
    /**
     * Untyped lists: arraylist holds FeedProperties and newmsgno holds the counts, and both are
     * read by position.
     */
    ArrayList arraylist, newmsgno;
    String selectedlanguage;
    /**
     * These are written to preferences on every tap, so changing them after construction, as
     * Regcrops does, changes what Third is told.
     */
    String user_status = "SelectedCrop", code = "c";
    SQLiteDatabase db;

    public CropAdapter(Context context, ArrayList arraylist, String selectedlanguage, ArrayList newmsgno) {
        this.context = context;
        this.arraylist = arraylist;
        this.selectedlanguage = selectedlanguage;
        this.newmsgno = newmsgno;
        // Opened once per adapter and reused on every tap.
        db = context.openOrCreateDatabase(context.getFilesDir() + "/M-cropsap/M-CropSap.db", Context.MODE_PRIVATE, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedProperties fp = (FeedProperties) arraylist.get(position);
        holder.title.setText(fp.getTitle());
        holder.image.setImageResource(fp.getThumbnail());
        holder.count.setText(String.valueOf(newmsgno.get(position)));
        holder.itemView.setOnClickListener(v -> {
            try {
                // Matching both name columns lets the lookup work whichever language the title is
                // shown in.
                Cursor c = db.rawQuery("select srno from crop_master where crop_name=? or crop_name_regional=?",
                        new String[]{fp.getTitle(), fp.getTitle()});
                // If no crop matches, the preferences keep their earlier values and Third still
                // opens with them.
                if (c.moveToNext()) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putString("cropcode", c.getString(c.getColumnIndex("srno")));
                    editor.putString("user_status", user_status);
                    editor.putString("code", code);
                    editor.putString("colorcode", "#16CB73");
                    // commit writes synchronously, so the values are stored before Third is
                    // started.
                    editor.commit();
                }
                c.close();
                Intent i = new Intent(v.getContext(), Third.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(i);
            } catch (Exception e) {
                // Any failure, including a failed lookup, is only logged, and Third is not opened.
                Log.e("Error", "Error=" + e.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, count;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.crop_title);
            count = itemView.findViewById(R.id.crop_count);
            image = itemView.findViewById(R.id.crop_image);
        }
    }
}
