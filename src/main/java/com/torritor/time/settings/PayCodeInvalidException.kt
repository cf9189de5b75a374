/*
 * Declares an unchecked exception that takes no arguments and always carries one fixed message.
 */
package com.torritor.time.settings

import unnamed.HQ

class PayCodeInvalidException : RuntimeException(HQ.a(-3281738438739185186L))
