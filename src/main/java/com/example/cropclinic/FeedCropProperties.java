package com.example.cropclinic;

import lombok.Getter;
import lombok.Setter;

/**
 * One card of the crop clinic lists: its label and its picture (a crop in CropListActivity, a pest in
 * InsectListActivity).
 */
@Getter
@Setter
public class FeedCropProperties {
    private String crop_name;
    private byte[] pestlogo;
}
