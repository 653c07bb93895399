/*
 * Gives a fragment's arguments bundle, attaching an empty one when there is none, so callers can
 * read and put values without null checks; every alias here delegates to getArgs. inject copies
 * matching arguments into the fragment's declared fields by reflection. It reads through getArgs,
 * so it also works on a fragment created without arguments.
 */
package com.garlanix.tg.parent.common.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A fragment's arguments, never null: a fragment started without arguments gets an empty bundle.
 */
public class FragmentArgs {

    public static Bundle getArgs(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            // Attaching the new bundle means later puts into it are seen by the fragment; AndroidX
            // throws IllegalStateException here once the fragment's state has been saved.
            fragment.setArguments(args);
        }
        return args;
    }

    public static Bundle getArguments(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle get(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle from(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle of(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle getBundle(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle getSafeBundle(Fragment fragment) {
        return getArgs(fragment);
    }

    public static Bundle requireArguments(Fragment fragment) {
        return getArgs(fragment);
    }

    /**
     * Sets each non-static field of the fragment's own class that has an argument of the same
     * name and a fitting type.
     */
    public static void inject(Fragment fragment) {
        Bundle args = getArgs(fragment);
        // getDeclaredFields covers only the concrete class, so fields declared in a superclass are
        // never filled.
        for (Field field : fragment.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !args.containsKey(field.getName())) {
                continue;
            }
            Object value = args.get(field.getName());
            Class<?> type = field.getType();
            // A null argument matches any field, and a primitive field accepts its own box type:
            // an int field takes an Integer but not a Long. A value of the wrong type is skipped
            // without error.
            if (value == null || type.isInstance(value) || (type.isPrimitive() && isBoxOf(type, value))) {
                try {
                    field.setAccessible(true);
                    // null cannot go into a primitive field (field.set would throw), so such a
                    // field keeps its current value.
                    if (value != null || !type.isPrimitive()) {
                        field.set(fragment, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean isBoxOf(Class<?> primitive, Object value) {
        // Only int, long, boolean, double and float are matched, so byte, short and char fields
        // are never filled.
        return (primitive == int.class && value instanceof Integer)
                || (primitive == long.class && value instanceof Long)
                || (primitive == boolean.class && value instanceof Boolean)
                || (primitive == double.class && value instanceof Double)
                || (primitive == float.class && value instanceof Float);
    }
}
