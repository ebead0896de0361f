/*
 * Shared TaggedLogger constants, one per area of the app, each created once at class
 * initialization and identified by the string passed to its constructor. Callers log through a
 * constant, as MatrixCard does with matrixCard, so every message from one area carries the same
 * tag. Field names and tag strings do not always match, so filter output by the string rather than
 * by the field name.
 */
package com.obvivik.tablet.billing;

/**
 * List of available feature tags, each as a TaggedLogger instance.
 */
public class FeatureTags {

    public static final TaggedLogger abTest = new TaggedLogger("ab_test");

    public static final TaggedLogger accessibility = new TaggedLogger("accessibility");

    /**
     * The tag string here does not repeat the field name, so search logs for the string, not for
     * myAccount.
     */
    public static final TaggedLogger myAccount = new TaggedLogger("my_avast");

    public static final TaggedLogger activityLog = new TaggedLogger("activity_log");

    public static final TaggedLogger feed = new TaggedLogger("feed");

    public static final TaggedLogger appInfo = new TaggedLogger("app_info");

    public static final TaggedLogger appLock = new TaggedLogger("app_lock");

    /**
     * The tag has a prefix that the field name lacks; antiTheft below likewise carries a prefix
     * its name does not show.
     */
    public static final TaggedLogger dataMigration = new TaggedLogger("avg_data_migration");

    public static final TaggedLogger antiTheft = new TaggedLogger("ams_anti_theft");

    public static final TaggedLogger batteryUsage = new TaggedLogger("battery_usage");

    public static final TaggedLogger billing = new TaggedLogger("billing");

    public static final TaggedLogger bus = new TaggedLogger("bus");

    public static final TaggedLogger callBlock = new TaggedLogger("call_block");

    public static final TaggedLogger campaigns = new TaggedLogger("campaigns");

    public static final TaggedLogger cleanup = new TaggedLogger("cleanup");

    public static final TaggedLogger clipboard = new TaggedLogger("clipboard");

    public static final TaggedLogger common = new TaggedLogger("common");

    public static final TaggedLogger charging = new TaggedLogger("charging");

    public static final TaggedLogger connectivity = new TaggedLogger("connectivity");

    public static final TaggedLogger dashboardPopup = new TaggedLogger("dashboard_popup");

    public static final TaggedLogger database = new TaggedLogger("database");

    public static final TaggedLogger dataUsage = new TaggedLogger("data_usage");

    public static final TaggedLogger dev = new TaggedLogger("dev");

    /**
     * This tag has no underscore and is separate from the feed tag above, so the two areas filter
     * independently.
     */
    public static final TaggedLogger feedLoader = new TaggedLogger("feedloader");

    public static final TaggedLogger firewall = new TaggedLogger("firewall");

    public static final TaggedLogger gdpr = new TaggedLogger("gdpr");

    public static final TaggedLogger help = new TaggedLogger("help");

    public static final TaggedLogger interstitial = new TaggedLogger("interstitial");

    public static final TaggedLogger keepAlive = new TaggedLogger("keep_alive");

    /**
     * This is a logger only and is unrelated to the KillSwitch objects that the jobs and receivers
     * fetch; its tag also drops the underscore.
     */
    public static final TaggedLogger killSwitch = new TaggedLogger("killswitch");

    /**
     * MatrixCard writes its refresh, observer, destroy and click logs through this tag.
     */
    public static final TaggedLogger matrixCard = new TaggedLogger("matrix_card");

    public static final TaggedLogger microFeature = new TaggedLogger("micro_feature");

    public static final TaggedLogger networkSecurity = new TaggedLogger("network_security");

    public static final TaggedLogger ocm = new TaggedLogger("ocm");

    public static final TaggedLogger privacy = new TaggedLogger("privacy");

    /**
     * Like feedloader, phonerep and secureline join their words without an underscore, so
     * exact-match filters must use those spellings.
     */
    public static final TaggedLogger phoneRep = new TaggedLogger("phonerep");

    public static final TaggedLogger push = new TaggedLogger("push");

    public static final TaggedLogger rx = new TaggedLogger("rx");

    public static final TaggedLogger scanner = new TaggedLogger("scanner");

    public static final TaggedLogger secureLine = new TaggedLogger("secureline");

    public static final TaggedLogger settings = new TaggedLogger("settings");

    /**
     * The trailing digit is part of the tag string itself, so a filter on the tag without it will
     * not match.
     */
    public static final TaggedLogger shepherd2 = new TaggedLogger("shepherd2");

    public static final TaggedLogger shield = new TaggedLogger("shield");

    public static final TaggedLogger stats = new TaggedLogger("stats");

    public static final TaggedLogger subscription = new TaggedLogger("subscription");

    public static final TaggedLogger taskKiller = new TaggedLogger("task_killer");

    public static final TaggedLogger tracking = new TaggedLogger("tracking");

    public static final TaggedLogger trial = new TaggedLogger("trial");

    public static final TaggedLogger ui = new TaggedLogger("ui");

    public static final TaggedLogger urlHistory = new TaggedLogger("url_history");

    public static final TaggedLogger util = new TaggedLogger("util");

    public static final TaggedLogger vault = new TaggedLogger("vault");

    public static final TaggedLogger vpn = new TaggedLogger("vpn");
}
