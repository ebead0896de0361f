package com.avast.android.burger.event;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;

import java.util.List;

/**
 * An event whose type path, parameters and blob are set through a {@link Builder}; the subclasses
 * give the type path (a template with the ids filled in).
 */
public class TemplateBurgerEvent extends BaseEvent {

    protected TemplateBurgerEvent(Builder builder) {
        super(builder.eventBuilder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        final EventBuilder eventBuilder = BaseEvent.newBuilder();

        Builder() {
        }

        public Builder eventType(int[] types) {
            eventBuilder.setTypes(types);
            return this;
        }

        public Builder customParams(List<CustomParam> params) {
            for (CustomParam param : params) {
                eventBuilder.addParam(param);
            }
            return this;
        }

        public Builder blob(byte[] blob) {
            eventBuilder.setBlob(blob);
            return this;
        }

        public Builder blobType(int blobType) {
            eventBuilder.setFlags(blobType);
            return this;
        }
    }
}
