package com.ixvozo.toolkit.license;

/**
 * One marketing campaign (OCM) as the campaign config carries it: the field names are the config's
 * keys. Who sees it (target, licence and build ranges), when (start/end dates, display period,
 * active/inactive cycles) and what it shows (notification texts and colours, overlay page).
 * Times are milliseconds; -1 / -2 / 0 in the date fields mean "not set" as the callers check.
 */
public class OcmCampaign implements java.io.Serializable {

    public enum TargetType {
        UNDEFINED, OVERLAY, AD_MOB, NOTIFICATION, R_NOTIFICATION
    }

    public enum CampaignState {
        ACTIVE, DISABLED, NEED_TO_DELETE
    }

    public int id;
    public TargetType target = TargetType.UNDEFINED;
    public CampaignState campaignState = CampaignState.ACTIVE;

    /** The event that shows the campaign, and the overlay's events. */
    public String evt;
    public String[] ovl_evt;
    public boolean isDdeEvent;
    public String analytics;
    public String rsr;
    public Integer lit;

    /** Who: vendor, product, build range, days-to-expiry range. */
    public Integer var;
    public Integer prd;
    public Integer sbn;
    public Integer ebn;
    public Integer bes;
    public Integer bee;

    /** When: start and end dates, install-time window, display period in hours. */
    public long sda;
    public long eda;
    public long ais = -1L;
    public long aie = -1L;
    public Integer per;
    public long lastAppearence = -2L;

    /** Active/inactive cycles: the cycle string, countdown, and hour counts. */
    public String cyc;
    public Integer cdtd;
    public long cycleStateStartTimeStamp;
    public long dden_time;
    public Integer hcyc_cc;
    public Integer hcyc_aa;
    public Integer ecyc_cc;
    public Integer ecyc_aa;

    /** What: the overlay page, the notification's texts, styles, colours and images. */
    public String overlay_uri;
    public String notif_uri;
    public String icon_url;
    public String notif_bc;
    public String btn_color;
    public String title_ts;
    public String title_tc;
    public String text_ts;
    public String text_tc;
    public String html_title;
    public String html_text;
    public String html_text_exp;
    public String btn_text;
    public String btn_text_exp;
    public String dden_title;
    public String dden_text;
    public String dden_ticker;

    public TargetType getTarget() {
        return target != null ? target : TargetType.UNDEFINED;
    }

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
