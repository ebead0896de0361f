/*
 * Holds the string values sent with analytics reports. The two tracking tokens are picked by
 * AvgAnalyticsSender according to the quick-launch mode. The rest are event, action and
 * trigger-source names, plus a crash-report key, that reporting code passes as values.
 */
package app.velroto.avg.com.securedsearch.analytics;

public class AnalyticsConstants {

    //MSI original notification and widget url tracking tokens
    public static final String TRACKING_TOKEN_NOTIFICATION = "MobTest1";
    public static final String TRACKING_TOKEN_WIDGET = "MobTest2";


    //************Search Funnel actions************
    public static final String SEARCH_FUNNEL_FIRST_ENABLE = "FirstEnable";

    public static final String SEARCH_FUNNEL_ENABLED = "Enable";

    public static final String SEARCH_FUNNEL_DISABLE = "Disable";

    public static final String SEARCH_FUNNEL_FIRST_SEARCH = "FirstSearch";

    public static final String NON_SEARCH_ACTION = "Non Search activities";

    public static final String TRIGGERED_SOURCE_APP_ICON_ACTION = "Fast launch app Icon";

    public static final String TRIGGERED_SOURCE_CTA_ACTION = "CallToAction";

    public static final String TRIGGERED_SOURCE_TUTORIAL_ACTION = "Tutorial";

    public static final String TRIGGERED_SOURCE_UNKNOWN_ACTION = "Unknown";

    public static final String REPORT_CRASH_ON_SECURED_SEARCH = "crash_report_Secured_Search";

    public static final String TRIGGERED_SOURCE_AS_BROWSER_ACTION = "AsBrowser";


}
