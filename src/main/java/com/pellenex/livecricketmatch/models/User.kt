/*
 * Holds one account's id, name, email, password and token as mutable fields, with an all-empty
 * no-argument constructor.
 */
package com.pellenex.livecricketmatch.models

import androidx.annotation.Keep

@Keep
data class User(
    var id: String,
    var name: String,
    var email: String,
    var password: String,
    var token: String
) {
    constructor() : this("", "", "", "", "")
}
