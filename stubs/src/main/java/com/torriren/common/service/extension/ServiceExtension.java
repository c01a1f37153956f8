/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service.extension;

/**
 * A service that turns requests into responses.
 *
 * @param <Q> the request type
 * @param <R> the response type
 */
public interface ServiceExtension<Q, R> {

    /**
     * @param request the request
     * @return the response
     */
    R process(Q request);
}
