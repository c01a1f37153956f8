package com.torriren.attis.price.dao;

import com.torriren.common.hibernate.HibernateDaoQueryHandler;

/**
 * QueryHandler for ProductDiscountFilter
 * Refer {@link ProductDiscountFilter}
 *
 */
public interface ProductDiscountFilterQueryHandler extends HibernateDaoQueryHandler {
}
