package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.Bundle;
import com.torriren.attis.price.model.BundleDiscount;
import com.torriren.common.business.model.Money;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;

/*
 * BundleDiscount
 * 
 */
public final class BundleDiscountImpl extends AbstractDiscount implements BundleDiscount, JsonCompatible, Serializable {

    /**
     * The bundle is held by reference. setBundle fires a change event, but changes made inside the
     * bundle do not.
     */
    private Bundle bundle;

    /**
     * Create an instance of BundleDiscountImpl
     */
    public BundleDiscountImpl() { }

    /**
     * Create an instance of BundleDiscountImpl
     * @param newVersionId
     * @param newBundle
     * @param newBusinessUnitId
     * @param newCustomerId
     * @param newCustomerGroupId
     * @param newDiscountPercent
     * @param newDiscountValue
     * @param newDiscountBasis
     */
    public BundleDiscountImpl(final int newVersionId, final Bundle newBundle, final String newBusinessUnitId, final String newCustomerId, final String newCustomerGroupId, final double newDiscountPercent, final Money newDiscountValue, final int newDiscountBasis) {
        // Percent, value and basis are passed up to the superclass. The five-argument constructor
        // below does not pass them.
        super(newVersionId, newBusinessUnitId, newCustomerId, newCustomerGroupId, newDiscountPercent, newDiscountValue, newDiscountBasis);
        this.bundle = newBundle;
    }

    /**
     * Create an instance of BundleDiscountImpl
     * @param newVersionId
     * @param newBundle
     * @param newBusinessUnitId
     * @param newCustomerId
     * @param newCustomerGroupId
     */
    public BundleDiscountImpl(final int newVersionId, final Bundle newBundle, final String newBusinessUnitId, final String newCustomerId, final String newCustomerGroupId) {
        super(newVersionId, newBusinessUnitId, newCustomerId, newCustomerGroupId);
        this.bundle = newBundle;
    }

    /**
     * Get a new instance of BundleDiscountImpl
     * @return
     */
    public static BundleDiscountImpl newInstance() {
        return new BundleDiscountImpl();
    }

    /**
     * Get a new instance of BundleDiscountImpl
     * @param newVersionId
     * @param newBundle
     * @param newBusinessUnitId
     * @param newCustomerId
     * @param newCustomerGroupId
     * @param newDiscountPercent
     * @param newDiscountValue
     * @param newDiscountBasis
     * @return
     */
    public static BundleDiscountImpl newInstance(final int newVersionId, final Bundle newBundle, final String newBusinessUnitId, final String newCustomerId, final String newCustomerGroupId, final double newDiscountPercent, final Money newDiscountValue, final int newDiscountBasis) {
        return new BundleDiscountImpl(newVersionId, newBundle, newBusinessUnitId, newCustomerId, newCustomerGroupId, newDiscountPercent, newDiscountValue, newDiscountBasis);
    }

    /**
     * Get a new instance of BundleDiscountImpl
     * @param newVersionId
     * @param newBundle
     * @param newBusinessUnitId
     * @param newCustomerId
     * @param newCustomerGroupId
     * @return
     */
    public static BundleDiscountImpl newInstance(final int newVersionId, final Bundle newBundle, final String newBusinessUnitId, final String newCustomerId, final String newCustomerGroupId) {
        return new BundleDiscountImpl(newVersionId, newBundle, newBusinessUnitId, newCustomerId, newCustomerGroupId);
    }

    /**
     * Return the bundle value.
     * @return the bundle value.
     */
    @Override
    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Set the bundle value.
     * @param newBundle The new bundle value.
     */
    @Override
    public void setBundle(final Bundle newBundle) {
        this.bundle = newBundle;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "bundle"));
    }

    /**
     * Indicate if this BundleDiscountImpl is equal to the passed in object.
     * @param aThat The object to check.
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof BundleDiscountImpl) {
            BundleDiscountImpl that = (BundleDiscountImpl) aThat;
            // Besides the four identifying strings, this also compares the bundle and all three
            // discount amounts. The class is final, so instanceof acts as an exact class check.
            result = EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getBundle(), that.getBundle())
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
     * Return the hash code for this BundleDiscountImpl.
     * @return The hash code for this BundleDiscountImpl.
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and adds the bundle, so the bundle must stay part of
        // equals as well.
        int result = super.hashCode();
        result = HashCodeTool.hash(result, this.getBundle());
        return result;
    }

    /**
     * Render this BundleDiscountImpl as a string.
     * @return This BundleDiscountImpl as a string.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("BundleDiscountImpl={");
        result.append("bundleId='").append(this.getBundle());
        result.append("'");
        result.append(super.toString());
        result.append("'}");
        return result.toString();
    }

    /**
     * Render this BundleDiscountImpl as a JSON string.
     * @return This BundleDiscountImpl as a JSON string.
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        result.append(super.toJson());
        // The bundleId entry is left out when no bundle is set. When present, it holds the
        // bundle's whole JSON rather than an id string.
        if (this.getBundle() != null) {
            result.append(JsonTool.toJson("bundleId", this.getBundle().toJson(), false));
        }
        result.append("}");
        return result.toString();
    }
    
    public Object[] getKey() {
        // The key holds only version, business unit, customer and customer group. Two discounts
        // that differ only in bundle or amounts build the same key.
        return KeyBuilder.buildKey(this.getVersionId(), this.getBusinessUnitId(), this.getCustomerId(), this.getCustomerGroupId());
    }

    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    public String resolveIndexFor(String propertyName) {
        return "";
    }

}
