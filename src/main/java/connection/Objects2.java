package connection;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Helper class for reflexive implementations of equals and toString.
 */
public final class Objects2 {

    /**
     * Returns true if both arguments are the same reference, or if the first
     * one is non-null and its {@link Object#equals} method accepts the second.
     */
    public static boolean equal(Object a, Object b) {
        // This also covers both arguments being null.
        if (a == b) return true;
        if (a == null) return false;
        // Symmetry depends on a.equals, so equal(a, b) can differ from equal(b, a).
        return a.equals(b);
    }

    /**
     * A helper class for reflexively implementing the toString() method. This class determines the class name and field
     * name/value mapping based on calls to {@link ToStringHelper#add(String, Object)}.
     */
    public static final class ToStringHelper {

        public final List<String> fields;

        public final Object reference;

        public ToStringHelper(Object reference) {
            // A null reference fails here with NullPointerException, not later in toString.
            this.reference =
                    Objects.requireNonNull(reference, "null reference");
            this.fields = new ArrayList<>();
        }

        /**
         * Adds an additional field to the toString output in the format "fieldName=fieldValue"
         */
        public ToStringHelper add(String fieldName, Object value) {
            // A null value prints as "null".
            String field = fieldName + "=" + value;
            fields.add(field);
            return this;
        }

        @Override
        public String toString() {
            // For example, add("id", 5).add("name", null) on a Foo gives "Foo{id=5, name=null}".
            // An anonymous class has an empty simple name, so its output starts with "{".
            StringBuilder builder = new StringBuilder(100);
            builder.append(reference.getClass().getSimpleName());
            builder.append('{');

            for (int i = 0, fieldsSize = fields.size(); i < fieldsSize; i++) {
                builder.append(fields.get(i));
                if (i < fieldsSize - 1) {
                    builder.append(", ");
                }
            }
            builder.append('}');
            return builder.toString();
        }
    }
}
