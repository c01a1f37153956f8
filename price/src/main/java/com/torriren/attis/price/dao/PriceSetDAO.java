package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.PriceSet;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * DAO Interface for Price Set
 *
 */
public interface PriceSetDAO extends DataAccessObject< PriceSet> {

}
