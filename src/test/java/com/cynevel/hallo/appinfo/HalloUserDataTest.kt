package com.cynevel.hallo.appinfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HalloUserDataTest {

    @Test
    fun loginIsPersistedAndClearedOnLogout() {
        HalloUserData.getInstance().clear()
        assertFalse(HalloUserData.isLoggedIn())

        HalloUserData.getInstance().apply {
            token = "tk"
            userId = 42
            vipLevel = 2
            fcoin = 12.5
        }
        // a new store (as after a restart) reads what was saved
        val restored = HalloUserData()
        assertEquals("tk", restored.token)
        assertEquals(42L, restored.userId)
        assertEquals(12.5, restored.fcoin, 0.0)
        assertTrue(HalloUserData.isLoggedIn())
        assertTrue(HalloUserData.isVip())

        HalloUserData.getInstance().clear()
        assertFalse(HalloUserData.isLoggedIn())
        assertFalse(HalloUserData.isVip())
        assertEquals(-1L, HalloUserData.getInstance().userId)
    }
}
