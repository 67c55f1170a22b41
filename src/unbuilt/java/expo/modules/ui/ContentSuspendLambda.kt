// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package expo.modules.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda that forwards the received arguments to the handler currently held in [state].
 */
class ContentSuspendLambda(private val state: MutableState<*>, completion: Continuation<Any?>?, private val lambdaId: Int) :
  SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {

  /**
   * Holds the value given to create, which invokeSuspend reads as an Array<Any?>?. It is set to
   * null before the handler is called, so a suspended instance no longer keeps its arguments.
   */
  var arguments: Any? = null
  /**
   * Position in the two-step state machine. 0 means the handler has not been called yet. 1 means
   * it has been called and this instance may be resumed. Any other value reaches the error branch.
   */
  var label = 0

  /**
   * Every branch does the same thing. It builds a fresh instance with the same state and lambdaId,
   * stores value as its arguments and returns it. The receiver is never reused, so each call gets
   * its own label and arguments. The completion cast is unchecked.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    when (lambdaId) {
      0 -> {
        // The new instance's completion is the caller's continuation, so a result or failure from
        // invokeSuspend is passed on to that caller.
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      1 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      2 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      3 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      4 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      5 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      6 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      7 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      8 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      9 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      10 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      11 -> {
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
      else -> {
        // Ids outside 0 to 11 are handled the same way as the numbered ids.
        val that = ContentSuspendLambda(state, completion as Continuation<Any?>, lambdaId)
        that.arguments = value
        that
      }
    }

  /**
   * This is the entry point used when the lambda is called as a Function2. p1 becomes the
   * arguments of a fresh instance and p2 becomes its completion. That instance is started with a
   * successful Unit result, so the return value is either COROUTINE_SUSPENDED or the handler's own
   * result.
   */
  override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as ContentSuspendLambda).invokeSuspend(Result.success(Unit))

  /**
   * Dispatches on lambdaId. Ids 0 to 10 and the else branch share one body that forwards a single
   * argument to a Function2 handler. Id 11 forwards two arguments to a Function3 handler.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? =
    when (lambdaId) {
      0 -> {
        // A non-null value that is not an array throws ClassCastException here. A null value
        // passes the cast but fails at c!! on the first step.
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        // Label 0 runs when invoke starts the lambda. Label 1 runs when the handler has suspended
        // and later resumes this continuation.
        when (label) {
          0 -> {
            // On the first step invoke always passes Result.success(Unit), so this only throws if
            // the lambda was started with a failure some other way.
            result.getOrThrow()
            // An empty array forwards Unit. For example, arrayOf() gives the handler Unit, and
            // arrayOf(x, y) gives it x with y ignored.
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            // The handler is read from state at call time, so a handler swapped into state after
            // creation is the one that runs. The cast is unchecked, so a value of the wrong kind
            // fails at the invoke call below.
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            // The label is set before the call so that a later resume of this continuation enters
            // branch 1 instead of calling the handler again.
            label = 1
            // Passing this as the continuation lets the handler suspend and later resume this
            // lambda through invokeSuspend.
            val o = value.invoke(o1, this)
            // COROUTINE_SUSPENDED is passed up so the caller also suspends. Otherwise the
            // handler's value becomes the lambda's result.
            if (o === a1) a1 else o
          }
          1 -> {
            // On resume, a failure from the handler is rethrown to the completion. A success value
            // becomes the lambda's result.
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // Identical to id 0: single argument, Function2 handler.
      1 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            // As in every single-argument branch, the handler runs with this instance as its
            // continuation.
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      2 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      3 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      4 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      5 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      6 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      7 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      8 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            // The same empty-array rule applies: Unit is forwarded in place of a missing first
            // argument.
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      9 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      10 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            if (o === a1) a1 else o
          }
          1 -> {
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      // This is the only id that passes two arguments to its handler.
      11 -> {
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            // There is no emptiness check here. The array must hold at least two elements, or
            // indexing throws ArrayIndexOutOfBoundsException. For example, arrayOf(a, b) calls the
            // handler with (a, b, this).
            val o1 = c!![0]
            val o2 = c[1]
            // The handler in state must take two arguments plus a continuation. The cast is
            // unchecked, so a Function2 stored here fails at the call.
            val value = state.value as Function3<Any?, Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            // Suspension and resume work the same way as in the single-argument branches, with
            // label 1 already set.
            val o = value.invoke(o1, o2, this)
            if (o === a1) a1 else o
          }
          1 -> {
            // A resumed value or failure is handled the same way as in the other ids.
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
      else -> {
        // Ids other than 0 to 11, such as 12 or a negative number, also take the single-argument
        // path.
        val c = arguments as Array<Any?>?
        val a1 = COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            result.getOrThrow()
            // Unit stands in for a missing first argument here too.
            val o1 = if (c!!.isEmpty()) Unit else c[0]
            val value = state.value as Function2<Any?, Continuation<Unit>, Any?>
            arguments = null
            label = 1
            val o = value.invoke(o1, this)
            // Here too, the handler runs with this instance as its continuation.
            if (o === a1) a1 else o
          }
          1 -> {
            // This is the resume step for any id that falls through to the else branch.
            result.getOrThrow()
          }
          else -> error("call to 'resume' before 'invoke' with coroutine")
        }
      }
    }
}
