package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.SaleTax;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.io.Serializable;

/**
 * SaleTax model object implementation.
 *
 */
public final class SaleTaxImpl extends AbstractStorableModelObject implements SaleTax, JsonCompatible, Serializable {

    /**
     * taxCode alone is the key; percent is extra data.
     */
    private String taxCode;
    private double percent;

    /**
     * Default SaleTaxImpl Constructor
     */
    public SaleTaxImpl() {
    }

    /**
     * Construct new SaleTaxImpl using parameters
     * @param newTaxCode String Tax Code
     * @param newPercent Double Percent
     */
    public SaleTaxImpl(String newTaxCode, double newPercent) {
        taxCode = newTaxCode;
        percent = newPercent;
    }

    /**
     * Construct new SaleTaxImpl using parameters
     * @param newTaxCode String Tax code
     */
    public SaleTaxImpl(String newTaxCode) {
        // percent stays 0.0 until setPercent is called.
        taxCode = newTaxCode;
    }

    /**
     * Factory method
     * @return SaleTaxImpl
     */
    public static SaleTaxImpl newInstance() {
        return new SaleTaxImpl();
    }

    /**
     * Factory method
     * @param newTaxCode String Tax code
     * @param newPercent Double Percent
     * @return SaleTaxImpl
     */
    public static SaleTaxImpl newInstance(String newTaxCode, double newPercent) {
        return new SaleTaxImpl(newTaxCode, newPercent);
    }

    /**
     * Factory method
     * @param newTaxCode String Tax code
     * @return SaleTaxImpl
     */
    public static SaleTaxImpl newInstance(String newTaxCode) {
        return new SaleTaxImpl(newTaxCode);
    }

    /**
     * Get String Tax code
     * @return String
     */
    @Override
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * Set new String Tax code
     * @param newTaxCode String Tax code
     */
    @Override
    public void setTaxCode(String newTaxCode) {
        taxCode = newTaxCode;
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "taxCode"));
    }

    /**
     * Get Double Percent
     * @return double
     */
    @Override
    public double getPercent() {
        return percent;
    }

    /**
     * Set new Double Percent
     * @param newPercent Double Percent
     */
    @Override
    public void setPercent(double newPercent) {
        percent = newPercent;
        // The event fires after the assignment, so listeners read the new percent.
        getEventHandler().fireEvent(new OnPropertyChangeEvent(this, "percent"));
    }

    /**
     * Compare this SaleTaxImpl with other
     * @param aThat Other SaleTaxImpl
     * @return boolean True if SaleTaxImpl are same
     */
    @Override
    public boolean equals(Object aThat) {
        boolean result = false;
        if (this == aThat) {
            result = true;
        } else if (aThat instanceof SaleTaxImpl) {
            SaleTaxImpl that = (SaleTaxImpl)aThat;
            // Both fields must match, while the key is taxCode alone. Two taxes with the same code
            // but different percents are unequal yet share a key.
            result = EqualsTool.areEqual(this.getTaxCode(), that.getTaxCode()) && 
                     EqualsTool.areEqual(this.getPercent(), that.getPercent());
        }
        return result;
    }

    /**
     * Calculate hash code for this SaleTaxImpl object
     * @return int Hash code
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares. Change both methods together.
        int result = 23;
        result = HashCodeTool.hash(result, getTaxCode());
        result = HashCodeTool.hash(result, getPercent());
        return result;
    }

    /**
     * Represent SaleTaxImpl as String
     * @return String SaleTaxImpl object in String
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("SaleTaxImpl={");
        result.append("taxCode='").append(this.getTaxCode()).append("'");
        result.append(", percent='").append(this.getPercent()).append("'");
        result.append("}");
        return result.toString();
    }

    /**
     * Represent SaleTaxImpl in JSON format
     * @return String SaleTaxImpl in JSON
     */
    @Override
    public String toJson() {
        StringBuilder result = new StringBuilder("{");
        // Only the first entry passes true and the rest pass false. Keep that if entries are
        // reordered.
        result.append(JsonTool.toJson("id", this.getRowId(), true));
        result.append(JsonTool.toJson("txId", this.getAsString("txId"), false));
        result.append(JsonTool.toJson("taxCode", this.getTaxCode(), false));
        result.append(JsonTool.toJson("percent", this.getPercent(), false));
        result.append("}");
        return result.toString();
    }

    /**
     * Get SaleTaxImpl key
     * @return Object[] key
     */
    public Object[] getKey() {
        // A single-element key built from taxCode; a null taxCode still goes into the key as is.
        return KeyBuilder.buildKey(getTaxCode());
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
