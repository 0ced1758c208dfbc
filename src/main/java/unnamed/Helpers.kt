/*
 * Gathers standalone static helpers, exposed to Java through @JvmStatic, that build strings, fill
 * maps, adjust canvas or text styling and pass composed messages to logger methods of the bundled
 * AppLovin, InMobi and mbridge SDK classes. The helpers share no state. Builders and maps passed
 * in are changed in place and stay changed after the call.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.applovin.mediation.MaxAdFormat
import com.inmobi.media.b2
import com.inmobi.media.e5
import com.inmobi.media.gb
import com.inmobi.media.p5

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.json.JSONException

object Helpers {
    @JvmStatic
    fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * Pairs are written k1 to k4 in order, so a repeated key keeps the later value: with k1 equal
     * to k3, the map ends with v3.
     */
    @JvmStatic
    fun putFourKeyedValues(v1: Int, map: HashMap<String, Int>, k1: String, v2: Int, k2: String, v3: Int, k3: String, v4: Int, k4: String) { map[k1] = v1; map[k2] = v2; map[k3] = v3; map[k4] = v4 }

    @JvmStatic
    fun reportInmobiKey(expression: String, logger: e5, msg: String) { val tag: String = com.inmobi.ads.controllers.a_2.k(); logger.c(tag, msg) }

    @JvmStatic
    fun logConcat(prefix: String, suffix: String, tag: String) {
        com.applovin.exoplayer2.l.q.h(tag, prefix + suffix)
    }

    /**
     * Example: value "hello" and offset 2 return 3, and an offset above the length gives a
     * negative result.
     */
    @JvmStatic
    fun lengthMinus(value: String, expression: String, offset: Int): Int {
        return value.length - offset
    }

    /**
     * The timeout is converted to milliseconds first, so 2 with TimeUnit.SECONDS passes 2000.
     */
    @JvmStatic
    fun createTimeout(unit: TimeUnit, timeout: Long, msg: String): com.applovin.impl.sdk.c.b { return com.applovin.impl.sdk.c.b.d(msg, unit.toMillis(timeout)) }

    @JvmStatic
    fun resolveController(manager: com.mbridge.msdk.c.h): com.mbridge.msdk.c.g { return manager.b(com.mbridge.msdk.foundation.controller.c.l().k()) }

    /**
     * Returns secondKey rather than a value, and if both keys are equal, secondValue replaces
     * firstValue.
     */
    @JvmStatic
    fun putIntegerPair(map: HashMap<Int, String>, firstKey: Int, firstValue: String, secondKey: Int, secondValue: String): Int { map[firstKey] = firstValue; map[secondKey] = secondValue; return secondKey }

    /**
     * The end index is offset + length, independent of start. Text "abcdef" with start 1, offset 2
     * and length 2 gives subSequence(1, 4), which is "bcd". An end past the text or below start
     * throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun substringRange(offset: Int, length: Int, text: String, start: Int): String {
        return text.subSequence(start, offset + length).toString()
    }

    @JvmStatic
    fun concat3(first: String, second: String, third: String): String { return first + second + third }

    @JvmStatic
    fun appendAndGet(sb: StringBuilder, s: String, c1: Char, c2: Char): String { sb.append(s); sb.append(c1); sb.append(c2); return sb.toString() }

    @JvmStatic
    fun newBuilderWith2(first: String, second: String): StringBuilder { val sb = StringBuilder(); sb.append(first); sb.append(second); return sb }
    /**
     * Finishes the current segment with n and sep, copies it into dest and returns a new builder
     * holding next, while sb keeps its text. Example: sb "a", n 5 and sep ";" add "a5;" to dest.
     */
    @JvmStatic
    fun flushBuilderAndStart(sb: StringBuilder, n: Int, sep: String, dest: StringBuffer, next: String): StringBuilder { sb.append(n); sb.append(sep); dest.append(sb.toString()); val nb = StringBuilder(); nb.append(next); return nb }
    @JvmStatic
    fun flushBuilderWithStart(sb: StringBuilder, first: String, second: String, dest: StringBuffer, next: String): StringBuilder { sb.append(first); sb.append(second); dest.append(sb.toString()); val nb = StringBuilder(); nb.append(next); return nb }

    @JvmStatic
    fun flushBuilderTo(sb: StringBuilder, a: String, buf: StringBuilder, seed: String): StringBuilder { sb.append(a); buf.append(sb.toString()); val nb = StringBuilder(); nb.append(seed); return nb }

    /**
     * Single calls on the returned list are synchronized, but iterating it still needs a
     * synchronized block on the list.
     */
    @JvmStatic
    fun newSynchronizedList(): MutableList<Any?> { return Collections.synchronizedList(ArrayList<Any?>()) }

    /**
     * Each draw on this canvas first clears clearBits and then sets setBits on its paint, and this
     * replaces any earlier draw filter.
     */
    @JvmStatic
    fun setCanvasDrawFilter(clearBits: Int, setBits: Int, canvas: Canvas) { canvas.drawFilter = PaintFlagsDrawFilter(clearBits, setBits) }

    @JvmStatic
    fun applyStyleSpan(style: Int, sb: SpannableStringBuilder, start: Int, end: Int, flags: Int) { sb.setSpan(StyleSpan(style), start, end, flags) }

    @JvmStatic
    fun putFourKeyedValuesCopy(rid1: Int, map: HashMap<String, Int>, k1: String, rid2: Int, k2: String, rid3: Int, k3: String, rid4: Int, k4: String) { map[k1] = rid1; map[k2] = rid2; map[k3] = rid3; map[k4] = rid4 }

    @JvmStatic
    fun logMediationState(result: com.applovin.impl.mediation.g, sb: StringBuilder, sep: String, remaining: Bundle, logger: com.applovin.impl.sdk.x, tag: String) {
        sb.append(com.applovin.impl.mediation.g.d(result)); sb.append(sep); sb.append(remaining); logger.g(tag, sb.toString())
    }

    @JvmStatic
    fun appendAdFormatLabel(fmt: MaxAdFormat, sb: StringBuilder, suffix: String) { sb.append(fmt.label); sb.append(suffix) }

    @JvmStatic
    fun logWithCount(prefix: String, count: Int, tag: String) {
        com.applovin.exoplayer2.l.q.h(tag, prefix + count)
    }

    @JvmStatic
    fun reportInmobiMessage(expression: String, logger: e5, msg: String) { val tag: String = com.inmobi.ads.controllers.a_2.k(); logger.b(tag, msg) }

    @JvmStatic
    fun sendApplovinLog(prefix: String, suffix: String, logger: com.applovin.impl.sdk.x, tag: String) { logger.f(tag, prefix + suffix) }

    /**
     * A null error still logs, as the text "null" followed by suffix.
     */
    @JvmStatic
    fun reportInmobiError(value: String, expression: String, error: gb?, suffix: String, logger: e5, tag: String) { logger.c(tag, error.toString() + suffix) }

    @JvmStatic
    fun reportInmobiException(value: String, expression: String, t: Exception, suffix: String, logger: e5, tag: String) { logger.b(tag, t.message.toString() + suffix) }

    @JvmStatic
    fun mbridgeLog(prefix: String, suffix: String, tag: String) { com.mbridge.msdk.foundation.tools.ae.a(tag, prefix + suffix) }

    @JvmStatic
    fun logMbridgeThrowable(t: Throwable, sb: StringBuilder, tag: String) { sb.append(t.message); com.mbridge.msdk.foundation.tools.ae.a(tag, sb.toString()) }

    @JvmStatic
    fun reportJsonError(e: JSONException, callback: p5) { callback.a(b2(e)) }

    /**
     * Example: first 3, second 2, factor 10 and total 100 give 100 - 50 = 50.
     */
    @JvmStatic
    fun computeRemaining(first: Int, second: Int, factor: Int, total: Int): Int { return total - ((first + second) * factor) }
}
