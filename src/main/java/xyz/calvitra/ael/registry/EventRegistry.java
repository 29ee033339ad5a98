package xyz.calvitra.ael.registry;

import java.util.HashMap;
import java.util.Iterator;

import xyz.calvitra.ael.domains.Event;

/**
 * Process-wide map of events keyed by tag, with numeric ids handed out from a static counter.
 */
public class EventRegistry extends HashMap<String, Event>{

    //registry instance
    private static EventRegistry registry;

    //last id assigned to an event in this registry
    private static int id = 0;

    private EventRegistry(){

    }

    /**
     * Created on first call and reused after that.
     */
    public static EventRegistry getInstance(){
        if(registry != null){
            return registry;
        }else{
            registry = new EventRegistry();
            return registry;
        }
    }

    //register an event
    public Event register(Event event){
        // Keeps any id already set; only a 0 id gets the next counter value, so the first one is
        // 1.
        if(event.getId() == 0){
            event.setId(++id);
        }
        // A second event with the same tag replaces the first.
        put(event.getTag(), event);
        return event;
    }

    //get an event by tag
    public Event getEventByTag(String tag){
        return get(tag);
    }


    //get an event by id
    public Event getEventById(int id){
        // Linear scan; returns null when no event has this id.
        Iterator<Event> iterator = values().iterator();
        while (iterator.hasNext()){
            Event event = iterator.next();
            if (event.getId() == id){
                return event;
            }
        }

        return null;
    }
}
