/*
 * Lets Retrofit send and receive a_2 objects as raw binary bodies. fromBody checks the declared
 * return type and the response's MIME type, then calls the class's static parseFrom(InputStream)
 * by reflection; toBody wraps the byte array from af() tagged application/octet-stream. A wrong
 * declared type raises IllegalArgumentException, while a bad response raises ConversionException.
 */
package com.avast.android.networksecurity.internal.scan2;

import com.google.c.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class ProtoConverter implements Converter {

    private static final String OCTETSTREAM_TYPE = "application/octet-stream";

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Generic types such as List<X> are not Class instances and are rejected here.
        if (!(type instanceof Class<?>)) {
            throw new IllegalArgumentException("Expected a raw Class<?> but was " + type);
        }

        Class<?> messageClass = (Class<?>) type;
        if (!a_2.class.isAssignableFrom(messageClass)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + messageClass.getName());
        }

        final String responseMime = body.mimeType();
        // The match is exact and case-sensitive, so a text/html error page, for example, fails
        // here before any parsing.
        if (!OCTETSTREAM_TYPE.equals(responseMime)) {
            throw new ConversionException("Response content type was not a proto: " + responseMime);
        }

        try {
            // Every generated message class has a static parseFrom(InputStream)
            Method method = messageClass.getMethod("parseFrom", InputStream.class);
            return method.invoke(null, body.in());
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the ConversionException carries the exception that
            // parseFrom itself threw.
            throw new ConversionException(messageClass.getName() + ".parseFrom() failed", e.getCause());
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + messageClass.getName());
        } catch (IllegalAccessException e) {
            // Treated as unreachable, since getMethod only finds public methods.
            throw new AssertionError();
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // A null object also fails the instanceof test, which is why the message names null
        // explicitly.
        if (!(object instanceof a_2)) {
            throw new IllegalArgumentException(
                    "Expected a protobuf message but was " + (object != null ? object.getClass().getName() : "null")
            );
        }

        final byte[] b = ((a_2) object).af();
        return new TypedByteArray(OCTETSTREAM_TYPE, b);
    }
}
