/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.object;

import java.util.Objects;

/**
 * Folds the fields of model objects into a hash code.
 */
public final class HashCodeTool {

    private static final int PRIME = 37;

    private HashCodeTool() { }

    /**
     * @param seed the hash so far
     * @param value the next field, or null
     * @return the hash with the field folded in
     */
    public static int hash(int seed, Object value) {
        return seed * PRIME + Objects.hashCode(value);
    }
}
