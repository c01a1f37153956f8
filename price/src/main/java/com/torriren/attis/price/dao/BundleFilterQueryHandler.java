package com.torriren.attis.price.dao;

import com.torriren.common.hibernate.HibernateDaoQueryHandler;

/**
 * QueryHandler for BundleFilter
 * Refer {@link BundleFilter}
 *
 */
public interface BundleFilterQueryHandler extends HibernateDaoQueryHandler {
}
