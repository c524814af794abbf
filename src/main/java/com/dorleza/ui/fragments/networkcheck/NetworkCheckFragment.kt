package com.dorleza.ui.fragments.networkcheck

/**
 * These are file-private key names, so any reader must use the same string value.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
