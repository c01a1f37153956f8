/*
 * Prices an order one product at a time, leaving each product's price to doGetPriceItem in a
 * subclass. getPrice makes sure the eis service is running, opens a session with the configured
 * credentials, creates an empty Price and passes it with the session key to doGetPriceItem for
 * each product. The finally block ends the session only after every product has been visited, so
 * subclasses must finish their eis work inside that call.
 */
package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.attis.price.service.PriceStrategy;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Price Strategy that deals with a single object only. i.e. a single product
 *
 *
 */
public abstract class AbstactSinglePriceStrategy extends AbstractPriceStrategyEisSupport implements PriceStrategy {

    private static final Logger LOG = Logger.getLogger(AbstactSinglePriceStrategy.class);

    @Override
    public Price getPrice(String businessUnitId, int versionId, String customerId,
            String customerGroupId, Map<String, Object> orderData) {
        Price result = null;
        // Only a stopped or failed service is restarted; whether the restart worked is judged by
        // the isRunning check below, not by the return value of startEisService.
        if (this.getEisService() == null) {
            LOG.error("No eis service is configured");
        } else if (this.getEisService().isStopped()) {
            this.startEisService(this.getEisService());
        } else if (this.getEisService().isFailed()) {
            this.startEisService(this.getEisService());
        } else {
            LOG.debug("Eis Service is already running");
        }
        if (this.getEisService() != null && this.getEisService().isRunning()) {
            String key = this.getEisService().startSession(this.getEisCredentials());
            // A null or empty session key, like a missing or non-running service, makes the method
            // return null.
            if (key == null || key.isEmpty()) {
                LOG.error("Failed to start an eis session");
            } else {
                try {
                    result = this.getEisService().newInstance(Price.class, null, key);
                    // A flat "products" list holds entries that are themselves the product data,
                    // as BundlePriceStrategy builds; otherwise each product under "orderSections"
                    // carries "productTypeId" and a nested "productData" map.
                    if (orderData.containsKey("products")) {
                        List<Map<String, Object>> allData = (List<Map<String, Object>>) orderData.get("products");
                        for (Map<String, Object> allDataItem : allData) {
                            this.doGetPriceItem(businessUnitId, versionId, customerId, customerGroupId, (String) allDataItem.get("productTypeId"), allDataItem, result, key);
                        }
                    } else {
                        List<Map<String, Object>> sections = (List<Map<String, Object>>) orderData.get("orderSections");
                        for (Map<String, Object> section : sections) {
                            List<Map<String, Object>> products = (List<Map<String, Object>>) section.get("products");
                            for (Map<String, Object> product : products) {
                                Map<String, Object> allData = (Map<String, Object>) product.get("productData");

                                PriceItem item = this.doGetPriceItem(businessUnitId, versionId, customerId, customerGroupId, (String) product.get("productTypeId"), allData, result, key);
                                // An unpriced product is logged and skipped, so the returned Price
                                // can hold fewer items than the order has products.
                                if (item == null) {
                                    LOG.error("Failed to price item");
                                }
                            }
                        }
                    }
                } finally {
                    this.getEisService().endSession(key);
                }
            }
        } else {
            LOG.error("Failed to access a running eis service!");
        }
        return result;
    }

    /**
     * Implementations add the product's item to price through the session key and return it, or
     * return null when it cannot be priced.
     */
    protected abstract PriceItem doGetPriceItem(String businessUnitId, int versionId, String customerId, String customerGroupId, String productId, Map<String, Object> data, Price price, String key);
}
