/*
 * Two Integer constants; database is set from defaultValue, so both are 1.
 */
package app.constants2;

public final class Defaults {
    public static final Integer defaultValue = 1;
    public static final Integer database = defaultValue;
}
