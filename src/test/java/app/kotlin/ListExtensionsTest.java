/*
 * Plain JUnit tests of normalizeList. An empty list must come back as the shared Kotlin empty
 * list. A one-element list must come back as an equal list that cannot be changed. A list of
 * several elements must come back as the very same instance.
 */
package app.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.Test;

public class ListExtensionsTest {
    @Test
    public void normalisesEmptyOneAndManyElementLists() {
        // assertSame requires the shared empty-list instance, not a new empty list.
        assertSame(CollectionsKt.emptyList(), ListExtensionsKt.normalizeList(new ArrayList<String>()));

        List<String> one = ListExtensionsKt.normalizeList(new ArrayList<>(Collections.singletonList("a")));
        assertEquals(Collections.singletonList("a"), one);
        try {
            // The add must throw, which shows the one-element result is read-only.
            one.add("b");
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        List<String> many = Arrays.asList("a", "b");
        // Two or more elements pass through unchanged, as the same object.
        assertSame(many, ListExtensionsKt.normalizeList(many));
    }
}
