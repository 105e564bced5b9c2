/*
 * Unchecked exception type, constructible with or without a message.
 */
package app.errors

class AppRuntimeException : RuntimeException {
    constructor() : super()

    constructor(message: String?) : super(message)
}
