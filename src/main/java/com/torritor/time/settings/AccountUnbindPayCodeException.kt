/*
 * Declares an unchecked exception that takes no arguments and always carries one fixed message.
 */
package com.torritor.time.settings

import unnamed.HQ

class AccountUnbindPayCodeException : RuntimeException(HQ.a(-3281757542753717794L))
