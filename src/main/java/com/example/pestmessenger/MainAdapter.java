/*
 * Shows Third's advisory rows and hands selection over to Third. Check boxes are visible only
 * while Third.is_in_actionmode is set. Long presses go to Third as its OnLongClickListener. A
 * check box click calls Third.prepareSelection with the row position and "N" for msgtype 1 or "O"
 * otherwise. Binding a row writes msgread='R' through Third's database, so a row counts as read
 * once it has been displayed.
 */
package com.example.pestmessenger;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.util.ArrayList;

/**
 * The advisory rows of Third, new ones first. A long press puts Third in selection mode, where each row's
 * check box reports to Third.prepareSelection. A row that is shown is marked read (msgread 'R').
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    Context context;
    ArrayList<FeedMessageProperties> arraylist;
    Third activity;
    String selectedlanguage, code, colorcode;

    public MainAdapter(Context context, ArrayList<FeedMessageProperties> arraylist, Third activity, String selectedlanguage,
                       String code, String colorcode, ArrayList<FeedoldMessageProperties> oldarraylist, String flag,
                       ArrayList totalcountarray, String newmsgmaxsrno, String oldmsgmaxsrno) {
        this.context = context;
        this.arraylist = arraylist;
        this.activity = activity;
        this.selectedlanguage = selectedlanguage;
        this.code = code;
        this.colorcode = colorcode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedMessageProperties fp = arraylist.get(position);
        // Any language other than mr shows the English advisory and names.
        boolean marathi = "mr".equals(selectedlanguage);
        holder.date.setText(fp.getDate());
        holder.message.setText(marathi ? fp.getRegionaladvisory() : fp.getMessage());
        // The place reads taluka, then district. A null name appears as the text "null".
        holder.place.setText(marathi ? fp.getTalukaNameRegional() + ", " + fp.getDistrictNameRegional()
                : fp.getTalukaName() + ", " + fp.getDistrictName());
        // Only new rows (msgtype 1) are tinted, and only when a colour code is given.
        if (fp.getMsgtype() == 1 && !TextUtils.isEmpty(colorcode)) {
            holder.cardView.setCardBackgroundColor(Color.parseColor(colorcode));
        }
        holder.checkBox.setVisibility(activity.is_in_actionmode ? View.VISIBLE : View.GONE);
        // Unticked on every bind so a recycled card does not carry a tick from another row.
        holder.checkBox.setChecked(false);
        // The position is read when the click happens, so it is still correct after rows have been
        // removed.
        holder.checkBox.setOnClickListener(v -> activity.prepareSelection(v, holder.getAdapterPosition(), fp.getMsgtype() == 1 ? "N" : "O"));
        holder.itemView.setOnLongClickListener(activity);
        try {
            // Runs on every bind, including rebinds while scrolling. A failure is only logged and
            // the row is still shown.
            activity.db.execSQL("update crop_pest_advisory_issued set msgread='R' where srno=?", new Object[]{fp.getSrno()});
        } catch (Exception e) {
            Log.e("Error", "Error=" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public void updateAdapter(ArrayList list) {
        // Removes by equals, which FeedMessageProperties does not override, so only the same
        // objects leave the list. The whole list is then redrawn.
        arraylist.removeAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        CheckBox checkBox;
        TextView date, message, place;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.msgcard_view);
            checkBox = itemView.findViewById(R.id.msg_check);
            date = itemView.findViewById(R.id.msg_date);
            message = itemView.findViewById(R.id.msg_text);
            place = itemView.findViewById(R.id.msg_place);
        }
    }
}
