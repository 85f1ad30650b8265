package com.cynevel.hallo.event

import org.junit.Assert.assertEquals
import org.junit.Test

class RxBusTest {

    private class Ping(val n: Int)
    private class Pong

    @Test
    fun postedEventReachesOnlySubscribersOfItsType() {
        val pings = ArrayList<Int>()
        var pongs = 0
        val a = RxBus.getInstance().toObservable(Ping::class.java).subscribe { pings.add(it.n) }
        val b = RxBus.getInstance().toFlowable(Pong::class.java).subscribe { pongs++ }

        RxBus.getInstance().post(Ping(1))
        RxBus.getInstance().post(Ping(2))
        a.dispose()
        RxBus.getInstance().post(Ping(3))
        b.dispose()

        assertEquals(listOf(1, 2), pings)
        assertEquals(0, pongs)
    }
}
