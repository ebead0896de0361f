/*
 * Sends analytics hits to a statistics server as fire-and-forget HTTP GET requests through
 * Retrofit and OkHttp. One lazily created instance holds the generated service, the preferences
 * wrapper and a hashed device id computed once at construction. Each report adds the language and
 * tracking token, both read again at send time, and the fixed product value "mobile". Results are
 * only logged, and failures are neither retried nor reported to callers.
 */
package app.velroto.avg.com.securedsearch.analytics;

import android.content.Context;
import android.os.Build;

import app.velroto.avg.com.securedsearch.dao.IFeatureState;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

import com.ixvozo.toolkit.log2.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class AvgAnalyticsSender {

    /**
     * The statistics server: the setting "securedsearch.stats.url" (this machine unless set).
     */
    public static final String BASE_URL = System.getProperty("securedsearch.stats.url", "http://localhost:8091/");

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AvgAnalyticsSender instance;

    private AvgAnalyticsService service;
    private SecuredSearchSharedPref pref;
    private String uuid;


    public static AvgAnalyticsSender getInstance(Context context) {
        if (instance == null) {
            // The application context is handed on to the preferences wrapper and the UUID lookup,
            // so no Activity is tied to the static instance.
            instance = new AvgAnalyticsSender(context.getApplicationContext());
        }
        return instance;
    }

    private AvgAnalyticsSender(Context context) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        builder.addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                // header() replaces any existing User-Agent rather than adding a second one, so
                // every request carries "Android " followed by the OS release string.
                return chain.proceed(chain.request()
                        .newBuilder()
                        .header("User-Agent", "Android " + Build.VERSION.RELEASE)
                        .build());
            }
        });

        Retrofit retrofit = builder.client(clientBuilder.build()).build();
        // Retrofit builds the interface implementation at runtime; each method returns a new Call
        // that is then enqueued.
        service = retrofit.create(AvgAnalyticsService.class);

        pref = new SecuredSearchSharedPref(context);
        // Computed once, so a later change to the toolkit uid is not seen until the process
        // restarts. It is an empty string if hashing failed.
        uuid = SearchUUIDWrapper.getUUID(context);
    }


    /**
     * enqueue returns at once and the request runs in the background. Retrofit calls onResponse
     * for any HTTP status, including 4xx and 5xx, and calls onFailure only for network or
     * conversion errors.
     */
    public void sendFunnelReport(final String event) {
        Call<Void> call = service.sendFunnelReport(getMachineId(), getLanguage(), getTrackingToken(), "mobile", event);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("Funnel report sent for event: " + event);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.debug("Funnel report failed for event \"" + event + "\" : " + t.getMessage());
            }
        });
    }

    public void sendInstall() {
        // Argument order follows the interface: machine id, campaign token, product, then
        // language, which differs from sendFunnelReport.
        Call<Void> call = service.sendInstall(getMachineId(), getTrackingToken(), "mobile", getLanguage());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("New install sent");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.debug("New install failed: " + t.getMessage());

            }
        });
    }

    public void sendAction(final String action) {
        // Sent to the same path as the funnel report but under different query names (cmpid, pid,
        // Language), with a fixed feature name.
        Call<Void> call = service.sendAction(getMachineId(), getTrackingToken(), "mobile", getLanguage(), action, "MSI");
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Logger.debug("Action sent: " + action);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.debug("Action sending failed for \"" + action + "\" : " + t.getMessage());
            }
        });
    }


    private String getMachineId() {
        return uuid;
    }

    private String getTrackingToken() {
        // Read on every call, so a change of quick-launch mode applies to the next report.
        IFeatureState.QUICK_LAUNCH_MODE quickLaunch = pref.getQuickLaunchMode();
        return quickLaunch == IFeatureState.QUICK_LAUNCH_MODE.STICKY_NOTIFICATION
                ? AnalyticsConstants.TRACKING_TOKEN_NOTIFICATION
                : AnalyticsConstants.TRACKING_TOKEN_WIDGET;
    }

    private String getLanguage() {
        // Only the two- or three-letter language code of the current default locale, for example
        // "en", without the country.
        return Locale.getDefault().getLanguage();
    }

    // ***********************************************************
    // **********************  interface  ************************
    // ***********************************************************

    /**
     * Retrofit.
     * Methods parameters: @Query - get parameter.
     * Type of return value:
     * - Call<T> - Retrofit wrapper for executing it and obtaining response from the server.
     *
     */
    public interface AvgAnalyticsService {

        /**
         * Void return type: the response body is ignored and only delivery is logged.
         */
        @GET("s/_utmr.gif")
        Call<Void> sendFunnelReport(@Query("MachineID") String machineId,
                                    @Query("ToolbarLanguage") String language,
                                    @Query("CmpID") String cmpId,
                                    @Query("ProductID") String productId,
                                    @Query("EventType") String eventType);

        @GET("services/i.asmx/install")
        Call<Void> sendInstall(@Query("MachineID") String machineId,
                               @Query("cmpid") String cmpId,
                               @Query("ProductID") String productId,
                               @Query("Language") String language);

        @GET("s/_utmr.gif")
        Call<Void> sendAction(@Query("MachineID") String machineId,
                              @Query("cmpid") String cmpId,
                              @Query("pid") String productId,
                              @Query("Language") String language,
                              @Query("EventType") String eventType,
                              @Query("FeatureName") String featureName);
    }

}
