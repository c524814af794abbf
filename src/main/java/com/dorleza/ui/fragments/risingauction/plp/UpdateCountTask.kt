package com.dorleza.ui.fragments.risingauction.plp

// Errors from the count update are ignored.
internal val updateCountTask = { _: Throwable ->
}
