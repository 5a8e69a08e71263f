/*
 * Robolectric tests for three AdsUtils helpers. They cover address parsing from two JSON shapes
 * and finding a toolbar's title view by its text. They also check that a coroutine's continuation
 * is wrapped only when its context has an interceptor. The completion helper records each result,
 * so the coroutine test can check what the body returned.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import r2.b0_2;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {
    @Test
    public void parsesBothAddressForms() throws Exception {
        // A null object still yields a result, and its c is null.
        assertNull(AdsUtils.parseAddress(null).c);

        // The first shape uses recipientName, street1, city, state, postalCode and country; each
        // value must land in the field the join below reads.
        b0_2 street = AdsUtils.parseAddress(new JSONObject("{\"recipientName\":\"Ann\",\"street1\":\"1 Main St\","
                + "\"city\":\"Pune\",\"state\":\"MH\",\"postalCode\":\"411001\",\"country\":\"IN\"}"));
        assertEquals("Ann|1 Main St|Pune|MH|411001|IN",
                String.join("|", street.a, street.c, street.e, street.f, street.g, street.i));

        b0_2 named = AdsUtils.parseAddress(new JSONObject("{\"name\":\"Bo\",\"address1\":\"Flat 2\",\"address2\":\"Tower\","
                + "\"address3\":\"Block C\",\"locality\":\"Delhi\",\"administrativeArea\":\"DL\",\"countryCode\":\"IN\"}"));
        // In the second shape the key names differ, and address2 and address3 are expected joined
        // by a newline into one field.
        assertEquals("Bo|Flat 2|Tower\nBlock C|Delhi|DL|IN",
                String.join("|", named.a, named.c, named.d, named.e, named.f, named.i));
    }

    @Test
    public void findsToolbarTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setTitle("T");
        // The text T must resolve to the toolbar's title view, while X, which no view shows, gives
        // null.
        assertEquals("T", AdsUtils.findToolbarTextView(toolbar, "T").getText().toString());
        assertNull(AdsUtils.findToolbarTextView(toolbar, "X"));
    }

    @Test
    public void createsAndInterceptsCoroutines() {
        for (CoroutineContext context : new CoroutineContext[]{EmptyCoroutineContext.INSTANCE, new CoroutineName("n")}) {
            List<Object> results = new ArrayList<>();
            Continuation<Unit> coroutine = AdsUtils.createCoroutine((String receiver, Continuation<? super String> c) ->
                    "ran " + receiver, "x", completion(context, results));
            // Neither context has a ContinuationInterceptor, so intercepted hands back the same
            // continuation.
            assertSame(coroutine, AdsUtils.intercepted(coroutine));
            // Resuming with Unit runs the body with receiver x. A successful Kotlin Result reaches
            // Java as the bare value, so the list holds the string itself.
            coroutine.resumeWith(Unit.INSTANCE);
            assertEquals(List.of("ran x"), results);
        }

        Continuation<Unit> dispatched = AdsUtils.createCoroutine((String receiver, Continuation<? super String> c) ->
                "ran", "x", completion(Dispatchers.getUnconfined(), new ArrayList<>()));
        Continuation<Unit> wrapper = AdsUtils.intercepted(dispatched);
        // Unconfined is a dispatcher, so intercepted wraps the continuation, and the second call
        // returns that same cached wrapper.
        assertNotSame(dispatched, wrapper);
        assertSame(wrapper, AdsUtils.intercepted(dispatched));
    }

    private static Continuation<String> completion(CoroutineContext context, List<Object> results) {
        return new Continuation<String>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
    }
}
