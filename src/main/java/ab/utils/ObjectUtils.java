/*
 * Null-safe equality, plus a builder that formats named values as "Type { name : value, ... }" for
 * toString output.
 */
package ab.utils;

import android.support.v4.util.ArrayMap;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; one null against a non-null value is not.
        return a == b || a != null && b != null && a.equals(b);
    }

    public static ObjectUtils.ToStringGenerator toStringGenerator(Object target) {
        return new ObjectUtils.ToStringGenerator(target);
    }

    public static class ToStringGenerator {
        /**
         * Output follows ArrayMap's internal order, which can differ from the order of print
         * calls.
         */
        private final ArrayMap<String, Object> fields;
        private final String typeName;

        ToStringGenerator(Object target) {
            this.fields = new ArrayMap();
            this.typeName = target.getClass().getSimpleName();
        }

        public ObjectUtils.ToStringGenerator print(String name, Object value) {
            // Printing the same name again replaces its earlier value.
            this.fields.put(name, value);
            return this;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("\n" + this.typeName + " ");
            builder.append("{ ");

            for (int i = 0; i < this.fields.size(); ++i) {
                builder.append(String.format("%s : %s", this.fields.keyAt(i), this.fields.valueAt(i)));
                builder.append(", ");
            }

            // Removes the separator left after the last field. Example: fields a=1 and b=2 give
            // "Foo { a : 1, b : 2 }". With no fields the output is "Foo {  }".
            int lastSeparator = builder.lastIndexOf(", ");
            if (lastSeparator != -1) {
                builder.delete(lastSeparator, lastSeparator + 2);
            }

            builder.append(" }");
            return builder.toString();
        }
    }
}
