/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service.model;

/**
 * A request to a service.
 */
public interface ServiceRequest {
}
