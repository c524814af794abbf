/*
 * An empty class declaring no properties, constructor parameters or methods.
 */
package com.dorleza.repository.model.responseModel.likelist

class WarrantyProductInfo
