package com.torritor.time.api.model

/**
 * The order server's answer: what was asked for, under "data".
 */
data class ApiResult<T>(val data: T)
