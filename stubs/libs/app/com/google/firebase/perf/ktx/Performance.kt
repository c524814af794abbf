/*
 * Stand-in for Firebase Performance KTX (com.google.firebase:firebase-perf-ktx), which no registry here
 * serves: the `Firebase.performance` extension over the served firebase-perf 22.0.5 (which dropped its
 * ktx package). Trace, newTrace and FirebasePerfUrlConnection are the served library's own.
 */
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
