/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.service.model.impl;

import com.torriren.common.service.model.ServiceRequest;

import java.io.Serializable;

/**
 * Base of the service requests.
 */
public abstract class AbstractServiceRequest implements ServiceRequest, Serializable {
}
