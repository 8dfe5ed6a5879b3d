package n1

object d0_2 {
    fun n(exception: Throwable): Result<Nothing> = Result.failure(exception)
}
