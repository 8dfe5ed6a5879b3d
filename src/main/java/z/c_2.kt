@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package z

import androidx.compose.foundation.relocation.BringIntoViewRequester

/** androidx.compose.foundation.relocation.BringIntoViewRequester (its Impl, made by the public factory). */
typealias c_2 = BringIntoViewRequester

fun c_2(): BringIntoViewRequester = BringIntoViewRequester()
