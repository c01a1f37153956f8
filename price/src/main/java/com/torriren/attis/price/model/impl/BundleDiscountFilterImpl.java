package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.BundleDiscountFilter;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.ModelObject;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;

import java.io.Serializable;

/*
 * BundleDiscountFilter
 * 
 */
public final class BundleDiscountFilterImpl extends AbstractStorableModelObject implements BundleDiscountFilter, Serializable {

    /**
     * All five criteria are plain strings that may be null. No setter checks them.
     */
    private String versionId;
    private String bundleId;
    private String businessUnitId;
    private String customerId;
    private String customerGroupId;

    /**
     * Create an instance of BundleDiscountFilterImpl
     */
    public BundleDiscountFilterImpl() { }

    /**
     * Return the versionId value.
     * @return the versionId value.
     */
    @Override
    public String getVersionId() {
        return this.versionId;
    }

    /**
     * Set the versionId value.
     * @param newVersionId The new versionId value.
     */
    @Override
    public void setVersionId(final String newVersionId) {
        this.versionId = newVersionId;
        // The event fires after the field is assigned, so listeners that read the property see the
        // new value. Every setter here follows the same order.
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "versionId"));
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
     * Return the customerId value.
     * @return the customerId value.
     */
    @Override
    public String getCustomerId() {
        return this.customerId;
    }

    /**
     * Set the customerId value.
     * @param newCustomerId The new customerId value.
     */
    @Override
    public void setCustomerId(final String newCustomerId) {
        this.customerId = newCustomerId;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "customerId"));
    }

    /**
     * Return the customerGroupId value.
     * @return the customerGroupId value.
     */
    @Override
    public String getCustomerGroupId() {
        return this.customerGroupId;
    }

    /**
     * Set the customerGroupId value.
     * @param newCustomerGroupId The new customerGroupId value.
     */
    @Override
    public void setCustomerGroupId(final String newCustomerGroupId) {
        this.customerGroupId = newCustomerGroupId;
        this.getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "customerGroupId"));
    }

    /**
     * Indicate if this BundleDiscountFilterImpl is equal to the passed in object.
     * @param aThat The object to check.
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof BundleDiscountFilterImpl) {
            BundleDiscountFilterImpl that = (BundleDiscountFilterImpl) aThat;
            // The class is final, so instanceof accepts only this exact class, and equals stays
            // symmetric. All five fields take part.
            result = EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getBundleId(), that.getBundleId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getCustomerId(), that.getCustomerId())
                    && EqualsTool.areEqual(this.getCustomerGroupId(), that.getCustomerGroupId());
        }
        return result;
    }

    /**
     * Return the hash code for this BundleDiscountFilterImpl.
     * @return The hash code for this BundleDiscountFilterImpl.
     */
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal filters hash alike. A field
        // added to one method must be added to the other.
        int result = 23; // some arbitrary prime number
        result = HashCodeTool.hash(result, this.getVersionId());
        result = HashCodeTool.hash(result, this.getBundleId());
        result = HashCodeTool.hash(result, this.getBusinessUnitId());
        result = HashCodeTool.hash(result, this.getCustomerId());
        result = HashCodeTool.hash(result, this.getCustomerGroupId());
        return result;
    }

    /**
     * Render this BundleDiscountFilterImpl as a string.
     * @return This BundleDiscountFilterImpl as a string.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("BundleDiscountListFilterImpl={");
        result.append("versionId='").append(this.getVersionId());
        result.append("', bundleId='").append(this.getBundleId());
        result.append("', businessUnitId='").append(this.getBusinessUnitId());
        result.append("', customerId='").append(this.getCustomerId());
        result.append("', customerGroupId='").append(this.getCustomerGroupId());
        result.append("'}");
        return result.toString();
    }

    /**
     * Render this BundleDiscountFilterImpl as a JSON string.
     * @return This BundleDiscountFilterImpl as a JSON string.
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // Only the first field written passes true. If the order changes, the true flag has to
        // move with it.
        result.append(JsonTool.toJson("versionId", this.getVersionId(), true));
        result.append(JsonTool.toJson("bundleId", this.getBundleId(), false));
        result.append(JsonTool.toJson("businessUnitId", this.getBusinessUnitId(), false));
        result.append(JsonTool.toJson("customerId", this.getCustomerId(), false));
        result.append(JsonTool.toJson("customerGroupId", this.getCustomerGroupId(), false));
        result.append("}");
        return result.toString();
    }

    public String resolveIndexFor(String propertyName) {
        // Every property resolves to an empty index name.
        return "";
    }

    /**
     * This filter matches no model object.
     */
    public boolean matches(final ModelObject target) {
        return false;
    }

    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
