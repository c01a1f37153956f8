/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.object;

/**
 * Builds the key of a storable object from its key values, in the order of its key fields.
 */
public final class KeyBuilder {

    private KeyBuilder() { }

    /**
     * @param values the key values
     * @return a new key holding the values
     */
    public static Object[] buildKey(Object... values) {
        return values.clone();
    }
}
