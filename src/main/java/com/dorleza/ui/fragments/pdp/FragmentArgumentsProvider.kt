/*
 * Returns the wrapped fragment's arguments Bundle whenever invoked, and throws
 * IllegalStateException if the fragment has no arguments set.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
	private val thisNavArgs: Fragment
) : Function0<Bundle> {

	override fun invoke(): Bundle {
		val arguments = thisNavArgs.arguments
		?: throw IllegalStateException("Fragment ${thisNavArgs} has null arguments")
		return arguments
	}

}
