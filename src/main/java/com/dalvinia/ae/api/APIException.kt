/*
 * Carries a numeric code and a display msg alongside an ordinary exception, and toString returns
 * only msg. The message-and-cause constructor leaves code 0 and msg empty. The code-and-msg
 * constructor passes a new empty Throwable as the cause.
 */
package com.dalvinia.ae.api

class APIException :Exception {
    var code: Int = 0
    var msg: String = ""
    var errorCause: Throwable? = null


    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(code: Int, msg: String) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
    }

    constructor(code: Int, message: String?, cause: Throwable?) : this(message, cause) {
        this.code = code
        this.errorCause = cause
        if (message != null) {
            this.msg = message
        }
    }

    /**
     * A null argument keeps the current msg.
     */
    fun msg(msg: String?) {
        if (msg != null) {
            this.msg = msg
        }
    }

    fun code(code: Int) {
        this.code = code
    }

    override fun toString(): String {
        return msg
    }

}
