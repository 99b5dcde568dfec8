/*
 * A one-method mapping from T to R, used by the CollectionUtils converters.
 */
package ab.utils;

public interface Function<T, R> {
    R apply(T input);
}
