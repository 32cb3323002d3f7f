package com.example.cropsap.mcropsap_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One chip per title in the chatbot's horizontal lists; a tap hands the title back to the
 * chatbot. This one lists the crops; SelectCropStagesList and ShowPestList pass the tap on to
 * the later steps.
 */
public class ShowCropList extends RecyclerView.Adapter<ShowCropList.ViewHolder> {

    Context context;
    String[] titles;
    ChatBotActivity chatBotActivity;

    public ShowCropList(Context context, String[] titles, ChatBotActivity chatBotActivity) {
        this.context = context;
        this.titles = titles;
        this.chatBotActivity = chatBotActivity;
    }

    void onChipClick(String title) {
        chatBotActivity.showSelectedCrop(title);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_chip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String title = titles[position];
        holder.chip.setText(title);
        holder.chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChipClick(title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView chip;

        ViewHolder(View itemView) {
            super(itemView);
            chip = (TextView) itemView;
        }
    }
}
