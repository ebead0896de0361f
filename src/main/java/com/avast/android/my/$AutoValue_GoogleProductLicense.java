package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The values behind {@link GoogleProductLicense}: what AutoValue generates for it.
 */
abstract class $AutoValue_GoogleProductLicense extends GoogleProductLicense {

    private final String value;

    $AutoValue_GoogleProductLicense(String value) {
        this.value = value;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "GoogleProductLicense{"
                + "value=" + value
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GoogleProductLicense) {
            GoogleProductLicense that = (GoogleProductLicense) o;
            return (this.value == null ? that.value() == null : this.value.equals(that.value()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GoogleProductLicense> {
        private final TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, GoogleProductLicense object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("value");
            stringAdapter.write(out, object.value());
            out.endObject();
        }

        @Override
        public GoogleProductLicense read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String value = null;
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "value":
                        value = stringAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_GoogleProductLicense(value);
        }
    }
}
