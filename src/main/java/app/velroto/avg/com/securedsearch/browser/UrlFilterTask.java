/*
 * Runs a UrlInfo reputation lookup on a background thread and passes whether the URL is safe to
 * the callback on the main thread.
 */
package app.velroto.avg.com.securedsearch.browser;

import android.content.Context;
import android.os.AsyncTask;

import com.avast.android.urlinfo.LookupOptions;
import com.avast.android.urlinfo.UrlInfoResult;
import com.ixvozo.toolkit.log2.Logger;

import java.util.List;

public class UrlFilterTask extends AsyncTask<Void, Void, Boolean> {

    private String url;
    private IUrlFilterCallback callback;
    private Context context;

    public UrlFilterTask(final Context context, final String url, final IUrlFilterCallback callback) {
        this.url = url;
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Logger.trace();
        List<UrlInfoResult> resultList = UrlInfoAvgWrapper.checkUrl(context, url, LookupOptions.AVG_SECURE_SEARCH);
        boolean result = true;
        // An empty result list counts as safe. Otherwise only the first result decides, and only
        // RESULT_OK means safe.
        if (!resultList.isEmpty()) {
            result = (resultList.get(0).resultCode == UrlInfoResult.ResultCode.RESULT_OK);
        }
        Logger.debug("Url checks -- isUrlSafe = " + result);
        return result;
    }

    @Override
    protected void onPostExecute(Boolean isSafeUrl) {
        callback.onUrlChecked(url, isSafeUrl);
    }
}
