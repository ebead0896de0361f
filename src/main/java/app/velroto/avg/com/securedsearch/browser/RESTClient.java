/*
 * Builds and runs one blocking HTTP GET or POST with Apache HttpClient and stores the status code,
 * reason phrase and body in fields for the caller to read afterwards. Static parameters stay for
 * every call, while dynamic ones can be cleared with resetDynamicParam between requests. Both
 * kinds go into the query string on GET and the form body on POST. After each execute,
 * testResultIntegrity reports whether the body matches a fixed XML result layout. Calls must not
 * overlap, because each execute resets and overwrites the shared result fields.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class RESTClient {
	
    /**
     * Sent with every request in insertion order; a repeated name adds a second header.
     */
    private ArrayList <NameValuePair> headers;
    
    // regex pattern for validating result response
    private final Pattern responsePattern = Pattern.compile("<\\?xml version=\\\"1\\.0\\\" encoding=\\\"UTF-8\\\"\\?>\\s+<res>\\s+<ts>\\d+</ts>\\s+<ud>\\s+<id>\\d+</id>\\s+<catID>\\d+</catID>\\s+<action>\\d+</action>(\\s+<.*?>\\d+</.*?>\\s+)*\\s+</ud>\\s+<sig>[a-zA-Z0-9]+</sig>\\s+</res>");
	private ArrayList<NameValuePair> staticParams;
	private ArrayList<NameValuePair> dynamicParams;
    private String url;
    private int responseCode;
    private String message;
    private String response;
    /**
     * False after every execute unless a body arrived and matched responsePattern.
     */
    private boolean testResultIntegrity;
    /**
     * When non-empty, replaces any User-Agent header taken from headers.
     */
    private String userAgent;
 
    enum RequestMethod{
        GET,
        POST
    }
    
    public boolean getTestResultIntegrity() {
    	return testResultIntegrity;
    }
 
    public String getResponse() {
        return response;
    }
 
    public String getErrorMessage() {
        return message;
    }
 
    public int getResponseCode() {
        return responseCode;
    }
    
    public RESTClient(String url)
    {
        this.url = url;
        
        staticParams = new ArrayList<NameValuePair>();
        dynamicParams = new ArrayList<NameValuePair>();
        headers = new ArrayList<NameValuePair>();
    }
 
    public void addStaticParam(String name, String value) {
        staticParams.add(new BasicNameValuePair(name, value));
    }
    
    public void addDynamicParam(String name, String value) {
    	dynamicParams.add(new BasicNameValuePair(name, value));
    }
    
    public void resetDynamicParam() {
    	dynamicParams.clear();
    }
 
    public void addHeader(String name, String value){
        headers.add(new BasicNameValuePair(name, value));
    }
 
    /**
     * Encoding errors while building parameters propagate. Network and I/O errors are caught in
     * executeRequest and show up only as a zero response code and an error message.
     */
    public void execute(RequestMethod method) throws Exception{
        switch(method) {
            case GET:
            {
                //add parameters
                String combinedParams = "";
                // Names are not encoded and values are URL-encoded. Example: static a=1 and b="x
                // y" give "?a=1&b=x+y".
                if(!staticParams.isEmpty()){
                    combinedParams += "?";
                    for(NameValuePair p : staticParams) {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(),"UTF-8");
                        // After the leading "?" the string has length 1, so the first pair is
                        // appended without "&".
                        if(combinedParams.length() > 1)  {
                            combinedParams  +=  "&" + paramString;
                        }
                        else {
                            combinedParams += paramString;
                        }
                    }
                }
                    
                if(!dynamicParams.isEmpty()) {
                    // A "?" is added only if no static params already started the query. Static
                    // a=1 with dynamic d=2 gives "?a=1&d=2".
                    if(combinedParams.length() == 0) {
                        combinedParams += "?";
                    }
	                    for(NameValuePair p : dynamicParams) {
	                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(),"UTF-8");
	                        if(combinedParams.length() > 1)  {
	                            combinedParams  +=  "&" + paramString;
	                        }
	                        else {
	                            combinedParams += paramString;
	                        }
	                    }
                }
 
                HttpGet request = new HttpGet(url + combinedParams);
 
                //add headers
                for(NameValuePair h : headers) {
                    request.addHeader(h.getName(), h.getValue());
                }
 
                executeRequest(request, url);
                break;
            }
            case POST:
            {
                HttpPost request = new HttpPost(url);
 
                // add headers
                for(NameValuePair h : headers) {
                    request.addHeader(h.getName(), h.getValue());
                }
 
                if(!staticParams.isEmpty()){
                	// Dynamic params are merged in just for the form body and removed afterwards,
                	// so the static list is back to its prior contents for the next call.
                	staticParams.addAll(dynamicParams);
                    request.setEntity(new UrlEncodedFormEntity(staticParams, "UTF-8"));
                    staticParams.removeAll(dynamicParams);
                }
 
                executeRequest(request, url);
                break;
            }
        }
    }
 
    private void executeRequest(final HttpUriRequest request, final String url) {
    	// Cleared first so a failed request never leaves the previous call's results behind.
    	testResultIntegrity = false;
    	response = null;
    	responseCode = 0;
    	message = null;
    	Logger.debug("execute request");
        // A new client for each request; its connection manager is shut down in finally whether
        // the call succeeded or not.
        HttpClient client = new DefaultHttpClient();
        
        if (!TextUtils.isEmpty(userAgent)) {
        	request.setHeader("User-Agent", userAgent);
        }

        try
        {
        	
            HttpResponse httpResponse = client.execute(request);
            // Set for every status, including errors. If reading the body then fails, message is
            // overwritten with the exception text.
            responseCode = httpResponse. getStatusLine().getStatusCode();
            message = httpResponse.getStatusLine().getReasonPhrase();
 
            HttpEntity entity = httpResponse.getEntity();
            
            Logger.debug("entity check");
             
            if (entity != null) {
            	InputStream instream = entity.getContent();
                response = convertStreamToString(instream);
                
                try {
                	// check into response formatting integrity
                	if (response != null && responsePattern.matcher(response).find()) {
                		testResultIntegrity = true;                		
                	}
                	else {
                		testResultIntegrity = false;
                	}
                } catch (Exception ex) {
                	Logger.error(ex);                	
                }
                
                // Close the input stream to prevent from a resource leak
                instream.close();
            }
            
        } catch (Exception e) {
        	// responseCode stays 0 if the failure came before a status line was received.
        	message = e.getMessage();
        	Logger.debug("Execption!");
        	Logger.error(e);
        } finally {
        	client.getConnectionManager().shutdown();
        }
    }
    
    //////////////////////////////////////////////////////////////
    // Converts the response body to string
    //////////////////////////////////////////////////////////////
    private static String convertStreamToString(InputStream is) {
        // No charset is given, so the platform default is used (UTF-8 on Android).
        BufferedReader reader = new BufferedReader(new InputStreamReader(is), 8192);
        StringBuilder sb = new StringBuilder();
 
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line gets "\n", so CRLF endings become LF and a body without a final
                // newline gains one.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        	Logger.error(e);
        } finally {
            try {
                // The stream is closed here; executeRequest closes it again afterwards.
                is.close();
            } catch (IOException e) {
            	Logger.error(e);
            }
        }
        return sb.toString();
    }
    
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
