package com.torriren.attis.price.dao;

import com.torriren.common.hibernate.HibernateDaoQueryHandler;

/**
 * QueryHandler for PriceSetFilter
 * Refer {@link PriceSetFilter}
 *
 */
public interface PriceSetFilterQueryHandler extends HibernateDaoQueryHandler {

}
