package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The values behind {@link AlphaProductLicense}: what AutoValue generates for it.
 */
abstract class $AutoValue_AlphaProductLicense extends AlphaProductLicense {

    private final String label;
    private final String walletKey;
    private final String containerId;

    $AutoValue_AlphaProductLicense(String label, String walletKey, String containerId) {
        this.label = label;
        if (walletKey == null) {
            throw new NullPointerException("Null walletKey");
        }
        this.walletKey = walletKey;
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public String walletKey() {
        return walletKey;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String toString() {
        return "AlphaProductLicense{"
                + "label=" + label
                + ", walletKey=" + walletKey
                + ", containerId=" + containerId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AlphaProductLicense) {
            AlphaProductLicense that = (AlphaProductLicense) o;
            return (this.label == null ? that.label() == null : this.label.equals(that.label()))
                    && this.walletKey.equals(that.walletKey())
                    && this.containerId.equals(that.containerId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= walletKey.hashCode();
        h *= 1000003;
        h ^= containerId.hashCode();
        return h;
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AlphaProductLicense> {
        private final TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, AlphaProductLicense object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("label");
            stringAdapter.write(out, object.label());
            out.name("walletKey");
            stringAdapter.write(out, object.walletKey());
            out.name("containerId");
            stringAdapter.write(out, object.containerId());
            out.endObject();
        }

        @Override
        public AlphaProductLicense read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String label = null;
            String walletKey = null;
            String containerId = null;
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "label":
                        label = stringAdapter.read(in);
                        break;
                    case "walletKey":
                        walletKey = stringAdapter.read(in);
                        break;
                    case "containerId":
                        containerId = stringAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_AlphaProductLicense(label, walletKey, containerId);
        }
    }
}
