/*
 * Models a stored price: an identifier, a list of price line items and an optional grand-total
 * item. Each setter and each list change fires a property-change event through the inherited event
 * handler. createNewItem asks the shared application configuration for a PriceItem instance and
 * appends it to the list. Equality, hashing and the storage key all rest on the price id, and
 * equality and hashing also use the items and the grand total. toJson assembles the output field
 * by field and nests each item's own JSON inside an array.
 */
package com.torriren.attis.price.model.impl;

import com.torriren.attis.price.model.Price;
import com.torriren.attis.price.model.PriceItem;
import com.torriren.common.application.ApplicationConfiguration;
import com.torriren.common.application.ApplicationConfigurationFactory;
import com.torriren.common.eis.model.impl.AbstractStorableModelObject;
import com.torriren.common.json.JsonTool;
import com.torriren.common.model.event.OnPropertyChangeEvent;
import com.torriren.common.object.EqualsTool;
import com.torriren.common.object.HashCodeTool;
import com.torriren.common.object.KeyBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public final class PriceImpl
    extends AbstractStorableModelObject
    implements Price {

  /**
   * Read once when the class loads and shared by every instance; only createNewItem uses it, to
   * build item objects.
   */
  private final static ApplicationConfiguration CONFIG =
      ApplicationConfigurationFactory.getConfiguration();

  /**
   * Identity of the price: getKey uses it alone, and equals and hashCode use it together with
   * items and grandTotal.
   */
  private String                   priceId;
  /**
   * May stay null until getItems, addItem or createNewItem first creates it.
   */
  private List<PriceItem>          items;
  /**
   * There is no setter, so only the three-argument constructor assigns this; otherwise it stays
   * null.
   */
  private PriceItem                grandTotal;
  /**
   * Set at construction and left out of equals, hashCode, toString and toJson.
   */
  private Calendar                 createdAt;

  // ----------------------------------------------------------------------------------------------
  public PriceImpl() {

    super();
    // A random UUID gives every default-built price its own id without the caller supplying one.
    this.priceId = UUID.randomUUID().toString();
    this.createdAt = Calendar.getInstance();
  }

  // ----------------------------------------------------------------------------------------------
  public PriceImpl(final String newPriceId,
      final List<PriceItem> newItems,
      final PriceItem newGrandTotal) {

    super();

    // A null or empty id falls back to a random UUID, so this constructor never leaves the id
    // unset.
    if (newPriceId == null || newPriceId.isEmpty()) {
      this.priceId = UUID.randomUUID().toString();
    } else {
      this.priceId = newPriceId;
    }
    // The caller's list is kept by reference, so later addItem or removeItem calls change that
    // same list.
    this.items = newItems;
    this.grandTotal = newGrandTotal;

    this.createdAt = Calendar.getInstance();
  }

  // ----------------------------------------------------------------------------------------------
  public PriceImpl(final String newPriceId) {

    super();
    // Unlike the three-argument constructor there is no fallback here, so a null or empty id is
    // kept as given.
    this.priceId = newPriceId;
    this.createdAt = Calendar.getInstance();
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceImpl newInstance() {

    return new PriceImpl();
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceImpl newInstance(final String newPriceId,
      final List<PriceItem> newItems,
      final PriceItem newGrandTotal) {

    return new PriceImpl(newPriceId,
        newItems,
        newGrandTotal);
  }

  // ----------------------------------------------------------------------------------------------
  public static PriceImpl newInstance(final String newPriceId) {

    return new PriceImpl(newPriceId);
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String getPriceId() {

    return this.priceId;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setPriceId(final String newPriceId) {

    this.priceId = newPriceId;
    // The event fires after the field is updated, so listeners that read the price see the new id.
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this,
            "priceId"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public List<PriceItem> getItems() {

    // Lazy creation fires no event. Because of it getItems never returns null, and equals,
    // hashCode, toString and toJson each leave an empty list behind on a price that had none.
    if (this.items == null) {
      this.items = new ArrayList<>();
    }

    return this.items;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public PriceItem getItem(final int index) {

    PriceItem result = null;

    // Matches the item's own line index rather than its list position and returns the first match;
    // it gives null when nothing matches or the list is absent, and never creates the list.
    if (this.items != null) {

      for (final PriceItem item : this.items) {

        if (item.getLineIndex() == index) {

          result = item;

          break;
        }
      }
    }

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void setItems(final List<PriceItem> newItems) {

    this.items = newItems;
    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this,
            "items"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void addItem(final PriceItem item) {

    if (this.items == null) {

      this.items = new ArrayList<>();
    }

    this.items.add(item);

    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this,
            "items"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public PriceItem createNewItem(final Object[] data) {

    PriceItem result = null;

    if (data != null) {

      // Both branches give the current size, which is the position the appended item will take:
      // with three items, slot 0 becomes 3. The caller's array is overwritten and needs at least
      // one slot; null data creates nothing and the method returns null.
      if (this.getItems().isEmpty()) {
        data[0] = 0;
      } else {
        data[0] = this.getItems().size();
      }

      // Create instance by configuration.
      //
      result = (PriceItem) PriceImpl.CONFIG.newInstance("com.torriren.attis.price.model.PriceItem",
          data);

      // Appending goes through addItem so the list is created if needed and the items event fires.
      this.addItem(result);
    }

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public void removeItem(final PriceItem item) {

    // List removal uses equals, so the first item equal in every compared field is removed; the
    // event fires even when nothing was removed or the list is null.
    if (this.items != null) {
      this.items.remove(item);
    }

    this.getEventHandler()
        .fireEvent(new OnPropertyChangeEvent(this,
            "items"));
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public PriceItem getGrandTotal() {

    return this.grandTotal;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Calendar getCreatedAt() {

    return this.createdAt;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public boolean equals(final Object aThat) {

    boolean result = false;

    if (this == aThat) {

      result = true;

    } else if (aThat instanceof PriceImpl) {

      final PriceImpl that = (PriceImpl) aThat;

      // createdAt is not compared, so two prices built at different times with the same id, items
      // and grand total are equal.
      result = EqualsTool.areEqual(this.getPriceId(),
          that.getPriceId()) && EqualsTool.areEqual(this.getItems(),
              that.getItems()) && EqualsTool.areEqual(this.getGrandTotal(),
                  that.getGrandTotal());
    }

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public int hashCode() {

    int result = 23;

    // Uses the same three fields as equals, so equal prices hash alike; the value changes whenever
    // the id or the item list changes.
    result = HashCodeTool.hash(result,
        this.getPriceId());
    result = HashCodeTool.hash(result,
        this.getItems());
    result = HashCodeTool.hash(result,
        this.getGrandTotal());

    return result;
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toString() {

    final StringBuilder result = new StringBuilder();

    result.append("PriceImpl={");
    result.append("priceId='");
    result.append(this.getPriceId());
    result.append("', items='");
    result.append(this.getItems());
    result.append("', grandTotal='");
    result.append(this.getGrandTotal());
    result.append("'}");

    return result.toString();
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public String toJson() {

    final StringBuilder result = new StringBuilder("{");

    // Only the first field gets the true flag; every later field passes false.
    result.append(JsonTool.toJson("id",
        this.getRowId(),
        true));
    result.append(JsonTool.toJson("txId",
        this.getAsString("txId"),
        false));
    result.append(JsonTool.toJson("priceId",
        this.getPriceId(),
        false));

    // getItems never returns null, so the items field is written every time, as an empty array
    // when the price has no items.
    if (this.getItems() != null) {

      result.append(JsonTool.toJson("items",
          this.buildItemsListJson(),
          false));
    }
    // The grand total is left out entirely when none was set.
    if (this.getGrandTotal() != null) {

      result.append(JsonTool.toJson("grandTotal",
          this.getGrandTotal()
              .toJson(),
          false));
    }

    result.append("}");

    return result.toString();
  }

  // ----------------------------------------------------------------------------------------------
  private String buildItemsListJson() {

    final StringBuilder result = new StringBuilder();

    int count = 0;
    result.append("[");
    for (final PriceItem item : this.getItems()) {

      // A comma goes before every item except the first: two items give "[a,b]", and no items give
      // "[]".
      if (count != 0) {
        result.append(",");
      }

      result.append(item.toJson());

      count += 1;
    }
    result.append("]");

    return result.toString();
  }

  // ----------------------------------------------------------------------------------------------
  @Override
  public Object[] getKey() {

    // The key is built from the price id alone; items and grand total play no part.
    return KeyBuilder.buildKey(this.getPriceId());
  }

  @Override
  public Object getCopy() {

    throw new UnsupportedOperationException("Not supported yet.");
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
