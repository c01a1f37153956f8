package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.attis.price.model.Bundle;
import com.torriren.attis.price.model.BundleDiscount;
import com.torriren.attis.price.model.BundleDiscountFilter;
import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.attis.price.model.impl.BundleDiscountFilterImpl;
import com.torriren.attis.price.service.PriceException;
import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.common.business.model.Money;
import com.torriren.common.business.model.impl.MoneyImpl;
import com.torriren.common.object.KeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.javamoney.moneta.FastMoney;

/**
 * A Price Strategy that attempts to price using defined bundle discounts
 *
 *
 */
public final class BundlePriceStrategy extends AbstractPriceStrategyEisSupport implements PriceStrategy {

    private static final Logger LOG = Logger.getLogger(BundlePriceStrategy.class);

    /**
     * the strategy to use if this one cannot find a suitible price
     */
    private PriceStrategy fallbackStrategy;

    /**
     * Used for sections that match no bundle, and for products outside a bundle. It must be set
     * before pricing.
     */
    public PriceStrategy getFallbackStrategy() {
        return fallbackStrategy;
    }

    public void setFallbackStrategy(PriceStrategy fallbackStrategy) {
        this.fallbackStrategy = fallbackStrategy;
    }

    /**
     *
     * @param businessUnitId
     * @param versionId
     * @param customerId
     * @param customerGroupId
     * @param data
     * @return
     * @throws PriceException
     */
    @Override
    public Price getPrice(String businessUnitId, int versionId, String customerId, String customerGroupId, Map<String, Object> data) throws PriceException {
        Price result = null;
        this.getEisService().startSession(this.getEisCredentials());
        List<Map<String, Object>> sections = (List<Map<String, Object>>) data.get("orderSections");
        for (Map<String, Object> section : sections) {
            Price sectionPrice = this.getSectionPrice(businessUnitId, versionId, customerId, customerGroupId, section);
            if (sectionPrice == null) {
                //##A section that cannot be priced leaves the order unpriced
                result = null;
                break;
            } else if (result == null) {
                result = sectionPrice;
            } else {
                for (PriceItem item : sectionPrice.getItems()) {
                    result.addItem(item);
                }
            }
        }
        return result;
    }

    /**
     *
     * @param businessUnitId
     * @param versionId
     * @param customerId
     * @param customerGroupId
     * @param data
     * @return
     * @throws PriceException
     */
    public Price getSectionPrice(String businessUnitId, int versionId, String customerId, String customerGroupId, Map<String, Object> data) throws PriceException {
        Price result = null;
        List<String> productIds = this.getProductIds((List<Map<String, Object>>) data.get("products"));
        String key = this.getEisService().startSession(this.getEisCredentials());
        List<BundleDiscount> applicable = this.findApplicableBundleDiscounts(businessUnitId, versionId, customerId, customerGroupId, productIds, key);
        if (applicable.isEmpty()) {
            //## There are no subisding bundles, so price using fallback
            result = this.getFallbackStrategy().getPrice(businessUnitId, versionId, customerId, customerGroupId, data);
        } else if (applicable.size() == 1) {
            //##Only one bundle available, apply price
            result = this.processBundle(applicable.get(0), businessUnitId, versionId, customerId, customerGroupId, data, key);
        } else {
            //##In this case we need to start picking the best fit. At this point
            //## we don't know how to do that.
            LOG.error("Bundle resolution not yet supported");
        }
        return result;
    }

    /**
     * Processes a bundle produces a Price record.
     *
     * @param bundleDiscount
     * @param businessUnitId
     * @param versionId
     * @param customerId
     * @param customerGroupId
     * @param data
     * @param key
     * @return
     * @throws PriceException
     */
    private Price processBundle(BundleDiscount bundleDiscount, String businessUnitId, int versionId, String customerId, String customerGroupId, Map<String, Object> data, String key) throws PriceException {
        Price result = null;
        //## The Products that don't belong we just price regularly
        List<Map<String, Object>> singleData = new ArrayList<>();
        //## Need to work out total costs
        Money cost = new MoneyImpl(FastMoney.of(0, "GBP"));
        Money retail = new MoneyImpl(FastMoney.of(0, "GBP"));
        double salesTaxRate = 0d;
        for (Map<String, Object> product : (List<Map<String, Object>>) data.get("products")) {
            String prodId = (String) product.get("productTypeId");
            if (!bundleDiscount.getBundle().getProductIds().contains(prodId)) {
                //## This is a seperately priced product
                singleData.add(product);
            } else {
                BasePrice basePrice = this.getEisService().load(BasePrice.class, KeyBuilder.buildKey(versionId, prodId, businessUnitId), key);
                cost = new MoneyImpl(cost.add(basePrice.getCost()));
                retail = new MoneyImpl(retail.add(basePrice.getRetailPrice()));
                // When bundled products have different rates, the last one read wins.
                salesTaxRate = basePrice.getTax().getPercent();
            }
        }
        //## Price Seperate Items
        Map<String, Object> looseItems = new HashMap<>();
        // Loose products are passed as a flat "products" list, the shape the single-product
        // strategies read without sections.
        looseItems.put("products", singleData);
        Price singlePrice = this.getFallbackStrategy().getPrice(businessUnitId, versionId, customerId, customerGroupId, looseItems);
        List<PriceItem> items = singlePrice.getItems();
        result = this.getEisService().newInstance(Price.class, null, key);
        for (PriceItem item : items) {
            result.addItem(item);
        }
        // One item at quantity 1 with the summed totals. For example, bundled retail prices of
        // 10.00 and 5.00 become a single item at 15.00 before the discount.
        Object[] params = KeyBuilder.buildKey(0, bundleDiscount.getBundle().getBundleId(), 1, cost,
                retail, bundleDiscount.getDiscountPercent(), salesTaxRate);
        result.createNewItem(params);
        return result;
    }

    /**
     * The ProductIds list form the list of products
     *
     * @param data
     * @return
     */
    private List<String> getProductIds(List<Map<String, Object>> data) {
        List<String> result = new ArrayList<>();
        LOG.debug("extracting product ids");
        for (Map<String, Object> dataItem : data) {
            result.add((String) dataItem.get("productTypeId"));
        }
        return result;
    }

    /**
     * Finds all bundle discounts that can be applied.
     *
     * @param businessUnitId
     * @param versionId
     * @param customerId
     * @param customerGroupId
     * @param productIds
     * @param key
     * @return
     */
    private List<BundleDiscount> findApplicableBundleDiscounts(String businessUnitId, int versionId, String customerId, String customerGroupId, List<String> productIds, String key) {
        List<BundleDiscount> result = new ArrayList<>();
        //##Find all bundle discounts
        BundleDiscountFilter filter = new BundleDiscountFilterImpl();
        filter.setBusinessUnitId(businessUnitId);
        filter.setVersionId(String.format("%d", versionId));
        List<BundleDiscount> allBundles = this.getEisService().getAll(BundleDiscount.class, filter, key);
        for (BundleDiscount bundleDiscount : allBundles) {
            // For example, an empty customer and group G1 apply to any customer in G1.
            boolean matches = this.isFor(bundleDiscount.getCustomerId(), customerId) && this.isFor(bundleDiscount.getCustomerGroupId(), customerGroupId);
            Bundle bundle = bundleDiscount.getBundle();
            // Discounts without a bundle are logged and never applied.
            if (bundle == null) {
                LOG.fatal("DATA CORRUPTION. Bundle Discount has no bundle");
            } else {
                for (String prodId : bundle.getProductIds()) {
                    if (!productIds.contains(prodId)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    result.add(bundleDiscount);
                }
            }

        }
        return result;
    }

    /**
     * Whether a discount's customer or customer group id lets it apply to the request's.
     *
     * @param discountId the discount's id, empty where it is for anyone
     * @param requestId the request's id
     * @return true where the discount's id is empty or the request's
     */
    private boolean isFor(String discountId, String requestId) {
        boolean result = discountId == null || discountId.isEmpty() || discountId.equals(requestId);
        return result;
    }

}
