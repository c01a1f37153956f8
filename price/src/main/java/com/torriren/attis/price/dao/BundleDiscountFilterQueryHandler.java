package com.torriren.attis.price.dao;

import com.torriren.common.hibernate.HibernateDaoQueryHandler;

/**
 * QueryHandler for BundleDiscountFilter
 * Refer {@link BundleDiscountFilter}
 *
 */
public interface BundleDiscountFilterQueryHandler extends HibernateDaoQueryHandler {
}
