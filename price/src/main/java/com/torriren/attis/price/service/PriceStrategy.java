package com.torriren.attis.price.service;

import com.torriren.attis.price.model.Price;

import java.util.Map;

/**
 * The PriceStrategy defines an interface for a set of algorithms to provide a
 * price for a given object in the attis marketplace. Each strategy will depend
 * on the Context and Object being priced.
 *
 */
public interface PriceStrategy {

    /**
     *
     * @param businessUnitId
     * @param versionId
     * @param customerId
     * @param customerGroupId
     * @param orderData
     * @return
     * @throws PriceException
     */
    public Price getPrice(String businessUnitId, int versionId, String customerId, String customerGroupId, Map<String, Object> orderData) throws PriceException;
}
