/*
 * Gson maps the classifier's JSON reply onto these read-only fields. crop_type needs
 * @SerializedName because its Java name differs, while message and result bind by their names.
 */
package com.example.response;

import com.google.gson.annotations.SerializedName;

// Reply of the crop photo classifier (ApiService.classifyImage): {"data":{"message","result","crop_type"}}
public class ImageResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String message;
        private String result;
        @SerializedName("crop_type") private String cropType;

        public String getMessage() {
            return message;
        }

        public String getResult() {
            return result;
        }

        public String getCropType() {
            return cropType;
        }
    }
}
