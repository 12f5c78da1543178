/*
 * Builds java.lang.reflect.Type values for generic types at run time. Type arguments are collected
 * in call order, then build wraps them with the raw class in a ParameterizedType implementation.
 * It compares equal to any other ParameterizedType with the same raw type, arguments and owner.
 */
package core.base.utils.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a parameterized type at run time:
 * TypeBuilder.newInstance(Result.class).addTypeParam(User.class).build() is Result&lt;User&gt;.
 */
public class TypeBuilder {

    public final Class<?> raw;
    /**
     * Type arguments in the order they were added, which is their order in the built type.
     */
    public final List<Type> args = new ArrayList<Type>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw);
    }

    public TypeBuilder addTypeParam(Type type) {
        args.add(type);
        return this;
    }

    public Type build() {
        // Without arguments the raw class itself is returned, so newInstance(String.class).build()
        // is String.class.
        if (args.isEmpty()) {
            return raw;
        }
        return new ParameterizedTypeImpl(raw, args.toArray(new Type[args.size()]));
    }

    public static class ParameterizedTypeImpl implements ParameterizedType {

        public final Class<?> raw;
        public final Type[] args;

        public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
            this.raw = raw;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // A clone is returned so callers cannot change this type's arguments through the
            // array.
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            // Null for a top-level class; the enclosing class for a nested one.
            return raw.getEnclosingClass();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType other = (ParameterizedType) o;
            // Compares against any ParameterizedType implementation, not just this class, by raw
            // type, arguments and owner.
            return raw.equals(other.getRawType()) && Arrays.equals(args, other.getActualTypeArguments())
                    && (getOwnerType() == null ? other.getOwnerType() == null : getOwnerType().equals(other.getOwnerType()));
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(args) ^ raw.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(raw.getName()).append('<');
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                // For List with one argument String this prints java.util.List<java.lang.String>.
                sb.append(args[i].getTypeName());
            }
            return sb.append('>').toString();
        }
    }
}
