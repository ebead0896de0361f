/*
 * Fragment that signs a user in with e-mail and password, and handles the captcha challenge that
 * can follow. The submit button stays disabled until both fields have text. Submitting locks the
 * form, shows a spinner and calls accountManager.signIn. Results come back through the
 * AccountOperationCallback methods, which only arrive while the fragment is registered as a
 * listener between onStart and onStop. The awaitingResult flag makes onError and onMessage ignore
 * results the user did not ask for. Success shows a tick and then closes the screen after a delay
 * taken from a resource.
 */
package com.avast.android.mobilesecurity.app.account

import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvivik.tablet.billing.UserAccount
import com.obvivik.tablet.billing.AccountEntry
import com.obvivik.tablet.billing.AccountOperationCallback
import com.obvivik.tablet.billing.ActionEvent
import com.obvivik.tablet.billing.BrowserLauncher
import com.obvivik.tablet.billing.EmailLoginConnectedEvent
import com.obvivik.tablet.billing.EventBus
import com.avast.android.account.AvastAccountManager
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.avast.android.mobilesecurity.R
import com.avast.android.mobilesecurity.base.MultiPaneActivity
import com.avast.android.mobilesecurity.base.ToolbarFragment
import com.avast.android.mobilesecurity.burger.BurgerEventSink
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.avast.android.mobilesecurity.util.TextWatchers
import com.avast.android.mobilesecurity.view.CrossView
import com.avast.android.mobilesecurity.view.TickView
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Screen for e-mail login.
 */
class AccountEmailLoginFragment : ToolbarFragment(), AccountOperationCallback {
    /**
     * Filled in by injectDependencies; each result callback records an ActionEvent through it.
     */
    @Inject
    lateinit var burgerTracker: BurgerEventSink

    /**
     * Used only when the host is not a MultiPaneActivity, to announce a completed login before
     * closing.
     */
    @Inject
    lateinit var bus: EventBus

    /**
     * Assigned in onCreate, which runs before onViewCreated and onStart read it.
     */
    private lateinit var accountManager: AvastAccountManager

    /**
     * Whether the fragment is waiting for an action result.
     */
    private var awaitingResult = false

    /**
     * Shared by the e-mail and password watchers. Any edit re-checks the submit button, brings
     * back the forgot/sign-up links and hides the progress area, so a failure cross vanishes as
     * soon as the user retypes.
     */
    private val textChangeHandler = { _: String ->
        updateLoginButtonEnabled()
        view!!.findViewById<View>(R.id.email_login_forgot_sign_up_part)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.GONE
    }

    override fun getTitle(): String = getString(com.obvivik.tablet.R.string.account_sign_in_email)

    override fun getScreenName(): String = "account_email_login"

    /**
     * The account manager must be obtained here so that later lifecycle callbacks can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountManager = AvastAccountManager.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.obvivik.tablet.R.layout.fragment_account_email_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields start empty, so the submit button begins disabled; the captcha submit button
        // is handled the same way just below.
        updateLoginButtonEnabled()
        val emailEdit = view!!.findViewById<EditText>(R.id.email_login_email)!!
        emailEdit.addTextChangedListener(TextWatchers.TextChangeWatcher(textChangeHandler))
        val passwordEdit = view!!.findViewById<EditText>(R.id.email_login_password)!!
        passwordEdit.addTextChangedListener(TextWatchers.TextChangeWatcher(textChangeHandler))
        updateCaptchaSubmitState()
        // Only afterTextChanged matters; it re-evaluates the captcha submit button on every edit.
        view!!.findViewById<EditText>(R.id.account_email_login_captcha_answer)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.toString()
                updateCaptchaSubmitState()
            }
        })
        // Opens account recovery in a browser; the build flavor picks which of two account sites
        // is used.
        val forgotPasswordButton = view!!.findViewById<Button>(R.id.email_login_forgot_password)!!
        forgotPasswordButton.setOnClickListener { v ->
            val url = if (BuildFlavor.isAvg()) {
                "https://id.brand-one.example/?target=https%3A%2F%2Fmy.brand-one.example%2F#recoverPassword"
            } else {
                "https://id.brand-two.example/?target=https%3A%2F%2Fmy.brand-two.example%2F#recoverPassword"
            }
            BrowserLauncher.openUrl(requireContext(), url)
        }
        // Registration works the same way, choosing a site by build flavor.
        view!!.findViewById<Button>(R.id.email_login_sign_up)!!.setOnClickListener { v ->
            val url = if (BuildFlavor.isAvg()) {
                "https://id.brand-one.example/?target=https%3A%2F%2Fmy.brand-one.example%2F#register"
            } else {
                "https://id.brand-two.example/?target=https%3A%2F%2Fmy.brand-two.example%2F#register"
            }
            BrowserLauncher.openUrl(requireContext(), url)
        }
        // If the manager already reports a connection when the view is built, the inputs are
        // locked and the progress state is shown.
        if (accountManager.isConnected) {
            showLoginProgress()
        }
        val loginButton = view!!.findViewById<Button>(R.id.email_login_submit)!!
        // The flag is set before the sign-in call so that callbacks from this request pass the
        // awaitingResult checks.
        loginButton.setOnClickListener { v ->
            awaitingResult = true
            signIn()
        }
        // Passes the typed captcha answer to accountManager.removeAccount. It then hides the form
        // with INVISIBLE, which keeps its layout space, and shows the captcha spinner until a
        // callback arrives.
        view!!.findViewById<Button>(R.id.account_email_login_captcha_submit)!!.setOnClickListener { v ->
            awaitingResult = true
            accountManager.removeAccount(view!!.findViewById<EditText>(R.id.account_email_login_captcha_answer)!!.text.toString())
            view!!.findViewById<LinearLayout>(R.id.account_email_login_captcha_form)!!.visibility = View.INVISIBLE
            view!!.findViewById<View>(R.id.account_email_login_captcha_progress)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Registration is paired with removal in onStop, so callbacks only reach a started fragment.
     */
    override fun onStart() {
        super.onStart()
        accountManager.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        accountManager.removeListener(this)
        // Clearing the flag means a result that lands after the fragment restarts is ignored by
        // onError and onMessage.
        awaitingResult = false
    }

    override fun injectDependencies() {
        // Resolves the application component from the host activity and injects burgerTracker and
        // bus.
        MobileSecurityApplication.from(requireActivity()).getComponent().inject(this)
    }

    /**
     * This path restores the editable form with a failure cross, hides any captcha, and shows an
     * error dialog built from errorCode. It clears the flag so that repeated errors produce only
     * one dialog.
     */
    override fun onError(account: UserAccount, errorCode: Int) {
        if (!awaitingResult) {
            // we are not waiting for a result
            return
        }
        burgerTracker.addEvent(ActionEvent.createEnd(requireContext()))

        view!!.findViewById<View>(R.id.part_email_login)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.email_login_email)!!.isEnabled = true
        view!!.findViewById<View>(R.id.email_login_password)!!.isEnabled = true
        view!!.findViewById<View>(R.id.email_login_forgot_sign_up_part)!!.visibility = View.VISIBLE
        showFailureState()
        view!!.findViewById<View>(R.id.account_email_login_captcha)!!.visibility = View.GONE

        AccountConnectionDialogs.showConnectionErrorDialog(requireContext(), this, burgerTracker, errorCode, true)

        awaitingResult = false
    }

    /**
     * Unlike the other callbacks, this one has no awaitingResult check and runs for any account
     * info delivered while the fragment is registered.
     */
    override fun onAccountInfo(account: UserAccount, list: List<AccountEntry>) {
        burgerTracker.addEvent(ActionEvent.createStart(requireContext()))

        showSuccessState()
        // The Handler binds to the current thread's Looper. The runnable runs there after the
        // duration_long resource value, in milliseconds, has passed.
        Handler().postDelayed({
            // Inside a MultiPaneActivity the fragment closes and notifies the host's
            // AccountStateListener; otherwise an EmailLoginConnectedEvent is posted before
            // closing.
            if (activity is MultiPaneActivity) {
                closeFragment()
                (activity as? AccountStateListener)?.onSignedOut()
            } else {
                bus.post(EmailLoginConnectedEvent())
                closeFragment()
            }
        }, resources.getInteger(com.obvivik.tablet.R.integer.duration_long).toLong())

        awaitingResult = false
    }

    /**
     * The captcha branch hides the login form and progress, and shows a fresh captcha form.
     * Clearing the answer disables its submit button again. Picasso then loads the challenge image
     * from the supplied URL.
     */
    override fun onMessage(captchaImageUrl: String) {
        if (!awaitingResult) {
            // we are not waiting for a result
            return
        }
        burgerTracker.addEvent(ActionEvent.createEndWithFlag(requireContext()))

        view!!.findViewById<View>(R.id.part_email_login)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.account_email_login_captcha)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.account_email_login_captcha_form)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.account_email_login_captcha_progress)!!.visibility = View.INVISIBLE
        view!!.findViewById<EditText>(R.id.account_email_login_captcha_answer)!!.setText("")
        updateCaptchaSubmitState()
        Picasso.with(activity).load(captchaImageUrl).into(view!!.findViewById<View>(R.id.account_email_login_captcha_image)!! as ImageView)

        awaitingResult = false
    }

    /**
     * Signs in with the entered e-mail and password.
     */
    private fun signIn() {
        // The form is locked before accountManager.signIn so
        // the fields cannot change mid-request.
        showLoginProgress()
        try {
            val email = view!!.findViewById<EditText>(R.id.email_login_email)!!.text.toString()
            val pass = view!!.findViewById<EditText>(R.id.email_login_password)!!.text.toString()
            accountManager.signIn(email, pass)
        } catch (e: IllegalStateException) {
            resetFormState()
            showErrorSnackbar(com.obvivik.tablet.R.string.account_generic_sign_in_error)
        }

    }

    /**
     * Shows login progress UI overlay.
     */
    private fun showLoginProgress() {
        // Disabling the fields and hiding the links prevents edits while a request is in flight.
        view!!.findViewById<View>(R.id.email_login_email)!!.isEnabled = false
        view!!.findViewById<View>(R.id.email_login_password)!!.isEnabled = false
        view!!.findViewById<View>(R.id.email_login_forgot_sign_up_part)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.VISIBLE
        showProgress()
    }

    /**
     * Shows the in-progress state of the login status.
     */
    private fun showProgress() {
        // The spinner is shown and the tick and cross are hidden, so exactly one of the three
        // status indicators is visible.
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.progress)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.tick)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.cross)!!.visibility = View.GONE
        (view!!.findViewById<View>(R.id.email_login_progress_text)!! as TextView).text = getString(com.obvivik.tablet.R.string.account_login_in_progress)
    }

    /**
     * The success state swaps the spinner for the tick and starts its animation.
     */
    private fun showSuccessState() {
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.progress)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.tick)!!.visibility = View.VISIBLE
        (view!!.findViewById<View>(R.id.tick)!! as TickView).startAnimation()
        view!!.findViewById<View>(R.id.cross)!!.visibility = View.GONE
        (view!!.findViewById<View>(R.id.email_login_progress_text)!! as TextView).text = getString(com.obvivik.tablet.R.string.account_login_success)
    }

    /**
     * The failure state swaps the spinner for the cross and starts its animation.
     */
    private fun showFailureState() {
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.progress)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.tick)!!.visibility = View.GONE
        view!!.findViewById<View>(R.id.cross)!!.visibility = View.VISIBLE
        (view!!.findViewById<View>(R.id.cross)!! as CrossView).startAnimation()
        (view!!.findViewById<View>(R.id.email_login_progress_text)!! as TextView).text = getString(com.obvivik.tablet.R.string.account_login_failed)
    }

    /**
     * Resets email login form views into default state.
     */
    private fun resetFormState() {
        // This undoes showLoginProgress but leaves the progress indicators untouched, because
        // their whole area is hidden.
        view!!.findViewById<View>(R.id.email_login_email)!!.isEnabled = true
        view!!.findViewById<View>(R.id.email_login_password)!!.isEnabled = true
        view!!.findViewById<View>(R.id.email_login_forgot_sign_up_part)!!.visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.email_login_progress_part)!!.visibility = View.GONE
    }

    /**
     * Shows error resource message located in a snackbar.
     */
    private fun showErrorSnackbar(message: Int) {
        // The snackbar is anchored to the root view of the screen and shows a string resource id.
        Snackbar.make(view!!.findViewById<View>(R.id.account_email_login_root)!!, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * For example, e-mail "a@b" with an empty password disables the button, and typing one
     * password character enables it.
     */
    private fun updateLoginButtonEnabled() {
        val loginButton = view!!.findViewById<Button>(R.id.email_login_submit)!!
        val emailEdit = view!!.findViewById<EditText>(R.id.email_login_email)!!.text
        val passwordEdit = view!!.findViewById<EditText>(R.id.email_login_password)!!.text
        loginButton.isEnabled = !(emailEdit.isNullOrEmpty() || passwordEdit.isNullOrEmpty())
    }

    private fun updateCaptchaSubmitState() {
        val enteredText = view!!.findViewById<EditText>(R.id.account_email_login_captcha_answer)!!.text
        val submitButton = view!!.findViewById<Button>(R.id.account_email_login_captcha_submit)!!
        // The captcha submit button is enabled exactly when the answer field holds at least one
        // character.
        submitButton.isEnabled = !enteredText.isNullOrEmpty()
    }

    companion object

}
