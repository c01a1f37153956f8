package com.torriren.attis.price.model;

import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import javax.money.MonetaryAmount;

/**
 * One priced line. Amounts are javax.money MonetaryAmount values, not the Money type used by
 * BasePrice and Discount, while the discount and tax rate are plain doubles.
 */
public interface PriceItem extends ModelObject, JsonCompatible {

    public int getLineIndex();

    /**
     * @return the productId
     */
    public String getProductId();

    /**
     * @return the quantity
     */
    public int getQuantity();

    /**
     * @return the costPrice
     */
    public MonetaryAmount getCostPrice();

    /**
     * @return the retailPrice
     */
    public MonetaryAmount getRetailPrice();

    public double getDiscount();

    /**
     * @return the unitPrice
     */
    public MonetaryAmount getUnitPrice();

    /**
     * @return the salePrice
     */
    public MonetaryAmount getSalePrice();

    /**
     * @return the taxRate
     */
    public double getTaxRate();

    /**
     * @return the taxAmount
     */
    public MonetaryAmount getTaxAmount();

    /**
     * @return the totalPrice
     */
    public MonetaryAmount getTotalPrice();

}
