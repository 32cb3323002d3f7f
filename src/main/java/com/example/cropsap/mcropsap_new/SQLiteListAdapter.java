package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of ListShow: number and farmer, then crop, village and plot type (F fixed, R random). ListShow
 * passes two more lists (a second crop name and the 7/12 number) that it leaves empty; they are not
 * shown.
 */
public class SQLiteListAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> srno, farmer_name, crop_name, village_name, field_type;

    public SQLiteListAdapter(Context context, ArrayList<String> srno, ArrayList<String> farmer_name, ArrayList<String> crop_name, ArrayList<String> crop_name1, ArrayList<String> village_name, ArrayList<String> field_type, ArrayList<String> sevenTwele) {
        this.context = context;
        this.srno = srno;
        this.farmer_name = farmer_name;
        this.crop_name = crop_name;
        this.village_name = village_name;
        this.field_type = field_type;
    }

    @Override
    public int getCount() {
        return srno.size();
    }

    @Override
    public Object getItem(int position) {
        return srno.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.survey_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_farmer)).setText(srno.get(position) + ". " + farmer_name.get(position));
        ((TextView) convertView.findViewById(R.id.tv_detail)).setText(crop_name.get(position) + " | " + village_name.get(position) + " | " + field_type.get(position));
        return convertView;
    }
}
