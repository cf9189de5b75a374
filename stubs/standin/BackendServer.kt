/*
 * Stand-in for the app's two outside servers, which cannot be had here: the Bmob REST backend
 * (https://bapi.backend.example/, app/bmob) and the order server (https://api.app.example/ta/,
 * api/payment). Plain HTTP on this machine with tables kept in memory; it answers the calls the
 * app makes from what the tables hold and checks nothing secret (the request signature is not
 * verified). The codeList table is the licence table: there it always refuses, finding no code
 * and binding none. The app reaches it through the system properties bmob.url and order.url.
 * Start: BackendServer.start(port) (0 for a free port), or `main [port]` from the command line.
 */
package standin

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID

class BackendServer private constructor(http: HttpServer) {
    /** Where the app's bmob.url and order.url point. */
    val url = "http://127.0.0.1:${http.address.port}/"

    private val tables = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private class Refusal(val status: Int, val code: Int, message: String) : Exception(message)

    /** The rows of a table; users are in "_User". */
    fun table(name: String): MutableList<MutableMap<String, Any?>> =
        synchronized(tables) { tables.getOrPut(name) { ArrayList() } }

    /** Adds a row (POST 1/classes/{table}); the licence table takes none. */
    fun insert(table: String, row: Map<String, Any?>): MutableMap<String, Any?> = synchronized(tables) {
        if (table == LICENCES) throw Refusal(400, 105, "codeList takes no rows")
        val stored = HashMap(row).apply {
            this["objectId"] = UUID.randomUUID().toString().replace("-", "").take(10)
            this["createdAt"] = Instant.now().toString()
        }
        table(table).add(stored)
        stored
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            synchronized(tables) { answer(exchange) }
        } catch (e: Refusal) {
            e.status to mapOf("code" to e.code, "error" to e.message)
        } catch (e: Exception) {
            400 to mapOf("code" to 107, "error" to "bad request: $e")
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = { json.fromJson(exchange.requestBody.reader(Charsets.UTF_8).readText()) as Map<*, *> }
        val call = exchange.requestMethod + " " + path.take(2).joinToString("/")
        return when {
            call == "POST 1/users" -> 201 to signUp(body())
            call == "GET 1/login" -> 200 to logIn(query["username"], query["password"])
            call == "PUT 1/users" && path.size == 3 ->
                200 to updateUser(path[2], exchange.requestHeaders.getFirst("X-Bmob-Session-Token"), body())
            call == "GET 1/timestamp" -> 200 to mapOf("timestamp" to Instant.now().epochSecond)
            call == "GET 1/classes" && path.size == 3 -> 200 to find(path[2], query["where"], query["limit"])
            call == "POST 1/classes" && path.size == 3 -> 201 to insert(path[2], strings(body())).let {
                mapOf("objectId" to it["objectId"], "createdAt" to it["createdAt"])
            }
            call == "PUT 1/classes" && path.size == 4 -> 200 to update(path[2], path[3], body())
            call == "POST ta/pay" && path.getOrNull(2) == "createOrder" -> 200 to createOrder(body())
            else -> throw Refusal(404, 404, "no such call: $call")
        }
    }

    private fun signUp(body: Map<*, *>): Map<String, Any?> {
        val name = body["username"] as? String
        if (name.isNullOrEmpty() || (body["password"] as? String).isNullOrEmpty()) {
            throw Refusal(400, 201, "username or password missing")
        }
        if (table(USERS).any { it["username"] == name }) throw Refusal(400, 202, "username '$name' already taken")
        val user = insert(USERS, strings(body))
        user["sessionToken"] = UUID.randomUUID().toString().replace("-", "")
        return mapOf("objectId" to user["objectId"], "createdAt" to user["createdAt"], "sessionToken" to user["sessionToken"])
    }

    private fun logIn(name: String?, password: String?): Map<String, Any?> {
        val user = table(USERS).find { it["username"] == name && it["password"] == password }
            ?: throw Refusal(400, 101, "username or password incorrect")
        return user - "password"
    }

    private fun updateUser(id: String, sessionToken: String?, body: Map<*, *>): Map<String, Any?> {
        val user = table(USERS).find { it["objectId"] == id }
        if (user == null || user["sessionToken"] != sessionToken) {
            throw Refusal(400, 206, "User cannot be altered without sessionToken Error.")
        }
        return changed(user, body)
    }

    private fun find(table: String, where: String?, limit: String?): Map<String, Any?> {
        val filter = where?.let { json.fromJson(it) as Map<*, *> } ?: emptyMap<String, Any?>()
        val rows = if (table == LICENCES) emptyList() else table(table).filter { matches(it, filter) }
        // Only where and limit are read; skip, order and keys are ignored, unlike Bmob's REST
        // find, and _User rows come back with their password, which Bmob never returns.
        return mapOf("results" to rows.take(limit?.toIntOrNull() ?: rows.size))
    }

    /** Equality per key, {"$or":[...]} and {"key":{"$exists":bool}}. */
    private fun matches(row: Map<String, Any?>, where: Map<*, *>): Boolean = where.all { (key, value) ->
        when {
            key == "\$or" -> (value as List<*>).any { matches(row, it as Map<*, *>) }
            // Any other operator, such as $lt or $in, is compared as a whole map and matches no
            // row, where Bmob evaluates it.
            value is Map<*, *> && "\$exists" in value -> (row[key] != null) == value["\$exists"]
            else -> row[key] == value
        }
    }

    private fun update(table: String, id: String, body: Map<*, *>): Map<String, Any?> {
        val row = table(table).find { it["objectId"] == id }
        if (table == LICENCES || row == null) throw Refusal(404, 101, "object not found for $id")
        return changed(row, body)
    }

    private fun changed(row: MutableMap<String, Any?>, body: Map<*, *>): Map<String, Any?> {
        row.putAll(strings(body) - "objectId")
        row["updatedAt"] = Instant.now().toString()
        return mapOf("updatedAt" to row["updatedAt"])
    }

    private fun createOrder(body: Map<*, *>): Map<String, Any?> {
        val order = insert(ORDERS, strings(body))
        order["orderNumber"] = "%s%04d".format(Instant.now().epochSecond, table(ORDERS).size)
        val info = "out_trade_no=${order["orderNumber"]}&total_amount=${body["payAmount"]}&subject=${body["paySubject"]}"
        return mapOf("data" to mapOf("orderNumber" to order["orderNumber"], "orderInfo" to info))
    }

    private fun strings(body: Map<*, *>) = body.entries.associate { (k, v) -> k.toString() to v }

    companion object {
        private const val USERS = "_User"
        private const val LICENCES = "codeList"
        private const val ORDERS = "orders"

        /** Starts the stand-in on this machine; port 0 takes a free one. */
        @JvmStatic
        fun start(port: Int): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = BackendServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in at ${server.url} (-Dbmob.url=${server.url} -Dorder.url=${server.url})")
        }
    }
}
