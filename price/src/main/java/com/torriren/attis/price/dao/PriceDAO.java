package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.Price;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * DAO interface for Price
 *
 */
public interface PriceDAO extends DataAccessObject<Price> {

}
