/*
 * Robolectric tests of the Binder callback proxies, the Parcelable creators of the data classes,
 * and the ResultCode converters. Remote stands in for the far side of a Binder: it checks the
 * interface token, records each transaction as text, or refuses it so that the proxies hand the
 * call to their static defaultImpl instead. The creator test loads each class's CREATOR by
 * reflection, builds an item from a hand-written parcel, writes it back and reads the copy.
 */
package com.unionpay.tsmservice

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.unionpay.tsmservice.data.ResultCode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardServiceTest {

    /** A remote side that reads what the proxy sent, or refuses the transaction. */
    private class Remote(val accept: Boolean, val token: String) : Binder() {
        /**
         * Each accepted transaction is kept as "code:fields", for example "1:v" for onResult with
         * k set to v.
         */
        val calls = mutableListOf<String>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Refusing makes the transaction report failure, which is the path that sends the
            // proxies to defaultImpl in the second half of the first test.
            if (!accept) return false
            // Throws unless the proxy wrote this exact token, so a proxy with the wrong descriptor
            // fails the test.
            data.enforceInterface(token)
            // The activity callback is read as two strings and an int, leaving its trailing bundle
            // (null here) unread. Code 2 is onEvent with two strings. Anything else is onResult,
            // where a leading int of 1 means a Bundle follows and 0 means null.
            calls += if (token.endsWith("ActivityCallback")) "$code:${data.readString()}:${data.readString()}:${data.readInt()}"
            else if (code == 2) "$code:${data.readString()}:${data.readString()}"
            else "$code:${if (data.readInt() == 1) Bundle.CREATOR.createFromParcel(data).getString("k") else null}"
            // Gives the reply parcel an empty exception header, so a caller reading the reply
            // finds no error.
            reply?.writeNoException()
            return true
        }
    }

    @After
    fun clearFallbacks() {
        // defaultImpl is static, so a fallback set by one test would otherwise answer calls in the
        // next.
        TsmCallbackProxy.defaultImpl = null
        TsmActivityCallbackProxy.defaultImpl = null
    }

    @Test
    fun callbackProxiesSendThroughBinderOrFallBack() {
        val remote = Remote(true, "com.unionpay.tsmservice.ITsmCallback")
        val callback = ITsmCallback.Stub.asInterface(remote)
        callback.onResult(Bundle().apply { putString("k", "v") })
        callback.onEvent("type", "content")
        val activityRemote = Remote(true, "com.unionpay.tsmservice.ITsmActivityCallback")
        ITsmActivityCallback.Stub.asInterface(activityRemote).onCallback("t", "c", 7, null)
        // onResult travels as code 1 and onEvent as code 2.
        assertEquals(listOf("1:v", "2:type:content"), remote.calls)
        assertEquals(listOf("1:t:c:7"), activityRemote.calls)

        val local = mutableListOf<String>()
        TsmCallbackProxy.defaultImpl = object : ITsmCallback {
            override fun onResult(bundle: Bundle?) { local += "result:${bundle?.getString("k")}" }
            override fun onEvent(type: String?, content: String?) { local += "event:$type:$content" }
            override fun asBinder() = null
        }
        TsmActivityCallbackProxy.defaultImpl = object : ITsmActivityCallback {
            override fun onCallback(type: String?, content: String?, i: Int, bundle: Bundle?) { local += "activity:$type:$i" }
            override fun asBinder() = null
        }
        // A refusing remote returns before enforceInterface, so its empty token is never checked.
        val refused = ITsmCallback.Stub.asInterface(Remote(false, ""))
        refused.onResult(Bundle().apply { putString("k", "v") })
        refused.onEvent("e", "x")
        ITsmActivityCallback.Stub.asInterface(Remote(false, "")).onCallback("t", "c", 3, null)
        // Each refused call reaches its fallback exactly once, in call order, and the bundle's
        // value still arrives.
        assertEquals(listOf("result:v", "event:e:x", "activity:t:3"), local)
    }

    @Test
    fun creatorsRebuildDataFromParcel() {
        // The names are relative to the package; five classes exist under both data and mi.data,
        // and each copy is checked.
        val names = listOf("Amount", "AppDetail", "AppStatus", "MessageDetail", "NinePatchInfo", "SeAppDetail",
            "SeAppListItem", "TransactionDetail", "UpdateInfo", "VirtualCardInfo").map { "data.$it" } +
            listOf("MessageDetail", "NinePatchInfo", "SeAppDetail", "TransactionDetail", "UpdateInfo").map { "mi.data.$it" }
        for (name in names) {
            val source = Parcel.obtain()
            when {
                // NinePatchInfo is laid out as a nullable Parcelable followed by a byte array;
                // writing null covers the null branch.
                name.endsWith("NinePatchInfo") -> { source.writeParcelable(null, 0); source.writeByteArray(byteArrayOf(1, 2, 3)) }
                name.endsWith("SeAppListItem") -> {
                    // SeAppListItem nests an AppDetail, built from four strings by AppDetail's own
                    // creator, followed by a status string.
                    val detail = Parcel.obtain().apply { repeat(4) { writeString("d$it") }; setDataPosition(0) }
                    source.writeParcelable(readCreator("data.AppDetail").createFromParcel(detail) as Parcelable, 0)
                    source.writeString("installed")
                }
                else -> repeat(7) { source.writeString("$name-$it") }
            }
            // Writing leaves the position at the end, so the parcel is rewound before the creator
            // reads it.
            source.setDataPosition(0)
            val item = readCreator(name).createFromParcel(source) as Parcelable
            val copy = Parcel.obtain().also { item.writeToParcel(it, 0); it.setDataPosition(0) }
            when {
                name.endsWith("NinePatchInfo") -> {
                    assertEquals(null, copy.readParcelable<Parcelable>(null))
                    assertArrayEquals(byteArrayOf(1, 2, 3), copy.createByteArray())
                }
                name.endsWith("SeAppListItem") -> {
                    // The item's class loader is passed so that readParcelable can find the nested
                    // AppDetail's creator.
                    val detail = Parcel.obtain().also { copy.readParcelable<Parcelable>(item.javaClass.classLoader)!!.writeToParcel(it, 0); it.setDataPosition(0) }
                    assertEquals(listOf("d0", "d1", "d2", "d3"), List(4) { detail.readString() })
                    assertEquals("installed", copy.readString())
                }
                else -> {
                    // Reads strings until the copy is used up. A class that reads three fields
                    // gives name-0, name-1 and name-2.
                    val fields = generateSequence { if (copy.dataAvail() > 0) copy.readString() else null }.toList()
                    assertEquals(name, List(fields.size) { "$name-$it" }, fields)
                    assertEquals(name, true, fields.size > 1)
                }
            }
            // newArray must build an array whose element type is the item's own class.
            assertEquals(name, item.javaClass, readCreator(name).newArray(2).javaClass.componentType)
        }
    }

    /**
     * Reads the static CREATOR field, with a null receiver, from the class under
     * com.unionpay.tsmservice.
     */
    private fun readCreator(name: String) =
        Class.forName("com.unionpay.tsmservice.$name").getField("CREATOR").get(null) as Parcelable.Creator<*>

    @Test
    fun resultCodesAreConverted() {
        // The success code becomes empty and null becomes "00000". Mapped codes take their table
        // value, while the unmapped "10002" comes back with a "1" in front.
        assertEquals("", ResultCode.convertCode("0000"))
        assertEquals("00000", ResultCode.convertCode(null))
        assertEquals("00004", ResultCode.convertCode("10017"))
        assertEquals("00046", ResultCode.convertCode("10045"))
        assertEquals("110002", ResultCode.convertCode("10002"))
        // The third-party prefix is stripped and a "2" is put in front ("third_party_sdk_0001"
        // gives "20001"). Text without the prefix just gains the "2" ("XYZ" gives "2XYZ"), and
        // null gives "20000".
        assertEquals("", ResultCode.convertThirdPartyCode("000000"))
        assertEquals("20001", ResultCode.convertThirdPartyCode("third_party_sdk_0001"))
        assertEquals("2XYZ", ResultCode.convertThirdPartyCode("XYZ"))
        assertEquals("20000", ResultCode.convertThirdPartyCode(null))
    }
}
