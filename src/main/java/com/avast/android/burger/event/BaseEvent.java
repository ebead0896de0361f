/*
 * Wraps one protobuf Event that is built once by a nested builder. Subclasses get a builder from
 * newBuilder, chain setters for the type path, custom params, blob and flags, and pass it to the
 * protected constructor, which calls build. When the builder is created it asks the component
 * holder to inject product params and a config. If there is no component, the event still builds,
 * but a leading zero type stays zero and no injected params are merged. Build checks the types,
 * swaps a leading zero for the configured product prefix, merges params, and stamps the time and
 * zone offset.
 */
package com.avast.android.burger.event;

import com.avast.analytics.burger.proto.BurgerProto.CustomParam;
import com.avast.analytics.burger.proto.BurgerProto.Event;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.di.BurgerComponent;
import com.avast.android.burger.internal.di.ComponentHolder;
import com.avast.android.burger.logging.Loggers;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Base event, i.e. event with bare minimum of data specified
 *
 */
public class BaseEvent {

    private final Event event;

    protected BaseEvent(final EventBuilder eventBuilder) {
        // Build throws IllegalArgumentException when no type is set or a type is null, so a
        // subclass constructor given such a builder fails.
        this.event = eventBuilder.build();
    }

    public final Event getEvent() {
        return event;
    }

    protected static EventBuilder newBuilder() {
        return new EventBuilder();
    }

    @Override
    public String toString() {
        return EventUtils.toJson(event);
    }

    public String getTypeString() {
        // The type path joined with dots, e.g. types 42, 1, 7 give "42.1.7".
        return EventUtils.joinTypes(event);
    }

    public static final class EventBuilder {

        /**
         * Filled by injection; stays null when no component exists, and build then leaves a zero
         * first type unchanged.
         */
        protected BurgerConfig config;

        private List<Integer> types;
        /**
         * Injected product params; on a key clash with a caller param, the injected one is kept.
         */
        protected List<CustomParam> params;
        /**
         * Created lazily by addParam; params added with the same key are all kept here.
         */
        private List<CustomParam> customParams = null;
        /**
         * Captured in milliseconds when the builder is created, not when build runs.
         */
        private long time = System.currentTimeMillis();
        private int zoneOffset;
        private byte[] blob = null;
        private int flags;

        {
            // The instance initializer runs before the constructor body, so params and config are
            // already injected, or left null, by the time any setter is called.
            BurgerComponent component = ComponentHolder.getComponent();
            if (component != null) {
                component.inject(this);
            } else {
                Loggers.burgerLogger.warn("Init was not completed! Event will be valid for only internal library use!");
            }

        }

        private EventBuilder() {
            // The time field is already set because field initializers run first. getOffset(time)
            // includes daylight saving at that instant. For example, 7,200,000 ms / 60,000 gives
            // 120 minutes.
            zoneOffset = computeZoneOffset(TimeZone.getDefault(), time);
        }

        private int computeZoneOffset(TimeZone tz, long time) {
            return tz.getOffset(time) / (1000 * 60);
        }

        public EventBuilder setTypes(int[] types) {
            // A null array throws NullPointerException inside toIntegerList. The resulting list is
            // mutable, and build may overwrite its first element.
            this.types = EventUtils.toIntegerList(types);
            return this;
        }

        public EventBuilder addParam(String s, String s1) {
            if (customParams == null) {
                customParams = new ArrayList<CustomParam>();
            }

            CustomParam.Builder param = CustomParam.newBuilder();
            param.setKey(s);
            // A null s1 leaves the value unset, so the param carries only its key.
            if (s1 != null) {
                param.setValue(s1);
            }

            customParams.add(param.build());

            return this;
        }

        public EventBuilder addParam(CustomParam param) {
            if (customParams == null) {
                customParams = new ArrayList<CustomParam>();
            }
            customParams.add(param);
            return this;
        }

        public EventBuilder setBlob(final byte[] blob) {
            if (blob == null) {
                this.blob = null;
            } else {
                // Copies the array so that later changes to the caller's array do not reach the
                // event.
                this.blob = new byte[blob.length];
                System.arraycopy(blob, 0, this.blob, 0, blob.length);
            }

            return this;
        }

        public EventBuilder setFlags(final int flags) {
            // Written as the blob type only when a blob is set; otherwise it is ignored.
            this.flags = flags;
            return this;

        }

        protected Event build() {
            if (types == null || types.isEmpty()) {
                throw new IllegalArgumentException("Event type is not set");
            }
            if (types.contains(null)) {
                throw new IllegalArgumentException("Event type cannot contain null");
            }

            Event.Builder builder = Event.newBuilder();

            // Only a zero first type is replaced. For example, [0, 0, 11] with prefix P becomes
            // [P, 0, 11]. This writes into the builder's own list.
            if (config != null && types.get(0) == 0) {
                types.set(0, config.getProductEventTypePrefix());
            }
            builder.addAllType(types);

            List<CustomParam> custom = null;

            if (customParams != null && !customParams.isEmpty()) {
                // Copies the list so that the removals below never touch the builder's
                // customParams.
                custom = new ArrayList<CustomParam>(customParams);
            }

            if (params != null && !params.isEmpty()) {
                if (custom == null) {
                    custom = new ArrayList<CustomParam>(params);
                } else {
                    /*
                     * Normally, all the contained params are supposed to be used, i.e. appended to the product extras
                     * of the event. In case there is a key collision, the pre-defined product extra as a protected part
                     * of the SDK is preferred.
                     */
                    for (int i = 0; i < custom.size(); i++) {
                        // Drops each caller param whose key matches any injected param; i--
                        // offsets the index shift after a removal. For example, caller [a, b] and
                        // injected [b, c] leave [a], then addAll gives [a, b(injected), c].
                        final CustomParam customParam = custom.get(i);
                        for (int j = 0; j < params.size(); j++) {
                            final CustomParam extraParam = params.get(j);
                            if (customParam.getKey().equals(extraParam.getKey())) {
                                custom.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                    custom.addAll(params);
                }
            }

            if (custom != null) {
                builder.addAllCustomParams(custom);
            }
            builder.setTimeZoneOffset(zoneOffset);
            // Integer division truncates to whole seconds, e.g. 12,345 ms becomes 12.
            builder.setTime(time / 1000);

            if (blob != null) {
                // The blob type is written only alongside a blob, and it is 0 unless setFlags was
                // called.
                builder.setBlob(ByteString.copyFrom(blob));
                builder.setBlobType(flags);
            }

            return builder.build();
        }
    }
}
