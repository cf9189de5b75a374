package com.torritor.time.api.model

/**
 * A created order: its number, and the signed order info that the Alipay SDK pays.
 */
data class CreateOrderResp(val orderNumber: String, val orderInfo: String)
