/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.object;

import java.util.Objects;

/**
 * Null-safe equality for the fields of model objects.
 */
public final class EqualsTool {

    private EqualsTool() { }

    /**
     * @param first a value or null
     * @param second a value or null
     * @return true where both are null or equal
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
