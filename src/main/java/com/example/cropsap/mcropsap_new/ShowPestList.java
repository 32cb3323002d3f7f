package com.example.cropsap.mcropsap_new;

import android.content.Context;

/**
 * The pests of one crop and stage as chips; a tap hands the crop, stage and pest back for the
 * advice.
 */
public class ShowPestList extends ShowCropList {

    String cropName, cropStage;

    public ShowPestList(Context context, String[] pestTitle, String cropName, String cropStage, ChatBotActivity chatBotActivity) {
        super(context, pestTitle, chatBotActivity);
        this.cropName = cropName;
        this.cropStage = cropStage;
    }

    @Override
    void onChipClick(String pest) {
        chatBotActivity.selectCropPest(cropName, cropStage, pest);
    }
}
