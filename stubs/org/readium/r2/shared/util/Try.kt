// Stand-in for Readium's Try result type (readium-shared 3.x, not served).
package org.readium.r2.shared.util

/** The result of an operation: a [Success] value or a [Failure] error. */
sealed class Try<out S, out F> {
    class Success<out S, out F>(val value: S) : Try<S, F>()
    class Failure<out S, out F>(val value: F) : Try<S, F>()

    inline fun onSuccess(action: (S) -> Unit): Try<S, F> = also { if (it is Success) action(it.value) }
    inline fun onFailure(action: (F) -> Unit): Try<S, F> = also { if (it is Failure) action(it.value) }
    fun getOrNull(): S? = (this as? Success)?.value
    fun failureOrNull(): F? = (this as? Failure)?.value

    companion object {
        fun <S> success(value: S): Try<S, Nothing> = Success(value)
        fun <F> failure(error: F): Try<Nothing, F> = Failure(error)
    }
}

inline fun <R, S : R, F> Try<S, F>.getOrElse(onFailure: (F) -> R): R = when (this) {
    is Try.Success -> value
    is Try.Failure -> onFailure(value)
}
