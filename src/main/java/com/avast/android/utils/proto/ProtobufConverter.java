/*
 * Converts between Retrofit bodies and protobuf messages. fromBody checks that the target is a raw
 * class implementing MessageLite, requires the application/octet-stream content type, and calls
 * the class's static parseFrom(InputStream) through reflection. toBody serializes a message with
 * toByteArray and labels it with that same content type. Wrong argument types raise
 * IllegalArgumentException, while content problems raise ConversionException.
 */
package com.avast.android.utils.proto;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import com.google.protobuf.MessageLite;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter that sends and reads protobuf messages as application/octet-stream bodies.
 */
public class ProtobufConverter implements Converter {

    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {

        // Parameterized or other generic Types are rejected; only a plain Class is accepted.
        if (!(type instanceof Class<?>)) {
            throw new IllegalArgumentException("Expected a raw Class<?> but was " + type);
        }
        Class<?> c = (Class<?>) type;
        if (!MessageLite.class.isAssignableFrom(c)) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + c.getName());
        }

        String mime = typedInput.mimeType();
        // The comparison is exact, so a value carrying parameters, such as one with a charset
        // suffix, is rejected.
        if (!"application/octet-stream".equals(mime)) {
            throw new ConversionException("Response content type was not a proto: " + mime);
        }

        try {
            Method parseFrom = c.getMethod("parseFrom", InputStream.class);
            // parseFrom is static, so it is invoked with a null receiver.
            Object body = parseFrom.invoke(null, typedInput.in());
            return body;
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside parseFrom, such as those for malformed bytes, arrive
            // wrapped in InvocationTargetException.
            throw new ConversionException(c.getName() + ".parseFrom() failed", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Expected a protobuf message but was " + c.getName(), e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (IOException e) {
            // Raised by typedInput.in() or by reading the body.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {

        if (!(object instanceof MessageLite)) {
            // Null is rejected too, and the message then names "null" instead of a class.
            throw new IllegalArgumentException(
                    "Expected a protobuf message but was " + (object != null ? object.getClass().getName() : "null"));
        }

        byte[] bytes = ((MessageLite) object).toByteArray();
        return new TypedByteArray("application/octet-stream", bytes);
    }
}
