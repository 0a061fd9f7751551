/*
 * Static helpers that do small arithmetic, build strings with StringBuilder, write log lines, fill
 * maps and JSON objects, and wrap Kotlin property references. Each method stands alone and keeps
 * no state between calls. Several of them mutate and return a StringBuilder supplied by the
 * caller, so that builder holds the appended text afterwards.
 */
package com.google.common.base

import android.util.Log

import androidx.appcompat.widget.AppCompatEditText

import com.alibaba.fastjson.JSONObject
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.j0_2

import java.util.HashMap
import java.util.Objects

import kotlin.jvm.internal.i_2

import org.xsocket.connection.INonBlockingConnection

import app.events.EventDispatcher
import app.logging.LogHelper
import app.parser.TimestampParser

abstract class c_2 {
    companion object {
        @JvmStatic
        fun a(first: Int, second: Int, third: Int, parser: TimestampParser): Char {
            // The three ints are summed to form the index; for example 1, 2 and 3 read charAt(6).
            return parser.charAt(first + second + third)
        }

        @JvmStatic
        fun b(minuend: Float, subtrahend: Float, factor: Float, addend: Float): Float {
            // Example: (5 - 2) * 3 + 1 = 10.
            return (minuend - subtrahend) * factor + addend
        }

        @JvmStatic
        fun c(value: Int, addend: Int, factor: Int): Int {
            // Example: (3 + 2) * 4 = 20; Int overflow wraps silently.
            return (addend + value) * factor
        }

        @JvmStatic
        fun d(addend: Int, factor: Int, value: Long): Int {
            // Long.hashCode folds the high 32 bits into the low ones, so small non-negative values
            // keep their value; for example value 7, addend 1 and factor 2 give (7 + 1) * 2 = 16.
            return (value.hashCode() + addend) * factor
        }

        @JvmStatic
        fun e(addend: Int, factor: Int, text: String): Int {
            // Uses String.hashCode, so equal strings always give the same result.
            return (text.hashCode() + addend) * factor
        }

        @JvmStatic
        fun f(addend: Int, text: String?): Int {
            // A null text becomes the string "null" through toString(), so f(1, null) returns 4 +
            // 1 = 5.
            return text.toString().length + addend
        }

        @JvmStatic
        fun g(key: String?, value: String?): JSONObject {
            val json = JSONObject()
            json.put(key, value)
            return json
        }

        @JvmStatic
        fun h(iterator: MutableIterator<*>): java.lang.ClassCastException {
            // Advances the iterator by one element, which needs hasNext() to be true, and a null
            // element throws at !!. The exception is only created and returned, so the caller must
            // throw it.
            iterator.next()!!::class.java
            return java.lang.ClassCastException()
        }

        @JvmStatic
        fun i(capacity: Int, number: Int, prefix: String): String {
            // The capacity only sizes the initial buffer; for example i(16, 42, "id=") returns
            // "id=42".
            return java.lang.StringBuilder(capacity).append(prefix).append(number).toString()
        }

        @JvmStatic
        fun j(capacity: Int, first: String?, second: String?): String {
            // A null argument is appended as the text "null".
            return java.lang.StringBuilder(capacity).append(first).append(second).toString()
        }

        @JvmStatic
        fun k(number: Long, prefix: String): String {
            return java.lang.StringBuilder(prefix).append(number).toString()
        }

        @JvmStatic
        fun l(editText: AppCompatEditText): String {
            val editable = editText.text
            // Throws NullPointerException when the field has no Editable, so the method never
            // returns the text "null".
            Objects.requireNonNull(editable)
            return editable.toString()
        }

        @JvmStatic
        fun m(prefix: String, capacity: Int, middle: String?, suffix: String?): String {
            return java.lang.StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString()
        }

        @JvmStatic
        fun n(factory: i_2, type: Class<*>, builder: java.lang.StringBuilder): String {
            // Appends to the caller's builder and returns its whole content, including anything it
            // held before.
            builder.append(factory.b(type))
            return builder.toString()
        }

        @JvmStatic
        fun o(prefix: String): java.lang.StringBuilder {
            // Returns the builder itself so that callers can keep appending to it.
            return java.lang.StringBuilder().append(prefix)
        }

        @JvmStatic
        fun p(owner: Class<*>, name: String, signature: String, flags: Int, factory: i_2): kotlin.reflect.l_2 {
            // Builds a mutable property reference from owner, name, JVM signature and flags, then
            // passes it to factory.e.
            return factory.e(kotlin.jvm.internal.MutablePropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun q(owner: Class<*>, name: String, signature: String, flags: Int, factory: i_2): kotlin.reflect.u_2 {
            // Same as p but for a read-only property reference, passed to factory.h.
            return factory.h(kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun r(first: Int, map: HashMap<String, Any>, firstKey: String, second: Int, secondKey: String) {
            // Both ints go through l_2.b before being stored; if the two keys are equal, the
            // second value replaces the first.
            map.put(firstKey, com.google.zxing.oned.rss.expanded.decoders.l_2.b(first))
            map.put(secondKey, com.google.zxing.oned.rss.expanded.decoders.l_2.b(second))
        }

        @JvmStatic
        fun s(event: i0_2, dispatcher: EventDispatcher) {
            // The event is wrapped in a j0_2 before it is dispatched.
            dispatcher.dispatch(j0_2(event))
        }

        @JvmStatic
        fun t(value: Any?) {
            // Returns normally only for null; any non-null value throws.
            if (value != null) {
                throw java.lang.ClassCastException()
            }
        }

        @JvmStatic
        fun u(prefix: String?, suffix: String?, tag: String?) {
            // The prefix must be non-null because the StringBuilder(String) constructor throws on
            // null, while a null suffix is appended as "null".
            LogHelper.log(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun v(builder: java.lang.StringBuilder, number: Int, tag: String) {
            builder.append(number)
            // Logs the builder's full content after the number is appended, at debug level.
            Log.d(tag, builder.toString())
        }

        @JvmStatic
        fun w(builder: java.lang.StringBuilder, first: String, second: String, logger: java.util.logging.Logger) {
            builder.append(first)
            builder.append(second)
            // The builder is extended in every case, but logger.fine only emits output when the
            // logger's level allows FINE.
            logger.fine(builder.toString())
        }

        @JvmStatic
        fun x(connection: INonBlockingConnection, builder: java.lang.StringBuilder, suffix: String) {
            // Only appends the connection id and the suffix; nothing is logged or returned.
            builder.append(connection.getId())
            builder.append(suffix)
        }

        @JvmStatic
        fun y(first: Int, map: HashMap<String, Any>, firstKey: String, second: Int, secondKey: String) {
            // Unlike r, the ints are stored as they are, with no conversion.
            map.put(firstKey, first)
            map.put(secondKey, second)
        }
    }
}
