package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.Bundle;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * Bundle
 * 
 */
public final class BundleImpl extends AbstractStorableModelObject implements Bundle, JsonCompatible, Serializable {

    private String bundleId;
    private String businessUnitId;
    /**
     * Null until first read or add. getProductIds then creates and keeps an empty list.
     */
    private List<String> productIds;

    /**
     * Create an instance of BundleImpl
     */
    public BundleImpl() { }

    /**
     * Create an instance of BundleImpl
     * @param newBundleId
     * @param newBusinessUnitId
     * @param newProductIds
     */
    public BundleImpl(final String newBundleId, final String newBusinessUnitId, final List<String> newProductIds) {
        this.bundleId = newBundleId;
        this.businessUnitId = newBusinessUnitId;
        // Keeps the caller's list itself rather than a copy.
        this.productIds = newProductIds;
    }

    /**
     * Create an instance of BundleImpl
     * @param newBundleId
     * @param newBusinessUnitId
     */
    public BundleImpl(final String newBundleId, final String newBusinessUnitId) {
        // productIds stays null here. getProductIds fills in an empty list on first read.
        this.bundleId = newBundleId;
        this.businessUnitId = newBusinessUnitId;
    }

    /**
     * Get a new instance of BundleImpl
     * @return
     */
    public static BundleImpl newInstance() {
        return new BundleImpl();
    }

    /**
     * Get a new instance of BundleImpl
     * @param newBundleId
     * @param newBusinessUnitId
     * @param newProductIds
     * @return
     */
    public static BundleImpl newInstance(final String newBundleId, final String newBusinessUnitId, final List<String> newProductIds) {
        return new BundleImpl(newBundleId, newBusinessUnitId, newProductIds);
    }

    /**
     * Get a new instance of BundleImpl
     * @param newBundleId
     * @param newBusinessUnitId
     * @return
     */
    public static BundleImpl newInstance(final String newBundleId, final String newBusinessUnitId) {
        return new BundleImpl(newBundleId, newBusinessUnitId);
    }

    /**
     * Return the bundleId value.
     * @return the bundleId value.
     */
    @Override
    public String getBundleId() {
        return this.bundleId;
    }

    /**
     * Set the bundleId value.
     * @param newBundleId The new bundleId value.
     */
    @Override
    public void setBundleId(final String newBundleId) {
        this.bundleId = newBundleId;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "bundleId"));
    }

    /**
     * Return the businessUnitId value.
     * @return the businessUnitId value.
     */
    @Override
    public String getBusinessUnitId() {
        return this.businessUnitId;
    }

    /**
     * Set the businessUnitId value.
     * @param newBusinessUnitId The new businessUnitId value.
     */
    @Override
    public void setBusinessUnitId(final String newBusinessUnitId) {
        this.businessUnitId = newBusinessUnitId;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "businessUnitId"));
    }

    /**
     * Return the productIds value.
     * @return the productIds value.
     */
    @Override
    public List<String> getProductIds() {
        // The created list is stored, so adding to the returned list changes this bundle without
        // firing an event.
        if (this.productIds == null) {
            this.productIds = new ArrayList<String>();
        }
        return this.productIds;
    }

    /**
     * Return the productIds value that matches the key.
     * @param aKey The criteria to match.
     * @return the productIds value.
     */
    @Override
    public String getProductId(final String aKey) {
        // Returns the stored element equal to aKey. Returns null when there is no match, the list
        // was never created, or aKey is null.
        String result = null;
        if (this.productIds != null) {
            for (String item : this.productIds) {
                if (item.equals(aKey)) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Set the productIds value.
     * @param newProductIds The new productIds value.
     */
    @Override
    public void setProductIds(final List<String> newProductIds) {
        this.productIds = newProductIds;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productIds"));
    }

    /**
     * Add to the productIds value.
     * @param item The item to add to the productIds.
     */
    @Override
    public void addProductId(final String item) {
        if (this.productIds == null) {
            this.productIds = new ArrayList<String>();
        }
        // Duplicates are accepted and kept in insertion order, and both count toward equals.
        this.productIds.add(item);
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productIds"));
    }

    /**
     * Remove the productIds value.
     * @param item The item to remove from the productIds.
     */
    @Override
    public void removeProductId(final String item) {
        if (this.productIds != null) {
            // Removes only the first equal element. The event fires even when nothing was removed.
            this.productIds.remove(item);
        }
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productIds"));
    }

    /**
     * Indicate if this BundleImpl is equal to the passed in object.
     * @param aThat The object to check.
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof BundleImpl) {
            BundleImpl that = (BundleImpl) aThat;
            // Through getProductIds, a product list that was never set and an empty one compare
            // equal. Order in the list matters.
            result = EqualsTool.areEqual(this.getBundleId(), that.getBundleId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getProductIds(), that.getProductIds());
        }
        return result;
    }

    /**
     * Return the hash code for this BundleImpl.
     * @return The hash code for this BundleImpl.
     */
    @Override
    public int hashCode() {
        int result = 23; // some arbitrary prime number
        // Hashes the same three fields that equals compares. Keep the two methods in step.
        result = HashCodeTool.hash(result, this.getBundleId());
        result = HashCodeTool.hash(result, this.getBusinessUnitId());
        result = HashCodeTool.hash(result, this.getProductIds());
        return result;
    }

    /**
     * Render this BundleImpl as a string.
     * @return This BundleImpl as a string.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("BundleImpl={");
        result.append("bundleId='").append(this.getBundleId());
        result.append("', businessUnitId='").append(this.getBusinessUnitId());
        result.append("', productIds='").append(this.getProductIds());
        result.append("'}");
        return result.toString();
    }

    /**
     * Render this BundleImpl as a JSON string.
     * @return This BundleImpl as a JSON string.
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // Unlike toString, the JSON also carries the stored row id and the txId property.
        result.append(JsonTool.toJson("id", this.getRowId(), true));
        result.append(JsonTool.toJson("txId", this.getAsString("txId"), false));
        result.append(JsonTool.toJson("bundleId", this.getBundleId(), false));
        result.append(JsonTool.toJson("businessUnitId", this.getBusinessUnitId(), false));
        result.append(JsonTool.toJson("productIds", this.getProductIds(), false));
        result.append("}");
        return result.toString();
    }
    
    public Object[] getKey() {
        // The key is bundle id plus business unit only. Two bundles with the same pair but
        // different products build the same key.
        return KeyBuilder.buildKey(this.getBundleId(), this.getBusinessUnitId());
    }

    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    public String resolveIndexFor(String propertyName) {
        return "";
    }

}
