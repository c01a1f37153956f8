/*
 * Prices a single product at its base price less a percentage discount chosen from the product
 * discounts stored for that business unit, product and price set version. doGetPriceItem loads the
 * base price, gathers the discounts and, when there are any, picks one through calculateDiscount,
 * which tries a customer match, then a customer group match, then a discount open to the whole
 * business unit.
 */
package com.torriren.attis.price.service.impl;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.attis.price.model.ProductDiscount;
import com.torriren.attis.price.model.ProductDiscountFilter;
import com.torriren.attis.price.model.impl.ProductDiscountFilterImpl;
import com.torriren.attis.price.service.PriceStrategy;
import com.torriren.common.object.KeyBuilder;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Price Strategy that applies product discounts to the base price
 */
public final class DiscountPriceStrategy extends AbstactSinglePriceStrategy implements PriceStrategy {

    private static final Logger LOG = Logger.getLogger(DiscountPriceStrategy.class);

    @Override
    protected PriceItem doGetPriceItem(String businessUnitId, int versionId, String customerId, String customerGroupId, String productId, Map<String, Object> data,
            Price price, String key) {
        PriceItem result = null;
        //##First Get Base Price
        BasePrice basePrice = this.getEisService().load(BasePrice.class, KeyBuilder.buildKey(versionId, productId, businessUnitId), key);
        // Without a base price the product yields null and no item is added to the Price.
        if (basePrice != null) {
            //##Load all discounts
            //## First get all
            ProductDiscountFilter filter = new ProductDiscountFilterImpl();
            filter.setBusinessUnitId(businessUnitId);
            filter.setProductId(productId);
            filter.setVersionId(String.format("%d", versionId));
            List<ProductDiscount> discounts = this.getEisService().getAll(ProductDiscount.class, filter, key);
            double discount = 0d;
            // A null or empty discount list leaves the discount at 0.
            if (discounts != null && !discounts.isEmpty()) {
                discount = this.calculateDiscount(discounts, customerId, customerGroupId);
            }
            //##Price Item Creation
            Object[] params = KeyBuilder.buildKey(0, productId, 1, basePrice.getCost(),
                    basePrice.getRetailPrice(), discount, basePrice.getTax().getPercent());
            // The parameter array passes, in order, 0, the product id, 1, base cost, base retail
            // price, the chosen discount and the tax percent to createNewItem on the shared Price.
            result = price.createNewItem(params);
        } else {
            LOG.error("Failed to find base price of " + productId);
        }
        return result;
    }

    private double calculateDiscount(List<ProductDiscount> discounts, String customerId, String customerGroupId) {
        //### Determine who this discount applies to
        //## First check the customer
        double result = this.getCustomerDiscount(discounts, customerId);
        // A tier result of exactly 0 counts as no match, so a 0% customer discount falls through
        // to the group tier. Example: discounts for customer C7 at 10, group G2 at 5 and an open
        // one at 2 give 10 for C7, 5 for another customer in G2 and 2 for anyone else.
        if (result == 0d) {
            //## Then the customer group
            result = this.getCustomerGroupDiscount(discounts, customerGroupId);
        }
        //##then anyone in the business unit.
        if (result == 0d) {
            result = this.getBusinessUnitDiscount(discounts);
        }
        return result;

    }

    private double getCustomerDiscount(List<ProductDiscount> discounts, String customerId) {
        double result = 0d;
        // The first matching discount in list order wins; later matches, here and in the two tiers
        // below, are ignored.
        for (ProductDiscount discount : discounts) {
            if (discount.getCustomerId() != null && !discount.getCustomerId().isEmpty() && discount.getCustomerId().equals(customerId)) {
                result = discount.getDiscountPercent();
                break;
            }
        }
        return result;
    }

    private double getCustomerGroupDiscount(List<ProductDiscount> discounts, String customerGroupId) {
        double result = 0d;
        for (ProductDiscount discount : discounts) {
            if (discount.getCustomerGroupId() != null && !discount.getCustomerGroupId().isEmpty() && discount.getCustomerGroupId().equals(customerGroupId)) {
                result = discount.getDiscountPercent();
                break;
            }
        }
        return result;
    }

    private double getBusinessUnitDiscount(List<ProductDiscount> discounts) {
        double result = 0d;
        for (ProductDiscount discount : discounts) {
            // Only discounts with both customer id and customer group id null or empty apply to
            // everyone in the business unit.
            if ((discount.getCustomerId() == null || discount.getCustomerId().isEmpty()) && (discount.getCustomerGroupId() == null || discount.getCustomerGroupId().isEmpty())) {
                result = discount.getDiscountPercent();
                break;
            }
        }
        return result;
    }
}
