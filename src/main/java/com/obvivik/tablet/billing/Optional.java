/*
 * A value that may be absent: the campaigns hand an overlay (or its fragment) back in one, so a
 * lookup that finds nothing passes no null across threads.
 */
package com.obvivik.tablet.billing;

public final class Optional<T> {

    private static final Optional<?> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws IllegalStateException when the value is absent
     */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value.");
        }
        return value;
    }
}
