package com.obvivik.core.scanners.results.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvivik.core.scanners.ScanTrigger;

import java.util.ArrayList;

/**
 * The outcome of a scan as the scan feature hands it to its callbacks ("results") and the result
 * screen shows it: whether it ran to the end, what started it, how many apps and files it looked
 * at, the threats it found (name and detection) and the scan's tag. -1 counts mean not known.
 */
public class LongScanResultsMessage implements Parcelable {

    private final boolean completed;
    private final ScanTrigger trigger;
    private final int scannedApps;
    private final int scannedFiles;
    private int threatCount;
    private final String scanTag;
    private final ArrayList<String> threatNames = new ArrayList<String>();
    private final ArrayList<String> detections = new ArrayList<String>();

    public LongScanResultsMessage(boolean completed, ScanTrigger trigger, int scannedApps, int scannedFiles,
                                  int threatCount, String scanTag) {
        this.completed = completed;
        this.trigger = trigger;
        this.scannedApps = scannedApps;
        this.scannedFiles = scannedFiles;
        this.threatCount = threatCount;
        this.scanTag = scanTag;
    }

    /** Adds a found threat: the app's package or the file's path, and the detection's name. */
    public void addThreat(String name, String detection) {
        threatNames.add(name);
        detections.add(detection);
        threatCount = threatNames.size();
    }

    public boolean isCompleted() {
        return completed;
    }

    public ScanTrigger getTrigger() {
        return trigger;
    }

    public int getScannedApps() {
        return scannedApps;
    }

    public int getScannedFiles() {
        return scannedFiles;
    }

    public int getThreatCount() {
        return threatCount;
    }

    public String getScanTag() {
        return scanTag;
    }

    public ArrayList<String> getThreatNames() {
        return threatNames;
    }

    public ArrayList<String> getDetections() {
        return detections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completed ? 1 : 0);
        dest.writeInt(trigger != null ? trigger.ordinal() : -1);
        dest.writeInt(scannedApps);
        dest.writeInt(scannedFiles);
        dest.writeInt(threatCount);
        dest.writeString(scanTag);
        dest.writeStringList(threatNames);
        dest.writeStringList(detections);
    }

    public static final Creator<LongScanResultsMessage> CREATOR = new Creator<LongScanResultsMessage>() {
        @Override
        public LongScanResultsMessage createFromParcel(Parcel in) {
            boolean completed = in.readInt() == 1;
            int trigger = in.readInt();
            LongScanResultsMessage message = new LongScanResultsMessage(completed,
                    trigger >= 0 ? ScanTrigger.values()[trigger] : null, in.readInt(), in.readInt(), in.readInt(), in.readString());
            in.readStringList(message.threatNames);
            in.readStringList(message.detections);
            return message;
        }

        @Override
        public LongScanResultsMessage[] newArray(int size) {
            return new LongScanResultsMessage[size];
        }
    };
}
