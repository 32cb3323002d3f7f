/*
 * Turns five parallel string lists into rows of taluka, village, crop, week and upload state for a
 * ListView. The row count comes from the crop list, so the other lists must be at least that long.
 * getView reuses recycled rows through a Holder stored in the view tag. It prefixes the week in
 * the language read once in the constructor, and styles each row by whether its upload value is
 * "Y".
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class ActionTakenListAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> taluka;
    ArrayList<String> village;
    ArrayList<String> crop;
    ArrayList<String> week;
    ArrayList<String> upload;
    SharedPreferences sharedPreferences;
    String selectedlanguage;

    SharedPreferences pref;
    SharedPreferences.Editor editor;


    /**
     * The lists are kept by reference, so later changes to them by the caller show up on the next
     * redraw.
     */
    public ActionTakenListAdapter(Context context, ArrayList<String> taluka, ArrayList<String> village, ArrayList<String> crop, ArrayList<String> week, ArrayList<String> upload) {

        this.context = context;
        this.taluka = taluka;
        this.village = village;
        this.crop = crop;
        this.week = week;
        this.upload = upload;


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        selectedlanguage = sharedPreferences.getString("language", null);
    }


    @Override
    public int getCount() {
        // Only the crop list sets the count; a shorter taluka, village, week or upload list would
        // throw in getView.
        return crop.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; rows are built only from the lists by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when there is no recycled view; otherwise its cached Holder
        // is reused, saving the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.action_taken_listview, null);
            holder = new Holder();

            holder.textview_taluka = convertView.findViewById(R.id.tv_taluka);
            holder.textview_village = convertView.findViewById(R.id.tv_village);
            holder.textview_crop = convertView.findViewById(R.id.tv_crop);
            holder.textview_week = convertView.findViewById(R.id.tv_week);
            holder.tbrowid = convertView.findViewById(R.id.tbrowid);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textview_taluka.setText(taluka.get(position));
        holder.textview_village.setText(village.get(position));
        holder.textview_crop.setText(crop.get(position));

        // The language is read once in the constructor, so a change in preferences shows only in a
        // new adapter.
        if (selectedlanguage.equals("mr")) {
            holder.textview_week.setText("आठवडा -"+week.get(position));
        } else {
            holder.textview_week.setText("Week -"+week.get(position));
        }
        // A value of "Y" gets a fixed colored background and normal text; any other value gets
        // white with bold text. Both branches set every field, so a recycled row keeps no styling
        // from its last position.
        if(upload.get(position).equals("Y"))
        {
            holder.tbrowid.setBackgroundColor(Color.parseColor("#5CC08A"));


            holder.textview_taluka.setTypeface(null, Typeface.NORMAL);
            holder.textview_village.setTypeface(null, Typeface.NORMAL);
            holder.textview_crop.setTypeface(null, Typeface.NORMAL);
            holder.textview_week.setTypeface(null, Typeface.NORMAL);


        }
        else
        {
            holder.tbrowid.setBackgroundColor(Color.WHITE);
            holder.textview_taluka.setTypeface(null, Typeface.BOLD);
            holder.textview_village.setTypeface(null, Typeface.BOLD);
            holder.textview_crop.setTypeface(null, Typeface.BOLD);
            holder.textview_week.setTypeface(null, Typeface.BOLD);

        }

        return convertView;
    }

    /**
     * Caches the row's four text views and its table row so a recycled view skips the lookups.
     */
    public class Holder {
        TextView textview_taluka, textview_village,textview_crop,textview_week;
        TableRow tbrowid;
    }


}
