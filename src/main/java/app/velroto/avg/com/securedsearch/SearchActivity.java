package app.velroto.avg.com.securedsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.velroto.avg.com.securedsearch.analytics.AvgAnalyticsSender;
import app.velroto.avg.com.securedsearch.browser.WebViewFragment;
import app.velroto.avg.com.securedsearch.search.SearchResultsFragment;

/**
 * The secured search screen, opened from the sticky notification, the floating widget and the
 * onboarding ("TRIGGERED_SOURCE"): while the user types, SearchResultsFragment shows suggestions;
 * a chosen query or typed address opens in WebViewFragment. A page on a host the URL check found
 * unsafe is not loaded: MaliciousAlertActivity asks first.
 */
public class SearchActivity extends AppFocusActivity implements ISearchCallback {

    public static final String EXTRA_TRIGGERED_SOURCE = "TRIGGERED_SOURCE";

    static final int REQUEST_MALICIOUS_ALERT = 1;

    private static final String TAG_RESULTS = "search_results";
    private static final String TAG_WEB_VIEW = "web_view";

    private EditText searchField;
    private String blockedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bapp);
        searchField = (EditText) findViewById(R.id.ss_search_field_bapp);

        String source = getIntent().getStringExtra(EXTRA_TRIGGERED_SOURCE);
        if (source != null) {
            AvgAnalyticsSender.getInstance(this).sendAction(source);
        }

        if (savedInstanceState == null) {
            showFragment(new SearchResultsFragment(), TAG_RESULTS);
        }

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchField.hasFocus()) {
                    showSuggestions(s.toString());
                }
            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    onQuerySelected(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        String query = getQuery(getIntent());
        if (!TextUtils.isEmpty(query)) {
            onQuerySelected(query);
        }
    }

    /**
     * The query this screen opens with; none for a plain search screen.
     */
    protected String getQuery(Intent intent) {
        return null;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof IBaseSearchFragment) {
            ((IBaseSearchFragment) fragment).setSearchCallback(this);
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ss_search_container_bapp, fragment, tag)
                .commitNow();
    }

    private void showSuggestions(String text) {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(TAG_RESULTS);
        if (shown instanceof SearchResultsFragment) {
            ((SearchResultsFragment) shown).onTextChanged(text);
        } else {
            SearchResultsFragment results = new SearchResultsFragment();
            Bundle args = new Bundle();
            args.putString(SearchResultsFragment.ARGS_SEARCH_QUERY, text);
            results.setArguments(args);
            showFragment(results, TAG_RESULTS);
        }
    }

    @Override
    public void onQuerySelected(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        searchField.clearFocus();
        searchField.setText(query);
        Fragment shown = getSupportFragmentManager().findFragmentByTag(TAG_WEB_VIEW);
        if (shown instanceof WebViewFragment) {
            ((WebViewFragment) shown).setSearchQuery(query);
        } else {
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString(WebViewFragment.ARGS_SEARCH_QUERY, query);
            webViewFragment.setArguments(args);
            showFragment(webViewFragment, TAG_WEB_VIEW);
        }
    }

    @Override
    public void onUrlChanged(String url, String metadataUrl, UrlType type) {
        if (type == UrlType.UNSAFE) {
            blockedUrl = metadataUrl;
            startActivityForResult(new Intent(this, MaliciousAlertActivity.class), REQUEST_MALICIOUS_ALERT);
        } else if (metadataUrl != null) {
            searchField.setText(metadataUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MALICIOUS_ALERT) {
            Fragment shown = getSupportFragmentManager().findFragmentByTag(TAG_WEB_VIEW);
            // The user chose to go on: the blocked page is loaded without another check.
            if (resultCode == MaliciousAlertActivity.RESULT_CONTINUE && blockedUrl != null
                    && shown instanceof WebViewFragment) {
                ((WebViewFragment) shown).loadUrl(blockedUrl);
                searchField.setText(blockedUrl);
            }
            blockedUrl = null;
        }
    }

    @Override
    public void enterFullScreenMode() {
        searchField.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void exitFullScreenMode() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        searchField.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(TAG_WEB_VIEW);
        if (shown instanceof WebViewFragment && ((WebViewFragment) shown).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
