package com.example.cropsap.mcropsap_new;

import android.content.Context;

/**
 * The stages of one crop as chips; a tap hands the crop and the stage back together.
 */
public class SelectCropStagesList extends ShowCropList {

    String cropName;

    public SelectCropStagesList(Context context, String[] cropStages, String cropName, ChatBotActivity chatBotActivity) {
        super(context, cropStages, chatBotActivity);
        this.cropName = cropName;
    }

    @Override
    void onChipClick(String cropStage) {
        chatBotActivity.selectCropStages(cropName, cropStage);
    }
}
