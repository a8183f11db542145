/*
 * Top-level helpers that share no state: reading "key={value};..." strings, intersecting type-tree
 * nodes, dp conversion, activity view-model lookup, a text check on okio buffers, and resuming a
 * continuation from a task's state. formatResult builds on parseResult and keeps its preset map
 * when parsing throws, while extractValue reads a single key by regex.
 */
package ui.common

import agreement.AgreementUrls

import android.content.res.Resources

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.a_2
import androidx.lifecycle.ViewModel

import biz.BizContext

import bounds.Bounds

import di.ScopeLookup

import errors.ErrorKind
import errors.ErrorNodes

import intersection.NodeIntersector

import java.io.EOFException
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.coroutines.Continuation

import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.internal.v_2
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.x_2

import members.MemberProvider

import okio.Buffer

import stats.EventReporter

import typesystem.FlexibleNode
import typesystem.NodeChecks
import typesystem.NodeFactory
import typesystem.SimpleNode
import typesystem.TreeNode

import typeutil.DefinitionRegistry

import viewmodel.ViewModelResolver

// Parses "key={value};key={value}" into a map
fun parseResult(result: String?): HashMap<String, String> {
    // Each entry must hold "={" and a later "}", or indexOf gives -1 and substring throws; the
    // value runs to the last "}" and a repeated key keeps the later value. E.g. "a={1};b={x}y}"
    // gives a=1, b=x}y.
    val entries = Pattern.compile(";").split(result)
    val map = HashMap<String, String>()
    for (entry in entries) {
        val key = entry.substring(0, entry.indexOf("={"))
        val prefix = key + "={"
        val start = entry.indexOf(prefix)
        map[key] = entry.substring(prefix.length + start, entry.lastIndexOf("}"))
    }
    return map
}

fun formatResult(context: BizContext?, result: String?): HashMap<String, String> {
    val status = a_2.a(6001)
    var map = HashMap<String, String>()
    map["resultStatus"] = a_2.b(status).toString()
    map["memo"] = a_2.c(status)
    map["result"] = ""
    // The preset resultStatus, memo and empty result survive only if parsing throws; a successful
    // parse replaces them with just the parsed keys.
    try {
        map = parseResult(result)
    } catch (e: Throwable) {
        EventReporter.reportError(context, "biz", "FormatResultEx", e)
    }
    return map
}

fun intersectNodes(types: ArrayList<TreeNode>): TreeNode {
    // An empty list throws IllegalStateException; a single element is returned as is.
    when (types.size) {
        0 -> error("Expected some types")
        1 -> return types.single()
    }
    var hasErrorType = false
    var hasFlexibleTypes = false
    val lowerBounds = types.map { type ->
        hasErrorType = hasErrorType || DefinitionRegistry.isError(type)
        when (type) {
            is SimpleNode -> type
            is FlexibleNode -> {
                // This return leaves intersectNodes itself, not just the lambda, so the first
                // dynamic flexible node is the result even if an error type comes later.
                if (NodeChecks.isDynamic(type)) return type
                hasFlexibleTypes = true
                type.lowerBound
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Error types take precedence over intersection; the error node is built from the whole list's
    // text.
    if (hasErrorType) {
        return ErrorNodes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
    }
    if (!hasFlexibleTypes) {
        return NodeIntersector.INSTANCE.intersect(lowerBounds)
    }
    val upperBounds = types.map { Bounds.upperBound(it) }
    val intersector = NodeIntersector.INSTANCE
    return NodeFactory.createFlexible(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
}

// Returns the value of "key={value}" in source, or "?" when absent
fun extractValue(source: String?, key: String?): String? {
    try {
        // The key must sit at the start or after ';', and the lazy group stops at the first "}".
        // E.g. key "b" in "a={1};b={2}" gives "2", but "ab={3}" is not matched.
        val matcher: Matcher = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(source)
        if (matcher.find()) {
            return matcher.group(2)
        }
    } catch (e: Throwable) {
        // Any throw is logged and then treated like a miss, giving "?".
        AgreementUrls.logException(e)
    }
    return "?"
}

fun checkParallelism(parallelism: Int) {
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

fun Float.dpToPx(): Int {
    // Adds 0.5 then truncates, rounding positive results: 10 dp at density 2.625 gives 26.25 + 0.5
    // = 26.75, so 26. The system density is used, not an activity's.
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun AppCompatActivity.getViewModel(
    owner: () -> Any?,
    clazz: MemberProvider,
    parameters: (() -> Any?)?,
): ViewModel {
    return ViewModelResolver.resolve(ScopeLookup.scopeOf(this), owner, clazz, parameters)
}

// Checks the first code points of the buffer for control characters
fun Buffer.isPlaintext(): Boolean {
    try {
        val prefix = Buffer()
        // Only a copy of at most 64 bytes is read, so this buffer stays intact, and at most 16
        // code points are checked; an empty buffer gives true, a non-whitespace control character
        // false.
        val byteCount = if (size > 64L) 64L else size
        copyTo(prefix, 0L, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = if (size > 64L) 64L else size
        copyTo(prefix, 0L, byteCount)
        var i = 0
        while (i < 16) {
            i++
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}

fun resumeTask(task: m0_2, delegate: Continuation<Any?>, undispatched: Boolean) {
    val state = task.h()
    val exception = task.e(state)
    // A non-null value from e makes the result a failure; otherwise the value from f is wrapped as
    // a success.
    val result: Result<Any?> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.f(state))
    }
    if (undispatched) {
        // Undispatched resumption requires the delegate to be an f_2; anything else throws
        // ClassCastException.
        val dispatched = delegate as f_2
        val continuation = dispatched.r
        val context = continuation.context
        val oldValue = v_2.b(context, dispatched.t)
        val completion = if (oldValue !== v_2.a_5) {
            x_2.c(continuation, context, oldValue)
        } else {
            null
        }
        try {
            dispatched.r.resumeWith(result)
        } finally {
            // Runs even if resumeWith throws; v_2.a gets the earlier value when there is no
            // completion object or its k0() returns true.
            if (completion == null || completion.k0()) {
                v_2.a(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}
