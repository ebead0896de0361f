package com.avast.android.my;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * {@link MyAvastConsents} with its Gson type adapter, as AutoValue's Gson extension generates it.
 */
abstract class $AutoValue_MyAvastConsents extends $$AutoValue_MyAvastConsents {

    $AutoValue_MyAvastConsents(Boolean thirdPartyAnalytics, Boolean thirdPartyApps, Boolean prodDev, Boolean prodMkt) {
        super(thirdPartyAnalytics, thirdPartyApps, prodDev, prodMkt);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MyAvastConsents> {
        private final TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter out, MyAvastConsents object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("3rdPartyAnalyt");
            booleanAdapter.write(out, object.thirdPartyAnalytics());
            out.name("3rdPartyApps");
            booleanAdapter.write(out, object.thirdPartyApps());
            out.name("prodDev");
            booleanAdapter.write(out, object.prodDev());
            out.name("prodMkt");
            booleanAdapter.write(out, object.prodMkt());
            out.endObject();
        }

        @Override
        public MyAvastConsents read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Boolean thirdPartyAnalytics = null;
            Boolean thirdPartyApps = null;
            Boolean prodDev = null;
            Boolean prodMkt = null;
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "3rdPartyAnalyt":
                        thirdPartyAnalytics = booleanAdapter.read(in);
                        break;
                    case "3rdPartyApps":
                        thirdPartyApps = booleanAdapter.read(in);
                        break;
                    case "prodDev":
                        prodDev = booleanAdapter.read(in);
                        break;
                    case "prodMkt":
                        prodMkt = booleanAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_MyAvastConsents(thirdPartyAnalytics, thirdPartyApps, prodDev, prodMkt);
        }
    }
}
