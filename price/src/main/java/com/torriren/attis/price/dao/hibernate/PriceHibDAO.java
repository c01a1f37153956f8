/*
 * Hibernate DAO for Price entities on the AbstractHibernateDAO base; its only addition is naming
 * priceId as the single key property.
 */
package com.torriren.attis.price.dao.hibernate;

import com.torriren.attis.price.dao.PriceDAO;
import com.torriren.attis.price.model.Price;
import com.torriren.common.hibernate.AbstractHibernateDAO;
import com.torriren.common.session.service.SessionService;

import org.hibernate.SessionFactory;

/**
 * Hibernate DAO implementation for Price
 *
 */
public final class PriceHibDAO extends AbstractHibernateDAO <Price> implements PriceDAO {
	
	@SuppressWarnings("rawtypes")
	public PriceHibDAO(Class cls, Class qhInterface, SessionService sessionService, SessionFactory sessionFactory) {
		super(cls, qhInterface, sessionService, sessionFactory);
	}
	
	private static final String[] FIELDS = {"priceId"};

	@Override
	public String[] getKeyFieldNames() {
		// Hands out the static array itself, not a copy, so every caller receives the same
		// instance.
		return FIELDS;
	}
}
