/*
 * Binds each SendSMS to the sms_list_row layout for a ListView, filling in crop, date and advisory
 * text. The status flag becomes a sent or not-sent label, and only a value exactly equal to "Y"
 * reads as sent.
 */
package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the SMS advisory list: crop, date, advisory and whether its SMS was sent.
 */
public class SMSAdapter extends ArrayAdapter<SendSMS> {

    public SMSAdapter(Context context, ArrayList<SendSMS> sms_list) {
        // The resource id is 0 because getView inflates its own layout; ArrayAdapter shows this
        // same list, so changes to it appear after notifyDataSetChanged.
        super(context, 0, sms_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every field is set again below, so no text from its
        // previous item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.sms_list_row, parent, false);
        }
        SendSMS sendsms = getItem(position);
        ((TextView) convertView.findViewById(R.id.sms_tvCrop)).setText(sendsms.getcropName());
        ((TextView) convertView.findViewById(R.id.sms_tvDate)).setText(sendsms.getadvDate());
        ((TextView) convertView.findViewById(R.id.sms_tvAdvisory)).setText(sendsms.getAdvisory());
        ((TextView) convertView.findViewById(R.id.sms_tvStatus)).setText("Y".equals(sendsms.getstatusofSms())
                ? R.string.sms_status_sent : R.string.sms_status_not_sent);
        return convertView;
    }
}
