package com.torriren.attis.price.model;

import com.torriren.common.eis.model.Storable;
import com.torriren.common.json.JsonCompatible;
import com.torriren.common.model.ModelObject;

import java.util.Calendar;
import java.util.List;

/**
 * A priced list of items. Unlike BasePrice or PriceSet, Price does not extend Serializable. The
 * grand total is itself a PriceItem, so it carries the same amount fields as each line.
 */
public interface Price extends Storable, ModelObject, JsonCompatible {

    public String getPriceId();

    public void setPriceId(String newPriceId);

    /**
     *
     * @return price items list
     */
    public List<PriceItem> getItems();

    /**
     *
     * @param index of the item
     * @return price item
     */
    public PriceItem getItem(int index);

    public void setItems(List<PriceItem> newItems);

    public void addItem(PriceItem newItem);

    /**
     *
     * @param itemData
     * @return new price item object
     */
    public PriceItem createNewItem(Object[] itemData);

    public void removeItem(PriceItem oldItem);

    public PriceItem getGrandTotal();

    /**
     *
     * @return creation time
     */
    public Calendar getCreatedAt();

}
