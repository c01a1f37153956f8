package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.Bundle;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * Bundle Data Access Object
 *
 */
public interface BundleDAO extends DataAccessObject <Bundle> {
	// Bundle domain model specific methods be added here 
}
