/*
 * Single-argument Object function whose apply may throw the listed checked reflection exceptions.
 */
package app.functional;

import java.lang.reflect.InvocationTargetException;

public interface ThrowingFunction {
    Object apply(Object param) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException;
}
