/*
 * Shows a dialog with a legal text read from an HTML asset. show passes the agreement type as its
 * enum name in the arguments, and onCreate turns it back into an enum. a() builds the title,
 * content view and OK button, then starts a background task that reads the asset and fills the
 * view on the main thread. The task is cancelled when the dialog is dismissed or destroyed, and
 * its result is applied only while the fragment is still added.
 */
package com.avast.android.mobilesecurity.app.eula;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ColorResolver;
import com.obvivik.tablet.billing.DialogBuilder;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.util.HtmlUtils;
import com.avast.android.mobilesecurity.util.LegalUrls;
import com.avast.android.mobilesecurity.view.HtmlTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AgreementDialogFragment extends DialogBuilder {

  private static final String TAG = "com.avast.android.mobilesecurity.app.eula.a";

  private static final String EXTRA_AGREEMENT_TYPE = "agreement_type";

  private AgreementType agreementType;

  private ProgressBar progressBar;

  private HtmlTextView agreementView;

  private AgreementLoadTask loadTask;

  public static void show(FragmentActivity activity, AgreementType agreementType) {
    Bundle args = new Bundle();
    // Stored by name so it fits in the Bundle and can be restored with valueOf.
    args.putString(EXTRA_AGREEMENT_TYPE, agreementType.name());

    AgreementDialogFragment dialog = new AgreementDialogFragment();
    dialog.setArguments(args);
    dialog.show(activity.getSupportFragmentManager(), TAG);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // Without this argument agreementType stays null and a() fails on getTitleResId, so the dialog
    // must be opened through show().
    if (args != null && args.containsKey(EXTRA_AGREEMENT_TYPE)) {
      agreementType = AgreementType.valueOf(args.getString(EXTRA_AGREEMENT_TYPE));
    }
  }

  @Override
  protected DialogBuilder.Builder onCreateBuilder(DialogBuilder.Builder dialogBuilder) {
    dialogBuilder.setTitle(agreementType.getTitleResId());
    // The content view is created before the task starts, so progressBar and agreementView are set
    // by the time onPostExecute runs.
    dialogBuilder.setView(createContentView());
    dialogBuilder.setPositiveButton(R.string.eula_ok, (v) -> onAgreeClicked(v));

    loadTask = new AgreementLoadTask(dialogBuilder.getLayoutInflater().getContext());
    // The thread pool executor lets this read run in parallel with other AsyncTasks instead of
    // queuing behind them on the serial default.
    loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, agreementType);

    return dialogBuilder;
  }

  private void onAgreeClicked(View v) {
    // OK only closes the dialog; onDismiss then cancels any load still running.
    dismiss();
  }

  @SuppressLint("InflateParams")
  private View createContentView() {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_agreement, null);
    progressBar = (ProgressBar) view.findViewById(R.id.agreement_progress);
    agreementView = (HtmlTextView) view.findViewById(R.id.agreement_view);
    agreementView.setBackgroundColor(
        ColorResolver.getColor(getResources(), R.color.sdl_background_light));
    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    cancelLoading();
    super.onDismiss(dialog);
  }

  @Override
  public void onDestroy() {
    cancelLoading();
    super.onDestroy();
  }

  private void cancelLoading() {
    if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
      // cancel(true) may interrupt the reading thread, and a cancelled AsyncTask delivers to
      // onCancelled instead of onPostExecute, so showText is not reached.
      loadTask.cancel(true);
    }
  }

  private class AgreementLoadTask extends AsyncTask<AgreementType, Void, Spanned> {

    private Context context;

    AgreementLoadTask(Context context) {
      this.context = context;
    }

    @Override
    protected Spanned doInBackground(AgreementType... agreementTypes) {
      return loadAgreementText(agreementTypes);
    }

    @Override
    protected void onPostExecute(Spanned spanned) {
      showText(spanned);
    }

    protected Spanned loadAgreementText(AgreementType... agreementType) {
      return readAgreementText(context, agreementType[0]);
    }

    protected void showText(Spanned spanned) {
      // Guards against a result that arrives after the fragment has left its activity or before
      // the views exist.
      if (isAdded() && progressBar != null && agreementView != null) {
        agreementView.setText(spanned);
        progressBar.setVisibility(View.GONE);
      }
    }

    private Spanned readAgreementText(Context context, AgreementType agreementType) {
      try {
        StringBuilder stringBuilder = new StringBuilder();

        InputStream inputStream = context.getResources().getAssets().open(agreementType.getFileName());
        BufferedReader in = new BufferedReader(
                new InputStreamReader(inputStream, "UTF-8"));
        String str;
        // readLine drops line breaks, so the lines are joined with no separator between them.
        while ((str = in.readLine()) != null) {
          stringBuilder.append(str);
        }
        in.close();

        Spanned text = HtmlUtils.fromHtml(stringBuilder.toString().trim());
        // The error message holds the EULA and privacy policy links from LegalUrls, and it is set
        // only after the asset was read successfully.
        agreementView.setErrorMessage(
                getString(R.string.eula_loading_error_message,
                        LegalUrls.getEulaUrl(context), LegalUrls.getPrivacyPolicyUrl(context)));

        return text;
      } catch (IOException e) {
        FeatureTags.ui.error(e, "Read file \"" + agreementType + "\" from assets failed.");
        // On a failed read the null result is still handed to showText, which hides the progress
        // bar.
        return null;
      }
    }
  }

  public enum AgreementType {

    EULA("eula.html", R.string.eula_licence_agreement),
    PP("pp.html", R.string.eula_privacy_policy_title),
    /**
     * PP_VPN reads the same pp.html with the same title as PP.
     */
    PP_VPN("pp.html", R.string.eula_privacy_policy_title);

    private String fileName;
    private int titleResId;

    AgreementType(String fileName, int titleResId) {
      this.fileName = fileName;
      this.titleResId = titleResId;
    }

    public String getFileName() {
      return fileName;
    }

    public int getTitleResId() {
      return titleResId;
    }
  }
}
