/*
 * Wraps a throwable so that two failures are equal, and hash alike, exactly when their exceptions
 * are equal.
 */
package app.base

import java.io.Serializable

class Failure(val exception: kotlin.Throwable) :
    Serializable {
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is Failure && exception == other.exception
    override fun hashCode(): kotlin.Int = exception.hashCode()
    override fun toString(): kotlin.String = "Failure($exception)"
}
