package com.android.internal.util;

/**
 * Test-only: a hidden platform interface that Fresco 1.5.0 names and android-all 35 no longer has.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
