/*
 * Wraps a Price result together with a list of application errors as a service response. Both
 * values go straight to the inherited response base, which stores and exposes them.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceResponse;
import com.torriren.common.business.model.AppError;
import com.torriren.common.service.model.impl.AbstractServiceResponse;

import java.util.List;

import org.apache.log4j.Logger;

public class PriceResponseImpl
    extends AbstractServiceResponse<Price>
    implements PriceResponse {

  private static final Logger LOG = Logger.getLogger(PriceResponseImpl.class);

  // ----------------------------------------------------------------------------------------------
  public PriceResponseImpl(final Price data,
      final List<AppError> errors) {

    super(data, errors);
  }

}
