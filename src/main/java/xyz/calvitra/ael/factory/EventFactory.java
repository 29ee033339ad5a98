package xyz.calvitra.ael.factory;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.registry.EventRegistry;

/**
 * Builds events and registers each one, so that EventRegistry finds it by its tag.
 */
public class EventFactory {

    //factory instance
    private static EventFactory factory;

    private EventFactory(){

    }

    /**
     * Created on first call and reused after that.
     */
    public static EventFactory getInstance(){
        if(factory != null){
            return factory;
        }else{
            factory = new EventFactory();
            return factory;
        }
    }

    //create an event and register it
    public Event createEvent(Event.Type type, String code, String tag, Event.Weight weight){
        return EventRegistry.getInstance().register(new Event(type, code, tag, weight));
    }
}
