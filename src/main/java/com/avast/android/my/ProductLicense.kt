/*
 * Base type for licenses, with a Gson adapter that stores any license as an object holding a
 * licenseType tag and a license value. Writing picks the subtype's generated adapter by runtime
 * type and writes the tag first. Reading expects that exact key order: it reads the tag, then
 * hands the nested value to the matching subtype adapter. The subtype adapters are created lazily,
 * on first use, from the same Gson instance.
 */
package com.avast.android.my

import android.os.Parcelable
import com.avast.android.my.internal.Logger
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Class represents license applied in MyAvast module
 */
abstract class ProductLicense : Parcelable {

    companion object {
        private const val TAG_LICENSE_TYPE = "licenseType"
        private const val TAG_LICENSE = "license"

        fun typeAdapter(gson: Gson): TypeAdapter<ProductLicense> = ProductLicenseAdapter(gson)

        class ProductLicenseAdapter(val gson: Gson) : TypeAdapter<ProductLicense>() {
            private val stringAdapter: TypeAdapter<String> = gson.getAdapter(String::class.java)

            private val alphaAdapter by lazy { AlphaProductLicense.typeAdapter(gson) }
            private val googleAdapter by lazy { GoogleProductLicense.typeAdapter(gson) }
            private val iceAdapter by lazy { IceProductLicense.typeAdapter(gson) }

            override fun write(out: JsonWriter?, license: ProductLicense?) {
                // A null license writes JSON null, while a null writer writes nothing.
                if (license == null || out == null) {
                    out?.nullValue()
                    return
                }

                out.beginObject()
                when {
                    license is AlphaProductLicense -> {
                        writeLicenseType(out, "ALPHA")
                        alphaAdapter.write(out, license)
                    }
                    license is GoogleProductLicense -> {
                        writeLicenseType(out, "GOOGLE")
                        googleAdapter.write(out, license)
                    }
                    license is IceProductLicense -> {
                        writeLicenseType(out, "ICE")
                        iceAdapter.write(out, license)
                    }
                    else -> {
                        // The object is still closed below, so an unknown subclass serializes as
                        // an empty object {}.
                        Logger.getLogger().e("Unable to serialize unknown class: ${license.javaClass.canonicalName}")
                    }
                }
                out.endObject()
            }

            // Leaves the writer just after the license name, so the caller's next write becomes
            // that key's value; for example, ALPHA gives {"licenseType":"ALPHA","license":{...}}.
            private fun writeLicenseType(out: JsonWriter, value: String) {
                out.name(TAG_LICENSE_TYPE)
                stringAdapter.write(out, value)
                out.name(TAG_LICENSE)
            }

            override fun read(reader: JsonReader?): ProductLicense? {
                if (reader == null) return null

                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }

                var license: ProductLicense? = null

                reader.beginObject()
                // An empty object {} reads as null.
                if (reader.hasNext()) {
                    // The tag must come first and be non-null; a different first key or a null tag
                    // makes the read return null.
                    if (reader.nextName() != TAG_LICENSE_TYPE || reader.peek() == JsonToken.NULL) {
                        return null
                    }

                    val licenseType = stringAdapter.read(reader)
                    // A second key named license, with a value, must follow the tag; otherwise
                    // null is returned.
                    if (!reader.hasNext() || reader.nextName() != TAG_LICENSE || !reader.hasNext()) {
                        return null
                    }

                    when (licenseType) {
                        "ALPHA" -> license = alphaAdapter.read(reader)
                        "GOOGLE" -> license = googleAdapter.read(reader)
                        "ICE" -> license = iceAdapter.read(reader)
                        else -> {
                            Logger.getLogger().d("Unknown serialized licenseType: $licenseType, value skipped")
                            // Skipping the value lets endObject below close the object, and null
                            // is returned for the unknown type.
                            reader.skipValue()
                        }
                    }
                }

                reader.endObject()
                return license
            }
        }
    }
}
