/*
 * Checks storage and licence basics with no set-up: PreferenceStore works at once in a Robolectric
 * test, IntLiveData follows writes to its key, CodeValidator names each kind of bad code, and no
 * stored key means no VIP.
 */
package com.torritor.time

import app.billing2.CodeValidator
import app.billing2.ValidationResult
import app.billing2.VipManager
import app.storage.IntLiveData
import app.storage.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @Test
    fun appStartMakesTheStoreUsable() {
        PreferenceStore["default"].putInt("max_age", 90)
        // The default 85 differs from 90, so a read that fell back to it would fail.
        assertEquals(90, PreferenceStore["default"].getInt("max_age", 85))
    }

    @Test
    fun storeChangeReachesItsLiveData() {
        val values = mutableListOf<Int>()
        IntLiveData(PreferenceStore["default"], "week_start_day", 0).observeForever { values += it }
        PreferenceStore["default"].putInt("week_start_day", 7)
        // observeForever delivers the current value first, the default 0 while the key is unset,
        // then 7 after the write.
        assertEquals(listOf(0, 7), values)
    }

    @Test
    fun codeValidatorRefusesEmptyAndMalformedCodes() {
        val validator = CodeValidator()
        assertEquals(ValidationResult.EMPTY, validator.validate(""))
        assertEquals(ValidationResult.LENGTH_ERROR, validator.validate("TA1234"))
        assertEquals(ValidationResult.PREFIX_ERROR, validator.validate("XY1234567890123"))
        // Well formed, but the last three characters are not the code's check digits.
        assertEquals(ValidationResult.CHECK_DIGIT_ERROR, validator.validate("TA1234567890ZZZ"))
    }

    @Test
    fun noKeyMeansNoVip() {
        assertFalse(VipManager.instance.isVip)
    }
}
