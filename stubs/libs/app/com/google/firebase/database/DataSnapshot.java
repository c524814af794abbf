/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): one node of the tree
 * read from the app's asset, with its children, its raw value and its value as a class. Only the members
 * the app calls.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        List<String> p = DatabaseReference.split(path);
        return new DataSnapshot(p.isEmpty() ? key : p.get(p.size() - 1), valueAt(value, p));
    }

    /** Map, List, String, Long, Double, Boolean, or null when the node is absent. */
    public Object getValue() {
        return value;
    }

    /** The node as the given class: a plain value, or an object whose properties are filled by name. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    static Object valueAt(Object tree, List<String> path) {
        Object node = tree;
        for (String part : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(part);
            } else if (node instanceof List && part.matches("\\d+")) {
                List<?> list = (List<?>) node;
                int i = Integer.parseInt(part);
                node = i < list.size() ? list.get(i) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    private static Object convert(Object v, Type type) {
        if (v == null) {
            return null;
        }
        Class<?> c = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (c == Object.class || c.isInstance(v) && (v instanceof String || v instanceof Boolean
                || v instanceof Map || v instanceof List)) {
            return v;
        }
        // Numbers and booleans become text here, unlike Firebase, whose mapper throws when a node
        // that is not a string is read as String.
        if (c == String.class) {
            if (v instanceof Map || v instanceof List) {
                throw new IllegalArgumentException("Can't convert a node to String");
            }
            return String.valueOf(v);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (v instanceof Boolean) {
                return v;
            }
            throw new IllegalArgumentException("Can't convert " + v + " to boolean");
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (c == Long.class || c == long.class) return n.longValue();
            // A long outside the int range is silently truncated here, unlike Firebase, which
            // throws for it.
            if (c == Integer.class || c == int.class) return n.intValue();
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
        }
        if (v instanceof Map) {
            return toBean((Map<?, ?>) v, c);
        }
        // Failures here throw IllegalArgumentException, unlike Firebase, which throws
        // DatabaseException.
        throw new IllegalArgumentException("Can't convert " + v.getClass().getSimpleName() + " to " + c.getName());
    }

    private static Object toBean(Map<?, ?> map, Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object bean = ctor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String name = String.valueOf(e.getKey());
                Method setter = setterFor(c, name);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = fieldFor(c, name);
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(c.getName() + " has no no-argument constructor");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't fill " + c.getName() + ": " + e);
        }
    }

    /** Property names are matched regardless of case ("Data8Key" fills setData8Key / data8Key). */
    private static Method setterFor(Class<?> c, String name) {
        // Firebase matches keys to setters and fields case-sensitively and logs a warning for a
        // key it cannot match, whereas here either case fills the property and an unmatched key is
        // dropped without notice.
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())
                        && m.getName().equalsIgnoreCase("set" + name)) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Field fieldFor(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
