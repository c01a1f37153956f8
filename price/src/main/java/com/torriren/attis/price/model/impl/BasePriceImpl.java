/*
 * Mutable, storable price record for one product in one business unit and version, holding cost,
 * retail price, margin (as amount, percent and int basis) and an optional SaleTax. Objects are
 * made through the constructors or the newInstance factories, which assign fields without events;
 * each setter afterwards assigns a field and fires an OnPropertyChangeEvent named after it. equals
 * and hashCode cover all nine fields, while getKey uses only version, product and business unit.
 * toJson produces a braced object, skipping null Money and tax values.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.BasePrice;
import com.torriren.attis.price.model.SaleTax;
import com.torriren.common.business.model.Money;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;

/**
 * Simple implementation of the BasePrice entity.
 *
 * NOT thread safe due to its mutable nature.
 *
 */
public final class BasePriceImpl
        extends AbstractStorableModelObject
        implements BasePrice, JsonCompatible, Serializable {

    /**
     * @serial versionId
     */
    private int versionId;
    /**
     * productId and businessUnitId, together with versionId, make up the key returned by getKey;
     * the remaining fields are data attached to that key.
     */
    private String productId;
    private String businessUnitId;
    /**
     * The three Money fields and tax start as null with the no-argument and three-argument
     * constructors; marginPercent and marginBasis start at 0.0 and 0.
     */
    private Money cost;
    private Money retailPrice;
    private Money marginAmount;
    private double marginPercent;
    private int marginBasis;
    private SaleTax tax;

    /**
     * Leaves every field at its default: versionId 0, references null, marginPercent 0.0.
     */
    public BasePriceImpl() {
    }

    /**
     * Stores the given references as passed, including any null, without firing property-change
     * events.
     */
    public BasePriceImpl(int newVersionId, String newProductId, String newBusinessUnitId, Money newCost, Money newRetailPrice, Money newMarginAmount,
            double newMarginPercent, int newMarginBasis, SaleTax newTax) {

        this.versionId = newVersionId;
        this.productId = newProductId;
        this.businessUnitId = newBusinessUnitId;
        this.cost = newCost;
        this.retailPrice = newRetailPrice;
        this.marginAmount = newMarginAmount;
        this.marginPercent = newMarginPercent;
        this.marginBasis = newMarginBasis;
        this.tax = newTax;
    }

    /**
     * Sets only the three key fields; cost, retailPrice, marginAmount and tax stay null, so toJson
     * omits them until they are set.
     */
    public BasePriceImpl(int newVersionId, String newProductId, String newBusinessUnitId) {
        this.versionId = newVersionId;
        this.productId = newProductId;
        this.businessUnitId = newBusinessUnitId;
    }

    /**
     * Creates an empty base price instance.
     *
     * @return {@code BasePriceImpl}
     */
    public static BasePriceImpl newInstance() {
        // Same as calling the no-argument constructor; the factories add no checks or defaults of
        // their own.
        return new BasePriceImpl();
    }

    /**
     * Creates a base price instance with data passed in parameters.
     *
     * @param newVersionId
     * @param newProductId
     * @param newBusinessUnitId
     * @param newCost
     * @param newRetailPrice
     * @param newMarginAmount
     * @param newMarginPercent
     * @param newMarginBasis
     * @param newTax
     * @return base price
     */
    public static BasePriceImpl newInstance(int newVersionId, String newProductId, String newBusinessUnitId, Money newCost,
                                            Money newRetailPrice, Money newMarginAmount, double newMarginPercent, int newMarginBasis, SaleTax newTax) {

        // Forwards all nine arguments in order to the full constructor.
        return new BasePriceImpl(newVersionId, newProductId, newBusinessUnitId, newCost,
                newRetailPrice, newMarginAmount, newMarginPercent, newMarginBasis, newTax);
    }

    /**
     * Creates a base price instance with data passed in parameters.
     *
     * @param newVersionId
     * @param newProductId
     * @param newBusinessUnitId
     * @return base price
     */
    public static BasePriceImpl newInstance(int newVersionId, String newProductId, String newBusinessUnitId) {

        // Forwards to the three-argument constructor, for a price identified only by its key
        // fields.
        return new BasePriceImpl(newVersionId, newProductId, newBusinessUnitId);
    }

    /**
     * @return the versionId
     */
    @Override
    public int getVersionId() {
        return versionId;
    }

    /**
     * @param newVersionId the versionId to set
     */
    @Override
    public void setVersionId(int newVersionId) {
        // Assigns the field and then fires the event, so a listener reading getVersionId already
        // sees the new value. Changing versionId, productId or businessUnitId also changes the
        // result of getKey.
        this.versionId = newVersionId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "versionId"));
    }

    /**
     * @return the product ID
     */
    @Override
    public String getProductId() {
        return productId;
    }

    /**
     * @param newProductId the product ID
     */
    @Override
    public void setProductId(String newProductId) {
        this.productId = newProductId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "productId"));
    }

    /**
     * @return the business unit ID
     */
    @Override
    public String getBusinessUnitId() {
        return businessUnitId;
    }

    /**
     * @param newBusinessUnitId the business unit ID
     */
    @Override
    public void setBusinessUnitId(String newBusinessUnitId) {
        this.businessUnitId = newBusinessUnitId;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "businessUnitId"));
    }

    /**
     * @return the cost
     */
    @Override
    public Money getCost() {
        return cost;
    }

    /**
     * @param newCost the cost to set
     */
    @Override
    public void setCost(Money newCost) {
        // As with every setter here, null is accepted and stored, after which toJson drops the
        // cost entry.
        this.cost = newCost;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "cost"));
    }

    /**
     * @return the retailPrice
     */
    @Override
    public Money getRetailPrice() {
        return retailPrice;
    }

    /**
     * @param newRetailPrice the retailPrice to set
     */
    @Override
    public void setRetailPrice(Money newRetailPrice) {
        this.retailPrice = newRetailPrice;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "retailPrice"));
    }

    /**
     * @return the marginAmount
     */
    @Override
    public Money getMarginAmount() {
        return marginAmount;
    }

    /**
     * @param newMarginAmount the marginAmount to set
     */
    @Override
    public void setMarginAmount(Money newMarginAmount) {
        this.marginAmount = newMarginAmount;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "marginAmount"));
    }

    /**
     * @return the marginPercent
     */
    @Override
    public double getMarginPercent() {
        return marginPercent;
    }

    /**
     * @param newMarginPercent the marginPercent to set
     */
    @Override
    public void setMarginPercent(double newMarginPercent) {
        // No range check is made, so any double, negative included, is stored as given.
        this.marginPercent = newMarginPercent;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "marginPercent"));
    }

    /**
     * @return the marginBasis
     */
    @Override
    public int getMarginBasis() {
        return marginBasis;
    }

    /**
     * @param newMarginBasis the marginBasis to set
     */
    @Override
    public void setMarginBasis(int newMarginBasis) {
        // Any int is stored; the class gives no meaning or bound to the basis value.
        this.marginBasis = newMarginBasis;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "marginBasis"));
    }

    /**
     * @return the tax
     */
    @Override
    public SaleTax getTax() {
        return tax;
    }

    /**
     * @param newTax the tax to set
     */
    @Override
    public void setTax(SaleTax newTax) {
        this.tax = newTax;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "tax"));
    }

    /**
     * Compares another object to the current base price object.
     *
     * @param aThat second object
     * @return {@code true} if {@code this} = {@code that}, {@code false}
     * otherwise.
     */
    @Override
    public boolean equals(Object aThat) {
        // A reference to the same instance returns true at once. Otherwise only another
        // BasePriceImpl can match, and all nine fields must agree through EqualsTool, including
        // the Money values and the tax.
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof BasePriceImpl) {
            BasePriceImpl that = (BasePriceImpl) aThat;

            result = (EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getProductId(), that.getProductId())
                    && EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getCost(), that.getCost())
                    && EqualsTool.areEqual(this.getRetailPrice(), that.getRetailPrice())
                    && EqualsTool.areEqual(this.getMarginAmount(), that.getMarginAmount())
                    && EqualsTool.areEqual(this.getMarginPercent(), that.getMarginPercent())
                    && EqualsTool.areEqual(this.getMarginBasis(), that.getMarginBasis())
                    && EqualsTool.areEqual(this.getTax(), that.getTax()));

        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Starts from 23 and folds in the same nine fields, in the same order, that equals
        // compares, so equal objects hash alike. Because the setters change these fields, an
        // instance changed while held in a hash-based set or map can no longer be found there.
        int result = 23;
        result = HashCodeTool.hash(result, this.getVersionId());
        result = HashCodeTool.hash(result, this.getProductId());
        result = HashCodeTool.hash(result, this.getBusinessUnitId());
        result = HashCodeTool.hash(result, this.getCost());
        result = HashCodeTool.hash(result, this.getRetailPrice());
        result = HashCodeTool.hash(result, this.getMarginAmount());
        result = HashCodeTool.hash(result, this.getMarginPercent());
        result = HashCodeTool.hash(result, this.getMarginBasis());
        result = HashCodeTool.hash(result, this.getTax());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Produces a single line such as BasePriceImpl={versionId='3', productId='P1', ...,
        // tax='null'}. Null references print as null, and Money and tax values are shown through
        // their own toString.
        StringBuilder result = new StringBuilder();
        result.append("BasePriceImpl={versionId='").append(getVersionId());
        result.append("', productId='").append(getProductId());
        result.append("', businessUnitId='").append(getBusinessUnitId());
        result.append("', cost='").append(getCost());
        result.append("', retailPrice='").append(getRetailPrice());
        result.append("', marginAmount='").append(getMarginAmount());
        result.append("', marginPercent='").append(getMarginPercent());
        result.append("', marginBasis='").append(getMarginBasis());
        result.append("', tax='").append(getTax());
        result.append("'}");
        return result.toString();
    }

    @Override
    public String toJson() {
        // Opens the object here; the closing brace is appended after the last field.
        StringBuilder result = new StringBuilder("{");

        // id comes first and is the only entry written with true as the last JsonTool argument.
        // txId is read through getAsString rather than from a field of this class.
        result.append(JsonTool.toJson("id", this.getRowId(), true));
        result.append(JsonTool.toJson("txId", this.getAsString("txId"), false));

        result.append(JsonTool.toJson("versionId", getVersionId(), false));
        result.append(JsonTool.toJson("productId", getProductId(), false));
        result.append(JsonTool.toJson("businessUnitId", getBusinessUnitId(), false));
        // Each Money value is embedded through its own toJson and left out entirely when null.
        // With the three-argument constructor, the output holds only id, txId, versionId,
        // productId, businessUnitId, marginPercent 0.0 and marginBasis 0.
        if (getCost() != null) {
            result.append(JsonTool.toJson("cost", getCost().toJson(), false));
        }
        if (getRetailPrice() != null) {
            result.append(JsonTool.toJson("retailPrice", getRetailPrice().toJson(), false));
        }
        if (getMarginAmount() != null) {
            result.append(JsonTool.toJson("marginAmount", getMarginAmount().toJson(), false));
        }
        result.append(JsonTool.toJson("marginPercent", getMarginPercent(), false));
        result.append(JsonTool.toJson("marginBasis", getMarginBasis(), false));
        // tax is handled like the Money fields, its nested JSON appearing only when a SaleTax is
        // set.
        if (getTax() != null) {
            result.append(JsonTool.toJson("tax", getTax().toJson(), false));
        }
        result.append("}");
        return result.toString();

    }

    public String resolveIndexFor(String property) {
        return "";
    }

    /**
     * The key holds versionId, productId and businessUnitId in that order. Two prices that differ
     * only in cost or margin therefore share a key, while equals tells them apart.
     */
    public Object[] getKey() {
        return KeyBuilder.buildKey(getVersionId(), getProductId(), getBusinessUnitId());
    }

    public Object getCopy() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
