/*
 * Serializes license records to and from JSON objects with Gson and rebuilds them as
 * LicenseInfoValue instances. The adapter's write pulls each value through the LicenseInfo2
 * getters and emits it under a fixed key. Its read collects the same keys into locals and hands
 * them to the LicenseInfoValue constructor in one step. Both directions look up the per-type Gson
 * adapters on first need and keep them in shared volatile fields, so one adapter instance serves
 * all later calls. The keys write emits are exactly the keys read accepts, so a written object
 * reads back with the same field values.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.ProductItem;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Concrete license record that the JSON adapter's read produces; every constructor argument goes
 * unchanged to LicenseData, which holds the state.
 */
final class LicenseInfoValue extends LicenseData {

    /**
     * The argument order must match the order in which read passes its locals. Several parameters
     * share the String type, so a swap would still compile and silently mix up the values.
     */
    LicenseInfoValue(String id,
                     String schema,
                     Collection<String> featureKeys,
                     String walletKey,
                     long expiration,
                     String store,
                     List<ProductItem> productInfos,
                     float period,
                     String licenseType) {
        super(id, schema, featureKeys, walletKey, expiration, store, productInfos, period, licenseType);
    }

    // Gson type adapter for LicenseInfo2, adapters are looked up lazily.
    public static final class LicenseInfoTypeAdapter extends TypeAdapter<LicenseInfo2> {

        /**
         * Used only to look up element adapters; the adapter never configures it.
         */
        private final Gson gson;

        public LicenseInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Keys follow the stored field names, not the getter names: getSku is written as "id",
         * getTitle as "schema", getFeatures as "featureKeys", getDescription as "walletKey",
         * getPriceMicros as "expiration", getItems as "productsInfos" and getPrice as
         * "licenseType".
         */
        @Override
        public void write(JsonWriter jsonWriter, LicenseInfo2 object) throws IOException {
            // A null record becomes a JSON null instead of an empty object, and read turns that
            // token back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // A reference-typed value that is null is written as an explicit JSON null, so every
            // key appears in the output even when its value is empty.
            if (object.getSku() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached adapter is copied into a local so the volatile field is read once per
                // use. If two threads race, both may look one up, and the later store replaces the
                // earlier.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSku());
            }
            jsonWriter.name("schema");
            if (object.getTitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                if (stringAdapter1 == null) {
                    stringAdapter1 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter1;
                }
                stringAdapter1.write(jsonWriter, object.getTitle());
            }
            jsonWriter.name("featureKeys");
            if (object.getFeatures() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Collection<String>> collectionAdapter = this.collectionAdapter;
                if (collectionAdapter == null) {
                    // The result of getAdapter is cast unchecked to the field's Collection<String>
                    // adapter type. The cast is not verified at run time, so a mismatch would only
                    // surface when write or read uses the adapter.
                    collectionAdapter = (TypeAdapter<Collection<String>>) this.gson.getAdapter(TypeToken.getParameterized(Collection.class, String.class));
                    this.collectionAdapter = collectionAdapter;
                }
                collectionAdapter.write(jsonWriter, object.getFeatures());
            }
            jsonWriter.name("walletKey");
            if (object.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getDescription());
            }
            // The expiration is a primitive long, so it has no null branch and is always written
            // as a number, boxed into a Long for the Long adapter.
            jsonWriter.name("expiration");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.getPriceMicros());
            jsonWriter.name("store");
            if (object.getStore() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.getStore());
            }
            jsonWriter.name("productsInfos");
            if (object.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ProductItem>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // Same unchecked-cast pattern as the feature keys; each ProductItem in the
                    // list is serialized by whatever adapter Gson holds for that type.
                    listAdapter = (TypeAdapter<List<ProductItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProductItem.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.getItems());
            }
            // Like the expiration, the period is a primitive float and is always written,
            // including the value 0 that LicenseInfo2.builder() starts with.
            jsonWriter.name("period");
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                floatAdapter = this.gson.getAdapter(Float.class);
                this.floatAdapter = floatAdapter;
            }
            floatAdapter.write(jsonWriter, object.getPeriod());
            jsonWriter.name("licenseType");
            if (object.getPrice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    stringAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                }
                stringAdapter4.write(jsonWriter, object.getPrice());
            }
            jsonWriter.endObject();
        }

        @Override
        public LicenseInfo2 read(JsonReader jsonReader) throws IOException {
            // Mirrors the null handling in write: a top-level JSON null consumes the token and
            // yields null rather than a record.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = null;
            String schema = null;
            Collection<String> featureKeys = null;
            String walletKey = null;
            // Primitive fields start at 0, so a missing or null "expiration" or "period" reads
            // back as 0, the same defaults LicenseInfo2.builder() sets.
            long expiration = 0;
            String store = null;
            List<ProductItem> productInfos = null;
            float period = 0;
            String licenseType = null;
            // Keys may arrive in any order and may appear more than once; a repeated key
            // overwrites the value read earlier.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped before the switch. This leaves the local at
                // its default and keeps the unboxing in the expiration and period cases from ever
                // seeing a null.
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
                    case "schema": {
                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter1;
                        }
                        schema = stringAdapter1.read(jsonReader);
                        break;
                    }
                    case "featureKeys": {
                        TypeAdapter<Collection<String>> collectionAdapter = this.collectionAdapter;
                        if (collectionAdapter == null) {
                            collectionAdapter = (TypeAdapter<Collection<String>>) this.gson.getAdapter(TypeToken.getParameterized(Collection.class, String.class));
                            this.collectionAdapter = collectionAdapter;
                        }
                        featureKeys = collectionAdapter.read(jsonReader);
                        break;
                    }
                    case "walletKey": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        walletKey = stringAdapter2.read(jsonReader);
                        break;
                    }
                    case "expiration": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // Unboxes the Long into the primitive local; the earlier null check means
                        // only non-null tokens reach this point.
                        expiration = longAdapter.read(jsonReader);
                        break;
                    }
                    case "store": {
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter3;
                        }
                        store = stringAdapter3.read(jsonReader);
                        break;
                    }
                    case "productsInfos": {
                        TypeAdapter<List<ProductItem>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<ProductItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ProductItem.class));
                            this.listAdapter = listAdapter;
                        }
                        productInfos = listAdapter.read(jsonReader);
                        break;
                    }
                    case "period": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            floatAdapter = this.gson.getAdapter(Float.class);
                            this.floatAdapter = floatAdapter;
                        }
                        period = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "licenseType": {
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter4;
                        }
                        licenseType = stringAdapter4.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including any nested object or array, so
                    // extra fields from other writers do not stop reading.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The record is built through the constructor rather than LicenseInfo2.Builder, so the
            // expiry check in Builder.build does not run here and the feature keys and wallet key
            // are kept exactly as read.
            return new LicenseInfoValue(id, schema, featureKeys, walletKey, expiration, store, productInfos, period, licenseType);
        }

        /**
         * Lazily filled caches shared by write and read; all five String keys share one String
         * adapter. Volatile makes a stored adapter visible to other threads that later use this
         * instance.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Collection<String>> collectionAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<List<ProductItem>> listAdapter;
        private volatile TypeAdapter<Float> floatAdapter;
    }
}
