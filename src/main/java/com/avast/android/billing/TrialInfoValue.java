/*
 * Serializes license status records to and from JSON with Gson and rebuilds them as TrialInfoValue
 * instances. write emits the id and four integer fields under fixed keys, and read gathers the
 * same keys into locals and passes them to the TrialInfoValue constructor. The String and Integer
 * adapters are looked up from Gson on first use and cached in volatile fields shared by both
 * methods, so all four integer keys go through one Integer adapter.
 */
package com.avast.android.billing;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete status record created by read; every constructor value is handed unchanged to
 * BaseLicenseStatus.
 */
final class TrialInfoValue extends BaseLicenseStatus {

    /**
     * There are four adjacent int parameters, so read must pass its locals in exactly this order.
     * A swap would compile and silently mix up the values.
     */
    TrialInfoValue(String id,
                   int licenseType,
                   int featureType,
                   int vendorId,
                   int daysLeftToEndTrial) {
        super(id, licenseType, featureType, vendorId, daysLeftToEndTrial);
    }

    // Gson type adapter for LicenseStatus, adapters are looked up lazily.
    public static final class TrialInfoTypeAdapter extends TypeAdapter<LicenseStatus> {

        private final Gson gson;

        public TrialInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Only the id can be written as a JSON null; the four int getters always produce numbers,
         * which are boxed for the Integer adapter.
         */
        @Override
        public void write(JsonWriter jsonWriter, LicenseStatus object) throws IOException {
            // A null status is written as a JSON null token, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("licenseType");
            // Each integer field repeats the same lazy lookup; once the first one fills the cache,
            // the later checks in this call always find it set.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(jsonWriter, object.getLicenseType());
            jsonWriter.name("featureType");
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
                integerAdapter1 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter1;
            }
            integerAdapter1.write(jsonWriter, object.getFeatureType());
            jsonWriter.name("vendorId");
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
                integerAdapter2 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter2;
            }
            integerAdapter2.write(jsonWriter, object.getVendorId());
            jsonWriter.name("daysLeftToEndTrial");
            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
            if (integerAdapter3 == null) {
                integerAdapter3 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter3;
            }
            integerAdapter3.write(jsonWriter, object.getDaysLeftToEndTrial());
            jsonWriter.endObject();
        }

        @Override
        public LicenseStatus read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null, matching the null output of
            // write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = null;
            // The ints default to 0, so an absent or null key reads back as 0 rather than failing.
            // For example, {"id":"x"} yields licenseType, featureType, vendorId and
            // daysLeftToEndTrial all equal to 0.
            int licenseType = 0;
            int featureType = 0;
            int vendorId = 0;
            int daysLeftToEndTrial = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping null values here keeps the int assignments below from unboxing a null
                // Integer.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "licenseType": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // Unboxes the Integer returned by the shared adapter into the primitive
                        // local.
                        licenseType = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "featureType": {
                        TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                        if (integerAdapter1 == null) {
                            integerAdapter1 = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter1;
                        }
                        featureType = integerAdapter1.read(jsonReader);
                        break;
                    }
                    case "vendorId": {
                        TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                        if (integerAdapter2 == null) {
                            integerAdapter2 = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter2;
                        }
                        vendorId = integerAdapter2.read(jsonReader);
                        break;
                    }
                    case "daysLeftToEndTrial": {
                        TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                        if (integerAdapter3 == null) {
                            integerAdapter3 = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter3;
                        }
                        daysLeftToEndTrial = integerAdapter3.read(jsonReader);
                        break;
                    }
                    // Unrecognized keys are skipped along with any nested value, so extra fields
                    // do not stop the loop.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Built directly from the locals, so a key that appears more than once contributes
            // only its last value.
            return new TrialInfoValue(id, licenseType, featureType, vendorId, daysLeftToEndTrial);
        }

        /**
         * Caches shared by write and read. Volatile publishes a stored adapter to other threads,
         * and a race at most looks up the same adapter twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
    }
}
