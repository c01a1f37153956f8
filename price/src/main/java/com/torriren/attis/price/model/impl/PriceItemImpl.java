/*
 * Holds one price line: the product, the quantity, a cost and a retail amount, a discount and a
 * tax rate. The full constructor derives the unit, sale, tax and total amounts from these inputs
 * once. No setters exist, so all values stay fixed after construction. The index-only and
 * no-argument constructors leave every amount null; toJson then omits those amounts. equals and
 * hashCode cover every field except id, the derived amounts included.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.PriceItem;
import com.torriren.common.business.model.Money;
import com.torriren.common.business.model.impl.MoneyImpl;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.impl.AbstractModelObject;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;

import javax.money.MonetaryAmount;

public final class PriceItemImpl
    extends AbstractModelObject
    implements PriceItem {

  /**
   * Only toJson reads this field and nothing in the class assigns it, so it serializes as 0.
   */
  private long      id;
  private int       lineIndex;
  private String    productId;
  private int       quantity;
  /**
   * Amounts are stored as MoneyImpl wrappers of the MonetaryAmount values passed in. The cost
   * price is kept for reporting only and takes no part in the derivation.
   */
  private MoneyImpl costPrice;
  private MoneyImpl retailPrice;
  /**
   * Applied as a fraction of the retail price: 0.1 takes ten percent off.
   */
  private double    discount;
  private MoneyImpl unitPrice;
  private MoneyImpl salePrice;
  /**
   * Applied as a fraction of the sale price: 0.2 adds twenty percent.
   */
  private double    taxRate;
  private MoneyImpl taxAmount;
  private MoneyImpl totalPrice;

  // ----------------------------------------------------------------------------------------------
  private PriceItemImpl() {

    super();
  }

  // ----------------------------------------------------------------------------------------------
  public PriceItemImpl(final int newIndex,
      final String newProductId,
      final int newQuantity,
      final MonetaryAmount newCostPrice,
      final MonetaryAmount newRetailPrice,
      final double newDiscount,
      final double newTaxRate) {

    super();

    this.lineIndex = newIndex;
    this.productId = newProductId;
    this.quantity = newQuantity;
    this.costPrice = new MoneyImpl(newCostPrice);
    this.retailPrice = new MoneyImpl(newRetailPrice);
    // The discount must be stored before the derivation below, which reads the field rather than
    // the parameter.
    this.discount = newDiscount;

    // Calculate all related item prices.
    //
    this.unitPrice = this.retailPrice.subtract(this.retailPrice
        .multiply(this.discount));
    // Worked example: retail 100 with discount 0.1 gives unit price 100 − 10 = 90; quantity 3 then
    // gives sale price 270.
    this.salePrice = this.unitPrice.multiply(this.quantity);

    this.taxRate = newTaxRate;
    // Continuing the example, tax rate 0.2 on 270 gives a tax amount of 54. The rate is assigned
    // just before this line because the calculation reads the field.
    this.taxAmount = this.salePrice.multiply(this.taxRate);

    // The example ends at 270 + 54 = 324. The steps must run in this order, since each reads
    // amounts set by the one before.
    this.totalPrice = this.salePrice.add(this.taxAmount);
  }

  // ----------------------------------------------------------------------------------------------
  public PriceItemImpl(final int newIndex) {

    super();
    // Only the line index is set; quantity, discount and tax rate stay 0 and every amount stays
    // null.
    this.lineIndex = newIndex;
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceItemImpl newInstance() {

    // The no-argument constructor is private, so this factory is the only way outside code gets an
    // empty item.
    return new PriceItemImpl();
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceItemImpl newInstance(final int newIndex,
      final String newProductId,
      final int newQuantity,
      final MonetaryAmount newCostPrice,
      final MonetaryAmount newRetailPrice,
      final double newDiscount,
      final double newTaxRate) {

    return new PriceItemImpl(newIndex,
        newProductId,
        newQuantity,
        newCostPrice,
        newRetailPrice,
        newDiscount,
        newTaxRate);
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceItemImpl newInstance(final int newIndex) {

    return new PriceItemImpl(newIndex);
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public int getLineIndex() {

    return this.lineIndex;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getProductId() {

    return this.productId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public int getQuantity() {

    return this.quantity;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getCostPrice() {

    return this.costPrice;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getRetailPrice() {

    return this.retailPrice;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public double getDiscount() {

    return this.discount;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getUnitPrice() {

    return this.unitPrice;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getSalePrice() {

    return this.salePrice;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public double getTaxRate() {

    return this.taxRate;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getTaxAmount() {

    return this.taxAmount;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Money getTotalPrice() {

    return this.totalPrice;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public boolean equals(final Object aThat) {

    boolean result = false;

    if (this == aThat) {

      result = true;

    } else if (aThat instanceof PriceItemImpl) {

      final PriceItemImpl that = (PriceItemImpl) aThat;

      // Every field but id is compared, derived amounts included, so two items built from the same
      // inputs are equal.
      result = EqualsTool.areEqual(this.getLineIndex(),
          that.getLineIndex()) && EqualsTool.areEqual(this.getProductId(),
              that.getProductId()) && EqualsTool.areEqual(this.getQuantity(),
                  that.getQuantity()) && EqualsTool.areEqual(this
                      .getCostPrice(),
                      that.getCostPrice()) && EqualsTool.areEqual(this
                          .getRetailPrice(),
                          that.getRetailPrice()) && EqualsTool.areEqual(this
                              .getDiscount(),
                              that.getDiscount()) && EqualsTool.areEqual(this
                                  .getUnitPrice(),
                                  that.getUnitPrice()) && EqualsTool.areEqual(this
                                      .getSalePrice(),
                                      that.getSalePrice()) && EqualsTool.areEqual(this
                                          .getTaxRate(),
                                          that.getTaxRate()) && EqualsTool.areEqual(this
                                              .getTaxAmount(),
                                              that.getTaxAmount()) && EqualsTool.areEqual(this
                                                  .getTotalPrice(),
                                                  that.getTotalPrice());
    }

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public int hashCode() {

    int result = 23;

    // Mirrors the fields used by equals, so equal items produce the same hash.
    result = HashCodeTool.hash(result,
        this.getLineIndex());
    result = HashCodeTool.hash(result,
        this.getProductId());
    result = HashCodeTool.hash(result,
        this.getQuantity());
    result = HashCodeTool.hash(result,
        this.getCostPrice());
    result = HashCodeTool.hash(result,
        this.getRetailPrice());
    result = HashCodeTool.hash(result,
        this.getDiscount());
    result = HashCodeTool.hash(result,
        this.getUnitPrice());
    result = HashCodeTool.hash(result,
        this.getSalePrice());
    result = HashCodeTool.hash(result,
        this.getTaxRate());
    result = HashCodeTool.hash(result,
        this.getTaxAmount());
    result = HashCodeTool.hash(result,
        this.getTotalPrice());

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toString() {

    final StringBuilder result = new StringBuilder();

    result.append("PriceItemImpl={");
    result.append("index='");
    result.append(this.getLineIndex());
    result.append("', productId='");
    result.append(this.getProductId());
    result.append("', quanity='");
    result.append(this.getQuantity());
    result.append("', costPrice='");
    result.append(this.getCostPrice());
    result.append("', retailPrice='");
    result.append(this.getRetailPrice());
    result.append("', discount='");
    result.append(this.getDiscount());
    result.append("', unitPrice='");
    result.append(this.getUnitPrice());
    result.append("', salePrice='");
    result.append(this.getSalePrice());
    result.append("', taxRate='");
    result.append(this.getTaxRate());
    result.append("', taxAmount='");
    result.append(this.getTaxAmount());
    result.append("', totalPrice='");
    result.append(this.getTotalPrice());
    result.append("'}");

    return result.toString();
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toJson() {

    final StringBuilder result = new StringBuilder("{");

    // Only this first field gets the true flag; the rest pass false.
    result.append(JsonTool.toJson("id",
        this.id,
        true));

    result.append(JsonTool.toJson("txId",
        this.getAsString("txId"),
        false));
    result.append(JsonTool.toJson("index",
        this.getLineIndex(),
        false));
    result.append(JsonTool.toJson("productId",
        this.getProductId(),
        false));
    // The JSON key is spelled "quanity", as in toString, so readers of this output must use that
    // name.
    result.append(JsonTool.toJson("quanity",
        this.getQuantity(),
        false));

    // Amounts are written only when present, so an item built from its index alone yields just id,
    // txId, index, productId, quanity, discount and taxRate.
    if (this.getCostPrice() != null) {

      result.append(JsonTool.toJson("costPrice",
          this.getCostPrice()
              .toJson(),
          false));
    }
    if (this.getRetailPrice() != null) {

      result.append(JsonTool.toJson("retailPrice",
          this.getRetailPrice()
              .toJson(),
          false));
    }

    // Primitive fields have no null case and are always written, as 0 when never set.
    result.append(JsonTool.toJson("discount",
        this.getDiscount(),
        false));

    if (this.getUnitPrice() != null) {

      result.append(JsonTool.toJson("unitPrice",
          this.getUnitPrice()
              .toJson(),
          false));
    }
    if (this.getSalePrice() != null) {

      result.append(JsonTool.toJson("salePrice",
          this.getSalePrice()
              .toJson(),
          false));
    }

    result.append(JsonTool.toJson("taxRate",
        this.getTaxRate(),
        false));

    if (this.getTaxAmount() != null) {

      result.append(JsonTool.toJson("taxAmount",
          this.getTaxAmount()
              .toJson(),
          false));
    }
    if (this.getTotalPrice() != null) {

      result.append(JsonTool.toJson("totalPrice",
          this.getTotalPrice()
              .toJson(),
          false));
    }

    result.append("}");

    return result.toString();
  }

  @Override
  public String resolveIndexFor(final String property) {

    return "";
  }

  @Override
  public void dispose() {

    throw new UnsupportedOperationException("Not supported yet.");
  }

}
