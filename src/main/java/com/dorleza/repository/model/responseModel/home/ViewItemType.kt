/*
 * Gives each of two item kinds a fixed integer code.
 */
package com.dorleza.repository.model.responseModel.home

enum class ViewItemType(val value:Int){
    ViewItemMore(1),
    ViewNormalItem(0)
}
