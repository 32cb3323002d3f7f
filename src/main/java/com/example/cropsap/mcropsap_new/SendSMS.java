/*
 * Holds one advisory row of the SMS list. Every field is set once by the constructor and read
 * through getters, since there are no setters. SMSAdapter reads the crop, date, advisory and
 * status.
 */
package com.example.cropsap.mcropsap_new;

/**
 * One advisory of the SMS list with its crop, date, texts, last SMS status and the user's area.
 */
public class SendSMS {

    /**
     * Every value is kept as a string, including the ids and roleid; statusofSms counts as sent
     * only when it equals "Y".
     */
    String cpa_Id, cropName, advDate, advisory, advisoryBy, issuedBy, statusofSms, distName, talName, roleid;

    /**
     * The constructor takes ten string arguments in a fixed order, and because all share one type,
     * two swapped arguments still compile, so callers must follow this order.
     */
    public SendSMS(String cpa_Id, String cropName, String advDate, String advisory, String advisoryBy, String issuedBy,
                   String statusofSms, String distName, String talName, String roleid) {
        this.cpa_Id = cpa_Id;
        this.cropName = cropName;
        this.advDate = advDate;
        this.advisory = advisory;
        this.advisoryBy = advisoryBy;
        this.issuedBy = issuedBy;
        this.statusofSms = statusofSms;
        this.distName = distName;
        this.talName = talName;
        this.roleid = roleid;
    }

    public String getcpa_Id() { return cpa_Id; }

    public String getcropName() { return cropName; }

    public String getadvDate() { return advDate; }

    public String getAdvisory() { return advisory; }

    public String getAdvisoryby() { return advisoryBy; }

    public String getIssuedBy() { return issuedBy; }

    public String getstatusofSms() { return statusofSms; }

    public String getDistName() { return distName; }

    public String getTalName() { return talName; }

    public String getRoleid() { return roleid; }
}
