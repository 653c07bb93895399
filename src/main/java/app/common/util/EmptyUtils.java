/*
 * Declares an empty class with no fields or methods.
 */
package app.common.util;

public class EmptyUtils {
}
