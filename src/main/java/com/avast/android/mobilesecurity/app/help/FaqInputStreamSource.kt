/*
 * Supplies the help FAQ page as an InputStream. The URL is built once at construction from string
 * resources and the default locale's language. Each openStream call then fetches that URL through
 * the injected client. The client is wrapped in Lazy, so it is only obtained on the first
 * openStream call.
 */
package com.avast.android.mobilesecurity.app.help

import android.content.Context
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.StreamSource
import com.avast.android.dagger.Application
import dagger.Lazy
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.Request

class FaqInputStreamSource @Inject constructor(
        @Application private val appContext: Context,
        @Named("okhttp_client_default") private val okHttpClient: Lazy<OkHttpClient>
) : StreamSource {

    private val faqUrl: String

    /**
     * The language is read only here, so a locale change after construction is not reflected in
     * the URL.
     */
    init {
        faqUrl = appContext.getString(R.string.help_and_feedback_help_faq_url,
                appContext.getString(R.string.help_and_feedback_help_action_id),
                appContext.getString(R.string.help_and_feedback_help_element_id),
                appContext.getString(R.string.help_and_feedback_help_product_id),
                Locale.getDefault().language,
                appContext.getString(R.string.help_and_feedback_help_product_primary_version))
    }

    /**
     * URL construction and the fetch can throw IOException, and the exception goes to the caller.
     */
    @Throws(IOException::class)
    override fun openStream(): InputStream? {
        val request = Request.Builder().get().url(URL(faqUrl)).build()
        val response = okHttpClient.get().newCall(request).execute()
        val body = response.body()

        // The body stream is returned only when the response is successful and a body exists;
        // otherwise the result is null, and callers must handle that.
        return if (response.isSuccessful && body != null) {
            body.byteStream()
        } else {
            response.close()
            null
        }
    }
}
