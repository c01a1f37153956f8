/*
 * Prices each product at its base retail price with no discount, using the session key and Price
 * supplied by the single-product base class.
 */
package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.common.object.KeyBuilder;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Price Strategy that prices each product at its base retail price
 *
 *
 */
public final class RetailPriceStrategy extends AbstactSinglePriceStrategy implements PriceStrategy {

    private static final Logger LOG = Logger.getLogger(RetailPriceStrategy.class);

    @Override
    protected PriceItem doGetPriceItem(String businessUnitId, int versionId, String customerId, String customerGroupId, String productId, Map<String, Object> data,
            Price price, String key) {
        PriceItem result = null;
        //##First Get Base Price
        BasePrice basePrice = this.getEisService().load(BasePrice.class, KeyBuilder.buildKey(versionId, productId, businessUnitId), key);
        // A missing base price returns null and adds nothing; otherwise the item gets 0, the
        // product id, 1, cost, retail price, a 0 discount and the tax percent, the same parameter
        // layout as the discount strategy.
        if (basePrice != null) {
            //##Price Item
            Object[] params = KeyBuilder.buildKey(0, productId, 1, basePrice.getCost(),
                    basePrice.getRetailPrice(), 0d, basePrice.getTax().getPercent());
            result = price.createNewItem(params);
        } else {
            LOG.error("Failed to find price of " + productId);
        }
        return result;
    }

}
