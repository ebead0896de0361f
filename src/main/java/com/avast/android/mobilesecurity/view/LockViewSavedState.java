/*
 * What LockView keeps across a configuration change: the hint, the PIN digits typed so far (entry,
 * setup and confirmation), the drawn patterns, the setup stage, the error state and the retry
 * countdown. Flags are stored as 0/1 ints, as LockView writes them.
 */
package com.avast.android.mobilesecurity.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class LockViewSavedState extends View.BaseSavedState {

    String hintText;
    String pinInput;
    String pinSetup;
    String pinConfirm;
    int errorState;
    String firstPattern;
    String confirmPattern;
    int setupMode;
    int confirmStage;
    int retryDelaySeconds;
    long retryTime;

    LockViewSavedState(Parcelable superState) {
        super(superState);
    }

    private LockViewSavedState(Parcel in) {
        super(in);
        hintText = in.readString();
        pinInput = in.readString();
        pinSetup = in.readString();
        pinConfirm = in.readString();
        errorState = in.readInt();
        firstPattern = in.readString();
        confirmPattern = in.readString();
        setupMode = in.readInt();
        confirmStage = in.readInt();
        retryDelaySeconds = in.readInt();
        retryTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(hintText);
        out.writeString(pinInput);
        out.writeString(pinSetup);
        out.writeString(pinConfirm);
        out.writeInt(errorState);
        out.writeString(firstPattern);
        out.writeString(confirmPattern);
        out.writeInt(setupMode);
        out.writeInt(confirmStage);
        out.writeInt(retryDelaySeconds);
        out.writeLong(retryTime);
    }

    public static final Parcelable.Creator<LockViewSavedState> CREATOR = new Parcelable.Creator<LockViewSavedState>() {
        @Override
        public LockViewSavedState createFromParcel(Parcel in) {
            return new LockViewSavedState(in);
        }

        @Override
        public LockViewSavedState[] newArray(int size) {
            return new LockViewSavedState[size];
        }
    };
}
