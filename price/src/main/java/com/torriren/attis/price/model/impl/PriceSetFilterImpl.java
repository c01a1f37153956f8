/*
 * Holds the selection criteria for price sets: business unit, version, status and a validity
 * window, all kept as plain strings. Each setter stores its value and then fires a property-change
 * event named after that field. equals and hashCode compare all five criteria. toJson writes every
 * criterion, null ones included.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.PriceSetFilter;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.ModelObject;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one creates a filter with every criterion null.
 */
public final class PriceSetFilterImpl
    extends AbstractStorableModelObject
    implements PriceSetFilter, Serializable {

  private String businessUnitId;
  private String versionId;
  private String priceSetStatus;
  /**
   * Both bounds of the validity window are kept as given text; nothing here parses or checks them
   * against each other.
   */
  private String validFrom;
  private String validTo;

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getBusinessUnitId() {

    return this.businessUnitId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setBusinessUnitId(final String newBusinessUnitId) {

    // The field is updated before the event fires, so listeners see the new value; every setter
    // here follows the same order.
    this.businessUnitId = newBusinessUnitId;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this, "businessUnitId"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getVersionId() {

    return this.versionId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setVersionId(final String newVersionId) {

    this.versionId = newVersionId;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this, "versionId"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getPriceSetStatus() {

    return this.priceSetStatus;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setPriceSetStatus(final String newPriceSetStatus) {

    this.priceSetStatus = newPriceSetStatus;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this, "priceSetStatus"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getValidFrom() {

    return this.validFrom;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setValidFrom(final String newValidFrom) {

    this.validFrom = newValidFrom;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this, "validFrom"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getValidTo() {

    return this.validTo;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setValidTo(final String newValidTo) {

    this.validTo = newValidTo;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this, "validTo"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public boolean equals(final Object aThat) {

    boolean result = false;

    if (this == aThat) {

      result = true;

    } else if (aThat instanceof PriceSetFilterImpl) {

      final PriceSetFilterImpl that = (PriceSetFilterImpl) aThat;

      // Compares only the five criteria declared here; state held by the storable base class is
      // not part of equality.
      result = EqualsTool.areEqual(this.getBusinessUnitId(),
          that.getBusinessUnitId()) && EqualsTool.areEqual(this
              .getVersionId(),
              that.getVersionId()) && EqualsTool.areEqual(this
                  .getPriceSetStatus(),
                  that.getPriceSetStatus()) && EqualsTool.areEqual(this
                      .getValidFrom(),
                      that.getValidFrom()) && EqualsTool.areEqual(this
                          .getValidTo(),
                          that.getValidTo());
    }

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public int hashCode() {

    int result = 23;

    // Hashes the same five fields in the same order as equals, keeping equal filters on equal hash
    // codes.
    result = HashCodeTool.hash(result,
        this.getBusinessUnitId());
    result = HashCodeTool.hash(result,
        this.getVersionId());
    result = HashCodeTool.hash(result,
        this.getPriceSetStatus());
    result = HashCodeTool.hash(result,
        this.getValidFrom());
    result = HashCodeTool.hash(result,
        this.getValidTo());

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toString() {

    final StringBuilder result = new StringBuilder();

    result.append("PriceSetListFilterImpl={");
    result.append("businessUnitId='");
    result.append(this.getBusinessUnitId());
    result.append("', versionId='");
    result.append(this.getVersionId());
    result.append("', priceSetStatus='");
    result.append(this.getPriceSetStatus());
    result.append("', validFrom='");
    result.append(this.getValidFrom());
    result.append("', validTo='");
    result.append(this.getValidTo());
    result.append("'}");

    return result.toString();
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toJson() {

    final StringBuilder result = new StringBuilder("{");

    // Unlike the price classes there are no null checks, so every key is always present. Only
    // businessUnitId, the first field, passes the true flag.
    result.append(JsonTool.toJson("businessUnitId",
        this.getBusinessUnitId(),
        true));
    result.append(JsonTool.toJson("versionId",
        this.getVersionId(),
        false));
    result.append(JsonTool.toJson("priceSetStatus",
        this.getPriceSetStatus(),
        false));
    result.append(JsonTool.toJson("validFrom",
        this.getValidFrom(),
        false));
    result.append(JsonTool.toJson("validTo",
        this.getValidTo(),
        false));

    result.append("}");

    return result.toString();
  }

  @Override
  public String resolveIndexFor(final String property) {

    return "";
  }

  @Override
  public boolean matches(final ModelObject target) {

    return false;
  }

  @Override
  public Object getCopy() {

    throw new UnsupportedOperationException("Not supported yet.");
  }

}
