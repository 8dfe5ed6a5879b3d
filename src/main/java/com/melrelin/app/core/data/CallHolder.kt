package com.melrelin.app.core.data

import retrofit2.Call

/** A provider call to run blocking (interruptibly) off the caller's thread. */
class CallHolder(@JvmField val call: Call<*>)
