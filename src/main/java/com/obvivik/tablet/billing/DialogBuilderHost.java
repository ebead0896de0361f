/*
 * Holds the builder of the app's time-picker dialogs (BaseDialog subclasses): buttons, 24-hour
 * form, the date shown, the target fragment with its request code; show() adds the dialog.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class DialogBuilderHost {

    private DialogBuilderHost() {
    }

    public static class Builder {

        private final FragmentManager mFragmentManager;
        private final Class<? extends BaseDialog> mClass;
        private final Bundle mArgs = new Bundle();
        private Fragment mTargetFragment;
        private int mRequestCode;
        private String mTag = "time_picker_dialog";

        public Builder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialog> clazz) {
            mFragmentManager = fragmentManager;
            mClass = clazz;
        }

        public Builder setPositiveButton(int textResId) {
            mArgs.putInt(BaseDialog.ARG_POSITIVE, textResId);
            return this;
        }

        public Builder setNegativeButton(int textResId) {
            mArgs.putInt(BaseDialog.ARG_NEGATIVE, textResId);
            return this;
        }

        public Builder set24HourFormat(boolean is24Hour) {
            mArgs.putBoolean(BaseDialog.ARG_24H, is24Hour);
            return this;
        }

        public Builder setDate(Date date) {
            mArgs.putLong(BaseDialog.ARG_DATE, date.getTime());
            return this;
        }

        public Builder setTargetFragment(Fragment fragment, int requestCode) {
            mTargetFragment = fragment;
            mRequestCode = requestCode;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public BaseDialog show() {
            BaseDialog dialog;
            try {
                dialog = mClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create dialog " + mClass.getName(), e);
            }
            mArgs.putInt(BaseDialog.ARG_REQUEST_CODE, mRequestCode);
            dialog.setArguments(mArgs);
            if (mTargetFragment != null) {
                dialog.setTargetFragment(mTargetFragment, mRequestCode);
            }
            dialog.show(mFragmentManager, mTag);
            return dialog;
        }
    }
}
