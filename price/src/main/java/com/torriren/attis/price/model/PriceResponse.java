package com.torriren.attis.price.model;

import com.torriren.common.service.model.ServiceResponse;

import java.io.Serializable;

/**
 * Price service response.
 */
public interface PriceResponse extends ServiceResponse<Price>, Serializable {

}
