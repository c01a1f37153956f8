/* Stand-in for the maker's common library (com.torriren.common), which cannot be had. */
package com.torriren.common.eis.model.impl;

import com.torriren.common.model.impl.AbstractModelObject;

/**
 * Base of the stored model objects: the row id that the store gives them.
 */
public abstract class AbstractStorableModelObject extends AbstractModelObject {

    private Long rowId;

    /**
     * @return the row id, null until stored
     */
    public Long getRowId() {
        return this.rowId;
    }

    /**
     * @return a copy of this object
     */
    public abstract Object getCopy();
}
