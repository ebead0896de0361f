/*
 * Builds the anti-theft lock screen from lock info: bindLockInfo wraps the lock message in a new
 * dashboard and the recovery action in a forgot password setter, collects both in a
 * LockScreenState and applies it. OrientationView inflates the base layout per orientation; after
 * each inflate the overridden notifyListeners looks up the forgot password label again, because
 * the old views were removed, and passes false, so orientation listeners get no onLayoutChanged
 * call through inflation. applyState writes into the views that inflation creates, so it must run
 * after it.
 */
package com.zenrilio.lock.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrilio.lock.state.LockScreenState;
import com.obvivik.lib.R;
import com.obvivik.pincode.DeviceLockDashboard;
import com.obvivik.pincode.recovery.RecoveryButton;
import com.zenrilio.lock.model.LockScreenInfo;
import com.obvivik.pincode.unlock.ForgotPasswordViewSetter;

/**
 * The anti-theft lock screen view, showing a dashboard and a forgot password label,
 * with a layout for each orientation.
 */
public class CompositeLockView extends OrientationView implements LockScreenView, LockScreenContract
{
    private TextView forgotPasswordView;

	public CompositeLockView(Context context)
    {
		this(context, null);
	}

	public CompositeLockView(Context context, AttributeSet attrs)
    {
		this(context, attrs, 0);
	}

	public CompositeLockView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // The orientation field starts at 0, so a defined configuration orientation differs from
        // it and the matching layout is inflated here, which also sets forgotPasswordView.
        onOrientationChanged(context.getResources().getConfiguration().orientation);
	}

    @Override
    public void notifyListeners(boolean notifyListeners)
    {
        super.notifyListeners(false);
        forgotPasswordView = (TextView) findView(R.id.forgot_password);
    }

    protected <T extends View> T findView(int id)
    {
		// Unchecked cast: a view of another type fails with ClassCastException where the result is
		// assigned, and an id absent from the current layout gives null.
		return (T) findViewById(id);
	}

    @Override
    public OrientationView getView() {
        return this;
    }

    @Override
    public ViewGroup getInnerUnlockLayout() {
        return findView(R.id.inner_layout_unlock);
    }

    @Override
    public IncomingCallView getIncomingCallView()
    {
        return (IncomingCallView)findView(R.id.incoming_call_view);
    }

    @Override
    /**
     * Sets up the dashboard and the forgot password label from the given state
     */
    public void applyState(LockScreenState lockScreenState) {
        setDashboard(lockScreenState.getDashboard());
        setForgotPasswordMessageAndAction(lockScreenState.getForgotPasswordSetter());
        postInvalidate();
    }

    /**
     * Places the dashboard in its container, replacing any previous content.
     */
    private void setDashboard(DeviceLockDashboard dashboard) {
        FrameLayout placeHolder = findView(R.id.dashboardContainer);
        // Clearing first leaves only the newest dashboard in the container; a dashboard that
        // already has another parent makes addView throw.
        placeHolder.removeAllViews();
        placeHolder.addView(dashboard);
    }

	/**
	 * Shows the forgot password text underlined, or hides the label when the text is empty.
	 */
	private void setForgotPasswordMessageAndAction(ForgotPasswordViewSetter forgotPasswordSetter) {
        String forgotPasswordText = forgotPasswordSetter.getMessage();
		// For a null message the concatenation shows the text "null", but the label is then hidden
		// because TextUtils.isEmpty treats null as empty.
		forgotPasswordView.setText(Html.fromHtml("<u>"+forgotPasswordText+"</u>"));
		forgotPasswordView.setOnClickListener(forgotPasswordSetter);
        forgotPasswordView.setVisibility(TextUtils.isEmpty(forgotPasswordText) ? GONE : VISIBLE);
	}

    /**
     * The lock message goes into the dashboard, the recovery button behind the forgot password
     * label.
     */
    @Override
    public void bindLockInfo(LockScreenInfo lockScreenInfo) {
        // May be null; the setter below then returns a null message, which hides the label, and
        // ignores clicks.
        final RecoveryButton action = lockScreenInfo.getForgotPasswordAction();
        LockScreenState state = new LockScreenState();
        // A fresh dashboard is created for every bind, and setDashboard removes the previous one.
        state.setDashboard(new com.zenrilio.lock.screen.LockViewFactoryImpl().createDashboard(getContext(), lockScreenInfo.getLockMessage()));
        state.setForgotPasswordSetter(new ForgotPasswordViewSetter() {
            @Override
            public String getMessage() {
                return action != null ? action.getLabel() : null;
            }

            @Override
            public void onClick(View view) {
                if (action != null) {
                    action.onClick(view);
                }
            }
        });
        applyState(state);
    }

    @Override
    public int getLayoutResLand()
    {
        return R.layout.antitheft_lock_horizontal;
    }

    @Override
    public int getLayoutResPortrait()
    {
        return R.layout.antitheft_lock;
    }
}
