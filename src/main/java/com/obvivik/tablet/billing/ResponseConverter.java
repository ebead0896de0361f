/*
 * Retrofit converter for the billing backends' protobuf messages: answers are read through the
 * message class's static parser (PARSER or parser; else its parseFrom), requests are written as
 * their bytes.
 */
package com.obvivik.tablet.billing;

import com.avast.android.utils.proto.ProtobufConverter;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class ResponseConverter extends ProtobufConverter {

    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
        Parser<?> parser = type instanceof Class<?> ? findParser((Class<?>) type) : null;
        if (parser == null) {
            return super.fromBody(typedInput, type);
        }
        try {
            return parser.parseFrom(typedInput.in());
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    private static Parser<?> findParser(Class<?> messageClass) {
        for (String name : new String[]{"PARSER", "parser"}) {
            try {
                Field field = messageClass.getField(name);
                if (Parser.class.isAssignableFrom(field.getType())) {
                    return (Parser<?>) field.get(null);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // try the other name
            }
        }
        return null;
    }
}
