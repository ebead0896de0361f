package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The values behind {@link IceProductLicense}: what AutoValue generates for it.
 */
abstract class $AutoValue_IceProductLicense extends IceProductLicense {

    private final String licenseNumber;

    $AutoValue_IceProductLicense(String licenseNumber) {
        if (licenseNumber == null) {
            throw new NullPointerException("Null licenseNumber");
        }
        this.licenseNumber = licenseNumber;
    }

    @Override
    public String licenseNumber() {
        return licenseNumber;
    }

    @Override
    public String toString() {
        return "IceProductLicense{"
                + "licenseNumber=" + licenseNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IceProductLicense) {
            IceProductLicense that = (IceProductLicense) o;
            return this.licenseNumber.equals(that.licenseNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= licenseNumber.hashCode();
        return h;
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IceProductLicense> {
        private final TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, IceProductLicense object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("licenseNumber");
            stringAdapter.write(out, object.licenseNumber());
            out.endObject();
        }

        @Override
        public IceProductLicense read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String licenseNumber = null;
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "licenseNumber":
                        licenseNumber = stringAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_IceProductLicense(licenseNumber);
        }
    }
}
