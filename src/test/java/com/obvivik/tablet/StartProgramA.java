package com.obvivik.tablet;

import static com.obvivik.tablet.StartScreen.port;

import android.content.Context;

import com.avast.android.billing.licensesever.comm.AvgLicenseServerCheck;
import com.avast.android.sdk.engine.stub.VpsUpdateServerStub;
import com.avast.android.urlinfo.stub.UrlInfoServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.AccountServer;
import standin.server.CallerCheckServer;
import standin.server.CampaignResourceServer;
import standin.server.ConfigServer;
import standin.server.DeviceControlServer;
import standin.server.FaqServer;
import standin.server.FeedbackServer;
import standin.server.FeedServer;
import standin.server.LicenseServer;
import standin.server.PongServer;
import standin.server.SpeedCheckServer;
import standin.server.TelemetryServer;

/**
 * Program A from its start: {@code mvn -q test -Dtest=StartProgramA} (see StartScreen). Before the program's
 * first screen it starts the stand-ins of the servers the program reaches, each on the address the program's
 * setting names, and stops them at the end.
 */
@RunWith(StartScreen.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramA {
    public static final String APPLICATION = "com.avast.android.mobilesecurity.MobileSecurityApplication";

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (StartScreen.Servers servers = new StartScreen.Servers()) {
            String feed = app.getString(R.string.feed_server_url);
            servers.add(new FeedServer(port(feed)), "FeedServer " + feed);
            // the campaigns' resource server is the one the remote configuration names (IpmServer)
            CampaignResourceServer ipm = servers.add(new CampaignResourceServer(), "CampaignResourceServer (IpmServer of the configuration)");
            String config = app.getString(R.string.shepherd2_server_url);
            servers.add(new ConfigServer(port(config)), "ConfigServer " + config).setConfig(
                    "{\"version\":1,\"config\":{\"CampaignDefinitions\":{\"IpmServer\":\"" + ipm.url() + "\"}}}");
            String adc = app.getString(R.string.adc_server_url);
            servers.add(new DeviceControlServer(port(adc)), "DeviceControlServer " + adc);
            String callerCheck = app.getString(R.string.caller_check_server_url);
            servers.add(new CallerCheckServer(port(callerCheck)), "CallerCheckServer " + callerCheck);
            servers.add(new LicenseServer(port(AvgLicenseServerCheck.DEFAULT_SERVER_URL)), "LicenseServer " + AvgLicenseServerCheck.DEFAULT_SERVER_URL);
            servers.add(new LicenseServer(8092), "LicenseServer (billing back end) http://localhost:8092");
            servers.add(new AccountServer(8099), "AccountServer http://localhost:8099/account");
            String vps = app.getString(R.string.vps_update_server);
            VpsUpdateServerStub vpsServer = new VpsUpdateServerStub(port(vps), android.net.Uri.parse(vps).getPath());
            vpsServer.start();
            servers.add(vpsServer::stop, "VpsUpdateServerStub " + vps);
            String urlInfo = app.getString(R.string.url_info_server);
            UrlInfoServerStub urlInfoServer = new UrlInfoServerStub(port(urlInfo), android.net.Uri.parse(urlInfo).getPath());
            urlInfoServer.start();
            servers.add(urlInfoServer::stop, "UrlInfoServerStub " + urlInfo);
            String faq = app.getString(R.string.help_and_feedback_help_faq_url);
            servers.add(new FaqServer(port(faq)), "FaqServer " + faq);
            String feedback = app.getString(R.string.help_and_feedback_feedback_streamback_url);
            servers.add(new FeedbackServer(port(feedback)), "FeedbackServer " + feedback);
            String speed = app.getString(R.string.wifi_speed_check_download_url);
            servers.add(new SpeedCheckServer(port(speed)), "SpeedCheckServer " + speed);
            String pong = app.getString(R.string.new_wifi_pong_url);
            servers.add(new PongServer(port(pong)), "PongServer " + pong);
            // the telemetry settings name no server of their own: they point at the stand-in
            TelemetryServer telemetry = servers.add(new TelemetryServer(), "TelemetryServer (burger.analytics.url, burger.auth.url)");
            System.setProperty("burger.analytics.url", telemetry.url());
            System.setProperty("burger.auth.url", telemetry.url());

            StartScreen.start("com.avast.android.mobilesecurity.app.main.MainActivityV2", "programA.png");
        } finally {
            System.clearProperty("burger.analytics.url");
            System.clearProperty("burger.auth.url");
        }
    }
}
