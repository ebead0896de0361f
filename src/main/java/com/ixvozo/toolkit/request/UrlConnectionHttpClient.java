/*
 * Sends one HTTP request over an HttpURLConnection and wraps the outcome in an Apache
 * HttpResponse, so callers keep working with org.apache.http types. execute sets the method,
 * timeouts, content type and headers, writes the entity body after connecting, then reads the
 * status and buffers the whole body in memory before the connection is closed. buildUserAgent
 * fills the User-Agent with device, product, license status, app version, device UUID and trigger.
 * Any exception inside execute is logged and turns into a null return.
 */
package com.ixvozo.toolkit.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;

import com.ixvozo.toolkit.net.ConnectionFactory;
import com.ixvozo.toolkit.product.ProductRegistry;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.uid.UidUtils;

public class UrlConnectionHttpClient {

    public enum HttpMethod {PUT, POST, GET, DELETE}

    /**
     * Copies in 4096-byte chunks until read returns -1; the output stream is neither flushed nor
     * closed here.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead = input.read(buffer);
        while (bytesRead != -1) {
            output.write(buffer, 0, bytesRead);
            bytesRead = input.read(buffer);
        }
    }

    /**
     * Execute the request
     *
     * Returns null if exception thrown
     */
    public static HttpResponse execute(Context context, String url, HttpMethod method, AbstractHttpEntity entity, Header[] headers,
            String trigger) {

        HttpURLConnection con = null;
        try {
            con = ConnectionFactory.openConnection(new URL(url));
            con.setRequestMethod(method.name());
            // Allows 10 s to connect and 15 s between reads; a timeout throws and ends in the null
            // result.
            con.setConnectTimeout(10 * 1000);
            con.setReadTimeout(15 * 1000);

            // Only non-GET methods enable output, and the body is written later only when an
            // entity is passed.
            if (method != HttpMethod.GET) {
                con.setDoOutput(true);
            }
            con.setDoInput(true);

            // The entity's content type header is copied as a request property; a null content
            // type throws here and leads to the null return.
            if (entity != null) {
                // content type
                con.setRequestProperty(entity.getContentType().getName(), entity.getContentType().getValue());
            }
            // The User-Agent is set only when a header array is given, and because it is applied
            // last it replaces any User-Agent passed in headers.
            if (headers != null) {
                for (Header header : headers) {
                    con.setRequestProperty(header.getName(), header.getValue());
                }
                con.setRequestProperty("User-Agent", buildUserAgent(context, trigger));
            }

            // All request properties must be set before connect; the body is streamed afterwards
            // through getOutputStream.
            con.connect();

            if (entity != null) {
                // send the request body
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                copyStream(entity.getContent(), os);
                os.flush();
            }

            int responseCode = -1;
            try {
                // If reading the status fails, the error is logged and the read is tried once
                // more; a second failure leaves through the outer catch and yields null.
                responseCode = con.getResponseCode();
            } catch (IOException e1) {
                Logger.logError("non standart complient response, response code error: " + e1.getMessage());
                responseCode = con.getResponseCode();
            }
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, responseCode, con.getResponseMessage());
            AbstractHttpEntity responseEntity = null;

            // The body source follows the status class: 2xx reads the input stream, 4xx and 5xx
            // read the error stream, and anything else, such as 304, gets an empty UTF-8 entity.
            // For example, 404/100 is 4, so the error stream is read.
            responseEntity = responseCode / 100 == 2 ? toByteArrayEntity(con.getInputStream())
                    : (responseCode / 100 == 4 || responseCode / 100 == 5) ? toByteArrayEntity(con.getErrorStream()) : new StringEntity("",
                            "UTF-8");
            response.setEntity(responseEntity);
            return response;
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            // Disconnect runs on every path, which is why the body is copied into a byte array
            // before returning.
            if (con != null) {
                con.disconnect();
            }
        }
        return null;
    }

    // reads the whole stream into a byte array entity
    private static ByteArrayEntity toByteArrayEntity(InputStream content) throws IOException {
        // Buffers the entire stream, so the response size is bounded only by memory; the stream is
        // not closed here.
        byte buffer[] = new byte[1024];
        int read = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        read = content.read(buffer);
        while (read != -1) {
            bos.write(buffer, 0, read);
            read = content.read(buffer);
        }
        bos.flush();
        return new ByteArrayEntity(bos.toByteArray());
    }

    private static String buildUserAgent(Context context, String trigger) {
        String useragent = null;
        try {
            String packgeName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pi.versionName;
            String versionCode = "" + pi.versionCode;
            // Any failure from here on, including a null license or missing package info, falls
            // into the empty catch and the method returns null.
            License l = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
            ProductRegistry.ProductInfo pInfo = ProductRegistry.getProductInfo();
            // Without product info, the pid slot is left empty, producing "pid/" in the string.
            String pid = pInfo != null ? String.valueOf(pInfo.getProductId()) : "";
            String statusCode = "" + l.statusCode;
            String uuid = UidUtils.getUuid(context);
            // A missing UUID is sent as "NA" rather than the text "null".
            if (uuid == null)
                uuid = "NA";
            // The vc/ slot holds the license status code, while Version/ joins the version name
            // and code with a dot; for example, name 2.1 and code 45 give "Version/2.1.45".
            useragent = String
                    .format("Mozilla/5.0 (Linux; U; Android %s; en-us; %s) pid/%s vc/%s (KHTML, like Gecko) Version/%s.%s UUID %s trigger %s",
                            Build.VERSION.RELEASE, Build.DEVICE, pid, statusCode, version, versionCode, uuid, trigger);

        } catch (Exception ex) {
        }
        return useragent;
    }
}
