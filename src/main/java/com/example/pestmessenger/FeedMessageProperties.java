package com.example.pestmessenger;

import lombok.Getter;
import lombok.Setter;

/** An advisory row of Third: its text in both languages, date, place and whether it is new (1) or old (2). */
@Getter
@Setter
public class FeedMessageProperties {
    private int msgdate;
    private int msgtype;
    private String date;
    private String message;
    private String regionaladvisory;
    private String taluka;
    private String district;
    private String statecode;
    private String srno;
    private String districtName;
    private String districtNameRegional;
    private String talukaName;
    private String talukaNameRegional;
}
