package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * BasePrice Data Access Object
 * 
 *
 */
public interface BasePriceDAO extends DataAccessObject <BasePrice> {
	//BasePrice domain model specific methods be added here 
}
