package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.ProductDiscount;
import com.torriren.common.business.model.Money;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;

/**
 * ProductDiscount model object implementation.
 *
 */
public final class ProductDiscountImpl extends AbstractDiscount implements ProductDiscount, JsonCompatible, Serializable {

    /**
     * Only productId is held here; the other discount fields are kept by AbstractDiscount.
     */
    private String productId;

    /**
     * Default ProductDiscountImpl Constructor
     */
    public ProductDiscountImpl() {
    }

    /**
     * Construct new ProductDiscountImpl using parameters
     * @param newVersionId Integer Version id
     * @param newProductId String Product id
     * @param newBusinessUnitId String BusinessUnit id
     * @param newCustomerId String Customer id
     * @param newCustomerGroupId String Customer group id
     * @param newDiscountPercent Double Discount percent
     * @param newDiscountValue Money Discount value
     * @param newDiscountBasis Integer Discount basis
     */
    public ProductDiscountImpl(int newVersionId, String newProductId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId,
                               double newDiscountPercent, Money newDiscountValue, int newDiscountBasis) {
        // The superclass takes every field except productId, which is assigned after the super
        // call.
        super(newVersionId, newBusinessUnitId, newCustomerId, newCustomerGroupId, newDiscountPercent, newDiscountValue, newDiscountBasis);
        productId = newProductId;
    }

    /**
     * Construct new ProductDiscountImpl using parameters
     * @param newVersionId Integer Version id
     * @param newProductId String Product id
     * @param newBusinessUnitId String BusinessUnit id
     * @param newCustomerId String Customer id
     * @param newCustomerGroupId String Customer group id
     */
    public ProductDiscountImpl(int newVersionId, String newProductId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId) {
        // No discount percent, value or basis is passed, so those keep whatever the superclass
        // sets in this constructor.
        super(newVersionId, newBusinessUnitId, newCustomerId, newCustomerGroupId);
        productId = newProductId;
    }

    /**
     * Factory method
     * @return ProductDiscountImpl
     */
    public static ProductDiscountImpl newInstance() {
        return new ProductDiscountImpl();
    }

    /**
     * Factory method
     * @param newVersionId Integer Version id
     * @param newProductId String Product id
     * @param newBusinessUnitId String BusinessUnit id
     * @param newCustomerId String Customer id
     * @param newCustomerGroupId String Customer group id
     * @param newDiscountPercent Double Discount percent
     * @param newDiscountValue Money Discount value
     * @param newDiscountBasis Integer Discount basis
     * @return ProductDiscountImpl
     */
    public static ProductDiscountImpl newInstance(int newVersionId, String newProductId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId,
                                                  double newDiscountPercent, Money newDiscountValue, int newDiscountBasis) {
        return new ProductDiscountImpl(newVersionId, newProductId, newBusinessUnitId, newCustomerId, newCustomerGroupId, newDiscountPercent, newDiscountValue, newDiscountBasis);
    }

    /**
     * Factory method
     * @param newVersionId Integer Version id
     * @param newProductId String Product id
     * @param newBusinessUnitId String BusinessUnit id
     * @param newCustomerId String Customer id
     * @param newCustomerGroupId String Customer group id
     * @return ProductDiscountImpl
     */
    public static ProductDiscountImpl newInstance(int newVersionId, String newProductId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId) {
        return new ProductDiscountImpl(newVersionId, newProductId, newBusinessUnitId, newCustomerId, newCustomerGroupId);
    }

    /**
     * Get String Product id
     * @return String
     */
    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * Set new String Product id
     * @param newProductId String Product id
     */
    @Override
    public void setProductId(String newProductId) {
        productId = newProductId;
        // The event fires after the assignment, so listeners see the new productId. productId is
        // part of getKey, so this also changes the key.
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productId"));
    }

    /**
     * Compare this ProductDiscountImpl with other
     * @param aThat Other ProductDiscountImpl
     * @return boolean True if ProductDiscountImpl are same
     */
    @Override
    public boolean equals(Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof ProductDiscountImpl) {
            ProductDiscountImpl that = (ProductDiscountImpl) aThat;
            // Compares productId together with every AbstractDiscount field, including percent,
            // value and basis, which the key leaves out. Only other ProductDiscountImpl instances
            // can match.
            result = EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getProductId(), that.getProductId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getCustomerId(), that.getCustomerId())
                    && EqualsTool.areEqual(this.getCustomerGroupId(), that.getCustomerGroupId())
                    && EqualsTool.areEqual(this.getDiscountPercent(), that.getDiscountPercent())
                    && EqualsTool.areEqual(this.getDiscountValue(), that.getDiscountValue())
                    && EqualsTool.areEqual(this.getDiscountBasis(), that.getDiscountBasis());
        }
        return result;
    }

    /**
     * Calculate hash code for this ProductDiscountImpl object
     * @return int Hash code
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and adds productId. For equal objects to hash alike, the
        // superclass hash may use only fields that equals here also compares.
        int result = super.hashCode();
        result = HashCodeTool.hash(result, getProductId());
        return result;
    }

    /**
     * Represent ProductDiscountImpl as String
     * @return String ProductDiscountImpl object in String
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ProductDiscountImpl={");
        result.append("productId='").append(this.getProductId()).append("'");
        // The superclass text follows productId directly, inside this class's braces.
        result.append(super.toString());
        result.append("}");
        return result.toString();
    }

    /**
     * Represent ProductDiscountImpl in JSON format
     * @return String ProductDiscountImpl in JSON
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // Superclass entries come first, which is why productId passes false. Keep it after the
        // super call.
        result.append(super.toJson());
        result.append(JsonTool.toJson("productId", this.getProductId(), false));
        result.append("}");
        return result.toString();
    }

    /**
     * Get ProductDiscountImpl key
     * @return Object[] key
     */
    public Object[] getKey() {
        // The key is versionId, productId, businessUnitId, customerId and customerGroupId, in that
        // order. The discount amounts are excluded, so discounts differing only in amount share a
        // key.
        return KeyBuilder.buildKey(getVersionId(), getProductId(), getBusinessUnitId(), getCustomerId(), getCustomerGroupId());
    }

    /**
     * Copying is not supported.
     * @throws UnsupportedOperationException always
     */
    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Resolve index for property
     * @param property Name of property
     * @return Index ID, always empty
     */
    public String resolveIndexFor(String property) {
        return "";
    }
}
