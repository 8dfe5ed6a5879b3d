package n1

/** R8 static-merge holder (package of androidx.compose.ui.graphics.vector); its members hand on to the libraries. */
object d0_2 {
    /** kotlin's createFailure, as runCatching uses it. */
    fun n(exception: Throwable): Result<Nothing> = Result.failure(exception)
}
