/*
 * Shows advisory records in a RecyclerView, one card per record, each with a radio group that
 * switches between a short and a detailed advisory panel. The chosen panel is kept in each
 * record's selectedType field rather than in the view, so a recycled row shows the right panel
 * when bound to another position. onCreateViewHolder inflates the card and the holder looks up its
 * views once; onBindViewHolder fills the texts, detaches the old listener, restores the check
 * state and visibility, then attaches a new listener tied to the current record.
 */
package com.example.cropadvisory_using_etl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cropsap.mcropsap_new.R;

import java.util.List;

public class CropAdvisoryItemAdapter extends RecyclerView.Adapter<CropAdvisoryItemAdapter.AdvisoryViewHolder> {

    /**
     * Holds the caller's list itself, so later changes to it show only after the caller notifies
     * the adapter.
     */
    private final List<AdvisoryData> advisoryDataList;

    public CropAdvisoryItemAdapter(List<AdvisoryData> advisoryDataList) {
        this.advisoryDataList = advisoryDataList;
    }

    @NonNull
    @Override
    public AdvisoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching to it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_advisory_item, parent, false);
        return new AdvisoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvisoryViewHolder holder, int position) {
        AdvisoryData data = advisoryDataList.get(position);

        // Set static texts
        holder.tvCrop.setText(data.cropName);
        holder.tvPest.setText(data.pestName);
        holder.tvDisease.setText(data.diseaseName);
        holder.tvStage.setText(data.cropStage);
        holder.tvETL.setText(data.etl);

        // Set advisory texts
        holder.tvShortAdvisory.setText(data.advisory != null ? data.advisory : "No advisory");
        // Each of the four advisory texts falls back to a fixed English placeholder only when
        // null; an empty string is shown as is.
        holder.tvShortAdvisoryregional.setText(data.advisory_regional != null ? data.advisory_regional : "No advisory");
        holder.tvDetailAdvisory.setText(data.detail_advisory != null ? data.detail_advisory : "No detail advisory");
        holder.tvDetailAdvisoryregional.setText(data.detail_advisory_regional != null ? data.detail_advisory_regional : "No detail advisory");

        // Detach the listener of a recycled row so restoring the selection does not change its previous item
        holder.radioGroupAdvisoryType.setOnCheckedChangeListener(null);

        // Restore the user selection
        if (data.selectedType == 0) {
            // Any selectedType other than 0 takes the detail branch; setChecked fires no listener
            // here because the old one was removed just above.
            holder.rbShortAdvisory.setChecked(true);
            holder.layoutShortAdvisory.setVisibility(View.VISIBLE);
            holder.layoutDetailAdvisory.setVisibility(View.GONE);
        } else {
            holder.rbDetailAdvisory.setChecked(true);
            holder.layoutShortAdvisory.setVisibility(View.GONE);
            holder.layoutDetailAdvisory.setVisibility(View.VISIBLE);
        }

        // Listen for radio changes and save selection into model
        holder.radioGroupAdvisoryType.setOnCheckedChangeListener((group, checkedId) -> {
            // The lambda captures this position's data object, so a tap writes into that record;
            // any checkedId other than the two known ids changes nothing.
            if (checkedId == R.id.rbShortAdvisory) {
                data.selectedType = 0;
                holder.layoutShortAdvisory.setVisibility(View.VISIBLE);
                holder.layoutDetailAdvisory.setVisibility(View.GONE);
            } else if (checkedId == R.id.rbDetailAdvisory) {
                data.selectedType = 1;
                holder.layoutShortAdvisory.setVisibility(View.GONE);
                holder.layoutDetailAdvisory.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list on each call, so its size must match what the adapter was last told.
        return advisoryDataList.size();
    }

    /**
     * Looks up the card's views once per inflated row so binding does no searches; each id must
     * exist in crop_advisory_item, or its field is null and binding fails.
     */
    static class AdvisoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvCrop, tvPest, tvDisease, tvStage, tvETL;
        TextView tvShortAdvisory, tvDetailAdvisory;
        TextView tvShortAdvisoryregional, tvDetailAdvisoryregional;

        RadioGroup radioGroupAdvisoryType;
        RadioButton rbShortAdvisory, rbDetailAdvisory;
        LinearLayout layoutShortAdvisory, layoutDetailAdvisory;

        AdvisoryViewHolder(View itemView) {
            super(itemView);
            tvCrop = itemView.findViewById(R.id.tvCrop);
            tvPest = itemView.findViewById(R.id.tvPest);
            tvDisease = itemView.findViewById(R.id.tvDisease);
            tvStage = itemView.findViewById(R.id.tvStage);
            tvETL = itemView.findViewById(R.id.tvETL);

            radioGroupAdvisoryType = itemView.findViewById(R.id.radioGroupAdvisoryType);
            rbShortAdvisory = itemView.findViewById(R.id.rbShortAdvisory);
            rbDetailAdvisory = itemView.findViewById(R.id.rbDetailAdvisory);

            layoutShortAdvisory = itemView.findViewById(R.id.layoutShortAdvisory);
            layoutDetailAdvisory = itemView.findViewById(R.id.layoutDetailAdvisory);

            tvShortAdvisory = itemView.findViewById(R.id.tvShortAdvisory);
            tvShortAdvisoryregional = itemView.findViewById(R.id.tvShortAdvisoryregional);
            tvDetailAdvisory = itemView.findViewById(R.id.tvDetailAdvisory);
            tvDetailAdvisoryregional = itemView.findViewById(R.id.tvDetailAdvisoryregional);
        }
    }
}
