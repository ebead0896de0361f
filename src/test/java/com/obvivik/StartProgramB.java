package com.obvivik;

import static com.obvivik.tablet.StartScreen.port;

import android.content.Context;

import app.velroto.avg.com.securedsearch.analytics.AvgAnalyticsSender;
import app.velroto.avg.com.securedsearch.search.SearchResultFetcher;

import com.avast.android.urlinfo.stub.UrlInfoServerStub;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.obvivik.tablet.StartScreen;

import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.LicenseServer;
import standin.server.SearchStatsServer;
import standin.server.ToolkitServer;
import standin.server.ZenServer;
import stub.securedsearch.SearchServer;

/** Program B from its start, under its application AvApplication:
 * {@code mvn -q test -Dtest=StartProgramB} (see StartScreen). Before the program's first screen it starts the
 * stand-ins of the servers the program reaches, each on the address the program's setting names, and stops
 * them at the end. */
@RunWith(StartScreen.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.obvivik.AvApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgramB {
    public static final String APPLICATION = "com.obvivik.AvApplication";

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (StartScreen.Servers servers = new StartScreen.Servers()) {
            String zen = AuthResult.getServerUrl();
            servers.add(new ZenServer(port(zen)), "ZenServer " + zen);
            String toolkit = NetworkUtils.DEFAULT_SERVER_URL;
            servers.add(new ToolkitServer(port(toolkit)), "ToolkitServer " + toolkit);
            Properties conf = new Properties();
            try (InputStream in = app.getResources().openRawResource(com.ixvozo.libtoolkit.R.raw.conf)) {
                conf.load(in);
            }
            String license = conf.getProperty("5000.licenseServerProdName");
            servers.add(new LicenseServer(port(license)), "LicenseServer " + license);
            String urlInfo = app.getString(com.obvivik.lib.R.string.url_info_server_bapp);
            UrlInfoServerStub urlInfoServer = new UrlInfoServerStub(port(urlInfo), android.net.Uri.parse(urlInfo).getPath());
            urlInfoServer.start();
            servers.add(urlInfoServer::stop, "UrlInfoServerStub " + urlInfo);
            String search = SearchResultFetcher.AUTO_COMPLETE_BASE_URL;
            servers.add(SearchServer.start(port(search))::stop, "SearchServer " + search);
            servers.add(new SearchStatsServer(port(AvgAnalyticsSender.BASE_URL)), "SearchStatsServer " + AvgAnalyticsSender.BASE_URL);

            StartScreen.start("com.obvivik.ui.AntivirusLandingActivity", "programB.png");
        }
    }
}
