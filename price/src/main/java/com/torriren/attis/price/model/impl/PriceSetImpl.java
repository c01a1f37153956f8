package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.PriceSet;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;
import java.util.Date;

/**
 * PriceSet model object implementation.
 *
 */
public final class PriceSetImpl extends AbstractStorableModelObject implements PriceSet, JsonCompatible, Serializable {

    /**
     * Only businessUnitId and versionId form the key (see getKey). They have no setters, so they
     * are fixed once a constructor has run.
     */
    private String businessUnitId;
    private int versionId;
    private int priceSetStatus;
    private Date validFrom;
    private Date validTo;

    /**
     * Default PriceSetImpl Constructor
     */
    public PriceSetImpl() {
    }

    /**
     * Construct new PriceSetImpl using parameters
     * @param newBusinessUnitId String BusinessUnit id
     * @param newVersionId Integer Version id
     * @param newPriceSetStatus Integer Price set status
     * @param newValidFrom Date Valid from
     * @param newValidTo Date Valid to
     */
    public PriceSetImpl(String newBusinessUnitId, int newVersionId, int newPriceSetStatus, Date newValidFrom, Date newValidTo) {
        businessUnitId = newBusinessUnitId;
        versionId = newVersionId;
        priceSetStatus = newPriceSetStatus;
        // Copies each date so that later changes to the caller's Date do not reach this object.
        // Both dates must be non-null, or getTime throws NullPointerException before the object is
        // built.
        validFrom = new Date(newValidFrom.getTime());
        validTo = new Date(newValidTo.getTime());
    }

    /**
     * Construct new PriceSetImpl using parameters
     * @param newBusinessUnitId String BusinessUnit id
     * @param newVersionId Integer Version id
     */
    public PriceSetImpl(String newBusinessUnitId, int newVersionId) {
        // This form leaves priceSetStatus at 0 and both dates null, so the date getters return
        // null until a setter is called.
        businessUnitId = newBusinessUnitId;
        versionId = newVersionId;
    }

    /**
     * Factory method
     * @return PriceSetImpl
     */
    public static PriceSetImpl newInstance() {
        return new PriceSetImpl();
    }

    /**
     * Factory method
     * @param newBusinessUnitId String BusinessUnit id
     * @param newVersionId Integer Version id
     * @param newPriceSetStatus Integer Price set status
     * @param newValidFrom Date Valid from
     * @param newValidTo Date Valid to
     * @return PriceSetImpl
     */
    public static PriceSetImpl newInstance(String newBusinessUnitId, int newVersionId, int newPriceSetStatus, Date newValidFrom, Date newValidTo) {
        return new PriceSetImpl(newBusinessUnitId, newVersionId, newPriceSetStatus, newValidFrom, newValidTo);
    }

    /**
     * Factory method
     * @param newBusinessUnitId String BusinessUnit id
     * @param newVersionId Integer Version id
     * @return PriceSetImpl
     */
    public static PriceSetImpl newInstance(String newBusinessUnitId, int newVersionId) {
        return new PriceSetImpl(newBusinessUnitId, newVersionId);
    }

    /**
     * Get String BusinessUnit id
     * @return String
     */
    @Override
    public String getBusinessUnitId() {
        return businessUnitId;
    }

    /**
     * Get Integer Version id
     * @return int
     */
    @Override
    public int getVersionId() {
        return versionId;
    }

    /**
     * Get Integer Price set status
     * @return int
     */
    @Override
    public int getPriceSetStatus() {
        return priceSetStatus;
    }

    /**
     * Set new Integer Price set status
     * @param newPriceSetStatus Integer Price set status
     */
    @Override
    public void setPriceSetStatus(int newPriceSetStatus) {
        priceSetStatus = newPriceSetStatus;
        // The event fires after the field is assigned, so a listener reading getPriceSetStatus
        // sees the new value.
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "priceSetStatus"));
    }

    /**
     * Get Date Valid from
     * @return Date
     */
    @Override
    public Date getValidFrom() {
        // Returns a fresh copy so callers cannot change the stored date. Null is passed through
        // for objects built without dates.
        if (validFrom != null) {
            return new Date(validFrom.getTime());
        }
        return null;
    }

    /**
     * Set new Date Valid from
     * @param newValidFrom Date Valid from
     */
    @Override
    public void setValidFrom(Date newValidFrom) {
        // Stores a copy, as the constructor does. A null argument throws before the field or the
        // event changes, so validFrom cannot be reset to null here.
        validFrom = new Date(newValidFrom.getTime());
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "validFrom"));
    }

    /**
     * Get Date Valid to
     * @return Date
     */
    @Override
    public Date getValidTo() {
        if (validTo != null) {
            return new Date(validTo.getTime());
        }
        return null;
    }

    /**
     * Set new Date Valid to
     * @param newValidTo Date Valid to
     */
    @Override
    public void setValidTo(Date newValidTo) {
        // Same rules as setValidFrom: the date is copied, null throws, and the event follows the
        // assignment.
        validTo = new Date(newValidTo.getTime());
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "validTo"));
    }

    /**
     * Compare this PriceSetImpl with other
     * @param aThat Other PriceSetImpl
     * @return boolean True if PriceSetImpl are same
     */
    @Override
    public boolean equals(Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof PriceSetImpl) {
            PriceSetImpl that = (PriceSetImpl) aThat;
            // Equality covers all five fields, not just the key. Two sets with the same
            // businessUnitId and versionId but a different status or dates are unequal.
            result = EqualsTool.areEqual(this.getBusinessUnitId(), that.getBusinessUnitId())
                    && EqualsTool.areEqual(this.getVersionId(), that.getVersionId())
                    && EqualsTool.areEqual(this.getPriceSetStatus(), that.getPriceSetStatus())
                    && EqualsTool.areEqual(this.getValidFrom(), that.getValidFrom())
                    && EqualsTool.areEqual(this.getValidTo(), that.getValidTo());
        }
        return result;
    }

    /**
     * Calculate hash code for this PriceSetImpl object
     * @return int Hash code
     */
    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals. Add or remove fields in both places
        // together, or equal objects may get different hash codes.
        int result = 23;
        result = HashCodeTool.hash(result, getBusinessUnitId());
        result = HashCodeTool.hash(result, getVersionId());
        result = HashCodeTool.hash(result, getPriceSetStatus());
        result = HashCodeTool.hash(result, getValidFrom());
        result = HashCodeTool.hash(result, getValidTo());
        return result;
    }

    /**
     * Represent PriceSetImpl as String
     * @return String PriceSetImpl object in String
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("PriceSetImpl={");
        result.append("businessUnitId='").append(this.getBusinessUnitId()).append("'");
        result.append(", versionId='").append(this.getVersionId()).append("'");
        result.append(", priceSetStatus='").append(this.getPriceSetStatus()).append("'");
        result.append(", validFrom='").append(this.getValidFrom()).append("'");
        result.append(", validTo='").append(this.getValidTo()).append("'");
        result.append("}");
        return result.toString();
    }

    /**
     * Represent PriceSetImpl in JSON format
     * @return String PriceSetImpl in JSON
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // Only this first entry passes true and every later one passes false. Keep that pattern if
        // entries are reordered or added.
        result.append(JsonTool.toJson("id", this.getRowId(), true));
        result.append(JsonTool.toJson("txId", this.getAsString("txId"), false));
        result.append(JsonTool.toJson("businessUnitId", this.getBusinessUnitId(), false));
        result.append(JsonTool.toJson("versionId", this.getVersionId(), false));
        result.append(JsonTool.toJson("priceSetStatus", this.getPriceSetStatus(), false));
        result.append(JsonTool.toJson("validFrom", this.getValidFrom(), false));
        result.append(JsonTool.toJson("validTo", this.getValidTo(), false));
        result.append("}");
        return result.toString();
    }

    /**
     * Get PriceSetImpl key
     * @return Object[] key
     */
    public Object[] getKey() {
        // The key is narrower than equals: status and dates are left out, so objects that differ
        // only in those share a key.
        return KeyBuilder.buildKey(getBusinessUnitId(), getVersionId());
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
