package com.avast.android.campaigns.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * One tracking session of a campaign or purchase flow: every event of the flow carries its id, and
 * the screens hand it on to each other in their intents.
 */
public class Analytics implements Parcelable {

    private final String sessionId;

    private Analytics(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A new session with a fresh random id.
     */
    public static Analytics create() {
        return new Analytics(UUID.randomUUID().toString());
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
    }

    public static final Creator<Analytics> CREATOR = new Creator<Analytics>() {
        @Override
        public Analytics createFromParcel(Parcel in) {
            return new Analytics(in.readString());
        }

        @Override
        public Analytics[] newArray(int size) {
            return new Analytics[size];
        }
    };
}
