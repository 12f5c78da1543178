/*
 * Reads the type argument of an anonymous subclass, which the JVM keeps in that subclass's generic
 * superclass.
 */
package core.base.utils.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type: new TypeToken&lt;List&lt;String&gt;&gt;() {}.getType() is List&lt;String&gt;.
 */
public abstract class TypeToken<T> {

    public final Type type;

    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            // Reached when TypeToken is subclassed without a type argument, because the superclass
            // is then a plain Class.
            throw new RuntimeException("Missing type parameter.");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
