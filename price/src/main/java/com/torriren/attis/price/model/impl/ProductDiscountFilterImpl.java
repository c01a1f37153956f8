package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.ProductDiscountFilter;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.ModelObject;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;

import java.io.Serializable;

/**
 * ProductDiscountFilter model object implementation.
 *
 */
public final class ProductDiscountFilterImpl extends AbstractStorableModelObject implements ProductDiscountFilter, Serializable {

    /**
     * All five criteria start null, because the public constructor sets none of them. Each one is
     * filled only through its setter.
     */
    private String versionId;
    private String productId;
    private String businessUnitId;
    private String customerId;
    private String customerGroupId;

    /**
     * ProductDiscountFilterImpl Constructor
     */
    public ProductDiscountFilterImpl() {
    }

    /**
     * Get String Version id
     * @return String
     */
    @Override
    public String getVersionId() {
        return versionId;
    }

    /**
     * Set new String Version id
     * @param newVersionId String Version id
     */
    @Override
    public void setVersionId(String newVersionId) {
        // The field is assigned before the event fires, so a listener that reads the property gets
        // the new value. There is no check for a null or unchanged value, so every setter call
        // sends a notification, and the other four setters follow the same order.
        versionId = newVersionId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "versionId"));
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
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productId"));
    }

    /**
     * Get String Business Unit id
     * @return String
     */
    @Override
    public String getBusinessUnitId() {
        return businessUnitId;
    }

    /**
     * Set new String Business Unit id
     * @param newBusinessUnitId String Business Unit id
     */
    @Override
    public void setBusinessUnitId(String newBusinessUnitId) {
        businessUnitId = newBusinessUnitId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "businessUnitId"));
    }

    /**
     * Get String Customer id
     * @return String
     */
    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Set new String Customer id
     * @param newCustomerId String Customer id
     */
    @Override
    public void setCustomerId(String newCustomerId) {
        customerId = newCustomerId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "customerId"));
    }

    /**
     * Get String Customer Group id
     * @return String
     */
    @Override
    public String getCustomerGroupId() {
        return customerGroupId;
    }

    /**
     * Set new String Customer Group id
     * @param newCustomerGroupId String Customer Group id
     */
    @Override
    public void setCustomerGroupId(String newCustomerGroupId) {
        customerGroupId = newCustomerGroupId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "customerGroupId"));
    }

    /**
     * Compare this ProductDiscountFilterImpl with other
     * @param aThat Other ProductDiscountFilterImpl
     * @return boolean True if ProductDiscountFilterImpl are same
     */
    @Override
    public boolean equals(Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof ProductDiscountFilterImpl) {
            ProductDiscountFilterImpl that = (ProductDiscountFilterImpl) aThat;
            // Equality rests on the five criteria alone; no state held by the stored-object base
            // class is compared.
            result = EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getProductId(), that.getProductId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getCustomerId(), that.getCustomerId())
                    && EqualsTool.areEqual(this.getCustomerGroupId(), that.getCustomerGroupId());
        }
        return result;
    }

    /**
     * Calculate hash code for this ProductDiscountFilterImpl object
     * @return int Hash code
     */
    @Override
    public int hashCode() {
        // Hashes the same fields as equals, in the same order. A criterion added to one must be
        // added to the other, or equal filters could hash differently.
        int result = 23;
        result = HashCodeTool.hash(result, getVersionId());
        result = HashCodeTool.hash(result, getProductId());
        result = HashCodeTool.hash(result, getBusinessUnitId());
        result = HashCodeTool.hash(result, getCustomerId());
        result = HashCodeTool.hash(result, getCustomerGroupId());
        return result;
    }

    /**
     * Represent ProductDiscountFilterImpl as String
     * @return String ProductDiscountFilterImpl object in String
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ProductDiscountListFilterImpl={");
        result.append("versionId='").append(this.getVersionId()).append("'");
        result.append(", productId='").append(this.getProductId()).append("'");
        result.append(", businessUnitId='").append(this.getBusinessUnitId()).append("'");
        result.append(", customerId='").append(this.getCustomerId()).append("'");
        result.append(", customerGroupId='").append(this.getCustomerGroupId()).append("'");
        result.append("}");
        return result.toString();
    }

    /**
     * Represent ProductDiscountFilterImpl in JSON format
     * @return String ProductDiscountFilterImpl in JSON
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // The first field passes true and the rest pass false. Keep versionId first, or move the
        // flag with it if the order changes. No field is left out for being null.
        result.append(JsonTool.toJson("versionId", this.getVersionId(), true));
        result.append(JsonTool.toJson("productId", this.getProductId(), false));
        result.append(JsonTool.toJson("businessUnitId", this.getBusinessUnitId(), false));
        result.append(JsonTool.toJson("customerId", this.getCustomerId(), false));
        result.append(JsonTool.toJson("customerGroupId", this.getCustomerGroupId(), false));
        result.append("}");
        return result.toString();
    }

    /**
     * Resolve index for property
     * @param property Name of property
     * @return Index ID, always empty
     */
    public String resolveIndexFor(String property) {
        return "";
    }

    /**
     * Check if ProductDiscountFilterImpl matches the ModelObject target.
     * @param target ModelObject Target ModelObject
     * @return boolean Always false
     */
    public boolean matches(ModelObject target) {
        return false;
    }

    /**
     * Copying is not supported.
     * @throws UnsupportedOperationException always
     */
    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
