package com.torriren.attis.price.dao;

import com.torriren.attis.price.model.SaleTax;
import com.torriren.common.eis.dao.DataAccessObject;

/**
 * SaleTax Data Access Object
 *
 */
public interface SaleTaxDAO extends DataAccessObject <SaleTax> {

}
