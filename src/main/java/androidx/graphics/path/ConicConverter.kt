/*
 * Splits a conic curve into quadratic curves through a native routine, then hands them out one at
 * a time. convert fills a shared float buffer and resets the cursor. readNextQuad then copies
 * successive quads until it returns false, so convert must run first, and each new convert
 * restarts reading.
 */
package androidx.graphics.path

internal class ConicConverter {
    private var quadPoints: FloatArray

    var quadCount = 0
        private set

    var quadIndex = 0

    fun convert(points: FloatArray, weight: Float, tolerance: Float, offset: Int = 0) {
        quadCount =
            internalConicToQuadratics(
                conicPoints = points,
                offset = offset,
                quadraticPoints = quadPoints,
                weight = weight,
                tolerance = tolerance
            )
        // Consecutive quads share endpoints, so n quads need 2n+1 points, or 4n+2 floats; 3 quads
        // need 14.
        val maxQuads = quadCount * 4 + 2
        if (maxQuads > quadPoints.size) {
            // Reallocate space
            quadPoints = FloatArray(maxQuads)
            quadCount =
                internalConicToQuadratics(
                    conicPoints = points,
                    offset = offset,
                    quadraticPoints = quadPoints,
                    weight = weight,
                    tolerance = tolerance
                )
        }
        quadIndex = 0
    }

    private external fun internalConicToQuadratics(
        conicPoints: FloatArray,
        offset: Int,
        quadraticPoints: FloatArray,
        weight: Float,
        tolerance: Float
    ): Int

    fun readNextQuad(points: FloatArray, offset: Int = 0): Boolean {
        return if (quadIndex < quadCount) {
            // Quad i starts at float 4i and spans six floats; with quadIndex 2 it copies floats 8
            // to 13.
            val index = quadIndex * 4
            points[offset] = quadPoints[index]
            points[offset + 1] = quadPoints[index + 1]
            points[offset + 2] = quadPoints[index + 2]
            points[offset + 3] = quadPoints[index + 3]
            points[offset + 4] = quadPoints[index + 4]
            points[offset + 5] = quadPoints[index + 5]
            quadIndex++
            true
        } else {
            false
        }
    }

    init {
        // Holds 65 points, enough for 32 quads before convert must reallocate.
        quadPoints = FloatArray(65 * 2)
    }
}
