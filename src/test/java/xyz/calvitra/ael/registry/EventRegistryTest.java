/*
 * Checks EventRegistry's ids and tag lookup through EventFactory. Before each test, reflection
 * empties the registry's static instance and resets its id counter, so ids restart in every test.
 */
package xyz.calvitra.ael.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.factory.EventFactory;

public class EventRegistryTest {

    /** Starts each test from a new process's registry: no events, no ids handed out. */
    @Before
    public void freshRegistry() throws Exception {
        for (String name : new String[]{"registry", "id"}) {
            Field field = EventRegistry.class.getDeclaredField(name);
            field.setAccessible(true);
            // Nulling registry makes getInstance build a new one; id goes back to 0.
            field.set(null, name.equals("id") ? 0 : null);
        }
    }

    private static Event create(String tag) {
        return EventFactory.getInstance().createEvent(Event.Type.USER_EVENT, "1", tag, Event.Weight.HIGH);
    }

    @Test
    public void idsCountFromOneAndAnIdSetIsKept() {
        // A fresh registry gives 1 and then 2, so the counter is raised before each id is handed
        // out.
        assertEquals(1, create("a").getId());
        assertEquals(2, create("b").getId());

        Event preset = new Event(Event.Type.USER_EVENT, "1", "c", Event.Weight.NORMAL);
        preset.setId(40);
        // An id set before registering is kept, not replaced by the counter.
        assertEquals(40, EventRegistry.getInstance().register(preset).getId());
        assertSame(preset, EventRegistry.getInstance().getEventById(40));
    }

    @Test
    public void sameTagReplacesAndUnknownIdIsNull() {
        create("a");
        Event second = create("a");

        assertSame(second, EventRegistry.getInstance().getEventByTag("a"));
        assertEquals(1, EventRegistry.getInstance().size());
        // The first "a" event, with id 1, is gone once the second took its tag, so lookup by id 1
        // finds nothing.
        assertNull(EventRegistry.getInstance().getEventById(1));
        assertNull(EventRegistry.getInstance().getEventById(99));
    }
}
