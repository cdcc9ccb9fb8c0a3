/*
 * Gson factory that wraps the reflective adapter of each model type in this package tree. The
 * wrapper fails parsing when a required field is left null. Writing passes straight through.
 * Reading first lets the delegate build the object, then walks its declared fields. Nested model
 * objects are checked as Gson reads them through their own wrapped adapters.
 */
package net.prireno.hrmestv.model;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class StrictTypeAdapterFactory implements TypeAdapterFactory {

    // For types in this package and its subpackages, every non-transient field
    // without @JsonOptional must be present after reading.
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper does not wrap itself and recurse.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        // A type with no package gets the empty name and falls through to the plain delegate.
        final String typePackage = (type.getRawType().getPackage() != null) ? type.getRawType().getPackage().getName() : "";
        final String namespace = StrictTypeAdapterFactory.class.getPackage().getName();

        // The dot guard stops a sibling package, whose name only starts with the same text, from
        // matching.
        return (namespace.equals(typePackage) || typePackage.startsWith(namespace + ".")) ? new TypeAdapter<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public void write(final JsonWriter out, final Object value)
                    throws IOException {
                delegate.write(out, (T)value);
            }

            @Override
            public T read(final JsonReader in) throws IOException {
                final T object = delegate.read(in);
                // A JSON null yields null and skips the field check.
                if (object == null)
                    return null;
                // Only fields declared on the class itself are checked, not inherited ones.
                for (final Field field: type.getRawType().getDeclaredFields()) {
                    if (!Modifier.isTransient(field.getModifiers()) && (field.getAnnotation(JsonOptional.class) == null)) {
                        try {
                            field.setAccessible(true);
                            // Primitive fields come back boxed and never null, so a missing int or
                            // boolean passes with its default value; only reference fields can
                            // fail.
                            if (field.get(object) == null)
                                throw new JsonParseException("Missing field '" + field.getName() + "' in JSON for type " + type.getRawType().getName());
                        } catch (final IllegalArgumentException | IllegalAccessException e) {
                            // Reflection failures are rethrown as parse errors, so callers see a
                            // single exception type.
                            throw new JsonParseException("Failed to access field '" + field.getName() + "' in class " + type.getRawType().getName(), e);
                        }
                    }
                }
                return object;
            }
        } : delegate;
    }
}
