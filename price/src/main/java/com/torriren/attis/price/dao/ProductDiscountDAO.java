package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.ProductDiscount;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * ProductDiscount Data Access Object
 *
 */
public interface ProductDiscountDAO extends DataAccessObject <ProductDiscount> {
	// ProductDiscount domain model specific methods be added here 
}
