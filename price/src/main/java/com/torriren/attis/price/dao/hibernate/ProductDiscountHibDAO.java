/*
 * Hibernate DAO for ProductDiscount entities on the AbstractHibernateDAO base; it supplies five
 * key property names: versionId, productId, businessUnitId, customerId and customerGroupId.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.ProductDiscountDAO;
import com.torriren.attis.price.model.ProductDiscount;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * ProductDiscount Hibernate DAO Implementation
 * 
 *
 */

public class ProductDiscountHibDAO extends AbstractHibernateDAO <ProductDiscount> implements ProductDiscountDAO {
	
	@SuppressWarnings("rawtypes")
	public ProductDiscountHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"versionId", "productId", "businessUnitId", "customerId", "customerGroupId"};

	@Override
	public final String[] getKeyFieldNames() {
		// A fresh copy is returned, so a caller's edits never reach FIELDS, which every instance
		// of the class reads.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
