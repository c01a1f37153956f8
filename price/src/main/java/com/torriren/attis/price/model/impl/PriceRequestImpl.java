/*
 * Carries the inputs of a pricing request: a business unit, a customer, a customer group and a map
 * of free-form price data.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.PriceRequest;
import com.torriren.common.service.model.impl.AbstractServiceRequest;

import java.util.Map;

/**
 * All fields are final and there are no setters, so the references are fixed once the request is
 * constructed.
 */
public class PriceRequestImpl
    extends AbstractServiceRequest
    implements PriceRequest {

  private final String               businessUnitId;
  private final String               customerId;
  private final String               customerGroupId;
  private final Map<String, Object>  priceData;

  // ----------------------------------------------------------------------------------------------
  public PriceRequestImpl(final String newBusinessUnitId,
      final String newCustomerId,
      final String newCustomerGroupId,
      final Map<String, Object> data) {

    super();

    this.businessUnitId = newBusinessUnitId;
    this.customerId = newCustomerId;
    this.customerGroupId = newCustomerGroupId;
    // The caller's map is stored by reference, so changes the caller makes to it later are visible
    // through getPriceData; a null map is kept as null.
    this.priceData = data;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getBusinessUnitId() {

    return this.businessUnitId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getCustomerId() {

    return this.customerId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getCustomerGroupId() {

    return this.customerGroupId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Map<String, Object> getPriceData() {

    return this.priceData;
  }
}
