/*
 * Open ClassCastException subclass, so callers catching ClassCastException also catch it.
 */
package app.errors

open class InvalidCastFailureException(message: String?) : ClassCastException(message)
