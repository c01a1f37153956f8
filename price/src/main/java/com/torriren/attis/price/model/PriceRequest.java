package com.torriren.attis.price.model;

import com.torriren.common.service.model.ServiceRequest;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the business unit, customer and customer group that discounts also hold, plus an untyped
 * price data map.
 */
public interface PriceRequest extends ServiceRequest, Serializable {

    /**
     * @return business unit ID
     */
    public String getBusinessUnitId();

    /**
     *
     * @return customer ID
     */
    public String getCustomerId();

    /**
     *
     * @return customer group ID
     */
    public String getCustomerGroupId();

    /**
     *
     * @return price data
     */
    public Map<String, Object> getPriceData();

}
