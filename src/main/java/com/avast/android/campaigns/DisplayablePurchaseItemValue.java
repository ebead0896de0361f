/*
 * Concrete final subclass of DisplayablePurchaseItem, plus a Gson TypeAdapter that converts
 * PurchaseItem objects to and from a flat JSON object with the keys id, sku, price, name, lprice,
 * prec, postc and locale. write and read are the raw-typed TypeAdapter entry points; they only
 * cast and forward to writeItem and readItem. Reading always builds a new
 * DisplayablePurchaseItemValue, so the base constructor's null checks apply to parsed data too.
 */
package com.avast.android.campaigns;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DisplayablePurchaseItemValue extends DisplayablePurchaseItem {
    DisplayablePurchaseItemValue(String alphaId, String sku, Float price, String name, String localizedPrice, String preCurrency, String postCurrency, String locale) {
        super(alphaId, sku, price, name, localizedPrice, preCurrency, postCurrency, locale);
    }

    /**
     * Declared with a raw TypeAdapter, so the cast in write throws ClassCastException when given
     * anything that is not a PurchaseItem.
     */
    public static final class DisplayablePurchaseItemTypeAdapter extends TypeAdapter {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Float> floatAdapter;

        /**
         * Gets Gson's String and Float adapters once at construction, so every field read and
         * write reuses them.
         */
        public DisplayablePurchaseItemTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.floatAdapter = gson.getAdapter(Float.class);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeItem(writer, (PurchaseItem) value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readItem(reader);
        }

        /**
         * A null item is written as a JSON null. Otherwise all eight keys are written in a fixed
         * order, and the currency affixes go to the string adapter as they are, even when null.
         */
        public void writeItem(JsonWriter writer, PurchaseItem item) throws IOException {
            if (item == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("id");
                this.stringAdapter.write(writer, item.getAlphaId());
                writer.name("sku");
                this.stringAdapter.write(writer, item.getSku());
                writer.name("price");
                this.floatAdapter.write(writer, item.getPrice());
                writer.name("name");
                this.stringAdapter.write(writer, item.getName());
                writer.name("lprice");
                this.stringAdapter.write(writer, item.getLocalizedPrice());
                writer.name("prec");
                this.stringAdapter.write(writer, item.getPreCurrency());
                writer.name("postc");
                this.stringAdapter.write(writer, item.getPostCurrency());
                writer.name("locale");
                this.stringAdapter.write(writer, item.getLocale());
                writer.endObject();
            }
        }

        public PurchaseItem readItem(JsonReader reader) throws IOException {
            // Consumes the null token before returning, so the reader is left after the value.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                String alphaId = null;
                String sku = null;
                Float price = null;
                String name = null;
                String localizedPrice = null;
                String preCurrency = null;
                String postCurrency = null;
                String locale = null;
                reader.beginObject();

                while (reader.hasNext()) {
                    String name1 = reader.nextName();
                    // A member whose value is null is consumed and skipped, so its local variable
                    // stays null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        // If a key appears twice, the later value overwrites the earlier one.
                        switch (name1) {
                            case "id":
                                alphaId = this.stringAdapter.read(reader);
                                break;
                            case "sku":
                                sku = this.stringAdapter.read(reader);
                                break;
                            case "price":
                                price = this.floatAdapter.read(reader);
                                break;
                            case "name":
                                name = this.stringAdapter.read(reader);
                                break;
                            case "lprice":
                                localizedPrice = this.stringAdapter.read(reader);
                                break;
                            case "prec":
                                preCurrency = this.stringAdapter.read(reader);
                                break;
                            case "postc":
                                postCurrency = this.stringAdapter.read(reader);
                                break;
                            case "locale":
                                locale = this.stringAdapter.read(reader);
                                break;
                            // Unknown keys are skipped as whole values, including nested objects
                            // or arrays, so extra fields do not stop the parse.
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // Any required key that was absent or null reaches the constructor as null and
                // makes it throw NullPointerException. For example, an object with only id and sku
                // fails on price.
                return new DisplayablePurchaseItemValue(alphaId, sku, price, name, localizedPrice, preCurrency, postCurrency, locale);
            }
        }
    }
}
