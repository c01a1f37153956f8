/*
 * Shared state and behaviour for discounts: version, business unit, customer, customer group, and
 * the discount as a percent, a Money value and an int basis. Storage support comes from
 * AbstractStorableModelObject. Each setter here assigns its field and then fires an
 * OnPropertyChangeEvent naming it, while the constructors assign fields directly without events.
 * equals and hashCode read the same seven fields, and toJson writes them after the row ID and
 * txId.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.Discount;
import com.torriren.common.business.model.Money;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;

import java.io.Serializable;

import org.apache.log4j.Logger;

public abstract class AbstractDiscount
        extends AbstractStorableModelObject
        implements Discount, JsonCompatible, Serializable {

    private final static Logger LOG = Logger.getLogger(AbstractDiscount.class);

    /**
     * @serial versionId
     */
    private int versionId;

    /**
     * Of the identity fields, only businessUnitId has a setter; versionId, customerId and
     * customerGroupId are private and assigned only by the constructors.
     */
    private String businessUnitId;
    private String customerId;
    private String customerGroupId;

    /**
     * discountPercent is a primitive and reads 0.0 until set, while discountValue stays null.
     */
    private double discountPercent;
    private Money discountValue;

    private int discountBasis;

    public AbstractDiscount() {
    }

    /**
     * Assigns every field directly, so no property-change event fires during construction.
     */
    public AbstractDiscount(int newVersionId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId,
            double newDiscountPercent, Money newDiscountValue, int newDiscountBasis) {

        this.versionId = newVersionId;
        this.businessUnitId = newBusinessUnitId;
        this.customerId = newCustomerId;
        this.customerGroupId = newCustomerGroupId;
        this.discountPercent = newDiscountPercent;
        this.discountValue = newDiscountValue;
        this.discountBasis = newDiscountBasis;
    }

    /**
     * Leaves discountPercent at 0.0, discountValue null and discountBasis 0; callers fill them
     * later through the setters, each of which fires an event.
     */
    public AbstractDiscount(int newVersionId, String newBusinessUnitId, String newCustomerId, String newCustomerGroupId) {

        this.versionId = newVersionId;
        this.businessUnitId = newBusinessUnitId;
        this.customerId = newCustomerId;
        this.customerGroupId = newCustomerGroupId;
    }

    /**
     * @return the versionId
     */
    @Override
    public int getVersionId() {
        return versionId;
    }

    /**
     * @return the businessUnitId
     */
    @Override
    public String getBusinessUnitId() {
        return businessUnitId;
    }

    @Override
    public void setBusinessUnitId(String newBusinessUnitId) {
        // The field is written before the event is fired, so a listener calling getBusinessUnitId
        // sees the new value. The event carries the property name exactly as the field is spelled.
        this.businessUnitId = newBusinessUnitId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "businessUnitId"));
    }

    /**
     * @return the customerId
     */
    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * @return the customerGroupId
     */
    @Override
    public String getCustomerGroupId() {
        return customerGroupId;
    }

    @Override
    public double getDiscountPercent() {
        return discountPercent;
    }

    @Override
    public void setDiscountPercent(double newDiscountPercent) {
        // Same assign-then-fire order as setBusinessUnitId, with the event named after this field.
        this.discountPercent = newDiscountPercent;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "discountPercent"));
    }

    @Override
    public Money getDiscountValue() {
        return discountValue;
    }

    @Override
    public void setDiscountValue(Money newDiscountValue) {
        this.discountValue = newDiscountValue;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "discountValue"));
    }

    @Override
    public int getDiscountBasis() {
        return discountBasis;
    }

    @Override
    public void setDiscountBasis(int newDiscountBasis) {
        this.discountBasis = newDiscountBasis;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "discountBasis"));
    }

    /**
     * Compares another object to the current discount object.
     *
     * @param aThat second object
     * @return {@code true} if {@code this} = {@code that}, {@code false}
     * otherwise.
     */
    @Override
    public boolean equals(Object aThat) {
        // A reference to the same instance returns true at once. Otherwise the argument must be a
        // ProductDiscountImpl, and all seven fields are compared pairwise through EqualsTool; any
        // mismatch or any other type gives false.
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof ProductDiscountImpl) {
            ProductDiscountImpl that = (ProductDiscountImpl) aThat;

            result = (EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getCustomerId(), that.getCustomerId())
                    && EqualsTool.areEqual(this.getCustomerGroupId(), that.getCustomerGroupId())
                    && EqualsTool.areEqual(this.getDiscountPercent(), that.getDiscountPercent())
                    && EqualsTool.areEqual(this.getDiscountValue(), that.getDiscountValue())
                    && EqualsTool.areEqual(this.getDiscountBasis(), that.getDiscountBasis()));
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Starts from 23 and folds in the same seven fields, in the same order, that equals
        // compares. Changing any of them through a setter changes the hash, so a discount must not
        // be mutated while it sits in a hash-based collection.
        int result = 23;
        result = HashCodeTool.hash(result, this.getVersionId());
        result = HashCodeTool.hash(result, this.getBusinessUnitId());
        result = HashCodeTool.hash(result, this.getCustomerId());
        result = HashCodeTool.hash(result, this.getCustomerGroupId());
        result = HashCodeTool.hash(result, this.getDiscountPercent());
        result = HashCodeTool.hash(result, this.getDiscountValue());
        result = HashCodeTool.hash(result, this.getDiscountBasis());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Renders the fields as name='value' pairs, for example versionId='1',
        // businessUnitId='B1', ..., discountBasis='0'; a null reference prints as null.
        StringBuilder result = new StringBuilder();
        result.append("versionId='").append(getVersionId());
        result.append("', businessUnitId='").append(getBusinessUnitId());
        result.append("', customerId='").append(getCustomerId());
        result.append("', customerGroupId='").append(getCustomerGroupId());
        result.append("', discountPercent='").append(getDiscountPercent());
        result.append("', discountValue='").append(getDiscountValue());
        result.append("', discountBasis='").append(getDiscountBasis());
        result.append("'");

        return result.toString();
    }

    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder();

        // id is written first and is the only call that passes true as the last JsonTool argument.
        // txId is read through the generic getAsString accessor rather than from a field of this
        // class.
        result.append(JsonTool.toJson("id", this.getRowId(), true));
        result.append(JsonTool.toJson("txId", this.getAsString("txId"), false));

        result.append(JsonTool.toJson("versionId", getVersionId(), false));
        result.append(JsonTool.toJson("businessUnitId", getBusinessUnitId(), false));
        result.append(JsonTool.toJson("customerId", getCustomerId(), false));
        result.append(JsonTool.toJson("customerGroupId", getCustomerGroupId(), false));
        result.append(JsonTool.toJson("discountPercent", getDiscountPercent(), false));
        // discountValue is left out entirely when null, while the primitive fields always appear,
        // with 0 or 0.0 if never set.
        if (getDiscountValue() != null) {
            result.append(JsonTool.toJson("discountValue", getDiscountValue().toJson(), false));
        }
        result.append(JsonTool.toJson("discountBasis", getDiscountBasis(), false));
        return result.toString();
    }

}
