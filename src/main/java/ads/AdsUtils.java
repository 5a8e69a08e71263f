/*
 * Static helpers for the ads code: argument checks, two Kotlin coroutine primitives, a
 * JSON-to-address parser, a toolbar child lookup, logging under the "Ads" tag gated by log level,
 * and a bridge from a Play services Status to a Task. The coroutine pair works together.
 * createCoroutine builds a continuation that has not started yet and runs a suspend block, and
 * intercepted wraps a continuation with its context's interceptor before it is resumed. All
 * logging goes through isLoggable, so warnings and errors are always written, while debug and info
 * depend on the platform's per-tag setting and verbose also needs isDebugEnabled. No state is
 * held.
 */
package ads;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import m7.ei;

import org.json.JSONObject;

import r2.b0_2;

public class AdsUtils {
	/**
	 * Returns count unchanged so the check can be used inline; any negative value, for example -1,
	 * throws IllegalArgumentException with no message.
	 */
	public static int checkNonNegative(int count) {
		if (count < 0) {
			throw new IllegalArgumentException();
		}
		return count;
	}

	/**
	 * errorMessage is turned into text with String.valueOf only when arg is null, so a null
	 * message gives the text "null".
	 */
	public static <T> T checkNotNull(T arg, Object errorMessage) {
		if (arg == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return arg;
	}

	public static final <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
		Intrinsics.checkNotNullParameter(block, "<this>");
		Intrinsics.checkNotNullParameter(completion, "completion");
		Continuation continuation;
		// A compiled suspend lambda can already make a fresh state machine bound to receiver and
		// completion, so create is used directly; any other Function2 is wrapped below.
		if (block instanceof BaseContinuationImpl) {
			continuation = ((BaseContinuationImpl) block).create(receiver, completion);
		} else {
			CoroutineContext context = completion.getContext();
			// RestrictedContinuationImpl only accepts an empty context, so it is used exactly when
			// completion has none; otherwise ContinuationImpl carries the context along.
			if (context == EmptyCoroutineContext.INSTANCE) {
				continuation = new RestrictedContinuationImpl((Continuation) completion) {
					// 0 = not started, 1 = block invoked, 2 = completed
					public int label;

					@Override
					public Object invokeSuspend(Object result) {
						// The first resume (label 0) rethrows a failed result, then calls block
						// with receiver and this continuation. If the block suspends, it later
						// resumes this object with label 1, which rethrows a failure or passes the
						// value through to completion. Any further resume throws.
						int state = label;
						if (state != 0) {
							if (state != 1) {
								throw new IllegalStateException("This coroutine had already completed".toString());
							}
							label = 2;
							ResultKt.throwOnFailure(result);
						} else {
							label = 1;
							ResultKt.throwOnFailure(result);
							Function2 function = block;
							TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
							// Whatever block returns is handed back as is, including the
							// suspension marker when it suspends.
							result = ((Function2) function).invoke(receiver, this);
						}
						return result;
					}
				};
			} else {
				continuation = new ContinuationImpl((Continuation) completion, context) {
					// 0 = not started, 1 = block invoked, 2 = completed
					public int label;

					@Override
					public Object invokeSuspend(Object result) {
						// Same state machine as the restricted variant above, with label stepping
						// from 0 to 1 to 2.
						int state = label;
						if (state != 0) {
							if (state != 1) {
								throw new IllegalStateException("This coroutine had already completed".toString());
							}
							label = 2;
							ResultKt.throwOnFailure(result);
						} else {
							label = 1;
							ResultKt.throwOnFailure(result);
							Function2 function = block;
							TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
							result = ((Function2) function).invoke(receiver, this);
						}
						return result;
					}
				};
			}
		}
		// Nothing has run yet; the block starts only when the caller resumes this continuation,
		// and its outcome reaches completion.
		return continuation;
	}

	/**
	 * A null json yields a new b0_2 with nothing set. Two JSON layouts are handled: one keyed by
	 * street1 or line1, and, when neither gives a first line but a name key is present, one built
	 * from name, address1 to address5 and related keys.
	 */
	public static b0_2 parseAddress(JSONObject json) {
		if (json == null) {
			return new b0_2();
		}
		String postalCode = null;
		// isNull is true for both a missing key and a JSON null, so each read gives null rather
		// than the text "null". The street1, street2 and country keys win over the line1, line2
		// and countryCode fallbacks below.
		String line1 = json.isNull("street1") ? null : json.optString("street1", null);
		String line2 = json.isNull("street2") ? null : json.optString("street2", null);
		String countryCode = json.isNull("country") ? null : json.optString("country", null);
		if (line1 == null) {
			line1 = json.isNull("line1") ? null : json.optString("line1", null);
		}
		if (line2 == null) {
			line2 = json.isNull("line2") ? null : json.optString("line2", null);
		}
		if (countryCode == null) {
			countryCode = json.isNull("countryCode") ? null : json.optString("countryCode", null);
		}
		// Absent keys in this layout become empty strings, unlike the nulls used in the other
		// layout.
		if (line1 == null && (json.isNull("name") ? null : json.optString("name", null)) != null) {
			b0_2 address = new b0_2();
			address.a = json.isNull("name") ? "" : json.optString("name", "");
			address.b = json.isNull("phoneNumber") ? "" : json.optString("phoneNumber", "");
			address.c = json.isNull("address1") ? "" : json.optString("address1", "");
			// The four lines are joined with newlines and trimmed, so only the outer blank lines
			// go. With address2 "A", address3 missing, address4 "C" and address5 missing, the
			// joined "A\n\nC\n" trims to "A\n\nC".
			address.d = (new StringBuilder().append(json.isNull("address2") ? "" : json.optString("address2", "")).append("\n").append(json.isNull("address3") ? "" : json.optString("address3", "")).append("\n").append(json.isNull("address4") ? "" : json.optString("address4", "")).append("\n").append(json.isNull("address5") ? "" : json.optString("address5", "")).toString()).trim();
			address.e = json.isNull("locality") ? "" : json.optString("locality", "");
			address.f = json.isNull("administrativeArea") ? "" : json.optString("administrativeArea", "");
			// Read directly from the countryCode key, not from the country-then-countryCode value
			// worked out above.
			address.i = json.isNull("countryCode") ? "" : json.optString("countryCode", "");
			address.g = json.isNull("postalCode") ? "" : json.optString("postalCode", "");
			address.h = json.isNull("sortingCode") ? "" : json.optString("sortingCode", "");
			return address;
		}
		b0_2 address = new b0_2();
		// Missing keys stay null here; line1, line2 and countryCode already hold the
		// preferred-or-fallback values.
		address.a = json.isNull("recipientName") ? null : json.optString("recipientName", null);
		address.c = line1;
		address.d = line2;
		address.e = json.isNull("city") ? null : json.optString("city", null);
		address.f = json.isNull("state") ? null : json.optString("state", null);
		if (!json.isNull("postalCode")) {
			postalCode = json.optString("postalCode", null);
		}
		address.g = postalCode;
		address.i = countryCode;
		return address;
	}

	/**
	 * Scans only the direct children in index order and returns the first TextView whose text
	 * equals charSequence; TextUtils.equals treats two nulls as equal. Returns null when nothing
	 * matches.
	 */
	public static TextView findToolbarTextView(Toolbar toolbar, CharSequence charSequence) {
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View childAt = toolbar.getChildAt(i);
			if (childAt instanceof TextView) {
				TextView textView = (TextView) childAt;
				if (TextUtils.equals(textView.getText(), charSequence)) {
					return textView;
				}
			}
		}
		return null;
	}

	public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
		ContinuationImpl continuationImpl;
		Intrinsics.checkNotNullParameter(continuation, "<this>");
		// Only a ContinuationImpl has an intercepted form. Any other continuation, or one whose
		// context has no ContinuationInterceptor, is returned as given.
		if (continuation instanceof ContinuationImpl) {
			continuationImpl = (ContinuationImpl) continuation;
		} else {
			continuationImpl = null;
		}
		if (continuationImpl != null) {
			CoroutineContext context = continuationImpl.getContext();
			Intrinsics.checkNotNull(context);
			ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
			ContinuationInterceptor interceptor = context.get(key);
			if (interceptor == null) {
				continuation = continuationImpl;
			} else {
				// The interceptor's wrapper, made once and kept by the continuation
				continuation = (Continuation) continuationImpl.intercepted();
			}
		}
		return (Continuation<T>) continuation;
	}

	public static void logDebug(String str) {
		if (isLoggable(Log.DEBUG)) {
			Log.d("Ads", str);
		}
	}

	public static void logDebug(String str, Throwable th) {
		if (isLoggable(Log.DEBUG)) {
			Log.d("Ads", str, th);
		}
	}

	public static void logError(String str) {
		if (isLoggable(Log.ERROR)) {
			Log.e("Ads", str);
		}
	}

	public static void logError(String str, Throwable th) {
		if (isLoggable(Log.ERROR)) {
			Log.e("Ads", str, th);
		}
	}

	public static void logInfo(String str) {
		if (isLoggable(Log.INFO)) {
			Log.i("Ads", str);
		}
	}

	/**
	 * Verbose output uses isDebugEnabled, so it needs both the verbose level and the extra
	 * condition there, unlike the other levels.
	 */
	public static void logVerbose(String str) {
		if (isDebugEnabled()) {
			Log.v("Ads", str);
		}
	}

	public static void logVerbose(String str, Throwable th) {
		if (isDebugEnabled()) {
			Log.v("Ads", str, th);
		}
	}

	public static void logWarning(String str) {
		if (isLoggable(Log.WARN)) {
			Log.w("Ads", str);
		}
	}

	public static void logWarning(String str, Throwable th) {
		if (isLoggable(Log.WARN)) {
			Log.w("Ads", str, th);
		}
	}

	/**
	 * Appends " @" and the line number of the fourth stack frame; with fewer than four frames the
	 * message comes back unchanged. The 13 extra characters fit " @" plus the 11 characters of the
	 * longest int, "-2147483648".
	 */
	public static String addCallerLine(String str) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		if (stackTrace.length < 4) {
			return str;
		}
		int lineNumber = stackTrace[3].getLineNumber();
		return new StringBuilder(str.length() + 13).append(str).append(" @").append(lineNumber).toString();
	}

	/**
	 * The Throwable overload is chosen only when th is present, so a null th never reaches Log.w.
	 */
	public static void logWarningWithStack(String str, Throwable th) {
		if (isLoggable(Log.WARN)) {
			if (th != null) {
				logWarning(addCallerLine(str), th);
			} else {
				logWarning(addCallerLine(str));
			}
		}
	}

	/**
	 * WARN (5) and ERROR (6) always pass without asking the platform; DEBUG, INFO and VERBOSE
	 * depend on Log.isLoggable for the "Ads" tag.
	 */
	public static boolean isLoggable(int i) {
		return i >= Log.WARN || Log.isLoggable("Ads", i);
	}

	/**
	 * True only when verbose logging is enabled for the tag and ei.a.m() yields Boolean true.
	 */
	public static boolean isDebugEnabled() {
		return isLoggable(Log.VERBOSE) && (Boolean) ei.a.m();
	}

	/**
	 * A successful status completes the task with a null result; any other status fails it with an
	 * ApiException that carries the status.
	 */
	public static void setTaskResult(Status status, TaskCompletionSource<Void> taskCompletionSource) {
		if (status.isSuccess()) {
			taskCompletionSource.setResult(null);
		} else {
			taskCompletionSource.setException(new ApiException(status));
		}
	}
}
