/*
 * HomeUiState variant carrying a VodInfoResponse, StoreItem, TitleDetails and resumeMs, compared
 * by value as a data class.
 */
package app.browse

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.TitleDetails
import com.melrelin.app.core.data.VodInfoResponse

data class MovieLoaded(
    val info: VodInfoResponse,
    val item: StoreItem,
    val details: TitleDetails,
    val resumeMs: Long
) : HomeUiState
