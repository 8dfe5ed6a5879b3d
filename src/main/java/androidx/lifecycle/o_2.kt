package androidx.lifecycle

/** androidx.lifecycle.Lifecycle.State under another name. */
typealias o_2 = Lifecycle.State
