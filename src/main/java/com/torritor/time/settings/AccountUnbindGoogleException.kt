/*
 * Declares an unchecked exception that takes no arguments and always carries one fixed message.
 */
package com.torritor.time.settings

import unnamed.HQ

class AccountUnbindGoogleException : RuntimeException(HQ.a(-3281759484078935586L))
