/*
 * Hibernate DAO for BundleDiscount entities on the AbstractHibernateDAO base; its only addition is
 * the key property names versionId, businessUnitId, customerId and customerGroupId.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.BundleDiscountDAO;
import com.torriren.attis.price.model.BundleDiscount;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import java.util.Arrays;

import org.hibernate.SessionFactory;

/**
 * BundleDiscount Hibernate DAO Implementation
 * 
 *
 */

public class BundleDiscountHibDAO extends AbstractHibernateDAO <BundleDiscount> implements BundleDiscountDAO {
	
	@SuppressWarnings("rawtypes")
	public BundleDiscountHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"versionId", "businessUnitId", "customerId", "customerGroupId"};

	@Override
	public final String[] getKeyFieldNames() {
		// A copy is returned on each call, so changes a caller makes never reach the static FIELDS
		// array.
		return Arrays.copyOf(FIELDS, FIELDS.length);
	}

}
