package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.BundleDiscount;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * BundleDiscount Data Access Object
 *
 */
public interface BundleDiscountDAO extends DataAccessObject <BundleDiscount> {
	// BundleDiscount domain model specific methods be added here 
}
