/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.json;

/**
 * An object that renders itself as JSON.
 */
public interface JsonCompatible {

    /**
     * @return this object as a JSON text
     */
    String toJson();
}
