package com.example.cropsap.mcropsap_new;

/**
 * One card of RecievedAdvisorys: the advisory or notification text (title), its subject, its date
 * and, for a crop pest advisory capsule, the capsule srno (0 for a notification).
 */
public class RecievedAdvisoryProperties {
    String title, subject, date;
    int capsul_srno;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSubject() { return subject; }

    public void setSubject(String subject) { this.subject = subject; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }

    public int getCapsul_srno() { return capsul_srno; }

    public void setCapsulSrno(int capsul_srno) { this.capsul_srno = capsul_srno; }
}
