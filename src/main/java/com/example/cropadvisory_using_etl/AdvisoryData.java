/*
 * Holds one advisory record as Gson fills it from JSON keys such as crop_name and ETL, plus a
 * selectedType flag that the list adapter reads and writes to remember which advisory panel a row
 * shows.
 */
package com.example.cropadvisory_using_etl;

import com.google.gson.annotations.SerializedName;

public class AdvisoryData {
    @SerializedName("crop_name") public String cropName;
    @SerializedName("pest_name") public String pestName;
    @SerializedName("disease_name") public String diseaseName;
    @SerializedName("crop_stage") public String cropStage;
    @SerializedName("ETL") public String etl;

    @SerializedName("advisory") public String advisory;             // short advisory
    @SerializedName("advisory_regional") public String advisory_regional;    // short advisory, regional language
    /**
     * Like every text field here, this stays null when its key is missing from the JSON, and the
     * adapter then shows a fallback text.
     */
    @SerializedName("detail_advisory") public String detail_advisory;
    @SerializedName("detail_advisory_regional") public String detail_advisory_regional;


    // Track user-selected advisory type: 0 = short, 1 = detail
    public int selectedType = 0;
}
