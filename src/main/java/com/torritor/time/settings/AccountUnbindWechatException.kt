/*
 * Declares an unchecked exception that takes no arguments and always carries one fixed message.
 */
package com.torritor.time.settings

import unnamed.HQ

class AccountUnbindWechatException : RuntimeException(HQ.a(-3281757950775610914L))
